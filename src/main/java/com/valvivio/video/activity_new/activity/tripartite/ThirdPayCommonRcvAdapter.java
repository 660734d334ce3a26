/*
 * Rows of the cash-out record list: when each was asked for, its amount (held in hundredths) and
 * its state. It shows the list it is given, which the screen fills and then notifies.
 */
package com.valvivio.video.activity_new.activity.tripartite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ccvideo.R;
import com.valvivio.video.adapter.base_adapter.CommonBaseRVHolder;
import com.valvivio.video.bean.third_cash_out.PayRecordDetailEntity;

import java.text.DecimalFormat;
import java.util.List;

public class ThirdPayCommonRcvAdapter extends RecyclerView.Adapter<CommonBaseRVHolder> {

    private final Context mContext;
    private final List<PayRecordDetailEntity> mList;

    public ThirdPayCommonRcvAdapter(Context context, List<PayRecordDetailEntity> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public CommonBaseRVHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommonBaseRVHolder(LayoutInflater.from(mContext).inflate(R.layout.item_third_pay_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommonBaseRVHolder holder, int position) {
        PayRecordDetailEntity record = mList.get(position);
        holder.setText(R.id.record_time_tv, record.getCommitTime())
                .setText(R.id.record_amount_tv, new DecimalFormat("#0.00").format(record.getRmb() / 100f))
                .setText(R.id.record_status_tv, record.getStatusText());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
