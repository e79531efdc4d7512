/*
 * Stand-in for the screen framework's base activity (outside code that no registry serves),
 * written from the app's calls alone.
 */
package com.configureit.navigation;

import android.app.Activity;

public abstract class CITActivity extends Activity {

    /** True for null, blank text, or the "null" that String.valueOf gives for a missing value. */
    public static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty() || value.trim().equalsIgnoreCase("null");
    }
}
