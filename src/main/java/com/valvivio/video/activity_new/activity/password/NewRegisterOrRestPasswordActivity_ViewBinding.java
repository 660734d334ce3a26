/*
 * Binds the views of the footheels register-or-reset-password form to the fields of
 * NewRegisterOrRestPasswordActivity and sends clicks on back, the country code (its row and its
 * text), clear number, send code, show password and next to onViewClick. Written by hand in the
 * shape of the generated bindings; every view is required. unbind clears it all once.
 */
package com.valvivio.video.activity_new.activity.password;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ccvideo.R;
import com.valvivio.video.view.TimeButton;

/**
 * The constructors fill the activity's fields and listeners, and unbind clears them; the
 * activity's views are valid only between the two calls.
 */
public class NewRegisterOrRestPasswordActivity_ViewBinding implements Unbinder {
  private NewRegisterOrRestPasswordActivity target;

  /**
   * Each click-source view is stored in its own field, so unbind can remove the listener without
   * reading the target fields it has already nulled.
   */
  private View commonBackBtnView;

  /**
   * The country row and its code text each get their own listener. A click on either reaches
   * onViewClick with a different view, and that view's id tells them apart.
   */
  private View countryLayoutView;

  private View tv_countryCodeView;

  private View iv_clearNumberView;

  /**
   * Holds the TimeButton bound as sendSms, kept here so its listener can be detached later.
   */
  private View sendSmsView;

  private View ic_show_psdView;

  private View btn_nextView;

  /**
   * Uses the window's decor view, so the content view must already be set or the first required
   * lookup throws.
   */
  public NewRegisterOrRestPasswordActivity_ViewBinding(NewRegisterOrRestPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. The first id missing from the layout throws with its description,
   * and the fields bound before that point stay set.
   */
  public NewRegisterOrRestPasswordActivity_ViewBinding(final NewRegisterOrRestPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The status space, title layout and parent layout are plain View fields, so their widget
    // class in the layout is not checked.
    target.vStatusSpace = Utils.findRequiredView(source, R.id.v_status_space, "field 'vStatusSpace'");
    target.commonLayout = Utils.findRequiredView(source, R.id.common_title_layout, "field 'commonLayout'");
    // The ids come from two R classes, com.ccvideo.R and com.righthandlive.offline.R. Each lookup
    // and its castView use the same class and id, so a type error names the right view.
    view = Utils.findRequiredView(source, com.righthandlive.offline.R.id.iv_common_back, "field 'commonBackBtn' and method 'onViewClick'");
    // castView fails with an error naming commonBackBtn if the view under this id is not an
    // AppCompatImageView.
    target.commonBackBtn = Utils.castView(view, com.righthandlive.offline.R.id.iv_common_back, "field 'commonBackBtn'", AppCompatImageView.class);
    commonBackBtnView = view;
    // The same forwarding listener shape is repeated for each of the seven click sources.
    // ButterKnife's debouncing drops a second click that comes before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.leftTitle, "field 'tv_title'", AppCompatTextView.class);
    // The id register_rest_psd_new_footheels names the form's root. It is bound only as a field
    // and gets no listener.
    target.parentLayout = Utils.findRequiredView(source, R.id.register_rest_psd_new_footheels, "field 'parentLayout'");
    target.layoutPhone = Utils.findRequiredView(source, R.id.layout_phone, "field 'layoutPhone'");
    // The description names both the field and onViewClick, so a missing-view error says that both
    // need this id.
    view = Utils.findRequiredView(source, R.id.country_code_rl, "field 'countryLayout' and method 'onViewClick'");
    target.countryLayout = Utils.castView(view, R.id.country_code_rl, "field 'countryLayout'", RelativeLayout.class);
    countryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tv_country_name = Utils.findRequiredViewAsType(source, R.id.tv_country_name, "field 'tv_country_name'", AppCompatTextView.class);
    // Shares onViewClick with the country row above. Tapping the code text or its row reaches the
    // activity with different views.
    view = Utils.findRequiredView(source, com.righthandlive.offline.R.id.tv_countryCode, "field 'tv_countryCode' and method 'onViewClick'");
    target.tv_countryCode = Utils.castView(view, com.righthandlive.offline.R.id.tv_countryCode, "field 'tv_countryCode'", AppCompatTextView.class);
    tv_countryCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.et_registerPhone = Utils.findRequiredViewAsType(source, R.id.et_registerPhone, "field 'et_registerPhone'", AppCompatEditText.class);
    // The clear-number icon is bound and clickable; what a click does is decided by onViewClick.
    view = Utils.findRequiredView(source, com.righthandlive.offline.R.id.iv_clearNumber, "field 'iv_clearNumber' and method 'onViewClick'");
    target.iv_clearNumber = Utils.castView(view, com.righthandlive.offline.R.id.iv_clearNumber, "field 'iv_clearNumber'", AppCompatImageView.class);
    iv_clearNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.line = Utils.findRequiredView(source, R.id.register_rest_psd_new_line, "field 'line'");
    target.layoutVerifyCode = Utils.findRequiredView(source, R.id.layout_verify_code, "field 'layoutVerifyCode'");
    // The label views verifyCode, passwordLabel and inviteCodeLabel are bound as AppCompatTextView
    // only, with no listener.
    target.verifyCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'verifyCode'", AppCompatTextView.class);
    target.et_verify_code = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'et_verify_code'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.sendCode, "field 'sendSms' and method 'onViewClick'");
    // sendSms must be a TimeButton, the project's own view class; any other class under
    // R.id.sendCode fails castView.
    target.sendSms = Utils.castView(view, R.id.sendCode, "field 'sendSms'", TimeButton.class);
    sendSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.line1 = Utils.findRequiredView(source, R.id.register_rest_psd_new_line1, "field 'line1'");
    target.layoutPsd = Utils.findRequiredView(source, R.id.layout_psd, "field 'layoutPsd'");
    target.passwordLabel = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordLabel'", AppCompatTextView.class);
    // et_password resolves through com.righthandlive.offline.R while the layout ids around it come
    // from com.ccvideo.R, so both resource sets must define matching ids in this layout.
    target.et_password = Utils.findRequiredViewAsType(source, com.righthandlive.offline.R.id.et_password, "field 'et_password'", AppCompatEditText.class);
    // The show-password icon is a click source only; any masking change happens in onViewClick.
    view = Utils.findRequiredView(source, R.id.iv_seePassword, "field 'ic_show_psd' and method 'onViewClick'");
    target.ic_show_psd = Utils.castView(view, R.id.iv_seePassword, "field 'ic_show_psd'", AppCompatImageView.class);
    ic_show_psdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.line2 = Utils.findRequiredView(source, R.id.register_rest_psd_new_line2, "field 'line2'");
    // The invite row is typed as RelativeLayout, and its tag icon iv_inviteTag is a field without
    // a listener.
    target.inviteLayout = Utils.findRequiredViewAsType(source, R.id.invite_layout, "field 'inviteLayout'", RelativeLayout.class);
    target.inviteCodeLabel = Utils.findRequiredViewAsType(source, R.id.inviteCode, "field 'inviteCodeLabel'", AppCompatTextView.class);
    target.et_invite_code = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'et_invite_code'", AppCompatEditText.class);
    target.iv_inviteTag = Utils.findRequiredViewAsType(source, com.righthandlive.offline.R.id.iv_inviteTag, "field 'iv_inviteTag'", AppCompatImageView.class);
    target.line3 = Utils.findRequiredView(source, R.id.register_rest_psd_new_line3, "field 'line3'");
    // btn_next is the last click source; the agree check box and bottom tip after it are fields
    // only.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onViewClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", AppCompatButton.class);
    btn_nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // mIsAgree is bound with no listener, so its checked state has to be read from the field.
    target.mIsAgree = Utils.findRequiredViewAsType(source, R.id.check, "field 'mIsAgree'", AppCompatCheckBox.class);
    target.mTvbottomTip = Utils.findRequiredViewAsType(source, com.righthandlive.offline.R.id.tv_bottomTip, "field 'mTvbottomTip'", AppCompatTextView.class);
  }

