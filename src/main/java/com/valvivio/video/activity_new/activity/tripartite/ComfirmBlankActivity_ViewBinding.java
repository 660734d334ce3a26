/*
 * Attaches ComfirmBlankActivity's annotated fields to views in its layout. It routes clicks on the
 * code button, the confirm button, the back button and the card row into onViewClick, which tells
 * them apart by view id. The constructor keeps each clickable view in its own field so unbind can
 * detach the listeners. unbind clears the target first, so a second call throws. The one-argument
 * constructor binds against the activity window's decor view.
 */
package com.valvivio.video.activity_new.activity.tripartite;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.legacy.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.righthandlive.offline.R;
import com.valvivio.video.view.TimeButton;

public class ComfirmBlankActivity_ViewBinding implements Unbinder {
    private ComfirmBlankActivity target;

    /**
     * These four fields hold the clickable views only so unbind can remove their listeners.
     */
    private View view2131298645;
    private View view2131296892;
    private View view2131297730;
    private View view2131296814;

    public ComfirmBlankActivity_ViewBinding(ComfirmBlankActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ComfirmBlankActivity_ViewBinding(final ComfirmBlankActivity target, View source) {
        this.target = target;

        View view;
        // A view that is both a field and a click target is found once, then cast to the field's
        // type, and that same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.new_time_btn, "field 'verifyBtn' and method 'onViewClick'");
        // castView throws, naming the field in its message, when the view is not a TimeButton.
        target.verifyBtn = Utils.castView(view, R.id.new_time_btn, "field 'verifyBtn'", TimeButton.class);
        view2131298645 = view;
        // Each listener is ButterKnife's debouncing listener, which drops a tap that arrives
        // before it has re-enabled itself after the previous one. For the code button this sits in
        // front of the activity's own 2000 ms check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // A missing view or a wrong type throws at bind time, with the field name in the message.
        target.verifyEt = Utils.findRequiredViewAsType(source, R.id.verification_et, "field 'verifyEt'", EditText.class);
        target.commonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'commonTitle'", AppCompatTextView.class);
        target.blankNumTv = Utils.findRequiredViewAsType(source, com.ccvideo.R.id.blank_number_tv, "field 'blankNumTv'", TextView.class);
        target.blankNameTv = Utils.findRequiredViewAsType(source, com.ccvideo.R.id.blank_name_tv, "field 'blankNameTv'", TextView.class);
        view = Utils.findRequiredView(source, com.ccvideo.R.id.comfirm_btn, "field 'comfirmBtn' and method 'onViewClick'");
        target.comfirmBtn = Utils.castView(view, com.ccvideo.R.id.comfirm_btn, "field 'comfirmBtn'", Button.class);
        view2131296892 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.ErrorTv = Utils.findRequiredViewAsType(source, com.ccvideo.R.id.toast_error_tv, "field 'ErrorTv'", TextView.class);
        target.vStatusSpace = Utils.findRequiredViewAsType(source, com.ccvideo.R.id.v_status_space, "field 'vStatusSpace'", Space.class);
        target.cashAmount = Utils.findRequiredViewAsType(source, com.ccvideo.R.id.cash_out_tv, "field 'cashAmount'", TextView.class);
        target.successTv = Utils.findRequiredViewAsType(source, com.ccvideo.R.id.toast_content, "field 'successTv'", TextView.class);

        view = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onViewClick'");
        view2131297730 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The card row has no field; it is looked up only so it can receive clicks.
        view = Utils.findRequiredView(source, com.ccvideo.R.id.changeBlank_rl, "method 'onViewClick'");
        view2131296814 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ComfirmBlankActivity target = this.target;
        // Guards against a second unbind, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.verifyBtn = null;
        target.verifyEt = null;
        target.commonTitle = null;
        target.blankNumTv = null;
        target.blankNameTv = null;
        target.comfirmBtn = null;
        target.ErrorTv = null;
        target.vStatusSpace = null;
        target.cashAmount = null;
        target.successTv = null;

        // Removing each listener drops that listener's captured reference to the activity.
        view2131298645.setOnClickListener(null);
        view2131298645 = null;
        view2131296892.setOnClickListener(null);
        view2131296892 = null;
        view2131297730.setOnClickListener(null);
        view2131297730 = null;
        view2131296814.setOnClickListener(null);
        view2131296814 = null;
    }
}
