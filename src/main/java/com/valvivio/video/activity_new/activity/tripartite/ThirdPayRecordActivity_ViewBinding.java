/*
 * Connects ThirdPayRecordActivity's annotated fields to views found by id under a root view. It
 * also routes back-icon clicks to onViewClick through a debouncing listener. unbind reverses both
 * steps by nulling the fields and detaching the listener, and it may be called only once.
 */
package com.valvivio.video.activity_new.activity.tripartite;

import android.view.View;
import android.widget.TextView;

import androidx.legacy.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ccvideo.R;
import com.scwang.smartrefresh.layout.old.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.valvivio.video.view.EmptyView;

public class ThirdPayRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private ThirdPayRecordActivity target;

  /**
   * Holds the back icon view so unbind can remove its click listener.
   */
  private View view7f0905c2;

  public ThirdPayRecordActivity_ViewBinding(ThirdPayRecordActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ThirdPayRecordActivity_ViewBinding(final ThirdPayRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different type, naming the field
    // in the message.
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, com.righthandlive.offline.R.id.tv_common_title, "field 'mTvTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, com.righthandlive.offline.R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.vStatusSpace = Utils.findRequiredViewAsType(source, R.id.v_status_space, "field 'vStatusSpace'", Space.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_recycler_view, "field 'mRecyclerView'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, com.righthandlive.offline.R.id.iv_common_back, "method 'onViewClick'");
    view7f0905c2 = view;
    // The debouncing listener drops rapid repeat taps, so a burst of clicks calls onViewClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ThirdPayRecordActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyView = null;
    target.mTvTitle = null;
    target.mRefreshLayout = null;
    target.vStatusSpace = null;
    target.mRecyclerView = null;

    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
  }
}
