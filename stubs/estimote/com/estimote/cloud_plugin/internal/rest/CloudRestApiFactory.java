// Stand-in for the Estimote SDK's cloud plugin (served by no registry): makes the CloudRestApi
// from Gson and the three header interceptors.
package com.estimote.cloud_plugin.internal.rest;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class CloudRestApiFactory {
  private final Gson gson;
  private final List<Object> headerInterceptors;

  @Inject
  public CloudRestApiFactory(Gson gson, ContentTypeHeaderInterceptor contentType,
      UserAgentHeaderInterceptor userAgent, AuthorizationHeaderInterceptor authorization) {
    this.gson = gson;
    this.headerInterceptors = Arrays.<Object>asList(contentType, userAgent, authorization);
  }

  public CloudRestApi create() {
    return new CloudRestApi(gson, headerInterceptors);
  }
}
