/*
 * Connects the payment-selection activity's fields to the views in its layout and routes clicks
 * from ten views to its onViewClicked method. The constructor looks up every required id under the
 * given root and stores each view in the activity field named in the description string. Views
 * that also take clicks are kept in a ...ClickView field here as well. unbind reverses both steps:
 * it clears the activity's view fields, then removes each listener and forgets the view. The
 * constructor runs once before unbind, and unbind may run only once.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;

public class AletrpaymentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null to reject a second call.
   */
  private AletrpaymentActivity target;

  /**
   * Each field here holds a view that got a click listener, so that unbind can remove it. Views
   * bound only as activity fields are not kept in this class.
   */
  private View backClickView;
  private View tvBackClickView;
  private View rlPaymentPaypalClickView;
  private View rlPaymentAlipayClickView;
  private View rlPaymentWechatClickView;
  private View rlPaymentBalanceClickView;
  private View rlPeymentUnfoldClickView;
  private View llPaymentBtClickView;
  private View rlPaymentDhpayClickView;
  private View tvPaypalUseClickView;

  public AletrpaymentActivity_ViewBinding(AletrpaymentActivity target) {
    // Searches from the activity's decor view, so the layout has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AletrpaymentActivity_ViewBinding(final AletrpaymentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view has the id, and castView throws if the view is not an
    // ImageView. The description text is what those errors report.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // The anonymous listener captures the final target and calls onViewClicked with the clicked
    // view. One method therefore serves all ten views and must branch on the id. The debouncing
    // base ignores a click that arrives before its posted re-enable runs.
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
    // Views that take no clicks are fetched and type-checked in one call and kept only in the
    // activity.
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    target.tvShopprice = Utils.findRequiredViewAsType(source, R.id.tv_shopprice, "field 'tvShopprice'", TextView.class);
    target.tv01 = Utils.findRequiredViewAsType(source, R.id.tv_01, "field 'tv01'", TextView.class);
    target.tvCopeprice = Utils.findRequiredViewAsType(source, R.id.tv_copeprice, "field 'tvCopeprice'", TextView.class);
    target.tvPaypal = Utils.findRequiredViewAsType(source, R.id.tv_paypal, "field 'tvPaypal'", TextView.class);
    target.tv_paypal_instructions = Utils.findRequiredViewAsType(source, R.id.tv_paypal_instructions, "field 'tv_paypal_instructions'", TextView.class);
    // The CheckBox gets no listener here; the click for this option is wired on rl_payment_paypal
    // just below.
    target.idPaypalChbx = Utils.findRequiredViewAsType(source, R.id.id_paypal_chbx, "field 'idPaypalChbx'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_payment_paypal, "field 'rlPaymentPaypal' and method 'onViewClicked'");
    // Stored both in the activity field and in rlPaymentPaypalClickView, because this view is a
    // field and also a click source.
    target.rlPaymentPaypal = Utils.castView(view, R.id.rl_payment_paypal, "field 'rlPaymentPaypal'", RelativeLayout.class);
    rlPaymentPaypalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
    target.idAlipayChbx = Utils.findRequiredViewAsType(source, R.id.id_alipay_chbx, "field 'idAlipayChbx'", CheckBox.class);
    // Each payment row follows the same pattern: find the row, cast and store it, remember it for
    // unbind, then attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.rl_payment_alipay, "field 'rlPaymentAlipay' and method 'onViewClicked'");
    target.rlPaymentAlipay = Utils.castView(view, R.id.rl_payment_alipay, "field 'rlPaymentAlipay'", RelativeLayout.class);
    rlPaymentAlipayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.idWechatChbx = Utils.findRequiredViewAsType(source, R.id.id_wechat_chbx, "field 'idWechatChbx'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_payment_wechat, "field 'rlPaymentWechat' and method 'onViewClicked'");
    target.rlPaymentWechat = Utils.castView(view, R.id.rl_payment_wechat, "field 'rlPaymentWechat'", RelativeLayout.class);
    rlPaymentWechatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tv_balance_instructions = Utils.findRequiredViewAsType(source, R.id.tv_balance_instructions, "field 'tv_balance_instructions'", TextView.class);
    target.idBalanceChbx = Utils.findRequiredViewAsType(source, R.id.id_balance_chbx, "field 'idBalanceChbx'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_payment_balance, "field 'rlPaymentBalance' and method 'onViewClicked'");
    target.rlPaymentBalance = Utils.castView(view, R.id.rl_payment_balance, "field 'rlPaymentBalance'", RelativeLayout.class);
    rlPaymentBalanceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUnfold = Utils.findRequiredViewAsType(source, R.id.tv_unfold, "field 'tvUnfold'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_peyment_unfold, "field 'rlPeymentUnfold' and method 'onViewClicked'");
    target.rlPeymentUnfold = Utils.castView(view, R.id.rl_peyment_unfold, "field 'rlPeymentUnfold'", RelativeLayout.class);
    rlPeymentUnfoldClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_payment_bt is a LinearLayout, unlike the RelativeLayout rows above. castView enforces
    // that class, so changing the layout element's type means changing the field's type too.
    view = Utils.findRequiredView(source, R.id.ll_payment_bt, "field 'llPaymentBt' and method 'onViewClicked'");
    target.llPaymentBt = Utils.castView(view, R.id.ll_payment_bt, "field 'llPaymentBt'", LinearLayout.class);
    llPaymentBtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPaymentCurrency = Utils.findRequiredViewAsType(source, R.id.tv_payment_Currency, "field 'tvPaymentCurrency'", TextView.class);
    target.tvShoppriceWay = Utils.findRequiredViewAsType(source, R.id.tv_shopprice_way, "field 'tvShoppriceWay'", TextView.class);
    target.tvShopprice66 = Utils.findRequiredViewAsType(source, R.id.tv_shopprice_66, "field 'tvShopprice66'", TextView.class);
    target.tvDhpay = Utils.findRequiredViewAsType(source, R.id.tv_dhpay, "field 'tvDhpay'", TextView.class);
    target.tv_dhpay_instructions = Utils.findRequiredViewAsType(source, R.id.tv_dhpay_instructions, "field 'tv_dhpay_instructions'", TextView.class);
    target.idDhpayChbx = Utils.findRequiredViewAsType(source, R.id.id_dhpay_chbx, "field 'idDhpayChbx'", CheckBox.class);
    // If rl_payment_dhpay is missing from the layout, the whole constructor throws, not just this
    // option's binding.
    view = Utils.findRequiredView(source, R.id.rl_payment_dhpay, "field 'rlPaymentDhpay' and method 'onViewClicked'");
    target.rlPaymentDhpay = Utils.castView(view, R.id.rl_payment_dhpay, "field 'rlPaymentDhpay'", RelativeLayout.class);
    rlPaymentDhpayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The coupon and integral views, including the EditText, are bound without listeners here, so
    // any reaction to them lies in the activity itself.
    target.ll_paypal_pay = Utils.findRequiredViewAsType(source, R.id.ll_paypal_pay, "field 'll_paypal_pay'", LinearLayout.class);
    target.ll_coupon_integral_use = Utils.findRequiredViewAsType(source, R.id.ll_coupon_integral_use, "field 'll_coupon_integral_use'", LinearLayout.class);
    target.ll_coupon_use = Utils.findRequiredViewAsType(source, R.id.ll_coupon_use, "field 'll_coupon_use'", LinearLayout.class);
    target.tv_coupon_use_text = Utils.findRequiredViewAsType(source, R.id.tv_coupon_use_text, "field 'tv_coupon_use_text'", TextView.class);
    target.tv_integral_price = Utils.findRequiredViewAsType(source, R.id.tv_integral_price, "field 'tv_integral_price'", TextView.class);
    target.et_integral_text = Utils.findRequiredViewAsType(source, R.id.et_integral_text, "field 'et_integral_text'", EditText.class);
    target.tv_integral_use = Utils.findRequiredViewAsType(source, R.id.tv_integral_use, "field 'tv_integral_use'", TextView.class);
    // tv_paypal_use is looked up only for its click. It has no activity field, so
    // tvPaypalUseClickView is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.tv_paypal_use, "method 'onViewClicked'");
    tvPaypalUseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field goes into a local and is nulled before any other work, so a second unbind fails
    // fast with IllegalStateException.
    AletrpaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 38 view fields the constructor set, so the activity no longer points at its views
    // after unbind.
    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.tvShopprice = null;
    target.tv01 = null;
    target.tvCopeprice = null;
    target.tvPaypal = null;
    target.tv_paypal_instructions = null;
    target.idPaypalChbx = null;
    target.rlPaymentPaypal = null;
    target.tvAlipay = null;
    target.idAlipayChbx = null;
    target.rlPaymentAlipay = null;
    target.tvWechat = null;
    target.idWechatChbx = null;
    target.rlPaymentWechat = null;
    target.tvBalance = null;
    target.tv_balance_instructions = null;
    target.idBalanceChbx = null;
    target.rlPaymentBalance = null;
    target.tvUnfold = null;
    target.rlPeymentUnfold = null;
    target.llPaymentBt = null;
    target.tvPaymentCurrency = null;
    target.tvShoppriceWay = null;
    target.tvShopprice66 = null;
    target.tvDhpay = null;
    target.tv_dhpay_instructions = null;
    target.idDhpayChbx = null;
    target.rlPaymentDhpay = null;
    target.ll_paypal_pay = null;
    target.ll_coupon_integral_use = null;
    target.ll_coupon_use = null;
    target.tv_coupon_use_text = null;
    target.tv_integral_price = null;
    target.et_integral_text = null;
    target.tv_integral_use = null;

    // Each listener holds the activity through its captured target, which is why every one is
    // removed. The views are then forgotten here too.
    backClickView.setOnClickListener(null);
    backClickView = null;
    tvBackClickView.setOnClickListener(null);
    tvBackClickView = null;
    rlPaymentPaypalClickView.setOnClickListener(null);
    rlPaymentPaypalClickView = null;
    rlPaymentAlipayClickView.setOnClickListener(null);
    rlPaymentAlipayClickView = null;
    rlPaymentWechatClickView.setOnClickListener(null);
    rlPaymentWechatClickView = null;
    rlPaymentBalanceClickView.setOnClickListener(null);
    rlPaymentBalanceClickView = null;
    rlPeymentUnfoldClickView.setOnClickListener(null);
    rlPeymentUnfoldClickView = null;
    llPaymentBtClickView.setOnClickListener(null);
    llPaymentBtClickView = null;
    rlPaymentDhpayClickView.setOnClickListener(null);
    rlPaymentDhpayClickView = null;
    // The tv_paypal_use view has no activity field, and this is the one place it was recorded, so
    // it is detached here like the rest.
    tvPaypalUseClickView.setOnClickListener(null);
    tvPaypalUseClickView = null;
  }
}
