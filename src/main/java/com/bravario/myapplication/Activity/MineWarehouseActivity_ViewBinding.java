/*
 * Binds the warehouse activity's layout views into its fields and routes taps on four of them to
 * onViewClicked, using the ButterKnife runtime helpers. The constructors look up every view by id,
 * cast it to the field's type and attach click listeners; unbind reverses this and may be called
 * only once.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;

/**
 * 我的仓库
 */
public class MineWarehouseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private MineWarehouseActivity target;

  /**
   * The four clickable views are kept so that unbind can remove their listeners.
   */
  private View backClickView;
  private View tvBackClickView;
  private View allWarehouseChekboxClickView;
  private View btWarehouseUseClickView;

  /**
   * Uses the window's decor view as the search root, so binding must follow setContentView, as
   * onCreate does.
   */
  public MineWarehouseActivity_ViewBinding(MineWarehouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineWarehouseActivity_ViewBinding(final MineWarehouseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent from the layout; the
    // description string names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // The debouncing listener drops repeat taps that arrive before the first one has been handled,
    // so a double tap opens only one screen.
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
    // Views without click handlers are looked up and cast in one call; a view of another type
    // throws IllegalStateException.
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    target.warehouseLlWithout = Utils.findRequiredViewAsType(source, R.id.warehouse_ll_without, "field 'warehouseLlWithout'", LinearLayout.class);
    target.warehouseExListView = Utils.findRequiredViewAsType(source, R.id.warehouse_exListView, "field 'warehouseExListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.all_warehouse_chekbox, "field 'allWarehouseChekbox' and method 'onViewClicked'");
    target.allWarehouseChekbox = Utils.castView(view, R.id.all_warehouse_chekbox, "field 'allWarehouseChekbox'", CheckBox.class);
    allWarehouseChekboxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWarehousePrice = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_price, "field 'tvWarehousePrice'", TextView.class);
    target.tvWarehouseDelete = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_delete, "field 'tvWarehouseDelete'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_warehouse_use, "field 'btWarehouseUse' and method 'onViewClicked'");
    target.btWarehouseUse = Utils.castView(view, R.id.bt_warehouse_use, "field 'btWarehouseUse'", Button.class);
    btWarehouseUseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llWarehouseBottom = Utils.findRequiredViewAsType(source, R.id.ll_warehouse_bottom, "field 'llWarehouseBottom'", LinearLayout.class);
  }

  /**
   * Clears every bound field and listener so the views no longer reach the activity.
   */
  @Override
  public void unbind() {
    MineWarehouseActivity target = this.target;
    // A second call fails here, before anything else is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.warehouseLlWithout = null;
    target.warehouseExListView = null;
    target.allWarehouseChekbox = null;
    target.tvWarehousePrice = null;
    target.tvWarehouseDelete = null;
    target.btWarehouseUse = null;
    target.llWarehouseBottom = null;

    // Listeners are detached from the kept views, since the field references are already null.
    backClickView.setOnClickListener(null);
    backClickView = null;
    tvBackClickView.setOnClickListener(null);
    tvBackClickView = null;
    allWarehouseChekboxClickView.setOnClickListener(null);
    allWarehouseChekboxClickView = null;
    btWarehouseUseClickView.setOnClickListener(null);
    btWarehouseUseClickView = null;
  }
}
