/*
 * Rows of a contributor ranking: place, avatar, nickname and amount given.
 * In spike mode the rows the viewer may surpass show a surpass action, which goes to the
 * OnSpikeListClickListener; a tap on a row goes to the OnItemClickListener with its position.
 * The list is the caller's own, shown as it stands.
 */
package com.valvivio.video.adapter_new;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ccvideo.R;
import com.valvivio.video.mvp.bean.ContributorListBean;
import com.valvivio.video.utils.UserUtil;

import java.util.List;

/**
 * One Holder per row, with its views found once; each bind fills it from the ContributorListBean
 * at that position.
 */
public class ContributorAdapter extends RecyclerView.Adapter<ContributorAdapter.Holder> {

    public interface OnSpikeListClickListener {
        void startSpike(ContributorListBean contributorListBean);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final Context mContext;
    /**
     * The caller's list itself, not a copy; changes made to it outside show only after a notify.
     * Null is allowed and counts as no rows.
     */
    private List<ContributorListBean> mList;
    /**
     * Read at bind time together with each bean's isSurpass, so changing it needs the full rebind
     * that setSpikeStatus does.
     */
    private boolean mSpikeStatus;
    private OnSpikeListClickListener mSpikeListener;
    private OnItemClickListener mItemListener;

    public ContributorAdapter(Context context, List<ContributorListBean> list) {
        mContext = context;
        mList = list;
    }

    public void setDataList(List<ContributorListBean> list) {
        // Only the reference changes; passing null leaves zero rows.
        mList = list;
        notifyDataSetChanged();
    }

    /** Spike mode: the rows the viewer may surpass show the surpass action. */
    public void setSpikeStatus(boolean spikeStatus) {
        mSpikeStatus = spikeStatus;
        notifyDataSetChanged();
    }

    public void setOnSpikeListClickListener(OnSpikeListClickListener listener) {
        mSpikeListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is not reached with it.
        return mList == null ? 0 : mList.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_contributor_rank, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        // Final so the spike click reports the bean this row was bound to.
        final ContributorListBean bean = mList.get(position);
        // The user is read without a null check, so each bean must carry one for its nickname and
        // logo.
        ContributorListBean.UserBean user = bean.getUser();
        holder.index.setText(String.valueOf(bean.getIndex()));
        holder.nickname.setText(user.getNickname());
        holder.value.setText(String.valueOf(bean.getRiceroll()));
        UserUtil.loadUserPhoto(mContext, user.getLogoUrl(), holder.avatar);
        // Visible only when both hold: with spike mode on and isSurpass true the action shows; if
        // either is false it is GONE and takes no space.
        holder.spike.setVisibility(mSpikeStatus && bean.isSurpass() ? View.VISIBLE : View.GONE);
        // Set on every bind, replacing the listener left from the holder's previous item.
        holder.spike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still receives
                // clicks.
                if (mSpikeListener != null) {
                    mSpikeListener.startSpike(bean);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is taken at click time rather than the bound one, since rows can
                // move after binding; NO_POSITION, a row not yet laid out or being removed, is
                // ignored.
                int at = holder.getAdapterPosition();
                if (mItemListener != null && at != RecyclerView.NO_POSITION) {
                    mItemListener.onItemClick(at);
                }
            }
        });
    }

    /**
     * Caches the row's five views so binding does no lookups.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView index, nickname, value, spike;
        final ImageView avatar;

        Holder(View itemView) {
            super(itemView);
            index = itemView.findViewById(R.id.tv_contributor_index);
            avatar = itemView.findViewById(R.id.iv_contributor_avatar);
            nickname = itemView.findViewById(R.id.tv_contributor_nickname);
            value = itemView.findViewById(R.id.tv_contributor_riceroll);
            spike = itemView.findViewById(R.id.tv_contributor_spike);
        }
    }
}
