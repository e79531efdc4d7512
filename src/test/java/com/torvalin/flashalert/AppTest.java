/*
 * Base for the Robolectric app tests: launch builds and settles MainActivity and stores it. The
 * view, click, tap, screen and loadedPage helpers all read that stored activity, so launch must
 * come first and turn must replace it after a rotation. Time moves only when a helper idles or
 * advances the main looper. Session values and the fake torch are held on the application, so
 * tests can set them before launch.
 */
package com.torvalin.flashalert;

import android.app.Application;
import android.app.Fragment;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.configureit.core.MainActivity;
import com.configureit.screennavigation.CITCoreActivity;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Launches the app as the launcher does and works its screens as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    final Application app = RuntimeEnvironment.getApplication();
    ActivityController<MainActivity> controller;
    MainActivity activity;

    MainActivity launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    /** Turns the phone: the activity is recreated from its saved state. */
    void turn() {
        RuntimeEnvironment.setQualifiers("+land");
        // The controller returns a new instance after the change, so the field is replaced.
        activity = controller.configurationChange().visible().get();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void later(long millis) {
        // Advances the looper clock by millis and runs the tasks that fall due, so later(500) runs
        // a task posted 500 ms ahead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    void click(int id) {
        view(id).performClick();
        idle();
    }

    /** A single tap, as CITGesture sees it. */
    void tap(int id) {
        long now = SystemClock.uptimeMillis();
        // Down and up at (5,5) in view coordinates, 50 ms apart, with no move between them.
        view(id).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view(id).dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
    }

    boolean shown(int id) {
        return view(id).getVisibility() == View.VISIBLE;
    }

    Fragment screen(String layout) {
        Fragment screen = activity.getFragmentManager().findFragmentByTag(layout);
        // A fragment still held by the manager but not visible counts as absent, so tests can
        // check that a screen was closed.
        return screen != null && screen.isVisible() ? screen : null;
    }

    String loadedPage(String layout) {
        // Throws a NullPointerException when that screen is not visible.
        return shadowOf((WebView) screen(layout).getView()).getLastLoadedUrl();
    }

    void save(String key, String value) {
        CITCoreActivity.saveSessionValue(app, key, value, true);
    }

    String saved(String key) {
        return CITCoreActivity.getSessionValue(app, key);
    }

    /** A camera with a flash; returns the manager that reads the torch back. */
    CameraManager addTorch() {
        CameraCharacteristics flash = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(flash).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        CameraManager cameras = app.getSystemService(CameraManager.class);
        shadowOf(cameras).addCamera("0", flash);
        return cameras;
    }
}
