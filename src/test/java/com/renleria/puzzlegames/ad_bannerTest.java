/*
 * Checks what launching ad_banner sets up. The activity becomes UnityPlayer.currentActivity, and a
 * static bottom-gravity container added to the content view holds one black-backed banner. That
 * banner loads at -1x-2, full width by auto height, with childDirected false. A second setupAds
 * call adds another banner rather than replacing the first, and mAdView then points at the newest
 * one.
 */
package com.renleria.puzzlegames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Gravity;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ad_bannerTest {
    @Test
    public void launchPutsABlackBannerAtTheBottomAndEachSetupAddsOne() {
        ad_banner.layout = null; // an earlier test's activity holds the static container
        ad_banner activity = Robolectric.buildActivity(ad_banner.class).setup().get();
        assertSame(activity, UnityPlayer.currentActivity);
        assertSame(activity.findViewById(android.R.id.content), ad_banner.layout.getParent());
        assertEquals(Gravity.BOTTOM, ad_banner.layout.getGravity() & Gravity.VERTICAL_GRAVITY_MASK);
        assertEquals(1, ad_banner.layout.getChildCount());
        assertSame(ad_banner.mAdView, ad_banner.layout.getChildAt(0));
        assertEquals(Color.BLACK, ((ColorDrawable) ad_banner.mAdView.getBackground()).getColor());
        // Idling runs the load that the stub AdView posted, which writes the log line checked
        // next.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("AdMob").stream().anyMatch(log -> log.msg.equals(
                "AdView " + BuildConfig.IDBANNER + " -1x-2 loaded, childDirected=false")));

        ad_banner.setupAds();
        assertEquals(2, ad_banner.layout.getChildCount());
        assertSame(ad_banner.mAdView, ad_banner.layout.getChildAt(1));
    }
}
