/*
 * Binds SelectAddressActivity's views and click handlers by id. The constructor looks each id up
 * in the given root view, stops with an exception if one is missing, and stores the view in the
 * activity's fields. It routes the four clickable views to onViewClicked through debouncing
 * listeners. unbind undoes this once, clearing the fields and listeners, and a second call throws
 * IllegalStateException.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;

public class SelectAddressActivity_ViewBinding implements Unbinder {
  private SelectAddressActivity target;

  /**
   * Each clickable view is also kept here, so that unbind can remove its listener after the
   * activity's fields have been cleared.
   */
  private View viewBack;

  private View viewTvBack;

  private View viewFaultrecoad;

  private View viewBtAddAddress;

  public SelectAddressActivity_ViewBinding(SelectAddressActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run; onCreate
    // binds only after setting its layout.
    this(target, target.getWindow().getDecorView());
  }

  public SelectAddressActivity_ViewBinding(final SelectAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and its message names the field
    // and method that need the view.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    // The debouncing listener drops a click that arrives right after one it accepted, so a quick
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // toptitle and lvSelectAddress have no click binding, so they are found and cast in one step
    // and are not kept for unbind.
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.faultrecoad, "field 'faultrecoad' and method 'onViewClicked'");
    target.faultrecoad = Utils.castView(view, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    viewFaultrecoad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lvSelectAddress = Utils.findRequiredViewAsType(source, R.id.lv_select_address, "field 'lvSelectAddress'", ListView.class);
    view = Utils.findRequiredView(source, R.id.bt_add_address, "field 'btAddAddress' and method 'onViewClicked'");
    target.btAddAddress = Utils.castView(view, R.id.bt_add_address, "field 'btAddAddress'", Button.class);
    viewBtAddAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectAddressActivity target = this.target;
    // target is set to null right after this check, so a repeated unbind call fails here instead
    // of clearing state twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.lvSelectAddress = null;
    target.btAddAddress = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewFaultrecoad.setOnClickListener(null);
    viewFaultrecoad = null;
    viewBtAddAddress.setOnClickListener(null);
    viewBtAddAddress = null;
  }
}
