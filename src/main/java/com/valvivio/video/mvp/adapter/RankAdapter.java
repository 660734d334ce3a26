/*
 * Rows of a rank list: place, avatar, nickname and amount, which is what the user received on
 * the "income" list and what they spent on the "consume" list. A tap hands the row's entry to
 * the listener.
 */
package com.valvivio.video.mvp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ccvideo.R;
import com.valvivio.video.bean.NewRankListUserEntity;
import com.valvivio.video.utils.UserUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows come only from setList, which copies the given list. Callers must notify the adapter
 * themselves after setting it.
 */
public class RankAdapter extends RecyclerView.Adapter<RankAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(NewRankListUserEntity entity);
    }

    /**
     * Kept as the adapter's own copy, so later changes to the caller's list do not reach the rows
     * until setList is called again.
     */
    private final List<NewRankListUserEntity> mList = new ArrayList<>();
    /**
     * Only "consume" is checked for; any other kind, including null, shows the income amount.
     */
    private String mKind = "income";
    private OnItemClickListener mListener;

    /** Replaces the rows; kind is "income" or "consume". The caller notifies the change. */
    public void setList(List<NewRankListUserEntity> list, String kind) {
        mList.clear();
        // A null list leaves the rows empty, so getItemCount returns 0.
        if (list != null) {
            mList.addAll(list);
        }
        mKind = kind;
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rank, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        NewRankListUserEntity entity = mList.get(position);
        // Places are 1-based: position 0 shows "1".
        holder.index.setText(String.valueOf(position + 1));
        holder.nickname.setText(entity.getNickname());
        // The constant comes first in equals, so a null kind falls to income instead of throwing.
        if ("consume".equals(mKind)) {
            holder.value.setText(holder.itemView.getContext().getString(R.string.rank_consume_value, entity.getEcoin()));
        } else {
            holder.value.setText(holder.itemView.getContext().getString(R.string.rank_income_value, entity.getRiceroll()));
        }
        UserUtil.loadUserPhoto(holder.itemView.getContext(), entity.getLogourl(), holder.avatar);
        // The listener is set again on every bind, replacing the one a recycled holder had before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not at bind time, so a row that moved since
                // binding reports its current entry. NO_POSITION, for a removed row or one waiting
                // for layout, is ignored.
                int at = holder.getAdapterPosition();
                if (mListener != null && at != RecyclerView.NO_POSITION) {
                    mListener.onItemClick(mList.get(at));
                }
            }
        });
    }

    /**
     * Looks up its four views once per inflated row, and rebinding reuses them.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView index, nickname, value;
        final ImageView avatar;

        Holder(View itemView) {
            super(itemView);
            index = itemView.findViewById(R.id.tv_rank_index);
            avatar = itemView.findViewById(R.id.iv_rank_avatar);
            nickname = itemView.findViewById(R.id.tv_rank_nickname);
            value = itemView.findViewById(R.id.tv_rank_value);
        }
    }
}
