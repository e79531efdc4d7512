/*
 * Stand-in for the screen framework's app-level screen base (outside code that no registry
 * serves), written from the app's calls alone: session values, view properties, navigation,
 * alerts, outside intents and frame animations, each done with Android's own classes.
 */
package com.configureit.citapp;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.configureit.screennavigation.CITCoreActivity;
import com.configureit.screennavigation.CITCoreFragment;
import com.hiddenbrains.lib.uicontrols.CITControl;
import com.hiddenbrains.lib.utils.common.ConfigTags;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BaseFragment extends CITCoreFragment {
    private static final int[] ALERT_BUTTONS = {DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE};
    private ArrayList<Object> inputParams = new ArrayList<>();
    /** The values of the last response, such as the button index an alert answered with. */
    private final Map<String, String> response = new HashMap<>();

    public void setInputParams(ArrayList<Object> inputParams) {
        this.inputParams = inputParams;
    }

    public ArrayList<Object> getInputParams() {
        return inputParams;
    }

    public CITCoreActivity getCitCoreActivity() {
        return (CITCoreActivity) getActivity();
    }

    /** Hook: a button of an alert raised by showAlert was tapped. */
    public void alertButtonClicked(CITControl citControl, String alertID, String buttonTitle, int buttonIndex, ArrayList<Object> inputParams) {
    }

    public void hideSoftKeyboard(View view) {
        InputMethodManager keyboard = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** VALUE sets the view's text; HIDDEN "1" hides the view and "0" shows it. */
    public void changeObjectProperty(int viewId, ConfigTags.PROPERTY_TYPE type, String value) {
        View view = getV().findViewById(viewId);
        if (type == ConfigTags.PROPERTY_TYPE.VALUE) {
            ((TextView) view).setText(value);
        } else if (type == ConfigTags.PROPERTY_TYPE.HIDDEN) {
            view.setVisibility("1".equals(value) ? View.GONE : View.VISIBLE);
        }
    }

    /** The saved session value or the last response's value, "" when there is none. */
    public String getStringValueFromType(ConfigTags.SOURCE_TYPE type, String key) {
        String value = type == ConfigTags.SOURCE_TYPE.SESSION
                ? CITCoreActivity.getSessionValue(getActivity(), key) : response.get(key);
        return value == null ? "" : value;
    }

    public void removeSession(String key) {
        CITCoreActivity.removeSessionValue(getActivity(), key);
    }

    /** Shows the screen; "push" puts it on the back stack. The flags are not used here. */
    public void redirect(String layoutName, Fragment screen, String mode, boolean flag1, boolean flag2, boolean flag3, boolean flag4) {
        getCitCoreActivity().showScreen(screen, layoutName, "push".equals(mode));
    }

    /** The previous screen, or the activity finishes when none is left. */
    public void onBack(String layoutName, boolean flag1, boolean flag2) {
        getCitCoreActivity().goBack();
    }

    public void changeSidePanelProperties(ConfigTags.SidePanelProperty property, String layoutName, boolean flag) {
        if (property == ConfigTags.SidePanelProperty.LEFT_PANEL_SHOW) {
            getCitCoreActivity().showSidePanel(getCitCoreActivity().getFragmentFromLayout(layoutName), layoutName);
        }
    }

    /**
     * A dialog with the comma-separated buttons, left to right (three at most). A tap answers
     * alertButtonClicked with the view id's name as alertID and the response value
     * "selectedButtonIndex".
     */
    public void showAlert(int viewId, String title, String message, String buttons) {
        final String alertID = idName(viewId);
        final String[] titles = buttons.split(",");
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).setTitle(title).setMessage(message).create();
        int count = Math.min(titles.length, ALERT_BUTTONS.length);
        for (int i = 0; i < count; i++) {
            final int index = i;
            dialog.setButton(ALERT_BUTTONS[ALERT_BUTTONS.length - count + i], titles[i].trim(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    response.put("selectedButtonIndex", String.valueOf(index));
                    alertButtonClicked(findControlByID(alertID), alertID, titles[index].trim(), index, getInputParams());
                }
            });
        }
        dialog.show();
    }

    /** Opens the address in the app that handles it, outside this app. */
    public void openURL(String url, String mode) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** The share sheet with the text followed by the link. */
    public void openShareActivity(int viewId, String text, String link, String extra) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text + link);
        startActivity(Intent.createChooser(send, null));
    }

    /**
     * Moves and sizes the target view from one frame to the other over the given seconds; each
     * frame is "x,y,width,height" in dp.
     */
    public void onAddAnimation(int viewId, String seconds, String targetName, String property, String from, String to,
                               String option1, String option2, String option3, ArrayList<Object> inputParams) {
        CITControl target = findControlByID(targetName);
        if (target == null) {
            return;
        }
        final View view = (View) target.getControlAsObject();
        final float[] start = frame(from);
        final float[] end = frame(to);
        final float density = getResources().getDisplayMetrics().density;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration((long) (Float.parseFloat(seconds) * 1000));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = animation.getAnimatedFraction();
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.width = (int) (density * (start[2] + (end[2] - start[2]) * f));
                params.height = (int) (density * (start[3] + (end[3] - start[3]) * f));
                view.setLayoutParams(params);
                view.setX(density * (start[0] + (end[0] - start[0]) * f));
                view.setY(density * (start[1] + (end[1] - start[1]) * f));
            }
        });
        animator.start();
    }

    private static float[] frame(String frame) {
        String[] parts = frame.split(",");
        float[] values = new float[4];
        for (int i = 0; i < values.length; i++) {
            values[i] = Float.parseFloat(parts[i].trim());
        }
        return values;
    }
}
