/*
 * The app's settings and session, kept in one SharedPreferences file: the signed-in user's
 * number and session id, the stored user record, and the keys that screens read and write.
 */
package com.valvivio.video.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.valvivio.video.app.YZBApplication;

public class Preferences {

    private static final String FILE = "valvivio_prefs";
    private static final String KEY_USER_NUMBER = "user_number";
    private static final String KEY_SESSION_ID = "session_id";

    private static Preferences sInstance;

    private final SharedPreferences mSp;

    private Preferences(Context context) {
        mSp = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static synchronized Preferences getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new Preferences(context);
        }
        return sInstance;
    }

    public static Preferences getInstance() {
        return getInstance(YZBApplication.getApp());
    }

    /** Drops the instance, for a new application (each Robolectric test has its own). */
    public static synchronized void reset() {
        sInstance = null;
    }

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defValue) {
        return mSp.getString(key, defValue);
    }

    public void putString(String key, String value) {
        mSp.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mSp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        mSp.edit().putBoolean(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return mSp.getLong(key, defValue);
    }

    public void putLong(String key, long value) {
        mSp.edit().putLong(key, value).apply();
    }

    public void putInt(String key, int value) {
        mSp.edit().putInt(key, value).apply();
    }

    public void remove(String key) {
        mSp.edit().remove(key).apply();
    }

    public String getUserNumber() {
        return getString(KEY_USER_NUMBER, "");
    }

    public void setUserNumber(String userNumber) {
        putString(KEY_USER_NUMBER, userNumber);
    }

    public String getSessionId() {
        return getString(KEY_SESSION_ID, "");
    }

    public void setSessionId(String sessionId) {
        putString(KEY_SESSION_ID, sessionId);
    }

    /** Forgets the session id; with clearUserNumber also the number of the user who was signed in. */
    public void logout(boolean clearUserNumber) {
        remove(KEY_SESSION_ID);
        if (clearUserNumber) {
            remove(KEY_USER_NUMBER);
        }
    }
}
