/*
 * Application subclass that turns on multidex at attach time and builds ExoPlayer data-source
 * factories for playback. The user-agent string is computed once in onCreate and reused by each
 * HTTP factory. createDataSourceFactory layers the default factory over an HTTP factory that
 * shares the same transfer listener.
 */
package com.peldaria.xx.mxplayer;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.util.Util;

public class DemoApplication
  extends Application
{
  protected String userAgent;
  
  public DataSource.Factory createDataSourceFactory(TransferListener listener)
  {
    return new DefaultDataSourceFactory(this, listener, createHttpDataSourceFactory(listener));
  }
  
  @Override
  protected void attachBaseContext(Context context)
  {
    super.attachBaseContext(context);
    // MultiDex.install runs here so that secondary dex files are loaded before onCreate or any
    // other app code runs.
    MultiDex.install(context);
  }
  
  /**
   * userAgent stays null until onCreate has run.
   */
  public HttpDataSource.Factory createHttpDataSourceFactory(TransferListener listener)
  {
    return new DefaultHttpDataSourceFactory(userAgent, listener);
  }
  
  @Override
  public void onCreate()
  {
    super.onCreate();
    userAgent = Util.getUserAgent(this, "HD MX Player");
  }
}
