/*
 * Where a live or recorded video is watched. No player is part of this build: the screen shows
 * which video (extra "extra_vid") it was opened for.
 */
package com.valvivio.video.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.valvivio.video.base.BaseActivity;

public class WatchVideoActivity extends BaseActivity {

    public static final String EXTRA_VID = "extra_vid";
    public static final String EXTRA_PERM = "extra_perm";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra(EXTRA_VID));
        setContentView(text);
    }
}
