/*
 * Helpers for showing users, and for storing the user once signed in.
 */
package com.valvivio.video.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.ccvideo.R;
import com.lzy.okgo.callback.LotusCallback;
import com.lzy.okgo.model.Response;
import com.valvivio.video.activity_new.UserCenterActivity;
import com.valvivio.video.app.YZBApplication;
import com.valvivio.video.bean.LoginEntity;
import com.valvivio.video.bean.user.User;
import com.valvivio.video.bean.userinfo.UserFullEntity;
import com.valvivio.video.db.Preferences;
import com.valvivio.video.net.ApiHelper;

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

    /**
     * Stores a session that the server opened by a sign-up or a sign-in, as
     * BindingTelFromLoginActivity stores it: the session id first, then the user's record through
     * handleAfterLogin. onDone runs when the record's call has ended.
     */
    public static void storeSession(Object tag, LoginEntity session, final String from, final Runnable onDone) {
        Preferences.getInstance(YZBApplication.getApp()).setSessionId(session.getSessionId());
        ApiHelper.userinfoFull(tag, session.getName(), new LotusCallback<UserFullEntity>() {
            @Override
            public void onSuccess(Response<UserFullEntity> response) {
                UserFullEntity body = response.body();
                if (body != null && body.getUser() != null) {
                    handleAfterLogin(body.getUser(), from);
                }
            }

            @Override
            public void onFinish() {
                onDone.run();
            }
        });
    }

    /** Shows the user's avatar, as loadUserPhoto. */
    public static void showUserPhoto(Context context, String url, ImageView view) {
        loadUserPhoto(context, url, view);
    }

    /** Shows the age from a "yyyy-M-d" birthday on the badge of "female" or else male. */
    public static void setGender(TextView view, String gender, String birthday) {
        boolean female = "female".equals(gender);
        view.setBackgroundResource(female ? R.drawable.bg_sex_female : R.drawable.bg_sex_male);
        view.setCompoundDrawablesWithIntrinsicBounds(female ? R.drawable.icon_sex_female : R.drawable.icon_sex_male, 0, 0, 0);
        view.setText("");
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
                view.setText(String.valueOf(age));
            } catch (NumberFormatException e) {
                // no age
            }
        }
    }

    /**
     * Shows a level of the given type (1 user, 2 vip, 3 anchor, 5 noble): a text view shows its
     * number, an image view the type's badge, hidden while the level is 0.
     */
    public static void setUserLevel(View view, int type, int level) {
        if (view instanceof TextView) {
            ((TextView) view).setText(view.getContext().getString(R.string.user_level_text, level));
            return;
        }
        int badge = type == 2 ? R.drawable.ic_level_vip : type == 3 ? R.drawable.ic_level_anchor : R.drawable.ic_level_noble;
        ((ImageView) view).setImageResource(badge);
        view.setVisibility(level > 0 ? View.VISIBLE : View.GONE);
    }

    /** The rounded background of a title badge in its colour ("#RRGGBB"), the app's red when it has none. */
    public static Drawable getUserTitleDrawable(Context context, String titleColor) {
        GradientDrawable drawable = new GradientDrawable();
        int color = ContextCompat.getColor(context, R.color.app_red);
        try {
            color = Color.parseColor(titleColor);
        } catch (RuntimeException e) {
            // no colour of its own
        }
        drawable.setColor(color);
        drawable.setCornerRadius(context.getResources().getDisplayMetrics().density * 8);
        return drawable;
    }

    /** Shows the user's certification, or hides the view when there is none. */
    public static void setCertification(Context context, TextView view, String certification) {
        view.setVisibility(TextUtils.isEmpty(certification) ? View.GONE : View.VISIBLE);
        view.setText(certification);
    }

    /**
     * Fills a my-center header's badges as MineBananaFragment does: gender and age, the title in
     * its colour or else the level, the vip, anchor and noble levels, and the certification.
     */
    public static void setUserBadges(User user, TextView genderTv, TextView titleTv, TextView levelTv,
                                     ImageView vipIv, ImageView anchorIv, ImageView nobleIv, TextView certTv) {
        Context context = genderTv.getContext();
        setGender(genderTv, user.getGender(), user.getBirthday());
        setUserLevel(anchorIv, 3, user.getAnchor_level());
        setUserLevel(nobleIv, 5, user.getNoble_level());
        if (TextUtils.isEmpty(user.getTitle_name())) {
            levelTv.setVisibility(View.VISIBLE);
            titleTv.setVisibility(View.GONE);
            setUserLevel(levelTv, 1, user.getLevel());
        } else {
            levelTv.setVisibility(View.GONE);
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setBackground(getUserTitleDrawable(context, user.getTitle_color()));
            titleTv.setText(user.getTitle_name());
        }
        setUserLevel(vipIv, 2, user.getVip_level());
        setCertification(context, certTv, user.getCertification());
    }
}
