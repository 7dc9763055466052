/*
 * Connects AlertBindingEmailActivity's title bar, two text fields and two buttons to its fields.
 * Clicks on the back icon, the back label and both buttons go to its onViewClicked handler. The
 * one-argument constructor searches the window's decor view, so it runs after setContentView;
 * unbind reverses everything once and throws if called again.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;

public class AlertBindingEmailActivity_ViewBinding implements Unbinder {
  private AlertBindingEmailActivity target;

  /**
   * This and the next three fields keep each clickable view so unbind can detach its listener;
   * they stay non-null from the constructor until unbind.
   */
  private View view7f09006f;

  private View view7f0905b5;

  private View view7f090091;

  private View view7f090090;

  @UiThread
  public AlertBindingEmailActivity_ViewBinding(AlertBindingEmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from source, or bound to a view of the wrong class, makes the ButterKnife
   * helper throw here, so the layout and the field types must agree.
   */
  @UiThread
  public AlertBindingEmailActivity_ViewBinding(final AlertBindingEmailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f09006f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view7f0905b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    // The two text fields get no click listener; the activity adds its own text watchers to them
    // after binding.
    target.etBindingEmail = Utils.findRequiredViewAsType(source, R.id.et_binding_email, "field 'etBindingEmail'", EditText.class);
    target.etBindingEmailPassword = Utils.findRequiredViewAsType(source, R.id.et_binding_email_password, "field 'etBindingEmailPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_binding_enter, "field 'btBindingEnter' and method 'onViewClicked'");
    target.btBindingEnter = Utils.castView(view, R.id.bt_binding_enter, "field 'btBindingEnter'", Button.class);
    view7f090091 = view;
    // Debounced, so a quick double tap on the submit button reaches onViewClicked once rather than
    // starting two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_binding_Forgot_password, "field 'btForgotPassword' and method 'onViewClicked'");
    target.btForgotPassword = Utils.castView(view, R.id.bt_binding_Forgot_password, "field 'btForgotPassword'", Button.class);
    view7f090090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertBindingEmailActivity target = this.target;
    // Nulling target first turns a second unbind into an exception instead of a repeat clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.etBindingEmail = null;
    target.etBindingEmailPassword = null;
    target.btBindingEnter = null;
    target.btForgotPassword = null;

    // Detaching each listener drops the path from the view back to the activity held by the
    // anonymous listener.
    view7f09006f.setOnClickListener(null);
    view7f09006f = null;
    view7f0905b5.setOnClickListener(null);
    view7f0905b5 = null;
    view7f090091.setOnClickListener(null);
    view7f090091 = null;
    view7f090090.setOnClickListener(null);
    view7f090090 = null;
  }
}
