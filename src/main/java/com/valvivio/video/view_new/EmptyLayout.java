/*
 * Empty- and error-state view of the list screens: an icon above a line of text, centred. The
 * screens hide it while their list has rows and show it, with the icon and text of the case,
 * when the list is empty or its load failed; a tap on it is the screen's own click listener.
 */
package com.valvivio.video.view_new;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ccvideo.R;

public class EmptyLayout extends LinearLayout {

    private final ImageView mIvIcon;
    private final TextView mTvTitle;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mIvIcon = new ImageView(context);
        addView(mIvIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mTvTitle = new TextView(context);
        mTvTitle.setGravity(Gravity.CENTER);
        mTvTitle.setTextColor(ContextCompat.getColor(context, R.color.empty_layout_title));
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = Math.round(12 * getResources().getDisplayMetrics().density);
        addView(mTvTitle, titleParams);
    }

    /** Sets the icon (a drawable or mipmap id) and the text, without changing visibility. */
    public void set(int iconRes, String title) {
        setEmptyIcon(iconRes);
        setTitle(title);
    }

    /** Sets the icon and the text, then shows the view. */
    public void show(int iconRes, String title) {
        set(iconRes, title);
        show();
    }

    /** Shows the view with the icon and text set last. */
    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void setEmptyIcon(int iconRes) {
        mIvIcon.setImageResource(iconRes);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }
}
