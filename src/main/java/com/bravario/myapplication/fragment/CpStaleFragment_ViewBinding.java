/*
 * Binds CpStaleFragment's refresh layout, list view and error layout by id under the given root
 * view. Every lookup is required. unbind nulls those three fields and clears target, so a second
 * unbind throws IllegalStateException.
 */
package com.bravario.myapplication.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CpStaleFragment_ViewBinding implements Unbinder {
  private CpStaleFragment target;

  public CpStaleFragment_ViewBinding(CpStaleFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mylist = Utils.findRequiredViewAsType(source, R.id.listview_travel_list, "field 'mylist'", ListView.class);
    target.ll_error = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'll_error'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CpStaleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.mylist = null;
    target.ll_error = null;
  }
}
