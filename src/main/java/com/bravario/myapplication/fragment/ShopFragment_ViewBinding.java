/*
 * Wires ShopFragment to its layout. The constructor looks up sixteen views in the given root and
 * stores them in the fragment's fields. Eleven of them, faultrecoad and the ten ll_altershop_*
 * rows, also get a click listener that forwards to the fragment's one onViewClicked(View) method,
 * so that method must branch on the clicked view's id. The view behind each listener is also kept
 * in a field of this binding, because unbind nulls the fragment's fields first and still needs
 * those views to detach the listeners. unbind may run only once.
 */
package com.bravario.myapplication.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;
import com.bravario.myapplication.view.MyGridView;

public class ShopFragment_ViewBinding implements Unbinder {
  private ShopFragment target;

  /**
   * This and the ten fields below exist only for unbind; each holds the view whose click listener
   * it must later remove.
   */
  private View faultrecoadView;

  private View llAltershopTaobaoView;

  private View llAltershopTmallView;

  private View llAltershopJingdongView;

  private View llAltershopAmazonView;

  private View llAltershopJumeiView;

  private View llAltershopDangdangView;

  private View llAltershopA1688View;

  private View llAltershopWeipinView;

  private View llAltershopMogujieView;

  private View llAltershopMeiliView;

  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    View view;
    // back is bound as a plain ImageView without a listener here, so any click handling for it is
    // not set up by this binding.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    // findRequiredView throws IllegalStateException when the id is missing, and castView throws it
    // when the view is not a TextView; the description names both the field and the click method
    // for that message.
    view = Utils.findRequiredView(source, R.id.faultrecoad, "field 'faultrecoad' and method 'onViewClicked'");
    target.faultrecoad = Utils.castView(view, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    faultrecoadView = view;
    // The debouncing listener drops a click that arrives before clicks are re-enabled after the
    // previous one, so quick double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The grid must be the app's MyGridView class or a subclass, not a plain GridView, or the cast
    // check throws.
    target.gvShopCommodity = Utils.findRequiredViewAsType(source, R.id.gv_shop_commodity, "field 'gvShopCommodity'", MyGridView.class);
    target.svShop = Utils.findRequiredViewAsType(source, R.id.sv_shop, "field 'svShop'", ScrollView.class);
    // Each row follows the same four steps: find, cast to LinearLayout, save the view for unbind,
    // then attach the listener; leaving out the save step would make unbind hit a null field.
    view = Utils.findRequiredView(source, R.id.ll_altershop_taobao, "field 'llAltershopTaobao' and method 'onViewClicked'");
    target.llAltershopTaobao = Utils.castView(view, R.id.ll_altershop_taobao, "field 'llAltershopTaobao'", LinearLayout.class);
    llAltershopTaobaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_altershop_tmall, "field 'llAltershopTmall' and method 'onViewClicked'");
    target.llAltershopTmall = Utils.castView(view, R.id.ll_altershop_tmall, "field 'llAltershopTmall'", LinearLayout.class);
    llAltershopTmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This resource id is written with a capital J, unlike the other rows, and the lookup needs
    // that exact constant.
    view = Utils.findRequiredView(source, R.id.ll_altershop_Jingdong, "field 'llAltershopJingdong' and method 'onViewClicked'");
    target.llAltershopJingdong = Utils.castView(view, R.id.ll_altershop_Jingdong, "field 'llAltershopJingdong'", LinearLayout.class);
    llAltershopJingdongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_altershop_amazon, "field 'llAltershopAmazon' and method 'onViewClicked'");
    target.llAltershopAmazon = Utils.castView(view, R.id.ll_altershop_amazon, "field 'llAltershopAmazon'", LinearLayout.class);
    llAltershopAmazonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_altershop_jumei, "field 'llAltershopJumei' and method 'onViewClicked'");
    target.llAltershopJumei = Utils.castView(view, R.id.ll_altershop_jumei, "field 'llAltershopJumei'", LinearLayout.class);
    llAltershopJumeiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_altershop_dangdang, "field 'llAltershopDangdang' and method 'onViewClicked'");
    target.llAltershopDangdang = Utils.castView(view, R.id.ll_altershop_dangdang, "field 'llAltershopDangdang'", LinearLayout.class);
    llAltershopDangdangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_altershop_a1688, "field 'llAltershopA1688' and method 'onViewClicked'");
    target.llAltershopA1688 = Utils.castView(view, R.id.ll_altershop_a1688, "field 'llAltershopA1688'", LinearLayout.class);
    llAltershopA1688View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_altershop_weipin, "field 'llAltershopWeipin' and method 'onViewClicked'");
    target.llAltershopWeipin = Utils.castView(view, R.id.ll_altershop_weipin, "field 'llAltershopWeipin'", LinearLayout.class);
    llAltershopWeipinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_altershop_mogujie, "field 'llAltershopMogujie' and method 'onViewClicked'");
    target.llAltershopMogujie = Utils.castView(view, R.id.ll_altershop_mogujie, "field 'llAltershopMogujie'", LinearLayout.class);
    llAltershopMogujieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_altershop_meili, "field 'llAltershopMeili' and method 'onViewClicked'");
    target.llAltershopMeili = Utils.castView(view, R.id.ll_altershop_meili, "field 'llAltershopMeili'", LinearLayout.class);
    llAltershopMeiliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShopFragment target = this.target;
    // Clearing this.target first makes any later call throw, so the field and listener clean-up
    // below runs at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields keeps it from holding views of a layout that is no longer in
    // use.
    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.gvShopCommodity = null;
    target.svShop = null;
    target.llAltershopTaobao = null;
    target.llAltershopTmall = null;
    target.llAltershopJingdong = null;
    target.llAltershopAmazon = null;
    target.llAltershopJumei = null;
    target.llAltershopDangdang = null;
    target.llAltershopA1688 = null;
    target.llAltershopWeipin = null;
    target.llAltershopMogujie = null;
    target.llAltershopMeili = null;

    // Each anonymous listener holds the final target, so removing them stops the views from
    // keeping the fragment reachable; clearing the saved view fields then drops this binding's own
    // references.
    faultrecoadView.setOnClickListener(null);
    faultrecoadView = null;
    llAltershopTaobaoView.setOnClickListener(null);
    llAltershopTaobaoView = null;
    llAltershopTmallView.setOnClickListener(null);
    llAltershopTmallView = null;
    llAltershopJingdongView.setOnClickListener(null);
    llAltershopJingdongView = null;
    llAltershopAmazonView.setOnClickListener(null);
    llAltershopAmazonView = null;
    llAltershopJumeiView.setOnClickListener(null);
    llAltershopJumeiView = null;
    llAltershopDangdangView.setOnClickListener(null);
    llAltershopDangdangView = null;
    llAltershopA1688View.setOnClickListener(null);
    llAltershopA1688View = null;
    llAltershopWeipinView.setOnClickListener(null);
    llAltershopWeipinView = null;
    llAltershopMogujieView.setOnClickListener(null);
    llAltershopMogujieView = null;
    llAltershopMeiliView.setOnClickListener(null);
    llAltershopMeiliView = null;
  }
}
