/*
 * Assorted helpers of the app's screens.
 */
package com.valvivio.video.utils;

public class Utils {

    public static String getMD5(String text) {
        return Md5Utils.getMD5(text);
    }
}
