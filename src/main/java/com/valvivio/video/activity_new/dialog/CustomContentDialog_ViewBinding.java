/*
 * Binds a CustomContentDialog to its views. It finds the message TextView and the two button views
 * under a root view and routes both buttons' clicks to the dialog's onClick. The listeners are
 * DebouncingOnClickListener instances, which drop rapid repeat taps. unbind clears the field and
 * the listeners, and it may run only once.
 */
package com.valvivio.video.activity_new.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.righthandlive.offline.R;

public class CustomContentDialog_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; null marks the bindings as cleared.
     */
    private CustomContentDialog target;

    /**
     * Kept so that unbind can detach their click listeners.
     */
    private View tvCancel;
    private View tvConfirm;

    public CustomContentDialog_ViewBinding(CustomContentDialog target) {
        // Searches the dialog's whole window, using its decor view as the root.
        this(target,target.getWindow().getDecorView());
    }

    public CustomContentDialog_ViewBinding(final CustomContentDialog target, View source) {
        this.target = target;

        // findRequiredView throws if the id is absent, naming the field or method in the message.
        target.TvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'TvContent'",
                TextView.class);
        View view;
        view = Utils.findRequiredView(source, com.ccvideo.R.id.tv_cancel, "method 'onClick'");
        tvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.ccvideo.R.id.tv_confirm, "method 'onClick'");
        tvConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CustomContentDialog _target = target;
        // Checking and clearing target first makes a repeated call fail before it touches the
        // nulled views.
        if (_target == null) throw new IllegalStateException("Bindings already cleared.");

        target = null;

        _target.TvContent = null;

        tvCancel.setOnClickListener(null);
        tvCancel = null;
        tvConfirm.setOnClickListener(null);
        tvConfirm = null;
    }
}
