/*
 * Cells of the my-center grid: each entry's icon above its title (or rows of a list, in another
 * layout).
 */
package com.valvivio.video.activity_new.item;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ccvideo.R;
import com.valvivio.video.adapter.base_adapter.CommonBaseRVHolder;
import com.valvivio.video.adapter.base_adapter.CommonBaseRvAdapter;
import com.valvivio.video.bean.PersonalListEntity;

public class BananaCenterRvAdapter extends CommonBaseRvAdapter<PersonalListEntity> {

    private final int mLayoutId;

    public BananaCenterRvAdapter(Context context) {
        this(context, R.layout.item_banana_center);
    }

    /** Cells of another layout that holds the same icon and title views, such as a list's rows. */
    public BananaCenterRvAdapter(Context context, int layoutId) {
        super(context);
        mLayoutId = layoutId;
    }

    @Override
    protected int getLayoutId(int viewType) {
        return mLayoutId;
    }

    @Override
    protected void convert(CommonBaseRVHolder holder, PersonalListEntity item, int position) {
        show(mContext, holder.getView(R.id.iv_center_icon), holder.getView(R.id.tv_center_title), item);
    }

    /** Shows the entry's icon and title in the views. */
    public static void show(Context context, ImageView icon, TextView title, PersonalListEntity item) {
        Glide.with(context).load(item.getIcon()).placeholder(R.drawable.ic_center_entry)
                .error(R.drawable.ic_center_entry).into(icon);
        title.setText(item.getTitle());
    }
}
