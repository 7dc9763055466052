/*
 * Assigns CpUsedFragment's three bound view fields from the inflated layout by id, failing with an
 * error if a view is missing or of another type, and sets them back to null on unbind.
 */
package com.bravario.myapplication.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CpUsedFragment_ViewBinding implements Unbinder {
  private CpUsedFragment target;

  @UiThread
  public CpUsedFragment_ViewBinding(CpUsedFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mylist = Utils.findRequiredViewAsType(source, R.id.listview_travel_list, "field 'mylist'", ListView.class);
    target.ll_error = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'll_error'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CpUsedFragment target = this.target;
    // unbind works only once. A second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These nulls let the fragment's network callbacks see, through ll_error, that the view is
    // gone.
    target.refreshLayout = null;
    target.mylist = null;
    target.ll_error = null;
  }
}
