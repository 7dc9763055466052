/*
 * Binds AletrSubmitcgActivity's annotated fields to views looked up by id, and routes clicks on
 * four of those views to the activity's onViewClicked. The constructor must run after the content
 * view is set, because each lookup throws when its id is absent from the source view. It keeps the
 * four clickable views so that unbind() can detach their listeners. unbind() also nulls every
 * bound field on the activity, and a second call to unbind() throws.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;

public class AletrSubmitcgActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind() sets it to null, which is how a repeated unbind is detected.
     */
    private AletrSubmitcgActivity target;

    /**
     * Views that received click listeners, kept only so unbind() can remove those listeners.
     */
    private View backClickView;
    private View tvBackClickView;
    private View llSubmitcgBackClickView;
    private View llSubmitcgLookorderClickView;

    /**
     * Uses the window's decor view as the lookup root, so every id in the activity's content
     * layout can be found.
     */
    public AletrSubmitcgActivity_ViewBinding(AletrSubmitcgActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AletrSubmitcgActivity_ViewBinding(final AletrSubmitcgActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming this field and method if R.id.back
        // is missing. A layout without it therefore fails at bind time rather than on first use.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView, matching the field's declared type.
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backClickView = view;
        // ButterKnife's debouncing listener suppresses rapid repeat clicks and passes the rest to
        // onViewClicked, which switches on the view id.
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
        // Views with no click handler are looked up and type-checked in one call; a missing id or
        // a wrong widget class throws at bind time.
        target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
        target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
        target.tvSubmitcgOrderid = Utils.findRequiredViewAsType(source, R.id.tv_submitcg_orderid, "field 'tvSubmitcgOrderid'", TextView.class);
        target.ivCg01 = Utils.findRequiredViewAsType(source, R.id.iv_cg_01, "field 'ivCg01'", ImageView.class);
        target.tvSubmitcgUsername = Utils.findRequiredViewAsType(source, R.id.tv_submitcg_username, "field 'tvSubmitcgUsername'", TextView.class);
        target.tvSubmitcgPhone = Utils.findRequiredViewAsType(source, R.id.tv_submitcg_phone, "field 'tvSubmitcgPhone'", TextView.class);
        target.tvSubmitcgMobile = Utils.findRequiredViewAsType(source, R.id.tv_submitcg_mobile, "field 'tvSubmitcgMobile'", TextView.class);
        target.tvSubmitcgRegion = Utils.findRequiredViewAsType(source, R.id.tv_submitcg_region, "field 'tvSubmitcgRegion'", TextView.class);
        target.tvSubmitcgAddress = Utils.findRequiredViewAsType(source, R.id.tv_submitcg_address, "field 'tvSubmitcgAddress'", TextView.class);
        target.tvSubmitcgPostcode = Utils.findRequiredViewAsType(source, R.id.tv_submitcg_postcode, "field 'tvSubmitcgPostcode'", TextView.class);
        target.llSubmitcgContent01 = Utils.findRequiredViewAsType(source, R.id.ll_submitcg_content01, "field 'llSubmitcgContent01'", LinearLayout.class);
        target.ivCg02 = Utils.findRequiredViewAsType(source, R.id.iv_cg_02, "field 'ivCg02'", ImageView.class);
        // The layout must hold a TextView under this id, since the cast uses the field's TextView
        // type.
        target.llSubmitcgContent02 = Utils.findRequiredViewAsType(source, R.id.ll_submitcg_content02, "field 'llSubmitcgContent02'", TextView.class);
        target.ivCg03 = Utils.findRequiredViewAsType(source, R.id.iv_cg_03, "field 'ivCg03'", ImageView.class);
        target.llSubmitcgContent03 = Utils.findRequiredViewAsType(source, R.id.ll_submitcg_content03, "field 'llSubmitcgContent03'", TextView.class);
        // The last two clickable views follow the same steps as back and tv_back: find, cast,
        // remember, attach listener.
        view = Utils.findRequiredView(source, R.id.ll_submitcg_back, "field 'llSubmitcgBack' and method 'onViewClicked'");
        target.llSubmitcgBack = Utils.castView(view, R.id.ll_submitcg_back, "field 'llSubmitcgBack'", LinearLayout.class);
        llSubmitcgBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_submitcg_lookorder, "field 'llSubmitcgLookorder' and method 'onViewClicked'");
        target.llSubmitcgLookorder = Utils.castView(view, R.id.ll_submitcg_lookorder, "field 'llSubmitcgLookorder'", LinearLayout.class);
        llSubmitcgLookorderClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AletrSubmitcgActivity target = this.target;
        // Reading target into a local first lets the null check catch a second unbind() before
        // anything else is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the activity's references to its views.
        target.back = null;
        target.tvBack = null;
        target.toptitle = null;
        target.faultrecoad = null;
        target.tvSubmitcgOrderid = null;
        target.ivCg01 = null;
        target.tvSubmitcgUsername = null;
        target.tvSubmitcgPhone = null;
        target.tvSubmitcgMobile = null;
        target.tvSubmitcgRegion = null;
        target.tvSubmitcgAddress = null;
        target.tvSubmitcgPostcode = null;
        target.llSubmitcgContent01 = null;
        target.ivCg02 = null;
        target.llSubmitcgContent02 = null;
        target.ivCg03 = null;
        target.llSubmitcgContent03 = null;
        target.llSubmitcgBack = null;
        target.llSubmitcgLookorder = null;

        // Removing each listener breaks the link from the view back to the activity, because the
        // anonymous listener holds target.
        backClickView.setOnClickListener(null);
        backClickView = null;
        tvBackClickView.setOnClickListener(null);
        tvBackClickView = null;
        llSubmitcgBackClickView.setOnClickListener(null);
        llSubmitcgBackClickView = null;
        llSubmitcgLookorderClickView.setOnClickListener(null);
        llSubmitcgLookorderClickView = null;
    }
}
