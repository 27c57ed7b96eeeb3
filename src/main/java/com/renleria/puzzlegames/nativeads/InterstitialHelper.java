/*
 * Manages one AdMobNativeFullScreenInterstitial view taken from the activity.
 * LoadAllInterstititalsOnStart starts a load. CallInterstitial shows the ad if it has loaded and
 * otherwise starts another load. onBackPressed and isShown check whether the view is visible. When
 * the view reports that it closed, the reference is cleared, so the next load looks up the view
 * again and attaches a fresh listener. Both the listener's opened callback and every onBackPressed
 * call the InterstitialHelperInterface, so setInterstitialHelperInterface is needed before either
 * runs.
 */
package com.renleria.puzzlegames.nativeads;

import android.app.Activity;
import android.util.Log;

import com.renleria.puzzlegames.R;

/**
 * Drives the native full-screen interstitial view. The activity's layout must contain
 * R.id.native_fullscreen_interstitial, or the found view is null and setting its listener throws.
 */
public class InterstitialHelper {
    public Activity activityInstance = null;
    AdMobNativeFullScreenInterstitial adMobNativeFullScreenInterstitial;
    InterstitialHelperInterface interstitialHelperInterface;

    /**
     * Only stores the activity; nothing loads until LoadAllInterstititalsOnStart or
     * CallInterstitial is called.
     */
    public InterstitialHelper(Activity instance ) {

        activityInstance = instance;
    }

    public void setInterstitialHelperInterface(InterstitialHelperInterface interfaceInstance)
    {
        interstitialHelperInterface = interfaceInstance;
    }

    public void LoadAllInterstititalsOnStart()
    {
        loadNativeFullScreenInterstitial();
    }

    /**
     * Returns true only when a loaded native ad was shown by this call. The activityInstance
     * parameter hides the field of the same name, and loading still uses the field.
     */
    public boolean CallInterstitial(Activity activityInstance, String type)
    {
        boolean hasShownNative = false;

        if(CustomNativeInterstitialReadyAnPlayed() ) {
            hasShownNative = true;
        }

        return hasShownNative;
    }

    private void loadNativeFullScreenInterstitial()
    {
       // With no activity, nothing is looked up or loaded.
       if(activityInstance != null) {

           // The listener is attached only when the view is fetched again; if the reference is
           // already held, the existing view is simply asked to load again.
           if(adMobNativeFullScreenInterstitial == null) {

               adMobNativeFullScreenInterstitial = activityInstance.findViewById(R.id.native_fullscreen_interstitial);
               adMobNativeFullScreenInterstitial.setAdMobNativeFullScreenInterface(new AdMobNativeFullScreenInterstitial.AdMobNativeFullScreenInterface() {
                   @Override
                   public void onInterstitialLoaded() {

                   }

                   @Override
                   public void onInterstitialFailedToLoad() {

                   }

                   @Override
                   public void onInterstitialClosed() {
                       Log.e("!!!", "i onInterstitialClosed");
                       adMobNativeFullScreenInterstitial.CloseInterstititial();
                       // Clearing the reference makes the next load find the view again and
                       // reattach the listener.
                       adMobNativeFullScreenInterstitial = null;
                   }

                   @Override
                   public void OnNativeOpened() {
                       Log.e("!!!", "i OnNativeOpened");
                       // Forwards the event to the interface set through
                       // setInterstitialHelperInterface, which must not be null here.
                       interstitialHelperInterface.OnNativeOpened();
                   }

                   @Override
                   public void onInterstitalShown() {

                   }
               });
           }

           adMobNativeFullScreenInterstitial.LoadNativeAd(activityInstance, "");
       }
    }

    /**
     * If an ad has loaded, it is shown and the method returns without starting a new load.
     * Otherwise a load starts and the method returns false. For example, a first call returns
     * false and begins loading; a later call made after the load finishes shows the ad and returns
     * true.
     */
    private boolean CustomNativeInterstitialReadyAnPlayed()
    {
        if(adMobNativeFullScreenInterstitial != null) {
            if (adMobNativeFullScreenInterstitial.isNativeAdLoaded()) {

                // showing native
                adMobNativeFullScreenInterstitial.ShowInterstitial();
                return true;
            }
        }

        loadNativeFullScreenInterstitial();
        return false;
    }

    public interface InterstitialHelperInterface{
        void ImageUseInterstitialFinished();
        void OnNativeOpened();
        void InterstitialClosed();
    }


    /**
     * Always notifies the interface first, even when no interstitial is visible. Returns true only
     * if it closed a visible interstitial, which tells the caller the back press was handled.
     * Unlike the closed callback, it keeps the view reference.
     */
    public boolean onBackPressed()
    {
        interstitialHelperInterface.InterstitialClosed();

        if(adMobNativeFullScreenInterstitial != null) {

            if( adMobNativeFullScreenInterstitial.isVisible() ) {
                adMobNativeFullScreenInterstitial.CloseInterstititial();
                return true;
            }
        }

        return false;
    }

    /**
     * False when no view is held or the held view is not visible.
     */
    public boolean isShown()
    {
        boolean result = false;

        if(adMobNativeFullScreenInterstitial != null) {
            if (adMobNativeFullScreenInterstitial.isVisible())
                result = true;
        }

        return result;
    }
}
