/*
 * Binds the ranking activity's two tab text views, refresh layout, list and empty layout, and
 * sends clicks on both tabs and the back button to onViewClick. The one-argument constructor looks
 * views up from the window's decor view. The clickable views are kept in fields so unbind can
 * detach their listeners, and unbind works only once.
 */
package com.valvivio.video.activity_new;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ccvideo.R;
import com.scwang.smartrefresh.layout.old.SmartRefreshLayout;
import com.valvivio.video.view_new.EmptyLayout;

public class FansGroupRankActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null afterwards marks the binding as used.
     */
    private FansGroupRankActivity target;

    /**
     * Stored only so unbind can remove their listeners; the numeric names are used as they stand.
     */
    private View view2131298514;
    private View view2131300135;
    private View view2131300132;

    public FansGroupRankActivity_ViewBinding(FansGroupRankActivity target) {
        // Requires the activity's content view to be set already, since lookup starts at the decor
        // view.
        this(target, target.getWindow().getDecorView());
    }

    public FansGroupRankActivity_ViewBinding(final FansGroupRankActivity target, View source) {
        this.target = target;

        View view;
        // Each tab is both a field and a click target, so it is found once and then cast to
        // AppCompatTextView; a missing or mistyped view throws.
        view = Utils.findRequiredView(source, R.id.tv_month_rank, "field 'tvMonthRank' and method 'onViewClick'");
        target.tvMonthRank = Utils.castView(view, R.id.tv_month_rank, "field 'tvMonthRank'", AppCompatTextView.class);
        view2131298514 = view;
        // The debouncing listener drops rapid repeat clicks before they reach onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_total_rank, "field 'tvTotalRank' and method 'onViewClick'");
        target.tvTotalRank = Utils.castView(view, R.id.tv_total_rank, "field 'tvTotalRank'", AppCompatTextView.class);
        view2131300135 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.righthandlive.offline.R.id.smart_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, com.righthandlive.offline.R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, com.righthandlive.offline.R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
        // The back button gets only a listener and no activity field.
        view = Utils.findRequiredView(source, com.righthandlive.offline.R.id.iv_common_back, "method 'onViewClick'");
        view2131300132 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FansGroupRankActivity target = this.target;
        // A second unbind throws instead of touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMonthRank = null;
        target.tvTotalRank = null;
        target.mRefreshLayout = null;
        target.recyclerView = null;
        target.emptyLayout = null;

        // The listeners capture the activity, so clearing them removes the views' references to
        // it.
        view2131298514.setOnClickListener(null);
        view2131298514 = null;
        view2131300135.setOnClickListener(null);
        view2131300135 = null;
        view2131300132.setOnClickListener(null);
        view2131300132 = null;
    }
}
