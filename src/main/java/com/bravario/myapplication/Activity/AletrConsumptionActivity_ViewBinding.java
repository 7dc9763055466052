/*
 * Binds AletrConsumptionActivity's fields and click handling to views found under a given root,
 * and unbinds them again. Three views, back, tv_back and btn_upload, get debouncing click
 * listeners that all call onViewClicked. onViewClicked receives the clicked view, so the activity
 * can tell them apart by its id. The other views, including the refresh layout, list, error panel
 * and message text, are only looked up, cast and stored. unbind clears every stored field and
 * removes the three listeners.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AletrConsumptionActivity_ViewBinding implements Unbinder {
  private AletrConsumptionActivity target;

  private View backListenerView;

  private View tvBackListenerView;

  private View btnUploadListenerView;

  /**
   * Only a constructor taking an explicit root view is present, so the caller must supply the view
   * tree to search.
   */
  public AletrConsumptionActivity_ViewBinding(final AletrConsumptionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    // The stored type is SmartRefreshLayout, so the layout element with this id must be that class
    // or the cast fails.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mylist = Utils.findRequiredViewAsType(source, R.id.listview_travel_list, "field 'mylist'", ListView.class);
    target.ll_error = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'll_error'", LinearLayout.class);
    target.tv_show_string = Utils.findRequiredViewAsType(source, R.id.tv_show_string, "field 'tv_show_string'", TextView.class);
    // btn_upload gets a listener but no field, so the activity can react to it without holding a
    // reference.
    view = Utils.findRequiredView(source, R.id.btn_upload, "method 'onViewClicked'");
    btnUploadListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AletrConsumptionActivity target = this.target;
    // Clearing target first makes any further unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.refreshLayout = null;
    target.mylist = null;
    target.ll_error = null;
    target.tv_show_string = null;

    backListenerView.setOnClickListener(null);
    backListenerView = null;
    tvBackListenerView.setOnClickListener(null);
    tvBackListenerView = null;
    // All three listeners are removed; every field set in the constructor is nulled above.
    btnUploadListenerView.setOnClickListener(null);
    btnUploadListenerView = null;
  }
}
