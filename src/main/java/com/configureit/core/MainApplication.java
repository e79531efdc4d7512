package com.configureit.core;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import com.amplitude.api.Amplitude;
import com.facebook.FacebookSdk;
import com.flurry.android.FlurryAgent;
import com.torvalin.flashalert.R;
import com.torvalin.flashalert.SafeContextWrapper;

/**
 * Sets up what every entry point needs: receivers registered through the app's context are not
 * exported, the analytics packages take events, and WorkManager is configured on demand.
 */
public class MainApplication extends Application implements Configuration.Provider {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(new SafeContextWrapper(base));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FacebookSdk.sdkInitialize(this);
        new FlurryAgent.Builder().build(this, getString(R.string.flurry_api_key));
        Amplitude.getInstance().initialize(this, getString(R.string.amplitude_api_key)).enableForegroundTracking(this);
    }

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        // The process name names the package so that WorkManager schedules in this process.
        return new Configuration.Builder().setDefaultProcessName(getPackageName()).build();
    }
}
