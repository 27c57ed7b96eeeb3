// Stand-in for Google Mobile Ads' banner view: no ad server; a load succeeds on the main looper
// and a click on the view reports onAdOpened.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("AdMob", AdView.this.getClass().getSimpleName() + " " + adUnitId + " clicked");
                if (adListener != null) adListener.onAdOpened();
            }
        });
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * No check that the unit ID and size were set, unlike Google Mobile Ads, which throws
     * IllegalStateException; onAdFailedToLoad is never called here.
     */
    public void loadAd(final AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Log.i("AdMob", AdView.this.getClass().getSimpleName() + " " + adUnitId + " " + adSize
                        + " loaded, childDirected=" + request.childDirected);
                if (adListener != null) adListener.onAdLoaded();
            }
        });
    }
}
