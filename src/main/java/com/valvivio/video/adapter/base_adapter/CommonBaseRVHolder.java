/*
 * Row holder of CommonBaseRvAdapter: finds a row's views by id once and keeps them.
 */
package com.valvivio.video.adapter.base_adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder shared by every CommonBaseRvAdapter row; a row's views are found through getView and kept
 * for as long as the holder is reused.
 */
public class CommonBaseRVHolder extends RecyclerView.ViewHolder {

    /**
     * Views keyed by id, filled on first lookup, so a rebind of a reused row skips findViewById.
     */
    private final SparseArray<View> mViews = new SparseArray<>();

    public CommonBaseRVHolder(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = mViews.get(id);
        if (view == null) {
            // An id absent from the row layout gives null; null is stored, but get still returns
            // null next time, so the lookup repeats.
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        // The cast is unchecked; a wrong target type fails with ClassCastException where the
        // caller uses the result.
        return (V) view;
    }

    public CommonBaseRVHolder setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        // Returning the holder lets setText calls chain.
        return this;
    }
}
