/*
 * Connects AlertFirstPurchaseActivity's bound fields and its ll_back click handler to the views of
 * a layout, and unbind() undoes both so the activity no longer holds those views.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;
import com.bravario.myapplication.view.MyListview;
import com.bravario.myapplication.view.MyScrollView;

public class AlertFirstPurchaseActivity_ViewBinding implements Unbinder {
  private AlertFirstPurchaseActivity target;

  /**
   * Kept so that unbind() can detach the click listener from the back view.
   */
  private View view7f090332;

  public AlertFirstPurchaseActivity_ViewBinding(AlertFirstPurchaseActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public AlertFirstPurchaseActivity_ViewBinding(final AlertFirstPurchaseActivity target, View source) {
    this.target = target;

    View view;
    // Each required view must exist with the expected type, otherwise the lookup throws with a
    // message naming the field.
    target.lv_purchase_guide = Utils.findRequiredViewAsType(source, R.id.lv_purchase_guide, "field 'lv_purchase_guide'", MyListview.class);
    target.myScrollView_purchase = Utils.findRequiredViewAsType(source, R.id.myScrollView_purchase, "field 'myScrollView_purchase'", MyScrollView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.ll_back, "field 'back'", LinearLayout.class);
    view7f090332 = view;
    // The debouncing listener filters out rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AlertFirstPurchaseActivity target = this.target;
    // A second unbind() throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_purchase_guide = null;
    target.myScrollView_purchase = null;
    target.back = null;

    view7f090332.setOnClickListener(null);
    view7f090332 = null;
  }
}
