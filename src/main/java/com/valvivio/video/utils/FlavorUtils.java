/*
 * Which flavour of the app runs. The flavour is a setting: the system property "app.flavor",
 * else the string resource app_flavor.
 */
package com.valvivio.video.utils;

import com.ccvideo.R;
import com.valvivio.video.app.YZBApplication;

public class FlavorUtils {

    public static String getFlavor() {
        String flavor = System.getProperty("app.flavor");
        return flavor == null || flavor.isEmpty() ? YZBApplication.getApp().getString(R.string.app_flavor) : flavor;
    }

    public static boolean isQz() {
        return "qz".equals(getFlavor());
    }

    public static boolean isFuRong() {
        return "furong".equals(getFlavor());
    }

    public static boolean isSupportYouShouFunction() {
        return "youshou".equals(getFlavor());
    }
}
