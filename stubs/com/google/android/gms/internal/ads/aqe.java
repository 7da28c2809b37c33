package com.google.android.gms.internal.ads;

import android.os.IInterface;

/**
 * Stand-in for the ads SDK's binder-backed delegate interface.
 */
public interface aqe
  extends IInterface
{}
