/*
 * The privacy notice in a dialog, closed by its button (and, when cancelable, by back or a tap
 * outside).
 */
package com.valvivio.video.dialog;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.ccvideo.R;

public class ElovePrivateProtocalDialog extends AlertDialog {

    private ElovePrivateProtocalDialog(Context context, boolean cancelable) {
        super(context);
        setTitle(R.string.private_notice);
        setMessage(context.getString(R.string.signup_private_notice_text));
        setCancelable(cancelable);
        setButton(BUTTON_POSITIVE, context.getString(R.string.confirm), (dialog, which) -> dismiss());
    }

    public static ElovePrivateProtocalDialog showInstance(Activity activity, boolean cancelable) {
        ElovePrivateProtocalDialog dialog = new ElovePrivateProtocalDialog(activity, cancelable);
        dialog.show();
        return dialog;
    }
}
