/*
 * Runs the native interstitial through a full cycle on a launched ad_banner activity, whose layout
 * holds the native_fullscreen_interstitial view. CallInterstitial returns false while nothing is
 * loaded and starts a load. Once an idle delivers that load, the next call shows the view and
 * returns true. A click on the ad counts as opened. Back and the close button each count as closed
 * and hide the view, and a later show then needs a new load.
 */
package com.renleria.puzzlegames.nativeads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.renleria.puzzlegames.R;
import com.renleria.puzzlegames.ad_banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterstitialHelperTest {
    /**
     * Counters bumped by the helper's callbacks; JUnit makes a new instance per test, so both
     * start at 0.
     */
    int opened;
    int closed;

    @Test
    public void nativeInterstitialLoadsShowsReportsAClickAndCloses() {
        Activity activity = Robolectric.buildActivity(ad_banner.class).setup().get();
        ViewGroup view = activity.findViewById(R.id.native_fullscreen_interstitial);
        InterstitialHelper helper = new InterstitialHelper(activity);
        helper.setInterstitialHelperInterface(new InterstitialHelper.InterstitialHelperInterface() {
            public void ImageUseInterstitialFinished() {
            }

            public void OnNativeOpened() {
                opened++;
            }

            public void InterstitialClosed() {
                closed++;
            }
        });

        assertFalse(helper.CallInterstitial(activity, ""));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(helper.isShown());
        assertTrue(helper.CallInterstitial(activity, ""));
        assertEquals(View.VISIBLE, view.getVisibility());
        assertTrue(helper.isShown());
        // Child 0 is the ad view, which AdMobNativeFullScreenInterstitial adds at index 0; the
        // stub reports a click on it as onAdOpened.
        view.getChildAt(0).performClick();
        assertEquals(1, opened);

        assertTrue(helper.onBackPressed());
        assertEquals(1, closed);
        assertFalse(helper.isShown());
        // With nothing shown, back returns false, yet InterstitialClosed still fires, which takes
        // closed to 2.
        assertFalse(helper.onBackPressed());
        assertEquals(2, closed);

        assertFalse(helper.CallInterstitial(activity, ""));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(helper.CallInterstitial(activity, ""));
        // The close button must also hide the view and leave nothing loaded: the next call returns
        // false and starts a new load.
        view.findViewById(R.id.native_close).performClick();
        assertEquals(View.GONE, view.getVisibility());
        assertFalse(helper.CallInterstitial(activity, ""));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(helper.CallInterstitial(activity, ""));
    }
}
