/*
 * Holds one integer resource identifier for a boolean resource, as a constant.
 */
package com.appbrain.sdk;

public final class R$bool
{
  public static final int appbrain_job_service_enabled = 2131034115;
}
