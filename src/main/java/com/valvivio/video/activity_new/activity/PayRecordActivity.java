/*
 * The payment records screen, opened for recharges ("extra_activity_type" cash_in_record) or for
 * cash-outs (cash_out_record): it shows which records it was opened for.
 */
package com.valvivio.video.activity_new.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.ccvideo.R;
import com.valvivio.video.base.BaseActivity;

public class PayRecordActivity extends BaseActivity {

    public static final String EXTRA_ACTIVITY_TYPE = "extra_activity_type";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean cashOut = "cash_out_record".equals(getIntent().getStringExtra(EXTRA_ACTIVITY_TYPE));
        setTitle(cashOut ? R.string.pay_record_cash_out : R.string.pay_record_cash_in);
        TextView text = new TextView(this);
        text.setText(cashOut ? R.string.pay_record_cash_out : R.string.pay_record_cash_in);
        setContentView(text);
    }
}
