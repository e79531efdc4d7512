/*
 * Stand-in for the screen framework's API-call constants (outside code that no registry serves),
 * written from the app's calls alone: only the progress type that AppConstants names.
 */
package com.configureit.apicall.utils;

public interface IApiConstants {

    enum ProgressBarType { PROGRESS_HUD }
}
