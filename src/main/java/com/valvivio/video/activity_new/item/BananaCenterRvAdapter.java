/*
 * Cells of the my-center grid: each entry's icon above its title.
 */
package com.valvivio.video.activity_new.item;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ccvideo.R;
import com.valvivio.video.adapter.base_adapter.CommonBaseRVHolder;
import com.valvivio.video.adapter.base_adapter.CommonBaseRvAdapter;
import com.valvivio.video.bean.PersonalListEntity;

public class BananaCenterRvAdapter extends CommonBaseRvAdapter<PersonalListEntity> {

    public BananaCenterRvAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_banana_center;
    }

    @Override
    protected void convert(CommonBaseRVHolder holder, PersonalListEntity item, int position) {
        Glide.with(mContext).load(item.getIcon()).placeholder(R.drawable.ic_center_entry)
                .error(R.drawable.ic_center_entry).into((ImageView) holder.getView(R.id.iv_center_icon));
        holder.setText(R.id.tv_center_title, item.getTitle());
    }
}
