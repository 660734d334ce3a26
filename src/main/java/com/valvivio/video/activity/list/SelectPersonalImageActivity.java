/*
 * Where the signed-in user picks images to add to their page. Picking and uploading are not part
 * of this build: the screen shows its title.
 */
package com.valvivio.video.activity.list;

import android.os.Bundle;

import com.ccvideo.R;
import com.valvivio.video.base.BaseActivity;

public class SelectPersonalImageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.user_center_add_images);
    }
}
