/*
 * A user's honor list, opened with the user in "userName" and the room's state in "mIsSolo",
 * "mIsLiving" and "vid". The list itself is not part of this build: the screen shows what it was
 * opened with.
 */
package com.valvivio.video.mvp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.valvivio.video.base.BaseActivity;

public class HonorListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        TextView text = new TextView(this);
        text.setText(intent.getStringExtra("userName") + "\nsolo: " + intent.getBooleanExtra("mIsSolo", false)
                + "\nliving: " + intent.getBooleanExtra("mIsLiving", false) + "\nvid: " + intent.getStringExtra("vid"));
        setContentView(text);
    }
}
