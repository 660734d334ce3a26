/*
 * A ScrollView that reports how far its content has scrolled and can scroll to its end.
 */
package com.valvivio.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class FeelScrollView extends ScrollView {

    public interface OnScrollChangedListener {
        /** dis: the content's vertical scroll offset in pixels. */
        void onScrollChanged(int dis);
    }

    private OnScrollChangedListener mListener;

    public FeelScrollView(Context context) {
        super(context);
    }

    public FeelScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener != null) {
            mListener.onScrollChanged(t);
        }
    }

    /** Scrolls to the end of the content once the pending layout is done. */
    public void srcollToBottom() {
        post(new Runnable() {
            @Override
            public void run() {
                if (getChildCount() > 0) {
                    smoothScrollTo(0, getChildAt(0).getBottom());
                }
            }
        });
    }
}
