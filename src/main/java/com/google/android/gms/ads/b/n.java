/*
 * Rebuilds j from a parcel by walking the safe-parcel fields up to the end offset taken from the
 * header, reading field 1 as the boolean and field 2 as the binder and skipping any other id.
 */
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
    int end = SafeParcelReader.validateObjectHeader(parcel);
    IBinder binder = null;
    boolean value = false;
    // Fields may come in any order; any that are absent keep the defaults false and null.
    while (parcel.dataPosition() < end)
    {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header))
      {
      default: 
        SafeParcelReader.skipUnknownField(parcel, header);
        break;
      case 2: 
        binder = SafeParcelReader.readIBinder(parcel, header);
        break;
      case 1: 
        value = SafeParcelReader.readBoolean(parcel, header);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new j(value, binder);
  }
  
  @Override
  public final Object[] newArray(int size)
  {
    return new j[size];
  }
}
