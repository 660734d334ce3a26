/*
 * Connects the profile step-two layout to SisterUserInfoSecondActivity. It fills the birthday
 * label, next button, constellation label and status spacer, and sends clicks on the birthday
 * label, next and back to onViewClick. Every lookup is required and typed, so a missing id or a
 * wrong widget type throws during binding. unbind reverses this exactly once.
 */
package com.valvivio.video.activity_new.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ccvideo.R;

public class SisterUserInfoSecondActivity_ViewBinding implements Unbinder {
  private SisterUserInfoSecondActivity target;

  /**
   * Views that got a click listener, held only so unbind can clear their listeners.
   */
  private View birthdayClickView;
  private View btnNextClickView;
  private View commonBackClickView;

  public SisterUserInfoSecondActivity_ViewBinding(SisterUserInfoSecondActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SisterUserInfoSecondActivity_ViewBinding(final SisterUserInfoSecondActivity target,
      View source) {
    this.target = target;

    View view;
    // The birthday label is both a field and a click source; tapping it makes onViewClick open the
    // date dialog.
    view = Utils.findRequiredView(source, R.id.tv_birthday, "field 'tv_birthday' and method 'onViewClick'");
    target.tv_birthday = Utils.castView(view, R.id.tv_birthday, "field 'tv_birthday'", AppCompatTextView.class);
    birthdayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'nextBtn' and method 'onViewClick'");
    target.nextBtn = Utils.castView(view, R.id.btn_next, "field 'nextBtn'", AppCompatButton.class);
    btnNextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tv_constellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tv_constellation'", AppCompatTextView.class);
    target.vStatusSpace = Utils.findRequiredView(source, R.id.v_status_space, "field 'vStatusSpace'");
    // Back is bound for clicks only, with its id taken from com.righthandlive.offline.R.
    view = Utils.findRequiredView(source, com.righthandlive.offline.R.id.iv_common_back, "method 'onViewClick'");
    commonBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SisterUserInfoSecondActivity target = this.target;
    // A second call to unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_birthday = null;
    target.nextBtn = null;
    target.tv_constellation = null;
    target.vStatusSpace = null;

    // Removing the listeners releases the reference each listener kept to the activity.
    birthdayClickView.setOnClickListener(null);
    birthdayClickView = null;
    btnNextClickView.setOnClickListener(null);
    btnNextClickView = null;
    commonBackClickView.setOnClickListener(null);
    commonBackClickView = null;
  }
}
