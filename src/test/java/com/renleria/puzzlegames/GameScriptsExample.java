/*
 * Launches the game and then drives the ad and reminder paths in order, with no assertions;
 * results appear only as log lines. The static ad_018_sep calls come first: it sets appActivity
 * and calls Init_ADS before writing flags or showing ads, as ad_018_sepTest does. The native
 * interstitial through InterstitialHelper comes next, followed by the reminder alarm. The main
 * looper is idled between steps so that the callbacks the ad stubs post, such as loads, closes and
 * fetches, finish before the next call.
 */
package com.renleria.puzzlegames;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.util.Log;

import com.renleria.puzzlegames.nativeads.InterstitialHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: Android (Robolectric) launches the game from its launch intent, then this plays the
 * part of the Unity game scripts, which call the app through JNI. Surefire's default includes
 * leave it out; run it with mvn -B test -Dtest=GameScriptsExample. The app's log goes to stdout.
 */
@RunWith(RobolectricTestRunner.class)
public class GameScriptsExample {
    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's launcher activity is started, so the scenario begins where a device
        // would.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity game = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Runs the tasks posted to the main looper during setup, such as stub ad loads, before the
        // scenario goes on.
        main.idle();

        ad_018_sep.appActivity = game;
        ad_018_sep.Init_ADS(game);
        // ad_018_sepTest shows that writing 0 to INT_ON_START and idling makes the start
        // interstitial show once and sets the flag to 1.
        ad_018_sep.write("0", "INT_ON_START");
        main.idle();
        ad_018_sep.show_AdMob_Int(1);
        main.idle();
        // ad_018_sepTest shows that the first of these calls only fetches a Heyzap ad; after the
        // idle, the second call displays it.
        ad_018_sep.show_AdMob_Int_NoAdmob(1);
        main.idle();
        ad_018_sep.show_AdMob_Int_NoAdmob(1);

        InterstitialHelper helper = new InterstitialHelper(game);
        helper.setInterstitialHelperInterface(new InterstitialHelper.InterstitialHelperInterface() {
            public void ImageUseInterstitialFinished() {
            }

            public void OnNativeOpened() {
                Log.i("Game", "native interstitial opened");
            }

            public void InterstitialClosed() {
                Log.i("Game", "native interstitial closed");
            }
        });
        // Starts the native loads early, so the idle below delivers them before CallInterstitial
        // is asked to show one.
        helper.LoadAllInterstititalsOnStart();
        main.idle();
        Log.i("Game", "native interstitial shown: " + helper.CallInterstitial(game, ""));
        // InterstitialHelperTest shows that back closes a shown native interstitial and reports
        // InterstitialClosed.
        helper.onBackPressed();

        AlarmManager alarms = (AlarmManager) game.getSystemService(Context.ALARM_SERVICE);
        // Schedules the reminder broadcast 60000 ms ahead; the shadow then fires it at once
        // instead of waiting.
        alarms.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 60000,
                PendingIntent.getBroadcast(game, 0, new Intent(game, NotifReceiver.class), 0));
        ShadowAlarmManager shadowAlarms = shadowOf(alarms);
        shadowAlarms.fireAlarm(shadowAlarms.peekNextScheduledAlarm());
        main.idle();
        // 102311 is the id that NotifReceiver posts its reminder under, as NotifReceiverTest reads
        // it.
        Log.i("Game", "reminder posted: " + shadowOf((NotificationManager) game.getSystemService(
                Context.NOTIFICATION_SERVICE)).getNotification(102311));
    }
}
