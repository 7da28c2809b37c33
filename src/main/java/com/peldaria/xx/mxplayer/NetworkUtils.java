/*
 * Reports whether the device has a connected wifi or mobile network; the start button checks this
 * before showing ads.
 */
package com.peldaria.xx.mxplayer;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils
{
  /**
   * Only wifi and mobile are checked; any other network type counts as offline.
   */
  public static boolean isNetworkAvailable(Context context)
  {
    ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
    NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
    NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
    // A null NetworkInfo, as for a type the device lacks, counts as not connected.
    return ((wifiInfo != null) && (wifiInfo.isConnected())) || ((mobileInfo != null) && (mobileInfo.isConnected()));
  }
}
