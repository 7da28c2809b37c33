/*
 * Plays a real 2-second MP4 from the test resources through PlayerActivity under Robolectric. Each
 * of the three actions is fed its list through the static fields of ListActivity and MainActivity,
 * and the test checks which item the player settled on.
 */
package com.peldaria.xx.mxplayer.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.google.android.exoplayer2.Player;
import com.peldaria.xx.mxplayer.ListActivity;
import com.peldaria.xx.mxplayer.MainActivity;
import com.peldaria.xx.mxplayer.a.Video;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest
{
  /**
   * Starts the player and steps the main looper until the 2 s test video is ready.
   */
  private static PlayerActivity play(Intent intent) throws InterruptedException
  {
    PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
    // Each round sleeps 2 ms so ExoPlayer's playback thread can work, then idles the main looper
    // 10 ms so its state changes arrive; 1000 rounds bound the wait.
    for (int i = 0; (activity.player.getPlaybackState() != Player.STATE_READY) && (i < 1000); i++)
    {
      Thread.sleep(2);
      shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
    }
    assertEquals(Player.STATE_READY, activity.player.getPlaybackState());
    assertEquals(2000, activity.player.getDuration(), 100);
    return activity;
  }
  
  @Test
  public void playsChosenVideoOfEachAction() throws Exception
  {
    File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "video.mp4");
    try (InputStream input = getClass().getResourceAsStream("/video.mp4"))
    {
      // Files.copy throws if the target already exists, because no REPLACE_EXISTING option is
      // given.
      Files.copy(input, file.toPath());
    }
    Video missing = new Video("/storage/emulated/0/Movies/missing.mp4");
    Video video = new Video(file.getPath());
    // The missing path precedes the real file in both lists, so only a player that honours the
    // position reaches STATE_READY; starting from index 0, it would open the missing file.
    ListActivity.folderVideos = new ArrayList<Video>(Arrays.asList(missing, video));
    MainActivity.videos = new ArrayList<Video>(Arrays.asList(missing, missing, video));
    PlayerActivity folder = play(new Intent("video_folder").putExtra("position", 1));
    assertEquals(1, folder.player.getCurrentWindowIndex());
    PlayerActivity list = play(new Intent("video_list").putExtra("position", 2));
    assertEquals(2, list.player.getCurrentWindowIndex());
    PlayerActivity single = play(new Intent("video_single").putExtra("url", Uri.fromFile(file).toString()));
    assertEquals(1, single.player.getMediaItemCount());
  }
}
