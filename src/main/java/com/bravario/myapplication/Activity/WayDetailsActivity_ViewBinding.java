/*
 * Binds the views of WayDetailsActivity's layout onto its @BindView fields and sends clicks on
 * back, tv_back and bt_waybill_logistics to its onViewClicked. The two-argument constructor finds
 * each view under source and fails at once if an id is absent or the view has the wrong class. It
 * remembers the three clickable views so their listeners can be removed later. unbind clears every
 * bound field, detaches those three listeners, and may run only once.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;
import com.bravario.myapplication.view.CustomExpandableListView;

public class WayDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value marks the bindings as already cleared.
     */
    private WayDetailsActivity target;

    /**
     * The three clickable views, kept only so unbind can remove their listeners.
     */
    private View view7f09006f;
    private View view7f0905b5;
    private View view7f0900d9;

    public WayDetailsActivity_ViewBinding(WayDetailsActivity target) {
        // Searches the whole window decor view, so the content view must already be set.
        // WayDetailsActivity meets this by calling ButterKnife.bind right after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public WayDetailsActivity_ViewBinding(final WayDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, quoting this description, if source has no back view.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view7f09006f = view;
        // Clicks pass through DebouncingOnClickListener, which drops rapid repeats, and then reach
        // onViewClicked, where the view id selects the action.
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
        target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
        // The faultrecoad id is bound to the field tvWaybillState, so the id and the field name
        // differ; the layout must keep the faultrecoad id for this lookup to succeed.
        target.tvWaybillState = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'tvWaybillState'", TextView.class);
        target.tvOdmessage = Utils.findRequiredViewAsType(source, R.id.tv_odmessage, "field 'tvOdmessage'", TextView.class);
        target.tvWaybillOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_waybill_orderStatus, "field 'tvWaybillOrderStatus'", TextView.class);
        target.tvWaybillSpnumber = Utils.findRequiredViewAsType(source, R.id.tv_waybill_spnumber, "field 'tvWaybillSpnumber'", TextView.class);
        target.tvWaybillFreight = Utils.findRequiredViewAsType(source, R.id.tv_waybill_freight, "field 'tvWaybillFreight'", TextView.class);
        target.tvWaybillDate = Utils.findRequiredViewAsType(source, R.id.tv_waybill_date, "field 'tvWaybillDate'", TextView.class);
        target.tvWaybillServe = Utils.findRequiredViewAsType(source, R.id.tv_waybill_serve, "field 'tvWaybillServe'", TextView.class);
        target.tvWaybillCurrency = Utils.findRequiredViewAsType(source, R.id.tv_waybill_currency, "field 'tvWaybillCurrency'", TextView.class);
        target.tvWaybillFreightFee = Utils.findRequiredViewAsType(source, R.id.tv_waybill_freight_fee, "field 'tvWaybillFreightFee'", TextView.class);
        target.tvWaybillCustomsfee = Utils.findRequiredViewAsType(source, R.id.tv_waybill_customsfee, "field 'tvWaybillCustomsfee'", TextView.class);
        target.tvWaybillDabaofee = Utils.findRequiredViewAsType(source, R.id.tv_waybill_dabaofee, "field 'tvWaybillDabaofee'", TextView.class);
        target.tvWaybillWrapperfee = Utils.findRequiredViewAsType(source, R.id.tv_waybill_wrapperfee, "field 'tvWaybillWrapperfee'", TextView.class);
        target.tvWaybillInsuranceFee = Utils.findRequiredViewAsType(source, R.id.tv_waybill_insurance_fee, "field 'tvWaybillInsuranceFee'", TextView.class);
        target.tvWaybillZengzhifee = Utils.findRequiredViewAsType(source, R.id.tv_waybill_zengzhifee, "field 'tvWaybillZengzhifee'", TextView.class);
        target.tvWaybillCouponFee = Utils.findRequiredViewAsType(source, R.id.tv_waybill_coupon_fee, "field 'tvWaybillCouponFee'", TextView.class);
        target.tvWaybillScoreFee = Utils.findRequiredViewAsType(source, R.id.tv_waybill_score_fee, "field 'tvWaybillScoreFee'", TextView.class);
        target.tvWaybillCouponcodeFee = Utils.findRequiredViewAsType(source, R.id.tv_waybill_couponcode_fee, "field 'tvWaybillCouponcodeFee'", TextView.class);
        target.tvWaibillFillout = Utils.findRequiredViewAsType(source, R.id.tv_waibill_fillout, "field 'tvWaibillFillout'", TextView.class);
        target.tvWaybillExpressCp = Utils.findRequiredViewAsType(source, R.id.tv_waybill_express_cp, "field 'tvWaybillExpressCp'", TextView.class);
        target.tvWaybillExpressNb = Utils.findRequiredViewAsType(source, R.id.tv_waybill_express_nb, "field 'tvWaybillExpressNb'", TextView.class);
        target.tvWaybillAddress = Utils.findRequiredViewAsType(source, R.id.tv_waybill_address, "field 'tvWaybillAddress'", TextView.class);
        target.tvWaybillPostcode = Utils.findRequiredViewAsType(source, R.id.tv_waybill_postcode, "field 'tvWaybillPostcode'", TextView.class);
        target.tvWaybillConsignee = Utils.findRequiredViewAsType(source, R.id.tv_waybill_consignee, "field 'tvWaybillConsignee'", TextView.class);
        target.tvWaybillPhone = Utils.findRequiredViewAsType(source, R.id.tv_waybill_phone, "field 'tvWaybillPhone'", TextView.class);
        target.tvWaybillTotal = Utils.findRequiredViewAsType(source, R.id.tv_waybill_total, "field 'tvWaybillTotal'", TextView.class);
        // The logistics button gets the same listener pattern as the back controls; castView
        // throws if bt_waybill_logistics is not a Button.
        view = Utils.findRequiredView(source, R.id.bt_waybill_logistics, "field 'btWaybillLogistics' and method 'onViewClicked'");
        target.btWaybillLogistics = Utils.castView(view, R.id.bt_waybill_logistics, "field 'btWaybillLogistics'", Button.class);
        view7f0900d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // lv_way_exListView must be a CustomExpandableListView, because initEvents sets a
        // WaybillAdapter on it.
        target.lvWayExListView = Utils.findRequiredViewAsType(source, R.id.lv_way_exListView, "field 'lvWayExListView'", CustomExpandableListView.class);
        target.tvWaybillStore = Utils.findRequiredViewAsType(source, R.id.tv_waybill_store, "field 'tvWaybillStore'", TextView.class);
    }

    @Override
    public void unbind() {
        WayDetailsActivity target = this.target;
        // Calling unbind a second time throws here instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After unbind, any access to these fields from the activity sees null rather than a
        // detached view.
        target.back = null;
        target.tvBack = null;
        target.toptitle = null;
        target.tvWaybillState = null;
        target.tvOdmessage = null;
        target.tvWaybillOrderStatus = null;
        target.tvWaybillSpnumber = null;
        target.tvWaybillFreight = null;
        target.tvWaybillDate = null;
        target.tvWaybillServe = null;
        target.tvWaybillCurrency = null;
        target.tvWaybillFreightFee = null;
        target.tvWaybillCustomsfee = null;
        target.tvWaybillDabaofee = null;
        target.tvWaybillWrapperfee = null;
        target.tvWaybillInsuranceFee = null;
        target.tvWaybillZengzhifee = null;
        target.tvWaybillCouponFee = null;
        target.tvWaybillScoreFee = null;
        target.tvWaybillCouponcodeFee = null;
        target.tvWaibillFillout = null;
        target.tvWaybillExpressCp = null;
        target.tvWaybillExpressNb = null;
        target.tvWaybillAddress = null;
        target.tvWaybillPostcode = null;
        target.tvWaybillConsignee = null;
        target.tvWaybillPhone = null;
        target.tvWaybillTotal = null;
        target.btWaybillLogistics = null;
        target.lvWayExListView = null;
        target.tvWaybillStore = null;

        // Removing the listeners stops the kept views from holding a reference to the activity
        // after unbind.
        view7f09006f.setOnClickListener(null);
        view7f09006f = null;
        view7f0905b5.setOnClickListener(null);
        view7f0905b5 = null;
        view7f0900d9.setOnClickListener(null);
        view7f0900d9 = null;
    }
}