  /**
   * Nulls every field and then detaches the seven stored listeners, so after this call no view
   * holds a listener that refers to the activity.
   */
  @Override
  public void unbind() {
    NewRegisterOrRestPasswordActivity target = this.target;
    // unbind may run once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled in the same order they are bound, 30 in all; a field added to the
    // constructor needs a matching line here.
    target.vStatusSpace = null;
    target.commonLayout = null;
    target.commonBackBtn = null;
    target.tv_title = null;
    target.parentLayout = null;
    target.layoutPhone = null;
    target.countryLayout = null;
    target.tv_country_name = null;
    target.tv_countryCode = null;
    target.et_registerPhone = null;
    target.iv_clearNumber = null;
    target.line = null;
    target.layoutVerifyCode = null;
    target.verifyCode = null;
    target.et_verify_code = null;
    target.sendSms = null;
    target.line1 = null;
    target.layoutPsd = null;
    target.passwordLabel = null;
    target.et_password = null;
    target.ic_show_psd = null;
    target.line2 = null;
    target.inviteLayout = null;
    target.inviteCodeLabel = null;
    target.et_invite_code = null;
    target.iv_inviteTag = null;
    target.line3 = null;
    target.btn_next = null;
    target.mIsAgree = null;
    target.mTvbottomTip = null;

    // Listeners are removed through the stored views, not the target fields, which are null by
    // this point.
    commonBackBtnView.setOnClickListener(null);
    commonBackBtnView = null;
    countryLayoutView.setOnClickListener(null);
    countryLayoutView = null;
    tv_countryCodeView.setOnClickListener(null);
    tv_countryCodeView = null;
    iv_clearNumberView.setOnClickListener(null);
    iv_clearNumberView = null;
    sendSmsView.setOnClickListener(null);
    sendSmsView = null;
    ic_show_psdView.setOnClickListener(null);
    ic_show_psdView = null;
    btn_nextView.setOnClickListener(null);
    btn_nextView = null;
  }
}
