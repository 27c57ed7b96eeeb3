/*
 * A Unity player activity that, on creation, puts an AdMob smart banner at the bottom of the
 * screen and then overlays the native full-screen interstitial layout on top. setupAds is static
 * and posts its work to the UI thread of UnityPlayer.currentActivity. It reuses one static
 * LinearLayout across calls, but creates and loads a new AdView on every call.
 */
package com.renleria.puzzlegames;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.unity3d.player.UnityPlayer;

public class ad_banner extends com.unity3d.player.UnityPlayerActivity {

    /**
     * Copied from BuildConfig once at class load and used to choose whether the banner request is
     * tagged as child-directed.
     */
    private static boolean childDirect = BuildConfig.ChildDirect;
    public static LinearLayout layout;
    public static AdView mAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.i("AdMobTest", "onCreate");
        super.onCreate(savedInstanceState);
        // The banner setup comes first and the interstitial layout is added after it, so the
        // interstitial view sits above the banner.
        setupAds();
        // The native full-screen interstitial lies over the game and the banner, hidden until shown.
        addContentView(getLayoutInflater().inflate(R.layout.native_fullscreen_interstitial, null), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
    public static void setupAds (){
        UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
            @Override
            public void run () {
                // The container is created and attached only once, so repeated calls add further
                // AdViews to the same horizontal layout. It spans the whole screen, and bottom
                // gravity keeps its children at the bottom edge.
                if (layout == null) {
                    layout = new LinearLayout(UnityPlayer.currentActivity.getApplicationContext());
                    layout.setOrientation(LinearLayout.HORIZONTAL);
                    layout.setGravity(Gravity.BOTTOM);
                    UnityPlayer.currentActivity.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                // mAdView always refers to the most recently created banner; earlier ones stay in
                // the layout.
                mAdView = new AdView(UnityPlayer.currentActivity);
                mAdView.setAdUnitId(BuildConfig.IDBANNER);
                mAdView.setAdSize(AdSize.SMART_BANNER);

                if (!childDirect) {
                    mAdView.loadAd(new AdRequest.Builder().build());
                    Log.e("childDirect", "childDirect_false");
                } else {
                    mAdView.loadAd(new AdRequest.Builder().tagForChildDirectedTreatment(true).build());
                    Log.e("childDirect", "childDirect_true");
                }
                // The banner fills the container's width and takes only its own height.
                layout.addView(mAdView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                mAdView.setBackgroundColor(Color.BLACK);

            }
        });
    }
}
