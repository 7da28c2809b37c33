/*
 * Subclasses supply a layout resource id through getLayoutId, and onCreate passes it to
 * setContentView once AppCompatActivity's own onCreate has run.
 */
package com.peldaria.xx.mxplayer.utils;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Sets the subclass's layout as the content view, so its views can be looked up right after
 * super.onCreate.
 */
public abstract class BaseActivity
  extends AppCompatActivity
{
  protected abstract int getLayoutId();
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(getLayoutId());
  }
}
