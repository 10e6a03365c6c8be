// Stand-in for the Estimote SDK's cloud plugin (served by no registry): the module whose
// factories dagger-compiler writes for DaggerCloudPluginComponent.
package com.estimote.cloud_plugin.internal.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import com.estimote.cloud_plugin.internal.rest.CloudRestApi;
import com.estimote.cloud_plugin.internal.rest.CloudRestApiFactory;
import com.estimote.internal_plugins_api.cloud.CloudManager;
import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

@Module
public class CloudPluginModule {
  private final Context context;

  public CloudPluginModule(Context context) {
    this.context = context;
  }

  @Provides
  Gson provideGson$cloud_plugin_release() {
    return new Gson();
  }

  @Provides
  Context provideApplicationContext$cloud_plugin_release() {
    return context.getApplicationContext();
  }

  @Provides
  SharedPreferences provideSharedPreferences$cloud_plugin_release(Context applicationContext) {
    return applicationContext.getSharedPreferences("estimote_cloud", Context.MODE_PRIVATE);
  }

  @Provides
  CloudRestApi provideCloudRestApi$cloud_plugin_release(CloudRestApiFactory cloudRestApiFactory) {
    return cloudRestApiFactory.create();
  }

  @Provides
  CloudManager provideCloudManager$cloud_plugin_release(CloudRestApi cloudRestApi) {
    return new CloudManager(cloudRestApi);
  }
}
