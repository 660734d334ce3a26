/*
 * Connects VerifyPhoneActivity's annotated fields to views found by id under a source view, and
 * routes taps on the send-code, help, next-step and back views to onViewClick through
 * DebouncingOnClickListener. Each clickable view is kept in a field so unbind can detach its
 * listener later. unbind also nulls the activity's view fields and may be called only once.
 */
package com.valvivio.video.activity_new.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.legacy.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ccvideo.R;
import com.valvivio.video.view.TimeButton;

public class VerifyPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null afterwards marks the bindings as released.
   */
  private VerifyPhoneActivity target;

  /**
   * The four view fields hold the clickable views only so unbind can remove their listeners.
   */
  private View view7f090cec;

  private View view7f0905c2;

  private View view7f090a9f;

  private View view7f090956;

  public VerifyPhoneActivity_ViewBinding(VerifyPhoneActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public VerifyPhoneActivity_ViewBinding(final VerifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing or the view is of another type, naming the field
    // in the message.
    target.phoneNum = Utils.findRequiredViewAsType(source, R.id.phone_number_tv, "field 'phoneNum'", TextView.class);
    target.verifyEt = Utils.findRequiredViewAsType(source, com.righthandlive.offline.R.id.verification_et, "field 'verifyEt'", EditText.class);
    // The send-code view is both a field and a click source, so one lookup feeds castView and the
    // listener.
    view = Utils.findRequiredView(source, R.id.time_btn, "field 'verifyBtn' and method 'onViewClick'");
    target.verifyBtn = Utils.castView(view, R.id.time_btn, "field 'verifyBtn'", TimeButton.class);
    view7f090cec = view;
    // DebouncingOnClickListener filters rapid repeat taps before onViewClick sees them, on top of
    // the activity's own one-second check for the send-code button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_tips, "field 'question' and method 'onViewClick'");
    target.question = Utils.castView(view, R.id.question_tips, "field 'question'", TextView.class);
    view7f090a9f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_step, "field 'nextBtn' and method 'onViewClick'");
    target.nextBtn = Utils.castView(view, R.id.next_step, "field 'nextBtn'", Button.class);
    view7f090956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.commonTitle = Utils.findRequiredViewAsType(source, com.righthandlive.offline.R.id.tv_common_title, "field 'commonTitle'", AppCompatTextView.class);
    target.vStatusSpace = Utils.findRequiredViewAsType(source, R.id.v_status_space, "field 'vStatusSpace'", Space.class);
    // The back view has no field; it is looked up only to attach the click handler.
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
    VerifyPhoneActivity target = this.target;
    // A second unbind throws, because the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references after unbinding.
    target.phoneNum = null;
    target.verifyEt = null;
    target.verifyBtn = null;
    target.question = null;
    target.nextBtn = null;
    target.commonTitle = null;
    target.vStatusSpace = null;

    // Each listener captures target, so removing it breaks the reference from the view back to the
    // activity.
    view7f090cec.setOnClickListener(null);
    view7f090cec = null;
    view7f090a9f.setOnClickListener(null);
    view7f090a9f = null;
    view7f090956.setOnClickListener(null);
    view7f090956 = null;
    view7f0905c2.setOnClickListener(null);
    view7f0905c2 = null;
  }
}
