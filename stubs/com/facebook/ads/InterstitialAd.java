/*
 * show reports displayed and dismissed at once, where the SDK waits for the user to close the ad.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Audience Network's interstitial: a load fills at once and reports onAdLoaded
 * through the main looper; show uses the ad up and reports it displayed, then dismissed.
 */
public class InterstitialAd
  implements Ad
{
  private InterstitialAdListener listener;
  private boolean loaded;
  
  public InterstitialAd(Context context, String placementId) {}
  
  public void setAdListener(InterstitialAdListener listener)
  {
    this.listener = listener;
  }
  
  public void loadAd()
  {
    loaded = true;
    new Handler(Looper.getMainLooper()).post(new Runnable()
    {
      @Override
      public void run()
      {
        listener.onAdLoaded(InterstitialAd.this);
      }
    });
  }
  
  public boolean isAdLoaded()
  {
    return loaded;
  }
  
  public boolean show()
  {
    if (!loaded) {
      return false;
    }
    loaded = false;
    listener.onInterstitialDisplayed(this);
    listener.onInterstitialDismissed(this);
    return true;
  }
}
