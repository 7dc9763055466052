/*
 * Binds DiscoverlistFragment's refresh layout and list view by id and type, throwing if either is
 * absent or of another type. unbind nulls both fields and throws if it is run a second time.
 */
package com.bravario.myapplication.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DiscoverlistFragment_ViewBinding implements Unbinder {
  private DiscoverlistFragment target;

  public DiscoverlistFragment_ViewBinding(DiscoverlistFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.lv_discover_list = Utils.findRequiredViewAsType(source, R.id.lv_discover_list, "field 'lv_discover_list'", ListView.class);
  }

  @Override
  public void unbind() {
    DiscoverlistFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    // Once this is null, initView in the fragment returns without drawing, which covers replies
    // that arrive after the view is gone.
    target.lv_discover_list = null;
  }
}
