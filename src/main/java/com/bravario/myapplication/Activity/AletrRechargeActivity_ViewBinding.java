/*
 * Wires the recharge screen's views to an AletrRechargeActivity. The constructor looks up each
 * required view by id inside a root view and casts it into the matching activity field. For seven
 * clickable views it also installs a debouncing listener that forwards every click to the
 * activity's single onViewClicked(View). Those seven views are kept in this object's own fields
 * because unbind() nulls the activity fields first and still needs the views to detach the
 * listeners. Construction must come before any use of the fields, and unbind() may run only once
 * per instance.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.Button;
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

public class AletrRechargeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind() runs; a null value means the bindings were already released.
   */
  private AletrRechargeActivity target;

  /**
   * Each of these View fields remembers one view that was given a click listener, so unbind() can
   * remove it. tvPaypalUseView is the only one with no matching activity field.
   */
  private View backView;

  private View tvBackView;

  private View rlRechargePaypalView;

  private View rlRechargeAlipayView;

  private View rlRechargeWechatView;

  private View btRechargeUseView;

  private View tvPaypalUseView;

  /**
   * Uses the window's decor view as the search root. The activity's layout must already be set by
   * setContentView, or the required lookups find nothing and throw.
   */
  public AletrRechargeActivity_ViewBinding(AletrRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AletrRechargeActivity_ViewBinding(final AletrRechargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this description, when the id is
    // absent from the source tree. castView fails the same way when the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks. Every listener calls the same
    // onViewClicked, so the activity must tell the views apart by getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views needed only as fields are found and cast in one call with findRequiredViewAsType. They
    // get no listener and are not remembered here.
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    target.etRecharge = Utils.findRequiredViewAsType(source, R.id.et_recharge, "field 'etRecharge'", EditText.class);
    target.tvPaypalMoney = Utils.findRequiredViewAsType(source, R.id.tv_paypal_money, "field 'tvPaypalMoney'", TextView.class);
    target.tvPaypal = Utils.findRequiredViewAsType(source, R.id.tv_paypal, "field 'tvPaypal'", TextView.class);
    target.tv_paypal_content = Utils.findRequiredViewAsType(source, R.id.tv_paypal_content, "field 'tv_paypal_content'", TextView.class);
    target.idPaypalRechargechbx = Utils.findRequiredViewAsType(source, R.id.id_paypal_rechargechbx, "field 'idPaypalRechargechbx'", CheckBox.class);
    // Each payment row (PayPal, Alipay, WeChat) is bound both as a field and as a click source.
    // The CheckBox bound just before each row is only a field and gets no listener here.
    view = Utils.findRequiredView(source, R.id.rl_recharge_paypal, "field 'rlRechargePaypal' and method 'onViewClicked'");
    target.rlRechargePaypal = Utils.castView(view, R.id.rl_recharge_paypal, "field 'rlRechargePaypal'", RelativeLayout.class);
    rlRechargePaypalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipay'", TextView.class);
    target.idAlipayRechargechbx = Utils.findRequiredViewAsType(source, R.id.id_alipay_rechargechbx, "field 'idAlipayRechargechbx'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_recharge_alipay, "field 'rlRechargeAlipay' and method 'onViewClicked'");
    target.rlRechargeAlipay = Utils.castView(view, R.id.rl_recharge_alipay, "field 'rlRechargeAlipay'", RelativeLayout.class);
    rlRechargeAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.idWechatRechargechbx = Utils.findRequiredViewAsType(source, R.id.id_wechat_rechargechbx, "field 'idWechatRechargechbx'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_recharge_wechat, "field 'rlRechargeWechat' and method 'onViewClicked'");
    target.rlRechargeWechat = Utils.castView(view, R.id.rl_recharge_wechat, "field 'rlRechargeWechat'", RelativeLayout.class);
    rlRechargeWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_recharge_use, "field 'btRechargeUse' and method 'onViewClicked'");
    target.btRechargeUse = Utils.castView(view, R.id.bt_recharge_use, "field 'btRechargeUse'", Button.class);
    btRechargeUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_paypal_pay = Utils.findRequiredViewAsType(source, R.id.ll_paypal_pay, "field 'll_paypal_pay'", LinearLayout.class);
    // tv_paypal_use is looked up only to attach the click listener, so its description names just
    // the method and no activity field receives the view.
    view = Utils.findRequiredView(source, R.id.tv_paypal_use, "method 'onViewClicked'");
    tvPaypalUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * target is nulled before any field is touched, so a second call hits the null check and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    AletrRechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the bound views; after this the
    // activity must not read those fields.
    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.etRecharge = null;
    target.tvPaypalMoney = null;
    target.tvPaypal = null;
    target.tv_paypal_content = null;
    target.idPaypalRechargechbx = null;
    target.rlRechargePaypal = null;
    target.tvAlipay = null;
    target.idAlipayRechargechbx = null;
    target.rlRechargeAlipay = null;
    target.tvWechat = null;
    target.idWechatRechargechbx = null;
    target.rlRechargeWechat = null;
    target.btRechargeUse = null;
    target.ll_paypal_pay = null;

    // Listeners are removed through the remembered views, because the activity fields were just
    // cleared and tv_paypal_use never had one. Each anonymous listener holds the activity, so a
    // listener left in place would keep the activity reachable from its view.
    backView.setOnClickListener(null);
    backView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlRechargePaypalView.setOnClickListener(null);
    rlRechargePaypalView = null;
    rlRechargeAlipayView.setOnClickListener(null);
    rlRechargeAlipayView = null;
    rlRechargeWechatView.setOnClickListener(null);
    rlRechargeWechatView = null;
    btRechargeUseView.setOnClickListener(null);
    btRechargeUseView = null;
    tvPaypalUseView.setOnClickListener(null);
    tvPaypalUseView = null;
  }
}
