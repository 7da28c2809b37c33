/*
 * initialize does nothing here, whereas the SDK starts its own setup.
 */
package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Audience Network's start; the stand-in ads need nothing set up.
 */
public class AudienceNetworkAds
{
  public static void initialize(Context context) {}
}
