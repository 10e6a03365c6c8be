/*
 * Service that turns activity-recognition results delivered by intent into local broadcasts. Each
 * start command reports the most probable activity's name and whether it is on foot with
 * confidence above 65. Destruction is announced on the same action with a separate extra, so
 * receivers must check which extras are present.
 */
package com.soldatro.greekstudy;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;

public class ActivityRecognitionIntentService extends Service{
	public static final String ACTIVITY_NAME="activityName";
	public static final String USER_ACTIVITY="userActivity";
	public static final String AR_SERVICE_INTENT="arServiceIntent";
	public static final String AR_INTENT_DESTROYED="AR INTENT_DESTROYED";
	/**
	 * Kept across start commands: an intent without a result rebroadcasts the last value with an
	 * empty activity name.
	 */
	public boolean isRunningOrWalking=false;
	@Override
	public int onStartCommand(Intent mIntent, int flags, int startId) {
		
		// If the intent contains an update
		String activityName = "";
		if (ActivityRecognitionResult.hasResult(mIntent)) {

			// Get the update
			ActivityRecognitionResult result = 
					ActivityRecognitionResult.extractResult(mIntent);


			DetectedActivity mostProbableActivity = result.getMostProbableActivity();

			// Get the confidence % (probability)
			int confidence = mostProbableActivity.getConfidence();
			// Get the type. Types include IN_VEHICLE, ON_BICYCLE, ON_FOOT, and STILL,
			// as defined in the DetectedActivity class.
			int activityType = mostProbableActivity.getType();
			activityName = getNameFromType(activityType);
			// The threshold is strict: confidence 65 gives false and 66 gives true, and on-foot is
			// the only type that counts.
			if(activityType==DetectedActivity.ON_FOOT && confidence >65)
				isRunningOrWalking=true;
			else
				isRunningOrWalking=false;
		}
		
		Intent i = new Intent(AR_SERVICE_INTENT);
		i.putExtra(USER_ACTIVITY, isRunningOrWalking);
		i.putExtra(ACTIVITY_NAME, activityName);
		LocalBroadcastManager.getInstance(this).sendBroadcast(i);
		// START_STICKY asks the system to restart the service if its process is killed.
		return Service.START_STICKY;
	}
	
	@Override
    public void onDestroy() {
        super.onDestroy();
        Intent i = new Intent(AR_SERVICE_INTENT);
		i.putExtra(AR_INTENT_DESTROYED, true);
		LocalBroadcastManager.getInstance(this).sendBroadcast(i);
    }
	
	@Override
    public IBinder onBind(Intent intent) {
        return null;
    }
	
	/**
	 * Any type outside the six listed cases also maps to "unknown".
	 */
	private String getNameFromType(int activityType) {
		switch(activityType) {
			case DetectedActivity.IN_VEHICLE:
				return "in_vehicle";
			case DetectedActivity.ON_BICYCLE:
				return "on_bicycle";
			case DetectedActivity.ON_FOOT:
				return "on_foot";
			case DetectedActivity.STILL:
				return "still";
			case DetectedActivity.UNKNOWN:
				return "unknown";
			case DetectedActivity.TILTING:
				return "tilting";
		}
		return "unknown";
	}
}
