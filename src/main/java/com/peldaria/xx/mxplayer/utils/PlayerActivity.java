/*
 * Builds an ExoPlayer from the application's data source factory and renders it onto a SurfaceView
 * that fills the activity. It loads either a list of Video paths or one URI, depending on the
 * intent action, and starts playback once prepared. The lists are static fields of ListActivity
 * and MainActivity, so they must be filled before this starts; onDestroy releases the player.
 */
package com.peldaria.xx.mxplayer.utils;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.SurfaceView;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.peldaria.xx.mxplayer.DemoApplication;
import com.peldaria.xx.mxplayer.ListActivity;
import com.peldaria.xx.mxplayer.MainActivity;
import com.peldaria.xx.mxplayer.a.Video;

import java.io.File;
import java.util.ArrayList;

/**
 * Plays "video_folder" (ListActivity.folderVideos) or "video_list" (MainActivity.videos) from the
 * extra "position" on, or "video_single", the extra "url" (a path, or a file: or content: uri).
 */
public class PlayerActivity
  extends AppCompatActivity
{
  SimpleExoPlayer player;
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    SurfaceView surfaceView = new SurfaceView(this);
    setContentView(surfaceView);
    DemoApplication application = (DemoApplication)getApplication();
    player = new SimpleExoPlayer.Builder(this).setMediaSourceFactory(new DefaultMediaSourceFactory(application.createDataSourceFactory(null))).build();
    player.setVideoSurfaceView(surfaceView);
    String action = getIntent().getAction();
    // Any other action, "video_single" included, takes the single-URI branch.
    ArrayList<Video> videos = "video_folder".equals(action) ? ListActivity.folderVideos : "video_list".equals(action) ? MainActivity.videos : null;
    if (videos != null)
    {
      ArrayList<MediaItem> items = new ArrayList<MediaItem>();
      for (Video video : videos) {
        items.add(MediaItem.fromUri(Uri.fromFile(new File(video.getPath()))));
      }
      // The position picks the first item and 0L plays it from its start, e.g. position 1 of
      // [missing, video] starts on video.
      player.setMediaItems(items, getIntent().getIntExtra("position", 0), 0L);
    }
    else
    {
      player.setMediaItem(MediaItem.fromUri(getIntent().getStringExtra("url")));
    }
    player.setPlayWhenReady(true);
    player.prepare();
  }
  
  @Override
  protected void onDestroy()
  {
    super.onDestroy();
    player.release();
  }
}
