/*
 * The share panel and share links. The panel is a grid BottomSheet with the entries of
 * res/menu/menu_share.xml; its listener gets the tapped entry's menu id as `which`. The app's
 * third-party share SDKs are not part of this build: the panel offers copying the link and the
 * system share sheet.
 */
package com.valvivio.video.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.TextView;

import com.ccvideo.R;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valvivio.share.model.ShareContentWebpage;
import com.valvivio.video.app.YZBApplication;
import com.valvivio.video.bean.user.User;
import com.valvivio.video.bean.serverparam.ShareEntity;
import com.valvivio.video.db.Preferences;

import java.io.File;
import java.util.List;

public class ShareDialogUtils {

    /** A builder holding the share entries; callers add the title and listener. */
    public static BottomSheet.Builder getShareBuilder(Activity activity) {
        return new BottomSheet.Builder(activity).sheet(R.menu.menu_share);
    }

    /** Marks a share link with the app (flavour) that shared it. */
    public static String addAppName(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return url + (url.contains("?") ? "&" : "?") + "appname=" + FlavorUtils.getFlavor();
    }

    /** Preferences key of the share targets offered: a JSON list of ShareEntity. */
    public static final String KEY_SHARE_LIST = "key_param_share_list";

    /** The share targets stored under KEY_SHARE_LIST; null when none are stored. */
    public static List<ShareEntity> getPreferenceShareList(Context context) {
        String json = Preferences.getInstance(context).getString(KEY_SHARE_LIST);
        return TextUtils.isEmpty(json) ? null
                : new Gson().<List<ShareEntity>>fromJson(json, new TypeToken<List<ShareEntity>>() {}.getType());
    }

    /**
     * The share sheet of the signed-in user's page, as the my-centers show it: copying puts the
     * description and the link on the clipboard, any other entry shares the page. The nickname is
     * read from nameView at the tap.
     */
    public static BottomSheet getMineSharePanel(final Activity activity, final TextView nameView) {
        return getShareBuilder(activity).grid().title(R.string.share).listener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                User user = YZBApplication.getCurrentUser();
                String[] shareTitle = Utils.getShareTitleAndDescript(activity, 4, nameView.getText().toString(), "",
                        user.getName(), "");
                String shareUrl = addAppName(user.getShare_url());
                if (which == R.id.menu_share_copy_url) {
                    Utils.copyToClipboard(activity, shareTitle[1] + shareUrl);
                } else {
                    Utils.shareContent(activity, which, new ShareContentWebpage(shareTitle[0], shareTitle[1], shareUrl,
                            activity.getFilesDir() + File.separator + FileUtil.LOGO_FILE_NAME), "video");
                }
            }
        }).build();
    }
}
