/*
 * The application: holds itself for the code that has no context at hand, and the signed-in
 * user, which is kept as JSON in Preferences so that it outlives the process.
 */
package com.valvivio.video.app;

import android.app.Application;

import com.google.gson.Gson;
import com.valvivio.video.bean.user.User;
import com.valvivio.video.db.Preferences;
import com.valvivio.video.utils.AppManager;

public class YZBApplication extends Application {

    private static final String KEY_USER = "key_user_info";

    private static YZBApplication sApp;
    private static User sUser;

    @Override
    public void onCreate() {
        super.onCreate();
        sApp = this;
        sUser = null;
        Preferences.reset();
        AppManager.register(this);
    }

    public static YZBApplication getApp() {
        return sApp;
    }

    public static Preferences getSp() {
        return Preferences.getInstance(sApp);
    }

    public static String getSessionId() {
        return getSp().getSessionId();
    }

    /** The signed-in user; an empty one when none is stored. */
    public static User getCurrentUser() {
        if (sUser == null) {
            String json = getSp().getString(KEY_USER);
            sUser = json == null ? new User() : new Gson().fromJson(json, User.class);
        }
        return sUser;
    }

    /** Whether PayPal recharge is offered: the switch stored in Preferences under "key_paypal_enable". */
    public boolean isPaypalEnable() {
        return getSp().getBoolean("key_paypal_enable", false);
    }

    /** Whether a live recording screen is open; this app has none, so never. */
    public boolean isRecordActivityLive() {
        return false;
    }

    public static void setUser(User user) {
        sUser = user;
        getSp().putString(KEY_USER, new Gson().toJson(user));
    }
}
