/*
 * Binds OdHotboomFragment's single pull-to-refresh list view from its layout and clears it on
 * unbind; a second unbind throws IllegalStateException.
 */
package com.bravario.myapplication.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class OdHotboomFragment_ViewBinding implements Unbinder {
    private OdHotboomFragment target;

    public OdHotboomFragment_ViewBinding(OdHotboomFragment target, View source) {
        this.target = target;

        // Throws IllegalStateException during binding if listview_travel_list is missing or is not
        // a PullToRefreshListView.
        target.mPullRefreshListView = Utils.findRequiredViewAsType(source, R.id.listview_travel_list, "field 'mPullRefreshListView'", PullToRefreshListView.class);
    }

    @Override
    public void unbind() {
        OdHotboomFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPullRefreshListView = null;
    }
}
