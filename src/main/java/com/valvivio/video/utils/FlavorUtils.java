/*
 * Which flavour of the app runs. The flavour is a setting: the system property "app.flavor",
 * else the string resource app_flavor. Each flavour has its my-center: "banana" (the default)
 * MineBananaFragment, "qz" MyCenterFragment, "furong" FootheelsMyCenterFragment, "livetool"
 * MineLiveToolFragment and "easylive" the screen EasyLiveMyCenterActivity.
 */
package com.valvivio.video.utils;

import androidx.fragment.app.Fragment;

import com.ccvideo.R;
import com.valvivio.video.app.YZBApplication;
import com.valvivio.video.fragment.MineBananaFragment;
import com.valvivio.video.fragment.MineLiveToolFragment;
import com.valvivio.video.fragment.MyCenterFragment;
import com.valvivio.video.mvp.fragment.FootheelsMyCenterFragment;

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

    /** The flavour's my-center fragment; null for "easylive", whose my-center is a screen. */
    public static Fragment getMyCenterFragment() {
        switch (getFlavor()) {
            case "qz":
                return new MyCenterFragment();
            case "furong":
                return new FootheelsMyCenterFragment();
            case "livetool":
                return new MineLiveToolFragment();
            case "easylive":
                return null;
            default:
                return new MineBananaFragment();
        }
    }
}
