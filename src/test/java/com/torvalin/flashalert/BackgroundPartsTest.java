/*
 * Covers the parts that run without a screen in use: torch blinking on phone-state changes, the
 * touch wallpaper engine, SMS toasts, the share-sheet callbacks' analytics events, receiver
 * registration through the application context, and the reminder worker. Each test sends a
 * broadcast or calls the component directly, steps the main looper and checks the outcome through
 * Robolectric shadows. The analytics and reminder tests also poll with real sleeps, since idling
 * alone does not bring their results.
 */
package com.torvalin.flashalert;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.hardware.camera2.CameraManager;
import android.service.wallpaper.WallpaperService;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import androidx.work.impl.WorkManagerImpl;

import com.amplitude.api.Amplitude;
import com.configureit.core.MainActivity;

import java.lang.reflect.Field;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowToast;

public class BackgroundPartsTest extends AppTest {
    /**
     * Created on the first phone broadcast, so null means none was sent and the cleanup has
     * nothing to stop.
     */
    private CameraManager camera;

    @Before
    public void resetWorkManager() throws Exception {
        // WorkManager keeps its instance in static fields; clearing both lets the next getInstance
        // build one for this test's application instead of reusing one tied to an earlier test.
        field(WorkManagerImpl.class, "sDelegatedInstance").set(null, null);
        field(WorkManagerImpl.class, "sDefaultInstance").set(null, null);
    }

    @After
    public void stopBlinking() throws Exception {
        // IDLE stops the blinking, as the second test shows, so no blink is left scheduled for the
        // tests that follow.
        if (camera != null) phone(TelephonyManager.EXTRA_STATE_IDLE);
    }

    @Test
    public void ringingWithFlashCallOnBlinksTorchEvery500ms() throws Exception {
        // Torch on at once, off at 500 ms, on again at 1000 ms.
        save("flash_call", "1");
        phone(TelephonyManager.EXTRA_STATE_RINGING);
        assertTrue(torch());
        later(500);
        assertFalse(torch());
        later(500);
        assertTrue(torch());
    }

    @Test
    public void idleAfterRingingTurnsTorchOffForGood() throws Exception {
        save("flash_call", "1");
        phone(TelephonyManager.EXTRA_STATE_RINGING);
        assertTrue(torch());
        phone(TelephonyManager.EXTRA_STATE_IDLE);
        // Four checks 500 ms apart: two seconds with the torch staying off.
        for (int i = 0; i < 4; i++) {
            assertFalse(torch());
            later(500);
        }
        assertFalse(torch());
    }

    @Test
    public void ringingWithFlashCallOffLeavesTorchOff() throws Exception {
        // No flash_call value is saved, so even after a second of ringing the torch stays off.
        phone(TelephonyManager.EXTRA_STATE_RINGING);
        later(1000);
        assertFalse(torch());
    }

    private boolean torch() {
        return shadowOf(camera).getTorchMode("0");
    }

