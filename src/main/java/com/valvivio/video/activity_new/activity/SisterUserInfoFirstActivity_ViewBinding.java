/*
 * Connects the profile step-one layout to SisterUserInfoFirstActivity. It fills the nickname
 * field, next button, status spacer and the two sex items, and sends clicks on next, female, male
 * and back to onViewClick. Every lookup is required, so a missing id or a widget of the wrong type
 * throws during binding. unbind nulls those fields and removes the four listeners, and may run
 * only once.
 */
package com.valvivio.video.activity_new.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ccvideo.R;

public class SisterUserInfoFirstActivity_ViewBinding implements Unbinder {
  private SisterUserInfoFirstActivity target;

  /**
   * Views that got a click listener, held so unbind can clear them; the back view is among them
   * but has no activity field.
   */
  private View btnNextClickView;
  private View femaleItemClickView;
  private View maleItemClickView;
  private View commonBackClickView;

  public SisterUserInfoFirstActivity_ViewBinding(SisterUserInfoFirstActivity target) {
    // Binds against the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public SisterUserInfoFirstActivity_ViewBinding(final SisterUserInfoFirstActivity target,
      View source) {
    this.target = target;

    target.etNick = Utils.findRequiredViewAsType(source, R.id.et_input_nick, "field 'etNick'", AppCompatEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'nextBtn' and method 'onViewClick'");
    target.nextBtn = Utils.castView(view, R.id.btn_next, "field 'nextBtn'", AppCompatButton.class);
    btnNextClickView = view;
    // Debounced, so a double tap on next within the reset window reaches onViewClick once and
    // starts one nickname check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.vStatusSpace = Utils.findRequiredView(source, R.id.v_status_space, "field 'vStatusSpace'");
    view = Utils.findRequiredView(source, R.id.female_item, "field 'femaleChoice' and method 'onViewClick'");
    target.femaleChoice = Utils.castView(view, R.id.female_item, "field 'femaleChoice'", AppCompatCheckedTextView.class);
    femaleItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.male_item, "field 'maleChoice' and method 'onViewClick'");
    target.maleChoice = Utils.castView(view, R.id.male_item, "field 'maleChoice'", AppCompatCheckedTextView.class);
    maleItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The back id comes from com.righthandlive.offline.R, the same class the case label in
    // onViewClick uses.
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
    SisterUserInfoFirstActivity target = this.target;
    // Throws on a second call, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNick = null;
    target.nextBtn = null;
    target.vStatusSpace = null;
    target.femaleChoice = null;
    target.maleChoice = null;

    // Clearing the listeners drops the references from the views back to the activity that each
    // listener captured.
    btnNextClickView.setOnClickListener(null);
    btnNextClickView = null;
    femaleItemClickView.setOnClickListener(null);
    femaleItemClickView = null;
    maleItemClickView.setOnClickListener(null);
    maleItemClickView = null;
    commonBackClickView.setOnClickListener(null);
    commonBackClickView = null;
  }
}
