/*
 * Connects a ShoppingActivity's layout views to its fields and sends clicks on eight of them to
 * its single onViewClicked handler, then undoes all of it in unbind. The constructor looks up each
 * view by resource id under a root view and stores it in the activity. For each clickable view it
 * also keeps a private reference so that unbind can later detach the listener. unbind may be
 * called once after construction, and a second call throws. Since the eight views share one
 * handler, onViewClicked must tell them apart from the View it receives.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;

public class ShoppingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs, and is null afterwards; unbind uses this null to
   * detect a repeated call.
   */
  private ShoppingActivity target;

  /**
   * These references exist only so unbind can remove the click listeners, because the activity's
   * own fields are nulled first.
   */
  private View backClickView;
  private View tvBackClickView;
  private View ivShopCartClickView;
  private View ivShoppingCollectClickView;
  private View btShopcartUseClickView;
  private View btShopbehalfUseClickView;
  private View btTransshipmentClickView;
  private View btPurchasingClickView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set, or the
   * required lookups below fail.
   */
  public ShoppingActivity_ViewBinding(ShoppingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or a wrong view type fails with an error whose
   * text comes from the description string passed alongside.
   */
  public ShoppingActivity_ViewBinding(final ShoppingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView, and the same object is then kept in
    // backClickView for unbind.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views have no click handling, so a combined lookup-and-cast is enough and no extra
    // reference is kept.
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    target.wvShopping = Utils.findRequiredViewAsType(source, R.id.wv_shopping, "field 'wvShopping'", WebView.class);
    // The field name differs from the id, and the error text names the field, so a missing
    // iv_shop_cart reports 'ivShoppingReturn'.
    view = Utils.findRequiredView(source, R.id.iv_shop_cart, "field 'ivShoppingReturn' and method 'onViewClicked'");
    target.ivShoppingReturn = Utils.castView(view, R.id.iv_shop_cart, "field 'ivShoppingReturn'", ImageView.class);
    ivShopCartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shopping_collect, "field 'ivShoppingAdvance' and method 'onViewClicked'");
    target.ivShoppingAdvance = Utils.castView(view, R.id.iv_shopping_collect, "field 'ivShoppingAdvance'", ImageView.class);
    ivShoppingCollectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_shopcart_use, "field 'ivShopCrat' and method 'onViewClicked'");
    target.ivShopCrat = Utils.castView(view, R.id.bt_shopcart_use, "field 'ivShopCrat'", Button.class);
    btShopcartUseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_shopbehalf_use, "field 'btShoppingUse' and method 'onViewClicked'");
    target.btShoppingUse = Utils.castView(view, R.id.bt_shopbehalf_use, "field 'btShoppingUse'", Button.class);
    btShopbehalfUseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The progress bar and bottom layout are only bound here and are never given listeners.
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
    target.ll_goods_bottom = Utils.findRequiredViewAsType(source, R.id.ll_goods_bottom, "field 'll_goods_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.bt_transshipment, "field 'bt_transshipment' and method 'onViewClicked'");
    target.bt_transshipment = Utils.castView(view, R.id.bt_transshipment, "field 'bt_transshipment'", Button.class);
    btTransshipmentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_purchasing, "field 'bt_purchasing' and method 'onViewClicked'");
    target.bt_purchasing = Utils.castView(view, R.id.bt_purchasing, "field 'bt_purchasing'", Button.class);
    btPurchasingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShoppingActivity target = this.target;
    // A second call finds target already null and throws, instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after its layout is gone.
    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.wvShopping = null;
    target.ivShoppingReturn = null;
    target.ivShoppingAdvance = null;
    target.ivShopCrat = null;
    target.btShoppingUse = null;
    target.progressBar1 = null;
    target.ll_goods_bottom = null;
    target.bt_transshipment = null;
    target.bt_purchasing = null;

    // Each anonymous listener captures target, so removing the listeners drops that reference from
    // the views.
    backClickView.setOnClickListener(null);
    backClickView = null;
    tvBackClickView.setOnClickListener(null);
    tvBackClickView = null;
    ivShopCartClickView.setOnClickListener(null);
    ivShopCartClickView = null;
    ivShoppingCollectClickView.setOnClickListener(null);
    ivShoppingCollectClickView = null;
    btShopcartUseClickView.setOnClickListener(null);
    btShopcartUseClickView = null;
    btShopbehalfUseClickView.setOnClickListener(null);
    btShopbehalfUseClickView = null;
    btTransshipmentClickView.setOnClickListener(null);
    btTransshipmentClickView = null;
    btPurchasingClickView.setOnClickListener(null);
    btPurchasingClickView = null;
  }
}
