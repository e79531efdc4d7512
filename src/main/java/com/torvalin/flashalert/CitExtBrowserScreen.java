/*
 * A fragment that inflates cit_ext_browser_screen only when no view has been kept and stores it
 * with setV. Later calls return the view that getV hands back instead of building a new one.
 */
package com.torvalin.flashalert;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.configureit.screennavigation.CITCoreFragment;

public class CitExtBrowserScreen extends CITCoreFragment {
    final String TAG = this.getClass().getName();
    View mainView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mainView = getV();
        super.onCreateView(inflater, container, savedInstanceState);

        if (mainView == null) {
            mainView = inflater.inflate(R.layout.cit_ext_browser_screen, container, false);
            setV(mainView);
        } else {

            // An Android view may have only one parent, so the kept view is detached before the
            // fragment attaches it again.
            ViewGroup parent = (ViewGroup) mainView.getParent();
            if (parent != null)
                parent.removeView(mainView);
        }
        return mainView;
    }

}
