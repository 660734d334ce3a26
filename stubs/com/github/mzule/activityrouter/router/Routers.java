/*
 * Stand-in for ActivityRouter's Routers (com.github.mzule.activityrouter), which no registry
 * serves. resolve turns a route url such as "oupai://fansgroup" into an intent for the app's
 * screen that the manifest declares for it, found through the package manager: the activity whose
 * intent-filter takes ACTION_VIEW with the url's scheme and host. Called members only.
 */
package com.github.mzule.activityrouter.router;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

public class Routers {

    /** The intent opening the url's screen, or null when the manifest declares none. */
    public static Intent resolve(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(context.getPackageName());
        List<ResolveInfo> screens = context.getPackageManager().queryIntentActivities(intent, 0);
        if (screens.isEmpty()) {
            return null;
        }
        intent.setClassName(context, screens.get(0).activityInfo.name);
        return intent;
    }
}
