/*
 * Looks up the refresh layout and list view for New_OdReplaceFragment in the given root view and
 * stores them in its fields; unbind nulls both.
 */
package com.bravario.myapplication.fragment.New_Order_Fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class New_OdReplaceFragment_ViewBinding implements Unbinder {
  private New_OdReplaceFragment target;

  public New_OdReplaceFragment_ViewBinding(New_OdReplaceFragment target, View source) {
    this.target = target;

    // The lookup throws IllegalStateException when the id is missing or the view cannot be cast to
    // the given class.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mylist = Utils.findRequiredViewAsType(source, R.id.listview_travel_list, "field 'mylist'", ListView.class);
  }

  @Override
  public void unbind() {
    New_OdReplaceFragment target = this.target;
    // Guards against a second unbind, which would otherwise act on a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mylist = null;
  }
}
