/*
 * Shows a list of Video objects in a RecyclerView, one platform simple_list_item_1 row per video
 * with its file name, and hands a clicked row's view, video and position to the listener. The
 * adapter keeps the caller's list itself, so after changing that list the caller must call a
 * notify method.
 */
package com.peldaria.xx.mxplayer.a;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A folder's videos, an item each with the video's file name.
 */
public class VideoAdapter
  extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
  private final Context context;
  private final ArrayList<Video> videos;
  private OnVideoClickListener listener;
  
  public VideoAdapter(Context context, ArrayList<Video> videos)
  {
    this.context = context;
    this.videos = videos;
  }
  
  public void setOnVideoClickListener(OnVideoClickListener listener)
  {
    this.listener = listener;
  }
  
  @Override
  public int getItemCount()
  {
    return videos.size();
  }
  
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    // ViewHolder is abstract, hence the empty subclass; the row layout's root is the TextView that
    // onBindViewHolder casts.
    return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false)) {};
  }
  
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
  {
    final Video video = videos.get(position);
    ((TextView)holder.itemView).setText(video.getName());
    holder.itemView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        // Read at click time; with no listener set, clicks do nothing.
        if (listener != null) {
          listener.onItemClick(view, video, position);
        }
      }
    });
  }
  
  public interface OnVideoClickListener
  {
    void onItemClick(View view, Video video, int position);
  }
}
