package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's marker annotation on its parcelables.
 */
public @interface cm {}
