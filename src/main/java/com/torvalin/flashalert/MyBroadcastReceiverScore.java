/*
 * When the broadcast arrives, records a "Score - ShareSheet" event in both Flurry and Amplitude;
 * the intent's contents are ignored.
 */
package com.torvalin.flashalert;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.amplitude.api.Amplitude;
import com.facebook.appevents.AppEventsLogger;
import com.flurry.android.FlurryAgent;

public class MyBroadcastReceiverScore extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        final AppEventsLogger logger = AppEventsLogger.newLogger(context);

        String appName = "Score - ShareSheet";
        FlurryAgent.logEvent(appName);

        Amplitude.getInstance().logEvent(appName);
    }
}
