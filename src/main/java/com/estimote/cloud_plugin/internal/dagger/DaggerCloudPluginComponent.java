/*
 * Wires the cloud plugin's object graph and injects a CloudManager into a CloudManagerFactory. A
 * Builder must be given a CloudPluginModule before build. The constructor then runs initialize
 * once, which chains providers from Gson and the application context through the header
 * interceptors, the REST API factory and CloudRestApi up to CloudManager. inject hands its target
 * to the members injector built last, which pulls CloudManager from the end of that chain.
 */
package com.estimote.cloud_plugin.internal.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import com.estimote.cloud_plugin.CloudManagerFactory;
import com.estimote.cloud_plugin.CloudManagerFactory_MembersInjector;
import com.estimote.cloud_plugin.internal.rest.AuthorizationHeaderInterceptor;
import com.estimote.cloud_plugin.internal.rest.AuthorizationHeaderInterceptor_Factory;
import com.estimote.cloud_plugin.internal.rest.CloudRestApi;
import com.estimote.cloud_plugin.internal.rest.CloudRestApiFactory;
import com.estimote.cloud_plugin.internal.rest.CloudRestApiFactory_Factory;
import com.estimote.cloud_plugin.internal.rest.ContentTypeHeaderInterceptor_Factory;
import com.estimote.cloud_plugin.internal.rest.UserAgentHeaderInterceptor;
import com.estimote.cloud_plugin.internal.rest.UserAgentHeaderInterceptor_Factory;
import com.estimote.internal_plugins_api.cloud.CloudManager;
import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCloudPluginComponent implements CloudPluginComponent {
  /**
   * Every provider field is assigned only in initialize and is not reassigned afterwards.
   */
  private Provider<Context> provideApplicationContext$cloud_plugin_releaseProvider;

  private Provider<Gson> provideGson$cloud_plugin_releaseProvider;

  private Provider<AuthorizationHeaderInterceptor> authorizationHeaderInterceptorProvider;

  private Provider<UserAgentHeaderInterceptor> userAgentHeaderInterceptorProvider;

  private Provider<CloudRestApiFactory> cloudRestApiFactoryProvider;

  private Provider<CloudRestApi> provideCloudRestApi$cloud_plugin_releaseProvider;

  private Provider<SharedPreferences> provideSharedPreferences$cloud_plugin_releaseProvider;

  private Provider<CloudManager> provideCloudManager$cloud_plugin_releaseProvider;

  private MembersInjector<CloudManagerFactory> cloudManagerFactoryMembersInjector;

  private DaggerCloudPluginComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    // DoubleCheck caches the first result of get and returns it on later calls, so Gson, Context,
    // SharedPreferences, CloudRestApi and CloudManager each exist once per component.
    this.provideGson$cloud_plugin_releaseProvider = DoubleCheck.provider(CloudPluginModule_ProvideGson$cloud_plugin_releaseFactory.create(builder.cloudPluginModule));
    this.provideApplicationContext$cloud_plugin_releaseProvider = DoubleCheck.provider(CloudPluginModule_ProvideApplicationContext$cloud_plugin_releaseFactory.create(builder.cloudPluginModule));
    // Each factory stores the provider reference it is given, so the Context provider must already
    // be assigned; swapping this line with the one above would hand a null provider to the
    // interceptor factory.
    this.userAgentHeaderInterceptorProvider = UserAgentHeaderInterceptor_Factory.create(provideApplicationContext$cloud_plugin_releaseProvider);
    this.provideSharedPreferences$cloud_plugin_releaseProvider = DoubleCheck.provider(CloudPluginModule_ProvideSharedPreferences$cloud_plugin_releaseFactory.create(builder.cloudPluginModule, provideApplicationContext$cloud_plugin_releaseProvider));
    // Not wrapped in DoubleCheck, so every get builds a new interceptor, though each is given the
    // one cached SharedPreferences.
    this.authorizationHeaderInterceptorProvider = AuthorizationHeaderInterceptor_Factory.create(provideSharedPreferences$cloud_plugin_releaseProvider);
    // The content-type interceptor needs no dependencies, so its factory is created inline instead
    // of being kept in a field.
    this.cloudRestApiFactoryProvider = CloudRestApiFactory_Factory.create(provideGson$cloud_plugin_releaseProvider, ContentTypeHeaderInterceptor_Factory.create(), userAgentHeaderInterceptorProvider, authorizationHeaderInterceptorProvider);
    this.provideCloudRestApi$cloud_plugin_releaseProvider = DoubleCheck.provider(CloudPluginModule_ProvideCloudRestApi$cloud_plugin_releaseFactory.create(builder.cloudPluginModule, cloudRestApiFactoryProvider));
    this.provideCloudManager$cloud_plugin_releaseProvider = DoubleCheck.provider(CloudPluginModule_ProvideCloudManager$cloud_plugin_releaseFactory.create(builder.cloudPluginModule, provideCloudRestApi$cloud_plugin_releaseProvider));
    this.cloudManagerFactoryMembersInjector = CloudManagerFactory_MembersInjector.create(provideCloudManager$cloud_plugin_releaseProvider);
  }

  @Override
  public void inject(CloudManagerFactory cloudManagerFactory) {  
    cloudManagerFactoryMembersInjector.injectMembers(cloudManagerFactory);
  }

  public static final class Builder {
    private CloudPluginModule cloudPluginModule;
  
    private Builder() {
    }
  
    /**
     * Fails with IllegalStateException when no module was set, because the module-backed providers
     * in initialize all need it.
     */
    public CloudPluginComponent build() {
      if (cloudPluginModule == null) {
        throw new IllegalStateException(CloudPluginModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerCloudPluginComponent(this);
    }
  
    public Builder cloudPluginModule(CloudPluginModule cloudPluginModule) {
      // A null module is rejected here by checkNotNull, before build is ever reached.
      this.cloudPluginModule = Preconditions.checkNotNull(cloudPluginModule);
      return this;
    }
  }
}
