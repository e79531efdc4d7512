/*
 * Stand-in for the screen framework's gesture listener (outside code that no registry serves),
 * written from the app's calls alone: a touch listener that reports a single tap.
 */
package com.configureit.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public abstract class CITGesture implements View.OnTouchListener {
    private final GestureDetector detector;
    private View touched;

    public CITGesture(Context context) {
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent event) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                singleFingerTap(touched);
                return true;
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        touched = view;
        return detector.onTouchEvent(event);
    }

    public abstract void singleFingerTap(View view);
}
