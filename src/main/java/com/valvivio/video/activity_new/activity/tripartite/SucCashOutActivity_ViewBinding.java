/*
 * Binds SucCashOutActivity's title, back icon and status space fields, and routes clicks on the
 * confirm button to onViewClick through a debouncing listener. unbind may be called once; it
 * clears those fields and detaches the listener from the stored confirm view.
 */
package com.valvivio.video.activity_new.activity.tripartite;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.legacy.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.righthandlive.offline.R;

public class SucCashOutActivity_ViewBinding implements Unbinder {
    private SucCashOutActivity target;

    private View confirmBtnView;

    /**
     * Searches from the window's decor view, so the activity's content layout must already be set.
     */
    public SucCashOutActivity_ViewBinding(SucCashOutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SucCashOutActivity_ViewBinding(final SucCashOutActivity target, View source) {
        this.target = target;

        View view;
        target.commonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'commonTitle'", AppCompatTextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_common_back, "field 'ivBack'", ImageView.class);
        target.vStatusSpace = Utils.findRequiredViewAsType(source, com.ccvideo.R.id.v_status_space, "field 'vStatusSpace'", Space.class);
        // Looked up only for its click, with no field on the activity, so confirmBtnView is the
        // only reference unbind can use to detach the listener.
        view = Utils.findRequiredView(source, com.ccvideo.R.id.comfirm_btn, "method 'onViewClick'");
        confirmBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SucCashOutActivity target = this.target;
        // A repeated unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonTitle = null;
        target.ivBack = null;
        target.vStatusSpace = null;

        confirmBtnView.setOnClickListener(null);
        confirmBtnView = null;
    }
}
