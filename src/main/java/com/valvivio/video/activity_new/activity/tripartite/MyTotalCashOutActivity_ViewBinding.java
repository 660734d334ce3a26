/*
 * Connects the activity's fields to views looked up by id under a root view, by default the
 * window's decor view. Clicks on the record link, cash button, back icon and certification button
 * are routed to the activity's onViewClick. The views that carry listeners are kept in fields so
 * unbind can detach them. unbind also nulls every bound field and may run only once.
 */
package com.valvivio.video.activity_new.activity.tripartite;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.legacy.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.righthandlive.offline.R;

public class MyTotalCashOutActivity_ViewBinding implements Unbinder {
  private MyTotalCashOutActivity target;

  private View commonRightTvView;

  private View riseCashBtnView;

  private View backView;

  private View certifBtnView;

  public MyTotalCashOutActivity_ViewBinding(MyTotalCashOutActivity target) {
    // Searches the whole window, so every id must already exist in the inflated layout when
    // binding runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyTotalCashOutActivity_ViewBinding(final MyTotalCashOutActivity target, View source) {
    this.target = target;

    // Ids come from two R classes: the imported one for the title bar and back icon, and
    // com.ccvideo.R for the page's own views.
    View view;
    // Required lookups throw if the id is absent, with a message naming the field and method
    // described here.
    view = Utils.findRequiredView(source, R.id.tv_title_fun, "field 'commonRightTv' and method 'onViewClick'");
    target.commonRightTv = Utils.castView(view, R.id.tv_title_fun, "field 'commonRightTv'", TextView.class);
    commonRightTvView = view;
    // Debouncing listener ignores rapid repeat clicks and forwards the rest to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mCash = Utils.findRequiredViewAsType(source, com.ccvideo.R.id.crash_tv, "field 'mCash'", TextView.class);
    target.todayCash = Utils.findRequiredViewAsType(source, com.ccvideo.R.id.today_rise_crash_tv, "field 'todayCash'", TextView.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'commonTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, com.ccvideo.R.id.rise_cash_btn, "field 'cashBtn' and method 'onViewClick'");
    target.cashBtn = Utils.castView(view, com.ccvideo.R.id.rise_cash_btn, "field 'cashBtn'", Button.class);
    riseCashBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.toastTv = Utils.findRequiredViewAsType(source, com.ccvideo.R.id.toast_tv, "field 'toastTv'", TextView.class);
    target.vStatusSpace = Utils.findRequiredViewAsType(source, com.ccvideo.R.id.v_status_space, "field 'vStatusSpace'", Space.class);
    target.noCertification = Utils.findRequiredView(source, com.ccvideo.R.id.no_certification_layout, "field 'noCertification'");
    target.Certification = Utils.findRequiredView(source, com.ccvideo.R.id.certification_layout, "field 'Certification'");
    // Back icon and certification button have no field; only their views are kept so unbind can
    // remove the listeners.
    view = Utils.findRequiredView(source, R.id.iv_common_back, "method 'onViewClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.ccvideo.R.id.certifBtn, "method 'onViewClick'");
    certifBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyTotalCashOutActivity target = this.target;
    // A second call throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonRightTv = null;
    target.mCash = null;
    target.todayCash = null;
    target.commonTitle = null;
    target.cashBtn = null;
    target.toastTv = null;
    target.vStatusSpace = null;
    target.noCertification = null;
    target.Certification = null;

    // Removing the listeners stops these views from holding the anonymous listeners, which
    // reference the activity.
    commonRightTvView.setOnClickListener(null);
    commonRightTvView = null;
    riseCashBtnView.setOnClickListener(null);
    riseCashBtnView = null;
    backView.setOnClickListener(null);
    backView = null;
    certifBtnView.setOnClickListener(null);
    certifBtnView = null;
  }
}
