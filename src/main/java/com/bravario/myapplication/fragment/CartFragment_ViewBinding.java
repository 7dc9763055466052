/*
 * Connects each annotated field of CartFragment to its view in the inflated layout and sends
 * clicks on the select-all checkbox and the checkout button to onViewClicked. unbind() undoes this
 * by setting the fields to null and detaching both listeners.
 */
package com.bravario.myapplication.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;

public class CartFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null to mark the binding as cleared.
   */
  private CartFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View allChekboxView;

  private View btCarUseView;

  /**
   * Each findRequired lookup throws if its id is missing from the source layout, so binding fails
   * at once rather than leaving a null field.
   */
  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    target.exListView = Utils.findRequiredViewAsType(source, R.id.exListView, "field 'exListView'", ExpandableListView.class);
    View view;
    // A single lookup serves both the field and the click handler, so the id is resolved once.
    view = Utils.findRequiredView(source, R.id.all_chekbox, "field 'allChekbox' and method 'onViewClicked'");
    target.allChekbox = Utils.castView(view, R.id.all_chekbox, "field 'allChekbox'", CheckBox.class);
    allChekboxView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap does not start checkout twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvCarDelete = Utils.findRequiredViewAsType(source, R.id.tv_car_delete, "field 'tvCarDelete'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_car_use, "field 'btCarUse' and method 'onViewClicked'");
    target.btCarUse = Utils.castView(view, R.id.bt_car_use, "field 'btCarUse'", Button.class);
    btCarUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llCartBottom = Utils.findRequiredViewAsType(source, R.id.ll_cart_bottom, "field 'llCartBottom'", LinearLayout.class);
    target.cartLlWithout = Utils.findRequiredViewAsType(source, R.id.cart_ll_without, "field 'cartLlWithout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CartFragment target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.exListView = null;
    target.allChekbox = null;
    target.tvTotalPrice = null;
    target.tvCarDelete = null;
    target.btCarUse = null;
    target.llCartBottom = null;
    target.cartLlWithout = null;

    // The anonymous listeners capture target, so clearing them keeps the views from holding the
    // fragment after unbind.
    allChekboxView.setOnClickListener(null);
    allChekboxView = null;
    btCarUseView.setOnClickListener(null);
    btCarUseView = null;
  }
}
