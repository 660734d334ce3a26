/*
 * Binds the phone-binding screen shown after a third-party sign-in to the fields of
 * BindingTelFromLoginActivity, and sends clicks on back, get code and confirm to onViewClick.
 * Written by hand in the shape of the generated bindings; every view is required. unbind clears
 * it all once.
 */
package com.valvivio.video.mvp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.legacy.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ccvideo.R;
import com.valvivio.video.view.TimeButton;

/**
 * The constructor binds every field and listener, and unbind undoes all of it; the instance holds
 * the activity only until unbind.
 */
public class BindingTelFromLoginActivity_ViewBinding implements Unbinder {
  private BindingTelFromLoginActivity target;

  /**
   * These three views are kept only so that unbind can remove their click listeners. The back view
   * has no field on the activity, so this is its only reference.
   */
  private View verifyBtnView;

  private View confirmBtnView;

  private View ivCommonBackView;

  public BindingTelFromLoginActivity_ViewBinding(BindingTelFromLoginActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BindingTelFromLoginActivity_ViewBinding(final BindingTelFromLoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is missing or
    // the view has the wrong type. Binding fails at once instead of leaving a null field.
    target.vStatusSpace = Utils.findRequiredViewAsType(source, R.id.v_status_space, "field 'vStatusSpace'", Space.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, com.righthandlive.offline.R.id.tv_common_title, "field 'commonTitle'", TextView.class);
    target.tv_report = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tv_report'", TextView.class);
    target.countryCodeTv = Utils.findRequiredViewAsType(source, R.id.country_code, "field 'countryCodeTv'", AppCompatTextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneedt, "field 'phoneTv'", AppCompatEditText.class);
    target.clear_phone_number = Utils.findRequiredViewAsType(source, R.id.clear_phone_number, "field 'clear_phone_number'", AppCompatImageView.class);
    target.verifyCode = Utils.findRequiredViewAsType(source, com.righthandlive.offline.R.id.verification_et, "field 'verifyCode'", EditText.class);
    // Found as a plain view and then cast, so the same view serves as both the field and the click
    // source.
    view = Utils.findRequiredView(source, com.righthandlive.offline.R.id.new_time_btn, "field 'verifyBtn' and method 'onViewClick'");
    target.verifyBtn = Utils.castView(view, com.righthandlive.offline.R.id.new_time_btn, "field 'verifyBtn'", TimeButton.class);
    verifyBtnView = view;
    // A debouncing listener drops clicks that follow right after one it has handled, so a double
    // tap sends one onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Bound as a field only, with no click listener.
    target.btinfo = Utils.findRequiredView(source, R.id.btinfo, "field 'btinfo'");
    view = Utils.findRequiredView(source, com.righthandlive.offline.R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClick'");
    target.confirmBtn = Utils.castView(view, com.righthandlive.offline.R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // Bound only for its click; onViewClick tells back, get-code and confirm apart by the view it
    // receives.
    view = Utils.findRequiredView(source, com.righthandlive.offline.R.id.iv_common_back, "method 'onViewClick'");
    ivCommonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindingTelFromLoginActivity target = this.target;
    // A second unbind reaches this check and throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vStatusSpace = null;
    target.commonTitle = null;
    target.tv_report = null;
    target.countryCodeTv = null;
    target.phoneTv = null;
    target.clear_phone_number = null;
    target.verifyCode = null;
    target.verifyBtn = null;
    target.btinfo = null;
    target.confirmBtn = null;

    // Removing the listeners stops the views from holding the activity through their anonymous
    // listeners.
    verifyBtnView.setOnClickListener(null);
    verifyBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    ivCommonBackView.setOnClickListener(null);
    ivCommonBackView = null;
  }
}
