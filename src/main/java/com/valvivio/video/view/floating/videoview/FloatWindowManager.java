/*
 * Keeps the floating video window that a live room may leave on screen. The screens of this app
 * open no such window yet, so there is none to hide.
 */
package com.valvivio.video.view.floating.videoview;

public class FloatWindowManager {

    private static final FloatWindowManager INSTANCE = new FloatWindowManager();

    public static FloatWindowManager getInstance() {
        return INSTANCE;
    }

    /** Hides the floating video window before another app (such as a payment app) takes over. */
    public void hideFloatVideoWindow() {
    }
}
