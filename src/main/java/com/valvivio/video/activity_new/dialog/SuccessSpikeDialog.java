/*
 * Tells the viewer that the surpass went through; closing it, by its button or otherwise, tells
 * the OnDimissListener.
 */
package com.valvivio.video.activity_new.dialog;

import android.app.Dialog;
import android.content.Context;

import com.ccvideo.R;

public class SuccessSpikeDialog extends Dialog {

    public interface OnDimissListener {
        void dimissListener();
    }

    private OnDimissListener mListener;

    public SuccessSpikeDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_success_spike);
        findViewById(R.id.tv_success_spike_ok).setOnClickListener(v -> dismiss());
        setOnDismissListener(dialog -> {
            if (mListener != null) {
                mListener.dimissListener();
            }
        });
    }

    public void setOnDimissListener(OnDimissListener listener) {
        mListener = listener;
    }
}
