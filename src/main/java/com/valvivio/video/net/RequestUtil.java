/*
 * What screens do with a request the server refused or that failed: its message is shown.
 */
package com.valvivio.video.net;

import android.text.TextUtils;

import com.valvivio.video.app.YZBApplication;
import com.valvivio.video.utils.SingleToast;

public class RequestUtil {

    /** Shows the server's or the failure's message, when there is one. */
    public static void handleRequestFailed(String message) {
        if (!TextUtils.isEmpty(message)) {
            SingleToast.show(YZBApplication.getApp(), message);
        }
    }
}
