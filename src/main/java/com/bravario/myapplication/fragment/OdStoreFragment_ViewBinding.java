/*
 * Looks up the view with id listview_travel_list under the given root, assigns it to the store
 * fragment's pull-to-refresh list field, and clears that field again on unbind.
 */
package com.bravario.myapplication.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class OdStoreFragment_ViewBinding implements Unbinder {
  private OdStoreFragment target;

  public OdStoreFragment_ViewBinding(OdStoreFragment target, View source) {
    this.target = target;

    // Fails when the view is absent or not a PullToRefreshListView; the quoted text names the
    // field in that error.
    target.mPullRefreshListView = Utils.findRequiredViewAsType(source, R.id.listview_travel_list, "field 'mPullRefreshListView'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    OdStoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPullRefreshListView = null;
  }
}
