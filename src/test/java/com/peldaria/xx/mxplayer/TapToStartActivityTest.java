/*
 * Exercises the launcher screen under Robolectric with ad classes whose loads fill at once and
 * report through the main looper. launch starts the activity, runs the looper so those callbacks
 * land and clears the recorded starts. Each test then clicks or calls into the activity and checks
 * ads, dialogs, toasts and started intents.
 */
package com.peldaria.xx.mxplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TapToStartActivityTest
{
  /**
   * A one-element array, so that recorder's anonymous listener can write it; JUnit makes a fresh
   * test instance, and so a fresh flag, for every test.
   */
  private final boolean[] facebookShown = new boolean[1];
  
  /**
   * The launcher that the manifest names, started as the home screen starts it.
   */
  static TapToStartActivity launch()
  {
    Context context = RuntimeEnvironment.getApplication();
    // getLaunchIntentForPackage resolves the MAIN/LAUNCHER entry, so the assert below checks what
    // the manifest declares.
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    assertEquals(TapToStartActivity.class.getName(), intent.getComponent().getClassName());
    TapToStartActivity activity = Robolectric.buildActivity(TapToStartActivity.class, intent).setup().get();
    // Delivers the onAdLoaded calls that the ad loads posted, before any check runs.
    shadowOf(Looper.getMainLooper()).idle();
    // Drops the starts made during launch, so that getNextStartedActivity later shows only what
    // the test caused.
    shadowOf(activity).clearNextStartedActivities();
    return activity;
  }
  
  @Test
  public void launchScreenLoadsAdsAndAsksForStorage() throws Exception
  {
    TapToStartActivity activity = launch();
    assertTrue(((DemoApplication)activity.getApplication()).userAgent.contains("HD MX Player"));
    assertTrue(activity.facebookInterstitial.isAdLoaded());
    assertTrue(((InterstitialAd)adMobInterstitial().get(activity)).a());
    // Request code 1 and these two permissions are what permissionAnswerToasts feeds back into
    // onRequestPermissionsResult.
    assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
    assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestedPermissions.length);
  }
  
  @Test
  public void startOnlineOpensLibraryAndShowsFacebookInterstitial()
  {
    TapToStartActivity activity = launch();
    // Swaps in recorder so facebookShown catches onInterstitialDisplayed, which show calls
    // synchronously.
    activity.facebookInterstitial.setAdListener(recorder());
    activity.findViewById(R.id.linstart).performClick();
    // The dialog is up at once; after 1.5 s of looper time, MainActivity has started,
    // facebookInterstitial has shown and the dialog is gone.
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    shadowOf(Looper.getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS);
    assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    assertTrue(facebookShown[0]);
    assertFalse(ShadowDialog.getLatestDialog().isShowing());
  }
  
  @Test
  public void startOfflineShowsToastAndOpensNothing()
  {
    TapToStartActivity activity = launch();
    ConnectivityManager connectivity = (ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo offline = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, 0, 0, false, NetworkInfo.State.DISCONNECTED);
    // With Wi-Fi reported disconnected and no mobile entry, neither network type looks connected.
    shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, offline);
    shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
    activity.findViewById(R.id.linstart).performClick();
    // Longer than the 1.5 s the online path takes, so a delayed start would have been caught.
    shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
    assertEquals("Please Connect Internet", ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(activity).getNextStartedActivity());
  }
  
  @Test
  public void interstitialFallsBackToAdMobAndLoadsAnother() throws Exception
  {
    TapToStartActivity activity = launch();
    final boolean[] adMobShown = new boolean[1];
    // Records each b() call, then runs the inherited b().
    InterstitialAd adMob = new InterstitialAd(activity)
    {
      @Override
      public void b()
      {
        adMobShown[0] = true;
        super.b();
      }
    };
    adMob.loadAd(new AdRequest.Builder().build());
    // Loaded first, then put in place of the activity's own instance by reflection.
    adMobInterstitial().set(activity, adMob);
    activity.facebookInterstitial.setAdListener(recorder());
    // show clears facebookInterstitial's loaded flag, so showInterstitial finds it unloaded;
    // facebookShown is reset after, so the assert sees only the effect of showInterstitial.
    activity.facebookInterstitial.show();
    facebookShown[0] = false;
    activity.showInterstitial();
    // The test expects showInterstitial to fall back to adMob, and adMob.a() to be true again
    // afterwards.
    assertFalse(facebookShown[0]);
    assertTrue(adMobShown[0]);
    assertTrue(adMob.a());
  }
  
  @Test
  public void permissionAnswerToasts()
  {
    TapToStartActivity activity = launch();
    String[] permissions = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
    // 0 is PERMISSION_GRANTED for both; in the second call, the single -1, PERMISSION_DENIED, is
    // enough for the denied toast.
    activity.onRequestPermissionsResult(1, permissions, new int[] { 0, 0 });
    assertEquals("Permission Granted, Now you can access Write External Storage.", ShadowToast.getTextOfLatestToast());
    activity.onRequestPermissionsResult(1, permissions, new int[] { 0, -1 });
    assertEquals("Permission Denied, You cannot access Write External Storage.", ShadowToast.getTextOfLatestToast());
  }
  
  @Test
  public void backShowsExitDialogWithNativeAdAndRate()
  {
    TapToStartActivity activity = launch();
    activity.onBackPressed();
    assertTrue(activity.exitDialog.isShowing());
    assertEquals(1, ((ViewGroup)activity.exitDialog.findViewById(R.id.native_main_container_ed)).getChildCount());
    assertNotNull(activity.exitDialog.findViewById(R.id.add_ll_ed).getBackground());
    activity.exitDialog.findViewById(R.id.rate_ed).performClick();
    Intent rate = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, rate.getAction());
    assertTrue(rate.getDataString().contains("details?id="));
  }
  
  private static Field adMobInterstitial() throws Exception
  {
    // Private in TapToStartActivity, so tests read and replace it through this accessible Field.
    Field field = TapToStartActivity.class.getDeclaredField("adMobInterstitial");
    field.setAccessible(true);
    return field;
  }
  
  private InterstitialAdListener recorder()
  {
    // Only onInterstitialDisplayed does anything, setting facebookShown; the other callbacks are
    // empty.
    return new InterstitialAdListener()
    {
      @Override
      public void onAdClicked(Ad ad) {}
      
      @Override
      public void onAdLoaded(Ad ad) {}
      
      @Override
      public void onError(Ad ad, AdError error) {}
      
      @Override
      public void onInterstitialDismissed(Ad ad) {}
      
      @Override
      public void onInterstitialDisplayed(Ad ad)
      {
        facebookShown[0] = true;
      }
      
      @Override
      public void onLoggingImpression(Ad ad) {}
    };
  }
}
