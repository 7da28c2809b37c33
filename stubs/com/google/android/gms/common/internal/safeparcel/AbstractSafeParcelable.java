package com.google.android.gms.common.internal.safeparcel;

import android.os.Parcelable;

/**
 * Stand-in for the ads SDK's base of parcelables written with SafeParcelWriter.
 */
public abstract class AbstractSafeParcelable
  implements Parcelable
{
  @Override
  public int describeContents()
  {
    return 0;
  }
}
