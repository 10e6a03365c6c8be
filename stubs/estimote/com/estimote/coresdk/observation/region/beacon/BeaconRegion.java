// Stand-in for the Estimote SDK's BeaconRegion (the SDK is served by no registry). Only the
// identifier is kept: no scanner here matches the UUID, major and minor.
package com.estimote.coresdk.observation.region.beacon;

import java.util.UUID;

public class BeaconRegion {
  private final String identifier;

  public BeaconRegion(String identifier, UUID proximityUUID, Integer major, Integer minor) {
    this.identifier = identifier;
  }

  public String getIdentifier() {
    return identifier;
  }
}
