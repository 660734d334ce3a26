/*
 * The app's log: messages go to Android's log under the caller's tag.
 */
package com.valvivio.video.utils;

import android.util.Log;

public class Logger {

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
