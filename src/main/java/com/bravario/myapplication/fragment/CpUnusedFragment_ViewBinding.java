/*
 * Does the view lookups for CpUnusedFragment's bound fields. The constructor assigns
 * refreshLayout, mylist and ll_error from the inflated root, and unbind sets them back to null.
 */
package com.bravario.myapplication.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CpUnusedFragment_ViewBinding implements Unbinder {
  private CpUnusedFragment target;

  public CpUnusedFragment_ViewBinding(CpUnusedFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the root or names a view of another
    // type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mylist = Utils.findRequiredViewAsType(source, R.id.listview_travel_list, "field 'mylist'", ListView.class);
    target.ll_error = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'll_error'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CpUnusedFragment target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mylist = null;
    target.ll_error = null;
  }
}
