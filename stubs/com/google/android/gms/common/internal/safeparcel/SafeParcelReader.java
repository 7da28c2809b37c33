package com.google.android.gms.common.internal.safeparcel;

import android.os.BadParcelableException;
import android.os.IBinder;
import android.os.Parcel;

/**
 * Stand-in for the ads SDK's parcel reader, for the format that SafeParcelWriter writes.
 */
public class SafeParcelReader
{
  /**
   * Reads an object's size and returns the position just past it.
   */
  public static int b(Parcel parcel)
  {
    int size = parcel.readInt();
    return parcel.dataPosition() + size;
  }
  
  public static int a(Parcel parcel)
  {
    return parcel.readInt();
  }
  
  public static int a(int header)
  {
    return header & 0xFFFF;
  }
  
  public static void b(Parcel parcel, int header)
  {
    parcel.setDataPosition(parcel.dataPosition() + (header >>> 16));
  }
  
  public static boolean c(Parcel parcel, int header)
  {
    return parcel.readInt() != 0;
  }
  
  public static IBinder h(Parcel parcel, int header)
  {
    if ((header >>> 16) == 0) {
      return null;
    }
    return parcel.readStrongBinder();
  }
  
  public static void n(Parcel parcel, int end)
  {
    if (parcel.dataPosition() != end) {
      throw new BadParcelableException("Read stopped at " + parcel.dataPosition() + ", not at the end " + end);
    }
  }
}
