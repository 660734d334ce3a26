/*
 * Shows a bubble popup describing a package tool. onCreateBubbleView inflates the layout and
 * caches its text views. onToolTouchDown stores the entity, and setUiBeforShow fills in the name,
 * type text, description and end time from it. The entity must be set before the popup is shown,
 * because setUiBeforShow reads it without a null check. For type 6 the end time is shortened and
 * formatted with the pre_failure string; other types show the raw value.
 */
package com.valvivio.video.activity_new.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ccvideo.R;
import com.flyco.dialog.widget.popup.base.BaseBubblePopup;
import com.valvivio.video.bean.gift.PackageToolEntity;

public class GiftTipPop extends BaseBubblePopup<GiftTipPop> {

    private View mFlToolNoticeLayout;
    private TextView mTvToolTitle;
    private TextView mTvToolType;
    private TextView mTvToolDesc;
    private TextView mTvToolTime;

    @Override
    public View onCreateBubbleView() {
        View root = LayoutInflater.from(mContext).inflate(R.layout.gift_tip_pop,null);
        mFlToolNoticeLayout = root.findViewById(com.righthandlive.offline.R.id.fl_tool_notice);
        mTvToolTitle = root.findViewById(com.righthandlive.offline.R.id.tv_tool_name);
        mTvToolType = root.findViewById(com.righthandlive.offline.R.id.tv_tool_type);
        mTvToolDesc = root.findViewById(com.righthandlive.offline.R.id.tv_tool_desc);
        mTvToolTime = root.findViewById(com.righthandlive.offline.R.id.tv_tool_time);
        return root;
    }

    public GiftTipPop(Context c) {
        super(c);
    }


    /**
     * Set by onToolTouchDown and read only when the popup is about to show.
     */
    PackageToolEntity entity;

    public void onToolTouchDown(PackageToolEntity entity) {
        this.entity = entity;
    }


    @Override
    public void setUiBeforShow() {
        mTvToolTitle.setText(entity.getTool_name());
        mTvToolType.setText(entity.getTypeTextRes());
        mTvToolDesc.setText(entity.getDesc());
        if (entity.getType() == 6) {
            // keep only the date part of the end time
            String limit_end_time = entity.getLimit_end_time();
            // A value with no space is used whole. A value with a leading space, such as " x",
            // splits into an empty first piece, so the time text is cleared.
            if(!TextUtils.isEmpty(limit_end_time) && limit_end_time.contains(" ")){
                String[] split = limit_end_time.split(" ");
                if(split.length > 0){
                    limit_end_time = split[0];
                }
            }
            // An empty or null end time clears the text instead of formatting an empty
            // placeholder.
            if(!TextUtils.isEmpty(limit_end_time)){
                mTvToolTime.setText(mContext.getResources().getString(R.string.pre_failure,limit_end_time));
            } else {
                mTvToolTime.setText("");
            }
        } else {
            // Types other than 6 show the end time exactly as received, without formatting.
            mTvToolTime.setText(entity.getLimit_end_time());
        }
    }
}
