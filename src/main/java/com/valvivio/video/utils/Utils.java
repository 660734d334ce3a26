/*
 * Assorted helpers of the app's screens.
 */
package com.valvivio.video.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.valvivio.video.activity.WatchVideoActivity;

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

    /** The first run of digits in the text, such as "12" of "No. 12"; empty when it has none. */
    public static String isNumeric(String text) {
        if (text == null) {
            return "";
        }
        int start = 0;
        while (start < text.length() && !Character.isDigit(text.charAt(start))) {
            start++;
        }
        int end = start;
        while (end < text.length() && Character.isDigit(text.charAt(end))) {
            end++;
        }
        return text.substring(start, end);
    }

    /**
     * Shows the text in colorRes with its first run of digits in numberColorRes and, unless
     * numberSizeSp is -1, at that size in sp.
     */
    public static void setColorBg(Context context, TextView view, String text, int colorRes, int numberColorRes, int numberSizeSp) {
        view.setTextColor(ContextCompat.getColor(context, colorRes));
        SpannableString span = new SpannableString(text == null ? "" : text);
        String number = isNumeric(text);
        if (!number.isEmpty()) {
            int start = text.indexOf(number);
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, numberColorRes)), start,
                    start + number.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (numberSizeSp != -1) {
                span.setSpan(new AbsoluteSizeSpan(numberSizeSp, true), start, start + number.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        view.setText(span);
    }
}
