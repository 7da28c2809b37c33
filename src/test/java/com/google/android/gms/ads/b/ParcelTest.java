/*
 * Checks that j comes back unchanged from a Parcel round trip: read rewinds the parcel and
 * rebuilds the object through j.CREATOR, and the tests compare a() and b() of the result with what
 * was written. The second test writes the parcel by hand with SafeParcelWriter, putting a field
 * numbered 9 ahead of field 1.
 */
package com.google.android.gms.ads.b;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelTest
{
  private static j read(Parcel parcel)
  {
    // Writing leaves the position at the end, so without the rewind createFromParcel would start
    // past the data.
    parcel.setDataPosition(0);
    return j.CREATOR.createFromParcel(parcel);
  }
  
  @Test
  public void roundTripWithAndWithoutBinder()
  {
    IBinder binder = new Binder();
    Parcel parcel = Parcel.obtain();
    new j(true, binder).writeToParcel(parcel, 0);
    j withBinder = read(parcel);
    assertTrue(withBinder.a());
    assertSame(binder, withBinder.b().asBinder());
    parcel = Parcel.obtain();
    new j(false, null).writeToParcel(parcel, 0);
    j withoutBinder = read(parcel);
    assertFalse(withoutBinder.a());
    assertNull(withoutBinder.b());
  }
  
  @Test
  public void unknownFieldIsSkipped()
  {
    Parcel parcel = Parcel.obtain();
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeIBinder(parcel, 9, new Binder(), false);
    SafeParcelWriter.writeBoolean(parcel, 1, true);
    SafeParcelWriter.finishObjectHeader(parcel, start);
    j read = read(parcel);
    assertTrue(read.a());
    assertNull(read.b());
  }
}
