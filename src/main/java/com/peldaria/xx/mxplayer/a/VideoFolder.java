/*
 * Carries a folder's name, its path and a public videos list that nothing here creates, so callers
 * assign it before use. Name plays no part in equality, and two folders with null paths are equal
 * and hash to 0.
 */
package com.peldaria.xx.mxplayer.a;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * A folder of videos. Two folders are equal when their paths are, so a key holding only the path
 * finds the folder in a list.
 */
public class VideoFolder
{
  public ArrayList<Video> videos;
  private String name;
  private String path;
  
  public String getName()
  {
    return name;
  }
  
  public void setName(String name)
  {
    this.name = name;
  }
  
  public void setPath(String path)
  {
    this.path = path;
  }
  
  @Override
  public boolean equals(Object other)
  {
    return (other instanceof VideoFolder) && (TextUtils.equals(path, ((VideoFolder)other).path));
  }
  
  @Override
  public int hashCode()
  {
    return path == null ? 0 : path.hashCode();
  }
}
