/*
 * The three top contributors of a ranking, side by side as a podium (second, first, third): each
 * slot shows the avatar inside its frame and the nickname. A tap on a slot reports the slot's
 * user (null while the slot is empty) and whether that user is stealthed.
 */
package com.easyvaas.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ccvideo.R;
import com.valvivio.video.utils.UserUtil;
import com.valvivio.video.view.CircleImageView;

public class RiceRollContributorView extends LinearLayout {

    public interface OnContributorClickListener {
        void onContributorClick(String uid, boolean isStealth);
    }

    private static final int SLOTS = 3;

    private final CircleImageView[] mAvatars = new CircleImageView[SLOTS];
    private final ImageView[] mFrames = new ImageView[SLOTS];
    private final TextView[] mNicknames = new TextView[SLOTS];
    private final String[] mUids = new String[SLOTS];
    private final boolean[] mStealth = new boolean[SLOTS];
    private OnContributorClickListener mListener;

    public RiceRollContributorView(Context context) {
        this(context, null);
    }

    public RiceRollContributorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.BOTTOM);
        // Podium order: the first place stands in the middle.
        for (int index : new int[]{1, 0, 2}) {
            addView(createSlot(context, index), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private LinearLayout createSlot(Context context, final int index) {
        float density = getResources().getDisplayMetrics().density;
        int frameSize = Math.round((index == 0 ? 84 : 72) * density);
        int avatarSize = frameSize * 3 / 4;

        LinearLayout slot = new LinearLayout(context);
        slot.setOrientation(VERTICAL);
        slot.setGravity(Gravity.CENTER_HORIZONTAL);
        FrameLayout photo = new FrameLayout(context);
        // The frame lies behind the avatar and shows as a ring around it.
        mFrames[index] = new ImageView(context);
        photo.addView(mFrames[index], new FrameLayout.LayoutParams(frameSize, frameSize, Gravity.CENTER));
        mAvatars[index] = new CircleImageView(context, null);
        mAvatars[index].setImageResource(R.drawable.somebody);
        photo.addView(mAvatars[index], new FrameLayout.LayoutParams(avatarSize, avatarSize, Gravity.CENTER));
        slot.addView(photo, new LayoutParams(frameSize, frameSize));
        mNicknames[index] = new TextView(context);
        mNicknames[index].setGravity(Gravity.CENTER);
        mNicknames[index].setSingleLine(true);
        mNicknames[index].setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mNicknames[index].setTextColor(ContextCompat.getColor(context, R.color.color_3));
        slot.addView(mNicknames[index], new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        slot.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onContributorClick(mUids[index], mStealth[index]);
            }
        });
        return slot;
    }

    /** Fills slot index (0 first place): user, avatar url, nickname and the frame around the avatar. */
    public void setContributor(int index, String uid, String avatar, String nickname, Drawable avatarFrame, boolean isStealth) {
        if (index < 0 || index >= SLOTS) {
            return;
        }
        mUids[index] = uid;
        mStealth[index] = isStealth;
        mNicknames[index].setText(nickname);
        mFrames[index].setImageDrawable(avatarFrame);
        UserUtil.loadUserPhoto(getContext(), avatar, mAvatars[index]);
    }

    public void setOnContributorClickListener(OnContributorClickListener listener) {
        mListener = listener;
    }
}
