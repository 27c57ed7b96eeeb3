// Stand-in for the Heyzap ads SDK: start only logs.
package com.heyzap.sdk.ads;

import android.app.Activity;
import android.util.Log;

public final class HeyzapAds {
    public static void start(String publisherId, Activity activity) {
        Log.i("Heyzap", "start " + publisherId);
    }
}
