/*
 * When the broadcast arrives, records a "Question - ShareSheet" event in Flurry and Amplitude. The
 * Amplitude copy carries a "Case" property taken from the "ratingdummy" session value.
 */
package com.torvalin.flashalert;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.amplitude.api.Amplitude;
import com.configureit.screennavigation.CITCoreActivity;
import com.facebook.appevents.AppEventsLogger;
import com.flurry.android.FlurryAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class MyBroadcastReceiverQuestion extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        final AppEventsLogger logger = AppEventsLogger.newLogger(context);

        Log.d("A", "Question");
        JSONObject properties = new JSONObject();

        // If building the JSON fails, the error is printed and the event is still sent, with
        // whatever properties were added before the failure.
        try {
            // Add key/value pairs to the event properties
            properties.put("Case", String.valueOf(CITCoreActivity.getSessionValue(context,"ratingdummy")));
        } catch (JSONException e) {
            // Handle JSON exception
            System.err.println("Invalid JSON");
            e.printStackTrace();
        }
        String appName = "Question - ShareSheet";
        FlurryAgent.logEvent(appName);

        // Only the Amplitude event gets the properties; Flurry receives the bare event name.
        Amplitude.getInstance().logEvent(appName, properties);
    }
}
