/*
 * Binds the views of a phone-number, verification-code and password form to the activity's fields,
 * and sends clicks on six of those views to the activity's single onViewClick handler. The
 * constructor looks up every view under a root view and fails fast if an id is missing or has the
 * wrong type. Both the activity fields and this object's own view fields are filled in one pass.
 * unbind must be called once, after binding, to clear the fields and detach the listeners.
 */
package com.valvivio.video.activity_new.activity.password;

import android.view.View;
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

/**
 * Holds the bound activity until unbind runs; a null target marks the binding as already cleared.
 */
public class RegisterOrRestPasswordActivity_ViewBinding implements Unbinder {
  private RegisterOrRestPasswordActivity target;

  /**
   * Keeps the six clickable views separately so that unbind can still remove their listeners after
   * it has nulled the activity's fields.
   */
  private View tvCountryCodeView;
  private View ivClearNumberView;
  private View btnNextView;
  private View ivSeePasswordView;
  private View sendCodeView;
  private View ivCommonBackView;

  /**
   * Uses the window's decor view as the lookup root, so any id in the activity's content tree can
   * be found.
   */
  public RegisterOrRestPasswordActivity_ViewBinding(RegisterOrRestPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each click listener captures target as a final variable, so the listeners keep the activity
   * reachable until unbind removes them.
   */
  public RegisterOrRestPasswordActivity_ViewBinding(final RegisterOrRestPasswordActivity target,
      View source) {
    this.target = target;

    // findRequiredView throws when the id is absent from source; the quoted text names the field
    // in that error message.
    target.vStatusSpace = Utils.findRequiredView(source, R.id.v_status_space, "field 'vStatusSpace'");
    View view;
    // Ids come from two different R classes, but every one of them must still resolve to a view
    // under the same source tree.
    view = Utils.findRequiredView(source, com.righthandlive.offline.R.id.tv_countryCode, "field 'tv_countryCode' and method 'onViewClick'");
    target.tv_countryCode = Utils.castView(view, com.righthandlive.offline.R.id.tv_countryCode, "field 'tv_countryCode'", AppCompatTextView.class);
    tvCountryCodeView = view;
    // DebouncingOnClickListener drops a second click that arrives before its re-enable has been
    // posted, so a quick double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All six listeners call the same method, so onViewClick must branch on clicked.getId().
        target.onViewClick(clicked);
      }
    });
    target.et_registerPhone = Utils.findRequiredViewAsType(source, R.id.et_registerPhone, "field 'et_registerPhone'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, com.righthandlive.offline.R.id.iv_clearNumber, "field 'iv_clearNumber' and method 'onViewClick'");
    target.iv_clearNumber = Utils.castView(view, com.righthandlive.offline.R.id.iv_clearNumber, "field 'iv_clearNumber'", AppCompatImageView.class);
    ivClearNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.et_verify_code = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'et_verify_code'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onViewClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", AppCompatButton.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    // The field is ic_show_psd but the id is iv_seePassword; the error text uses the field name,
    // not the id.
    view = Utils.findRequiredView(source, R.id.iv_seePassword, "field 'ic_show_psd' and method 'onViewClick'");
    target.ic_show_psd = Utils.castView(view, R.id.iv_seePassword, "field 'ic_show_psd'", AppCompatImageView.class);
    ivSeePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.et_password = Utils.findRequiredViewAsType(source, com.righthandlive.offline.R.id.et_password, "field 'et_password'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.sendCode, "field 'sendSms' and method 'onViewClick'");
    // castView throws if the view found for sendCode is not a TimeButton.
    target.sendSms = Utils.castView(view, R.id.sendCode, "field 'sendSms'", TimeButton.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.leftTitle, "field 'tv_title'", AppCompatTextView.class);
    target.inviteLayout = Utils.findRequiredViewAsType(source, R.id.invite_layout, "field 'inviteLayout'", RelativeLayout.class);
    target.et_invite_code = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'et_invite_code'", AppCompatEditText.class);
    target.iv_inviteTag = Utils.findRequiredViewAsType(source, com.righthandlive.offline.R.id.iv_inviteTag, "field 'iv_inviteTag'", AppCompatImageView.class);
    // Several containers and divider lines are bound as plain View because only View methods are
    // needed on them.
    target.rootLayout = Utils.findRequiredView(source, R.id.register_rest_psd_layout, "field 'rootLayout'");
    target.commonTitleLayout = Utils.findRequiredView(source, R.id.common_title_layout, "field 'commonTitleLayout'");
    view = Utils.findRequiredView(source, com.righthandlive.offline.R.id.iv_common_back, "field 'commonBackBtn' and method 'onViewClick'");
    target.commonBackBtn = Utils.castView(view, com.righthandlive.offline.R.id.iv_common_back, "field 'commonBackBtn'", AppCompatImageView.class);
    ivCommonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.layout1 = Utils.findRequiredView(source, R.id.register_rest_layout_1, "field 'layout1'");
    target.layout2 = Utils.findRequiredView(source, R.id.register_rest_layout_2, "field 'layout2'");
    target.layout3 = Utils.findRequiredView(source, R.id.register_rest_layout_3, "field 'layout3'");
    target.line1 = Utils.findRequiredView(source, R.id.register_rest_psd_line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.register_rest_psd_line2, "field 'line2'");
    target.line3 = Utils.findRequiredView(source, R.id.register_rest_psd_line3, "field 'line3'");
    target.line4 = Utils.findRequiredView(source, R.id.register_rest_psd_line4, "field 'line4'");
    target.verifyCodeLabel = Utils.findRequiredViewAsType(source, R.id.code, "field 'verifyCodeLabel'", AppCompatTextView.class);
    target.psdLabel = Utils.findRequiredViewAsType(source, R.id.password, "field 'psdLabel'", AppCompatTextView.class);
    target.inviteCodeLabel = Utils.findRequiredViewAsType(source, R.id.inviteCode, "field 'inviteCodeLabel'", AppCompatTextView.class);
  }

  /**
   * Calling this a second time throws IllegalStateException instead of failing on null fields.
   */
  @Override
  public void unbind() {
    RegisterOrRestPasswordActivity target = this.target;
    // The check runs before any field is cleared, so a repeated call leaves nothing half-done.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's view fields are null, so any code that reads them after
    // unbind gets null.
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
    target.rootLayout = null;
    target.commonTitleLayout = null;
    target.commonBackBtn = null;
    target.layout1 = null;
    target.layout2 = null;
    target.layout3 = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.line4 = null;
    target.verifyCodeLabel = null;
    target.psdLabel = null;
    target.inviteCodeLabel = null;

    // Listeners are removed through the stored views because the matching activity fields have
    // just been nulled; this also drops the listeners' reference to the activity.
    tvCountryCodeView.setOnClickListener(null);
    tvCountryCodeView = null;
    ivClearNumberView.setOnClickListener(null);
    ivClearNumberView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivSeePasswordView.setOnClickListener(null);
    ivSeePasswordView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    ivCommonBackView.setOnClickListener(null);
    ivCommonBackView = null;
  }
}
