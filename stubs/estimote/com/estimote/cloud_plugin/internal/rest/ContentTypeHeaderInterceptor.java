// Stand-in for the Estimote SDK's cloud plugin (served by no registry): a header interceptor.
package com.estimote.cloud_plugin.internal.rest;

import javax.inject.Inject;

public class ContentTypeHeaderInterceptor {
  @Inject
  public ContentTypeHeaderInterceptor() {
  }
}
