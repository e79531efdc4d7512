/*
 * Side panel screen whose two entries store which list to show under the "webview" session key,
 * then push the feature screen, which reads that key back to pick the feature-request or problem
 * list.
 */
package com.torvalin.flashalert;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.configureit.citapp.BaseFragment;
import com.configureit.screennavigation.CITCoreActivity;
import com.hiddenbrains.lib.uicontrols.CITControl;

import java.util.ArrayList;

/**
 * Left side panel: a feature request and a problem report, each opening the feature screen with
 * its list.
 */
public class Language extends BaseFragment {
    View mainView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        mainView = getV();
        // The view is inflated once and kept with setV; when the view is created again, the kept
        // view is first detached from its old parent, since a view that still has a parent cannot
        // be added to a new container.
        if (mainView == null) {
            mainView = inflater.inflate(R.layout.language, container, false);
            setV(mainView);
        } else {
            ViewGroup parent = (ViewGroup) mainView.getParent();
            if (parent != null) parent.removeView(mainView);
        }
        return mainView;
    }

    @Override
    public void onClickEvent(CITControl citControl, int ID, View sender, ArrayList<Object> inputParams) {
        setInputParams(inputParams);
        switch (ID) {
            case R.id.LABEL5:
                openFeature("feature");
                break;
            case R.id.LABEL6:
                openFeature("problem");
                break;
            default:
                break;
        }
    }

    private void openFeature(String list) {
        // Saving before the redirect lets the feature screen find the value when it loads.
        CITCoreActivity.saveSessionValue(getCitCoreActivity(), "webview", list, true);
        redirect("feature", getCitCoreActivity().getFragmentFromLayout("feature"), "push", true, false, false, false);
    }
}
