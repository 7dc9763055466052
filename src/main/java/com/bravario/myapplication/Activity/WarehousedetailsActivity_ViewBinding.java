/*
 * Binds the views of WarehousedetailsActivity's layout onto that activity's fields and routes
 * clicks on back and tv_back to its onViewClicked. The constructor looks up every view once and
 * fails immediately if any is missing. It keeps the two clickable views so that unbind can detach
 * their listeners later, and unbind may run only once per binding.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;
import com.bravario.myapplication.view.MyGridView;

public class WarehousedetailsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets this to null, which is how a second unbind is
     * detected.
     */
    private WarehousedetailsActivity target;

    /**
     * Clickable views kept only so unbind can remove the listeners attached in the constructor.
     */
    private View view7f09006f;
    private View view7f0905b5;

    public WarehousedetailsActivity_ViewBinding(WarehousedetailsActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public WarehousedetailsActivity_ViewBinding(final WarehousedetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, quoting this description, if source has no view with this id,
        // so a layout without back fails here.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view7f09006f = view;
        // Both back and tv_back share onViewClicked, which tells them apart by view id; the
        // debouncing listener suppresses rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        view7f0905b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Each lookup throws if the id is missing or the view has a different class; for example,
        // lv_whdls_listview must be a MyGridView.
        target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
        target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
        target.lvWhdlsListview = Utils.findRequiredViewAsType(source, R.id.lv_whdls_listview, "field 'lvWhdlsListview'", MyGridView.class);
        target.tvWhdlsOrder = Utils.findRequiredViewAsType(source, R.id.tv_whdls_order, "field 'tvWhdlsOrder'", TextView.class);
        target.tvWhdlsSensitive = Utils.findRequiredViewAsType(source, R.id.tv_whdls_sensitive, "field 'tvWhdlsSensitive'", TextView.class);
        target.tvWhdlsWeight = Utils.findRequiredViewAsType(source, R.id.tv_whdls_weight, "field 'tvWhdlsWeight'", TextView.class);
        target.tvWhdlsTime = Utils.findRequiredViewAsType(source, R.id.tv_whdls_time, "field 'tvWhdlsTime'", TextView.class);
    }

    @Override
    public void unbind() {
        WarehousedetailsActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.tvBack = null;
        target.toptitle = null;
        target.faultrecoad = null;
        target.lvWhdlsListview = null;
        target.tvWhdlsOrder = null;
        target.tvWhdlsSensitive = null;
        target.tvWhdlsWeight = null;
        target.tvWhdlsTime = null;

        // Removing the listeners stops the kept views from referencing the activity after unbind.
        view7f09006f.setOnClickListener(null);
        view7f09006f = null;
        view7f0905b5.setOnClickListener(null);
        view7f0905b5 = null;
    }
}
