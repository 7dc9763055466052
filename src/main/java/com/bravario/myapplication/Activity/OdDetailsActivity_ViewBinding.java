/*
 * Looks up the order-details screen's views under a root view, stores each one in the matching
 * field of an OdDetailsActivity, and hooks three of them to that activity's onViewClicked handler.
 * The constructor does all lookups and listener wiring at once, so the activity's fields are
 * usable only after it returns. unbind reverses both steps by clearing every field and detaching
 * the listeners. Each binding object serves one bind and one unbind: a second unbind throws
 * because the target reference is already gone.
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
import com.bravario.myapplication.view.MyGridView;

/**
 * @handle 订单详情
 */
public class OdDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, and a null value then marks the
   * bindings as already cleared.
   */
  private OdDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back image; the other two view
   * fields do the same for the text-back label and the logistics button.
   */
  private View view7f09006f;

  private View view7f0905b5;

  private View view7f0900b4;

  /**
   * Uses the window's decor view as the search root, so the ids are found anywhere in the
   * activity's content; the activity must already have its content view set.
   */
  public OdDetailsActivity_ViewBinding(OdDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OdDetailsActivity_ViewBinding(final OdDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the quoted description names the field and
    // the method in that error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f09006f = view;
    // The debouncing listener filters rapid repeat clicks. All three wired views pass the clicked
    // view through, so onViewClicked has to tell them apart by id.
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
    // Views without click handlers are found and cast in one call, which also fails with a
    // descriptive error when the view is absent or of another type.
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    target.tvOddetailsFillout = Utils.findRequiredViewAsType(source, R.id.tv_oddetails_fillout, "field 'tvOddetailsFillout'", TextView.class);
    target.tvOddetailsExpressCp = Utils.findRequiredViewAsType(source, R.id.tv_oddetails_express_cp, "field 'tvOddetailsExpressCp'", TextView.class);
    target.tvOddetailsExpressNb = Utils.findRequiredViewAsType(source, R.id.tv_oddetails_express_nb, "field 'tvOddetailsExpressNb'", TextView.class);
    target.tvOddetailsStore = Utils.findRequiredViewAsType(source, R.id.tv_oddetails_store, "field 'tvOddetailsStore'", TextView.class);
    target.tvOddetailsFreight = Utils.findRequiredViewAsType(source, R.id.tv_oddetails_freight, "field 'tvOddetailsFreight'", TextView.class);
    target.tvOddetailsSpnumber = Utils.findRequiredViewAsType(source, R.id.tv_oddetails_spnumber, "field 'tvOddetailsSpnumber'", TextView.class);
    target.tvOddetailsDate = Utils.findRequiredViewAsType(source, R.id.tv_oddetails_date, "field 'tvOddetailsDate'", TextView.class);
    target.tvOddetailsAddress = Utils.findRequiredViewAsType(source, R.id.tv_oddetails_address, "field 'tvOddetailsAddress'", TextView.class);
    target.tvOddetailsPostcode = Utils.findRequiredViewAsType(source, R.id.tv_oddetails_postcode, "field 'tvOddetailsPostcode'", TextView.class);
    target.tvOddetailsConsignee = Utils.findRequiredViewAsType(source, R.id.tv_oddetails_consignee, "field 'tvOddetailsConsignee'", TextView.class);
    target.tvOddetailsPhone = Utils.findRequiredViewAsType(source, R.id.tv_oddetails_phone, "field 'tvOddetailsPhone'", TextView.class);
    target.tvOddetailsTotal = Utils.findRequiredViewAsType(source, R.id.tv_oddetails_total, "field 'tvOddetailsTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_oddetails_logistics, "field 'btOddetailsLogistics' and method 'onViewClicked'");
    target.btOddetailsLogistics = Utils.castView(view, R.id.bt_oddetails_logistics, "field 'btOddetailsLogistics'", Button.class);
    view7f0900b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOddetailsOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_oddetails_orderStatus, "field 'tvOddetailsOrderStatus'", TextView.class);
    // The item list is bound as MyGridView, so the layout's view with this id must be that class
    // or a subclass.
    target.lvOdDetails = Utils.findRequiredViewAsType(source, R.id.lv_od_details, "field 'lvOdDetails'", MyGridView.class);
    target.tvOdmessage = Utils.findRequiredViewAsType(source, R.id.tv_odmessage, "field 'tvOdmessage'", TextView.class);
    target.tvOddetailsOrder = Utils.findRequiredViewAsType(source, R.id.tv_oddetails_order, "field 'tvOddetailsOrder'", TextView.class);
    target.tvOddetailsState = Utils.findRequiredViewAsType(source, R.id.tv_oddetails_state, "field 'tvOddetailsState'", TextView.class);
  }

  @Override
  public void unbind() {
    OdDetailsActivity target = this.target;
    // The field is read into a local and nulled first, so a second unbind fails at once instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.tvOddetailsFillout = null;
    target.tvOddetailsExpressCp = null;
    target.tvOddetailsExpressNb = null;
    target.tvOddetailsStore = null;
    target.tvOddetailsFreight = null;
    target.tvOddetailsSpnumber = null;
    target.tvOddetailsDate = null;
    target.tvOddetailsAddress = null;
    target.tvOddetailsPostcode = null;
    target.tvOddetailsConsignee = null;
    target.tvOddetailsPhone = null;
    target.tvOddetailsTotal = null;
    target.btOddetailsLogistics = null;
    target.tvOddetailsOrderStatus = null;
    target.lvOdDetails = null;
    target.tvOdmessage = null;
    target.tvOddetailsOrder = null;
    target.tvOddetailsState = null;

    // Detaching the anonymous listeners, which hold the activity, stops the views from keeping a
    // reference back to it.
    view7f09006f.setOnClickListener(null);
    view7f09006f = null;
    view7f0905b5.setOnClickListener(null);
    view7f0905b5 = null;
    view7f0900b4.setOnClickListener(null);
    view7f0900b4 = null;
  }
}
