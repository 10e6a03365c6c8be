// Stand-in for the Estimote SDK's cloud plugin (served by no registry): what
// CloudManagerFactory_MembersInjector fills with the plugin's CloudManager.
package com.estimote.cloud_plugin;

import com.estimote.internal_plugins_api.cloud.CloudManager;

public class CloudManagerFactory {
  public CloudManager cloudManager;
}
