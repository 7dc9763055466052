/*
 * Binds the fixed-title screen's four views to its activity fields and attaches a debounced click
 * listener to each of the two back views. Each listener forwards to onViewClicked. References to
 * those two views are held so that unbind can detach the listeners after clearing the fields.
 * unbind throws if the binding was already cleared.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;

public class AlertTombSweepingActivity_ViewBinding implements Unbinder {
    private AlertTombSweepingActivity target;

    private View view7f09007c;

    private View view7f09069f;

    public AlertTombSweepingActivity_ViewBinding(AlertTombSweepingActivity target) {
        // Searches from the window's decor view, so the activity's layout must be set before this
        // runs. A missing required id throws.
        this(target, target.getWindow().getDecorView());
    }

    public AlertTombSweepingActivity_ViewBinding(final AlertTombSweepingActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        // Held only so that unbind can detach this listener later.
        view7f09007c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        view7f09069f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The title and the faultrecoad text are bound without listeners, and each view's type is
        // checked at lookup.
        target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
        target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    }

    @Override
    public void unbind() {
        AlertTombSweepingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.tvBack = null;
        target.toptitle = null;
        target.faultrecoad = null;

        // Both anonymous listeners capture the activity, so each is removed to stop the views from
        // keeping it reachable.
        view7f09007c.setOnClickListener(null);
        view7f09007c = null;
        view7f09069f.setOnClickListener(null);
        view7f09069f = null;
    }
}
