/*
 * Stand-in for the screen framework's image pager (outside code that no registry serves), written
 * from the app's calls alone: one page per data item, each showing the item's image, one page at
 * a time, with a fling to the next or previous page. The layout may name a data file (attribute
 * hbData) and the key of its rows (attribute keyToDataSource).
 */
package com.hiddenbrains.lib.uicontrols;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.util.List;
import java.util.Map;

public class HBViewPager extends FrameLayout {
    private final CommonHbControlDetails details;
    private final String keyToDataSource;
    private final GestureDetector swipe;
    private String hbDetailData;
    private int selectedPosition;
    private int captionViewResourceId;

    public HBViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        details = new CommonHbControlDetails(attrs == null ? null : attrs.getAttributeValue(null, "hbData"));
        keyToDataSource = attrs == null ? null : attrs.getAttributeValue(null, "keyToDataSource");
        swipe = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent event) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent down, MotionEvent up, float velocityX, float velocityY) {
                showPage(selectedPosition + (velocityX < 0 ? 1 : -1));
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return swipe.onTouchEvent(event);
    }

    /** One page per item: a drawable name, a file path or a URI, or a map holding one. */
    public void setData(List<?> data) {
        removeAllViews();
        for (Object item : data) {
            if (item instanceof Map && hbDetailData != null) {
                item = ((Map<?, ?>) item).get(hbDetailData);
            }
            ImageView page = new ImageView(getContext());
            String image = String.valueOf(item);
            int drawable = getResources().getIdentifier(image, "drawable", getContext().getPackageName());
            if (drawable != 0) {
                page.setImageResource(drawable);
            } else {
                page.setImageURI(image.startsWith("/") ? Uri.fromFile(new File(image)) : Uri.parse(image));
            }
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        showPage(Math.min(selectedPosition, getChildCount() - 1));
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        showPage(position);
    }

    /** The map field that holds the image, for map items. */
    public void setHbDetailData(String field) {
        hbDetailData = field;
    }

    /** A text view that shows "page/pages". */
    public void setHbCaptionViewResourceId(int id) {
        captionViewResourceId = id;
    }

    public CommonHbControlDetails getCommonHbControlDetails() {
        return details;
    }

    public String getKeyToDataSource() {
        return keyToDataSource;
    }

    private void showPage(int position) {
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        selectedPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == position ? View.VISIBLE : View.GONE);
        }
        View caption = captionViewResourceId == 0 ? null : getRootView().findViewById(captionViewResourceId);
        if (caption instanceof TextView) {
            ((TextView) caption).setText((position + 1) + "/" + getChildCount());
        }
    }

    public static class CommonHbControlDetails {
        private final String hbData;

        CommonHbControlDetails(String hbData) {
            this.hbData = hbData;
        }

        /** The data file that the layout names, or null. */
        public String getHbData() {
            return hbData;
        }
    }
}
