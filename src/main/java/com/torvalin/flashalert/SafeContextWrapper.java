/*
 * Context wrapper that makes receivers registered through it non-exported on Android 13 and later,
 * unless the caller asks for export. Non-exported receivers do not get broadcasts from other apps.
 * On older versions both registerReceiver overloads pass their arguments straight through.
 */
package com.torvalin.flashalert;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

public class SafeContextWrapper extends ContextWrapper {

    public SafeContextWrapper(Context base) {
        super(base);
    }

    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // Add RECEIVER_NOT_EXPORTED flag for safety
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return super.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            return super.registerReceiver(receiver, filter);
        }
    }

    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, int flags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Both export flags together are rejected by the platform
            if ((flags & Context.RECEIVER_EXPORTED) != 0) {
                return super.registerReceiver(receiver, filter, flags);
            }
            // Other flags are kept; for example, RECEIVER_VISIBLE_TO_INSTANT_APPS stays set next
            // to the added RECEIVER_NOT_EXPORTED.
            return super.registerReceiver(receiver, filter, flags | Context.RECEIVER_NOT_EXPORTED);
        } else {
            return super.registerReceiver(receiver, filter, flags);
        }
    }
}
