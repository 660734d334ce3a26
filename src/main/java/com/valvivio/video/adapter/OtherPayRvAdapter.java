/*
 * The recharge screen's list of other ways to pay: one row per entry, showing its title.
 */
package com.valvivio.video.adapter;

import android.content.Context;

import com.ccvideo.R;
import com.valvivio.video.adapter.base_adapter.CommonBaseRVHolder;
import com.valvivio.video.adapter.base_adapter.CommonBaseRvAdapter;
import com.valvivio.video.bean.pay.OtherPayEntity;

public class OtherPayRvAdapter extends CommonBaseRvAdapter<OtherPayEntity> {

    public OtherPayRvAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_other_pay;
    }

    @Override
    protected void convert(CommonBaseRVHolder holder, OtherPayEntity item, int position) {
        holder.setText(R.id.tv_other_pay_title, item.getTitle());
    }
}
