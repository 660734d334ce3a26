/*
 * Rows of the fan-group ranking: rank, the owner's logo, the group's name, the owner's nickname
 * and the experience the group is ranked by. A tap reports the owner's user id. The adapter
 * shows the very list it is given; setDataList hands it a list and redraws.
 */
package com.valvivio.video.adapter_new;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ccvideo.R;
import com.valvivio.video.adapter.base_adapter.CommonBaseRVHolder;
import com.valvivio.video.bean.FansRankEntity;
import com.valvivio.video.utils.UserUtil;

import java.util.List;

public class FansRankAdapter extends RecyclerView.Adapter<CommonBaseRVHolder> {

    public interface OnItemClickListener {
        void onItemClick(String userId);
    }

    private final Context mContext;
    private List<FansRankEntity> mList;
    private OnItemClickListener mOnItemClickListener;

    public FansRankAdapter(Context context, List<FansRankEntity> list) {
        mContext = context;
        mList = list;
    }

    public void setDataList(List<FansRankEntity> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @NonNull
    @Override
    public CommonBaseRVHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommonBaseRVHolder(LayoutInflater.from(mContext).inflate(R.layout.item_fans_rank, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommonBaseRVHolder holder, int position) {
        final FansRankEntity item = mList.get(position);
        holder.setText(R.id.tv_rank, String.valueOf(item.getRank()));
        UserUtil.loadUserPhoto(mContext, item.getLogoUrl(), (ImageView) holder.getView(R.id.iv_logo));
        holder.setText(R.id.tv_group_name, mContext.getString(R.string.fans_level, item.getLevel()) + " " + item.getGroupName());
        holder.setText(R.id.tv_nickname, item.getNickname());
        holder.setText(R.id.tv_exp, mContext.getString(R.string.fans_rank_exp, item.getExp()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(item.getName());
                }
            }
        });
    }
}
