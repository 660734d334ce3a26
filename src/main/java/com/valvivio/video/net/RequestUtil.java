/*
 * What the screens share when a request fails: the server's message is shown to the user.
 */
package com.valvivio.video.net;

import android.text.TextUtils;

import com.valvivio.video.app.YZBApplication;
import com.valvivio.video.utils.SingleToast;

public class RequestUtil {

    public static void handleRequestFailed(String message) {
        if (!TextUtils.isEmpty(message)) {
            SingleToast.show(YZBApplication.getApp(), message);
        }
    }
}
