/*
 * Connects the recharge-result layout to AletrRecsuccessActivity. Required views are looked up by
 * id in a root view and cast into the activity's fields. Four of them (back, tv_back and the
 * orders and home buttons) get debouncing click listeners that all call the activity's
 * onViewClicked(View). Those four views are also held here so unbind() can detach their listeners
 * after clearing the activity fields, and unbind() works once per instance.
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

public class AletrRecsuccessActivity_ViewBinding implements Unbinder {
  private AletrRecsuccessActivity target;

  private View backView;

  private View tvBackView;

  private View btRecsuccessOrdersView;

  private View btRecsuccessHomeView;

  /**
   * Searches from the window decor view, so it only succeeds after the activity has called
   * setContentView.
   */
  public AletrRecsuccessActivity_ViewBinding(AletrRecsuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AletrRecsuccessActivity_ViewBinding(final AletrRecsuccessActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes findRequiredView or castView throw
    // IllegalStateException with this description. A layout change that drops or retypes back
    // therefore fails at binding rather than on later use.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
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
    // The title, fault text and status views get no listener and are not stored here, so unbind()
    // only has to null them on the activity.
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    target.ivRecsuccessStatus = Utils.findRequiredViewAsType(source, R.id.iv_Recsuccess_status, "field 'ivRecsuccessStatus'", ImageView.class);
    target.tvRecsuccessStatus = Utils.findRequiredViewAsType(source, R.id.tv_Recsuccess_status, "field 'tvRecsuccessStatus'", TextView.class);
    target.tvRecsuccessHint = Utils.findRequiredViewAsType(source, R.id.tv_Recsuccess_hint, "field 'tvRecsuccessHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_Recsuccess_orders, "field 'btRecsuccessOrders' and method 'onViewClicked'");
    target.btRecsuccessOrders = Utils.castView(view, R.id.bt_Recsuccess_orders, "field 'btRecsuccessOrders'", Button.class);
    btRecsuccessOrdersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_Recsuccess_home, "field 'btRecsuccessHome' and method 'onViewClicked'");
    target.btRecsuccessHome = Utils.castView(view, R.id.bt_Recsuccess_home, "field 'btRecsuccessHome'", Button.class);
    btRecsuccessHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AletrRecsuccessActivity target = this.target;
    // Nulling target first makes a second unbind() throw instead of clearing and detaching again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.ivRecsuccessStatus = null;
    target.tvRecsuccessStatus = null;
    target.tvRecsuccessHint = null;
    target.btRecsuccessOrders = null;
    target.btRecsuccessHome = null;

    // Detaching each listener removes the view's reference to the anonymous listener, which in
    // turn holds the activity.
    backView.setOnClickListener(null);
    backView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    btRecsuccessOrdersView.setOnClickListener(null);
    btRecsuccessOrdersView = null;
    btRecsuccessHomeView.setOnClickListener(null);
    btRecsuccessHomeView = null;
  }
}
