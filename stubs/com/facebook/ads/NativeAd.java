/*
 * loadAd reports onAdLoaded without making any request, unlike the SDK.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Audience Network's native ad: a load fills at once and reports onAdLoaded through
 * the main looper.
 */
public class NativeAd
  implements Ad
{
  private NativeAdListener listener;
  
  public NativeAd(Context context, String placementId) {}
  
  public void setAdListener(NativeAdListener listener)
  {
    this.listener = listener;
  }
  
  public void loadAd()
  {
    new Handler(Looper.getMainLooper()).post(new Runnable()
    {
      @Override
      public void run()
      {
        listener.onAdLoaded(NativeAd.this);
      }
    });
  }
}
