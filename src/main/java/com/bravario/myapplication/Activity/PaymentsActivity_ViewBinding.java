/*
 * Binds the payment screen's views from the layout into fields of a PaymentsActivity and sends
 * clicks on back, tvBack and btPaymentUse to its single onViewClicked method, which must tell them
 * apart by the clicked view. The constructor looks up each view by resource id and fails at once
 * if one is absent or of the wrong type. It keeps the three clickable views in private fields so
 * that unbind can later clear the activity's fields and remove the listeners; unbind may run only
 * once.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;

public class PaymentsActivity_ViewBinding implements Unbinder {
  private PaymentsActivity target;

  /**
   * Held only so unbind can remove this view's click listener; the other two view fields serve the
   * same purpose for tvBack and btPaymentUse.
   */
  private View view2131624105;

  private View view2131624107;

  private View view2131624140;

  public PaymentsActivity_ViewBinding(PaymentsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  public PaymentsActivity_ViewBinding(final PaymentsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is not in the layout; the
    // message names both the field and the click method so the failure points at the binding.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131624105 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // released, so one tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131624107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are looked up and cast in one call and need no private field,
    // because unbind has no listener to remove from them.
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    target.tvPaymentNumber = Utils.findRequiredViewAsType(source, R.id.tv_payment_number, "field 'tvPaymentNumber'", TextView.class);
    target.tvPaymentMoney = Utils.findRequiredViewAsType(source, R.id.tv_payment_money, "field 'tvPaymentMoney'", TextView.class);
    target.radiobutton1 = Utils.findRequiredViewAsType(source, R.id.radiobutton1, "field 'radiobutton1'", RadioButton.class);
    target.radiobutton2 = Utils.findRequiredViewAsType(source, R.id.radiobutton2, "field 'radiobutton2'", RadioButton.class);
    target.radiogroup1 = Utils.findRequiredViewAsType(source, R.id.radiogroup1, "field 'radiogroup1'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.bt_payment_use, "field 'btPaymentUse' and method 'onViewClicked'");
    target.btPaymentUse = Utils.castView(view, R.id.bt_payment_use, "field 'btPaymentUse'", Button.class);
    view2131624140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentsActivity target = this.target;
    // target doubles as the bound/unbound flag: it is nulled before the fields are cleared, so a
    // second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.tvPaymentNumber = null;
    target.tvPaymentMoney = null;
    target.radiobutton1 = null;
    target.radiobutton2 = null;
    target.radiogroup1 = null;
    target.btPaymentUse = null;

    // Each listener is an anonymous class that captures target, so removing it stops the views
    // from holding the activity after unbind.
    view2131624105.setOnClickListener(null);
    view2131624105 = null;
    view2131624107.setOnClickListener(null);
    view2131624107 = null;
    view2131624140.setOnClickListener(null);
    view2131624140 = null;
  }
}
