/*
 * Wires the AlertEmailModifiedSuccessfullyActivity layout to that activity's fields. The
 * constructor looks up five views by id and stores them in the target. It also sends clicks on the
 * back arrow, the back text and the login-again button to the target's single onViewClicked, which
 * receives the clicked view. unbind undoes all of this once, clearing the fields and the
 * listeners; a second call throws.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravario.myapplication.R;

/**
 * Binds AlertEmailModifiedSuccessfullyActivity's views. Made once by butterknife-compiler 10.2.3 for this class alone.
 */
public class AlertEmailModifiedSuccessfullyActivity_ViewBinding implements Unbinder {
  private AlertEmailModifiedSuccessfullyActivity target;

  /**
   * Views that got listeners are kept here only so unbind can remove those listeners.
   */
  private View backListenerView;

  private View tvBackListenerView;

  private View btLoginAgainListenerView;

  public AlertEmailModifiedSuccessfullyActivity_ViewBinding(
      AlertEmailModifiedSuccessfullyActivity target) {
    // The window's decor view is the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public AlertEmailModifiedSuccessfullyActivity_ViewBinding(
      final AlertEmailModifiedSuccessfullyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this field and method if the layout lacks the
    // id, so the layout and the activity must stay in step.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backListenerView = view;
    // The debouncing listener drops extra taps that arrive before the first one has been handled,
    // so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login_again, "field 'btLoginAgain' and method 'onViewClicked'");
    target.btLoginAgain = Utils.castView(view, R.id.bt_login_again, "field 'btLoginAgain'", Button.class);
    btLoginAgainListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlertEmailModifiedSuccessfullyActivity target = this.target;
    // Target is read and cleared first, so a second unbind fails at once instead of working on
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.faultrecoad = null;
    target.toptitle = null;
    target.tvBack = null;
    target.btLoginAgain = null;

    // Removing the listeners releases the anonymous classes that hold a reference to the target
    // activity.
    backListenerView.setOnClickListener(null);
    backListenerView = null;
    tvBackListenerView.setOnClickListener(null);
    tvBackListenerView = null;
    btLoginAgainListenerView.setOnClickListener(null);
    btLoginAgainListenerView = null;
  }
}
