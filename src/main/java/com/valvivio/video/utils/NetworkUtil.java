/*
 * Network state.
 */
package com.valvivio.video.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ccvideo.R;

public class NetworkUtil {

    /** Whether a network is connected; when not, and showToast is set, says so. */
    public static boolean isNetworkAvailable(Context context, boolean showToast) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        boolean available = info != null && info.isConnected();
        if (!available && showToast) {
            SingleToast.show(context, R.string.msg_network_bad_check_retry);
        }
        return available;
    }
}
