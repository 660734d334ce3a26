/*
 * Dialogs that several screens show.
 */
package com.valvivio.video.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.ccvideo.R;
import com.valvivio.video.activity_new.activity.setting.BindNewPhoneActivity;
import com.valvivio.video.activity_new.dialog.CustomContentDialog;

public class DialogUtil {

    /**
     * Asks a user with no phone bound to bind one first. Confirming opens the bind-phone screen for
     * requestCode; with 111 it opens the certification page at certificationUrl once bound.
     */
    public static Dialog getBindPhoneDialog(final Activity activity, final int requestCode, final String certificationUrl) {
        CustomContentDialog dialog = new CustomContentDialog(activity);
        dialog.setMessage(activity.getString(R.string.center_bind_phone_first), new CustomContentDialog.onSubmitListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                Intent intent = new Intent(activity, BindNewPhoneActivity.class)
                        .putExtra("extra_is_certification", requestCode)
                        .putExtra("extra_is_certification_url", certificationUrl);
                activity.startActivityForResult(intent, requestCode);
            }
        });
        return dialog;
    }
}
