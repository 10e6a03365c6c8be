// Stand-in for the Estimote SDK's cloud plugin (served by no registry): a header interceptor.
package com.estimote.cloud_plugin.internal.rest;

import android.content.SharedPreferences;

import javax.inject.Inject;

public class AuthorizationHeaderInterceptor {
  private final SharedPreferences preferences;

  @Inject
  public AuthorizationHeaderInterceptor(SharedPreferences preferences) {
    this.preferences = preferences;
  }
}
