/*
 * Binds AlertFirstShoppingActivity's views once its layout is set. The constructor finds the guide
 * list, the scroll view and the back row in the source view and stores them in the activity's
 * fields. It routes debounced back-row clicks to onViewClicked. unbind reverses this exactly once,
 * nulling the fields and removing the listener.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;
import com.bravario.myapplication.view.MyScrollView;

public class AlertFirstShoppingActivity_ViewBinding implements Unbinder {
  private AlertFirstShoppingActivity target;

  /**
   * Holds the back row so unbind can remove the click listener it was given here.
   */
  private View view7f0900d7;

  public AlertFirstShoppingActivity_ViewBinding(AlertFirstShoppingActivity target) {
    // This form searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public AlertFirstShoppingActivity_ViewBinding(final AlertFirstShoppingActivity target, View source) {
    this.target = target;

    View view;
    target.lv_shopping_guide = Utils.findRequiredViewAsType(source, R.id.lv_shopping_guide, "field 'lv_shopping_guide'", ListView.class);
    target.shopping_myscrollView = Utils.findRequiredViewAsType(source, R.id.shopping_myscrollView, "field 'shopping_myscrollView'", MyScrollView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.ll_back, "field 'back'", LinearLayout.class);
    view7f0900d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlertFirstShoppingActivity target = this.target;
    // Clearing target first makes a second unbind throw here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_shopping_guide = null;
    target.shopping_myscrollView = null;
    target.back = null;

    view7f0900d7.setOnClickListener(null);
    view7f0900d7 = null;
  }
}
