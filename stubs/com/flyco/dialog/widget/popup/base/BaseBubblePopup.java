/*
 * Stand-in for FlycoDialog's BaseBubblePopup (com.flyco.dialog.widget.popup.base), which no
 * registry serves under this name: a popup that shows a subclass's bubble view just below an
 * anchor view. The subclass builds the view once in onCreateBubbleView and fills it in
 * setUiBeforShow, which runs each time before the popup shows. A tap outside closes it. Called
 * members only.
 */
package com.flyco.dialog.widget.popup.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public abstract class BaseBubblePopup<T extends BaseBubblePopup<T>> extends Dialog {

    protected Context mContext;
    private View mAnchorView;
    private View mBubbleView;

    public BaseBubblePopup(Context context) {
        super(context);
        mContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
    }

    public abstract View onCreateBubbleView();

    public abstract void setUiBeforShow();

    /** The view the bubble points at; without one the bubble shows at the top left. */
    @SuppressWarnings("unchecked")
    public T anchorView(View anchorView) {
        mAnchorView = anchorView;
        return (T) this;
    }

    @Override
    public void show() {
        if (mBubbleView == null) {
            mBubbleView = onCreateBubbleView();
            setContentView(mBubbleView);
        }
        setUiBeforShow();
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // x and y below are screen coordinates, as getLocationOnScreen gives them
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.TOP | Gravity.START;
        if (mAnchorView != null) {
            int[] location = new int[2];
            mAnchorView.getLocationOnScreen(location);
            params.x = location[0];
            params.y = location[1] + mAnchorView.getHeight();
        }
        window.setAttributes(params);
        super.show();
    }
}
