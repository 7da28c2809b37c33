package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads listener; a() is called when an ad has loaded.
 */
public abstract class AdListener
{
  public void a() {}
  
  public void a(int errorCode) {}
  
  public void b() {}
  
  public void c() {}
  
  public void d() {}
  
  public void e() {}
}
