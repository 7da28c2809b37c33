/*
 * Lists VideoFolder entries in a RecyclerView with two-line simple_list_item_2 rows, name above
 * and video count below, and passes a clicked row's view, folder and position to the listener.
 * Like VideoAdapter, it keeps the caller's list, not a copy.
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
 * The library's folders, a row each with the folder's name and its number of videos.
 */
public class VideoFolderAdapter
  extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
  private final Context context;
  private final ArrayList<VideoFolder> folders;
  private OnFolderClickListener listener;
  
  public VideoFolderAdapter(Context context, ArrayList<VideoFolder> folders)
  {
    this.context = context;
    this.folders = folders;
  }
  
  public void setOnFolderClickListener(OnFolderClickListener listener)
  {
    this.listener = listener;
  }
  
  @Override
  public int getItemCount()
  {
    return folders.size();
  }
  
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false)) {};
  }
  
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
  {
    // The two-line layout's root is not a TextView, so each line is found by its platform id.
    // Every folder's videos must be set before binding, and the count shows as is, e.g. 2 gives "2
    // videos".
    final VideoFolder folder = folders.get(position);
    ((TextView)holder.itemView.findViewById(android.R.id.text1)).setText(folder.getName());
    ((TextView)holder.itemView.findViewById(android.R.id.text2)).setText(folder.videos.size() + " videos");
    holder.itemView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        // Read at click time; with no listener set, clicks do nothing.
        if (listener != null) {
          listener.onFolderClick(view, folder, position);
        }
      }
    });
  }
  
  public interface OnFolderClickListener
  {
    void onFolderClick(View view, VideoFolder folder, int position);
  }
}
