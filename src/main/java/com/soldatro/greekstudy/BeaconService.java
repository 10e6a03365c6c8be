/*
 * Foreground service that monitors one Estimote beacon region chosen by the caller. onCreate
 * builds the BeaconManager, posts the ongoing notification and registers a listener. Each start
 * command builds a region from the BeaconInfo extra and starts monitoring once the manager
 * connects. Leaving the region broadcasts REGION_EXITED locally and stops monitoring, and
 * destroying the service stops it too.
 */
package com.soldatro.greekstudy;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

import com.estimote.coresdk.observation.region.beacon.BeaconRegion;
import com.estimote.coresdk.recognition.packets.Beacon;
import com.estimote.coresdk.service.BeaconManager;
import com.lorrerio.util.BeaconInfo;

import java.util.List;
import java.util.UUID;

public class BeaconService extends Service {

	private BeaconManager beaconManager=null;
	private final Context context=this;
	public static final String REGION_EXITED="regionExited";
	public static final String BEACON_SERVICE_INTENT="beaconServiceIntent";
	public static final String FOUND_BEACON="foundBeacon";
	private static final int NOTIFICATION_ID = 22;
	/**
	 * Static, so the last region started is shared by every instance and is what
	 * stopBeaconMonitoring names when it stops.
	 */
	private static BeaconRegion region=null;
	
	@Override
	public void onCreate() {
		beaconManager = new BeaconManager(this);
		showNotification();
		
        beaconManager.setMonitoringListener(new BeaconManager.BeaconMonitoringListener() {
			
			@Override
			public void onExitedRegion(BeaconRegion exitedRegion) {
				Intent i = new Intent(BEACON_SERVICE_INTENT);
				i.putExtra(REGION_EXITED, true);
				LocalBroadcastManager.getInstance(context).sendBroadcast(i);
				stopBeaconMonitoring();
			}
			
			// Entering a region does nothing; only exits are reported.
			@Override
			public void onEnteredRegion(BeaconRegion enteredRegion,
					List<Beacon> beacons) {}
		});
        
	}
	
	@Override
	public int onStartCommand(Intent mIntent, int flags, int startId) {
        
        BeaconInfo foundBeacon=null;
        // If reading the extra throws, the beacon last stored in HomeActivity is used instead; a
        // missing extra gives null and nothing is started.
        try{
        	foundBeacon = mIntent.getParcelableExtra(FOUND_BEACON);
        }catch(Exception e){
        	foundBeacon = HomeActivity.foundBeacon;
        }
        
		if(foundBeacon!=null){
			
			// getUuid must hold a valid UUID string, or fromString throws.
			region = new BeaconRegion(foundBeacon.getRegionId(),
	        		UUID.fromString(foundBeacon.getUuid()), foundBeacon.getMajor(), foundBeacon.getMinor());
	        beaconManager.connect(new BeaconManager.ServiceReadyCallback() {
	            @Override 
	            public void onServiceReady() {
	            	// startMonitoring is called only after connect reports that the service is
	            	// ready.
	            	try{
	            		beaconManager.startMonitoring(region);
	            	}catch(Exception e){}
	            }
	        });
		}
        
		return Service.START_STICKY;
	}
	
	private void showNotification(){
		CharSequence text = getText(R.string.beaconMonitoringStatus);
	    Notification notification = new Notification(R.drawable.beacon_gray,
	            text, System.currentTimeMillis());
		notification.contentIntent = PendingIntent.getActivity(this, 0,
				new Intent(this, NotificationActivity.class), 0);
		// Keeps the service in the foreground with this notification; tapping it opens
		// NotificationActivity.
		startForeground(NOTIFICATION_ID, notification);
	}
	
	@Override
    public void onDestroy() {
        super.onDestroy();
       
        stopBeaconMonitoring();
    }
	
	private void stopBeaconMonitoring(){
		
		if(beaconManager!=null){
			if(region!=null){
				try{
					beaconManager.stopMonitoring(region.getIdentifier());
				}catch(Exception e){}
			}
			beaconManager.disconnect();
		}
		
	}
	
	@Override
	public IBinder onBind(Intent intent) {
        return null;
	}

}
