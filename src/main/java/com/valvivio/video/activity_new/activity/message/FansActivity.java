/*
 * The fans of a user. The list itself is not part of this build: the screen shows whose fans
 * (extra "extra_user_id") it was opened for.
 */
package com.valvivio.video.activity_new.activity.message;

import android.os.Bundle;
import android.widget.TextView;

import com.ccvideo.R;
import com.valvivio.video.base.BaseActivity;

public class FansActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.user_center_fans);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("extra_user_id"));
        setContentView(text);
    }
}
