/*
 * Shows a full-screen native ad over the game and sends each ad event to one listener.
 * LoadNativeAd creates the ad view on its first call and then requests an ad. A successful load
 * sets nativeAdLoaded, which a caller checks through isNativeAdLoaded before ShowInterstitial
 * makes the frame visible. The close button only tells the listener; the frame stays as it is
 * until CloseInterstititial hides it and clears the loaded flag. setAdMobNativeFullScreenInterface
 * must run before any load, show or close click, since each of these calls the listener directly.
 */
package com.renleria.puzzlegames.nativeads;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.NativeExpressAdView;
import com.renleria.puzzlegames.BuildConfig;
import com.renleria.puzzlegames.R;

/**
 * The view of layout native_fullscreen_interstitial: an AdMob native ad over the game with a close
 * button, hidden until shown.
 */
public class AdMobNativeFullScreenInterstitial extends FrameLayout {
    /**
     * The single listener for ad events and the close button, so it must be set before any of them
     * fire.
     */
    AdMobNativeFullScreenInterface adMobNativeFullScreenInterface;
    NativeExpressAdView nativeAdView;
    /**
     * Only a successful load sets this, and only CloseInterstititial clears it; a failed load
     * leaves it unchanged.
     */
    boolean nativeAdLoaded = false;

    public AdMobNativeFullScreenInterstitial(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This runs in onFinishInflate, not the constructor, because the constructor runs before
        // the layout's children, native_close among them, are added.
        findViewById(R.id.native_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                adMobNativeFullScreenInterface.onInterstitialClosed();
            }
        });
    }

    public void setAdMobNativeFullScreenInterface(AdMobNativeFullScreenInterface interfaceInstance)
    {
        adMobNativeFullScreenInterface = interfaceInstance;
    }

    /**
     * Loads a native ad into the view, made on the first call and reused after, so a load that a
     * later call overtakes still fills the same view. The unit is
     * BuildConfig.ADM_NATIVE_FUll_Interstial whatever the type.
     */
    public void LoadNativeAd(Activity activityInstance, String type)
    {
        if(nativeAdView == null) {
            nativeAdView = new NativeExpressAdView(activityInstance);
            nativeAdView.setAdUnitId(BuildConfig.ADM_NATIVE_FUll_Interstial);
            // FULL_WIDTH by AUTO_HEIGHT makes the ad fill the frame's width and take the height
            // its content needs.
            nativeAdView.setAdSize(new AdSize(AdSize.FULL_WIDTH, AdSize.AUTO_HEIGHT));
            nativeAdView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    nativeAdLoaded = true;
                    adMobNativeFullScreenInterface.onInterstitialLoaded();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    adMobNativeFullScreenInterface.onInterstitialFailedToLoad();
                }

                @Override
                public void onAdOpened() {
                    adMobNativeFullScreenInterface.OnNativeOpened();
                }
            });
            // Index 0 places the ad below the children from the layout, so the close button is
            // drawn on top and gets touches first.
            addView(nativeAdView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Each call sends a fresh request, even when an ad is already loaded;
        // BuildConfig.ChildDirect decides the child-directed tag.
        nativeAdView.loadAd(new AdRequest.Builder().tagForChildDirectedTreatment(BuildConfig.ChildDirect).build());
    }

    public boolean isNativeAdLoaded()
    {
        return nativeAdLoaded;
    }

    public void ShowInterstitial()
    {
        // This does not check nativeAdLoaded, so callers check isNativeAdLoaded first or they show
        // an empty frame.
        setVisibility(VISIBLE);
        adMobNativeFullScreenInterface.onInterstitalShown();
    }

    /**
     * Hides the view. The shown ad is used up, so the next call must load another.
     */
    public void CloseInterstititial()
    {
        setVisibility(GONE);
        nativeAdLoaded = false;
    }

    public boolean isVisible()
    {
        // INVISIBLE counts as not visible here, the same as GONE.
        return getVisibility() == VISIBLE;
    }

    /**
     * onInterstitialClosed comes from the close button; the other four come from the ad view's
     * listener and from ShowInterstitial.
     */
    public interface AdMobNativeFullScreenInterface{
        void onInterstitialLoaded();
        void onInterstitialFailedToLoad();
        void onInterstitialClosed();
        void OnNativeOpened();
        void onInterstitalShown();
    }
}
