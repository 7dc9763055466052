/*
 * Binds the four view fields of AlterSelectCouponActivity by id and routes taps on back and
 * tv_back to its onViewClicked. unbind clears the fields and both listeners, and it may run only
 * once.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;

public class AlterSelectCouponActivity_ViewBinding implements Unbinder {
  private AlterSelectCouponActivity target;

  private View view7f09006f;

  private View view7f0905b5;

  /**
   * Uses the window's decor view as the root, so the content view must be set before this runs.
   */
  public AlterSelectCouponActivity_ViewBinding(AlterSelectCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlterSelectCouponActivity_ViewBinding(final AlterSelectCouponActivity target, View source) {
    this.target = target;

    View view;
    // back is both a field and a click source. Its view is kept in view7f09006f so unbind can
    // detach the listener.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f09006f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.myListCoupon = Utils.findRequiredViewAsType(source, R.id.mylist_coupon, "field 'myListCoupon'", ListView.class);
    target.ll_error = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'll_error'", LinearLayout.class);
    // tv_back has no field in the activity. It is looked up only to attach the listener and is
    // kept solely for unbind.
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view7f0905b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlterSelectCouponActivity target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.toptitle = null;
    target.myListCoupon = null;
    target.ll_error = null;

    // Removing the listeners drops the views' references to the activity, which each anonymous
    // listener captured.
    view7f09006f.setOnClickListener(null);
    view7f09006f = null;
    view7f0905b5.setOnClickListener(null);
    view7f0905b5 = null;
  }
}
