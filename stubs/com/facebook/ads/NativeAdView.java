/*
 * render ignores the ad and returns a plain box, where the SDK draws the ad's content.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for Audience Network's native ad view: render gives a plain light blue box of the
 * type's height in place of the ad.
 */
public class NativeAdView
{
  public enum Type
  {
    HEIGHT_300(300);
    
    final int height;
    
    Type(int height)
    {
      this.height = height;
    }
  }
  
  public static View render(Context context, NativeAd ad, Type type)
  {
    View view = new View(context);
    view.setBackgroundColor(Color.rgb(187, 222, 251));
    float density = context.getResources().getDisplayMetrics().density;
    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int)(type.height * density)));
    return view;
  }
}
