/*
 * Sends NotifReceiver its broadcast directly and checks the reminder it posts under id 102311. The
 * checks cover the app icon, auto-cancel, the app name as title, a tap intent that reopens
 * ad_banner with CLEAR_TOP and SINGLE_TOP, and a text that matches the not_id extra. The
 * FlurryAgent stub only logs, so ShadowLog serves as the record of the analytics event.
 */
package com.renleria.puzzlegames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class NotifReceiverTest {
    @Test
    public void broadcastPostsAReminderThatOpensTheGame() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(app, NotifReceiver.class));
        // The broadcast is delivered on the main looper, so the looper must be idled before the
        // notification exists.
        shadowOf(Looper.getMainLooper()).idle();

        Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(102311);
        assertEquals(R.drawable.app_icon, notification.getSmallIcon().getResId());
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(app.getString(R.string.app_name), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ad_banner.class.getName(), opens.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, opens.getFlags());
        int[] texts = {R.string.not1, R.string.not2, R.string.not3};
        // not_id counts from 1, so the minus 1 indexes the array: 1 picks not1 and 3 picks not3. A
        // missing extra gives the default 0, index -1, and the test fails.
        assertEquals(app.getString(texts[opens.getIntExtra("not_id", 0) - 1]),
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The event name fixes not_id at 1 for this run, although the text check above accepts any
        // id.
        assertTrue(ShadowLog.getLogsForTag("FlurryAgent").stream().anyMatch(log -> log.msg.equals("logEvent not:1")));
    }
}
