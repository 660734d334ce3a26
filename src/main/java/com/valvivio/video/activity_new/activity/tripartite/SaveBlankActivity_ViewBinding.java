/*
 * Connects SaveBlankActivity's fields and click handler to the views of its layout. The
 * constructor looks up each view under the given root, casts it to the field's type and stores it
 * on the activity. Clicks on the verification button, save button, back icon and bank area are
 * forwarded to onViewClick through DebouncingOnClickListener. The four clickable views are kept
 * here so unbind can detach their listeners and clear every bound field.
 */
package com.valvivio.video.activity_new.activity.tripartite;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.legacy.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.righthandlive.offline.R;
import com.valvivio.video.view.TimeButton;

public class SaveBlankActivity_ViewBinding implements Unbinder {
    private SaveBlankActivity target;

    private View verifyBtnView;
    private View saveBlankView;
    private View backView;
    private View blankLayoutView;

    /**
     * Uses the window's decor view as the search root, so the views are found only once the
     * activity's content layout is set.
     */
    public SaveBlankActivity_ViewBinding(SaveBlankActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SaveBlankActivity_ViewBinding(final SaveBlankActivity target, View source) {
        this.target = target;

        View view;
        // Ids come partly from com.righthandlive.offline.R and partly from com.ccvideo.R. Each one
        // must come from the same R class that the activity uses for that field and for its case
        // in onViewClick.
        view = Utils.findRequiredView(source, R.id.new_time_btn, "field 'verifyBtn' and method 'onViewClick'");
        target.verifyBtn = Utils.castView(view, R.id.new_time_btn, "field 'verifyBtn'", TimeButton.class);
        verifyBtnView = view;
        // The debouncing listener drops rapid repeat clicks, and onViewClick adds its own DELAY
        // throttle for this button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // findRequiredViewAsType fails with the given description when the layout lacks the id or
        // the view has a different type.
        target.verifyEt = Utils.findRequiredViewAsType(source, R.id.verification_et, "field 'verifyEt'", EditText.class);
        target.blankNumEt = Utils.findRequiredViewAsType(source, com.ccvideo.R.id.blank_num_et, "field 'blankNumEt'", EditText.class);
        target.blankNameEt = Utils.findRequiredViewAsType(source, com.ccvideo.R.id.blank_name_et, "field 'blankNameEt'", TextView.class);
        target.commonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'commonTitle'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, com.ccvideo.R.id.save_blank, "field 'saveBtn' and method 'onViewClick'");
        target.saveBtn = Utils.castView(view, com.ccvideo.R.id.save_blank, "field 'saveBtn'", Button.class);
        saveBlankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.vStatusSpace = Utils.findRequiredViewAsType(source, com.ccvideo.R.id.v_status_space, "field 'vStatusSpace'", Space.class);
        target.blankCodeEt = Utils.findRequiredViewAsType(source, com.ccvideo.R.id.blank_type_code_et, "field 'blankCodeEt'", TextView.class);
        target.accountTv = Utils.findRequiredViewAsType(source, com.ccvideo.R.id.accountNameTv, "field 'accountTv'", TextView.class);
        target.bankCodeLayout = Utils.findRequiredViewAsType(source, com.ccvideo.R.id.bank_code_layout, "field 'bankCodeLayout'", LinearLayout.class);
        target.successTv = Utils.findRequiredViewAsType(source, com.ccvideo.R.id.toast_content, "field 'successTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onViewClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.ccvideo.R.id.blankLayout, "method 'onViewClick'");
        blankLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SaveBlankActivity target = this.target;
        // A second unbind call throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the views from the activity, and removing the listeners
        // below drops their reference to the activity.
        target.verifyBtn = null;
        target.verifyEt = null;
        target.blankNumEt = null;
        target.blankNameEt = null;
        target.commonTitle = null;
        target.saveBtn = null;
        target.vStatusSpace = null;
        target.blankCodeEt = null;
        target.accountTv = null;
        target.bankCodeLayout = null;
        target.successTv = null;

        verifyBtnView.setOnClickListener(null);
        verifyBtnView = null;
        saveBlankView.setOnClickListener(null);
        saveBlankView = null;
        backView.setOnClickListener(null);
        backView = null;
        blankLayoutView.setOnClickListener(null);
        blankLayoutView = null;
    }
}