    private void phone(String state) throws Exception {
        if (camera == null) {
            camera = addTorch();
            camera.setTorchMode("0", false); // the shadow has no torch state until set
        }
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state));
        idle();
    }

    private static Field field(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    @Test
    public void wallpaperDrawsDotOnBlackPerTouchDown() throws Exception {
        WallpaperService.Engine engine = Robolectric.buildService(InteractiveWallpaperService.class).create().get().onCreateEngine();
        SurfaceHolder holder = engine.getSurfaceHolder();
        // Android sets this in Engine.updateSurface once the window has a surface; Robolectric has no window.
        field(WallpaperService.Engine.class, "mDrawingAllowed").setBoolean(engine, true);
        // Calls the engine in the platform's lifecycle order, giving the surface a size of 400 by
        // 800.
        engine.onCreate(holder);
        engine.onSurfaceCreated(holder);
        engine.onSurfaceChanged(holder, PixelFormat.RGBX_8888, 400, 800);
        // Locking and posting an empty frame gives a handle on the canvas; the assertions below
        // rely on the engine's later draws being recorded on this same canvas.
        Canvas canvas = holder.getSurface().lockCanvas(null);
        holder.getSurface().unlockCanvasAndPost(canvas);
        String black = "draw color " + Color.BLACK;
        // After the size change the engine has filled once with black and drawn no circle.
        assertEquals(black, ShadowCanvas.visualize(canvas));
        assertFalse(shadowOf(canvas).hasDrawnCircle());

        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 200, 0));
        // A down at (100,200) fills black again and draws one dot there of radius 20, allowing 2
        // px on the center.
        assertEquals(black + black, ShadowCanvas.visualize(canvas));
        assertEquals(1, shadowOf(canvas).getCirclePaintHistoryCount());
        ShadowCanvas.CirclePaintHistoryEvent dot = shadowOf(canvas).getDrawnCircle(0);
        assertEquals(100, dot.centerX, 2);
        assertEquals(200, dot.centerY, 2);
        assertEquals(20, dot.radius, 0);

        engine.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100, 200, 0));
        // An up draws nothing: still two fills and one circle.
        assertEquals(black + black, ShadowCanvas.visualize(canvas));
        assertEquals(1, shadowOf(canvas).getCirclePaintHistoryCount());
    }

    @Test
    public void smsPartsShowAsToastsOnMainActivity() {
        // Launch binds MainActivity as the listener that turns each message into a toast.
        launch();
        // Two raw single-part PDUs in the 3GPP format; the sender, body and time each one carries
        // are the ones asserted below, one toast per PDU.
        byte[][] pdus = {hex("07911326040000F0040B911346610089F60000208062917314080CC8F71D14969741F977FD07"),
                hex("07915155000000F0040B915155214365F70000521061210302000A4676788E06D1CB733A")};
        app.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED").putExtra("pdus", pdus).putExtra("format", "3gpp"));
        idle();
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.showedToast("Sender : +31641600986 | Display message body: How are you?"
                + " | Time in millisecond: 1030390661000 | Message: How are you?"));
        assertTrue(ShadowToast.showedToast("Sender : +15551234567 | Display message body: Flash test"
                + " | Time in millisecond: 1737030620000 | Message: Flash test"));
    }

    private static byte[] hex(String s) {
        // Two hex digits per byte; an odd length drops the last digit. Values over 127 wrap on the
        // cast, so "F0" parses to 240 and is stored as -16.
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    @Test
    public void shareSheetCallbacksLogTheirEvents() throws Exception {
        Class<?>[] receivers = {MyBroadcastReceiver.class, MyBroadcastReceiver2.class, MyBroadcastReceiverQuestion.class,
                MyBroadcastReceiverScore.class, MyBroadcastReceiverSticker.class};
        String[] events = {"Result - ShareSheet", "Result - ShareSheet 2", "Question - ShareSheet", "Score - ShareSheet",
                "Sticker - ShareSheet"};
        // Amplitude's own store of unsent events (it has no public reader)
        SQLiteOpenHelper db = (SQLiteOpenHelper) field(Amplitude.getInstance().getClass(), "dbHelper").get(Amplitude.getInstance());
        for (int i = 0; i < receivers.length; i++) {
            // An explicit intent straight to the receiver, carrying the chosen target the way the
            // share sheet reports it.
            app.sendBroadcast(new Intent().setClass(app, receivers[i])
                    .putExtra(Intent.EXTRA_CHOSEN_COMPONENT, new ComponentName("com.example.chat", "com.example.chat.Share")));
            idle();
            String last = null;
            // Polls the newest stored event up to 100 times, 50 ms apart (about five seconds),
            // because the row is not yet there right after idle().
            for (int k = 0; k < 100 && !events[i].equals(last); k++) {
                Thread.sleep(50);
                try (Cursor c = db.getReadableDatabase().rawQuery("SELECT event FROM events ORDER BY id DESC LIMIT 1", null)) {
                    // The event column holds JSON whose event_type is compared; an empty table
                    // gives null.
                    last = c.moveToFirst() ? new JSONObject(c.getString(0)).getString("event_type") : null;
                }
            }
            assertEquals(events[i], last);
        }
    }

    @Test
    public void appContextRegistersReceiverNotExported() {
        BroadcastReceiver r = receiver();
        // No flags are given, so it is the wrapper installed by MainApplication that adds
        // RECEIVER_NOT_EXPORTED.
        app.registerReceiver(r, new IntentFilter("com.torvalin.flashalert.PING"));
        assertEquals(Context.RECEIVER_NOT_EXPORTED, flags(r));
    }

    @Test
    public void appContextKeepsExportedFlag() {
        BroadcastReceiver r = receiver();
        app.registerReceiver(r, new IntentFilter("com.torvalin.flashalert.PING"), Context.RECEIVER_EXPORTED);
        assertEquals(Context.RECEIVER_EXPORTED, flags(r));
    }

    private static BroadcastReceiver receiver() {
        return new BroadcastReceiver() {
            @Override public void onReceive(Context context, Intent intent) {}
        };
    }

    private int flags(BroadcastReceiver r) {
        // Matches the registration by identity; throws if the receiver was never registered.
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            if (w.broadcastReceiver == r) return w.flags;
        }
        throw new AssertionError("not registered");
    }

    @Test
    public void reminderWorkPostsNotification() throws Exception {
        // Launch enqueues the reminder, and the worker runs on WorkManager's background executor.
        // So the loop idles and sleeps up to 100 times, 100 ms apart, until notification 9 and the
        // saved index both exist.
        launch();
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        Notification n = null;
        String index = null;
        for (int k = 0; k < 100 && (n == null || index == null); k++) {
            idle();
            Thread.sleep(100);
            n = shadowOf(nm).getNotification(9);
            index = saved("notification_number");
        }
        assertNotNull(n);
        assertNotNull(index);
        assertEquals("Spell_Test", n.getChannelId());
        assertNotNull(nm.getNotificationChannel("Spell_Test"));
        // The worker saves the index it used as a string; title and body come from the two arrays
        // at that same position, so index 2 means the third title and the third body.
        int i = Integer.parseInt(index);
        assertEquals(app.getResources().getStringArray(R.array.notification_title)[i], n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(app.getResources().getStringArray(R.array.notification_body)[i], n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(new ComponentName(app, MainActivity.class), shadowOf(n.contentIntent).getSavedIntent().getComponent());
    }
}
