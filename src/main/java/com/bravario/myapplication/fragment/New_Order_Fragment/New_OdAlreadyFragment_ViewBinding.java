/*
 * Looks up the views of New_OdAlreadyFragment's layout in the given root view and stores them in
 * the fragment's fields. Clicks on the select-all checkbox and on the use button both go to the
 * fragment's one onViewClicked(View) method. unbind undoes all of this once: it clears the fields,
 * detaches both listeners and drops the saved views.
 */
package com.bravario.myapplication.fragment.New_Order_Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class New_OdAlreadyFragment_ViewBinding implements Unbinder {
  private New_OdAlreadyFragment target;

  /**
   * Saved only so unbind can still reach the view and remove its listener, because the matching
   * fragment field is nulled first.
   */
  private View allWaybillChekboxView;

  private View btWaybillUseView;

  public New_OdAlreadyFragment_ViewBinding(final New_OdAlreadyFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, quoting this description, if source has no view with this id,
    // so a removed or renamed id fails at bind time rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.all_waybill_chekbox, "field 'allWaybillChekbox' and method 'onViewClicked'");
    target.allWaybillChekbox = Utils.castView(view, R.id.all_waybill_chekbox, "field 'allWaybillChekbox'", CheckBox.class);
    allWaybillChekboxView = view;
    // Both clickable views call the same target.onViewClicked, so the fragment must tell them
    // apart by the id of v; the debouncing listener drops a further click that arrives before
    // clicks are enabled again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvWaybillPrice = Utils.findRequiredViewAsType(source, R.id.tv_waybill_price, "field 'tvWaybillPrice'", TextView.class);
    target.tvWaybillDelete = Utils.findRequiredViewAsType(source, R.id.tv_waybill_delete, "field 'tvWaybillDelete'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_waybill_use, "field 'btWaybillUse' and method 'onViewClicked'");
    target.btWaybillUse = Utils.castView(view, R.id.bt_waybill_use, "field 'btWaybillUse'", Button.class);
    btWaybillUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llWaybillBottom = Utils.findRequiredViewAsType(source, R.id.ll_waybill_bottom, "field 'llWaybillBottom'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mylist = Utils.findRequiredViewAsType(source, R.id.listview_travel_list, "field 'mylist'", ListView.class);
  }

  @Override
  public void unbind() {
    New_OdAlreadyFragment target = this.target;
    // A second unbind throws here, before the listener-removal steps below could hit
    // already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allWaybillChekbox = null;
    target.tvWaybillPrice = null;
    target.tvWaybillDelete = null;
    target.btWaybillUse = null;
    target.llWaybillBottom = null;
    target.refreshLayout = null;
    target.mylist = null;

    // The anonymous listeners hold the final target, so detaching them stops these views from
    // keeping the fragment reachable.
    allWaybillChekboxView.setOnClickListener(null);
    allWaybillChekboxView = null;
    btWaybillUseView.setOnClickListener(null);
    btWaybillUseView = null;
  }
}
