/*
 * Binds the payment-platform screen's views into fields of a PayplatformActivity: back controls
 * and top views, a row of three buttons, and three panels for the PayPal, Alipay and WeChat paths,
 * each with text views, a button and an enclosing layout. All eight clickable views forward to one
 * onViewClicked method, which must branch on the clicked view. The constructor fails at once if
 * any required view is absent or of the wrong type. unbind may run only once; it clears every
 * bound field on the activity and then detaches the eight listeners.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;

public class PayplatformActivity_ViewBinding implements Unbinder {
  private PayplatformActivity target;

  /**
   * These eight fields exist only so unbind can reach the clickable views and remove their
   * listeners; the non-clickable views are not stored here.
   */
  private View view2131624105;

  private View view2131624107;

  private View view2131624179;

  private View view2131624180;

  private View view2131624181;

  private View view2131624183;

  private View view2131624185;

  private View view2131624187;

  public PayplatformActivity_ViewBinding(PayplatformActivity target) {
    // Searches the whole window from its decor view, so this constructor must run after the
    // activity's content view is set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public PayplatformActivity_ViewBinding(final PayplatformActivity target, View source) {
    // The target is stored before any lookup; if a later lookup throws, the fields bound so far
    // stay set on the activity.
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, and castView throws when the view is not of the
    // given class, so a layout change surfaces here rather than as a null field later.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131624105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131624107 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // The three bt_pay_* buttons and, further down, the three bt_payplatform_* buttons all share
    // onViewClicked, so adding a clickable view here means adding a matching case in that method.
    view = Utils.findRequiredView(source, R.id.bt_pay_paypal, "field 'btPayPaypal' and method 'onViewClicked'");
    target.btPayPaypal = Utils.castView(view, R.id.bt_pay_paypal, "field 'btPayPaypal'", Button.class);
    view2131624185 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one is
    // released, which keeps one tap from triggering the payment action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_pay_alipay, "field 'btPayAlipay' and method 'onViewClicked'");
    target.btPayAlipay = Utils.castView(view, R.id.bt_pay_alipay, "field 'btPayAlipay'", Button.class);
    view2131624183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_pay_weChat, "field 'btPayWeChat' and method 'onViewClicked'");
    target.btPayWeChat = Utils.castView(view, R.id.bt_pay_weChat, "field 'btPayWeChat'", Button.class);
    view2131624180 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one call and are not kept in a private
    // field, since unbind has nothing to detach from them.
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    target.tvPayplatformNumberPaypal = Utils.findRequiredViewAsType(source, R.id.tv_payplatform_number_paypal, "field 'tvPayplatformNumberPaypal'", TextView.class);
    target.tvPayplatformRmbPaypal = Utils.findRequiredViewAsType(source, R.id.tv_payplatform_rmb_paypal, "field 'tvPayplatformRmbPaypal'", TextView.class);
    target.tvPayplatformLossPaypal = Utils.findRequiredViewAsType(source, R.id.tv_payplatform_loss_paypal, "field 'tvPayplatformLossPaypal'", TextView.class);
    target.tvPayplatformExchangePaypal = Utils.findRequiredViewAsType(source, R.id.tv_payplatform_exchange_paypal, "field 'tvPayplatformExchangePaypal'", TextView.class);
    target.tvPayplatformtGreenbackPaypal = Utils.findRequiredViewAsType(source, R.id.tv_payplatformt_greenback_paypal, "field 'tvPayplatformtGreenbackPaypal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_payplatform_paypal, "field 'btPayplatformPaypal' and method 'onViewClicked'");
    target.btPayplatformPaypal = Utils.castView(view, R.id.bt_payplatform_paypal, "field 'btPayplatformPaypal'", Button.class);
    view2131624179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each platform panel follows the same sequence: its text views, then its button with a
    // listener, then its enclosing layout, so the three panels can be compared line by line.
    target.llPayplatformPaypal = Utils.findRequiredViewAsType(source, R.id.ll_payplatform_paypal, "field 'llPayplatformPaypal'", LinearLayout.class);
    target.tvPayplatformNumberAlipay = Utils.findRequiredViewAsType(source, R.id.tv_payplatform_number_alipay, "field 'tvPayplatformNumberAlipay'", TextView.class);
    target.tvPayplatformRmbAlipay = Utils.findRequiredViewAsType(source, R.id.tv_payplatform_rmb_alipay, "field 'tvPayplatformRmbAlipay'", TextView.class);
    target.tvPayplatformExchangeAlipay = Utils.findRequiredViewAsType(source, R.id.tv_payplatform_loss_alipay, "field 'tvPayplatformExchangeAlipay'", TextView.class);
    target.tvPayplatformtGreenbackAlipay = Utils.findRequiredViewAsType(source, R.id.tv_payplatformt_greenback_alipay, "field 'tvPayplatformtGreenbackAlipay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_payplatform_alipay, "field 'btPayplatformAlipay' and method 'onViewClicked'");
    target.btPayplatformAlipay = Utils.castView(view, R.id.bt_payplatform_alipay, "field 'btPayplatformAlipay'", Button.class);
    view2131624181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llPayplatformAlipay = Utils.findRequiredViewAsType(source, R.id.ll_payplatform_alipay, "field 'llPayplatformAlipay'", LinearLayout.class);
    // The WeChat views mix "weChat" and "wechat" in both their ids and field names; each id must
    // match the layout exactly, so the spelling cannot be unified here alone.
    target.tvPayplatformNumberWeChat = Utils.findRequiredViewAsType(source, R.id.tv_payplatform_number_weChat, "field 'tvPayplatformNumberWeChat'", TextView.class);
    target.tvPayplatformRmbWechat = Utils.findRequiredViewAsType(source, R.id.tv_payplatform_rmb_wechat, "field 'tvPayplatformRmbWechat'", TextView.class);
    target.tvPayplatformExchangeWechat = Utils.findRequiredViewAsType(source, R.id.tv_payplatform_loss_wechat, "field 'tvPayplatformExchangeWechat'", TextView.class);
    target.tvPayplatformtGreenbackWechat = Utils.findRequiredViewAsType(source, R.id.tv_payplatformt_greenback_wechat, "field 'tvPayplatformtGreenbackWechat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_payplatform_wechat, "field 'btPayplatformWechat' and method 'onViewClicked'");
    target.btPayplatformWechat = Utils.castView(view, R.id.bt_payplatform_wechat, "field 'btPayplatformWechat'", Button.class);
    view2131624187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llPayplatformWeChat = Utils.findRequiredViewAsType(source, R.id.ll_payplatform_weChat, "field 'llPayplatformWeChat'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The bound target is copied to a local and the field is nulled before any other clearing, so
    // a second call finds null and throws rather than clearing an unbound activity.
    PayplatformActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, clickable or not; a field added to the
    // constructor needs a matching line here or the activity keeps a reference to it.
    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.llTop = null;
    target.btPayPaypal = null;
    target.btPayAlipay = null;
    target.btPayWeChat = null;
    target.llPay = null;
    target.tvPayplatformNumberPaypal = null;
    target.tvPayplatformRmbPaypal = null;
    target.tvPayplatformLossPaypal = null;
    target.tvPayplatformExchangePaypal = null;
    target.tvPayplatformtGreenbackPaypal = null;
    target.btPayplatformPaypal = null;
    target.llPayplatformPaypal = null;
    target.tvPayplatformNumberAlipay = null;
    target.tvPayplatformRmbAlipay = null;
    target.tvPayplatformExchangeAlipay = null;
    target.tvPayplatformtGreenbackAlipay = null;
    target.btPayplatformAlipay = null;
    target.llPayplatformAlipay = null;
    target.tvPayplatformNumberWeChat = null;
    target.tvPayplatformRmbWechat = null;
    target.tvPayplatformExchangeWechat = null;
    target.tvPayplatformtGreenbackWechat = null;
    target.btPayplatformWechat = null;
    target.llPayplatformWeChat = null;

    // The listeners capture target in their anonymous classes, so they are removed last to drop
    // the views' hold on the activity; the order among the eight does not matter.
    view2131624105.setOnClickListener(null);
    view2131624105 = null;
    view2131624107.setOnClickListener(null);
    view2131624107 = null;
    view2131624185.setOnClickListener(null);
    view2131624185 = null;
    view2131624183.setOnClickListener(null);
    view2131624183 = null;
    view2131624180.setOnClickListener(null);
    view2131624180 = null;
    view2131624179.setOnClickListener(null);
    view2131624179 = null;
    view2131624181.setOnClickListener(null);
    view2131624181 = null;
    view2131624187.setOnClickListener(null);
    view2131624187 = null;
  }
}
