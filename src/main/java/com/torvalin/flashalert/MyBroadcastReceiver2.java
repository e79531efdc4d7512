/*
 * When the broadcast arrives, writes a debug log line and records a "Result - ShareSheet 2" event
 * in Flurry and Amplitude; the intent is not read.
 */
package com.torvalin.flashalert;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.amplitude.api.Amplitude;
import com.facebook.appevents.AppEventsLogger;
import com.flurry.android.FlurryAgent;

public class MyBroadcastReceiver2 extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        final AppEventsLogger logger = AppEventsLogger.newLogger(context);

        Log.d("A", "ShareSheet 2");
        String appName = "Result - ShareSheet 2";
        FlurryAgent.logEvent(appName);

        Amplitude.getInstance().logEvent(appName);
    }
}
