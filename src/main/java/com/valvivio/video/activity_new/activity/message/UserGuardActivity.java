/*
 * The ranking of the user's guards. The list itself is not part of this build: the screen shows
 * its title.
 */
package com.valvivio.video.activity_new.activity.message;

import android.os.Bundle;
import android.widget.TextView;

import com.ccvideo.R;
import com.valvivio.video.base.BaseActivity;

public class UserGuardActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.center_user_guard);
        TextView text = new TextView(this);
        text.setText(R.string.center_user_guard);
        setContentView(text);
    }
}
