/*
 * Quick toasts of the common module: one toast at a time, as SingleToast shows them.
 */
package com.easyvaas.common.util;

import android.content.Context;

import com.valvivio.video.utils.SingleToast;

public class FastToast {

    public static void show(Context context, String message) {
        SingleToast.show(context, message);
    }
}
