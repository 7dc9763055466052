/*
 * Connects AletrScanloginActivity's view fields to its layout and routes clicks to its
 * onViewClicked. The two-argument constructor finds each required view by id, casts it and assigns
 * it on the target; the back icon, back text, cancel and login buttons also get a click listener
 * that forwards to onViewClicked. Those four views are kept so that unbind can detach their
 * listeners after clearing every bound field; unbind may run only once.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;

public class AletrScanloginActivity_ViewBinding implements Unbinder {
    private AletrScanloginActivity target;

    private View view7f09006f;

    private View view7f0905b5;

    private View view7f0900cc;

    private View view7f0900cd;

    @UiThread
    public AletrScanloginActivity_ViewBinding(AletrScanloginActivity target) {
        // The decor view is the lookup root, so setContentView must have run first, as it does in
        // onCreate before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AletrScanloginActivity_ViewBinding(final AletrScanloginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, naming the field and method that needed it.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view7f09006f = view;
        // The debouncing listener drops clicks that arrive too quickly after one another, so a
        // double tap on login sends one confirmation.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        view7f0905b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Title views have no click handler and are found and cast in one step.
        target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
        target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_scan_cancel, "field 'btScanCancel' and method 'onViewClicked'");
        target.btScanCancel = Utils.castView(view, R.id.bt_scan_cancel, "field 'btScanCancel'", Button.class);
        view7f0900cc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_scan_login, "field 'btScanLogin' and method 'onViewClicked'");
        target.btScanLogin = Utils.castView(view, R.id.bt_scan_login, "field 'btScanLogin'", Button.class);
        view7f0900cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AletrScanloginActivity target = this.target;
        // A second unbind finds target already null and throws instead of touching cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.tvBack = null;
        target.toptitle = null;
        target.faultrecoad = null;
        target.btScanCancel = null;
        target.btScanLogin = null;

        // Listeners are removed through the saved views, since the target's fields are already
        // null.
        view7f09006f.setOnClickListener(null);
        view7f09006f = null;
        view7f0905b5.setOnClickListener(null);
        view7f0905b5 = null;
        view7f0900cc.setOnClickListener(null);
        view7f0900cc = null;
        view7f0900cd.setOnClickListener(null);
        view7f0900cd = null;
    }
}
