/*
 * Binds the views of the earnings screen to the fields of MyProfitNewActivity and sends clicks on
 * the record link, back, FAQ and the four cash-out and exchange buttons to onViewClick. Written by
 * hand in the shape of the generated bindings; every view is required. unbind clears it all once.
 */
package com.valvivio.video.activity_new.activity.profit;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.legacy.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ccvideo.R;

/**
 * Binds the earnings screen: the constructors set its fields and listeners, and unbind clears them
 * once.
 */
public class MyProfitNewActivity_ViewBinding implements Unbinder {
  private MyProfitNewActivity target;

  /**
   * Holds all seven click sources in one array. The loops in the constructor and in unbind walk
   * the same array, so adding a view here is enough to attach and detach its listener.
   */
  private View[] clickViews;

  /**
   * Uses the decor view, so the content view must be set first or the first lookup throws.
   */
  public MyProfitNewActivity_ViewBinding(MyProfitNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The first missing id throws with its description, and the fields set before it stay set.
   */
  public MyProfitNewActivity_ViewBinding(final MyProfitNewActivity target, View source) {
    this.target = target;

    target.mCash = Utils.findRequiredViewAsType(source, R.id.crash_tv, "field 'mCash'", TextView.class);
    target.todayCash = Utils.findRequiredViewAsType(source, R.id.today_rise_crash_tv, "field 'todayCash'", TextView.class);
    // The four cash and exchange buttons are bound as Button, and their descriptions name
    // onViewClick because they also appear in clickViews below.
    target.wxCashBtn = Utils.findRequiredViewAsType(source, R.id.rise_cash_btn, "field 'wxCashBtn' and method 'onViewClick'", Button.class);
    target.aliCashBtn = Utils.findRequiredViewAsType(source, R.id.rise_ali_cash_btn, "field 'aliCashBtn' and method 'onViewClick'", Button.class);
    target.bankCashBtn = Utils.findRequiredViewAsType(source, R.id.rise_bank_cash_btn, "field 'bankCashBtn' and method 'onViewClick'", Button.class);
    target.exChangeBtn = Utils.findRequiredViewAsType(source, R.id.money_exchange_btn, "field 'exChangeBtn' and method 'onViewClick'", Button.class);
    target.mTvServiceQQ = Utils.findRequiredViewAsType(source, R.id.tv_service_qq, "field 'mTvServiceQQ'", TextView.class);
    // The right-hand title text comes from com.righthandlive.offline.R, and it is both a field and
    // the first click source.
    target.commonRightTv = Utils.findRequiredViewAsType(source, com.righthandlive.offline.R.id.tv_title_fun, "field 'commonRightTv' and method 'onViewClick'", TextView.class);
    target.vStatusSpace = Utils.findRequiredViewAsType(source, R.id.v_status_space, "field 'vStatusSpace'", Space.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, com.righthandlive.offline.R.id.tv_common_title, "field 'commonTitle'", AppCompatTextView.class);
    // The back icon and FAQ view are looked up only for the array and get no field. The array
    // keeps the views found at bind time even if the activity later reassigns its fields.
    clickViews = new View[] {
        target.commonRightTv,
        Utils.findRequiredView(source, com.righthandlive.offline.R.id.iv_common_back, "method 'onViewClick'"),
        Utils.findRequiredView(source, R.id.qaq, "method 'onViewClick'"),
        target.wxCashBtn, target.aliCashBtn, target.bankCashBtn, target.exChangeBtn
    };
    // Each view gets its own forwarding listener, and onViewClick tells the clicks apart by the
    // view's id.
    for (View view : clickViews) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    MyProfitNewActivity target = this.target;
    // A second unbind throws, so the owner must call it once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The ten fields are nulled before the listeners are detached, which works because clickViews
    // keeps its own references.
    target.mCash = null;
    target.todayCash = null;
    target.wxCashBtn = null;
    target.aliCashBtn = null;
    target.bankCashBtn = null;
    target.exChangeBtn = null;
    target.mTvServiceQQ = null;
    target.commonRightTv = null;
    target.vStatusSpace = null;
    target.commonTitle = null;

    // Detaches all seven listeners, including the two for views without fields.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    // Dropping the array releases the last references this binding holds to the views.
    clickViews = null;
  }
}
