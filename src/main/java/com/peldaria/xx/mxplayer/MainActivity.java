/*
 * Main screen that loads all videos in the background, groups them into folders by folder path and
 * lists the folders, opening ListActivity for a tapped folder. After loading, it checks whether it
 * was launched by a VIEW intent. If so, it resolves the intent data to a path, looks for a loaded
 * video whose encoded path matches, and starts PlayerActivity either at that video's position in
 * the full list or with the raw path. The static videos and folders lists are shared with
 * ListActivity, which reads folders by the position sent from here.
 */
package com.peldaria.xx.mxplayer;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.peldaria.xx.mxplayer.a.Video;
import com.peldaria.xx.mxplayer.a.VideoFolder;
import com.peldaria.xx.mxplayer.a.VideoFolderAdapter;
import com.peldaria.xx.mxplayer.a.VideoFolderLoader;
import com.peldaria.xx.mxplayer.utils.PlayerActivity;
import com.peldaria.xx.mxplayer.utils.SpacingItemDecoration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;

public class MainActivity
  extends AppCompatActivity
  implements VideoFolderAdapter.OnFolderClickListener
{
  public static ArrayList<Video> videos;
  public static ArrayList<VideoFolder> folders;
  private static String[] storagePermissions = { "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE" };
  Toolbar toolbar;
  RecyclerView recyclerView;
  private VideoFolderAdapter folderAdapter;
  private InterstitialAd interstitialAd;
  private CharSequence initialTitle;
  private CharSequence title;
  
  private void showVideos(ArrayList<Video> loadedVideos)
  {
    videos = loadedVideos;
    folders = new ArrayList<VideoFolder>();
    // Group the videos by their folder
    for (Video video : videos)
    {
      VideoFolder key = new VideoFolder();
      key.setPath(video.getFolderPath());
      // The key carries only a path, and contains and indexOf match it through VideoFolder.equals,
      // so videos with the same folder path are merged. For example, videos in /a, /b and /a give
      // two folders, the first holding two videos in scan order.
      if (folders.contains(key))
      {
        VideoFolder folder = folders.get(folders.indexOf(key));
        if (folder.videos == null) {
          folder.videos = new ArrayList<Video>();
        }
        folder.videos.add(video);
      }
      else
      {
        VideoFolder folder = new VideoFolder();
        folder.setName(video.getFolderName());
        folder.setPath(video.getFolderPath());
        folder.videos = new ArrayList<Video>();
        folder.videos.add(video);
        folders.add(folder);
      }
    }
    folderAdapter = new VideoFolderAdapter(this, folders);
    // A span count of 1, with every item spanning 1, gives a single-column list.
    GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.addItemDecoration(new SpacingItemDecoration(5));
    recyclerView.setAdapter(folderAdapter);
    folderAdapter.setOnFolderClickListener(this);
    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup()
    {
      @Override
      public int getSpanSize(int position)
      {
        return 1;
      }
    });
    // The VIEW intent is handled only after loading, because matching needs the videos list.
    handleViewIntent();
  }
  
  private void handleViewIntent()
  {
    String action = getIntent().getAction();
    Video matchedVideo = null;
    String path;
    if ((action != null) && (getIntent().getAction().equals("android.intent.action.VIEW")))
    {
      if ((getIntent().getData() != null) && (getIntent().getData().getScheme() != null) && (getIntent().getData().getScheme().equals("content")))
      {
        // For media-store and MMS content URIs the _data column holds a file path. Any query
        // failure falls back to null, and then no player is started.
        if ((getIntent().getData().getHost().equals("media")) || (getIntent().getData().getHost().equals("mms")))
        {
          path = null;
          try
          {
            Cursor cursor = getContentResolver().query(getIntent().getData(), new String[] { "_data" }, null, null, null);
            if (cursor != null)
            {
              int columnIndex = cursor.getColumnIndexOrThrow("_data");
              path = cursor.moveToFirst() ? cursor.getString(columnIndex) : null;
              try
              {
                cursor.close();
              }
              catch (Exception closeException) {}
            }
          }
          catch (Exception e)
          {
            path = null;
          }
        }
        else if ((getIntent().getData().getHost().equals("com.fsck.k9.attachmentprovider")) || (getIntent().getData().getHost().equals("gmail-ls")))
        {
          // Mail attachments are copied to the Download folder first
          path = null;
          try
          {
            Cursor cursor = getContentResolver().query(getIntent().getData(), new String[] { "_display_name" }, null, null, null);
            if (cursor != null)
            {
              cursor.moveToFirst();
              String displayName = cursor.getString(cursor.getColumnIndex("_display_name"));
              cursor.close();
              if (displayName != null) {
                // Keeping only the last name segment keeps the copy inside the Download folder
                // even when the provider reports a name that contains directories.
                displayName = new File(displayName).getName();
              }
              // Both streams are closed whether or not the copy succeeds.
              try (InputStream input = getContentResolver().openInputStream(getIntent().getData());
                OutputStream output = new FileOutputStream(Environment.getExternalStorageDirectory().getPath() + "/Download/" + displayName))
              {
                byte[] buffer = new byte[1024];
                for (;;)
                {
                  int read = input.read(buffer);
                  if (read < 0) {
                    break;
                  }
                  output.write(buffer, 0, read);
                }
              }
              // The result names the copied file rather than the content URI, so it can be matched
              // against the scanned videos or played directly.
              path = Environment.getExternalStorageDirectory().getPath() + "/Download/" + displayName;
            }
          }
          catch (Exception e)
          {
            path = null;
          }
        }
        else
        {
          path = getIntent().getData().getPath();
        }
      }
      else if (getIntent().getDataString() != null)
      {
        // Non-content data is taken as its full string. Strings without a slash are URL-decoded as
        // UTF-8, and a decode failure keeps the raw string.
        path = getIntent().getDataString();
        if (!path.contains("/")) {
          try
          {
            path = URLDecoder.decode(path, "UTF-8");
          }
          catch (UnsupportedEncodingException e) {}
        }
      }
      else
      {
        path = null;
      }
    }
    else
    {
      path = null;
    }
    if (path != null)
    {
      for (Video video : videos) {
        if (Uri.encode(video.getPath(), "@#&=*+-_.,:!?()/~'%").replace("{", "%7b").replace("}", "%7d").equalsIgnoreCase(path.replace("file:///storage", "/storage").replace("file://storage", "/storage").replace("file:/storage", "/storage")))
        {
          matchedVideo = video;
          break;
        }
      }
      if (matchedVideo != null)
      {
        // A match plays from the video's index in the full videos list under action video_list;
        // with no match, the raw path is sent as url under video_single.
        int position = videos.indexOf(matchedVideo);
        Intent intent = new Intent(this, PlayerActivity.class);
        intent.setAction("video_list");
        intent.putExtra("position", position);
        startActivity(intent);
        return;
      }
      Intent intent = new Intent(this, PlayerActivity.class);
      intent.setAction("video_single");
      intent.putExtra("url", path);
      startActivity(intent);
      return;
    }
  }
  
  private void showInterstitialAd()
  {
    // Called from the a callback of the listener set in loadInterstitialAd.
    if (interstitialAd.a()) {
      interstitialAd.b();
    }
  }
  
  void setupToolbar()
  {
    toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayShowHomeEnabled(true);
  }
  
  @Override
  public void onFolderClick(View view, VideoFolder folder, int position)
  {
    Intent intent = new Intent(this, ListActivity.class);
    intent.putExtra("position", position);
    // A new interstitial is created and requested on every folder tap, replacing the previous one;
    // ListActivity is started without waiting for it.
    loadInterstitialAd();
    startActivity(intent);
  }
  
  public void loadInterstitialAd()
  {
    interstitialAd = new InterstitialAd(this);
    interstitialAd.setAdUnitId(getString(R.string.interstitial));
    AdRequest adRequest = new AdRequest.Builder().build();
    interstitialAd.loadAd(adRequest);
    interstitialAd.setAdListener(new AdListener()
    {
      @Override
      public void a()
      {
        showInterstitialAd();
      }
    });
  }
  
  @Override
  public void onBackPressed()
  {
    super.onBackPressed();
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main1);
    AdView adView = new AdView(this);
    adView.setAdSize(AdSize.g);
    adView.setAdUnitId(getString(R.string.banner));
    ((RelativeLayout)findViewById(R.id.adView)).addView(adView);
    adView.loadAd(new AdRequest.Builder().build());
    // title and initialTitle both start as the activity title, and only title changes through
    // setTitle.
    title = getTitle();
    initialTitle = title;
    // The task starts before recyclerView is looked up. That works because showVideos runs in
    // onPostExecute on the main thread, which cannot happen until onCreate returns.
    new LoadVideosTask().execute(new Void[0]);
    recyclerView = findViewById(R.id.rvList);
    setupToolbar();
    getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    getSupportActionBar().setHomeButtonEnabled(true);
  }
  
  @Override
  public void setTitle(CharSequence newTitle)
  {
    title = newTitle;
    getSupportActionBar().setTitle(title);
  }
  
  /**
   * Raw AsyncTask that bridges to typed helpers: doInBackground runs loadVideos off the main
   * thread, and onPostExecute passes the list to showVideos on the main thread.
   */
  private class LoadVideosTask
    extends AsyncTask
  {
    protected ArrayList<Video> loadVideos(Void... params)
    {
      return VideoFolderLoader.loadVideos(MainActivity.this);
    }
    
    protected void deliverVideos(ArrayList<Video> loadedVideos)
    {
      MainActivity.this.showVideos(loadedVideos);
      super.onPostExecute(loadedVideos);
    }
    
    @Override
    protected Object doInBackground(Object[] params)
    {
      return loadVideos((Void[])params);
    }
    
    @Override
    protected void onPostExecute(Object result)
    {
      deliverVideos((ArrayList)result);
    }
    
    @Override
    protected void onPreExecute()
    {
      super.onPreExecute();
    }
  }
}
