/*
 * Wires AlertPaymentSupportActivity's bound fields and click handler to a layout. The constructor
 * finds each required view by id and casts it, and gives the two back controls a debouncing
 * listener that forwards to onViewClicked. unbind clears every field and detaches both listeners,
 * and it may be called only once.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;
import com.bravario.myapplication.view.MyListview;

public class AlertPaymentSupportActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value makes a repeat unbind throw.
   */
  private AlertPaymentSupportActivity target;

  /**
   * Kept only so unbind can detach its click listener, as with the next field.
   */
  private View view2131296367;

  private View view2131297717;

  public AlertPaymentSupportActivity_ViewBinding(AlertPaymentSupportActivity target) {
    // Searches from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public AlertPaymentSupportActivity_ViewBinding(final AlertPaymentSupportActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131297717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    // Bound as MyListview, so the view with this id must be that class or the cast fails with an
    // error naming the field.
    target.lv_payment_support = Utils.findRequiredViewAsType(source, R.id.lv_payment_support, "field 'lv_payment_support'", MyListview.class);
  }

  @Override
  public void unbind() {
    AlertPaymentSupportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.lv_payment_support = null;

    // Detaching the listeners drops their references to the activity before the stored views are
    // released.
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    view2131297717.setOnClickListener(null);
    view2131297717 = null;
  }
}
