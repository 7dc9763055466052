/*
 * Stores the refresh layout and the list view found in the given root into
 * New_OdShoppingFragment's fields, and unbind releases both references.
 */
package com.bravario.myapplication.fragment.New_Order_Fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class New_OdShoppingFragment_ViewBinding implements Unbinder {
  private New_OdShoppingFragment target;

  public New_OdShoppingFragment_ViewBinding(New_OdShoppingFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if source holds no view with this id or holds one of another
    // class.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mylist = Utils.findRequiredViewAsType(source, R.id.listview_travel_list, "field 'mylist'", ListView.class);
  }

  @Override
  public void unbind() {
    New_OdShoppingFragment target = this.target;
    // The state check lets unbind succeed only once for each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mylist = null;
  }
}
