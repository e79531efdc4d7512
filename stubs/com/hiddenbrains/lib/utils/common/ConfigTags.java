/*
 * Stand-in for the screen framework's tag constants (outside code that no registry serves),
 * written from the app's calls alone: only the values that the app names.
 */
package com.hiddenbrains.lib.utils.common;

public final class ConfigTags {

    /** Where getStringValueFromType reads a value: the saved session, or the last response. */
    public enum SOURCE_TYPE { SESSION, RESPONSE }

    /** What changeObjectProperty changes: a view's text, or whether it is hidden. */
    public enum PROPERTY_TYPE { VALUE, HIDDEN }

    public enum SidePanelProperty { LEFT_PANEL_SHOW }

    private ConfigTags() {
    }
}
