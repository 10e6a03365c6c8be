// Stand-in for the Estimote SDK's cloud plugin (served by no registry): the CloudManager that
// CloudManagerFactory is filled with, made from the plugin's CloudRestApi.
package com.estimote.internal_plugins_api.cloud;

import com.estimote.cloud_plugin.internal.rest.CloudRestApi;

public class CloudManager {
  private final CloudRestApi cloudRestApi;

  public CloudManager(CloudRestApi cloudRestApi) {
    this.cloudRestApi = cloudRestApi;
  }
}
