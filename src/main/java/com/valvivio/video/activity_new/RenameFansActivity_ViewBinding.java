/*
 * Binds RenameFansActivity's name field, preview avatar and preview name to its fields, and routes
 * clicks on the save and back views to onViewClick. unbind undoes this once and throws if it is
 * called again.
 */
package com.valvivio.video.activity_new;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ccvideo.R;
import com.valvivio.video.view.CircleImageView;

public class RenameFansActivity_ViewBinding implements Unbinder {
    private RenameFansActivity target;

    private View view7f090bbd;
    private View view7f0904d6;

    /**
     * Searches the activity's whole decor view for the ids.
     */
    public RenameFansActivity_ViewBinding(RenameFansActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RenameFansActivity_ViewBinding(final RenameFansActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType fails if the id is absent or the view has a different type.
        target.etGroupName = Utils.findRequiredViewAsType(source, R.id.et_group_name, "field 'etGroupName'", AppCompatEditText.class);
        target.icPreviewLogo = Utils.findRequiredViewAsType(source, R.id.ic_preview_fans_logo, "field 'icPreviewLogo'", CircleImageView.class);
        target.tvPreviewName = Utils.findRequiredViewAsType(source, R.id.tv_preview_group_name, "field 'tvPreviewName'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.save_btn, "method 'onViewClick'");
        // The save and back views are stored so that unbind can detach their debounced listeners.
        view7f090bbd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ic_back_change, "method 'onViewClick'");
        view7f0904d6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        RenameFansActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etGroupName = null;
        target.icPreviewLogo = null;
        target.tvPreviewName = null;

        view7f090bbd.setOnClickListener(null);
        view7f090bbd = null;
        view7f0904d6.setOnClickListener(null);
        view7f0904d6 = null;
    }
}
