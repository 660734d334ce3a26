/*
 * Assorted helpers of the app's screens.
 */
package com.valvivio.video.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.valvivio.video.activity.WatchVideoActivity;
import com.valvivio.video.bean.video2.VideoEntity2;

public class Utils {

    public static String getMD5(String text) {
        return Md5Utils.getMD5(text);
    }

    /** Opens the video (or live) with this vid; perm is its permission code. */
    public static void watchVideo(Context context, String vid, int perm) {
        Intent intent = new Intent(context, WatchVideoActivity.class)
                .putExtra(WatchVideoActivity.EXTRA_VID, vid)
                .putExtra(WatchVideoActivity.EXTRA_PERM, perm);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opens the video (or live) that the entity names. */
    public static void watchVideo(Context context, VideoEntity2 video) {
        watchVideo(context, video.getVid(), video.getPermission());
    }
}
