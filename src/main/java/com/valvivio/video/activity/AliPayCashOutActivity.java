/*
 * Cashing out to an Alipay account, a payment service this build does not hold: the screen shows
 * the account type it was opened for (extra "extra_key_account_typE").
 */
package com.valvivio.video.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.ccvideo.R;
import com.valvivio.video.base.BaseActivity;

public class AliPayCashOutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.rise_cash);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("extra_key_account_typE"));
        setContentView(text);
    }
}
