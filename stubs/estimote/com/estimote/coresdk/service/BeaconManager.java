// Stand-in for the Estimote SDK's BeaconManager (the SDK is served by no registry). There is no
// Bluetooth here: a manager records the regions it monitors, and exitRegion plays the scanner.
package com.estimote.coresdk.service;

import android.content.Context;

import com.estimote.coresdk.observation.region.beacon.BeaconRegion;
import com.estimote.coresdk.recognition.packets.Beacon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BeaconManager {
  private static final Set<BeaconManager> monitoringManagers = new LinkedHashSet<>();

  private final Map<String, BeaconRegion> monitoredRegions = new HashMap<>();

  private BeaconMonitoringListener monitoringListener;

  public BeaconManager(Context context) {
  }

  public void setMonitoringListener(BeaconMonitoringListener listener) {
    monitoringListener = listener;
  }

  public void connect(ServiceReadyCallback callback) {
    callback.onServiceReady();
  }

  public void startMonitoring(BeaconRegion region) {
    monitoredRegions.put(region.getIdentifier(), region);
    monitoringManagers.add(this);
  }

  public void stopMonitoring(String regionId) {
    monitoredRegions.remove(regionId);
  }

  public void disconnect() {
    monitoredRegions.clear();
    monitoringManagers.remove(this);
  }

  /**
   * Plays the scanner: the phone left the region with this identifier. Tells the listener of every
   * manager monitoring it, and returns how many were told.
   */
  public static int exitRegion(String regionId) {
    int told = 0;
    for (BeaconManager manager : new ArrayList<>(monitoringManagers)) {
      BeaconRegion region = manager.monitoredRegions.get(regionId);
      if (region != null && manager.monitoringListener != null) {
        manager.monitoringListener.onExitedRegion(region);
        told++;
      }
    }
    return told;
  }

  public interface ServiceReadyCallback {
    void onServiceReady();
  }

  public interface BeaconMonitoringListener {
    void onEnteredRegion(BeaconRegion region, List<Beacon> beacons);

    void onExitedRegion(BeaconRegion region);
  }
}
