/*
 * Connects AletrPaysuccessActivity's annotated fields and click handler to the views of its layout
 * for ButterKnife. The constructor looks up each required view by id, casts it to the field's
 * type, and stores it on the target. For the four clickable ids it also installs a debouncing
 * listener that forwards to onViewClicked. unbind reverses all of this: it nulls the fields and
 * detaches the listeners. It can run only once per binding.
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

public class AletrPaysuccessActivity_ViewBinding implements Unbinder {
  private AletrPaysuccessActivity target;

  private View backClickView;
  private View tvBackClickView;
  private View ordersClickView;
  private View homeClickView;

  /**
   * Binds against the activity's decor view, so the layout must already be set when this is
   * called.
   */
  public AletrPaysuccessActivity_ViewBinding(AletrPaysuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws if an id is missing from the layout, so a layout change that drops a
   * bound id fails at bind time rather than later with a null field.
   */
  public AletrPaysuccessActivity_ViewBinding(final AletrPaysuccessActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // The clickable views are kept in their own fields so unbind can detach their listeners after
    // the target's fields are nulled.
    backClickView = view;
    // DebouncingOnClickListener drops repeat taps that arrive before the first one is handled, so
    // a double tap triggers onViewClicked only once.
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
    // Views with no click handler only need a typed lookup, with no listener and no extra
    // reference kept.
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    target.ivPaysuccessStatus = Utils.findRequiredViewAsType(source, R.id.iv_paysuccess_status, "field 'ivPaysuccessStatus'", ImageView.class);
    target.tvPaysuccessStatus = Utils.findRequiredViewAsType(source, R.id.tv_paysuccess_status, "field 'tvPaysuccessStatus'", TextView.class);
    target.tvPaysuccessHint = Utils.findRequiredViewAsType(source, R.id.tv_paysuccess_hint, "field 'tvPaysuccessHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_paysuccess_orders, "field 'btPaysuccessOrders' and method 'onViewClicked'");
    target.btPaysuccessOrders = Utils.castView(view, R.id.bt_paysuccess_orders, "field 'btPaysuccessOrders'", Button.class);
    ordersClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_paysuccess_home, "field 'btPaysuccessHome' and method 'onViewClicked'");
    target.btPaysuccessHome = Utils.castView(view, R.id.bt_paysuccess_home, "field 'btPaysuccessHome'", Button.class);
    homeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AletrPaysuccessActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's view references; afterwards any use of these
    // fields in the activity will throw a NullPointerException.
    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.ivPaysuccessStatus = null;
    target.tvPaysuccessStatus = null;
    target.tvPaysuccessHint = null;
    target.btPaysuccessOrders = null;
    target.btPaysuccessHome = null;

    // Listeners are removed because each anonymous listener holds the final target, which would
    // otherwise stay reachable from the views.
    backClickView.setOnClickListener(null);
    backClickView = null;
    tvBackClickView.setOnClickListener(null);
    tvBackClickView = null;
    ordersClickView.setOnClickListener(null);
    ordersClickView = null;
    homeClickView.setOnClickListener(null);
    homeClickView = null;
  }
}
