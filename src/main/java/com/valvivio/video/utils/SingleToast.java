/*
 * Shows one toast at a time: a new message replaces the one on screen.
 */
package com.valvivio.video.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class SingleToast {

    /**
     * Shared by every caller; it holds the toast last shown, so the next call can cancel it before
     * showing its own.
     */
    private static Toast sToast;

    public static void show(Context context, int messageRes) {
        show(context, context.getString(messageRes));
    }

    public static void show(Context context, CharSequence message) {
        showToast(context, message, Toast.LENGTH_SHORT, false);
    }

    public static void show(Context context, CharSequence message, int duration) {
        showToast(context, message, duration, false);
    }

    /**
     * Shows exactly what show does, with no separate gray styling.
     */
    public static void showGray(Context context, int messageRes) {
        show(context, messageRes);
    }

    public static void showGray(Context context, CharSequence message) {
        show(context, message);
    }

    /**
     * Shows the same plain short toast as show.
     */
    public static void showSuccessToast(Context context, int messageRes) {
        show(context, messageRes);
    }

    public static void showCenterToast(Context context, CharSequence message, int duration) {
        showToast(context, message, duration, true);
    }

    /**
     * A null context or message shows nothing. The previous toast is cancelled first, so only one
     * is ever on screen. The application context is used because the toast is kept in a static
     * field and should not keep an activity alive.
     */
    private static void showToast(Context context, CharSequence message, int duration, boolean center) {
        if (context == null || message == null) {
            return;
        }
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(context.getApplicationContext(), message, duration);
        // Only showCenterToast passes center as true.
        if (center) {
            sToast.setGravity(Gravity.CENTER, 0, 0);
        }
        sToast.show();
    }
}
