/*
 * Connects the views of MyFansGroupActivity's layout to its fields and routes clicks on the two
 * tab titles and the back button to onViewClick. The constructor looks up each required id under
 * the given root view and assigns the view to the target's field. unbind later nulls those fields
 * and detaches the listeners. The two steps run once each, in that order.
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

public class MyFansGroupActivity_ViewBinding implements Unbinder {
    private MyFansGroupActivity target;

    private View view7f090e2a;
    private View view7f090e56;
    private View view7f0905c2;

    /**
     * Uses the window's decor view as the root, so each bound id is searched across the whole
     * activity window.
     */
    public MyFansGroupActivity_ViewBinding(MyFansGroupActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyFansGroupActivity_ViewBinding(final MyFansGroupActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent; the description string names the field and
        // method for that failure message.
        view = Utils.findRequiredView(source, R.id.tv_join_groups, "field 'tvJoinGroup' and method 'onViewClick'");
        target.tvJoinGroup = Utils.castView(view, R.id.tv_join_groups, "field 'tvJoinGroup'", AppCompatTextView.class);
        // The clickable views are kept so that unbind can remove their listeners.
        view7f090e2a = view;
        // DebouncingOnClickListener forwards the click to onViewClick and filters out rapid
        // repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mine_group, "field 'tvMineGroup' and method 'onViewClick'");
        target.tvMineGroup = Utils.castView(view, R.id.tv_mine_group, "field 'tvMineGroup'", AppCompatTextView.class);
        view7f090e56 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.righthandlive.offline.R.id.smart_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.JoinRecycler_view, "field 'recyclerView'", RecyclerView.class);
        target.MineRecyclerView = Utils.findRequiredViewAsType(source, R.id.MineRecycler_view, "field 'MineRecyclerView'", RecyclerView.class);
        target.emptyLayout = Utils.findRequiredViewAsType(source, com.righthandlive.offline.R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
        view = Utils.findRequiredView(source, com.righthandlive.offline.R.id.iv_common_back, "method 'onViewClick'");
        view7f0905c2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MyFansGroupActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvJoinGroup = null;
        target.tvMineGroup = null;
        target.mRefreshLayout = null;
        target.recyclerView = null;
        target.MineRecyclerView = null;
        target.emptyLayout = null;

        view7f090e2a.setOnClickListener(null);
        view7f090e2a = null;
        view7f090e56.setOnClickListener(null);
        view7f090e56 = null;
        view7f0905c2.setOnClickListener(null);
        view7f0905c2 = null;
    }
}
