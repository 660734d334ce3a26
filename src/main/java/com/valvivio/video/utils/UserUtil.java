/*
 * Helpers for showing users.
 */
package com.valvivio.video.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ccvideo.R;

public class UserUtil {

    /** Loads an avatar url into the view, with the default head until (or unless) it loads. */
    public static void loadUserPhoto(Context context, String url, ImageView view) {
        Glide.with(context).load(url).placeholder(R.drawable.somebody).error(R.drawable.somebody).into(view);
    }
}
