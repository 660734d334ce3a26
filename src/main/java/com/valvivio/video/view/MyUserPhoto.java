/*
 * The signed-in user's avatar in a circle; a vip user's has a gold ring.
 */
package com.valvivio.video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

public class MyUserPhoto extends CircleImageView {

    private final Paint mRing = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mIsVip;

    public MyUserPhoto(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRing.setStyle(Paint.Style.STROKE);
        mRing.setColor(0xFFFFC107);
        // The stroke width is 3dp converted to pixels, for example 9 px at density 3.
        mRing.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    /** vip 1 marks a vip user. */
    public void setIsVip(int vip) {
        // Any value other than 1 clears the ring. Invalidating redraws it at once.
        mIsVip = vip == 1;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mIsVip) {
            float r = Math.min(getWidth(), getHeight()) / 2f;
            // The radius is inset by half the stroke, because a stroke is centred on its path.
            // With a half-side of 50 and a 9 px stroke, the path is at 45.5 and the ring covers 41
            // to 50, ending at the view's edge.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r - mRing.getStrokeWidth() / 2, mRing);
        }
    }
}
