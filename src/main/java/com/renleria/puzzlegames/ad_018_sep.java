/*
 * Holds interstitial ad state as statics shared by the whole app. Init_ADS stores the application
 * context, starts Flurry and Heyzap, creates the AdMob interstitial with its listener, and begins
 * the first load. The listener shows a loaded ad only while the private file "INT_ON_START" holds
 * "0", writes "1" before showing, and requests a new ad after each close. appActivity is not
 * assigned in this class, so Heyzap receives whatever it holds when Init_ADS and
 * show_AdMob_Int_NoAdmob run. read and write depend on appCon, which only Init_ADS sets.
 */
package com.renleria.puzzlegames;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.InterstitialAd;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ad_018_sep {

    public static Context appCon ;
    public static Activity appActivity;
    /**
     * Read once from BuildConfig when the class loads, and used to decide whether each ad request
     * is tagged as child-directed.
     */
    private static boolean childDirect = BuildConfig.ChildDirect;
    public static com.heyzap.sdk.ads.InterstitialAd HeyzInterstitialAd;

    //  AdMob
    public static com.google.android.gms.ads.InterstitialAd IDINTERSTITIAL_START_AD;

    public static void Init_ADS(Context current) {
        appCon = current.getApplicationContext();
        FlurryAgent.init(appCon, BuildConfig.Analytics);
        //  Heyzap
        HeyzapAds.start("YOUR_HEYZAP_PUBLISHER_ID", appActivity);

        //  AdMob
        IDINTERSTITIAL_START_AD = new com.google.android.gms.ads.InterstitialAd(appCon);
        IDINTERSTITIAL_START_AD.setAdUnitId(BuildConfig.IDINTERSTITIAL_START);
        IDINTERSTITIAL_START_AD.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("admob", "AdMobInt_START -> Loaded");
                FlurryAgent.logEvent("AdMobInt_START -> Loaded");

                // read returns "" when the file is missing, and "" does not equal "0", so in that
                // case the ad is logged as shown before and is not displayed.
                if (read("INT_ON_START").equals("0")) {
                    // The flag is written before show, so the reloads that follow each close never
                    // show an ad again.
                    write("1", "INT_ON_START");
                    FlurryAgent.logEvent("AdMobInt_START -> Show");
                    Log.e("admob", "AdMobInt_START -> Show");
                    IDINTERSTITIAL_START_AD.show();
                }
                else Log.e("admob", "AdMobInt_START -> Shown before");
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Log.e("admob", "AdMobInt_START -> FailedToLoad");
                FlurryAgent.logEvent("AdMobInt_START -> FailToLoad");
            }

            @Override
            public void onAdClosed() {
                Log.e("admob", "AdMobInt_START -> Closed");
                FlurryAgent.logEvent("AdMobInt_START -> Closed");
                // A closed interstitial cannot be shown again, so a fresh request is made here,
                // tagged for child-directed treatment when childDirect is true.
                if (!childDirect) {
                    IDINTERSTITIAL_START_AD.loadAd(new AdRequest.Builder().build());
                    Log.e("childDirect", "childDirect_false");
                } else {
                    IDINTERSTITIAL_START_AD.loadAd(new AdRequest.Builder().tagForChildDirectedTreatment(true).build());
                    Log.e("childDirect", "childDirect_true");
                }
            }

            @Override
            public void onAdLeftApplication() {
                Log.e("admob", "AdMobInt_START -> Clicked");
                FlurryAgent.logEvent("AdMobInt_START -> Clicked");
            }
        });

        // The try block catches only Resources.NotFoundException and prints it; any other
        // exception from loadAd propagates to the caller.
        if (IDINTERSTITIAL_START_AD!=null)
        try {
            if (!childDirect) {
                IDINTERSTITIAL_START_AD.loadAd(new AdRequest.Builder().build());
                Log.e("childDirect", "childDirect_false");
            } else {
                IDINTERSTITIAL_START_AD.loadAd(new AdRequest.Builder().tagForChildDirectedTreatment(true).build());
                Log.e("childDirect", "childDirect_true");
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses Heyzap's static InterstitialAd rather than the HeyzInterstitialAd field. When no ad is
     * available it only calls fetch, so this call shows nothing.
     */
    public static void show_AdMob_Int_NoAdmob(int intID){

        if(InterstitialAd.isAvailable()){
            InterstitialAd.display(appActivity);
            Log.e("HeyzInterstitialAd", "ad_018_sep -> Show");
        }
        else InterstitialAd.fetch();
    }

    /**
     * Shows the AdMob interstitial only if a load has finished, and otherwise does nothing and
     * starts no new load. Init_ADS must have run first because it creates the ad object.
     */
    public static void show_AdMob_Int(int intID){

        if(IDINTERSTITIAL_START_AD.isLoaded()){
            Log.e("admob", "ad_018_mar -> Show");
            IDINTERSTITIAL_START_AD.show();
        }
    }
    /**
     * Replaces the whole file in app-private storage with the bytes of msg in the default charset.
     * Errors are printed and swallowed, so the caller cannot tell whether the write succeeded.
     */
    public static void write(String msg, String fileName) {
        try {
            FileOutputStream fos = appCon.openFileOutput(fileName, Context.MODE_PRIVATE);
            fos.write(msg.getBytes());
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sizes the buffer from available() and reads until read returns 0 or less. A missing file or
     * an I/O error yields "".
     */
    public static String read(String fileName) {
        try {
            FileInputStream fis = appCon.openFileInput(fileName);
            byte[] buff = new byte[fis.available()];
            while (fis.read(buff) > 0) {
            }
            fis.close();
            return new String(buff);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }
}
