/*
 * Puts the refresh layout and list view of New_OdReceivingFragment's layout into the fragment's
 * fields, with unbind clearing them again; no click listeners are set.
 */
package com.bravario.myapplication.fragment.New_Order_Fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class New_OdReceivingFragment_ViewBinding implements Unbinder {
  private New_OdReceivingFragment target;

  public New_OdReceivingFragment_ViewBinding(New_OdReceivingFragment target, View source) {
    this.target = target;

    // A missing id or a view of another class throws IllegalStateException here and names the
    // field in the message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mylist = Utils.findRequiredViewAsType(source, R.id.listview_travel_list, "field 'mylist'", ListView.class);
  }

  @Override
  public void unbind() {
    New_OdReceivingFragment target = this.target;
    // Calling unbind a second time throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mylist = null;
  }
}
