/*
 * The recharge screen's grid of amounts: each option shows its coins, its price and the free coins
 * on top; the custom-amount option (pinned 4) shows a prompt instead. One option at a time is
 * selected, and the screen pays for that one.
 */
package com.valvivio.video.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ccvideo.R;
import com.valvivio.video.adapter.base_adapter.CommonBaseRVHolder;
import com.valvivio.video.adapter.base_adapter.CommonBaseRvAdapter;
import com.valvivio.video.bean.pay.CashInOptionEntity;

import java.text.DecimalFormat;

public class CashInOptionsRvAdapter extends CommonBaseRvAdapter<CashInOptionEntity> {

    private int mSelected = -1;

    public CashInOptionsRvAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_cash_in_option;
    }

    @Override
    protected void convert(CommonBaseRVHolder holder, CashInOptionEntity item, int position) {
        TextView free = holder.getView(R.id.tv_option_free);
        if (item.getPinned() == 4) {
            holder.setText(R.id.tv_option_ecoin, mContext.getString(R.string.cash_in_custom_amount));
            holder.setText(R.id.tv_option_rmb, "");
            free.setVisibility(View.GONE);
        } else {
            holder.setText(R.id.tv_option_ecoin, mContext.getString(R.string.cash_in_option_ecoin, item.getEcoin()));
            holder.setText(R.id.tv_option_rmb, new DecimalFormat("#0.00").format(item.getRmb() / 100.0));
            free.setText(mContext.getString(R.string.cash_in_option_free, item.getFree()));
            free.setVisibility(item.getFree() > 0 ? View.VISIBLE : View.GONE);
        }
        holder.itemView.setSelected(position == mSelected);
    }

    public void setSelected(int position) {
        mSelected = position;
        notifyDataSetChanged();
    }

    public void selectNothting() {
        setSelected(-1);
    }

    /** The selected option, or null when none is. */
    public CashInOptionEntity getSelectItem() {
        return mSelected >= 0 && mSelected < mList.size() ? mList.get(mSelected) : null;
    }
}
