/*
 * Connects ForgetPasswordActivity's annotated fields and click handler to views in its layout. The
 * two-argument constructor finds each required view under the given root and casts it to the
 * field's type. For the five clickable views it also installs a debouncing listener that forwards
 * to onViewClick. The one-argument constructor uses the activity's decor view as the root. unbind
 * reverses this once: it nulls the fields, removes the listeners and drops its own view
 * references.
 */
package com.valvivio.video.activity_new.activity.password;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.legacy.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ccvideo.R;
import com.valvivio.video.view.TimeButton;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ForgetPasswordActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners.
   */
  private View view7f090c21;

  private View view7f090c1d;

  private View view7f090955;

  private View view7f090296;

  private View view7f0905c2;

  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws when the id is absent from the layout, and the quoted field name
    // appears in the message.
    target.vStatusSpace = Utils.findRequiredViewAsType(source, R.id.v_status_space, "field 'vStatusSpace'", Space.class);
    target.commonTitle = Utils.findRequiredViewAsType(source, com.righthandlive.offline.R.id.tv_common_title, "field 'commonTitle'", TextView.class);
    target.countryCodeTv = Utils.findRequiredViewAsType(source, R.id.country_code, "field 'countryCodeTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_contacts_tv, "field 'phoneTv'", TextView.class);
    target.verifyCode = Utils.findRequiredViewAsType(source, com.righthandlive.offline.R.id.verification_et, "field 'verifyCode'", EditText.class);
    target.inputET = Utils.findRequiredViewAsType(source, com.righthandlive.offline.R.id.et_input_new, "field 'inputET'", EditText.class);
    // For each clickable field: find the view once, cast it for the field, keep it, then attach
    // the forwarding listener.
    view = Utils.findRequiredView(source, com.righthandlive.offline.R.id.show_password_iv, "field 'ic_show_psd' and method 'onViewClick'");
    target.ic_show_psd = Utils.castView(view, com.righthandlive.offline.R.id.show_password_iv, "field 'ic_show_psd'", ImageView.class);
    view7f090c21 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap runs onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.inputETAgain = Utils.findRequiredViewAsType(source, com.righthandlive.offline.R.id.et_input_agagin, "field 'inputETAgain'", EditText.class);
    view = Utils.findRequiredView(source, com.righthandlive.offline.R.id.show_confirm_password_iv, "field 'ic_show_psd_agagin' and method 'onViewClick'");
    target.ic_show_psd_agagin = Utils.castView(view, com.righthandlive.offline.R.id.show_confirm_password_iv, "field 'ic_show_psd_agagin'", ImageView.class);
    view7f090c1d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.righthandlive.offline.R.id.new_time_btn, "field 'verifyBtn' and method 'onViewClick'");
    target.verifyBtn = Utils.castView(view, com.righthandlive.offline.R.id.new_time_btn, "field 'verifyBtn'", TimeButton.class);
    view7f090955 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.righthandlive.offline.R.id.confirm_btn, "field 'confirmBtn' and method 'onViewClick'");
    target.confirmBtn = Utils.castView(view, com.righthandlive.offline.R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    view7f090296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The back button has no field, only click forwarding, so nothing is cast here.
    view = Utils.findRequiredView(source, com.righthandlive.offline.R.id.iv_common_back, "method 'onViewClick'");
    view7f0905c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPasswordActivity target = this.target;
    // A second unbind fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views after unbinding.
    target.vStatusSpace = null;
    target.commonTitle = null;
    target.countryCodeTv = null;
    target.phoneTv = null;
    target.verifyCode = null;
    target.inputET = null;
    target.ic_show_psd = null;
    target.inputETAgain = null;
    target.ic_show_psd_agagin = null;
    target.verifyBtn = null;
    target.confirmBtn = null;

    // Removing each listener drops the reference its anonymous class holds to the activity.
    view7f090c21.setOnClickListener(null);
    view7f090c21 = null;
    view7f090c1d.setOnClickListener(null);
    view7f090c1d = null;
    view7f090955.setOnClickListener(null);
    view7f090955 = null;
    view7f090296.setOnClickListener(null);
    view7f090296 = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
  }
}
