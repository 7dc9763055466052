/*
 * Binds the shopping detail screen's views into fields of the activity and sends clicks on twelve
 * of those views to the activity's single onViewClicked handler. Every lookup is required, so a
 * missing id stops binding with an exception that carries the quoted description. Each view that
 * gets a click handler is also kept in a private field here. unbind uses those fields to detach
 * the listeners, clears the activity's view fields and may run only once.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;

/**
 * Holds the activity only between construction and unbind. A null target afterwards is what blocks
 * a second unbind.
 */
public class ShoppingDetailActivity_ViewBinding implements Unbinder {
  private ShoppingDetailActivity target;

  /**
   * Each of these keeps a view that received a click listener so unbind can remove it. The last
   * six (warehouse, check web, estimate, specifications, transshipment, purchasing) have no
   * matching activity field and are kept only for that purpose.
   */
  private View backClickView;
  private View tvBackClickView;
  private View ivShoppingReturnClickView;
  private View ivShoppingAdvanceClickView;
  private View ivShopCartClickView;
  private View btShoppingUseClickView;
  private View tvGoodsWarehouseClickView;
  private View btCheckWebClickView;
  private View tvGoodsEstimateClickView;
  private View rlGoodsSpecificationsClickView;
  private View btTransshipmentClickView;
  private View btPurchasingClickView;

  /**
   * Uses the window's decor view as the root, so setContentView must already have run or every
   * required lookup fails.
   */
  public ShoppingDetailActivity_ViewBinding(ShoppingDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners below can capture it and forward clicks to
   * it.
   */
  public ShoppingDetailActivity_ViewBinding(final ShoppingDetailActivity target, View source) {
    this.target = target;

    // This one local is reused for every lookup that also needs a listener. Its value is copied
    // into the matching ...ClickView field before the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap reaches
    // onViewClicked once. The clicked view is passed on so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one call. If the layout has a different
    // widget type under the id, binding fails here with an exception naming the field.
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsOldprice = Utils.findRequiredViewAsType(source, R.id.tv_goods_oldprice, "field 'tvGoodsOldprice'", TextView.class);
    target.ivGoodsSourceImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_Source, "field 'ivGoodsSourceImg'", ImageView.class);
    target.tvGoodsSource = Utils.findRequiredViewAsType(source, R.id.tv_goods_Source, "field 'tvGoodsSource'", TextView.class);
    target.etGoodsFreight = Utils.findRequiredViewAsType(source, R.id.et_goods_freight, "field 'etGoodsFreight'", EditText.class);
    target.tvGoodsCompositeNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_compositeNum, "field 'tvGoodsCompositeNum'", TextView.class);
    target.tvGoodsStoreName = Utils.findRequiredViewAsType(source, R.id.tv_goods_storeName, "field 'tvGoodsStoreName'", TextView.class);
    target.tv_describe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tv_describe'", TextView.class);
    target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
    target.tv_logistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'tv_logistics'", TextView.class);
    target.fl_goodsDetail_bottom = Utils.findRequiredViewAsType(source, R.id.fl_goodsDetail_bottom, "field 'fl_goodsDetail_bottom'", FrameLayout.class);
    target.ll_goods_bottom = Utils.findRequiredViewAsType(source, R.id.ll_goods_bottom, "field 'll_goods_bottom'", LinearLayout.class);
    // The id iv_shopDetail_cart goes into the field ivShoppingReturn, and iv_shopDetail_collect
    // into ivShoppingAdvance below. Activity code must use these field names to reach the views.
    view = Utils.findRequiredView(source, R.id.iv_shopDetail_cart, "field 'ivShoppingReturn' and method 'onViewClicked'");
    target.ivShoppingReturn = Utils.castView(view, R.id.iv_shopDetail_cart, "field 'ivShoppingReturn'", ImageView.class);
    ivShoppingReturnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shopDetail_collect, "field 'ivShoppingAdvance' and method 'onViewClicked'");
    target.ivShoppingAdvance = Utils.castView(view, R.id.iv_shopDetail_collect, "field 'ivShoppingAdvance'", ImageView.class);
    ivShoppingAdvanceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view is cast to Button. Its field is ivShopCrat, while its listener view is kept in
    // ivShopCartClickView, and unbind relies on both names.
    view = Utils.findRequiredView(source, R.id.bt_addshopcart_use, "field 'ivShopCrat' and method 'onViewClicked'");
    target.ivShopCrat = Utils.castView(view, R.id.bt_addshopcart_use, "field 'ivShopCrat'", Button.class);
    ivShopCartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_shopDetail_use, "field 'btShoppingUse' and method 'onViewClicked'");
    target.btShoppingUse = Utils.castView(view, R.id.bt_shopDetail_use, "field 'btShoppingUse'", Button.class);
    btShoppingUseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView_bg = Utils.findRequiredViewAsType(source, R.id.scrollView_bg, "field 'scrollView_bg'", ScrollView.class);
    // From here on, views get only a click listener and no activity field, so their descriptions
    // mention only the method.
    view = Utils.findRequiredView(source, R.id.tv_goods_warehouse, "method 'onViewClicked'");
    tvGoodsWarehouseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_check_web, "method 'onViewClicked'");
    btCheckWebClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_estimate, "method 'onViewClicked'");
    tvGoodsEstimateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_goods_specifications, "method 'onViewClicked'");
    rlGoodsSpecificationsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_transshipment, "method 'onViewClicked'");
    btTransshipmentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_purchasing, "method 'onViewClicked'");
    btPurchasingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The member is nulled before any clearing. A second call therefore throws at the null check
    // instead of touching released views.
    ShoppingDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads these view fields gets a NullPointerException. They
    // must not be used once unbind has run.
    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.tvGoodsTitle = null;
    target.tvGoodsPrice = null;
    target.tvGoodsOldprice = null;
    target.ivGoodsSourceImg = null;
    target.tvGoodsSource = null;
    target.etGoodsFreight = null;
    target.tvGoodsCompositeNum = null;
    target.tvGoodsStoreName = null;
    target.tv_describe = null;
    target.tv_service = null;
    target.tv_logistics = null;
    target.fl_goodsDetail_bottom = null;
    target.ll_goods_bottom = null;
    target.ivShoppingReturn = null;
    target.ivShoppingAdvance = null;
    target.ivShopCrat = null;
    target.btShoppingUse = null;
    target.scrollView_bg = null;

    // Every anonymous listener captures the activity, so removing them breaks the reference from
    // each view back to it.
    backClickView.setOnClickListener(null);
    backClickView = null;
    tvBackClickView.setOnClickListener(null);
    tvBackClickView = null;
    ivShoppingReturnClickView.setOnClickListener(null);
    ivShoppingReturnClickView = null;
    ivShoppingAdvanceClickView.setOnClickListener(null);
    ivShoppingAdvanceClickView = null;
    ivShopCartClickView.setOnClickListener(null);
    ivShopCartClickView = null;
    btShoppingUseClickView.setOnClickListener(null);
    btShoppingUseClickView = null;
    tvGoodsWarehouseClickView.setOnClickListener(null);
    tvGoodsWarehouseClickView = null;
    btCheckWebClickView.setOnClickListener(null);
    btCheckWebClickView = null;
    tvGoodsEstimateClickView.setOnClickListener(null);
    tvGoodsEstimateClickView = null;
    rlGoodsSpecificationsClickView.setOnClickListener(null);
    rlGoodsSpecificationsClickView = null;
    btTransshipmentClickView.setOnClickListener(null);
    btTransshipmentClickView = null;
    btPurchasingClickView.setOnClickListener(null);
    btPurchasingClickView = null;
  }
}
