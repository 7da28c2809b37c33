/*
 * Turns MediaStore's external video table into Video objects by asking only for the "_data"
 * column, each row's file path, with no selection or sort order.
 */
package com.peldaria.xx.mxplayer.a;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;

public class VideoFolderLoader
{
  /**
   * The device's videos from the media store, in the store's order. It queries the content
   * resolver, so it runs off the main thread.
   */
  public static ArrayList<Video> loadVideos(Context context)
  {
    ArrayList<Video> videos = new ArrayList<Video>();
    Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[] { "_data" }, null, null, null);
    // A null cursor, which query may return, gives an empty list.
    if (cursor != null)
    {
      while (cursor.moveToNext()) {
        videos.add(new Video(cursor.getString(0)));
      }
      cursor.close();
    }
    return videos;
  }
}
