/*
 * Centred message dialog with cancel and confirm buttons. The constructor binds the views through
 * ButterKnife, sizes the window to 80% of the screen width, and blocks back-key and outside-touch
 * cancelling, so only the buttons close it. setMessage fills the text and registers the listener.
 * onClick notifies the listener and then dismisses. The owner calls unBinder once it is finished
 * with the dialog, to release the view bindings.
 */
package com.valvivio.video.activity_new.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.righthandlive.offline.R;

/**
 * 文字内容弹框
 */

public class CustomContentDialog extends Dialog {

    /**
     * Assigned by the binding in the constructor and set back to null by unbind.
     */
    @BindView(R.id.tv_content)
    TextView TvContent;

    private Unbinder mUnbinder;
    /**
     * May stay null; the buttons then only dismiss the dialog.
     */
    private onSubmitListener submitListener;

    public interface onSubmitListener {
        void onCancel();

        void onConfirm();
    }

    public CustomContentDialog(Context context) {
        super(context);
        setContentView(com.ccvideo.R.layout.dialog_custom_content);
        mUnbinder = ButterKnife.bind(this);

        Window window = this.getWindow();
        if (window != null) {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            windowManager.getDefaultDisplay().getMetrics(dm);

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.CENTER;
            // A display 1080 pixels wide gives a dialog 864 pixels wide (1080 × 0.8, truncated to
            // int).
            lp.width = (int) (dm.widthPixels * 0.8f);
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        // With both flags off, a listener callback runs only through the two buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Must run after construction, because TvContent is bound in the constructor. It can run again
     * to change the text and to replace the listener.
     */
    public void setMessage(String message, onSubmitListener submitListener) {
        TvContent.setText(message);
        this.submitListener = submitListener;
    }

    @OnClick({com.ccvideo.R.id.tv_cancel, com.ccvideo.R.id.tv_confirm})
    public void onClick(View v) {
        // Both branches notify the listener, if one is set, before dismissing, so the listener
        // still sees the dialog while it runs.
        switch (v.getId()) {
            case com.ccvideo.R.id.tv_cancel:
                if (submitListener != null)
                    submitListener.onCancel();
                dismiss();
                break;
            case com.ccvideo.R.id.tv_confirm:
                if (submitListener != null)
                    submitListener.onConfirm();
                dismiss();
                break;
        }
    }

    /**
     * A second call reaches unbind on bindings that are already cleared, which throws
     * IllegalStateException.
     */
    public void unBinder() {
        if (mUnbinder != null)
            mUnbinder.unbind();
    }
}
