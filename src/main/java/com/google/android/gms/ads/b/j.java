/*
 * Holds a boolean and an optional binder-backed delegate and carries them across processes as a
 * safe-parcel object. writeToParcel emits the boolean as field 1 and the delegate's binder as
 * field 2. The creator n reads those ids back and passes them to the constructor, which rewraps a
 * non-null binder through aqf.a.
 */
package com.google.android.gms.ads.b;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.ads.aqe;
import com.google.android.gms.internal.ads.aqf;
import com.google.android.gms.internal.ads.cm;

@cm
public final class j
  extends AbstractSafeParcelable
{
  public static final Parcelable.Creator<j> CREATOR = new n();
  private final boolean value;
  @Nullable
  private final aqe delegate;
  
  /**
   * A null binder leaves delegate null; otherwise aqf.a wraps it.
   */
  j(boolean value, @Nullable IBinder binder)
  {
    this.value = value;
    aqe delegate = null;
    if (binder != null) {
      delegate = aqf.a(binder);
    }
    this.delegate = delegate;
  }
  
  public final boolean a()
  {
    return this.value;
  }
  
  @Nullable
  public final aqe b()
  {
    return this.delegate;
  }
  
  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeBoolean(parcel, 1, a());
    IBinder binder;
    if (this.delegate == null) {
      binder = null;
    } else {
      binder = this.delegate.asBinder();
    }
    // A null delegate gives a null binder here, and n starts its binder at null, so a round trip
    // gives back a null delegate.
    SafeParcelWriter.writeIBinder(parcel, 2, binder, false);
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }
}
