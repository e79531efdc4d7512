/*
 * Binds itself as the MessageReceiver listener and shows each message it gets as a long toast. On
 * a fresh start it adds the home screen. It also schedules the daily reminder, whose notifications
 * use the channel created here.
 */
package com.configureit.core;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.configureit.screennavigation.CITCoreActivity;
import com.torvalin.flashalert.MessageListener;
import com.torvalin.flashalert.MessageReceiver;
import com.torvalin.flashalert.R;
import com.torvalin.flashalert.ShowNotification;

import java.util.concurrent.TimeUnit;

/**
 * The launcher: shows the home screen, takes the SMS lines and schedules the daily reminder.
 */
public class MainActivity extends CITCoreActivity implements MessageListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MessageReceiver.bindListener(this);
        // A non-null state means the activity is being recreated, as after rotation, and the
        // screen that was showing comes back from saved state, so home is added only on a fresh
        // start.
        if (savedInstanceState == null) {
            showScreen(getFragmentFromLayout("home"), "home", false);
        }
        // Notification channels exist from API 26 on; this id must match the one the reminder
        // posts to.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel("Spell_Test",
                    getString(R.string.reminder_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // KEEP leaves an already scheduled "reminder" in place, so each launch does not restart
        // its one-day period.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork("reminder", ExistingPeriodicWorkPolicy.KEEP,
                new PeriodicWorkRequest.Builder(ShowNotification.class, 1, TimeUnit.DAYS).build());
    }

    @Override
    public void messageReceived(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }
}
