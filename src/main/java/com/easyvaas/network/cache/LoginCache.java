/*
 * What the app keeps of a sign-in besides the session: the signed-in user's record and the phone
 * number bound to it ("login_phone_number"). clear() forgets them at logout.
 */
package com.easyvaas.network.cache;

import android.content.Context;

import com.valvivio.video.app.YZBApplication;
import com.valvivio.video.bean.user.User;
import com.valvivio.video.db.Preferences;

public class LoginCache {

    private final Context mContext;

    private LoginCache(Context context) {
        mContext = context.getApplicationContext();
    }

    public static LoginCache getInstance(Context context) {
        return new LoginCache(context);
    }

    /** Forgets the signed-in user's record (an empty one stands in its place) and bound phone. */
    public void clear() {
        YZBApplication.setUser(new User());
        Preferences.getInstance(mContext).remove("login_phone_number");
    }
}
