package com.facebook.ads;

/**
 * Stand-in for Audience Network's load error; the stand-in ads never fail.
 */
public class AdError {}
