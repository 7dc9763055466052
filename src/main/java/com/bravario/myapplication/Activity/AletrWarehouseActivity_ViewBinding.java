/*
 * Binds AletrWarehouseActivity's views and click handling. The constructor finds each view by id
 * and stores it in the activity's fields. It sends clicks on the image, the button and six ll_*
 * rows to onViewClicked through debouncing listeners. It also keeps each clicked view so that
 * unbind can detach its listener and null the activity's fields. unbind is meant to be called
 * once; a second call throws.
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

public class AletrWarehouseActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and that null value is how a repeated unbind is detected.
   */
  private AletrWarehouseActivity target;

  /**
   * These references are kept only so unbind can remove the listeners it set.
   */
  private View imageClickView;
  private View btnClickView;
  private View llReceiptClickView;
  private View llPostcodeClickView;
  private View llTelPhoneClickView;
  private View llMobilePhoneClickView;
  private View llAreaClickView;
  private View llDetailAddrClickView;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole activity layout.
   */
  public AletrWarehouseActivity_ViewBinding(AletrWarehouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AletrWarehouseActivity_ViewBinding(final AletrWarehouseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is not in the layout, and the description text names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = Utils.castView(view, R.id.image, "field 'image'", ImageView.class);
    imageClickView = view;
    // The debouncing listener drops a rapid second tap, so a double tap cannot start onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text views are bound to fields with a type check and get no click listener.
    target.receipt = Utils.findRequiredViewAsType(source, R.id.receipt, "field 'receipt'", TextView.class);
    target.postcode = Utils.findRequiredViewAsType(source, R.id.postcode, "field 'postcode'", TextView.class);
    target.telPhone = Utils.findRequiredViewAsType(source, R.id.telPhone, "field 'telPhone'", TextView.class);
    target.mobilePhone = Utils.findRequiredViewAsType(source, R.id.mobilePhone, "field 'mobilePhone'", TextView.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
    target.detailAddr = Utils.findRequiredViewAsType(source, R.id.detailAddr, "field 'detailAddr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn, "field 'btn'", Button.class);
    btnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ll_* rows have no field in the activity; they are looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_receipt, "method 'onViewClicked'");
    llReceiptClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_postcode, "method 'onViewClicked'");
    llPostcodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_telPhone, "method 'onViewClicked'");
    llTelPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mobilePhone, "method 'onViewClicked'");
    llMobilePhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_area, "method 'onViewClicked'");
    llAreaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_detailAddr, "method 'onViewClicked'");
    llDetailAddrClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AletrWarehouseActivity target = this.target;
    // The target is captured and cleared before the fields are nulled, so a second call fails at
    // this check instead of nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.receipt = null;
    target.postcode = null;
    target.telPhone = null;
    target.mobilePhone = null;
    target.area = null;
    target.detailAddr = null;
    target.btn = null;

    // Removing the listeners drops the views' references to the activity.
    imageClickView.setOnClickListener(null);
    imageClickView = null;
    btnClickView.setOnClickListener(null);
    btnClickView = null;
    llReceiptClickView.setOnClickListener(null);
    llReceiptClickView = null;
    llPostcodeClickView.setOnClickListener(null);
    llPostcodeClickView = null;
    llTelPhoneClickView.setOnClickListener(null);
    llTelPhoneClickView = null;
    llMobilePhoneClickView.setOnClickListener(null);
    llMobilePhoneClickView = null;
    llAreaClickView.setOnClickListener(null);
    llAreaClickView = null;
    llDetailAddrClickView.setOnClickListener(null);
    llDetailAddrClickView = null;
  }
}
