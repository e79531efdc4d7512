/*
 * Stand-in for the screen framework's core activity (outside code that no registry serves),
 * written from the app's calls alone. It keeps the session values in SharedPreferences, holds a
 * content area for screens and a left side panel, finds a screen's class by its layout name and
 * hands device back to the current screen.
 */
package com.configureit.screennavigation;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.configureit.navigation.CITActivity;

public class CITCoreActivity extends CITActivity {
    private static final String SESSION = "cit_session";
    /** A fixed id, outside the app's resource ids. */
    private static final int PANEL_ID = 0x00c17002;
    /** Screen holders take this id plus their depth, so screens restored after a turn find them again. */
    private static final int HOLDER_BASE = 0x00c17100;
    private static final String HOLDERS = "cit_holders";
    private FrameLayout content;
    private FrameLayout panel;

    public static String getSessionValue(Context context, String key) {
        return session(context).getString(key, null);
    }

    /** commitNow writes the value before returning; otherwise it is written in the background. */
    public static void saveSessionValue(Context context, String key, String value, boolean commitNow) {
        SharedPreferences.Editor editor = session(context).edit().putString(key, value);
        if (commitNow) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public static void removeSessionValue(Context context, String key) {
        session(context).edit().remove(key).commit();
    }

    private static SharedPreferences session(Context context) {
        return context.getSharedPreferences(SESSION, Context.MODE_PRIVATE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        content = new FrameLayout(this);
        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        panel = new FrameLayout(this);
        panel.setId(PANEL_ID);
        panel.setVisibility(View.GONE);
        root.addView(panel, new FrameLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 4 / 5,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
        setContentView(root);
        if (savedInstanceState != null) {
            for (int i = savedInstanceState.getInt(HOLDERS); i > 0; i--) {
                addHolder();
            }
            panel.setVisibility(getFragmentManager().findFragmentById(PANEL_ID) == null ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(HOLDERS, content.getChildCount());
    }

    private FrameLayout addHolder() {
        FrameLayout holder = new FrameLayout(this);
        holder.setId(HOLDER_BASE + content.getChildCount());
        content.addView(holder, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return holder;
    }

    /** The screen class for a layout: the app package plus the layout name in CamelCase. */
    public CITCoreFragment getFragmentFromLayout(String layoutName) {
        StringBuilder name = new StringBuilder(getPackageName()).append('.');
        for (String part : layoutName.split("_")) {
            if (!part.isEmpty()) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        try {
            return (CITCoreFragment) Class.forName(name.toString()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No screen for layout " + layoutName, e);
        }
    }

    /**
     * Shows a screen in a holder of its own in the content area. A pushed screen detaches the
     * current one and goes on the back stack; otherwise the current one is removed.
     */
    public void showScreen(Fragment screen, String layoutName, boolean push) {
        closeSidePanel();
        Fragment current = currentScreen();
        FrameLayout holder = addHolder();
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (current != null && push) {
            transaction.detach(current);
        } else if (current != null) {
            transaction.remove(current);
        }
        transaction.add(holder.getId(), screen, layoutName);
        if (push) {
            transaction.addToBackStack(layoutName);
        }
        transaction.commit();
    }

    /** The screen in the top holder, or null. */
    private Fragment currentScreen() {
        int count = content.getChildCount();
        return count == 0 ? null : getFragmentManager().findFragmentById(content.getChildAt(count - 1).getId());
    }

    public void showSidePanel(Fragment screen, String layoutName) {
        getFragmentManager().beginTransaction().replace(PANEL_ID, screen, layoutName).commit();
        panel.setVisibility(View.VISIBLE);
    }

    public void closeSidePanel() {
        Fragment open = getFragmentManager().findFragmentById(PANEL_ID);
        if (open != null) {
            getFragmentManager().beginTransaction().remove(open).commit();
        }
        panel.setVisibility(View.GONE);
    }

    /** The previous screen, or the activity finishes when none is left. */
    public void goBack() {
        FragmentManager manager = getFragmentManager();
        if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStackImmediate();
            content.removeViewAt(content.getChildCount() - 1);
        } else {
            finish();
        }
    }

    /** Device back closes an open side panel, else goes to the current screen. */
    @Override
    public void onBackPressed() {
        Fragment screen = currentScreen();
        if (panel.getVisibility() == View.VISIBLE) {
            closeSidePanel();
        } else if (!(screen instanceof CITCoreFragment) || !((CITCoreFragment) screen).onDeviceBack()) {
            goBack();
        }
    }
}
