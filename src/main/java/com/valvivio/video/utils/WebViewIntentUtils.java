/*
 * Opens a web page in the app's web view screen, with the settings gathered in a
 * WebParamsHolder (url, title, page type, special type, whether it offers sharing).
 */
package com.valvivio.video.utils;

import android.content.Context;
import android.content.Intent;

import com.valvivio.video.activity.WebViewActivity;

public class WebViewIntentUtils {

    /**
     * Chained builder: each with method sets one field and returns the same holder. Any field left
     * unset keeps its Java default (null url and title, 0 types, false for sharing) and is passed
     * on as that default. The fields are package-private so that startWebViewProcess can read them
     * directly.
     */
    public static class WebParamsHolder {
        String url;
        String title;
        int type;
        int specialType;
        boolean showShare;

        public static WebParamsHolder createWebParamsHolder() {
            return new WebParamsHolder();
        }

        public WebParamsHolder withUrl(String url) {
            this.url = url;
            return this;
        }

        public WebParamsHolder withTitle(String title) {
            this.title = title;
            return this;
        }

        public WebParamsHolder withType(int type) {
            this.type = type;
            return this;
        }

        public WebParamsHolder withSpecialType(int specialType) {
            this.specialType = specialType;
            return this;
        }

        public WebParamsHolder withShowShare(boolean showShare) {
            this.showShare = showShare;
            return this;
        }
    }

    /**
     * Copies all five holder fields into extras for WebViewActivity, then starts it.
     */
    public static void startWebViewProcess(Context context, WebParamsHolder params) {
        Intent intent = new Intent(context, WebViewActivity.class)
                .putExtra(WebViewActivity.EXTRA_URL, params.url)
                .putExtra(WebViewActivity.EXTRA_TITLE, params.title)
                .putExtra(WebViewActivity.EXTRA_TYPE, params.type)
                .putExtra(WebViewActivity.EXTRA_SPECIAL_TYPE, params.specialType)
                .putExtra(WebViewActivity.EXTRA_SHOW_SHARE, params.showShare);
        // A context that is not an Activity, such as the application, has no task for the page to
        // join, so it needs NEW_TASK. From an Activity, the page opens in the caller's own task.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
