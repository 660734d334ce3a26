/*
 * Tells the viewer that they already rank first, so there is no one to surpass.
 */
package com.valvivio.video.activity_new.dialog;

import android.app.Dialog;
import android.content.Context;

import com.ccvideo.R;

public class RankFirstDialog extends Dialog {

    public RankFirstDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_rank_first);
        findViewById(R.id.tv_rank_first_ok).setOnClickListener(v -> dismiss());
    }
}
