/*
 * Starts BeaconService with no beacon extra and checks that it monitors nothing and runs in the
 * foreground with notification id 22. It then checks that the notification opens
 * NotificationActivity, which starts HomeActivity and finishes.
 */
package com.soldatro.greekstudy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.estimote.coresdk.service.BeaconManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowService;

@RunWith(RobolectricTestRunner.class)
public class BeaconServiceTest {

	@Test
	public void withoutABeaconItMonitorsNothingAndItsNotificationOpensHome() {
		BeaconService service = Robolectric.buildService(BeaconService.class).create().startCommand(0, 1).get();
		// No listener told means no manager of this service monitors studyHall.
		assertEquals(0, BeaconManager.exitRegion("studyHall"));
		ShadowService shadow = shadowOf(service);
		assertEquals(22, shadow.getLastForegroundNotificationId());

		// getSavedIntent reads the intent the notification's PendingIntent was built with, without
		// sending it.
		Intent opened = shadowOf(shadow.getLastForegroundNotification().contentIntent).getSavedIntent();
		assertEquals(NotificationActivity.class.getName(), opened.getComponent().getClassName());
		NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class, opened).setup().get();
		Intent home = shadowOf(activity).getNextStartedActivity();
		assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
		// Comparing the whole flag set requires CLEAR_TOP to be the only flag.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
		assertTrue(activity.isFinishing());
	}
}
