/*
 * Looks up the views of an order-details screen by resource id and stores each one in the matching
 * field of an AlterOddetailsActivity. It also wires four of those views to the activity's
 * onViewClicked handler. The constructor does every lookup at once, so every id must exist in the
 * view tree or construction fails partway through. unbind undoes the work: it clears each field
 * the constructor set, detaches the four click listeners and drops the activity reference. unbind
 * may be called only once per binding.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;
import com.bravario.myapplication.view.MyListview;

public class AlterOddetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, and the null value also serves as
   * the already-unbound flag.
   */
  private AlterOddetailsActivity target;

  /**
   * The four view fields below hold the clickable views back, tvBack, tvOddetailsCut and rlPhoto.
   * They are kept only so unbind can remove their listeners, and the activity never sees them.
   */
  private View view7f09006f;

  private View view7f0905b5;

  private View view7f090695;

  private View view7f0904db;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set, or
   * the required lookups fail.
   */
  public AlterOddetailsActivity_ViewBinding(AlterOddetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root, so the bindings work on any view tree that contains these ids. Each
   * findRequiredView or findRequiredViewAsType call throws if the id is missing. castView and the
   * typed lookup throw if the view is not the declared class. The quoted strings only feed those
   * error messages.
   */
  public AlterOddetailsActivity_ViewBinding(final AlterOddetailsActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are first looked up untyped, so one instance can be cast into the field and
    // also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f09006f = view;
    // DebouncingOnClickListener collapses rapid repeated taps into a single doClick. Each handler
    // passes on the tapped view, so the activity can tell the four sources apart by id.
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
    // The remaining views are display-only, so each is simply assigned after a type check.
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    target.rl_bg_navigation = Utils.findRequiredViewAsType(source, R.id.rl_bg_navigation, "field 'rl_bg_navigation'", RelativeLayout.class);
    target.ivOddetailsLogistics = Utils.findRequiredViewAsType(source, R.id.iv_oddetails_logistics, "field 'ivOddetailsLogistics'", ImageView.class);
    target.ivOddetailsLogisticsname = Utils.findRequiredViewAsType(source, R.id.iv_oddetails_logisticsname, "field 'ivOddetailsLogisticsname'", TextView.class);
    target.ivOddetailsLogisticsdetails = Utils.findRequiredViewAsType(source, R.id.iv_oddetails_logisticsdetails, "field 'ivOddetailsLogisticsdetails'", TextView.class);
    target.ivOddetailsAddress = Utils.findRequiredViewAsType(source, R.id.iv_oddetails_address, "field 'ivOddetailsAddress'", ImageView.class);
    target.tvOddetailsAddressname = Utils.findRequiredViewAsType(source, R.id.tv_oddetails_addressname, "field 'tvOddetailsAddressname'", TextView.class);
    target.tvOddetailsAddressphone = Utils.findRequiredViewAsType(source, R.id.tv_oddetails_addressphone, "field 'tvOddetailsAddressphone'", TextView.class);
    target.tvOddetailsAddress1 = Utils.findRequiredViewAsType(source, R.id.tv_oddetails_address1, "field 'tvOddetailsAddress1'", TextView.class);
    target.tvOddetailsAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_oddetails_address2, "field 'tvOddetailsAddress2'", TextView.class);
    target.ivOddetailsOdimg = Utils.findRequiredViewAsType(source, R.id.iv_oddetails_odimg, "field 'ivOddetailsOdimg'", ImageView.class);
    target.tvOddetailsOrderid1 = Utils.findRequiredViewAsType(source, R.id.tv_oddetails_orderid1, "field 'tvOddetailsOrderid1'", TextView.class);
    // Same pattern as back: tvOddetailsCut becomes both a field and a click source.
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
    // Both list fields are typed MyListview, so the layout must declare MyListview or a subclass
    // of it for the cast to pass.
    target.lvOddetails = Utils.findRequiredViewAsType(source, R.id.lv_oddetails, "field 'lvOddetails'", MyListview.class);
    target.tvOddetailsRemark = Utils.findRequiredViewAsType(source, R.id.tv_oddetails_remark, "field 'tvOddetailsRemark'", TextView.class);
    target.tvOddetailsTotal = Utils.findRequiredViewAsType(source, R.id.tv_oddetails_total, "field 'tvOddetailsTotal'", TextView.class);
    target.tvOddetailsOrderid2 = Utils.findRequiredViewAsType(source, R.id.tv_oddetails_orderid2, "field 'tvOddetailsOrderid2'", TextView.class);
    target.tvOddetailsOrdertime = Utils.findRequiredViewAsType(source, R.id.tv_oddetails_ordertime, "field 'tvOddetailsOrdertime'", TextView.class);
    target.btOddetailsCancel = Utils.findRequiredViewAsType(source, R.id.bt_oddetails_cancel, "field 'btOddetailsCancel'", Button.class);
    target.btOddetailsImmediate = Utils.findRequiredViewAsType(source, R.id.bt_oddetails_immediate, "field 'btOddetailsImmediate'", Button.class);
    target.bt_oddetails_checkPhoto = Utils.findRequiredViewAsType(source, R.id.bt_oddetails_checkPhoto, "field 'bt_oddetails_checkPhoto'", Button.class);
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
    target.ivOddetailsFinsh = Utils.findRequiredViewAsType(source, R.id.iv_oddetails_finsh, "field 'ivOddetailsFinsh'", ImageView.class);
    target.lvOddetailsConfirmation = Utils.findRequiredViewAsType(source, R.id.lv_oddetails_confirmation, "field 'lvOddetailsConfirmation'", MyListview.class);
    // rlPhoto is the last click source and, like the others, forwards its taps to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_photo, "field 'rlPhoto' and method 'onViewClicked'");
    target.rlPhoto = Utils.castView(view, R.id.rl_photo, "field 'rlPhoto'", RelativeLayout.class);
    view7f0904db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_photo_number = Utils.findRequiredViewAsType(source, R.id.tv_photo_number, "field 'tv_photo_number'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is nulled before any field is cleared. A
    // second unbind call therefore fails at the null check and never touches the activity again.
    AlterOddetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field stops the activity from holding its views. Code in the activity
    // must not use these fields after unbind.
    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.rl_bg_navigation = null;
    target.ivOddetailsLogistics = null;
    target.ivOddetailsLogisticsname = null;
    target.ivOddetailsLogisticsdetails = null;
    target.ivOddetailsAddress = null;
    target.tvOddetailsAddressname = null;
    target.tvOddetailsAddressphone = null;
    target.tvOddetailsAddress1 = null;
    target.tvOddetailsAddress2 = null;
    target.ivOddetailsOdimg = null;
    target.tvOddetailsOrderid1 = null;
    target.tvOddetailsCut = null;
    target.rlOddetailsOd = null;
    target.lvOddetails = null;
    target.tvOddetailsRemark = null;
    target.tvOddetailsTotal = null;
    target.tvOddetailsOrderid2 = null;
    target.tvOddetailsOrdertime = null;
    target.btOddetailsCancel = null;
    target.btOddetailsImmediate = null;
    target.bt_oddetails_checkPhoto = null;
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
    target.ivOddetailsFinsh = null;
    target.lvOddetailsConfirmation = null;
    target.rlPhoto = null;
    target.tv_photo_number = null;

    // Listeners are removed last. Each anonymous listener captured target, so leaving one set
    // would keep the activity reachable from its view.
    view7f09006f.setOnClickListener(null);
    view7f09006f = null;
    view7f0905b5.setOnClickListener(null);
    view7f0905b5 = null;
    view7f090695.setOnClickListener(null);
    view7f090695 = null;
    view7f0904db.setOnClickListener(null);
    view7f0904db = null;
  }
}
