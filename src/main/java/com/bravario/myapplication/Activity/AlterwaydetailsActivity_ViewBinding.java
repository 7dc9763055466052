/*
 * Wires an AlterwaydetailsActivity to its layout. Each bound field of the activity is looked up by
 * id in a source view, type-checked and assigned. Six of those views also get click listeners, and
 * all of them forward to the activity's single onViewClicked(View). The views that carry listeners
 * are kept in private fields so unbind() can detach the listeners later. Because every lookup is
 * required, the binding must be created after the activity's content view exists. unbind() may run
 * only once, and afterwards every field it assigned on the activity is null.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;
import com.bravario.myapplication.view.MyListview;

public class AlterwaydetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind() sets this to null, so a second unbind() finds null
   * and throws.
   */
  private AlterwaydetailsActivity target;

  /**
   * Holds the view found for R.id.back so unbind() can clear its click listener. The view7f…
   * fields below do the same, in order, for tv_back, tv_oddetails_cut, bt_oddetails_cancel,
   * bt_oddetails_immediate and tv_oddetails_picture.
   */
  private View view7f09006f;

  private View view7f0905b5;

  private View view7f090695;

  private View view7f0900b1;

  private View view7f0900b3;

  private View view7f0906ac;

  /**
   * Binds against the window's decor view, which contains whatever setContentView installed, so
   * this form only works once the activity's content view has been set.
   */
  public AlterwaydetailsActivity_ViewBinding(AlterwaydetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup searches source by id. The required-view helpers throw an exception naming the
   * field if the id is absent or the view is not of the expected class, so a layout change that
   * drops or retypes any of these ids fails here instead of leaving a null field.
   */
  public AlterwaydetailsActivity_ViewBinding(final AlterwaydetailsActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text is only the description used in that exception. It names both the field and
    // the method because this view is also a click target.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView is used here instead of the one-step typed lookup because the untyped view is still
    // needed below, both for the listener and for the saved field.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f09006f = view;
    // The debouncing listener ignores further clicks on any debounced view until a message posted
    // after the first click has run, so a fast double tap calls onViewClicked once. Each listener
    // passes the clicked view, which lets onViewClicked tell the six sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as back: tv_back is both a field and a click target routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view7f0905b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no listener use the one-step typed lookup, since nothing else needs the untyped
    // view.
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    target.navigationBg = Utils.findRequiredViewAsType(source, R.id.rl_bg_navigation, "field 'navigationBg'", RelativeLayout.class);
    target.ivOddetailsLogistics = Utils.findRequiredViewAsType(source, R.id.iv_oddetails_logistics, "field 'ivOddetailsLogistics'", ImageView.class);
    target.ivOddetailsLogisticsname = Utils.findRequiredViewAsType(source, R.id.iv_oddetails_logisticsname, "field 'ivOddetailsLogisticsname'", TextView.class);
    target.ivOddetailsLogisticsdetails = Utils.findRequiredViewAsType(source, R.id.iv_oddetails_logisticsdetails, "field 'ivOddetailsLogisticsdetails'", TextView.class);
    target.ivOddetailsAddress = Utils.findRequiredViewAsType(source, R.id.iv_oddetails_address, "field 'ivOddetailsAddress'", ImageView.class);
    target.tvOddetailsAddressname = Utils.findRequiredViewAsType(source, R.id.tv_oddetails_addressname, "field 'tvOddetailsAddressname'", TextView.class);
    target.tvOddetailsAddressphone = Utils.findRequiredViewAsType(source, R.id.tv_oddetails_addressphone, "field 'tvOddetailsAddressphone'", TextView.class);
    target.tvOddetailsAddress1 = Utils.findRequiredViewAsType(source, R.id.tv_oddetails_address1, "field 'tvOddetailsAddress1'", TextView.class);
    target.tvOddetailsAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_oddetails_address2, "field 'tvOddetailsAddress2'", TextView.class);
    // Bound as an EditText rather than a TextView, so the layout element with this id must be an
    // EditText or a subclass of it.
    target.tvOddetailsOrderid1 = Utils.findRequiredViewAsType(source, R.id.tv_oddetails_orderid1, "field 'tvOddetailsOrderid1'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_oddetails_cut, "field 'tvOddetailsCut' and method 'onViewClicked'");
    target.tvOddetailsCut = Utils.castView(view, R.id.tv_oddetails_cut, "field 'tvOddetailsCut'", TextView.class);
    view7f090695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlOddetailsOd = Utils.findRequiredViewAsType(source, R.id.rl_oddetails_od, "field 'rlOddetailsOd'", RelativeLayout.class);
    target.tvOddetailsRemark = Utils.findRequiredViewAsType(source, R.id.tv_oddetails_remark, "field 'tvOddetailsRemark'", TextView.class);
    target.tvOddetailsOrderid2 = Utils.findRequiredViewAsType(source, R.id.tv_oddetails_orderid2, "field 'tvOddetailsOrderid2'", TextView.class);
    target.tvOddetailsOrdertime = Utils.findRequiredViewAsType(source, R.id.tv_oddetails_ordertime, "field 'tvOddetailsOrdertime'", TextView.class);
    // The cancel and immediate buttons repeat the click-target pattern and must be Button
    // instances in the layout.
    view = Utils.findRequiredView(source, R.id.bt_oddetails_cancel, "field 'btOddetailsCancel' and method 'onViewClicked'");
    target.btOddetailsCancel = Utils.castView(view, R.id.bt_oddetails_cancel, "field 'btOddetailsCancel'", Button.class);
    view7f0900b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_oddetails_immediate, "field 'btOddetailsImmediate' and method 'onViewClicked'");
    target.btOddetailsImmediate = Utils.castView(view, R.id.bt_oddetails_immediate, "field 'btOddetailsImmediate'", Button.class);
    view7f0900b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOddetailsBase = Utils.findRequiredViewAsType(source, R.id.ll_oddetails_base, "field 'llOddetailsBase'", LinearLayout.class);
    target.tvOddetailsWaybill = Utils.findRequiredViewAsType(source, R.id.tv_oddetails_waybill, "field 'tvOddetailsWaybill'", TextView.class);
    target.tvOddetailsState = Utils.findRequiredViewAsType(source, R.id.tv_oddetails_state, "field 'tvOddetailsState'", TextView.class);
    target.tvOddetailsOrders = Utils.findRequiredViewAsType(source, R.id.tv_oddetails_orders, "field 'tvOddetailsOrders'", TextView.class);
    target.tvOddetailsDeduction = Utils.findRequiredViewAsType(source, R.id.tv_oddetails_deduction, "field 'tvOddetailsDeduction'", TextView.class);
    target.tvOddetailsHedging = Utils.findRequiredViewAsType(source, R.id.tv_oddetails_hedging, "field 'tvOddetailsHedging'", TextView.class);
    target.tvOddetailsCost = Utils.findRequiredViewAsType(source, R.id.tv_oddetails_cost, "field 'tvOddetailsCost'", TextView.class);
    target.tvOddetailsCustoms = Utils.findRequiredViewAsType(source, R.id.tv_oddetails_customs, "field 'tvOddetailsCustoms'", TextView.class);
    target.tvOddetailsInsurance = Utils.findRequiredViewAsType(source, R.id.tv_oddetails_insurance, "field 'tvOddetailsInsurance'", TextView.class);
    target.tvOddetailsAllcost = Utils.findRequiredViewAsType(source, R.id.tv_oddetails_allcost, "field 'tvOddetailsAllcost'", TextView.class);
    target.llOddetailsWaybill = Utils.findRequiredViewAsType(source, R.id.ll_oddetails_waybill, "field 'llOddetailsWaybill'", LinearLayout.class);
    target.tvOddetailsLimit = Utils.findRequiredViewAsType(source, R.id.tv_oddetails_limit, "field 'tvOddetailsLimit'", TextView.class);
    target.ivBillMap = Utils.findRequiredViewAsType(source, R.id.iv_bill_map, "field 'ivBillMap'", ImageView.class);
    target.tvBillName = Utils.findRequiredViewAsType(source, R.id.tv_bill_name, "field 'tvBillName'", TextView.class);
    target.tvBillPrice = Utils.findRequiredViewAsType(source, R.id.tv_bill_price, "field 'tvBillPrice'", TextView.class);
    target.tvBillSize = Utils.findRequiredViewAsType(source, R.id.tv_bill_size, "field 'tvBillSize'", TextView.class);
    target.tvBillCdnumber = Utils.findRequiredViewAsType(source, R.id.tv_bill_cdnumber, "field 'tvBillCdnumber'", TextView.class);
    target.tvOddetailsCoupon = Utils.findRequiredViewAsType(source, R.id.tv_oddetails_coupon, "field 'tvOddetailsCoupon'", TextView.class);
    target.tvOddetailsCouponlimit = Utils.findRequiredViewAsType(source, R.id.tv_oddetails_couponlimit, "field 'tvOddetailsCouponlimit'", TextView.class);
    // The type check requires this id to be a MyListview (or subclass) in the layout; a plain
    // ListView would fail it.
    target.lvOddetails = Utils.findRequiredViewAsType(source, R.id.lv_oddetails, "field 'lvOddetails'", MyListview.class);
    view = Utils.findRequiredView(source, R.id.tv_oddetails_picture, "field 'tvOddetailsPicture' and method 'onViewClicked'");
    target.tvOddetailsPicture = Utils.castView(view, R.id.tv_oddetails_picture, "field 'tvOddetailsPicture'", TextView.class);
    view7f0906ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_customs_duty = Utils.findRequiredViewAsType(source, R.id.tv_customs_duty, "field 'tv_customs_duty'", TextView.class);
    target.tvWaybillTotal = Utils.findRequiredViewAsType(source, R.id.tv_waybill_total, "field 'tvWaybillTotal'", TextView.class);
    target.tv_surcharge = Utils.findRequiredViewAsType(source, R.id.tv_surcharge, "field 'tv_surcharge'", TextView.class);
    target.tv_warehousing_fee = Utils.findRequiredViewAsType(source, R.id.tv_warehousing_fee, "field 'tv_warehousing_fee'", TextView.class);
    target.rl_services_title = Utils.findRequiredViewAsType(source, R.id.rl_services_title, "field 'rl_services_title'", RelativeLayout.class);
    target.addedServicesBg = Utils.findRequiredViewAsType(source, R.id.ll_added_services_bg, "field 'addedServicesBg'", LinearLayout.class);
    target.tvAddedServices = Utils.findRequiredViewAsType(source, R.id.tv_added_services, "field 'tvAddedServices'", TextView.class);
    target.tv_services_one = Utils.findRequiredViewAsType(source, R.id.tv_added_services_one, "field 'tv_services_one'", TextView.class);
    target.tv_services_two = Utils.findRequiredViewAsType(source, R.id.tv_added_services_two, "field 'tv_services_two'", TextView.class);
    target.tv_services_three = Utils.findRequiredViewAsType(source, R.id.tv_added_services_three, "field 'tv_services_three'", TextView.class);
    target.tv_services_four = Utils.findRequiredViewAsType(source, R.id.tv_added_services_four, "field 'tv_services_four'", TextView.class);
    target.tv_services_five = Utils.findRequiredViewAsType(source, R.id.tv_added_services_five, "field 'tv_services_five'", TextView.class);
    target.tv_services_six = Utils.findRequiredViewAsType(source, R.id.tv_added_services_six, "field 'tv_services_six'", TextView.class);
  }

  /**
   * Reverses the constructor: clears the target, nulls every field it assigned, then detaches the
   * six listeners.
   */
  @Override
  public void unbind() {
    AlterwaydetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard above rejects any later call.
    this.target = null;

    // Nulling each field drops the activity's references to the views, so code that reads them
    // after unbind() sees null instead of a detached view.
    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.navigationBg = null;
    target.ivOddetailsLogistics = null;
    target.ivOddetailsLogisticsname = null;
    target.ivOddetailsLogisticsdetails = null;
    target.ivOddetailsAddress = null;
    target.tvOddetailsAddressname = null;
    target.tvOddetailsAddressphone = null;
    target.tvOddetailsAddress1 = null;
    target.tvOddetailsAddress2 = null;
    target.tvOddetailsOrderid1 = null;
    target.tvOddetailsCut = null;
    target.rlOddetailsOd = null;
    target.tvOddetailsRemark = null;
    target.tvOddetailsOrderid2 = null;
    target.tvOddetailsOrdertime = null;
    target.btOddetailsCancel = null;
    target.btOddetailsImmediate = null;
    target.llOddetailsBase = null;
    target.tvOddetailsWaybill = null;
    target.tvOddetailsState = null;
    target.tvOddetailsOrders = null;
    target.tvOddetailsDeduction = null;
    target.tvOddetailsHedging = null;
    target.tvOddetailsCost = null;
    target.tvOddetailsCustoms = null;
    target.tvOddetailsInsurance = null;
    target.tvOddetailsAllcost = null;
    target.llOddetailsWaybill = null;
    target.tvOddetailsLimit = null;
    target.ivBillMap = null;
    target.tvBillName = null;
    target.tvBillPrice = null;
    target.tvBillSize = null;
    target.tvBillCdnumber = null;
    target.tvOddetailsCoupon = null;
    target.tvOddetailsCouponlimit = null;
    target.lvOddetails = null;
    target.tvOddetailsPicture = null;
    target.tv_customs_duty = null;
    target.tvWaybillTotal = null;
    target.tv_surcharge = null;
    target.tv_warehousing_fee = null;
    target.rl_services_title = null;
    target.addedServicesBg = null;
    target.tvAddedServices = null;
    target.tv_services_one = null;
    target.tv_services_two = null;
    target.tv_services_three = null;
    target.tv_services_four = null;
    target.tv_services_five = null;
    target.tv_services_six = null;

    // Each listener captured target, so the listener is removed from its saved view before the
    // saved reference is dropped. This is why the six clickable views were kept in fields.
    view7f09006f.setOnClickListener(null);
    view7f09006f = null;
    view7f0905b5.setOnClickListener(null);
    view7f0905b5 = null;
    view7f090695.setOnClickListener(null);
    view7f090695 = null;
    view7f0900b1.setOnClickListener(null);
    view7f0900b1 = null;
    view7f0900b3.setOnClickListener(null);
    view7f0900b3 = null;
    view7f0906ac.setOnClickListener(null);
    view7f0906ac = null;
  }
}
