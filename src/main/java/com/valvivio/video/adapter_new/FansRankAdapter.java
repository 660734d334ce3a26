/*
 * Rows of the fan-group ranking: rank, the owner's logo, the group's name, the owner's nickname
 * and the experience the group is ranked by. A tap reports the owner's user id. setDataList
 * shows a list's rows.
 */
package com.valvivio.video.adapter_new;

import android.content.Context;

import com.ccvideo.R;
import com.valvivio.video.adapter.base_adapter.CommonBaseRVHolder;
import com.valvivio.video.adapter.base_adapter.CommonBaseRvAdapter;
import com.valvivio.video.bean.FansRankEntity;
import com.valvivio.video.utils.UserUtil;

import java.util.List;

/**
 * Items, inflation and click dispatch come from the base adapter; this class supplies the layout,
 * the binding and a listener that gets only the owner's id.
 */
public class FansRankAdapter extends CommonBaseRvAdapter<FansRankEntity> {

    public interface OnItemClickListener {
        void onItemClick(String userId);
    }

    public FansRankAdapter(Context context, List<FansRankEntity> list) {
        super(context);
        // setList copies the entries into the base's own list, so later edits to the caller's list
        // do not show; null gives an empty list.
        setList(list);
    }

    /**
     * Same copy-and-refresh as setList.
     */
    public void setDataList(List<FansRankEntity> list) {
        setList(list);
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        // The anonymous base listener picks the base overload; it replaces any listener set
        // before, since the base keeps one.
        setOnItemClickListener(new CommonBaseRvAdapter.OnItemClickListener<FansRankEntity>() {
            @Override
            public void onItemClick(CommonBaseRVHolder holder, FansRankEntity item, int position) {
                // The given listener is called without a null check, so it must not be null; the
                // owner's id is the item's name field.
                listener.onItemClick(item.getName());
            }
        });
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_fans_rank;
    }

    @Override
    protected void convert(CommonBaseRVHolder holder, FansRankEntity item, int position) {
        holder.setText(R.id.tv_rank, String.valueOf(item.getRank()));
        UserUtil.loadUserPhoto(mContext, item.getLogoUrl(), holder.getView(R.id.iv_logo));
        // The level text from fans_level, then a space, then the group's name.
        holder.setText(R.id.tv_group_name, mContext.getString(R.string.fans_level, item.getLevel()) + " " + item.getGroupName());
        holder.setText(R.id.tv_nickname, item.getNickname());
        holder.setText(R.id.tv_exp, mContext.getString(R.string.fans_rank_exp, item.getExp()));
    }
}
