/*
 * Shows a local notification each time a broadcast arrives, picking one of three message texts at
 * random. Tapping the notification opens ad_banner with the chosen number in the "not_id" extra.
 * Each delivery also logs one Flurry event inside a session that is opened and closed within the
 * same call.
 */
package com.renleria.puzzlegames;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.flurry.android.FlurryAgent;

import java.util.Random;

public class NotifReceiver extends BroadcastReceiver {
    private Context mContext;

    @Override
    public void onReceive(Context context, Intent intent) {
        mContext = context;
        Log.e("ALARM - NotifReceiver", "OK!");

        // nextInt(3) yields 0 to 2, so adding 1 gives 1, 2 or 3; both the starting value and the
        // default branch use not1.
        int rand = new Random().nextInt((3 - 1) + 1) + 1; //3 is the number of notification texts
        String noti = context.getResources().getString(R.string.not1);
        switch (rand) {
            case 1:
                noti = context.getResources().getString(R.string.not1);
                break;
            case 2:
                noti = context.getResources().getString(R.string.not2);
                break;
            case 3:
                noti = context.getResources().getString(R.string.not3);
                break;

            default:
                noti = context.getResources().getString(R.string.not1);
        }

        Log.e("ALARM - NotifReceiver", noti);

        Intent i = new Intent(context, ad_banner.class);
        // Carries the chosen text number (1 to 3) to the activity the tap opens.
        i.putExtra("not_id", rand);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses any matching pending intent and replaces
        // its extras, and FLAG_ONE_SHOT lets it fire only once.
        PendingIntent resultPendingIntent
                = PendingIntent.getActivity(
                context,
                0,
                i,
                PendingIntent.FLAG_UPDATE_CURRENT|PendingIntent.FLAG_ONE_SHOT
        );


        NotificationCompat.Builder Not_builder =
                new NotificationCompat.Builder(context)
                        .setAutoCancel(true)
                        .setSmallIcon(R.drawable.app_icon)
                        .setTicker(noti)
                        .setContentTitle(context.getResources().getString(R.string.app_name))
                        .setContentText(noti)
                        .setContentIntent(resultPendingIntent)
                        .setLights(Color.RED,500,500);

        Not_builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

        //show the notification
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id makes each new notification replace the previous one instead of stacking.
        mNotificationManager.notify(102311, Not_builder.build());

        // The receiver has no activity, so Flurry is initialised here and a session is started and
        // ended around the single event.
        FlurryAgent.init(mContext, BuildConfig.Analytics);
        FlurryAgent.onStartSession(context, BuildConfig.Analytics);
        FlurryAgent.logEvent("not:1");

        FlurryAgent.onEndSession(context);
    }
}
