/*
 * Reacts to phone-state broadcasts. On a ringing state it starts flashlight blinking through
 * FlashlightControl, but only when the SES_FLASH_CALL session value is 1. On an idle or off-hook
 * state it stops the blinking.
 */
package com.torvalin.flashalert;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.configureit.screennavigation.CITCoreActivity;

public class CallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);

        boolean enabled = String.valueOf(CITCoreActivity.getSessionValue(context,AppConstants.SES_FLASH_CALL)).equalsIgnoreCase("1");
        Log.d("Session",String.valueOf(CITCoreActivity.getSessionValue(context,AppConstants.SES_FLASH_CALL)));

        if (TelephonyManager.EXTRA_STATE_RINGING.equals(state) && enabled) {
            FlashlightControl.startBlinking(context);
        } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state) || TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) {
            // Unlike the start branch, this one ignores the setting, so a later idle or off-hook
            // state still ends blinking that began before the setting was turned off.
            FlashlightControl.stopBlinking(context);
        }
    }
}
