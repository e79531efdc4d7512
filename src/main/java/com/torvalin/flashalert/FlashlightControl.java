/*
 * Blinks the torch of the first camera that reports a flash unit, using timed runnables posted to
 * one static Handler. startBlinking posts a runnable that toggles the torch every 500 ms and
 * reposts itself until stopBlinking removes it and turns the torch off. isBlinking makes repeated
 * start or stop calls do nothing. flashFeedback runs its own counted runnable of quick on/off
 * pairs; it does not touch isBlinking, and stopBlinking cannot cancel it. Both starters return
 * early below API 23, where setTorchMode does not exist.
 */
package com.torvalin.flashalert;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Handler;

public class FlashlightControl {

    /**
     * The no-argument Handler binds to the Looper of the thread that first initializes this class,
     * and every runnable here runs on that thread. runnable holds the continuous blink task so
     * stopBlinking can remove it.
     */
    private static Handler handler = new Handler();
    private static Runnable runnable;
    private static boolean isBlinking = false;

    /**
     * isBlinking is set only after the runnable has been posted. If getCameraIdList throws, the
     * flag stays false and a later call can try again.
     */
    public static void startBlinking(final Context context) {
        if (isBlinking) {
            return; // already blinking, do nothing
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return; // no setTorchMode before API 23
        }

        final CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            String cameraId = cameraManager.getCameraIdList()[0];

            runnable = new Runnable() {
                // torchOn starts false, so the first run switches the torch on. With 500 ms
                // between runs, one full on/off cycle takes one second.
                private boolean torchOn = false;

                @Override
                public void run() {
                    try {
                        torchOn = !torchOn;
                        String[] cameraIds = cameraManager.getCameraIdList();
                        // The camera list is queried again on every tick. The first camera whose
                        // FLASH_INFO_AVAILABLE is true is used, and a null value counts as no
                        // flash.
                        for (String id : cameraIds) {
                            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);
                            Boolean flashAvailable = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                            if (flashAvailable != null && flashAvailable) {
                                cameraManager.setTorchMode(id, torchOn);
                                break;
                            }
                        }
                        handler.postDelayed(this, 500);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                    }
                }
            };

            handler.post(runnable);
            isBlinking = true;
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * The pending run is removed before the torch is forced off, because the last toggle may have
     * left it on. Without the removal, a queued run could turn it back on.
     */
    public static void stopBlinking(final Context context) {
        if (!isBlinking) {
            return; // not blinking, do nothing
        }

        handler.removeCallbacks(runnable);
        isBlinking = false;

        final CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            String cameraId = cameraManager.getCameraIdList()[0];
            String[] cameraIds = cameraManager.getCameraIdList();
            for (String id : cameraIds) {
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);
                Boolean flashAvailable = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (flashAvailable != null && flashAvailable) {
                    cameraManager.setTorchMode(id, false);
                    break;
                }
            }
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles numberOfBlinks * 2 times at 250 ms intervals, ending with the torch off. For
     * example, 3 gives on, off, on, off, on, off over 1.5 s; the seventh run fails the count check
     * and does not repost. Zero or a negative count makes the first run do nothing.
     */
    public static void flashFeedback(final Context context, final int numberOfBlinks) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return; // no setTorchMode before API 23
        }
        final CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            String cameraId = cameraManager.getCameraIdList()[0];
        } catch (CameraAccessException e) {
            e.printStackTrace();
            return;
        }

        // This local variable shadows the static runnable field, so stopBlinking's removeCallbacks
        // never removes this task.
        Runnable runnable = new Runnable() {
            private int timesRun = 0;
            private boolean torchOn = false;

            @Override
            public void run() {
                try {
                    if (timesRun < numberOfBlinks * 2) {
                        torchOn = !torchOn;
                        String[] cameraIds = cameraManager.getCameraIdList();
                        for (String id : cameraIds) {
                            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);
                            Boolean flashAvailable = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                            if (flashAvailable != null && flashAvailable) {
                                cameraManager.setTorchMode(id, torchOn);
                                break;
                            }
                        }
                        timesRun++;
                        handler.postDelayed(this, 250);
                    }
                } catch (CameraAccessException e) {
                    e.printStackTrace();
                }
            }
        };

        handler.post(runnable);
    }
}
