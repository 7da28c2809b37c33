/*
 * Declares every callback itself; the SDK's interface extends AdListener.
 */
package com.facebook.ads;

/**
 * Stand-in for Audience Network's native ad callbacks.
 */
public interface NativeAdListener
{
  void onAdClicked(Ad ad);
  
  void onAdLoaded(Ad ad);
  
  void onError(Ad ad, AdError error);
  
  void onLoggingImpression(Ad ad);
  
  void onMediaDownloaded(Ad ad);
}
