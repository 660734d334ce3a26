/*
 * Frame around a list that shows its state: while loading a line of text stands in for the
 * content; after an error the message, and when empty the rank-empty icon and text, lie over the
 * content, which stays there so that it can still be pulled to load again.
 */
package com.valvivio.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ccvideo.R;

public class StateLayout extends FrameLayout {

    private final TextView mStateView;

    public StateLayout(Context context) {
        this(context, null);
    }

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStateView = new TextView(context);
        mStateView.setId(R.id.state_layout_text);
        mStateView.setGravity(Gravity.CENTER);
        mStateView.setTextColor(ContextCompat.getColor(context, R.color.empty_layout_title));
        mStateView.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(mStateView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void showLoading() {
        show(getContext().getString(R.string.loading_data), 0, false);
    }

    public void showContent() {
        mStateView.setVisibility(GONE);
        setContentVisibility(VISIBLE);
    }

    public void showEmpty() {
        show(getContext().getString(R.string.empty_no_data_title), R.drawable.icon_empty_rank, true);
    }

    public void showError(String message) {
        show(message, 0, true);
    }

    private void show(String text, int iconRes, boolean keepContent) {
        mStateView.setText(text);
        mStateView.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
        mStateView.setVisibility(VISIBLE);
        setContentVisibility(keepContent ? VISIBLE : INVISIBLE);
    }

    private void setContentVisibility(int visibility) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mStateView) {
                child.setVisibility(visibility);
            }
        }
    }
}
