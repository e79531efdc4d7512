/*
 * Drives the home screen and what it opens: the torch button, the call-alert toggle with its
 * phone-state permission request, and the rating and like/dislike prompts. It also covers sharing,
 * privacy, the side panel, device back and rotation. Tests seed session values and the fake torch
 * before launch, then act with click, tap or the rating listener. They step the main looper with
 * later to reach timed effects such as blinks and panel animations.
 */
package com.torvalin.flashalert;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraManager;
import android.widget.RatingBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** Taps the call alert and answers the READ_PHONE_STATE request. */
    private void answerCallAlert(boolean granted) {
        tap(R.id.IMAGE_VIEW_Call);
        // Robolectric records the permission request as an activity started for result; the array
        // check requires READ_PHONE_STATE to be the only name in it.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE},
                request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"));
        // Builds the reply the permission screen would return, granted or denied, so the activity
        // receives it as a permission result.
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.READ_PHONE_STATE})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[]{granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, answer);
        idle();
    }

    private void rate(float stars) {
        RatingBar bar = view(R.id.ratingBar);
        // Calls the listener directly with fromUser true, without touching the bar.
        bar.getOnRatingBarChangeListener().onRatingChanged(bar, stars, true);
    }

    private void answerAlert(int button) {
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Confirms the latest dialog is the feedback alert before pressing one of its buttons.
        assertEquals(activity.getString(R.string.feedback), shadowOf(alert).getMessage().toString());
        alert.getButton(button).performClick();
        idle();
    }

    @Test
    public void launchShowsHomeWithSavedCallAlert() {
        // Saved before launch so home starts with the alert already on.
        save("flash_call", "1");
        launch();
        assertTrue(screen("home") instanceof Home);
        assertEquals("On", text(R.id.LABEL_Call_Status));
        assertTrue(view(R.id.IMAGE_VIEW_Call).isSelected());
    }

    @Test
    public void torchButtonTurnsTorchOnAndOff() {
        // Camera 0 with a flash is added before launch so the torch has a device to switch.
        CameraManager cameras = addTorch();
        launch();
        click(R.id.BUTTON_Torch);
        assertTrue(view(R.id.BUTTON_Torch).isSelected() && view(R.id.IMAGE_VIEW_Torch_Status).isSelected());
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        click(R.id.BUTTON_Torch);
        assertFalse(view(R.id.BUTTON_Torch).isSelected() || view(R.id.IMAGE_VIEW_Torch_Status).isSelected());
        assertFalse(shadowOf(cameras).getTorchMode("0"));
    }

    @Test
    public void grantedCallAlertIsSavedBlinksTwiceAndSlidesInPrompt() {
        CameraManager cameras = addTorch();
        launch();
        assertEquals("Off", text(R.id.LABEL_Call_Status));
        answerCallAlert(true);
        assertEquals("1", saved("flash_call"));
        assertEquals("On", text(R.id.LABEL_Call_Status));
        assertEquals(activity.getString(R.string.flash_alert_for_calls), text(R.id.LABEL_Call));
        // Samples at 0, 250, 500, 750 and 1000 ms read on, off, on, off, off: two blinks, then the
        // torch stays off.
        boolean[] torch = new boolean[5];
        for (int i = 0; i < torch.length; i++) {
            torch[i] = shadowOf(cameras).getTorchMode("0");
            later(250);
        }
        assertArrayEquals(new boolean[]{true, false, true, false, false}, torch);
        // After the blinks the prompt panel shows, with a check mark after the set message.
        assertTrue(shown(R.id.FEEDBACKVIEW) && shown(R.id.IMAGE_VIEW25));
        assertEquals(activity.getString(R.string.flash_alert_set) + " ✅", text(R.id.FEEDBACKTEXT2));
    }

    @Test
    public void deniedCallAlertShowsRedMessageAndSavesNothing() {
        addTorch();
        launch();
        answerCallAlert(false);
        // A denial changes the label's text and colour, but saves nothing and keeps the status
        // Off.
        assertEquals(activity.getString(R.string.call_permission_required_for_flash_alerts), text(R.id.LABEL_Call));
        assertEquals(0xFFF44336, ((TextView) view(R.id.LABEL_Call)).getCurrentTextColor());
        assertNull(saved("flash_call"));
        assertEquals("Off", text(R.id.LABEL_Call_Status));
    }

    @Test
    public void promptIsAToastOnceRated() {
        addTorch();
        // Once rated, the panel stays hidden and a plain toast without the check mark is shown
        // instead.
        save("apprating", "1");
        launch();
        answerCallAlert(true);
        later(2000);
        assertFalse(shown(R.id.FEEDBACKVIEW));
        assertEquals(activity.getString(R.string.flash_alert_set), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapWhileOnTurnsCallAlertOff() {
        save("flash_call", "1");
        launch();
        // Turning the alert off asks no permission, so no activity is started.
        tap(R.id.IMAGE_VIEW_Call);
        assertEquals("Off", text(R.id.LABEL_Call_Status));
        assertFalse(view(R.id.IMAGE_VIEW_Call).isSelected());
        assertNull(saved("flash_call"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void highRatingShowsThankYouPanel() {
        launch();
        // Four stars: at 750 ms the rating panel is up and the feedback panel gone. At 1500 ms the
        // thank-you image is hidden and the store prompt and its animation show, with no alert
        // raised.
        rate(4);
        later(750);
        assertTrue(shown(R.id.RATING));
        assertFalse(shown(R.id.FEEDBACKVIEW));
        later(750);
        assertFalse(shown(R.id.ThankYouImage));
        assertTrue(shown(R.id.RatingText) && shown(R.id.GoToPlayStore) && shown(R.id.Later) && shown(R.id.animation_view5));
        assertTrue(((LottieAnimationView) view(R.id.animation_view5)).getProgress() > 0);
        assertNull(ShadowAlertDialog.getLatestDialog());
    }

    @Test
    public void lowRatingRaisesFeedbackAlertWhoseGoOpensFeedbackForm() {
        launch();
        // Three stars raise the feedback alert instead of the rating panel; its positive button
        // stores "feedback" and opens that page.
        rate(3);
        later(750);
        assertFalse(shown(R.id.RATING));
        answerAlert(DialogInterface.BUTTON_POSITIVE);
        assertEquals("feedback", saved("webview"));
        assertEquals(activity.getString(R.string.feedback_url), loadedPage("webview"));
    }

    @Test
    public void likePanelsOpenRatingPanelWhoseButtonsCloseIt() {
        launch();
        // Liking in the first panel hides it, shows the rating panel and marks the app rated; the
        // panel's buttons appear after 750 ms.
        click(R.id.BUTTON);
        assertFalse(shown(R.id.Feedback));
        assertTrue(shown(R.id.RATING));
        assertEquals("1", saved("apprating"));
        later(750);
        assertTrue(shown(R.id.RatingText) && shown(R.id.GoToPlayStore) && shown(R.id.Later));
        // Later closes both the rating panel and the prompt image.
        click(R.id.Later);
        assertFalse(shown(R.id.RATING) || shown(R.id.IMAGE_VIEW25));
        click(R.id.BUTTON_2);
        assertFalse(shown(R.id.Feedback_2));
        assertTrue(shown(R.id.RATING));
        later(750);
        // The store button closes the panel and opens this package's store page.
        click(R.id.GoToPlayStore);
        assertFalse(shown(R.id.RATING));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.torvalin.flashalert", store.getDataString());
    }

    @Test
    public void dislikePanelsRaiseFeedbackAlert() {
        launch();
        // Disliking marks the app rated and raises the feedback alert. Back then returns home for
        // the second panel, whose negative button stays on home.
        click(R.id.BUTTON3);
        assertFalse(shown(R.id.Feedback));
        assertEquals("1", saved("apprating"));
        answerAlert(DialogInterface.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.feedback_url), loadedPage("webview"));
        activity.onBackPressed();
        idle();
        click(R.id.BUTTON3_2);
        assertFalse(shown(R.id.Feedback_2));
        answerAlert(DialogInterface.BUTTON_NEGATIVE);
        assertNotNull(screen("home"));
    }

    @Test
    public void shareOpensShareSheetWithStoreLink() {
        // The share link takes its hl parameter from the saved language, here de.
        save("language", "de");
        launch();
        tap(R.id.IMAGE_VIEW62);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String shared = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(shared.startsWith(activity.getString(R.string.share_app_2)));
        assertTrue(shared.endsWith("id=com.torvalin.flashalert&referrer=utm_source%3Dhome&hl=de"));
    }

    @Test
    public void privacyOpensPrivacyPage() {
        launch();
        // The privacy button stores "privacy", so the web screen loads the privacy URL.
        click(R.id.BUTTON7);
        assertEquals("privacy", saved("webview"));
        assertEquals(activity.getString(R.string.privacy_url), loadedPage("webview"));
    }

    @Test
    public void menuOpensSidePanelWhoseProblemEntryOpensProblemList() {
        launch();
        // The menu image opens the side panel; its problem entry closes the panel and opens the
        // feature screen on the problem list.
        tap(R.id.IMAGE_VIEW2);
        assertTrue(screen("language") instanceof Language);
        click(R.id.LABEL6);
        assertNull(screen("language"));
        assertTrue(screen("feature") instanceof Feature);
        assertEquals("problem", saved("webview"));
        assertTrue(shown(R.id.Problem));
        assertFalse(shown(R.id.Feature_Request));
        assertEquals(activity.getString(R.string.sidepanel_label6_text), text(R.id.LABEL14));
    }

    @Test
    public void deviceBackReturnsToHomeThenLeaves() {
        launch();
        click(R.id.BUTTON7);
        // The first back returns from the web screen to home; the second, on home, finishes the
        // activity.
        activity.onBackPressed();
        idle();
        assertTrue(screen("home") instanceof Home);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void turnShowsSameScreenWithWorkingControlsAndBackStillReturnsHome() {
        launch();
        // Rotating on home and again on the web screen keeps each screen, and back still leads
        // home with working controls.
        turn();
        assertTrue(screen("home") instanceof Home);
        click(R.id.BUTTON7);
        turn();
        assertEquals(activity.getString(R.string.privacy_url), loadedPage("webview"));
        activity.onBackPressed();
        idle();
        assertTrue(screen("home") instanceof Home);
        assertNotNull(view(R.id.BUTTON_Torch));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deviceBackClosesOpenSidePanelAndStays() {
        launch();
        tap(R.id.IMAGE_VIEW2);
        // The side panel stays open across rotation, and back closes it without leaving the app.
        turn();
        assertTrue(view(R.id.LABEL6).isShown());
        activity.onBackPressed();
        idle();
        assertNull(screen("language"));
        assertTrue(screen("home") instanceof Home);
        assertFalse(activity.isFinishing());
    }
}
