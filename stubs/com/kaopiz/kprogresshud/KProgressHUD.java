package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Stand-in for a progress HUD library that no registry serves: a dialog with a spinner, a label
 * and a details label.
 */
public class KProgressHUD
{
  public enum Style
  {
    SPIN_INDETERMINATE
  }
  
  private final Dialog dialog;
  private final TextView label;
  private final TextView detailsLabel;
  
  public KProgressHUD(Context context)
  {
    dialog = new Dialog(context);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    // Unlike the real library's rounded translucent box with its own spin view, this is a plain
    // dialog layout with a stock ProgressBar.
    LinearLayout layout = new LinearLayout(context);
    layout.setOrientation(LinearLayout.VERTICAL);
    layout.addView(new ProgressBar(context));
    label = new TextView(context);
    detailsLabel = new TextView(context);
    layout.addView(label);
    layout.addView(detailsLabel);
    dialog.setContentView(layout);
  }
  
  public static KProgressHUD create(Context context)
  {
    return new KProgressHUD(context);
  }
  
  /**
   * The spinner is the only style.
   */
  public KProgressHUD setStyle(Style style)
  {
    return this;
  }
  
  public KProgressHUD a(boolean cancellable)
  {
    dialog.setCancelable(cancellable);
    return this;
  }
  
  /**
   * The spinner turns at the platform's speed.
   */
  public KProgressHUD a(int animationSpeed)
  {
    return this;
  }
  
  public KProgressHUD a(String text)
  {
    label.setText(text);
    return this;
  }
  
  public KProgressHUD a(float dimAmount)
  {
    dialog.getWindow().setDimAmount(dimAmount);
    return this;
  }
  
  public KProgressHUD b(String text)
  {
    detailsLabel.setText(text);
    return this;
  }
  
  public void a()
  {
    dialog.show();
  }
  
  public void c()
  {
    dialog.dismiss();
  }
}
