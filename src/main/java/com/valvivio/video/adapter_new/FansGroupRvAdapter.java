/*
 * Rows of MyFansGroupActivity's two lists, chosen by each row's data type. 1: the header of the
 * user's own group (logo, name, level, this month's rank and experience, member count, the first
 * members' faces); its rename entry opens RenameFansActivity with the group's name and its rank
 * line opens the ranking. 2: a group the user joined or a member of the own group; a tap opens
 * that user's page, except for a member who hides. 3: the line shown when the group has no
 * members. The adapter shows the very list it is given; the screen refills it and notifies.
 */
package com.valvivio.video.adapter_new;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ccvideo.R;
import com.valvivio.video.activity_new.FansGroupRankActivity;
import com.valvivio.video.activity_new.RenameFansActivity;
import com.valvivio.video.adapter.base_adapter.CommonBaseRVHolder;
import com.valvivio.video.bean.MineFansGroupEntity;
import com.valvivio.video.utils.UserUtil;

import java.util.List;

public class FansGroupRvAdapter extends RecyclerView.Adapter<CommonBaseRVHolder> {

    /** Stands in the header's logo list for a member who hides. */
    private static final String SECRET = "secret";
    private static final int[] MEMBER_LOGOS = {R.id.iv_member_1, R.id.iv_member_2, R.id.iv_member_3};

    private final Context mContext;
    private final List<MineFansGroupEntity> mList;

    public FansGroupRvAdapter(Context context, List<MineFansGroupEntity> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mList.get(position).getDataType();
    }

    @NonNull
    @Override
    public CommonBaseRVHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == 1 ? R.layout.item_fans_group_head
                : viewType == 3 ? R.layout.item_fans_group_none : R.layout.item_fans_group;
        return new CommonBaseRVHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommonBaseRVHolder holder, int position) {
        MineFansGroupEntity item = mList.get(position);
        if (item.getDataType() == 1) {
            bindHead(holder, item);
        } else if (item.getDataType() != 3) {
            bindRow(holder, item);
        }
    }

    private void bindHead(CommonBaseRVHolder holder, final MineFansGroupEntity item) {
        UserUtil.loadUserPhoto(mContext, item.getLogoUrl(), holder.getView(R.id.iv_logo));
        holder.setText(R.id.tv_group_name, item.getGroupName());
        holder.setText(R.id.tv_group_level, mContext.getString(R.string.fans_level, item.getLevel()));
        holder.setText(R.id.tv_head_rank, item.getMonthRank() > 0
                ? mContext.getString(R.string.fans_head_rank, item.getMonthRank())
                : mContext.getString(R.string.fans_head_unranked));
        holder.setText(R.id.tv_head_stats, mContext.getString(R.string.fans_head_stats, item.getExpOfMonth(), item.getMemberCount()));
        List<String> logos = item.getLogoList();
        for (int i = 0; i < MEMBER_LOGOS.length; i++) {
            ImageView logo = holder.getView(MEMBER_LOGOS[i]);
            boolean shown = logos != null && i < logos.size();
            logo.setVisibility(shown ? View.VISIBLE : View.GONE);
            if (shown && SECRET.equals(logos.get(i))) {
                logo.setImageResource(R.drawable.icon_fans_mystery);
            } else if (shown) {
                UserUtil.loadUserPhoto(mContext, logos.get(i), logo);
            }
        }
        holder.getView(R.id.tv_rename).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, RenameFansActivity.class)
                        .putExtra("fans_group_name", item.getGroupName()));
            }
        });
        holder.getView(R.id.tv_head_rank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, FansGroupRankActivity.class));
            }
        });
    }

    private void bindRow(CommonBaseRVHolder holder, final MineFansGroupEntity item) {
        ImageView logo = holder.getView(R.id.iv_logo);
        if (item.getStealth()) {
            logo.setImageResource(R.drawable.icon_fans_mystery);
            holder.setText(R.id.tv_nickname, mContext.getString(R.string.fans_mystery));
        } else {
            UserUtil.loadUserPhoto(mContext, item.getLogoUrl(), logo);
            holder.setText(R.id.tv_nickname, item.getNickname());
        }
        holder.setText(R.id.tv_group_name, mContext.getString(R.string.fans_level, item.getLevel()) + " " + item.getGroupName());
        holder.getView(R.id.tv_renew).setVisibility(item.isShowRenew() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(item.getStealth() ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserUtil.showUserInfo(mContext, item.getName());
            }
        });
    }
}
