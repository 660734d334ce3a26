/*
 * The free-flow (data plan) page: the web view screen showing the url of "extra_free_flow_url".
 */
package com.valvivio.video.activity;

import android.os.Bundle;

import com.ccvideo.R;

public class FreeFlowWebViewActivity extends WebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra(EXTRA_URL, getIntent().getStringExtra("extra_free_flow_url"))
                .putExtra(EXTRA_TITLE, getString(R.string.free_flow));
        super.onCreate(savedInstanceState);
    }
}
