/*
 * Helpers for showing users.
 */
package com.valvivio.video.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ccvideo.R;
import com.valvivio.video.activity_new.UserCenterActivity;

public class UserUtil {

    /** Loads an avatar url into the view, with the default head until (or unless) it loads. */
    public static void loadUserPhoto(Context context, String url, ImageView view) {
        Glide.with(context).load(url).placeholder(R.drawable.somebody).error(R.drawable.somebody).into(view);
    }

    /** Opens the page of the user with this number. */
    public static void showUserInfo(Context context, String userNumber) {
        Intent intent = new Intent(context, UserCenterActivity.class).putExtra("extra_user_id", userNumber);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
