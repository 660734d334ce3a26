/*
 * The send-code button: startTime disables it and counts down the seconds until another code may
 * be asked for, then enables it with its label again; clearTimer ends the count-down at once.
 */
package com.valvivio.video.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.ccvideo.R;

public class TimeButton extends AppCompatButton {

    private static final long COUNT_DOWN_MILLIS = 60 * 1000;

    private CountDownTimer mTimer;
    /** The label shown before the count-down, shown again after it. */
    private CharSequence mLabel;

    public TimeButton(Context context) {
        super(context);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startTime() {
        clearTimer();
        mLabel = getText();
        setEnabled(false);
        mTimer = new CountDownTimer(COUNT_DOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(getContext().getString(R.string.time_button_count, (millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                clearTimer();
            }
        }.start();
    }

    public void clearTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            setText(mLabel);
        }
        setEnabled(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        super.onDetachedFromWindow();
    }
}
