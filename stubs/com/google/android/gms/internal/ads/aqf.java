package com.google.android.gms.internal.ads;

import android.os.IBinder;

/**
 * Stand-in for the ads SDK's binder wrapper: a(binder) gives an aqe holding that binder.
 */
public class aqf
{
  public static aqe a(final IBinder binder)
  {
    return new aqe()
    {
      @Override
      public IBinder asBinder()
      {
        return binder;
      }
    };
  }
}
