/*
 * The app's settings. Not part of this build: the screen shows its title.
 */
package com.valvivio.video.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.ccvideo.R;
import com.valvivio.video.base.BaseActivity;

public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.center_settings);
        TextView text = new TextView(this);
        text.setText(R.string.center_settings);
        setContentView(text);
    }
}
