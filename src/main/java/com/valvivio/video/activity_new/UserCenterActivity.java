/*
 * A user's page, opened with the user number in "extra_user_id". Until the user page screen is
 * brought in, this shows the user number it was opened for.
 */
package com.valvivio.video.activity_new;

import android.os.Bundle;
import android.widget.TextView;

import com.valvivio.video.base.BaseActivity;

public class UserCenterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("extra_user_id"));
        setContentView(text);
    }
}
