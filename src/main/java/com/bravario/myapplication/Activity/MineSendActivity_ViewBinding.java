/*
 * Attaches MineSendActivity's fields to the views of its layout. The constructor looks up every
 * required id and assigns the result to the matching field. It hooks the back arrow and back label
 * to onViewClicked through debouncing listeners. unbind nulls all those fields and removes both
 * listeners, and calling it twice throws.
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

public class MineSendActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null target means this binding was already released.
     */
    private MineSendActivity target;

    /**
     * Held so unbind can clear the listener on the back arrow, since the activity's back field is
     * nulled before that step.
     */
    private View backClickView;
    private View tvBackClickView;

    public MineSendActivity_ViewBinding(MineSendActivity target) {
        // The window's decor view is the search root, so the layout must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    public MineSendActivity_ViewBinding(MineSendActivity target, View source) {
        this.target = target;

        View view;
        // A missing id makes findRequiredView throw, with the given text naming the field and
        // handler in the message.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backClickView = view;
        // Debouncing collapses rapid repeated taps into a single onViewClicked call.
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
        // Underlines are bound as plain View, with no cast check.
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
        MineSendActivity target = this.target;
        // Guards against a second unbind, which would otherwise act on cleared fields.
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

        // Detaching the listeners releases the activity reference that the anonymous listeners
        // captured.
        backClickView.setOnClickListener(null);
        backClickView = null;
        tvBackClickView.setOnClickListener(null);
        tvBackClickView = null;
    }
}
