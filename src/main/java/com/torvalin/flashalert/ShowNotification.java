/*
 * WorkManager task that posts one notification picked at random and records which one was shown.
 * It builds a tap intent for MainActivity and picks an index. It takes the title and body at that
 * index from two parallel string arrays and posts the notification under a fixed id. It then saves
 * the index as the "notification_number" session value and logs an Amplitude "Notification" event
 * with the index and the stored language. doWork returns success on every path that does not
 * throw.
 */
package com.torvalin.flashalert;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.amplitude.api.Amplitude;
import com.configureit.core.MainActivity;
import com.configureit.screennavigation.CITCoreActivity;

import java.util.Random;

import org.json.JSONException;

public class ShowNotification extends Worker {
    public ShowNotification(
            @NonNull Context context,
            @NonNull WorkerParameters params) {
        super(context, params);
    }
    @NonNull
    @Override
    public Result doWork() {

        Intent notificationIntent = new Intent(getApplicationContext(), MainActivity.class);
        // NEW_TASK is needed to start an activity from a non-activity context. CLEAR_TASK drops
        // the existing task, so a tap opens MainActivity on a fresh stack, and the "Notification"
        // extra marks that launch.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationIntent.putExtra("Notification","Clicked");

        PendingIntent pendingIntent = null;
        // From Android 12 a PendingIntent must declare whether it is mutable, so FLAG_IMMUTABLE is
        // passed there; older versions get no flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0,
                    notificationIntent, PendingIntent.FLAG_IMMUTABLE);
        }else{
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0,
                    notificationIntent, 0);
        }
        int max=18;
        int min=0;
        final Random random = new Random();
        // nextInt(18 - 0 + 1) = nextInt(19) yields 0 to 18, so both string arrays need at least 19
        // entries.
        int randomNum = random.nextInt(max - min + 1) + min;

        String NOTIFICATION_CHANNEL_ID = "Spell_Test";

        String titlenotification = getApplicationContext().getResources().getStringArray(R.array.notification_title)[randomNum];
        String bodynotification = getApplicationContext().getResources().getStringArray(R.array.notification_body)[randomNum];


        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(getApplicationContext(), NOTIFICATION_CHANNEL_ID)
                        .setSmallIcon(R.drawable.flashlight)
                        .setContentTitle(titlenotification)
                        .setContentText(bodynotification)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setContentIntent(pendingIntent)
                        .setAutoCancel(true);



        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(getApplicationContext());
        // Because id 9 is fixed, each run replaces the previous notification instead of adding
        // another.
        notificationManager.notify(9, notificationBuilder.build());

        if (getApplicationContext() != null) {
            CITCoreActivity.saveSessionValue(getApplicationContext(), "notification_number",String.valueOf(randomNum),false);



            org.json.JSONObject eventProperties = new org.json.JSONObject();
            // "NotificationLanguage" is the stored language with the index appended; if the JSON
            // build fails, the event is still logged with the properties added so far.
            try {
                // Add key/value pairs to the event properties
                eventProperties
                        .put("Notification",String.valueOf(randomNum))
                        .put("NotificationLanguage", CITCoreActivity.getSessionValue(getApplicationContext(), "language")+randomNum)
                        .put("Language", CITCoreActivity.getSessionValue(getApplicationContext(), "language"));
            } catch (JSONException e) {
                // Handle JSON exception
                System.err.println("Invalid JSON");
                e.printStackTrace();
            }
            Amplitude.getInstance().logEvent("Notification", eventProperties);
        }
        Log.d("Notification", "Triggered");
        return Result.success();
    }

}
