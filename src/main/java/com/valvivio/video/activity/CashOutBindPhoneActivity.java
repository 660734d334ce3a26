/*
 * Binding a phone before an Alipay cash-out. Not part of this build: the screen shows its title.
 */
package com.valvivio.video.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.ccvideo.R;
import com.valvivio.video.base.BaseActivity;

public class CashOutBindPhoneActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.cash_out_bind_phone);
        TextView text = new TextView(this);
        text.setText(R.string.cash_out_bind_phone);
        setContentView(text);
    }
}
