package com.google.android.gms.ads.b;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class n
  implements Parcelable.Creator
{
  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    // end is the position just past this object's payload. Unknown field ids are skipped, so extra
    // fields do not break reading.
    int end = SafeParcelReader.b(parcel);
    IBinder binder = null;
    boolean value = false;
    while (parcel.dataPosition() < end)
    {
      int header = SafeParcelReader.a(parcel);
      switch (SafeParcelReader.a(header))
      {
      default: 
        SafeParcelReader.b(parcel, header);
        break;
      case 2: 
        binder = SafeParcelReader.h(parcel, header);
        break;
      case 1: 
        value = SafeParcelReader.c(parcel, header);
      }
    }
    // Fields missing from the parcel keep their defaults, false and null.
    SafeParcelReader.n(parcel, end);
    return new j(value, binder);
  }
  
  @Override
  public final Object[] newArray(int size)
  {
    return new j[size];
  }
}
