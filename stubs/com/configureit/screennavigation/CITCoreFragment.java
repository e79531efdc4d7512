/*
 * Stand-in for the screen framework's screen base (outside code that no registry serves), written
 * from the app's calls alone. Once a screen's view exists it wires each clickable view with an id
 * to onClickEvent, calls onScreenLoad, then onLoad for each control whose load event is
 * configured; resume and pause become the appear and disappear callbacks.
 */
package com.configureit.screennavigation;

import android.app.Fragment;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.hiddenbrains.lib.uicontrols.CITControl;

import java.util.ArrayList;

public class CITCoreFragment extends Fragment {
    private View v;
    private View loadedView;

    public View getV() {
        return v;
    }

    public void setV(View v) {
        this.v = v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A cached view comes back on every return to the screen; it is loaded once.
        if (view == null || view == loadedView) {
            return;
        }
        loadedView = view;
        wireClicks(view);
        onScreenLoad();
        fireLoadEvents(view);
    }

    private void wireClicks(final View view) {
        if (view.getId() != View.NO_ID && view.isClickable()) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View sender) {
                    onClickEvent(new CITControl(sender), sender.getId(), sender, new ArrayList<Object>());
                }
            });
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                wireClicks(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private void fireLoadEvents(View view) {
        String name = idName(view.getId());
        if (name != null && isControlLoadEventConfigured(name)) {
            onLoad(name, view.getId(), new ArrayList<Object>());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                fireLoadEvents(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** The id's entry name in the app's resources, or null for a view without one. */
    protected String idName(int id) {
        if (id == View.NO_ID) {
            return null;
        }
        try {
            return getResources().getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /** The control for the view whose id has this name, or null when the screen has none. */
    public CITControl findControlByID(String idName) {
        int id = getResources().getIdentifier(idName, "id", getActivity().getPackageName());
        View view = id == 0 || v == null ? null : v.findViewById(id);
        return view == null ? null : new CITControl(view);
    }

    public ParametersHandler getParametersHandler() {
        return new ParametersHandler(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        onViewWillAppear();
        onViewDidAppear();
    }

    @Override
    public void onPause() {
        onViewWillDisAppear();
        super.onPause();
    }

    // Hooks that screens override.

    public void onScreenLoad() {
    }

    public void onViewWillAppear() {
    }

    public void onViewDidAppear() {
    }

    public void onViewWillDisAppear() {
    }

    public void onClickEvent(CITControl citControl, int id, View sender, ArrayList<Object> inputParams) {
    }

    public void onLoad(String controlName, int controlID, ArrayList<Object> inputParams) {
    }

    public boolean isControlLoadEventConfigured(String controlName) {
        return false;
    }

    /** True when the screen handled device back itself. */
    public boolean onDeviceBack() {
        return false;
    }
}
