/*
 * Assorted helpers of the app's screens.
 */
package com.valvivio.video.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.bumptech.glide.Glide;
import com.ccvideo.R;
import com.valvivio.share.model.ShareContentWebpage;
import com.valvivio.video.activity.WatchVideoActivity;
import com.valvivio.video.app.YZBApplication;
import com.valvivio.video.bean.video2.VideoEntity2;
import com.valvivio.video.db.Preferences;

import java.io.File;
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

    /** Puts the text on the clipboard and says so. */
    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text));
        SingleToast.show(context, R.string.share_link_copied);
    }

    /**
     * Downloads the image at the url into the image cache and returns the cached file's path;
     * empty when there is no url or the download fails. Blocks: call it off the main thread.
     */
    public static String getLocalImagePath(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        try {
            File file = Glide.with(YZBApplication.getApp()).asFile().load(url).submit().get();
            return file == null ? "" : file.getAbsolutePath();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The title ([0]) and description ([1]) of a share. Type 5 shares another user's page, any
     * other type the sharer's own page; title and topic belong to video shares and are empty for
     * a page. The description ends where the caller puts the link.
     */
    public static String[] getShareTitleAndDescript(Context context, int type, String nickname,
                                                    String title, String userId, String topic) {
        if (type == 5) {
            return new String[]{context.getString(R.string.share_user_title, nickname),
                    context.getString(R.string.share_user_desc, nickname, userId)};
        }
        return new String[]{context.getString(R.string.share_mine_title, nickname),
                context.getString(R.string.share_mine_desc, userId)};
    }

    /**
     * Shares a web page through the chosen panel entry. The third-party channels' SDKs are not
     * part of this build, so every entry goes through the system share sheet: the title as
     * subject, the description and link as text. from names the kind of content shared.
     */
    public static void shareContent(Context context, int shareType, ShareContentWebpage webpage, String from) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, webpage.getTitle())
                .putExtra(Intent.EXTRA_TEXT, webpage.getContent() + webpage.getURL());
        Intent chooser = Intent.createChooser(send, webpage.getTitle());
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    /** Opens the video (or live) that the entity names. */
    public static void watchVideo(Context context, VideoEntity2 video) {
        watchVideo(context, video.getVid(), video.getPermission());
    }
}
