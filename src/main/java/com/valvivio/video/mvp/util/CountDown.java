/*
 * A count-down: start calls back on every interval until the total time has run out, then calls
 * onFinish; cancel stops it.
 */
package com.valvivio.video.mvp.util;

import android.os.CountDownTimer;

public class CountDown {

    public interface TimeListener {
        /** remainSec: seconds left; cycle: how many intervals have gone before this one. */
        void callback(long remainSec, long interval, long cycle);

        void onFinish();
    }

    private CountDownTimer mTimer;

    public void start(long totalMillis, final long interval, final TimeListener listener) {
        cancel();
        mTimer = new CountDownTimer(totalMillis, interval) {
            private long mCycle;

            @Override
            public void onTick(long millisUntilFinished) {
                listener.callback((millisUntilFinished + 999) / 1000, interval, mCycle++);
            }

            @Override
            public void onFinish() {
                listener.onFinish();
            }
        }.start();
    }

    public void cancel() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
