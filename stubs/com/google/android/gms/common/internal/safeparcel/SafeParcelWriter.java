package com.google.android.gms.common.internal.safeparcel;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Stand-in for the ads SDK's parcel writer. An object is its payload size, then its fields; a
 * field is a header (its id in the low 16 bits, its payload size in the high 16), then its payload.
 */
public class SafeParcelWriter
{
  /**
   * Begins an object; the returned start goes to a(Parcel, int), which writes its size.
   */
  public static int a(Parcel parcel)
  {
    return begin(parcel);
  }
  
  public static void a(Parcel parcel, int start)
  {
    end(parcel, start, parcel.dataPosition() - start);
  }
  
  public static void a(Parcel parcel, int id, boolean value)
  {
    parcel.writeInt(id | 4 << 16);
    parcel.writeInt(value ? 1 : 0);
  }
  
  /**
   * A null binder is written as an empty field when writeNull is set, and left out otherwise.
   */
  public static void a(Parcel parcel, int id, IBinder binder, boolean writeNull)
  {
    if ((binder == null) && (!writeNull)) {
      return;
    }
    int start = begin(parcel);
    if (binder != null) {
      parcel.writeStrongBinder(binder);
    }
    end(parcel, start, id | (parcel.dataPosition() - start) << 16);
  }
  
  private static int begin(Parcel parcel)
  {
    parcel.writeInt(0);
    return parcel.dataPosition();
  }
  
  /**
   * Writes word into the int that begin left before start, and goes back to the end.
   */
  private static void end(Parcel parcel, int start, int word)
  {
    int end = parcel.dataPosition();
    parcel.setDataPosition(start - 4);
    parcel.writeInt(word);
    parcel.setDataPosition(end);
  }
}
