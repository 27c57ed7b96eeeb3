// Stand-in for Google Mobile Ads' interstitial: no ad server; a load succeeds on the main looper,
// show shows the loaded ad once, and its user closes it: onAdClosed follows on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class InterstitialAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * No check that setAdUnitId came first, unlike Google Mobile Ads, which throws
     * IllegalStateException in that case.
     */
    public void loadAd(final AdRequest request) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                Log.i("AdMob", "interstitial " + adUnitId + " loaded, childDirected=" + request.childDirected);
                adListener.onAdLoaded();
            }
        });
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        Log.i("AdMob", "interstitial " + adUnitId + " shown");
        // Unlike Google Mobile Ads, a show here never calls onAdOpened, only onAdClosed.
        handler.post(new Runnable() {
            @Override
            public void run() {
                Log.i("AdMob", "interstitial " + adUnitId + " closed by its user");
                adListener.onAdClosed();
            }
        });
    }
}
