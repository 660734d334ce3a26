/*
 * Exchanging earnings for coins. The exchange itself is not part of this build: the screen shows
 * the earnings it was opened with (extra "extra_cash_out_limit", in hundredths).
 */
package com.valvivio.video.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.ccvideo.R;
import com.valvivio.video.activity_new.activity.profit.MyProfitNewActivity;
import com.valvivio.video.base.BaseActivity;

import java.text.DecimalFormat;

public class ExchangeCoinsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.exchange_coins);
        long cash = getIntent().getLongExtra(MyProfitNewActivity.EXTRA_CASH_OUT_LIMIT, 0);
        TextView text = new TextView(this);
        text.setText(getString(R.string.crash_limit_amount) + new DecimalFormat("#0.00").format(cash / 100.0));
        setContentView(text);
    }
}
