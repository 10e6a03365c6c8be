/*
 * Sets the cloudManager field of a CloudManagerFactory from a provider held since construction;
 * create is only a static shortcut for the constructor.
 */
package com.estimote.cloud_plugin;

import com.estimote.internal_plugins_api.cloud.CloudManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CloudManagerFactory_MembersInjector implements MembersInjector<CloudManagerFactory> {
  private final Provider<CloudManager> cloudManagerProvider;

  public CloudManagerFactory_MembersInjector(Provider<CloudManager> cloudManagerProvider) {
    this.cloudManagerProvider = cloudManagerProvider;
  }

  public static MembersInjector<CloudManagerFactory> create(
      Provider<CloudManager> cloudManagerProvider) {
    return new CloudManagerFactory_MembersInjector(cloudManagerProvider);
  }

  @Override
  public void injectMembers(CloudManagerFactory instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether two factories share one CloudManager depends
    // on the provider passed in.
    instance.cloudManager = cloudManagerProvider.get();
  }
}
