/*
 * Shows a web page chosen by the "webview" session value: the privacy URL for "privacy" and the
 * feedback URL for anything else, an unset value included.
 */
package com.torvalin.flashalert;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.configureit.screennavigation.CITCoreActivity;
import com.configureit.screennavigation.CITCoreFragment;

/**
 * Screen fragment that shows the page for the "webview" session value: the privacy page for
 * "privacy", the feedback form otherwise.
 */
public class Webview extends CITCoreFragment {
    View mainView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = getV();
        super.onCreateView(inflater, container, savedInstanceState);
        // Same inflate-once, detach-on-reuse pattern as the side panel screen.
        if (mainView == null) {
            mainView = inflater.inflate(R.layout.webview, container, false);
            setV(mainView);
        } else {
            ViewGroup parent = (ViewGroup) mainView.getParent();
            if (parent != null)
                parent.removeView(mainView);
        }
        return mainView;
    }

    @Override
    public void onScreenLoad() {
        super.onScreenLoad();
        // Read on every screen load, not once at creation, so a reused view still follows the
        // latest stored choice; the layout's root must be a WebView for the cast below.
        String page = CITCoreActivity.getSessionValue(getActivity(), "webview");
        ((WebView) mainView).loadUrl(getString("privacy".equals(page) ? R.string.privacy_url : R.string.feedback_url));
    }
}
