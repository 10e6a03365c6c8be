/*
 * Keeps the logged-in username and the fetched locations in static fields that other activities
 * and later instances share, with names and beacons held in two lists filled in step. onCreate
 * redirects to MainActivity when there is no username, registers one receiver for both services'
 * broadcasts and asks for activity updates. It then either reuses the held locations or fetches
 * them with loadLocations. studyHere maps the spinner position back to a beacon and starts
 * BeaconService with it.
 */
package com.soldatro.greekstudy;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.google.android.gms.location.ActivityRecognition;
import com.lorrerio.util.BeaconInfo;
import com.lorrerio.util.ServiceHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the user's enabled locations, asked from the backend, and starts studying at one. The
 * status line shows what BeaconService and ActivityRecognitionIntentService broadcast.
 */
public class HomeActivity extends Activity {

	/**
	 * MainActivity sets this before starting the activity; null or blank sends onCreate back to
	 * login.
	 */
	public static String username=null;
	public static List<String> locations=new ArrayList<String>();
	public static BeaconInfo foundBeacon=null;
	/**
	 * When true, onCreate clears it and shows the locations already held instead of asking the
	 * backend.
	 */
	public static boolean enabledLocsBackButtonPressed=false;
	// One BeaconInfo for each name in locations, at the same index.
	private static List<BeaconInfo> beacons=new ArrayList<BeaconInfo>();

	final Context context = this;
	private TextView status=null;
	private Spinner locationsSpinner=null;

	private BroadcastReceiver receiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context c, Intent intent) {
			// A region exit takes precedence; broadcasts flagged AR_INTENT_DESTROYED leave the
			// status unchanged, and every other one is shown as the activity name plus the
			// user-activity flag.
			if(intent.getBooleanExtra(BeaconService.REGION_EXITED, false)){
				status.setText(R.string.regionExited);
			}else if(!intent.getBooleanExtra(ActivityRecognitionIntentService.AR_INTENT_DESTROYED, false)){
				status.setText(getString(R.string.activityStatus,
						intent.getStringExtra(ActivityRecognitionIntentService.ACTIVITY_NAME),
						intent.getBooleanExtra(ActivityRecognitionIntentService.USER_ACTIVITY, false)));
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(username==null || username.trim().length()==0){
			startActivity(new Intent(context, MainActivity.class));
			finish();
			return;
		}
		setContentView(R.layout.activity_home);
		status = (TextView) findViewById(R.id.status);
		locationsSpinner = (Spinner) findViewById(R.id.locationsSpinner);

		LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
		broadcastManager.registerReceiver(receiver, new IntentFilter(BeaconService.BEACON_SERVICE_INTENT));
		broadcastManager.registerReceiver(receiver, new IntentFilter(ActivityRecognitionIntentService.AR_SERVICE_INTENT));
		// Asks for results about every 30000 ms (30 s), sent to ActivityRecognitionIntentService;
		// FLAG_UPDATE_CURRENT reuses one PendingIntent across onCreate calls.
		ActivityRecognition.getClient(context).requestActivityUpdates(30000,
				PendingIntent.getService(context, 0, new Intent(context, ActivityRecognitionIntentService.class),
						PendingIntent.FLAG_UPDATE_CURRENT));

		if(enabledLocsBackButtonPressed){
			enabledLocsBackButtonPressed=false;
			showLocations();
		}else{
			loadLocations();
		}
	}

	private void loadLocations(){
		// Uri.encode escapes the name, so "anna smith" is sent as username=anna%20smith.
		String url = getString(R.string.apiUrl)+"locations?username="+Uri.encode(username);
		ServiceHandler.getInstance(context).addToRequestQueue(new JsonArrayRequest(url,
				new Response.Listener<JSONArray>() {

			@Override
			public void onResponse(JSONArray response) {
				// Both lists are cleared and filled in step so spinner position i matches
				// beacons.get(i) in studyHere; a JSONException stops the loop but keeps and shows
				// the entries read so far.
				locations.clear();
				beacons.clear();
				try{
					for(int i=0;i<response.length();i++){
						JSONObject location = response.getJSONObject(i);
						beacons.add(new BeaconInfo(location.getString("regionId"), location.getString("uuid"),
								location.getInt("major"), location.getInt("minor")));
						locations.add(location.getString("name"));
					}
				}catch(JSONException e){
					status.setText(R.string.backendError);
				}
				showLocations();
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				// On a network or HTTP error the lists keep their previous contents and the
				// spinner is not refilled.
				status.setText(R.string.backendError);
			}
		}));
	}

	private void showLocations(){
		locationsSpinner.setAdapter(new ArrayAdapter<String>(context,
				android.R.layout.simple_spinner_item, locations));
	}

	public void openLocations(View view){
		startActivity(new Intent(context, LocationsActivity.class));
	}

	public void studyHere(View view){
		int position = locationsSpinner.getSelectedItemPosition();
		// An empty spinner reports INVALID_POSITION, and then nothing is started.
		if(position!=AdapterView.INVALID_POSITION){
			foundBeacon = beacons.get(position);
			Intent intent = new Intent(context, BeaconService.class);
			intent.putExtra(BeaconService.FOUND_BEACON, foundBeacon);
			startService(intent);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// One call drops the receiver from both filters it was registered with; cancelling pending
		// requests keeps Volley from delivering a reply to this finished activity.
		LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
		ServiceHandler.getInstance(context).cancelAllRequests();
	}

}
