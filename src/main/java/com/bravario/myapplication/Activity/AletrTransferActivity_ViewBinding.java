/*
 * Connects AletrTransferActivity's fields to its layout views and sends clicks on the close icon
 * and seven menu rows to onViewClicked. Each clickable view is found, type-checked, stored in its
 * own field and given a listener. The two text views are only looked up. unbind() clears the
 * activity's fields and the listeners, and it can run only once per binding.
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

public class AletrTransferActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind(); a second call sees null and throws.
     */
    private AletrTransferActivity target;

    /**
     * Eight views kept only so unbind() can detach their listeners; the order follows the
     * constructor.
     */
    private View finshClickView;
    private View newClickView;
    private View parcelClickView;
    private View orderClickView;
    private View userClickView;
    private View addressClickView;
    private View guideClickView;
    private View estimateClickView;

    /**
     * Convenience constructor that searches the activity's whole decor view.
     */
    public AletrTransferActivity_ViewBinding(AletrTransferActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Must be called after the content view is set, since every required lookup throws if its id
     * is missing.
     */
    public AletrTransferActivity_ViewBinding(final AletrTransferActivity target, View source) {
        this.target = target;

        View view;
        // The description string names both field and method, and appears in the exception if the
        // lookup or the ImageView cast fails.
        view = Utils.findRequiredView(source, R.id.iv_transfer_finsh, "field 'ivTransferFinsh' and method 'onViewClicked'");
        target.ivTransferFinsh = Utils.castView(view, R.id.iv_transfer_finsh, "field 'ivTransferFinsh'", ImageView.class);
        finshClickView = view;
        // The debouncing listener drops rapid repeat taps, then calls onViewClicked with the
        // tapped view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The text views have no click handlers, so they are fetched and cast in one step and are
        // not kept for unbind().
        target.tvText1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tvText1'", TextView.class);
        target.tvText2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tvText2'", TextView.class);
        // Each menu row repeats the same steps: find, cast to LinearLayout, remember, attach
        // listener.
        view = Utils.findRequiredView(source, R.id.ll_transfer_new, "field 'llTransferNew' and method 'onViewClicked'");
        target.llTransferNew = Utils.castView(view, R.id.ll_transfer_new, "field 'llTransferNew'", LinearLayout.class);
        newClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_transfer_parcel, "field 'llTransferParcel' and method 'onViewClicked'");
        target.llTransferParcel = Utils.castView(view, R.id.ll_transfer_parcel, "field 'llTransferParcel'", LinearLayout.class);
        parcelClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bttransfer_order, "field 'llBttransferOrder' and method 'onViewClicked'");
        target.llBttransferOrder = Utils.castView(view, R.id.ll_bttransfer_order, "field 'llBttransferOrder'", LinearLayout.class);
        orderClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bttransfer_user, "field 'llBttransferUser' and method 'onViewClicked'");
        target.llBttransferUser = Utils.castView(view, R.id.ll_bttransfer_user, "field 'llBttransferUser'", LinearLayout.class);
        userClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bttransfer_address, "field 'llBttransferAddress' and method 'onViewClicked'");
        target.llBttransferAddress = Utils.castView(view, R.id.ll_bttransfer_address, "field 'llBttransferAddress'", LinearLayout.class);
        addressClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bttransfer_guide, "field 'llBttransferGuide' and method 'onViewClicked'");
        target.llBttransferGuide = Utils.castView(view, R.id.ll_bttransfer_guide, "field 'llBttransferGuide'", LinearLayout.class);
        guideClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last row; after it, all eight listeners are attached.
        view = Utils.findRequiredView(source, R.id.ll_bttransfer_estimate, "field 'llBttransferEstimate' and method 'onViewClicked'");
        target.llBttransferEstimate = Utils.castView(view, R.id.ll_bttransfer_estimate, "field 'llBttransferEstimate'", LinearLayout.class);
        estimateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AletrTransferActivity target = this.target;
        // Guards against a second unbind(), which would otherwise call setOnClickListener on
        // click-view fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means the activity no longer references its views after unbinding.
        target.ivTransferFinsh = null;
        target.tvText1 = null;
        target.tvText2 = null;
        target.llTransferNew = null;
        target.llTransferParcel = null;
        target.llBttransferOrder = null;
        target.llBttransferUser = null;
        target.llBttransferAddress = null;
        target.llBttransferGuide = null;
        target.llBttransferEstimate = null;

        // Detaching each listener removes the path from the view to target that the anonymous
        // listener holds; each click-view field is then nulled too.
        finshClickView.setOnClickListener(null);
        finshClickView = null;
        newClickView.setOnClickListener(null);
        newClickView = null;
        parcelClickView.setOnClickListener(null);
        parcelClickView = null;
        orderClickView.setOnClickListener(null);
        orderClickView = null;
        userClickView.setOnClickListener(null);
        userClickView = null;
        addressClickView.setOnClickListener(null);
        addressClickView = null;
        guideClickView.setOnClickListener(null);
        guideClickView = null;
        estimateClickView.setOnClickListener(null);
        estimateClickView = null;
    }
}
