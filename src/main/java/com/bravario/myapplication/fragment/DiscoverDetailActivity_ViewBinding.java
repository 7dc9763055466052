/*
 * Connects DiscoverDetailActivity's annotated fields to views found in a source view and routes
 * clicks to onViewClicked. The one-argument constructor passes the window's decor view as the
 * source to the two-argument one. That constructor looks up each required view, casts it and
 * stores it in the target. unbind clears those fields and the click listeners and may be called
 * once.
 */
package com.bravario.myapplication.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;
import com.bravario.myapplication.view.MyListview;

public class DiscoverDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings are already cleared.
     */
    private DiscoverDetailActivity target;

    /**
     * The three views that received click listeners are kept so unbind can remove those listeners.
     */
    private View view7f09006f;
    private View view7f0905b5;
    private View view7f09057e;

    public DiscoverDetailActivity_ViewBinding(DiscoverDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DiscoverDetailActivity_ViewBinding(final DiscoverDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent from source, and the description string names
        // the field and method in that failure.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view7f09006f = view;
        // Each of the three listeners is a DebouncingOnClickListener that forwards the clicked
        // view, so onViewClicked can branch on its id while rapid repeat taps are filtered.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        view7f0905b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.toptitle, "field 'toptitle' and method 'onViewClicked'");
        target.toptitle = Utils.castView(view, R.id.toptitle, "field 'toptitle'", TextView.class);
        view7f09057e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views without click handlers are found and cast in one step.
        target.iv_discover_detail_icon = Utils.findRequiredViewAsType(source, R.id.iv_discover_detail_icon, "field 'iv_discover_detail_icon'", ImageView.class);
        target.iv_discover_detail_title = Utils.findRequiredViewAsType(source, R.id.iv_discover_detail_title, "field 'iv_discover_detail_title'", TextView.class);
        target.iv_discover_detail_content = Utils.findRequiredViewAsType(source, R.id.iv_discover_detail_content, "field 'iv_discover_detail_content'", TextView.class);
        target.iv_discover_detail_date = Utils.findRequiredViewAsType(source, R.id.iv_discover_detail_date, "field 'iv_discover_detail_date'", TextView.class);
        target.lv_discover_detail_list = Utils.findRequiredViewAsType(source, R.id.lv_discover_detail_list, "field 'lv_discover_detail_list'", MyListview.class);
        target.discoverDetail_ScrollView = Utils.findRequiredViewAsType(source, R.id.discoverDetail_ScrollView, "field 'discoverDetail_ScrollView'", ScrollView.class);
    }

    @Override
    public void unbind() {
        DiscoverDetailActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so any later call hits the check above.
        this.target = null;

        target.back = null;
        target.tvBack = null;
        target.toptitle = null;
        target.iv_discover_detail_icon = null;
        target.iv_discover_detail_title = null;
        target.iv_discover_detail_content = null;
        target.iv_discover_detail_date = null;
        target.lv_discover_detail_list = null;
        target.discoverDetail_ScrollView = null;

        // Removing the listeners drops the references the anonymous listeners hold to the
        // activity.
        view7f09006f.setOnClickListener(null);
        view7f09006f = null;
        view7f0905b5.setOnClickListener(null);
        view7f0905b5 = null;
        view7f09057e.setOnClickListener(null);
        view7f09057e = null;
    }
}
