/*
 * Base of the app's simple list adapters: holds the items, inflates each row from the
 * subclass's layout, lets the subclass fill it in convert, and reports row clicks to an
 * OnItemClickListener with the row's holder, item and position.
 */
package com.valvivio.video.adapter.base_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonBaseRvAdapter<T> extends RecyclerView.Adapter<CommonBaseRVHolder> {

    public interface OnItemClickListener<T> {
        void onItemClick(CommonBaseRVHolder holder, T item, int position);
    }

    protected final Context mContext;
    protected final List<T> mList = new ArrayList<>();
    private OnItemClickListener<T> mOnItemClickListener;

    public CommonBaseRvAdapter(Context context) {
        mContext = context;
    }

    /** The row layout for a view type. */
    protected abstract int getLayoutId(int viewType);

    protected abstract void convert(CommonBaseRVHolder holder, T item, int position);

    /** Replaces the items; null clears them. */
    public void setList(List<T> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<T> getList() {
        return mList;
    }

    public T getItem(int position) {
        return mList.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @NonNull
    @Override
    public CommonBaseRVHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommonBaseRVHolder(LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final CommonBaseRVHolder holder, int position) {
        convert(holder, mList.get(position), position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int at = holder.getAdapterPosition();
                if (mOnItemClickListener != null && at != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(holder, mList.get(at), at);
                }
            }
        });
    }
}
