/*
 * Launch screen that prepares two interstitials (Audience Network and Google Mobile Ads), an exit
 * dialog with a native ad, and a storage-permission request, then waits for the start button. When
 * a network is available, the start button shows a progress HUD for 1.5 seconds, then opens
 * MainActivity and shows whichever interstitial is ready, preferring the Audience Network one;
 * without a network it shows a toast instead. Back presses open the exit dialog rather than
 * closing the screen, and the dialog's yes button sends the user home and ends the process.
 */
package com.peldaria.xx.mxplayer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.kaopiz.kprogresshud.KProgressHUD;

public class TapToStartActivity
  extends AppCompatActivity
{
  public InterstitialAd facebookInterstitial;
  public Dialog exitDialog;
  public KProgressHUD progressHud;
  LinearLayout adContainer;
  private Context appContext;
  private Activity activity;
  private NativeAd nativeAd;
  private com.google.android.gms.ads.InterstitialAd adMobInterstitial;
  Button startButton;
  Button rateButton;
  
  private void setupFacebookInterstitial(Context context)
  {
    facebookInterstitial = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial));
    facebookInterstitial.setAdListener(new InterstitialAdListener()
    {
      @Override
      public void onAdClicked(Ad ad) {}
      
      @Override
      public void onAdLoaded(Ad ad) {}
      
      @Override
      public void onError(Ad ad, AdError error) {}
      
      @Override
      public void onInterstitialDismissed(Ad ad)
      {
        // After a dismissal the Audience Network ad is reloaded, so a later showInterstitial can
        // find a loaded ad again.
        if ((facebookInterstitial != null) && (!facebookInterstitial.isAdLoaded())) {
          facebookInterstitial.loadAd();
        }
      }
      
      @Override
      public void onInterstitialDisplayed(Ad ad) {}
      
      @Override
      public void onLoggingImpression(Ad ad) {}
    });
    facebookInterstitial.loadAd();
  }
  
  private void setupAdMobInterstitial(Context context)
  {
    // Only creates and configures the ad; loading is left to loadAdMobInterstitial.
    adMobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
    adMobInterstitial.setAdUnitId(getString(R.string.interstitial));
    adMobInterstitial.setAdListener(new AdListener()
    {
      @Override
      public void a() {}
      
      @Override
      public void a(int errorCode) {}
      
      @Override
      public void b() {}
      
      @Override
      public void c() {}
      
      @Override
      public void d() {}
      
      @Override
      public void e() {}
    });
  }
  
  private void setupStartButton()
  {
    startButton = findViewById(R.id.linstart);
    startButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        if (NetworkUtils.isNetworkAvailable(getApplicationContext()))
        {
          progressHud.a();
          progressHud.b("Ads Show").a();
          // onTick does nothing, so the timer only delays the next step by 1.5 seconds.
          new CountDownTimer(1500L, 1000L)
          {
            @Override
            public void onFinish()
            {
              startActivity(new Intent(getApplicationContext(), MainActivity.class));
              showInterstitial();
              progressHud.c();
            }
            
            @Override
            public void onTick(long millisUntilFinished) {}
          }.start();
        }
        else
        {
          Toast.makeText(getApplicationContext(), "Please Connect Internet", Toast.LENGTH_LONG).show();
        }
      }
    });
  }
  
  /**
   * True if either permission is granted.
   */
  private boolean hasStoragePermission()
  {
    return (ContextCompat.checkSelfPermission(appContext, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) || (ContextCompat.checkSelfPermission(appContext, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED);
  }
  
  private void requestStoragePermission()
  {
    // Request code 1 is the one onRequestPermissionsResult checks. WRITE is listed first, so
    // grantResults[0] is the write result and grantResults[1] the read result.
    ActivityCompat.requestPermissions(activity, new String[] { "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE" }, 1);
  }
  
  private void loadAdMobInterstitial()
  {
    if ((adMobInterstitial != null) && (!adMobInterstitial.a())) {
      adMobInterstitial.loadAd(new AdRequest.Builder().build());
    }
  }
  
  protected void setupExitDialog()
  {
    exitDialog = new Dialog(this);
    exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    exitDialog.setContentView(R.layout.exitapp_dialog);
    // Touches outside the dialog don't close it, but the back key does, since it stays cancelable.
    exitDialog.setCanceledOnTouchOutside(false);
    exitDialog.setCancelable(true);
    rateButton = exitDialog.findViewById(R.id.rate_ed);
    adContainer = exitDialog.findViewById(R.id.add_ll_ed);
    rateButton.setOnClickListener(new RateAppClickListener());
    // The native ad starts loading as soon as the dialog is built, so it can already be in place
    // when the dialog is first shown; NativeAdLoadListener adds it to the dialog.
    nativeAd = new NativeAd(this, getString(R.string.fb_native));
    nativeAd.setAdListener(new NativeAdLoadListener());
    nativeAd.loadAd();
    Button yesButton = exitDialog.findViewById(R.id.yes_ed);
    yesButton.setOnClickListener(new View.OnClickListener()
    {
      MainActivity mainActivity;
      
      @Override
      public void onClick(View view)
      {
        exitDialog.dismiss();
        // The home intent, with new-task and clear flags, moves the user to the launcher before
        // System.exit ends the process.
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        System.exit(0);
        mainActivity.finish();
      }
    });
  }
  
  public void showInterstitial()
  {
    // The Audience Network ad takes priority. Only when it is not loaded does the Google Mobile
    // Ads interstitial get a turn, and a new load of that ad is then requested for a later call.
    if ((facebookInterstitial != null) && (facebookInterstitial.isAdLoaded()))
    {
      facebookInterstitial.show();
      return;
    }
    showAdMobInterstitial();
    loadAdMobInterstitial();
  }
  
  public void showAdMobInterstitial()
  {
    if ((adMobInterstitial != null) && (adMobInterstitial.a())) {
      adMobInterstitial.b();
    }
  }
  
  @Override
  public void onBackPressed()
  {
    // Back does not finish this activity directly; it only shows the exit dialog built in
    // onCreate.
    exitDialog.show();
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.taptostartactivity);
    AudienceNetworkAds.initialize(this);
    progressHud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).a(false).a(2).a("show ads").a(0.5F);
    setupFacebookInterstitial(this);
    setupAdMobInterstitial(this);
    loadAdMobInterstitial();
    setupExitDialog();
    // appContext and activity have to be set before the permission check just below, which reads
    // both; the permission callback also uses appContext for its toasts.
    appContext = getApplicationContext();
    activity = this;
    // Runs only from API 22 up (above Lollipop) and only when neither storage permission is held.
    if ((Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) && (!hasStoragePermission())) {
      requestStoragePermission();
    }
    setupStartButton();
  }
  
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
  {
    if (requestCode == 1) {
      // The success toast needs both permissions to be granted.
      if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED) && (grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
        Toast.makeText(appContext, "Permission Granted, Now you can access Write External Storage.", Toast.LENGTH_SHORT).show();
      } else {
        Toast.makeText(appContext, "Permission Denied, You cannot access Write External Storage.", Toast.LENGTH_SHORT).show();
      }
    }
  }
  
  class NativeAdLoadListener
    implements NativeAdListener
  {
    @Override
    public void onAdClicked(Ad ad) {}
    
    @Override
    public void onAdLoaded(Ad ad)
    {
      // The rendered ad view is added to the dialog's container, and the outer ad area gets a
      // border only once an ad has loaded; on error the area stays as laid out.
      LinearLayout container = exitDialog.findViewById(R.id.native_main_container_ed);
      container.addView(NativeAdView.render(TapToStartActivity.this, nativeAd, NativeAdView.Type.HEIGHT_300));
      adContainer.setBackgroundResource(R.drawable.ads_border);
    }
    
    @Override
    public void onError(Ad ad, AdError error) {}
    
    @Override
    public void onLoggingImpression(Ad ad) {}
    
    @Override
    public void onMediaDownloaded(Ad ad) {}
  }
  
  class RateAppClickListener
    implements View.OnClickListener
  {
    @Override
    public void onClick(View view)
    {
      // Opens the store listing through a VIEW intent on a web URL.
      Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.media"));
      startActivity(intent);
    }
  }
}
