// Stand-in for the Estimote SDK's cloud plugin (served by no registry): the component that
// DaggerCloudPluginComponent implements.
package com.estimote.cloud_plugin.internal.dagger;

import com.estimote.cloud_plugin.CloudManagerFactory;

public interface CloudPluginComponent {
  void inject(CloudManagerFactory cloudManagerFactory);
}
