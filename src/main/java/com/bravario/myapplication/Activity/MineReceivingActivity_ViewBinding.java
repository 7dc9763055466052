/*
 * Connects MineReceivingActivity to its layout. The constructor finds each required view by id,
 * stores it in the activity's fields, and gives the back arrow and back label debouncing click
 * listeners that call onViewClicked. unbind undoes this by nulling those fields and detaching both
 * listeners, and it may run only once per binding.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;

public class MineReceivingActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so null here means the binding has already been released.
     */
    private MineReceivingActivity target;

    /**
     * Kept so that unbind can still detach the back arrow's listener after the activity's own
     * field has been nulled.
     */
    private View backClickView;
    private View tvBackClickView;

    public MineReceivingActivity_ViewBinding(MineReceivingActivity target) {
        // Searches the activity's whole window, so views are found only after setContentView has
        // run.
        this(target, target.getWindow().getDecorView());
    }

    public MineReceivingActivity_ViewBinding(MineReceivingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source. The description string names
        // the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backClickView = view;
        // A DebouncingOnClickListener drops clicks that come in quick succession, so a fast double
        // tap on the back arrow calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        tvBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
        target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
        target.cpTvAll = Utils.findRequiredViewAsType(source, R.id.cp_tv_all, "field 'cpTvAll'", TextView.class);
        // The underline views are stored as plain View, so no type check is made on them.
        target.cpVwAll = Utils.findRequiredView(source, R.id.cp_vw_all, "field 'cpVwAll'");
        target.cpRlAll = Utils.findRequiredViewAsType(source, R.id.cp_rl_all, "field 'cpRlAll'", RelativeLayout.class);
        target.cpTvUnused = Utils.findRequiredViewAsType(source, R.id.cp_tv_unused, "field 'cpTvUnused'", TextView.class);
        target.cpVwUnused = Utils.findRequiredView(source, R.id.cp_vw_unused, "field 'cpVwUnused'");
        target.cpRlUnused = Utils.findRequiredViewAsType(source, R.id.cp_rl_unused, "field 'cpRlUnused'", RelativeLayout.class);
        target.idOrderviewpage = Utils.findRequiredViewAsType(source, R.id.id_orderviewpage, "field 'idOrderviewpage'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineReceivingActivity target = this.target;
        // A second call fails here instead of running on into fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.tvBack = null;
        target.toptitle = null;
        target.faultrecoad = null;
        target.cpTvAll = null;
        target.cpVwAll = null;
        target.cpRlAll = null;
        target.cpTvUnused = null;
        target.cpVwUnused = null;
        target.cpRlUnused = null;
        target.idOrderviewpage = null;

        // Removing the listeners frees the anonymous classes, which hold the activity captured
        // from the constructor parameter.
        backClickView.setOnClickListener(null);
        backClickView = null;
        tvBackClickView.setOnClickListener(null);
        tvBackClickView = null;
    }
}
