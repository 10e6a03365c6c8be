// Stand-in for the Estimote SDK's cloud plugin (served by no registry): a header interceptor.
package com.estimote.cloud_plugin.internal.rest;

import android.content.Context;

import javax.inject.Inject;

public class UserAgentHeaderInterceptor {
  private final Context applicationContext;

  @Inject
  public UserAgentHeaderInterceptor(Context applicationContext) {
    this.applicationContext = applicationContext;
  }
}
