/*
 * Binds OdReplaceFragment's pull-to-refresh list view to the fragment field and nulls it again on
 * the first unbind; a repeated unbind throws.
 */
package com.bravario.myapplication.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class OdReplaceFragment_ViewBinding implements Unbinder {
    private OdReplaceFragment target;

    public OdReplaceFragment_ViewBinding(OdReplaceFragment target, View source) {
        this.target = target;

        // Uses the same id as the OdHotboomFragment binding, so each fragment's layout must
        // declare listview_travel_list itself.
        target.mPullRefreshListView = Utils.findRequiredViewAsType(source, R.id.listview_travel_list, "field 'mPullRefreshListView'", PullToRefreshListView.class);
    }

    @Override
    public void unbind() {
        OdReplaceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPullRefreshListView = null;
    }
}
