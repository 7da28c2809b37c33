/*
 * Shows the videos of one folder chosen on the main screen in a two-column staggered grid with a
 * banner ad, and opens the player when a video is tapped. The folder index arrives in the
 * launching intent and indexes MainActivity.folders. The folder's list is stored in the static
 * folderVideos, and the player is started with action video_folder and the tapped position within
 * that list.
 */
package com.peldaria.xx.mxplayer;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.peldaria.xx.mxplayer.a.Video;
import com.peldaria.xx.mxplayer.a.VideoAdapter;
import com.peldaria.xx.mxplayer.utils.BaseActivity;
import com.peldaria.xx.mxplayer.utils.PlayerActivity;
import com.peldaria.xx.mxplayer.utils.SpacingItemDecoration;

import java.util.ArrayList;

public class ListActivity
  extends BaseActivity
  implements VideoAdapter.OnVideoClickListener
{
  /**
   * Set from the chosen folder in onCreate and left as it was when no valid position arrives;
   * positions passed to the player refer to this list.
   */
  public static ArrayList<Video> folderVideos;
  RecyclerView recyclerView;
  Toolbar toolbar;
  private VideoAdapter videoAdapter;
  
  @Override
  protected int getLayoutId()
  {
    return R.layout.activity_list;
  }
  
  @Override
  public void onItemClick(View view, Video video, int position)
  {
    Intent intent = new Intent(this, PlayerActivity.class);
    intent.setAction("video_folder");
    intent.putExtra("position", position);
    startActivity(intent);
  }
  
  @Override
  public void onBackPressed()
  {
    super.onBackPressed();
    setResult(RESULT_OK);
    finish();
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    recyclerView = findViewById(R.id.rvList);
    toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    if (getSupportActionBar() != null)
    {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setTitle("");
    }
    toolbar.setNavigationOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        onBackPressed();
      }
    });
    // A default of -1 marks a missing extra. In that case, or when the folder list has not been
    // built yet, the grid stays empty, but the toolbar and banner are still set up.
    int position = getIntent().getIntExtra("position", -1);
    if ((position >= 0) && (MainActivity.folders != null))
    {
      folderVideos = MainActivity.folders.get(position).videos;
      videoAdapter = new VideoAdapter(this, folderVideos);
      // Two columns.
      recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
      recyclerView.addItemDecoration(new SpacingItemDecoration(0));
      recyclerView.setAdapter(videoAdapter);
      videoAdapter.setOnVideoClickListener(this);
      toolbar.setTitle(MainActivity.folders.get(position).getName());
    }
    AdView adView = new AdView(this);
    adView.setAdSize(AdSize.g);
    adView.setAdUnitId(getString(R.string.banner));
    ((RelativeLayout)findViewById(R.id.adView)).addView(adView);
    adView.loadAd(new AdRequest.Builder().build());
  }
}
