/*
 * The share panel and share links. The panel is a grid BottomSheet with the entries of
 * res/menu/menu_share.xml; its listener gets the tapped entry's menu id as `which`. The app's
 * third-party share SDKs are not part of this build: the panel offers copying the link and the
 * system share sheet.
 */
package com.valvivio.video.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.ccvideo.R;
import com.cocosw.bottomsheet.BottomSheet;

public class ShareDialogUtils {

    /** A builder holding the share entries; callers add the title and listener. */
    public static BottomSheet.Builder getShareBuilder(Activity activity) {
        return new BottomSheet.Builder(activity).sheet(R.menu.menu_share);
    }

    /** Marks a share link with the app (flavour) that shared it. */
    public static String addAppName(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return url + (url.contains("?") ? "&" : "?") + "appname=" + FlavorUtils.getFlavor();
    }
}
