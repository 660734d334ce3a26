/*
 * Binds the contributor ranking's title bar, three-slot header, day/week/year tabs with their
 * indicators, list, empty layout and the viewer's own rank row, and sends clicks on the three
 * tabs, the spike check box and the back button to onViewClick. The one-argument constructor
 * looks views up from the window's decor view. The clickable views are kept in fields so unbind
 * can detach their listeners, and unbind works only once.
 */
package com.valvivio.video.activity_new.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ccvideo.R;
import com.easyvaas.ui.view.RiceRollContributorView;
import com.scwang.smartrefresh.layout.old.SmartRefreshLayout;
import com.valvivio.video.view_new.EmptyLayout;

/**
 * Holds one binding: the two-argument constructor fills the activity's view fields and attaches
 * the click listeners, and unbind undoes both, so the activity's views are usable only between the
 * two calls.
 */
public class ContributorRankActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null afterwards marks the binding as used.
     */
    private ContributorRankActivity target;

    /**
     * Stored only so unbind can remove their listeners.
     */
    private View viewTab0;
    /**
     * Each of these stored views is paired with one setOnClickListener call in the constructor and
     * one removal in unbind, so a new clickable view needs a field here and both calls.
     */
    private View viewTab1;
    private View viewTab2;
    private View viewSpikeCheck;
    private View viewBack;

    /**
     * Looks views up from the whole window, so the activity must already have set its content
     * view; otherwise the first lookup throws for a missing id.
     */
    public ContributorRankActivity_ViewBinding(ContributorRankActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source may be any view that contains these ids. If a lookup throws part way, the fields
     * assigned before it stay set and this.target is already stored.
     */
    public ContributorRankActivity_ViewBinding(final ContributorRankActivity target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredView throws an IllegalStateException that quotes the description text
        // when the id is absent, so a layout without this view fails here at bind time.
        target.rootLayout = Utils.findRequiredView(source, R.id.contribute_rank_content_layout, "field 'rootLayout'");
        target.titleLayout = Utils.findRequiredView(source, R.id.fl_common_title, "field 'titleLayout'");
        // One lookup serves both the field and the listener; the description names both, so a
        // missing-view error says which binding needed it.
        view = Utils.findRequiredView(source, R.id.iv_common_back, "field 'backBtn' and method 'onViewClick'");
        // castView checks the class, so a layout that puts a different widget type under this id
        // fails here and names the field.
        target.backBtn = Utils.castView(view, R.id.iv_common_back, "field 'backBtn'", AppCompatImageView.class);
        // The view is kept apart from target.backBtn because unbind nulls that field before it
        // removes the listeners.
        viewBack = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one
        // is still being dispatched. Every listener in this class forwards the clicked view, so
        // onViewClick has to tell the sources apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'mTitleTv'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.rankLayout = Utils.findRequiredViewAsType(source, R.id.rl_rank_layout, "field 'rankLayout'", RelativeLayout.class);
        target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_contributor_rank, "field 'tvRank'", AppCompatTextView.class);
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_contributor_value, "field 'tvValue'", AppCompatTextView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
        target.mRiceRollContributorView = Utils.findRequiredViewAsType(source, R.id.rice_roll_contributor_view, "field 'mRiceRollContributorView'", RiceRollContributorView.class);
        target.dayTab = Utils.findRequiredViewAsType(source, R.id.tab_day, "field 'dayTab'", AppCompatTextView.class);
        target.weekTab = Utils.findRequiredViewAsType(source, R.id.tab_week, "field 'weekTab'", AppCompatTextView.class);
        target.yearTab = Utils.findRequiredViewAsType(source, R.id.tab_year, "field 'yearTab'", AppCompatTextView.class);
        // The three indicator views are bound as plain View with no cast, so any widget class
        // works for them in the layout.
        target.dayView = Utils.findRequiredView(source, R.id.index_0, "field 'dayView'");
        target.weekView = Utils.findRequiredView(source, R.id.index_1, "field 'weekView'");
        target.yearView = Utils.findRequiredView(source, R.id.index_2, "field 'yearView'");
        // CompoundButton toggles its checked state before it calls the click listener, so
        // onViewClick already sees the box's new state.
        view = Utils.findRequiredView(source, R.id.spikeCheck, "field 'spikeCB' and method 'onViewClick'");
        target.spikeCB = Utils.castView(view, R.id.spikeCheck, "field 'spikeCB'", AppCompatCheckBox.class);
        viewSpikeCheck = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The tab containers get only a listener and no activity field.
        view = Utils.findRequiredView(source, R.id.tab_0, "method 'onViewClick'");
        // The tab containers are the click targets. The day, week and year text views and the
        // indicators bound above get no listener of their own.
        viewTab0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_1, "method 'onViewClick'");
        viewTab1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_2, "method 'onViewClick'");
        viewTab2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ContributorRankActivity target = this.target;
        // A second call throws, so the owner must call unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be collected while the activity object lives on. Any
        // use of these fields after unbind finds null.
        target.rootLayout = null;
        target.titleLayout = null;
        target.backBtn = null;
        target.mTitleTv = null;
        target.mRefreshLayout = null;
        target.recyclerView = null;
        target.rankLayout = null;
        target.tvRank = null;
        target.tvValue = null;
        target.emptyLayout = null;
        target.mRiceRollContributorView = null;
        target.dayTab = null;
        target.weekTab = null;
        target.yearTab = null;
        target.dayView = null;
        target.weekView = null;
        target.yearView = null;
        target.spikeCB = null;

        // The listeners are removed through the stored references, because the matching target
        // fields are already null and the tab containers never had a field.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSpikeCheck.setOnClickListener(null);
        viewSpikeCheck = null;
        viewTab0.setOnClickListener(null);
        viewTab0 = null;
        viewTab1.setOnClickListener(null);
        viewTab1 = null;
        viewTab2.setOnClickListener(null);
        viewTab2 = null;
    }
}
