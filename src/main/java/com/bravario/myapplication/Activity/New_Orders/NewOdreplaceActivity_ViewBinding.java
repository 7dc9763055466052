/*
 * Looks up the activity's views under a given root, stores them in the activity's fields, and
 * sends clicks on six of them (both back controls, the title, the select-all checkbox and the two
 * buttons) to the one onViewClicked handler. The constructor must run after the activity's content
 * view is set, because every lookup is required and throws when an id is missing. unbind undoes
 * both halves: it clears the activity's view fields, then detaches the listeners through the views
 * kept in the ...ListenerView fields, and it may be called only once.
 */
package com.bravario.myapplication.Activity.New_Orders;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds NewOdreplaceActivity's views. Made once by butterknife-compiler 10.2.3 for this class alone.
 */
public class NewOdreplaceActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it first so that a second call finds null and throws.
   */
  private NewOdreplaceActivity target;

  /**
   * Each ...ListenerView field keeps the view that got a click listener, so unbind can still
   * remove that listener after the activity's field for the view has been cleared.
   */
  private View backListenerView;

  private View tvBackListenerView;

  private View toptitleListenerView;

  private View allWaybillChekboxListenerView;

  private View btWaybillUseListenerView;

  private View btnUploadListenerView;

  public NewOdreplaceActivity_ViewBinding(NewOdreplaceActivity target) {
    // Uses the window's decor view as the root, so the activity must already have called
    // setContentView or the required lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  public NewOdreplaceActivity_ViewBinding(final NewOdreplaceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent from the layout; the
    // description string is used only in that message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView; the same local view then gets the
    // listener and goes into backListenerView, so all three refer to one instance.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backListenerView = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable has run on the
    // main thread, across all such listeners, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same handler with the clicked view, which has to tell them
        // apart by id.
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
    view = Utils.findRequiredView(source, R.id.toptitle, "field 'toptitle' and method 'onViewClicked'");
    target.toptitle = Utils.castView(view, R.id.toptitle, "field 'toptitle'", TextView.class);
    toptitleListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are found and cast in one step and need no ListenerView field.
    target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    target.tv_show_string = Utils.findRequiredViewAsType(source, R.id.tv_show_string, "field 'tv_show_string'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The field mylist is fed from the id listview_travel_list; field and id names differ, so a
    // layout change must keep that id.
    target.mylist = Utils.findRequiredViewAsType(source, R.id.listview_travel_list, "field 'mylist'", ListView.class);
    target.tvWaybillDelete = Utils.findRequiredViewAsType(source, R.id.tv_waybill_delete, "field 'tvWaybillDelete'", TextView.class);
    target.tv_waybill_weight = Utils.findRequiredViewAsType(source, R.id.tv_waybill_weight, "field 'tv_waybill_weight'", TextView.class);
    target.tvWaybillPrice = Utils.findRequiredViewAsType(source, R.id.tv_waybill_price, "field 'tvWaybillPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_waybill_chekbox, "field 'allWaybillChekbox' and method 'onViewClicked'");
    target.allWaybillChekbox = Utils.castView(view, R.id.all_waybill_chekbox, "field 'allWaybillChekbox'", CheckBox.class);
    allWaybillChekboxListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_waybill_use, "field 'btWaybillUse' and method 'onViewClicked'");
    target.btWaybillUse = Utils.castView(view, R.id.bt_waybill_use, "field 'btWaybillUse'", Button.class);
    btWaybillUseListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llWaybillBottom = Utils.findRequiredViewAsType(source, R.id.ll_waybill_bottom, "field 'llWaybillBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'btn_upload' and method 'onViewClicked'");
    target.btn_upload = Utils.castView(view, R.id.btn_upload, "field 'btn_upload'", Button.class);
    btnUploadListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_next = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'iv_next'", ImageView.class);
    target.ll_error = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'll_error'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewOdreplaceActivity target = this.target;
    // A second unbind ends here, because the first call set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views of the layout being torn
    // down.
    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.tv_show_string = null;
    target.refreshLayout = null;
    target.mylist = null;
    target.tvWaybillDelete = null;
    target.tv_waybill_weight = null;
    target.tvWaybillPrice = null;
    target.allWaybillChekbox = null;
    target.btWaybillUse = null;
    target.llWaybillBottom = null;
    target.btn_upload = null;
    target.iv_next = null;
    target.ll_error = null;

    // Each listener captures the activity as target, so leaving it on a view would keep the
    // activity reachable from that view.
    backListenerView.setOnClickListener(null);
    backListenerView = null;
    tvBackListenerView.setOnClickListener(null);
    tvBackListenerView = null;
    toptitleListenerView.setOnClickListener(null);
    toptitleListenerView = null;
    allWaybillChekboxListenerView.setOnClickListener(null);
    allWaybillChekboxListenerView = null;
    btWaybillUseListenerView.setOnClickListener(null);
    btWaybillUseListenerView = null;
    btnUploadListenerView.setOnClickListener(null);
    btnUploadListenerView = null;
  }
}
