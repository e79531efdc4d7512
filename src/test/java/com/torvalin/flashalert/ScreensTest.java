/*
 * Checks the screens reached from home: the feature and problem lists, view reuse on the browser
 * screen, and the image detail pager. Screens open through Home's redirect, so home must be
 * visible first. The pager helper wraps the detail screen's pager and reads its pages by
 * visibility and drawable.
 */
package com.torvalin.flashalert;

import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.configureit.citapp.BaseFragment;
import com.configureit.screennavigation.PrevPageParcelable;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScreensTest extends AppTest {

    /** Opens a screen through the framework's redirect from Home, as the app does. */
    private Fragment redirect(String layout, Bundle arguments) {
        Fragment screen = activity.getFragmentFromLayout(layout);
        // Arguments are set before the redirect adds the fragment; screen("home") below is null
        // unless home is visible, which would make the redirect call throw.
        screen.setArguments(arguments);
        ((BaseFragment) screen("home")).redirect(layout, screen, "push", true, false, false, false);
        idle();
        return screen;
    }

    private ViewGroupPages pager(Bundle arguments) {
        return new ViewGroupPages(redirect("imageview_detailview", arguments).getView().findViewById(R.id.pager_hb_imageview_detail));
    }

    private static Bundle detailArguments(LinkedHashMap<String, Object> first) {
        Bundle arguments = new Bundle();
        // The detail screen reads a PrevPageParcelable under this key, whose list holds the one
        // given map.
        arguments.putParcelable("cit_img_detail_data", new PrevPageParcelable(new ArrayList<>(Arrays.asList(first))));
        return arguments;
    }

    private static LinkedHashMap<String, Object> map(Object... pairs) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        // Takes alternating keys and values, so map("image", "flashlight") gives
        // {image=flashlight}; an odd count throws on pairs[i + 1].
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void featureListTogglesSubmitsAndGoesBack() {
        launch();
        tap(R.id.IMAGE_VIEW2);
        // LABEL5 stores "feature" and opens the feature-request list.
        click(R.id.LABEL5);
        assertEquals("feature", saved("webview"));
        assertTrue(shown(R.id.Feature_Request));
        assertFalse(shown(R.id.Problem));
        // BUTTON8 toggles its selection on each click.
        click(R.id.BUTTON8);
        assertTrue(view(R.id.BUTTON8).isSelected());
        click(R.id.BUTTON8);
        assertFalse(view(R.id.BUTTON8).isSelected());
        // Submitting hides the list, shows BUTTON22 and shows a toast; BUTTON22 then returns home.
        click(R.id.BUTTON16);
        assertFalse(shown(R.id.Feature_Request));
        assertTrue(shown(R.id.BUTTON22));
        assertEquals(activity.getString(R.string.feedback_submit), ShadowToast.getTextOfLatestToast());
        click(R.id.BUTTON22);
        assertTrue(screen("home") instanceof Home);
        assertTrue(shown(R.id.BUTTON_Torch));
    }

    @Test
    public void problemListOtherOpensFeedbackFormAndBackArrowReturns() {
        // Seeded before launch so the feature screen opens on the problem list.
        save("webview", "problem");
        launch();
        redirect("feature", null);
        click(R.id.BUTTON141);
        assertTrue(view(R.id.BUTTON141).isSelected());
        // BUTTON191 stores "feature", and "0" under language1, then opens the feedback page; back
        // returns to the problem list.
        click(R.id.BUTTON191);
        assertEquals("feature", saved("webview"));
        assertEquals("0", saved("language1"));
        assertEquals(activity.getString(R.string.feedback_url), loadedPage("webview"));
        activity.onBackPressed();
        idle();
        assertTrue(shown(R.id.Problem));
        // On this screen IMAGE_VIEW2 leads home.
        tap(R.id.IMAGE_VIEW2);
        assertTrue(screen("home") instanceof Home);
    }

    @Test
    public void browserScreenReusesItsViewWhenShownAgain() {
        launch();
        Fragment browser = redirect("cit_ext_browser_screen", null);
        View first = browser.getView();
        assertTrue(first.isAttachedToWindow());
        // Showing another screen detaches the browser view; back must re-attach the same View
        // instance rather than a newly inflated one.
        activity.showScreen(activity.getFragmentFromLayout("webview"), "webview", true);
        idle();
        assertFalse(first.isAttachedToWindow());
        activity.onBackPressed();
        idle();
        assertTrue(screen("cit_ext_browser_screen") instanceof CitExtBrowserScreen);
        assertSame(first, browser.getView());
        assertTrue(first.isAttachedToWindow());
    }

    @Test
    public void imageDetailShowsArgumentImagesFromStartPosition() {
        launch();
        // Two image maps with start position "1"; hbDetailImageData names the key holding each
        // image name, so page 1 shows thank_you.
        ViewGroupPages pages = pager(detailArguments(map(
                "data", new ArrayList<>(Arrays.asList(map("image", "flashlight"), map("image", "thank_you"))),
                "##imageview_captionview_id_position##", "1",
                "hbDetailImageData", "image")));
        assertEquals(2, pages.count());
        assertEquals(1, pages.shown());
        assertEquals(R.drawable.thank_you, pages.image(1));
    }

    @Test
    public void imageDetailWithoutDataPagesTheArgumentList() {
        launch();
        // Without a data list the argument list itself is paged: one page, starting at 0.
        ViewGroupPages pages = pager(detailArguments(map("image", "flashlight")));
        assertEquals(1, pages.count());
        assertEquals(0, pages.shown());
    }

    /** The pager's pages as a user sees them. */
    private static class ViewGroupPages {
        private final android.view.ViewGroup pager;

        ViewGroupPages(android.view.ViewGroup pager) {
            assertNotNull(pager);
            this.pager = pager;
        }

        int count() {
            return pager.getChildCount();
        }

        int shown() {
            // Index of the first visible child, or -1 when none is visible.
            for (int i = 0; i < count(); i++) {
                if (pager.getChildAt(i).getVisibility() == View.VISIBLE) {
                    return i;
                }
            }
            return -1;
        }

        int image(int page) {
            // Robolectric's record of the resource id the drawable was created from.
            return shadowOf(((ImageView) pager.getChildAt(page)).getDrawable()).getCreatedFromResId();
        }
    }
}
