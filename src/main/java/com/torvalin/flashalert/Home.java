/*
 * Drives the app's home screen: it switches a flash-on-call setting kept in the session value
 * "flash_call", turns the camera torch on and off, and runs a rating and feedback flow whose
 * outcome is stored as "apprating". onCreateView inflates the layout once and reuses it through
 * getV/setV, and onScreenLoad then binds views and tap listeners, so it needs mainView to exist.
 * Button taps arrive in onClickEvent keyed by control id, and alert answers come back in
 * alertButtonClicked keyed by the id string the alert was opened with. Handler posts chain the
 * timed steps so each panel change waits for the slide animation before it.
 */
package com.torvalin.flashalert;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.amplitude.api.Amplitude;
import com.configureit.citapp.BaseFragment;
import com.configureit.gesture.CITGesture;
import com.configureit.screennavigation.CITCoreActivity;
import com.facebook.appevents.AppEventsLogger;
import com.flurry.android.FlurryAgent;
import com.google.android.material.textfield.TextInputLayout;
import com.hiddenbrains.lib.uicontrols.CITControl;
import com.hiddenbrains.lib.utils.common.ConfigTags;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Home extends BaseFragment {

    View mainView;
    AppEventsLogger logger = AppEventsLogger.newLogger(getContext());

    /**
     * Set in _onAttach and used for resources, system services, toasts and the package name. It
     * stays null until the fragment is attached, so any method that reads it must run after
     * attach.
     */
    private Context mContext;
    final String TAG = this.getClass().getName();
    private final String TAG1 = "Home";
    TextInputLayout editText2;
    private static final int PERMISSION_REQUEST_CODE = 1;
    int yourNameTap = 0, friendNameTap = 0, hideFriendName = 0;
    LottieAnimationView lottieAnimationView;
    private LottieAnimationView lottieAnimationView1;
    private TextView textViewCallStatus,  textViewCallMessage;
    private ImageView imageViewTorch, imageViewCall;

    private TranslateAnimation animate1;
    Boolean doorClose = false;
    /**
     * The torch state as this class knows it. It starts false, so the first toggle asks for the
     * torch to go on. toggleFlashlight is the only place that flips it, and only after
     * setTorchMode returns without throwing.
     */
    private Boolean isFlashlightOn = false;
    private MediaPlayer mpDoorClose;
    private Button buttonTorch;
    /**
     * Filled in onScreenLoad with the first id in the camera list. It stays null below Lollipop,
     * when the list is empty, or when the lookup throws. toggleFlashlight uses its own loop
     * variable, not this field.
     */
    private String cameraId;
    private CameraManager cameraManager;

    private TextView mDisplayDate;
    private DatePickerDialog.OnDateSetListener mDateSetListener;

    /**
     * Both onAttach overloads pass through _onAttach, so mContext is set whichever one the
     * platform calls. If both run, the second call only assigns it again.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        _onAttach(activity);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _onAttach(context);
    }

    private void _onAttach(Context context) {
        mContext = context;
    }

    @Override
    public void onDestroyView() {
        // The inflated view stays cached through setV, so it is taken out of its old parent here.
        // That lets onCreateView attach the same view to a new container.
        mainView = getV();
        super.onDestroyView();
        if (mainView != null) {
            ViewGroup parent = (ViewGroup) mainView.getParent();
            if (parent != null) parent.removeView(mainView);
        }
    }

    /**
     * On the first call the home layout is inflated with attachToRoot false and cached through
     * setV. Later calls return the cached view instead. A View can have only one parent, and
     * adding one that still has a parent throws IllegalStateException, so it is detached here
     * before it is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mainView = getV();
        if (mainView == null) {
            mainView = inflater.inflate(R.layout.home, container, false);
            setV(mainView);
        } else {
            ViewGroup parent = (ViewGroup) mainView.getParent();
            if (parent != null) parent.removeView(mainView);
        }
        return mainView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Opens the system app-details page for this package, where the user can grant a permission
     * they refused. The page is picked through a "package" scheme URI built from the package name.
     */
    private void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", mContext.getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * From API 23 READ_PHONE_STATE has to be asked for at runtime, and the answer arrives in
     * onRequestPermissionsResult with PERMISSION_REQUEST_CODE. Below API 23 the permission comes
     * with the install, so the setting is switched on right away.
     */
    private void requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, PERMISSION_REQUEST_CODE);
        } else {
            // The old "flash_call" entry is removed and then set to "1". onScreenLoad reads this
            // value on the next load to restore the switch.
            removeSession("flash_call");
            CITCoreActivity.saveSessionValue(getCitCoreActivity(), "flash_call", "1", false);
            imageViewCall.setSelected(true);
            textViewCallStatus.setText(R.string.on);
            FlashlightControl.flashFeedback(mContext,2);
            showFeedbackPrompt(mContext.getResources().getString(R.string.flash_alert_set));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only this fragment's request code is handled here. grantResults is empty when the
        // request is interrupted, so the length check keeps that case on the denied path.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                removeSession("flash_call");
                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "flash_call", "1", false);
                imageViewCall.setSelected(true);
                textViewCallStatus.setText(R.string.on);
                FlashlightControl.flashFeedback(mContext,2);
                textViewCallMessage.setText(R.string.flash_alert_for_calls);
                textViewCallMessage.setTextColor(Color.parseColor("#FFFFFF"));
                showFeedbackPrompt(mContext.getResources().getString(R.string.flash_alert_set));
            } else {
                // On denial the session value is left alone and the switch stays off. Only the red
                // explanation under the switch changes.
                textViewCallMessage.setText(R.string.call_permission_required_for_flash_alerts);
                textViewCallMessage.setTextColor(Color.parseColor("#FFF44336"));
            }
        }
    }

    /**
     * Opens the system live-wallpaper picker with InteractiveWallpaperService already chosen as
     * the component.
     */
    private void setWallpaper() {
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(getActivity(), InteractiveWallpaperService.class));
        startActivity(intent);
    }

    @Override
    public void onScreenLoad() {
        super.onScreenLoad();

        buttonTorch = mainView.findViewById(R.id.BUTTON_Torch);
        imageViewTorch = mainView.findViewById(R.id.IMAGE_VIEW_Torch_Status);
        // CameraManager exists only from API 21. Below that, cameraManager and cameraId stay null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cameraManager = (CameraManager) mContext.getSystemService(Context.CAMERA_SERVICE);
            if (cameraManager != null) {
                try {
                    String[] cameraIdList = cameraManager.getCameraIdList();
                    if (cameraIdList.length > 0) {
                        cameraId = cameraIdList[0];
                    }
                } catch (CameraAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        // findControlByID returns the framework's wrapper, and getControlAsObject unwraps the real
        // View so a CITGesture touch listener can be attached to it. A single tap opens the left
        // side panel with "language".
        View view2 = (View) findControlByID("IMAGE_VIEW2").getControlAsObject();
        view2.setOnTouchListener(new CITGesture(getCitCoreActivity()) {
            @Override
            public void singleFingerTap(View view) {
                changeSidePanelProperties(ConfigTags.SidePanelProperty.LEFT_PANEL_SHOW, "language", false);
                FlurryAgent.logEvent("Home - Back");
            }
        });
        View view62 = (View) findControlByID("IMAGE_VIEW62").getControlAsObject();
        view62.setOnTouchListener(new CITGesture(getCitCoreActivity()) {
            @Override
            public void singleFingerTap(View view) {
                // The shared text is the share string, two newlines, and the store link with a
                // referrer and an hl parameter. hl takes the session's "language" value, for
                // example "de" gives a listing link ending in hl=de.
                openShareActivity(R.id.IMAGE_VIEW62, getResources().getString(R.string.share_app_2) + "\n\n", "https://play.google.com/store/apps/details?id=com.torvalin.flashalert&referrer=utm_source%3Dhome&hl=" +
                        getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "language"), "");
                FlurryAgent.logEvent("Home - Share App");
                Amplitude.getInstance().logEvent("Home - Share App");
            }
        });

        imageViewCall = mainView.findViewById(R.id.IMAGE_VIEW_Call);
        textViewCallStatus = mainView.findViewById(R.id.LABEL_Call_Status);
        textViewCallMessage = mainView.findViewById(R.id.LABEL_Call);
        // Restores the switch from the session each time the screen loads. Only "1", in any letter
        // case, counts as on, and any other value shows it as off with an empty message.
        if(getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "flash_call").equalsIgnoreCase("1")){
            imageViewCall.setSelected(true);
            textViewCallStatus.setText(R.string.on);
            textViewCallMessage.setText(R.string.flash_alert_for_calls);
            textViewCallMessage.setTextColor(Color.parseColor("#FFFFFF"));
        }else{
            imageViewCall.setSelected(false);
            textViewCallStatus.setText(R.string.off);
            textViewCallMessage.setText("");
            textViewCallMessage.setTextColor(Color.parseColor("#FFFFFF"));
        }
        View viewCall = (View) findControlByID("IMAGE_VIEW_Call").getControlAsObject();
        viewCall.setOnTouchListener(new CITGesture(getCitCoreActivity()) {
            @Override
            public void singleFingerTap(View view) {
                // Turning off takes effect at once and removes "flash_call". Turning on goes
                // through requestPermissions, so on API 23 and later the switch flips only after
                // the user grants the permission.
                if (imageViewCall.isSelected()) {
                    imageViewCall.setSelected(false);
                    textViewCallStatus.setText(R.string.off);
                    textViewCallMessage.setText("");
                    textViewCallMessage.setTextColor(Color.parseColor("#FFFFFF"));
                    removeSession("flash_call");
                } else {
                    requestPermissions();
                }
            }
        });

        // new Handler() binds to the looper of the thread running onScreenLoad, the main thread.
        // That lets the delayed runnables below change views directly.
        final Handler handler = new Handler();
        RatingBar simpleRatingBar = mainView.findViewById(R.id.ratingBar);
        simpleRatingBar.setScaleX(0.6f);
        simpleRatingBar.setScaleY(0.6f);
        simpleRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, final float rating, boolean fromUser) {
                // fromUser skips rating changes made in code, so only a real touch starts the
                // flow.
                if (fromUser) {
                    // A rating above 3 takes the like path and a rating of 3 or less takes the
                    // feedback path. For example, 4 stars shows the store prompt and 3 stars opens
                    // the feedback alert.
                    if (rating>3){
                        removeSession("apprating");
                        // Storing "apprating" as "1" makes later showFeedbackPrompt calls show a
                        // toast instead of the sliding panel.
                        CITCoreActivity.saveSessionValue(getCitCoreActivity(), "apprating", "1", true);

                        FlurryAgent.logEvent("Result - LikeTheApp");
                        JSONObject eventProperties = new JSONObject();
                        try {
                            // Amplitude gets the session value "ratingdummy" under the key "Case".
                            // A JSONException is only logged, and the event is then sent with
                            // whatever properties were set.
                            eventProperties.put("Case", getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "ratingdummy"));
                        } catch (JSONException e) {
                            System.err.println("Invalid JSON");
                            e.printStackTrace();
                        }
                        Amplitude.getInstance().logEvent("Result - LikeTheApp", eventProperties);

                        // Timing on the like path: 750 ms after the tap the rating panel starts
                        // sliding in. The inner post waits 500 + 250 = 750 ms more, so the
                        // thank-you image gives way to the store prompt about 1500 ms after the
                        // tap.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The y offset runs from the view's full height to 0, so the panel
                                // starts one screen below its place and slides up into it.
                                animate1 = new TranslateAnimation(0, 0, mainView.getHeight(), 0);
                                animate1.setDuration(500);
                                // fillAfter holds the view in its end state
                                animate1.setFillAfter(true);

                                // HIDDEN "0" shows the rating panel and its backdrop IMAGE_VIEW25,
                                // and "1" hides the feedback view they replace.
                                changeObjectProperty(R.id.RATING, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                                changeObjectProperty(R.id.FEEDBACKVIEW, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                                changeObjectProperty(R.id.IMAGE_VIEW25, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                                mainView.findViewById(R.id.RATING).startAnimation(animate1);

                                final Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        changeObjectProperty(R.id.ThankYouImage, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                                        changeObjectProperty(R.id.RatingText, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                                        changeObjectProperty(R.id.GoToPlayStore, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                                        changeObjectProperty(R.id.Later, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                                        // The Lottie view is made visible before playAnimation is
                                        // called, so the animation plays where it can be seen.
                                        mainView.findViewById(R.id.animation_view5).setVisibility(View.VISIBLE);
                                        lottieAnimationView1 = mainView.findViewById(R.id.animation_view5);
                                        lottieAnimationView1.playAnimation();
                                        // The slide ends at offset 0, so clearing it drops the
                                        // held fillAfter transform without moving the panel.
                                        mainView.findViewById(R.id.RATING).clearAnimation();
                                    }
                                }, animate1.getDuration() + 250);
                            }
                        }, 750);
                    }
                    else{
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (rating <= 3) {
                                    changeObjectProperty(R.id.FEEDBACKVIEW, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                                    changeObjectProperty(R.id.IMAGE_VIEW25, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                                    // The alert is opened with id IMAGE_VIEW2, so the user's
                                    // choice is handled by the "IMAGE_VIEW2" case in
                                    // alertButtonClicked.
                                    showAlert(R.id.IMAGE_VIEW2, "", mContext.getResources().getString(R.string.feedback), mContext.getResources().getString(R.string.Not_Now_Go));
                                }

                            }
                        }, 750);
                    }
                }
            }
        });
    }

    /**
     * Until "apprating" is "1", each confirmation slides up the feedback view 750 ms later, with
     * the message and a check mark added. Once the rating is settled, by rating, Later, the store
     * button or a like or dislike button, the same message shows only as a short toast.
     */
    private void showFeedbackPrompt(final String message){
        if(!getStringValueFromType(ConfigTags.SOURCE_TYPE.SESSION, "apprating").equalsIgnoreCase("1")){
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    animate1 = new TranslateAnimation(0, 0, mainView.getHeight(), 0);
                    animate1.setDuration(500);
                    // fillAfter holds the view in its end state
                    animate1.setFillAfter(true);

                    changeObjectProperty(R.id.FEEDBACKVIEW, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                    changeObjectProperty(R.id.FEEDBACKTEXT2, ConfigTags.PROPERTY_TYPE.VALUE, message+" ✅");
                    changeObjectProperty(R.id.IMAGE_VIEW25, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                    // The animation is started after the HIDDEN "0" change, so the view is visible
                    // while it slides in from one screen height below.
                    mainView.findViewById(R.id.FEEDBACKVIEW).startAnimation(animate1);

                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // This runs 750 ms after the slide starts, 250 ms after it ends, and
                            // drops the held end transform.
                            mainView.findViewById(R.id.FEEDBACKVIEW).clearAnimation();
                        }
                    }, animate1.getDuration() + 250);
                }
            }, 750);
        }else{
            Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onViewWillAppear() {
        super.onViewWillAppear();
        FlurryAgent.logEvent("Home - Screen Viewed");
    }

    @Override
    public void onViewDidAppear() {
        super.onViewDidAppear();
    }

    @Override
    public void onViewWillDisAppear() {
        super.onViewWillDisAppear();
    }

    /**
     * Returning true tells the framework that the back press was handled here.
     */
    @Override
    public boolean onDeviceBack() {
        onBack("", false, true);
        FlurryAgent.logEvent("Home - Device Back");
        return true;
    }

    @Override
    public void onLoad(String controlname, int controlID, ArrayList<Object> inputParams) {
        super.onLoad(controlname, controlID, inputParams);

        // Load events are handled only while the control's view is VISIBLE. Those for a hidden
        // control are ignored after the super call.
        if (((View)findControlByID(controlname).getControlAsObject()).getVisibility()== View.VISIBLE) {
            setInputParams(inputParams);

            // MAIN_VIEW_home is the only control that isControlLoadEventConfigured reports, so it
            // is the only load routed onward.
            if (controlID == R.id.MAIN_VIEW_home) {
                handleMainViewLoadevent();
            }
        }
    }

    @Override
    public void onClickEvent(CITControl citControl, int ID, View sender, ArrayList<Object> inputParams) {
        setInputParams(inputParams);
        // The soft keyboard is hidden before any tap is handled, so an open keyboard closes
        // whichever button was tapped.
        hideSoftKeyboard(sender);

        switch (ID) {
            case R.id.BUTTON7:
                FlurryAgent.logEvent("Home - Privacy");
                // The "webview" session value is set before redirect, so the pushed webview screen
                // can read which page to show. Here the page is "privacy", and the feedback alerts
                // use "feedback".
                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "webview", "privacy", true);
                redirect("webview", getCitCoreActivity().getFragmentFromLayout("webview"), "push", true, false, false, false);

                break;
            // BUTTON and BUTTON_2 run the same like flow for the two feedback cards Feedback and
            // Feedback_2. Each hides its own card and reveals the rating panel.
            case R.id.BUTTON:
                removeSession("apprating");
                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "apprating", "1", true);
                changeObjectProperty(R.id.Feedback, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                changeObjectProperty(R.id.RATING, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");

                FlurryAgent.logEvent("Home - LikeTheApp");

                onAddAnimation(R.id.BUTTON, "0.1", "RATING", "height", "40,420,240,300", "40,60,240,300", "", "top", "", getInputParams());
                final Handler handler = new Handler();
                // After 750 ms the thank-you image is replaced by the rating text, the store and
                // Later buttons, and the Lottie animation.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        changeObjectProperty(R.id.ThankYouImage, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                        changeObjectProperty(R.id.RatingText, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                        changeObjectProperty(R.id.GoToPlayStore, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                        changeObjectProperty(R.id.Later, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                        mainView.findViewById(R.id.animation_view5).setVisibility(View.VISIBLE);
                        lottieAnimationView = mainView.findViewById(R.id.animation_view5);
                        lottieAnimationView.playAnimation();
                    }
                }, 750);
                break;
            case R.id.BUTTON_2:
                removeSession("apprating");
                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "apprating", "1", true);
                changeObjectProperty(R.id.Feedback_2, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                changeObjectProperty(R.id.RATING, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                FlurryAgent.logEvent("Home - LikeTheApp");

                onAddAnimation(R.id.BUTTON_2, "0.1", "RATING", "height", "40,420,240,300", "40,60,240,300", "", "top", "", getInputParams());
                final Handler handler_2nd = new Handler();
                handler_2nd.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        changeObjectProperty(R.id.ThankYouImage, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                        changeObjectProperty(R.id.RatingText, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                        changeObjectProperty(R.id.GoToPlayStore, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                        changeObjectProperty(R.id.Later, ConfigTags.PROPERTY_TYPE.HIDDEN, "0");
                        mainView.findViewById(R.id.animation_view5).setVisibility(View.VISIBLE);
                        lottieAnimationView = mainView.findViewById(R.id.animation_view5);
                        lottieAnimationView.playAnimation();
                    }
                }, 750);
                break;
            // The dislike buttons record "apprating" and hide their card. They then open the
            // feedback alert, whose id sends the answer to the shared BUTTON3/BUTTON3_2 case in
            // alertButtonClicked.
            case R.id.BUTTON3:
                removeSession("apprating");
                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "apprating", "1", false);
                changeObjectProperty(R.id.Feedback, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                FlurryAgent.logEvent("Home - DoesNotLikeTheApp");

                showAlert(R.id.BUTTON3, "", mContext.getResources().getString(R.string.feedback), mContext.getResources().getString(R.string.Not_Now_Go));
                break;
            case R.id.BUTTON3_2:
                removeSession("apprating");
                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "apprating", "1", false);
                changeObjectProperty(R.id.Feedback_2, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                FlurryAgent.logEvent("Home - DoesNotLikeTheApp");

                showAlert(R.id.BUTTON3_2, "", mContext.getResources().getString(R.string.feedback), mContext.getResources().getString(R.string.Not_Now_Go));
                break;
            // Hides the rating panel and its backdrop before opening the store listing outside the
            // app.
            case R.id.GoToPlayStore:
                removeSession("apprating");
                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "apprating", "1", false);
                changeObjectProperty(R.id.RATING, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                changeObjectProperty(R.id.IMAGE_VIEW25, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                FlurryAgent.logEvent("Home - Go To Play Store");

                openURL("https://play.google.com/store/apps/details?id=com.torvalin.flashalert", "EXTERNAL");
                break;
            case R.id.Later:
                FlurryAgent.logEvent("Home - Later");
                changeObjectProperty(R.id.RATING, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                changeObjectProperty(R.id.IMAGE_VIEW25, ConfigTags.PROPERTY_TYPE.HIDDEN, "1");
                // Later also stores "apprating" as "1", so the rating prompt is treated as handled
                // and later confirmations fall back to toasts.
                CITCoreActivity.saveSessionValue(getCitCoreActivity(), "apprating", "1", true);
                break;
            case R.id.BUTTON_Torch:
                // The button and status image flip first, then toggleFlashlight tries to change
                // the torch. If it hits CameraAccessException, it sets both back to the tracked
                // state.
                if(buttonTorch.isSelected()) {
                    buttonTorch.setSelected(false);
                    imageViewTorch.setSelected(false);
                } else {
                    buttonTorch.setSelected(true);
                    imageViewTorch.setSelected(true);
                }

                toggleFlashlight();
                break;
            default:
                break;
        }
    }

    /**
     * A CameraManager is fetched on every call, and the first camera whose characteristics report
     * FLASH_INFO_AVAILABLE as TRUE gets the new torch mode. The loop stops after that camera. When
     * no camera has a flash, or the API level is below 23, the torch and isFlashlightOn stay
     * unchanged.
     */
    private void toggleFlashlight() {
        try {
            CameraManager cameraManager = (CameraManager) mContext.getSystemService(Context.CAMERA_SERVICE);
            // setTorchMode exists only from API 23 (Marshmallow).
            if (cameraManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                for (String cameraId : cameraManager.getCameraIdList()) {
                    CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(cameraId);
                    // FLASH_INFO_AVAILABLE can be null, and Boolean.TRUE.equals treats null the
                    // same as false.
                    Boolean isFlashAvailable = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                    if (Boolean.TRUE.equals(isFlashAvailable)) {
                        // The on/off state lives in isFlashlightOn, not in the button's selected
                        // state. The flag is flipped only once setTorchMode has succeeded.
                        cameraManager.setTorchMode(cameraId, !isFlashlightOn);
                        isFlashlightOn = !isFlashlightOn;
                        break;
                    }
                }
            }
        } catch (CameraAccessException e) {
            // The torch did not change, so the button and status image show its real state again.
            buttonTorch.setSelected(isFlashlightOn);
            imageViewTorch.setSelected(isFlashlightOn);
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each case is picked by the id string passed when the alert was opened. The tapped button's
     * position is read from the response value "selectedButtonIndex".
     */
    @Override
    public void alertButtonClicked(CITControl citControl, final String alertID, String buttonTitle, int buttonIndex, ArrayList<Object> inputParams) {
        setInputParams(inputParams);

        switch (alertID) {
            case "IMAGE_VIEW2":
                // Index "1" stores "feedback" for the webview and pushes that screen. Any other
                // index closes the alert with no further action.
                if (getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "selectedButtonIndex").equalsIgnoreCase("1")) {
                    CITCoreActivity.saveSessionValue(getCitCoreActivity(), "webview", "feedback", true);
                    redirect("webview", getCitCoreActivity().getFragmentFromLayout("webview"), "push", true, false, false, false);

                    FlurryAgent.logEvent("Home - Feedback");
                }
                break;
            case "BUTTON3":
            case "BUTTON3_2":
                // Both dislike alerts share this case. Index "1" opens the feedback webview, and
                // any other index only logs "Home - No Feedback".
                if (getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "selectedButtonIndex").equalsIgnoreCase("1")) {
                    CITCoreActivity.saveSessionValue(getCitCoreActivity(), "webview", "feedback", true);
                    redirect("webview", getCitCoreActivity().getFragmentFromLayout("webview"), "push", true, false, false, false);

                    FlurryAgent.logEvent("Home - Feedback");
                } else {
                    FlurryAgent.logEvent("Home - No Feedback");
                }

                break;
            case "MAIN_VIEW_home":
                // Index "1" resets "bankselectionexit" to "0" and finishes every activity in this
                // task through finishAffinity, which closes the app's screens.
                if (getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "selectedButtonIndex").equalsIgnoreCase("1")) {
                    CITCoreActivity.saveSessionValue(getCitCoreActivity(), "bankselectionexit", "0", true);
                    getActivity().finishAffinity();

                    FlurryAgent.logEvent("Home - App Closed");
                    FlurryAgent.logEvent("Home - App Closed - Prompt");
                }
                // Index "0" keeps the app open and also resets "bankselectionexit" to "0", so both
                // answers leave it at "0".
                if (getStringValueFromType(ConfigTags.SOURCE_TYPE.RESPONSE, "selectedButtonIndex").equalsIgnoreCase("0")) {
                    FlurryAgent.logEvent("Home - Dont Close");

                    CITCoreActivity.saveSessionValue(getCitCoreActivity(), "bankselectionexit", "0", true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Tells the framework which controls have a load event. The match ignores letter case, and
     * only MAIN_VIEW_home returns true, which is why onLoad sees only that control.
     */
    @Override
    public boolean isControlLoadEventConfigured(String controlName) {
        if ("MAIN_VIEW_home".equalsIgnoreCase(controlName)) {
            return true;
        }
        return false;
    }

    /**
     * Has no body. onLoad calls it when the home main view loads while visible.
     */
    public void handleMainViewLoadevent() {
    }
}
