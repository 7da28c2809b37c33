/*
 * Runs MainActivity and ListActivity under Robolectric against MediaProvider, which is registered
 * under the "media" authority so every MediaStore query reads ROWS. library starts MainActivity
 * and waits for its static folders field. clickFirst clicks a list's first row and returns the
 * intent that click starts, and openFolder chains the two to reach a folder's ListActivity.
 */
package com.peldaria.xx.mxplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.peldaria.xx.mxplayer.utils.PlayerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest
{
  /**
   * Rows 0 and 2 share Movies and row 1 is in DCIM, so first-seen order is Movies then DCIM; the
   * space in row 2 serves the encoded-path test.
   */
  static final String[] ROWS = { "/storage/emulated/0/Movies/a.mp4", "/storage/emulated/0/DCIM/b.mp4", "/storage/emulated/0/Movies/c d.mp4" };
  
  /**
   * The device's media store, which Robolectric lacks: the rows above, or the one that a uri's
   * numeric last segment picks.
   */
  public static class MediaProvider
    extends ContentProvider
  {
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
    {
      MatrixCursor cursor = new MatrixCursor(new String[] { "_data" });
      String id = uri.getLastPathSegment();
      for (int i = 0; i < ROWS.length; i++) {
        // A last segment that is not all digits, like the "media" that ends the external video
        // uri, returns every row; .../media/1 returns only ROWS[1], and a number past the end
        // returns none.
        if ((!TextUtils.isDigitsOnly(id)) || (Integer.parseInt(id) == i)) {
          cursor.addRow(new Object[] { ROWS[i] });
        }
      }
      return cursor;
    }
    
    @Override
    public boolean onCreate()
    {
      return true;
    }
    
    @Override
    public String getType(Uri uri)
    {
      return null;
    }
    
    @Override
    public Uri insert(Uri uri, ContentValues values)
    {
      return null;
    }
    
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs)
    {
      return 0;
    }
    
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
    {
      return 0;
    }
  }
  
  @Before
  public void setUp()
  {
    Robolectric.setupContentProvider(MediaProvider.class, "media");
  }
  
  /**
   * Starts MainActivity and waits until its background load has been shown.
   */
  static MainActivity library(Intent intent) throws InterruptedException
  {
    // Reset first so the loop waits for this activity's load, not for a value an earlier test
    // left.
    MainActivity.folders = null;
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    // Each round sleeps so the background load can run, then idles the main looper so whatever it
    // posted back is delivered; 500 rounds cap the wait near 5 s.
    for (int i = 0; (MainActivity.folders == null) && (i < 500); i++)
    {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idleFor(20, TimeUnit.MILLISECONDS);
    }
    return activity;
  }
  
  static Intent clickFirst(Activity activity)
  {
    RecyclerView list = activity.findViewById(R.id.rvList);
    // A RecyclerView has no children until it is measured and laid out, so getChildAt(0) would be
    // null without these calls.
    list.measure(0, 0);
    list.layout(0, 0, 480, 800);
    list.getChildAt(0).performClick();
    // Null if the click started nothing.
    return shadowOf(activity).getNextStartedActivity();
  }
  
  private static ListActivity openFolder() throws InterruptedException
  {
    return Robolectric.buildActivity(ListActivity.class, clickFirst(library(null))).setup().get();
  }
  
  @Test
  public void libraryGroupsVideosByFolderInFirstSeenOrder() throws InterruptedException
  {
    MainActivity activity = library(null);
    // Movies comes first because ROWS[0] does, and its second video is ROWS[2], so videos keep
    // store order within a folder.
    assertEquals(3, MainActivity.videos.size());
    assertEquals(2, MainActivity.folders.size());
    assertEquals("Movies", MainActivity.folders.get(0).getName());
    assertEquals(ROWS[2], MainActivity.folders.get(0).videos.get(1).getPath());
    assertEquals("DCIM", MainActivity.folders.get(1).getName());
    assertEquals(2, ((RecyclerView)activity.findViewById(R.id.rvList)).getAdapter().getItemCount());
    assertTrue(((ViewGroup)activity.findViewById(R.id.adView)).getChildAt(0) instanceof AdView);
  }
  
  @Test
  public void folderClickOpensListAndShowsInterstitial() throws Exception
  {
    MainActivity activity = library(null);
    Intent intent = clickFirst(activity);
    assertEquals(ListActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals(0, intent.getIntExtra("position", -1));
    Field field = MainActivity.class.getDeclaredField("interstitialAd");
    field.setAccessible(true);
    InterstitialAd interstitial = (InterstitialAd)field.get(activity);
    // The test expects a() to be true right after the click and false once queued main-thread work
    // has run.
    assertTrue(interstitial.a());
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(interstitial.a());
  }
  
  @Test
  public void folderListsItsVideosAndBackReturnsOk() throws InterruptedException
  {
    ListActivity activity = openFolder();
    Toolbar toolbar = activity.findViewById(R.id.toolbar);
    // The clicked folder's name titles the toolbar, and its two videos are a.mp4 and "c d.mp4".
    assertEquals("Movies", toolbar.getTitle());
    assertEquals(2, ((RecyclerView)activity.findViewById(R.id.rvList)).getAdapter().getItemCount());
    assertTrue(((ViewGroup)activity.findViewById(R.id.adView)).getChildAt(0) instanceof AdView);
    // The up button that the action bar shows goes back.
    for (int i = 0; i < toolbar.getChildCount(); i++) {
      // The navigation button is reached as the toolbar's ImageButton child rather than by a view
      // id.
      if (toolbar.getChildAt(i) instanceof ImageButton) {
        toolbar.getChildAt(i).performClick();
      }
    }
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    assertTrue(activity.isFinishing());
  }
  
  @Test
  public void videoClickOpensPlayerWithFolderPosition() throws InterruptedException
  {
    Intent intent = clickFirst(openFolder());
    assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals("video_folder", intent.getAction());
    assertEquals(0, intent.getIntExtra("position", -1));
  }
  
  @Test
  public void mediaStoreViewIntentPlaysLibraryVideo() throws InterruptedException
  {
    // The provider answers .../media/1 with ROWS[1], which is index 1 of MainActivity.videos,
    // hence "video_list" at position 1.
    Intent intent = shadowOf(library(new Intent(Intent.ACTION_VIEW, Uri.parse("content://media/external/video/media/1")))).getNextStartedActivity();
    assertEquals(PlayerActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals("video_list", intent.getAction());
    assertEquals(1, intent.getIntExtra("position", -1));
  }
  
  @Test
  public void viewIntentMatchesLibraryOrPlaysSingle() throws InterruptedException
  {
    // Slashes here are encoded once and the space twice, %2520 to %20 to a space, so matching
    // ROWS[2] at position 2 needs both layers undone.
    Intent matched = shadowOf(library(new Intent(Intent.ACTION_VIEW, Uri.parse("%2Fstorage%2Femulated%2F0%2FMovies%2Fc%2520d.mp4")))).getNextStartedActivity();
    assertEquals("video_list", matched.getAction());
    assertEquals(2, matched.getIntExtra("position", -1));
    // A file: uri outside the library matches no row, so the expected intent is "video_single",
    // carrying the uri string unchanged.
    String other = "file:///storage/emulated/0/Other/x.mp4";
    Intent single = shadowOf(library(new Intent(Intent.ACTION_VIEW, Uri.parse(other)))).getNextStartedActivity();
    assertEquals("video_single", single.getAction());
    assertEquals(other, single.getStringExtra("url"));
  }
}
