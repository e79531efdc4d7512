/*
 * When the broadcast arrives, logs a "Result - ShareSheet" event to Flurry and to Amplitude under
 * the same name, without reading the intent.
 */
package com.torvalin.flashalert;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.amplitude.api.Amplitude;
import com.facebook.appevents.AppEventsLogger;
import com.flurry.android.FlurryAgent;

public class MyBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        final AppEventsLogger logger = AppEventsLogger.newLogger(context);

        String appName ="Result - ShareSheet";
        FlurryAgent.logEvent(appName);

        Amplitude.getInstance().logEvent(appName);
    }
}
