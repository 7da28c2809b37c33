package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Google Mobile Ads interstitial: a load fills at once and reports a() through
 * the main looper; b() shows the loaded ad, which uses it up.
 */
public class InterstitialAd
{
  private AdListener listener;
  private boolean loaded;
  
  public InterstitialAd(Context context) {}
  
  public void setAdUnitId(String adUnitId) {}
  
  public void setAdListener(AdListener listener)
  {
    this.listener = listener;
  }
  
  public void loadAd(AdRequest request)
  {
    // Every load succeeds here; the real SDK fetches over the network and can fail to fill.
    loaded = true;
    new Handler(Looper.getMainLooper()).post(new Runnable()
    {
      @Override
      public void run()
      {
        if (listener != null) {
          listener.a();
        }
      }
    });
  }
  
  public boolean a()
  {
    return loaded;
  }
  
  public void b()
  {
    loaded = false;
  }
}
