/*
 * Tests ad_018_sep's static ad calls against the AdMob and Heyzap stubs. Because the stubs only
 * log, outcomes are read from ShadowLog lines. Before each test, a launched ad_banner activity
 * becomes appActivity and Init_ADS runs. Each test idles the main looper wherever the stubs post
 * their load, close or fetch callbacks, and then counts how often exact messages were logged.
 */
package com.renleria.puzzlegames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ad_018_sepTest {
    @Before
    public void initAds() {
        ad_018_sep.appActivity = Robolectric.buildActivity(ad_banner.class).setup().get();
        ad_018_sep.Init_ADS(ad_018_sep.appActivity);
    }

    /**
     * Counts exact message matches under one tag, so a step that ran twice shows as 2 rather than
     * passing unnoticed.
     */
    private static long logged(String tag, String msg) {
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.equals(msg)).count();
    }

    @Test
    public void startInterstitialShowsOnceOnZeroAndLoadsAgainAfterClosing() {
        ad_018_sep.write("0", "INT_ON_START");
        shadowOf(Looper.getMainLooper()).idle();
        // After the idle, the 0 flag has led to one show, the flag rewritten to 1, the stub's
        // posted close, and a fresh load.
        assertEquals(1, logged("admob", "AdMobInt_START -> Show"));
        assertEquals("1", ad_018_sep.read("INT_ON_START"));
        assertEquals(1, logged("admob", "AdMobInt_START -> Closed"));
        assertEquals(1, logged("admob", "AdMobInt_START -> Shown before"));
        assertTrue(ad_018_sep.IDINTERSTITIAL_START_AD.isLoaded());
    }

    @Test
    public void startInterstitialStaysHiddenWithoutTheFlagAndShowAdMobIntShowsOnlyALoadedOne() {
        // This call comes before any idle, so the stub interstitial has not loaded yet and nothing
        // is shown.
        ad_018_sep.show_AdMob_Int(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, logged("admob", "ad_018_mar -> Show"));
        assertEquals(1, logged("admob", "AdMobInt_START -> Shown before"));
        assertEquals(0, logged("admob", "AdMobInt_START -> Show"));

        // After the idle the ad is loaded, so this call shows it; the stub logs the show under the
        // IDINTERSTITIAL_START unit.
        ad_018_sep.show_AdMob_Int(1);
        assertEquals(1, logged("admob", "ad_018_mar -> Show"));
        assertEquals(1, logged("AdMob", "interstitial " + BuildConfig.IDINTERSTITIAL_START + " shown"));
    }

    @Test
    public void noAdmobFetchesWhenNoneIsAvailableAndShowsTheFetchedOne() {
        // No Heyzap ad is available yet, so this call only fetches; the stub makes the ad
        // available when the main looper runs.
        ad_018_sep.show_AdMob_Int_NoAdmob(1);
        assertEquals(0, logged("HeyzInterstitialAd", "ad_018_sep -> Show"));
        shadowOf(Looper.getMainLooper()).idle();
        ad_018_sep.show_AdMob_Int_NoAdmob(1);
        assertEquals(1, logged("HeyzInterstitialAd", "ad_018_sep -> Show"));
        assertEquals(1, logged("Heyzap", "interstitial displayed"));
    }

    @Test
    public void writeReplacesAFlagAndReadGivesEmptyForAMissingOrEmptyFile() throws Exception {
        assertEquals("", ad_018_sep.read("NO_SUCH_FLAG"));
        // Writing twice checks that write replaces the content: 10 and then 2 reads back as 2, not
        // 102 or 210.
        ad_018_sep.write("10", "FLAG");
        ad_018_sep.write("2", "FLAG");
        assertEquals("2", ad_018_sep.read("FLAG"));
        ad_018_sep.write("", "FLAG");
        // read runs on another thread with a 20-second limit, so if it blocks or loops on an empty
        // file the test fails by timeout instead of hanging.
        assertEquals("", Executors.newSingleThreadExecutor().submit(() -> ad_018_sep.read("FLAG"))
                .get(20, TimeUnit.SECONDS));
    }
}
