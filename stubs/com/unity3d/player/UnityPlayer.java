// Stand-in for the Unity engine's player view: a blank game view, no engine behind it.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public static Activity currentActivity;

    public UnityPlayer(Activity activity) {
        super(activity);
        currentActivity = activity;
        Log.i("UnityPlayer", "game view shown in " + activity.getClass().getSimpleName());
    }
}
