/*
 * Binds the pull-to-refresh layout and the list view of New_OdDropshopFragment's layout into that
 * fragment's fields, and unbind clears both again.
 */
package com.bravario.myapplication.fragment.New_Order_Fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class New_OdDropshopFragment_ViewBinding implements Unbinder {
  private New_OdDropshopFragment target;

  public New_OdDropshopFragment_ViewBinding(New_OdDropshopFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if source lacks the id or the found view is not of
    // the requested class.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mylist = Utils.findRequiredViewAsType(source, R.id.listview_travel_list, "field 'mylist'", ListView.class);
  }

  @Override
  public void unbind() {
    New_OdDropshopFragment target = this.target;
    // A repeated unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mylist = null;
  }
}
