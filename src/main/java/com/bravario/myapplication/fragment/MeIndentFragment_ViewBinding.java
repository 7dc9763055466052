/*
 * Binds MeIndentFragment's pull-to-refresh list from the listview_travel_list id, throwing if that
 * view is missing or of another type. unbind clears the field once and throws if it is called
 * again.
 */
package com.bravario.myapplication.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class MeIndentFragment_ViewBinding implements Unbinder {
  private MeIndentFragment target;

  public MeIndentFragment_ViewBinding(MeIndentFragment target, View source) {
    this.target = target;

    target.mPullRefreshListView = Utils.findRequiredViewAsType(source, R.id.listview_travel_list, "field 'mPullRefreshListView'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    MeIndentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes any later unbind fail at the check above.
    this.target = null;

    target.mPullRefreshListView = null;
  }
}
