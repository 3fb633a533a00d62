/*
 * Callbacks for screen on, screen off, integer state changes and text messages.
 */
package com.live.fire.com.studyapp.Vision;

public interface ScreenListener {
    void onScreenOn();
    void onScreenOff();
    void onStateChanged(int state);
    void onMessage(String message);
}
