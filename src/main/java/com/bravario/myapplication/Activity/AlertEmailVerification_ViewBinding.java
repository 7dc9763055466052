/*
 * Connects AlertEmailVerification's annotated fields to views found under a root view. Clicks on
 * its five clickable views are routed to target.onViewClicked through DebouncingOnClickListener.
 * unbind reverses this once: it nulls every field and removes every listener, and a second call
 * throws.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;

public class AlertEmailVerification_ViewBinding implements Unbinder {
  private AlertEmailVerification target;

  /**
   * The five clickable views are kept here so unbind can still reach them and drop their listeners
   * after the target's fields are nulled.
   */
  private View backView;
  private View tvBackView;
  private View btBindingClickView;
  private View btVerificationCodeView;
  private View btVerificationNextView;

  /**
   * Searches from the window's decor view, so it must run after setContentView. The activity calls
   * ButterKnife.bind straight after it for that reason.
   */
  public AlertEmailVerification_ViewBinding(AlertEmailVerification target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlertEmailVerification_ViewBinding(final AlertEmailVerification target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method if the id is absent
    // from the layout. The same view object becomes the field, is kept for unbind, and gets the
    // listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener drops extra taps that arrive before the first one is handled, so a
    // fast double tap doesn't fire two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views take no clicks, so they are looked up and cast in one step and no reference
    // is kept for unbind.
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_Binding_click, "field 'btBindingClick' and method 'onViewClicked'");
    target.btBindingClick = Utils.castView(view, R.id.bt_Binding_click, "field 'btBindingClick'", Button.class);
    btBindingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etVerificationEmail = Utils.findRequiredViewAsType(source, R.id.et_verification_email, "field 'etVerificationEmail'", EditText.class);
    target.et_Email_Reminder = Utils.findRequiredViewAsType(source, R.id.et_verification_email_reminder, "field 'et_Email_Reminder'", TextView.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_verification_code, "field 'btVerificationCode' and method 'onViewClicked'");
    target.btVerificationCode = Utils.castView(view, R.id.bt_verification_code, "field 'btVerificationCode'", Button.class);
    btVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_verification_next, "field 'btVerificationNext' and method 'onViewClicked'");
    target.btVerificationNext = Utils.castView(view, R.id.bt_verification_next, "field 'btVerificationNext'", Button.class);
    btVerificationNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlertEmailVerification target = this.target;
    // Nulling this.target before clearing fields makes a repeated unbind fail fast instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.btBindingClick = null;
    target.etVerificationEmail = null;
    target.et_Email_Reminder = null;
    target.etVerificationCode = null;
    target.btVerificationCode = null;
    target.btVerificationNext = null;

    // Removing the listeners drops the anonymous objects that hold the activity, so the views stop
    // referencing it.
    backView.setOnClickListener(null);
    backView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    btBindingClickView.setOnClickListener(null);
    btBindingClickView = null;
    btVerificationCodeView.setOnClickListener(null);
    btVerificationCodeView = null;
    btVerificationNextView.setOnClickListener(null);
    btVerificationNextView = null;
  }
}
