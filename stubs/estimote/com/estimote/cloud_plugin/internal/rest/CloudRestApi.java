// Stand-in for the Estimote SDK's cloud plugin (served by no registry): the REST API, built from
// what CloudRestApiFactory gives it. No cloud is reached here.
package com.estimote.cloud_plugin.internal.rest;

import com.google.gson.Gson;

import java.util.List;

public class CloudRestApi {
  private final Gson gson;
  private final List<Object> headerInterceptors;

  CloudRestApi(Gson gson, List<Object> headerInterceptors) {
    this.gson = gson;
    this.headerInterceptors = headerInterceptors;
  }
}
