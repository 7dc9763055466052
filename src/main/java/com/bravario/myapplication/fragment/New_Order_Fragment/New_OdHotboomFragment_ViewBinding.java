/*
 * Fills New_OdHotboomFragment's refreshLayout and mylist from the root view passed in, and unbind
 * nulls them so the fragment stops referring to those views.
 */
package com.bravario.myapplication.fragment.New_Order_Fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class New_OdHotboomFragment_ViewBinding implements Unbinder {
  private New_OdHotboomFragment target;

  public New_OdHotboomFragment_ViewBinding(New_OdHotboomFragment target, View source) {
    this.target = target;

    // Both ids must exist in the inflated layout, or the lookup throws IllegalStateException and
    // binding stops partway.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mylist = Utils.findRequiredViewAsType(source, R.id.listview_travel_list, "field 'mylist'", ListView.class);
  }

  @Override
  public void unbind() {
    New_OdHotboomFragment target = this.target;
    // Nulling target first makes unbind usable only once per binding instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mylist = null;
  }
}
