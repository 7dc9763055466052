/*
 * Looks up AlertFirstParcelActivity's list, scroll view and back layout under a root view. Clicks
 * on the back layout are sent to onViewClicked. unbind nulls the fields and removes the listener,
 * and a second call throws.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;
import com.bravario.myapplication.view.MyListview;
import com.bravario.myapplication.view.MyScrollView;

public class AlertFirstParcelActivity_ViewBinding implements Unbinder {
  private AlertFirstParcelActivity target;

  private View llBackView;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run.
   */
  public AlertFirstParcelActivity_ViewBinding(AlertFirstParcelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlertFirstParcelActivity_ViewBinding(final AlertFirstParcelActivity target, View source) {
    this.target = target;

    View view;
    target.lv_parcel_guide = Utils.findRequiredViewAsType(source, R.id.lv_parcel_guide, "field 'lv_parcel_guide'", MyListview.class);
    target.parcel_MyScrollView = Utils.findRequiredViewAsType(source, R.id.parcel_MyScrollView, "field 'parcel_MyScrollView'", MyScrollView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.ll_back, "field 'back'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlertFirstParcelActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_parcel_guide = null;
    target.parcel_MyScrollView = null;
    target.back = null;

    // Removing the listener drops the anonymous object that holds the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
