/*
 * Holds one video's path and derives the rest through java.io.File on each call: /a/Movies/x.mp4
 * gives name x.mp4, folder path /a/Movies and folder name Movies.
 */
package com.peldaria.xx.mxplayer.a;

import java.io.File;

/**
 * A video file on the device, known by its path.
 */
public class Video
{
  private final String path;
  
  public Video(String path)
  {
    this.path = path;
  }
  
  public String getPath()
  {
    return path;
  }
  
  /**
   * The file's name, which its list item shows.
   */
  public String getName()
  {
    return new File(path).getName();
  }
  
  public String getFolderPath()
  {
    return new File(path).getParent();
  }
  
  public String getFolderName()
  {
    return new File(getFolderPath()).getName();
  }
}
