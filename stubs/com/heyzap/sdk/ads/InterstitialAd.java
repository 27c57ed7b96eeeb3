// Stand-in for the Heyzap interstitial: a fetch makes one available on the main looper, and
// display shows it (a log line) and uses it up.
package com.heyzap.sdk.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class InterstitialAd {
    private static boolean available;

    public static boolean isAvailable() {
        return available;
    }

    public static void fetch() {
        Log.i("Heyzap", "interstitial fetch");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                available = true;
                Log.i("Heyzap", "interstitial available");
            }
        });
    }

    public static void display(Activity activity) {
        if (available) {
            available = false;
            Log.i("Heyzap", "interstitial displayed");
        }
    }
}
