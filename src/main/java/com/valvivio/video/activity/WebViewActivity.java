/*
 * The app's web view screen: shows the title it is given and loads the url.
 */
package com.valvivio.video.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valvivio.video.base.BaseActivity;

public class WebViewActivity extends BaseActivity {

    public static final String EXTRA_URL = "extra_web_url";
    public static final String EXTRA_TITLE = "extra_web_title";
    public static final String EXTRA_TYPE = "extra_web_type";
    public static final String EXTRA_SPECIAL_TYPE = "extra_web_special_type";
    public static final String EXTRA_SHOW_SHARE = "extra_web_show_share";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        WebView webView = new WebView(this);
        // A plain WebViewClient makes links open inside this web view instead of being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        // The url is read from the intent here. Subclasses such as FreeFlowWebViewActivity put
        // their url and title into the intent before calling this onCreate.
        String url = getIntent().getStringExtra(EXTRA_URL);
        // Without a url extra nothing is loaded and the web view stays blank.
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
