/*
 * Shows one of the app's texts under the title given in "extra_title": "extra_type" 0 is the user
 * agreement, 1 what to do when the bound phone can no longer receive codes.
 */
package com.valvivio.video.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.ccvideo.R;
import com.valvivio.video.base.BaseActivity;

public class TextActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        setTitle(getIntent().getStringExtra("extra_title"));
        String[] texts = getResources().getStringArray(R.array.text_activity_texts);
        int type = getIntent().getIntExtra("extra_type", 0);
        ((TextView) findViewById(R.id.tv_text_content)).setText(texts[type]);
    }
}
