/*
 * Shows one withdrawal record, passed in the launching intent, as a read-only detail screen.
 * loadData reads the serialized record from the "record_detail" extra and copies its order id,
 * platform text, rice amount, formatted cash amount, status and both timestamps into the bound
 * text views. initViews sets the title and registers for bus events. The views are attached by the
 * companion binding class, whose back-button listener calls onViewClick to close the screen.
 */
package com.valvivio.video.activity_new.activity.tripartite;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.legacy.widget.Space;

import butterknife.BindView;
import butterknife.OnClick;

import com.ccvideo.R;
import com.valvivio.video.activity_new.base.BaseInjectActivity;
import com.valvivio.video.bean.eventbus.EventBusMessage;
import com.valvivio.video.bean.third_cash_out.PayRecordDetailEntity;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CashOutDetailActivity extends BaseInjectActivity {
    private static final String TAG = CashOutDetailActivity.class.getSimpleName();
    @BindView(R.id.pipelineTv)
    TextView pipeTv;
    @BindView(R.id.cashOutTypeTv)
    TextView typeTv;
    @BindView(R.id.deductionRiceTv)
    TextView riceTv;
    @BindView(R.id.amountOfCashTv)
    TextView cashTv;
    @BindView(R.id.detailStatusTv)
    TextView statusTv;
    @BindView(R.id.requestTimeTv)
    TextView requestTv;
    @BindView(R.id.reciveTimeTv)
    TextView receiveTv;
    @BindView(R.id.remarksTv)
    TextView remarkTv;
    @BindView(R.id.v_status_space)
    Space vStatusSpace;
    @BindView(com.righthandlive.offline.R.id.tv_common_title)
    AppCompatTextView commonTitle;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMessage(EventBusMessage eventBusMessage) {
        // Bus messages arrive on the main thread once registerEventBus has run in initViews; null
        // messages and any that land while the activity is finishing are dropped before the
        // switch.
        if (isFinishing() || eventBusMessage == null) {
            return;
        }
        switch (eventBusMessage.getWhat()) {

            default:
                break;
        }
    }

    @OnClick({com.righthandlive.offline.R.id.iv_common_back})
    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            // The back button is the only click target bound for this screen, and it simply closes
            // it.
            case com.righthandlive.offline.R.id.iv_common_back:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void loadData() {
        // The record is read as a Serializable extra; when it is absent every view keeps what the
        // layout shows.
        PayRecordDetailEntity mRecordBean = (PayRecordDetailEntity) getIntent().getSerializableExtra("record_detail");

        if (mRecordBean != null) {
            pipeTv.setText(mRecordBean.getOrderId());
            typeTv.setText(mRecordBean.getPlatformText());
            // Concatenating with an empty string turns the number into text before it reaches
            // setText.
            riceTv.setText(mRecordBean.getRiceroll() + "");
            DecimalFormat df = new DecimalFormat("#0.00");
            // The stored amount is divided by 100 and printed with two decimals after the prefix
            // string, so 12345 shows as 123.45 and 5 shows as 0.05.
            cashTv.setText(getResources().getString(R.string.crash_limit_amount) + df.format(mRecordBean.getRmb() / 100f));
            statusTv.setText(mRecordBean.getStatusText());
            requestTv.setText(mRecordBean.getCommitTime());
            receiveTv.setText(mRecordBean.getCompleteTime());

            // The remark view is always cleared rather than filled from the record.
            remarkTv.setText("");
        }
    }

    @Override
    protected void initViews() {
        setStatusHeight(vStatusSpace);
        registerEventBus();

        commonTitle.setText(R.string.title_rise_cash_detail);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_cash_out_detail;
    }
}
