/*
 * Connects ShopGuideActivity's annotated fields to views found under a root view and sends clicks
 * on back and tv_back to onViewClicked. The constructor does all lookups and listener wiring, and
 * unbind reverses it once by nulling the fields and removing the two listeners.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;

public class ShopGuideActivity_ViewBinding implements Unbinder {
    private ShopGuideActivity target;

    /**
     * Kept so unbind can remove the click listeners it attached.
     */
    private View backView;
    private View tvBackView;

    public ShopGuideActivity_ViewBinding(ShopGuideActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ShopGuideActivity_ViewBinding(final ShopGuideActivity target, View source) {
        this.target = target;

        View view;
        // A missing view throws, with the message naming the field and method that needed it.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backView = view;
        // The debouncing listener suppresses rapid repeat clicks before forwarding to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        tvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The remaining views are found and cast in one step; a view of the wrong type fails here.
        target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
        target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
        target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progressBar1, "field 'progressBar1'", ProgressBar.class);
        target.wvMail = Utils.findRequiredViewAsType(source, R.id.wv_mail, "field 'wvMail'", WebView.class);
        target.ll_shop_guide = Utils.findRequiredViewAsType(source, R.id.ll_shop_guide, "field 'll_shop_guide'", LinearLayout.class);
        target.image_rule = Utils.findRequiredViewAsType(source, R.id.image_rule, "field 'image_rule'", ImageView.class);
    }

    @Override
    public void unbind() {
        ShopGuideActivity target = this.target;
        // Because target is nulled below, a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back = null;
        target.tvBack = null;
        target.toptitle = null;
        target.faultrecoad = null;
        target.progressBar1 = null;
        target.wvMail = null;
        target.ll_shop_guide = null;
        target.image_rule = null;

        // Clearing the listeners stops the views from keeping references to the activity through
        // the forwarding callbacks.
        backView.setOnClickListener(null);
        backView = null;
        tvBackView.setOnClickListener(null);
        tvBackView = null;
    }
}
