/*
 * Binds the register-or-reset-password screen's views to fields on
 * SisterRegisterOrRestPasswordActivity and sends clicks on eight of them to its single onViewClick
 * handler. The constructor looks up each view by id under a root view and casts it to the field's
 * declared type. For each clickable view it keeps a private reference so unbind can later detach
 * the listener. Every lookup is required, so binding only works once the activity's layout is in
 * place. unbind reverses all of this once: it nulls the activity fields, clears the listeners and
 * drops the held views.
 */
package com.valvivio.video.activity_new.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ccvideo.R;
import com.valvivio.video.view.TimeButton;

public class SisterRegisterOrRestPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind sets this to null, and that null marks the binding as
   * spent.
   */
  private SisterRegisterOrRestPasswordActivity target;

  /**
   * Each of these eight holds a view that got a click listener, kept only so unbind can remove it;
   * the tv_login view among them has no matching field on the activity.
   */
  private View countryCodeClickView;
  private View clearNumberClickView;
  private View btnNextClickView;
  private View showPasswordClickView;
  private View sendCodeClickView;
  private View backClickView;
  private View registerTipsClickView;
  private View loginClickView;

  public SisterRegisterOrRestPasswordActivity_ViewBinding(
      SisterRegisterOrRestPasswordActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window,
    // including the activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  public SisterRegisterOrRestPasswordActivity_ViewBinding(
      final SisterRegisterOrRestPasswordActivity target, View source) {
    this.target = target;

    // findRequiredView throws an IllegalStateException naming the described field when the id is
    // not found under source, so a layout that drops a view fails at bind time instead of later.
    target.vStatusSpace = Utils.findRequiredView(source, R.id.v_status_space, "field 'vStatusSpace'");
    View view;
    // Some ids here come from com.righthandlive.offline.R rather than com.ccvideo.R; a lookup only
    // matches if the layout uses the id value from that class.
    view = Utils.findRequiredView(source, com.righthandlive.offline.R.id.tv_countryCode, "field 'tv_countryCode' and method 'onViewClick'");
    // castView throws when the found view is not an AppCompatTextView, so the field type and the
    // layout widget must agree.
    target.tv_countryCode = Utils.castView(view, com.righthandlive.offline.R.id.tv_countryCode, "field 'tv_countryCode'", AppCompatTextView.class);
    countryCodeClickView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // inside its reset window, so a fast double tap reaches onViewClick once; onViewClick tells
    // the sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.et_registerPhone = Utils.findRequiredViewAsType(source, R.id.et_registerPhone, "field 'et_registerPhone'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, com.righthandlive.offline.R.id.iv_clearNumber, "field 'iv_clearNumber' and method 'onViewClick'");
    target.iv_clearNumber = Utils.castView(view, com.righthandlive.offline.R.id.iv_clearNumber, "field 'iv_clearNumber'", AppCompatImageView.class);
    clearNumberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.et_verify_code = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'et_verify_code'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onViewClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", AppCompatButton.class);
    btnNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_seePassword, "field 'ic_show_psd' and method 'onViewClick'");
    target.ic_show_psd = Utils.castView(view, R.id.iv_seePassword, "field 'ic_show_psd'", AppCompatImageView.class);
    showPasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.et_password = Utils.findRequiredViewAsType(source, com.righthandlive.offline.R.id.et_password, "field 'et_password'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.sendCode, "field 'sendSms' and method 'onViewClick'");
    // The view with id sendCode is stored in the field sendSms and must be a TimeButton.
    target.sendSms = Utils.castView(view, R.id.sendCode, "field 'sendSms'", TimeButton.class);
    sendCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.leftTitle, "field 'tv_title'", AppCompatTextView.class);
    target.inviteLayout = Utils.findRequiredViewAsType(source, R.id.invite_layout, "field 'inviteLayout'", RelativeLayout.class);
    target.et_invite_code = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'et_invite_code'", AppCompatEditText.class);
    target.iv_inviteTag = Utils.findRequiredViewAsType(source, com.righthandlive.offline.R.id.iv_inviteTag, "field 'iv_inviteTag'", AppCompatImageView.class);
    target.loginLayout = Utils.findRequiredViewAsType(source, R.id.login_bottom_ll, "field 'loginLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.icon_back, "field 'ic_back' and method 'onViewClick'");
    target.ic_back = Utils.castView(view, R.id.icon_back, "field 'ic_back'", AppCompatImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.login_bottom_tips_ll, "field 'bottomLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.righthandlive.offline.R.id.tv_bottomTip, "field 'tv_registerTips' and method 'onViewClick'");
    target.tv_registerTips = Utils.castView(view, com.righthandlive.offline.R.id.tv_bottomTip, "field 'tv_registerTips'", AppCompatTextView.class);
    registerTipsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // tv_login is bound for clicks only; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClick'");
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SisterRegisterOrRestPasswordActivity target = this.target;
    // A second call to unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected even if the activity instance
    // lives on; code that reads them after unbind sees null.
    target.vStatusSpace = null;
    target.tv_countryCode = null;
    target.et_registerPhone = null;
    target.iv_clearNumber = null;
    target.et_verify_code = null;
    target.btn_next = null;
    target.ic_show_psd = null;
    target.et_password = null;
    target.sendSms = null;
    target.tv_title = null;
    target.inviteLayout = null;
    target.et_invite_code = null;
    target.iv_inviteTag = null;
    target.loginLayout = null;
    target.ic_back = null;
    target.bottomLayout = null;
    target.tv_registerTips = null;

    // Detaching each listener breaks the chain from view to anonymous listener to activity, since
    // every listener captured target as a final variable.
    countryCodeClickView.setOnClickListener(null);
    countryCodeClickView = null;
    clearNumberClickView.setOnClickListener(null);
    clearNumberClickView = null;
    btnNextClickView.setOnClickListener(null);
    btnNextClickView = null;
    showPasswordClickView.setOnClickListener(null);
    showPasswordClickView = null;
    sendCodeClickView.setOnClickListener(null);
    sendCodeClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    registerTipsClickView.setOnClickListener(null);
    registerTipsClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
  }
}
