/*
 * Binds the payment-success screen's six views into PaycompletionActivity's fields and wires the
 * finish button to its no-argument onViewClicked. All lookups happen in the constructor, so the
 * fields are ready once it returns. unbind clears the fields and the button's listener and may run
 * only once.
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
 * 支付完成
 */
public class PaycompletionActivity_ViewBinding implements Unbinder {
  private PaycompletionActivity target;

  private View view7f0900be;

  /**
   * Searches the whole window through the decor view, so the activity must have called
   * setContentView first.
   */
  public PaycompletionActivity_ViewBinding(PaycompletionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PaycompletionActivity_ViewBinding(final PaycompletionActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the id is missing or the view has another
    // type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    target.tvPayclType = Utils.findRequiredViewAsType(source, R.id.tv_paycl_type, "field 'tvPayclType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_paycl_accomplish, "field 'btPayclAccomplish' and method 'onViewClicked'");
    target.btPayclAccomplish = Utils.castView(view, R.id.bt_paycl_accomplish, "field 'btPayclAccomplish'", Button.class);
    // Held only so unbind can detach this button's listener.
    view7f0900be = view;
    // The handler ignores the clicked view because only this one button is wired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PaycompletionActivity target = this.target;
    // The target is nulled before the fields, so calling unbind a second time throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.tvPayclType = null;
    target.btPayclAccomplish = null;

    // Removing the listener drops the reference from the button back to the activity.
    view7f0900be.setOnClickListener(null);
    view7f0900be = null;
  }
}
