/*
 * Because every item is inset on all four sides, two neighbours end up twice the spacing apart,
 * e.g. 8 gives 16 px between items but 8 px at the list's edges.
 */
package com.peldaria.xx.mxplayer.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts the same spacing, in pixels, on each side of every item.
 */
public class SpacingItemDecoration
  extends RecyclerView.ItemDecoration
{
  private final int spacing;
  
  public SpacingItemDecoration(int spacing)
  {
    this.spacing = spacing;
  }
  
  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
  {
    outRect.set(spacing, spacing, spacing, spacing);
  }
}
