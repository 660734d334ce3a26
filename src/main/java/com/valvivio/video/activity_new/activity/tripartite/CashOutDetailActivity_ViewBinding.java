/*
 * Connects CashOutDetailActivity's annotated fields to views in its layout, wires the back button
 * to onViewClick, and undoes both in unbind. The one-argument constructor looks the views up under
 * the activity window's decor view. The two-argument constructor does the lookups and keeps the
 * back view so its listener can be removed later. unbind works only once, because the first call
 * clears the target reference and a second call throws.
 */
package com.valvivio.video.activity_new.activity.tripartite;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.legacy.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.righthandlive.offline.R;

public class CashOutDetailActivity_ViewBinding implements Unbinder {
    private CashOutDetailActivity target;

    /**
     * Holds the back view only so unbind can detach its click listener.
     */
    private View view2131297730;

    public CashOutDetailActivity_ViewBinding(CashOutDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CashOutDetailActivity_ViewBinding(final CashOutDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field in its message, when the id is missing
        // from the layout or the view has another type, so a layout change shows up at bind time.
        target.commonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'commonTitle'", AppCompatTextView.class);
        target.vStatusSpace = Utils.findRequiredViewAsType(source, com.ccvideo.R.id.v_status_space, "field 'vStatusSpace'", Space.class);
        target.pipeTv = Utils.findRequiredViewAsType(source, com.ccvideo.R.id.pipelineTv, "field 'pipeTv'", TextView.class);
        target.typeTv = Utils.findRequiredViewAsType(source, com.ccvideo.R.id.cashOutTypeTv, "field 'typeTv'", TextView.class);
        target.riceTv = Utils.findRequiredViewAsType(source, com.ccvideo.R.id.deductionRiceTv, "field 'riceTv'", TextView.class);
        target.cashTv = Utils.findRequiredViewAsType(source, com.ccvideo.R.id.amountOfCashTv, "field 'cashTv'", TextView.class);
        target.statusTv = Utils.findRequiredViewAsType(source, com.ccvideo.R.id.detailStatusTv, "field 'statusTv'", TextView.class);
        target.requestTv = Utils.findRequiredViewAsType(source, com.ccvideo.R.id.requestTimeTv, "field 'requestTv'", TextView.class);
        target.receiveTv = Utils.findRequiredViewAsType(source, com.ccvideo.R.id.reciveTimeTv, "field 'receiveTv'", TextView.class);
        target.remarkTv = Utils.findRequiredViewAsType(source, com.ccvideo.R.id.remarksTv, "field 'remarkTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onViewClick'");
        view2131297730 = view;
        // ButterKnife's debouncing listener forwards to onViewClick and drops a tap that arrives
        // before it has re-enabled itself after the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CashOutDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else is what makes a repeated unbind hit the exception
        // above.
        this.target = null;

        target.commonTitle = null;
        target.vStatusSpace = null;
        target.pipeTv = null;
        target.typeTv = null;
        target.riceTv = null;
        target.cashTv = null;
        target.statusTv = null;
        target.requestTv = null;
        target.receiveTv = null;
        target.remarkTv = null;

        // Removing the listener also drops the anonymous listener's reference to the activity.
        view2131297730.setOnClickListener(null);
        view2131297730 = null;
    }
}
