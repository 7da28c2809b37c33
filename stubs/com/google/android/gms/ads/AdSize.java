/*
 * The constructor is package-private here, while the SDK's is public.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads banner sizes, in dp.
 */
public class AdSize
{
  /**
   * The standard banner.
   */
  public static final AdSize g = new AdSize(320, 50);
  final int width;
  final int height;
  
  AdSize(int width, int height)
  {
    this.width = width;
    this.height = height;
  }
}
