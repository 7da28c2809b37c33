/*
 * Declares every callback itself; the SDK's interface extends AdListener.
 */
package com.facebook.ads;

/**
 * Stand-in for Audience Network's interstitial callbacks.
 */
public interface InterstitialAdListener
{
  void onAdClicked(Ad ad);
  
  void onAdLoaded(Ad ad);
  
  void onError(Ad ad, AdError error);
  
  void onInterstitialDismissed(Ad ad);
  
  void onInterstitialDisplayed(Ad ad);
  
  void onLoggingImpression(Ad ad);
}
