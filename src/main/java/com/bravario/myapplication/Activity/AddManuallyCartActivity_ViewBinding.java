/*
 * Connects the views in AddManuallyCartActivity's layout to its fields and its click handler, and
 * undoes that link on unbind. The constructor looks up each required id under a root view and
 * assigns the typed view to the activity field. For the five clickable ids it also keeps the view
 * and sets a listener that forwards to onViewClicked. unbind clears the activity fields, detaches
 * those listeners and drops the held views, so it must follow construction and may run only once.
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

public class AddManuallyCartActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private AddManuallyCartActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View view7f09006f;

  private View view7f0905b5;

  private View view7f090086;

  private View view7f0900d5;

  private View view7f0900c7;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's whole view tree
   * can be found.
   */
  public AddManuallyCartActivity_ViewBinding(AddManuallyCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddManuallyCartActivity_ViewBinding(final AddManuallyCartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f09006f = view;
    // The debouncing listener ignores further clicks until the main thread has moved past the
    // current one, so a fast double tap reaches onViewClicked once and sends a single request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view7f0905b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handling are looked up and cast in one call and are not kept in this
    // class.
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.tv_url_name = Utils.findRequiredViewAsType(source, R.id.tv_url_name, "field 'tv_url_name'", TextView.class);
    target.tv_price_name = Utils.findRequiredViewAsType(source, R.id.tv_price_name, "field 'tv_price_name'", TextView.class);
    target.tv_quantity_name = Utils.findRequiredViewAsType(source, R.id.tv_quantity_name, "field 'tv_quantity_name'", TextView.class);
    target.tv_style_name = Utils.findRequiredViewAsType(source, R.id.tv_style_name, "field 'tv_style_name'", TextView.class);
    target.shoppingName = Utils.findRequiredViewAsType(source, R.id.et_shopping_name, "field 'shoppingName'", EditText.class);
    target.shoppingUrl = Utils.findRequiredViewAsType(source, R.id.et_shopping_url, "field 'shoppingUrl'", EditText.class);
    target.shoppingPrice = Utils.findRequiredViewAsType(source, R.id.et_shopping_price, "field 'shoppingPrice'", EditText.class);
    target.shoppingNum = Utils.findRequiredViewAsType(source, R.id.et_shopping_number, "field 'shoppingNum'", EditText.class);
    target.shoppingRemark = Utils.findRequiredViewAsType(source, R.id.et_shopping_remark, "field 'shoppingRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_add_cart, "field 'shoppingAdd' and method 'onViewClicked'");
    target.shoppingAdd = Utils.castView(view, R.id.bt_add_cart, "field 'shoppingAdd'", Button.class);
    view7f090086 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_transshipment, "field 'bt_transshipment' and method 'onViewClicked'");
    target.bt_transshipment = Utils.castView(view, R.id.bt_transshipment, "field 'bt_transshipment'", Button.class);
    view7f0900d5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_purchasing, "field 'bt_purchasing' and method 'onViewClicked'");
    target.bt_purchasing = Utils.castView(view, R.id.bt_purchasing, "field 'bt_purchasing'", Button.class);
    view7f0900c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AddManuallyCartActivity target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references after unbinding.
    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.tv_url_name = null;
    target.tv_price_name = null;
    target.tv_quantity_name = null;
    target.tv_style_name = null;
    target.shoppingName = null;
    target.shoppingUrl = null;
    target.shoppingPrice = null;
    target.shoppingNum = null;
    target.shoppingRemark = null;
    target.shoppingAdd = null;
    target.bt_transshipment = null;
    target.bt_purchasing = null;

    // Removing each listener breaks the link from the view back to the activity, which the
    // anonymous listener holds.
    view7f09006f.setOnClickListener(null);
    view7f09006f = null;
    view7f0905b5.setOnClickListener(null);
    view7f0905b5 = null;
    view7f090086.setOnClickListener(null);
    view7f090086 = null;
    view7f0900d5.setOnClickListener(null);
    view7f0900d5 = null;
    view7f0900c7.setOnClickListener(null);
    view7f0900c7 = null;
  }
}
