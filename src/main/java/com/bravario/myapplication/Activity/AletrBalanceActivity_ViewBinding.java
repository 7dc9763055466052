/*
 * Binds the views of AletrBalanceActivity's layout into its fields and sends clicks on four of
 * them to its onViewClicked, then undoes this in unbind. The constructor looks up each id under
 * the given root view, and Utils fails with the quoted field description if a view is missing or
 * has the wrong type. unbind clears the activity's fields, detaches the click listeners, and may
 * run only once.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;

public class AletrBalanceActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private AletrBalanceActivity target;

  /**
   * The four View fields keep the clickable views so unbind can still remove their listeners after
   * the activity's own fields have been nulled.
   */
  private View backView;

  private View tvBackView;

  private View faultrecoadView;

  private View llBalanceRechargeView;

  public AletrBalanceActivity_ViewBinding(AletrBalanceActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AletrBalanceActivity_ViewBinding(final AletrBalanceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap calls onViewClicked once. All four views share that one handler, which tells them apart
    // by the view passed in.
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
    // Views without a click handler are found and cast in one step and need no stored reference
    // for unbind.
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.faultrecoad, "field 'faultrecoad' and method 'onViewClicked'");
    target.faultrecoad = Utils.castView(view, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    faultrecoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBalanceMoney = Utils.findRequiredViewAsType(source, R.id.tv_balance_money, "field 'tvBalanceMoney'", TextView.class);
    target.rlBalanceRecord = Utils.findRequiredViewAsType(source, R.id.rl_balance_record, "field 'rlBalanceRecord'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_balance_recharge, "field 'llBalanceRecharge' and method 'onViewClicked'");
    target.llBalanceRecharge = Utils.castView(view, R.id.ll_balance_recharge, "field 'llBalanceRecharge'", LinearLayout.class);
    llBalanceRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_donation_amount = Utils.findRequiredViewAsType(source, R.id.tv_donation_amount, "field 'tv_donation_amount'", TextView.class);
    target.tv_recharge_amount = Utils.findRequiredViewAsType(source, R.id.tv_recharge_amount, "field 'tv_recharge_amount'", TextView.class);
    target.tv_freezing_amount = Utils.findRequiredViewAsType(source, R.id.tv_freezing_amount, "field 'tv_freezing_amount'", TextView.class);
  }

  @Override
  public void unbind() {
    AletrBalanceActivity target = this.target;
    // A second unbind call fails here instead of reaching the null view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.tvBalanceMoney = null;
    target.rlBalanceRecord = null;
    target.llBalanceRecharge = null;
    target.tv_donation_amount = null;
    target.tv_recharge_amount = null;
    target.tv_freezing_amount = null;

    // The saved views are used here because the activity's fields were already cleared above.
    backView.setOnClickListener(null);
    backView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    faultrecoadView.setOnClickListener(null);
    faultrecoadView = null;
    llBalanceRechargeView.setOnClickListener(null);
    llBalanceRechargeView = null;
  }
}
