/*
 * Stand-in for the screen framework's control wrapper (outside code that no registry serves),
 * written from the app's calls alone: one control of a screen, holding its view.
 */
package com.hiddenbrains.lib.uicontrols;

public class CITControl {
    private final Object control;

    public CITControl(Object control) {
        this.control = control;
    }

    public Object getControlAsObject() {
        return control;
    }
}
