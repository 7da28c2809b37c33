/*
 * setAdUnitId is ignored, and loadAd only paints grey instead of fetching an ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the Google Mobile Ads banner: once loaded it shows a plain grey box of its size.
 */
public class AdView
  extends View
{
  private AdSize adSize;
  
  public AdView(Context context)
  {
    super(context);
  }
  
  public void setAdSize(AdSize adSize)
  {
    this.adSize = adSize;
  }
  
  public void setAdUnitId(String adUnitId) {}
  
  public void loadAd(AdRequest request)
  {
    setBackgroundColor(Color.LTGRAY);
  }
  
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    float density = getResources().getDisplayMetrics().density;
    setMeasuredDimension((int)(adSize.width * density), (int)(adSize.height * density));
  }
}
