/*
 * Where the signed-in user writes an activity post. Posting is not part of this build: the screen
 * shows its title.
 */
package com.valvivio.video.activity_new.activity.userInfo;

import android.os.Bundle;

import com.ccvideo.R;
import com.valvivio.video.base.BaseActivity;

public class PulishDynamicActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.user_center_post);
    }
}
