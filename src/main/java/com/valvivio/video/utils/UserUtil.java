/*
 * Helpers for showing users, and for storing the user once signed in.
 */
package com.valvivio.video.utils;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ccvideo.R;
import com.valvivio.video.app.YZBApplication;
import com.valvivio.video.bean.user.User;
import com.valvivio.video.db.Preferences;

public class UserUtil {

    /** Loads an avatar url into the view, with the default head until (or unless) it loads. */
    public static void loadUserPhoto(Context context, String url, ImageView view) {
        Glide.with(context).load(url).placeholder(R.drawable.somebody).error(R.drawable.somebody).into(view);
    }

    /**
     * Ends a sign-in or sign-up whose session id is already stored: keeps the user and its number,
     * counts the event under "from", then opens the app's start screen in place of the sign-in
     * screens (when the app has one).
     */
    public static void handleAfterLogin(User user, String from) {
        YZBApplication app = YZBApplication.getApp();
        YZBApplication.setUser(user);
        Preferences.getInstance(app).setUserNumber(user.getName());
        StatisticsUtil.statisticEvent(from);
        Intent start = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (start != null) {
            start.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            app.startActivity(start);
        }
    }
}
