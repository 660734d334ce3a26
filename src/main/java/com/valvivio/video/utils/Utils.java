/*
 * Assorted helpers of the app's screens.
 */
package com.valvivio.video.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import com.ccvideo.R;
import com.valvivio.video.db.Preferences;

import java.security.NoSuchAlgorithmException;

public class Utils {

    public static String getMD5(String text) {
        try {
            return Md5Utils.getMD5(text);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Shows the country chosen in CountryCodeListActivity (kept in Preferences as "countryName" and
     * "countryCode"), or the default one: its name in nameView, then its code in codeView.
     */
    public static void updateCountryCode(Context context, TextView nameView, TextView codeView) {
        Preferences preferences = Preferences.getInstance(context);
        nameView.setText(preferences.getString("countryName", context.getString(R.string.default_country_name)));
        codeView.setText(preferences.getString("countryCode", context.getString(R.string.default_country_code_number)));
    }

    /** The drawable tinted with the colours. */
    public static Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTintList(wrapped, colors);
        return wrapped;
    }
}
