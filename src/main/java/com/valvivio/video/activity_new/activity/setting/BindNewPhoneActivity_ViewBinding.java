/*
 * Binds the bind-or-change-phone screen to the fields of BindNewPhoneActivity, and sends clicks on
 * back, country code, clear, get code, submit and show password to onViewClick. Written by hand in
 * the shape of the generated bindings; the clicked views go by the numbers that the activity's
 * @OnClick names (res/values/public.xml pins them). unbind clears it all once.
 */
package com.valvivio.video.activity_new.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.legacy.widget.Space;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ccvideo.R;
import com.valvivio.video.view.TimeButton;

/**
 * The constructors set thirteen fields and six listeners on the activity, and unbind clears them
 * once.
 */
public class BindNewPhoneActivity_ViewBinding implements Unbinder {
  private BindNewPhoneActivity target;

  /**
   * Each field's name carries the numeric id of the view it holds, and that view is used only to
   * detach its listener in unbind.
   */
  private View view2131297730;

  private View view2131296966;

  private View view2131299465;

  private View view2131296871;

  private View view2131299361;

  private View view2131298645;

  /**
   * Uses the decor view, so the content view must be set before binding.
   */
  public BindNewPhoneActivity_ViewBinding(BindNewPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Six views are looked up by literal numbers and the rest through R.id. The literal numbers only
   * find their views if the resource build keeps those numbers, as the pinning in public.xml does.
   */
  public BindNewPhoneActivity_ViewBinding(final BindNewPhoneActivity target, View source) {
    this.target = target;

    View view;
    // One listener instance is shared by all six click sources, so onViewClick receives the
    // clicked view and must tell them apart by its id.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    };
    // The description names backBtn and onViewClick, so a layout without this number fails with an
    // error that says which binding needed it.
    view = Utils.findRequiredView(source, 2131297730, "field 'backBtn' and method 'onViewClick'");
    // castView requires an AppCompatImageView here; the other literal-id views are cast to
    // TextView, Button, ImageView and TimeButton.
    target.backBtn = Utils.castView(view, 2131297730, "field 'backBtn'", AppCompatImageView.class);
    view2131297730 = view;
    view.setOnClickListener(click);
    // The fields that have no listener are looked up through R.id, so they follow the generated
    // ids without pinning.
    target.commonTitle = Utils.findRequiredViewAsType(source, R.id.tv_common_title, "field 'commonTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, 2131296966, "field 'countryCodeTv' and method 'onViewClick'");
    target.countryCodeTv = Utils.castView(view, 2131296966, "field 'countryCodeTv'", TextView.class);
    view2131296966 = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, 2131299465, "field 'finishBt' and method 'onViewClick'");
    target.finishBt = Utils.castView(view, 2131299465, "field 'finishBt'", Button.class);
    view2131299465 = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, 2131296871, "field 'ic_clear' and method 'onViewClick'");
    target.ic_clear = Utils.castView(view, 2131296871, "field 'ic_clear'", ImageView.class);
    view2131296871 = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, 2131299361, "field 'ic_show_psd' and method 'onViewClick'");
    target.ic_show_psd = Utils.castView(view, 2131299361, "field 'ic_show_psd'", ImageView.class);
    view2131299361 = view;
    view.setOnClickListener(click);
    // The phone, password and verification fields are plain EditText, and the password row is
    // bound twice: psdLayout for the area and psdLine for its divider.
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.edit_phones, "field 'phoneEt'", EditText.class);
    target.psdEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'psdEt'", EditText.class);
    target.psdLayout = Utils.findRequiredView(source, R.id.password_area_ll, "field 'psdLayout'");
    target.psdLine = Utils.findRequiredViewAsType(source, R.id.psd_line, "field 'psdLine'", ImageView.class);
    // sendSms must be the project's TimeButton; a plain button under this number fails castView.
    view = Utils.findRequiredView(source, 2131298645, "field 'sendSms' and method 'onViewClick'");
    target.sendSms = Utils.castView(view, 2131298645, "field 'sendSms'", TimeButton.class);
    view2131298645 = view;
    view.setOnClickListener(click);
    target.vStatusSpace = Utils.findRequiredViewAsType(source, R.id.v_status_space, "field 'vStatusSpace'", Space.class);
    target.verifyEt = Utils.findRequiredViewAsType(source, R.id.verification_et, "field 'verifyEt'", EditText.class);
  }

  /**
   * Nulls the thirteen fields and then detaches the six listeners; a second call throws.
   */
  @Override
  public void unbind() {
    BindNewPhoneActivity target = this.target;
    // Checked first, so a repeated unbind stops here before it touches any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every view field on the activity is null, and any later access in the activity
    // finds nothing.
    target.backBtn = null;
    target.commonTitle = null;
    target.countryCodeTv = null;
    target.finishBt = null;
    target.ic_clear = null;
    target.ic_show_psd = null;
    target.phoneEt = null;
    target.psdEt = null;
    target.psdLayout = null;
    target.psdLine = null;
    target.sendSms = null;
    target.vStatusSpace = null;
    target.verifyEt = null;

    // Listeners are removed through the stored views, because the matching activity fields are
    // already null.
    view2131297730.setOnClickListener(null);
    view2131297730 = null;
    view2131296966.setOnClickListener(null);
    view2131296966 = null;
    view2131299465.setOnClickListener(null);
    view2131299465 = null;
    view2131296871.setOnClickListener(null);
    view2131296871 = null;
    view2131299361.setOnClickListener(null);
    view2131299361 = null;
    view2131298645.setOnClickListener(null);
    view2131298645 = null;
  }
}
