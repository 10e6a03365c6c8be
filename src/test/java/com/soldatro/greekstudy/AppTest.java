/*
 * Drives the app through Robolectric from its launcher intent against a local HTTP backend started
 * for each test. It covers login, the location list, going back from LocationsActivity, backend
 * errors, request cancelling, beacon monitoring and activity-recognition status. Replies arrive on
 * the main looper, so helpers poll with idleUntil. HomeActivity's static username and locations
 * are reset before each test so one test's login and list do not carry into the next.
 */
package com.soldatro.greekstudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import backend.Backend;

import com.android.volley.toolbox.StringRequest;
import com.estimote.coresdk.service.BeaconManager;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.lorrerio.util.BeaconInfo;
import com.lorrerio.util.ServiceHandler;
import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

/** The app from its launcher, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

	private final Application app = RuntimeEnvironment.getApplication();
	private HttpServer backend;

	@Before
	public void startBackend() throws Exception {
		HomeActivity.username = null;
		HomeActivity.locations.clear();
		// The backend listens on the port written in R.string.apiUrl so the app's requests reach
		// it; a URL without a port gives -1 from getPort and start fails.
		backend = Backend.start("stubs/backend/locations.csv", Uri.parse(app.getString(R.string.apiUrl)).getPort());
	}

	@After
	public void stopBackend() {
		backend.stop(0);
	}

	private static void idleUntil(BooleanSupplier done) throws InterruptedException {
		// Polls for up to 200 turns of 25 ms, about 5 s, idling the main looper each turn so
		// queued responses get delivered; when time runs out it returns quietly and leaves the
		// caller's asserts to fail.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private static String status(HomeActivity home) {
		return ((TextView) home.findViewById(R.id.status)).getText().toString();
	}

	private static String started(android.app.Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	private static HomeActivity startHome(Intent intent) throws InterruptedException {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
		// Stops waiting once locations arrive or the status line shows text, which is how a
		// backend error appears.
		idleUntil(() -> !HomeActivity.locations.isEmpty() || status(home).length() > 0);
		return home;
	}

	private HomeActivity logIn() throws InterruptedException {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		EditText username = main.findViewById(R.id.username);
		// A name of only spaces must be refused with a field error and start nothing before the
		// real name is tried.
		username.setText("  ");
		main.findViewById(R.id.logIn).performClick();
		assertNotNull(username.getError());
		assertNull(shadowOf(main).getNextStartedActivity());
		username.setText("anna");
		main.findViewById(R.id.logIn).performClick();
		return startHome(shadowOf(main).getNextStartedActivity());
	}

	@Test
	public void logInOpensHomeWithTheUsersLocations() throws Exception {
		HomeActivity home = logIn();
		assertEquals("anna", HomeActivity.username);
		assertEquals(Arrays.asList("Chapter library", "Study hall"), HomeActivity.locations);
		assertEquals(2, ((Spinner) home.findViewById(R.id.locationsSpinner)).getCount());
	}

	@Test
	public void locationsListsThemAndGoesBackToHome() throws Exception {
		HomeActivity home = logIn();
		home.findViewById(R.id.openLocations).performClick();
		ActivityController<LocationsActivity> controller =
				Robolectric.buildActivity(LocationsActivity.class, shadowOf(home).getNextStartedActivity()).setup();
		LocationsActivity locations = controller.get();
		assertEquals("Study hall", ((ListView) locations.findViewById(R.id.listView1)).getAdapter().getItem(1));

		// With the backend gone, the HomeActivity started by the action-bar view can only fill its
		// spinner from the static lists; the sleep and idle give any stray request time to fail,
		// and the empty status shows none did.
		backend.stop(0);
		locations.getActionBar().getCustomView().performClick();
		HomeActivity back = startHome(shadowOf(locations).getNextStartedActivity());
		assertFalse(HomeActivity.enabledLocsBackButtonPressed);
		assertEquals(2, ((Spinner) back.findViewById(R.id.locationsSpinner)).getCount());
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("", status(back));

		locations.onOptionsItemSelected(new RoboMenuItem(R.id.action_back));
		assertEquals(HomeActivity.class.getName(), started(locations));
		// With no username, restarting LocationsActivity must start MainActivity.
		HomeActivity.username = null;
		controller.pause().stop().restart();
		assertEquals(MainActivity.class.getName(), started(locations));
	}

	@Test
	public void homeSendsToLoginOrShowsBackendErrors() throws Exception {
		// Without a username HomeActivity starts MainActivity at once; with one but no backend,
		// the failed request puts backendError in the status.
		assertEquals(MainActivity.class.getName(), started(Robolectric.buildActivity(HomeActivity.class).setup().get()));
		backend.stop(0);
		HomeActivity.username = "anna";
		assertEquals(app.getString(R.string.backendError), status(startHome(null)));
	}

	@Test
	public void cancelAllRequestsCancelsWhatWasAdded() throws Exception {
		List<String> delivered = new ArrayList<String>();
		ServiceHandler handler = ServiceHandler.getInstance(app);
		// The first request is cancelled, so Volley must not deliver it; the extra 300 ms and idle
		// after the second arrives would let a late answer for anna show up as a second entry.
		handler.addToRequestQueue(new StringRequest(app.getString(R.string.apiUrl) + "locations?username=anna", delivered::add, null));
		handler.cancelAllRequests();
		handler.addToRequestQueue(new StringRequest(app.getString(R.string.apiUrl) + "locations?username=ben", delivered::add, null));
		idleUntil(() -> !delivered.isEmpty());
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, delivered.size());
		assertTrue(delivered.get(0).contains("House lounge"));
	}

	@Test
	public void studyHereMonitorsTheChosenLocation() throws Exception {
		HomeActivity home = logIn();
		((Spinner) home.findViewById(R.id.locationsSpinner)).setSelection(1);
		// Spinner position 1 is the second location, so the beacon sent to BeaconService is index
		// 1 of HomeActivity's beacon list.
		home.findViewById(R.id.studyHere).performClick();
		Intent intent = shadowOf(home).getNextStartedService();
		BeaconInfo chosen = intent.getParcelableExtra(BeaconService.FOUND_BEACON);
		assertEquals("studyHall", chosen.getRegionId());
		assertEquals(HomeActivity.foundBeacon, chosen);

		// BeaconManager.exitRegion returns how many listeners it told: 1 means the service
		// monitored studyHall, and the later 0 means no listener is told once the region was left.
		Robolectric.buildService(BeaconService.class, intent).create().startCommand(0, 1);
		assertEquals(1, BeaconManager.exitRegion("studyHall"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(app.getString(R.string.regionExited), status(home));
		assertEquals(0, BeaconManager.exitRegion("studyHall"));
	}

	@Test
	public void activityRecognitionResultsShowOnHome() throws Exception {
		HomeActivity home = logIn();
		// FLAG_NO_CREATE returns an existing PendingIntent or null, so a non-null result proves
		// HomeActivity's onCreate registered one.
		assertNotNull(PendingIntent.getService(app, 0, new Intent(app, ActivityRecognitionIntentService.class),
				PendingIntent.FLAG_NO_CREATE));
		// The strings are R.string.activityStatus as HomeActivity's receiver fills it; confidence
		// -1 sends no result and is expected to give an empty name and false.
		assertEquals("Activity: on_foot, walking: true", recognise(home, 80));
		assertEquals("Activity: on_foot, walking: false", recognise(home, 65));
		assertEquals("Activity: , walking: false", recognise(home, -1));
	}

	private static String recognise(HomeActivity home, int confidence) {
		Intent intent = new Intent(home, ActivityRecognitionIntentService.class);
		// A negative confidence puts no result extra; destroy runs the service's teardown too, and
		// any broadcast flagged AR_INTENT_DESTROYED leaves the status alone.
		if (confidence >= 0) {
			intent.putExtra("com.google.android.location.internal.EXTRA_ACTIVITY_RESULT",
					new ActivityRecognitionResult(new DetectedActivity(DetectedActivity.ON_FOOT, confidence), 1, 1));
		}
		Robolectric.buildService(ActivityRecognitionIntentService.class, intent).create().startCommand(0, 1).destroy();
		shadowOf(Looper.getMainLooper()).idle();
		return status(home);
	}
}
