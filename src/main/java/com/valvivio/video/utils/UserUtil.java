/*
 * Helpers for showing users, and for storing the user once signed in.
 */
package com.valvivio.video.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ccvideo.R;
import com.valvivio.video.activity_new.UserCenterActivity;
import com.valvivio.video.app.YZBApplication;
import com.valvivio.video.bean.user.User;
import com.valvivio.video.db.Preferences;

import java.util.Calendar;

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

    /**
     * Shows gender and age in the badge: its background and icon for "female" or else male, and
     * the age in whole years from a "yyyy-M-d" birthday (no age when it can't be read).
     */
    public static void setFindGender(Context context, View badge, TextView ageView, ImageView sexView,
                                     String gender, String birthday) {
        boolean female = "female".equals(gender);
        badge.setBackgroundResource(female ? R.drawable.bg_sex_female : R.drawable.bg_sex_male);
        sexView.setImageResource(female ? R.drawable.icon_sex_female : R.drawable.icon_sex_male);
        ageView.setText("");
        String[] date = birthday == null ? new String[0] : birthday.split("-");
        if (date.length == 3) {
            try {
                Calendar now = Calendar.getInstance();
                int month = Integer.parseInt(date[1]), day = Integer.parseInt(date[2]);
                int age = now.get(Calendar.YEAR) - Integer.parseInt(date[0]);
                if (now.get(Calendar.MONTH) + 1 < month
                        || now.get(Calendar.MONTH) + 1 == month && now.get(Calendar.DAY_OF_MONTH) < day) {
                    age--;
                }
                ageView.setText(String.valueOf(age));
            } catch (NumberFormatException e) {
                // no age
            }
        }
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
