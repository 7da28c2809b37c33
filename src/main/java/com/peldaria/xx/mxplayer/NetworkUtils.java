package com.peldaria.xx.mxplayer;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils
{
  /**
   * Only wifi (type 1) and mobile (type 0) are checked; any other network type counts as offline.
   */
  public static boolean isNetworkAvailable(Context context)
  {
    ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService("connectivity");
    NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(1);
    NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(0);
    return ((wifiInfo != null) && (wifiInfo.isConnected())) || ((mobileInfo != null) && (mobileInfo.isConnected()));
  }
}
