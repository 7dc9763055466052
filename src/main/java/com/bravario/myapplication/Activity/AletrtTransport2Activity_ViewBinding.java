/*
 * Connects an AletrtTransport2Activity to the views of its inflated layout using ButterKnife's
 * helper methods. The constructor looks up each required view by resource id, checks its type and
 * stores it in a field of the activity. Sixteen of those views also get a
 * DebouncingOnClickListener, and every one of them forwards to the same
 * target.onViewClicked(View). unbind() reverses this: it clears the activity's view fields,
 * removes the listeners it installed and drops its own references. It may run only once per
 * binding.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;
import com.bravario.myapplication.view.MyListview;

/**
 * Implements ButterKnife's Unbinder, so the activity can hold the binding and call unbind() when
 * its views are no longer needed. The binding keeps only the target and the sixteen clickable
 * views. Every other view reference lives in the activity's own fields.
 */
public class AletrtTransport2Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind() runs. unbind() uses the null state to detect a
   * second call.
   */
  private AletrtTransport2Activity target;

  /**
   * This field and the fifteen like it hold the views that received click listeners, so unbind()
   * can detach exactly those listeners. Views bound without a listener are not kept here.
   */
  private View view7f09006f;

  private View view7f0905b5;

  private View view7f0903bf;

  private View view7f0904ec;

  private View view7f0904ed;

  private View view7f0900d2;

  private View view7f0900d3;

  private View view7f0900d4;

  private View view7f090762;

  private View view7f0902f4;

  private View view7f090552;

  private View view7f090763;

  private View view7f0903c0;

  private View view7f0902e9;

  private View view7f090752;

  private View view7f09075d;

  /**
   * Uses the window's decor view as the search root. The activity's content must already be set,
   * usually after setContentView, or every required lookup below fails on the first missing id.
   */
  public AletrtTransport2Activity_ViewBinding(AletrtTransport2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed order, from back down to scrollview_bg. If a lookup throws part way, the
   * fields bound before it stay set and no Unbinder is returned. Nothing is undone in that case.
   */
  public AletrtTransport2Activity_ViewBinding(final AletrtTransport2Activity target, View source) {
    this.target = target;

    // Reused for each clickable view. It is first the result of findRequiredView, then cast into
    // the target field and recorded in the matching binding field.
    View view;
    // findRequiredView throws IllegalStateException when source has no view with this id. The
    // description string names the field and method, so the error shows which binding failed.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView checks the view's class against ImageView and throws with the field description on
    // a mismatch. Changing the widget type in the layout therefore means changing the field type
    // in the activity to match.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // Must be stored before the listener is set. unbind() reaches the listener only through this
    // field.
    view7f09006f = view;
    // A DebouncingOnClickListener drops a click that arrives while a previous click is still being
    // dispatched. The anonymous listener captures the final target, so it holds a reference to the
    // activity until unbind() removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All sixteen listeners call the same handler with the clicked view. onViewClicked must
        // tell them apart by v.getId(), so a new clickable view needs a case there as well as a
        // binding here.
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
    // For views with no click behaviour, findRequiredViewAsType combines the lookup and the type
    // check. It fails the same way as the two-step form when the id is missing or the class
    // differs.
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    target.tvTransportConsignee = Utils.findRequiredViewAsType(source, R.id.tv_transport_consignee, "field 'tvTransportConsignee'", TextView.class);
    target.tvTransportPhone = Utils.findRequiredViewAsType(source, R.id.tv_transport_phone, "field 'tvTransportPhone'", TextView.class);
    target.ivTransportCangk = Utils.findRequiredViewAsType(source, R.id.iv_transport_cangk, "field 'ivTransportCangk'", ImageView.class);
    target.tvTransportAddress = Utils.findRequiredViewAsType(source, R.id.tv_transport_address, "field 'tvTransportAddress'", TextView.class);
    // The view is cast to RelativeLayout, so the layout must declare this id on a RelativeLayout
    // or a subclass of it. Otherwise castView throws.
    view = Utils.findRequiredView(source, R.id.ll_transport_address, "field 'llTransportAddress' and method 'onViewClicked'");
    target.llTransportAddress = Utils.castView(view, R.id.ll_transport_address, "field 'llTransportAddress'", RelativeLayout.class);
    view7f0903bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivTransportExpressimg1 = Utils.findRequiredViewAsType(source, R.id.iv_transport_expressimg1, "field 'ivTransportExpressimg1'", ImageView.class);
    target.ivTransportExpressname1 = Utils.findRequiredViewAsType(source, R.id.iv_transport_expressname1, "field 'ivTransportExpressname1'", TextView.class);
    target.ivTransportExpressdetails1 = Utils.findRequiredViewAsType(source, R.id.iv_transport_expressdetails1, "field 'ivTransportExpressdetails1'", TextView.class);
    // Only the reference is bound. No listener is installed, so the checkbox's own checked changes
    // do not reach onViewClicked.
    target.idTransportExpresscheck1 = Utils.findRequiredViewAsType(source, R.id.id_transport_expresscheck1, "field 'idTransportExpresscheck1'", CheckBox.class);
    // Clicks on this row go to onViewClicked with the row as v, not the checkbox inside it. Any
    // toggling of idTransportExpresscheck1 has to be done by the handler.
    view = Utils.findRequiredView(source, R.id.rl_transport_express1, "field 'rlTransportExpress1' and method 'onViewClicked'");
    target.rlTransportExpress1 = Utils.castView(view, R.id.rl_transport_express1, "field 'rlTransportExpress1'", RelativeLayout.class);
    view7f0904ec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTransportExpressmore = Utils.findRequiredViewAsType(source, R.id.tv_transport_expressmore, "field 'tvTransportExpressmore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_transport_expressmore1, "field 'rlTransportExpressmore1' and method 'onViewClicked'");
    target.rlTransportExpressmore1 = Utils.castView(view, R.id.rl_transport_expressmore1, "field 'rlTransportExpressmore1'", RelativeLayout.class);
    view7f0904ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTransportInsurance = Utils.findRequiredViewAsType(source, R.id.tv_transport_insurance, "field 'tvTransportInsurance'", TextView.class);
    // The two EditText fields here and at etTransportAmountDeclared are bound without listeners.
    // Their text is read from the activity fields whenever the activity needs it.
    target.etTransportInsurance = Utils.findRequiredViewAsType(source, R.id.et_transport_insurance, "field 'etTransportInsurance'", EditText.class);
    target.pvTransportPremium = Utils.findRequiredViewAsType(source, R.id.pv_transport_premium, "field 'pvTransportPremium'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_transport_indemnity, "field 'btTransportIndemnity' and method 'onViewClicked'");
    target.btTransportIndemnity = Utils.castView(view, R.id.bt_transport_indemnity, "field 'btTransportIndemnity'", Button.class);
    view7f0900d2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etTransportAmountDeclared = Utils.findRequiredViewAsType(source, R.id.et_transport_amount_declared, "field 'etTransportAmountDeclared'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_transport_tariff, "field 'btTransportTariffs' and method 'onViewClicked'");
    target.btTransportTariffs = Utils.castView(view, R.id.bt_transport_tariff, "field 'btTransportTariffs'", Button.class);
    view7f0900d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_transport_use, "field 'btTransportUse' and method 'onViewClicked'");
    target.btTransportUse = Utils.castView(view, R.id.bt_transport_use, "field 'btTransportUse'", Button.class);
    view7f0900d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transport_unfold, "field 'tvTransportUnfold' and method 'onViewClicked'");
    target.tvTransportUnfold = Utils.castView(view, R.id.tv_transport_unfold, "field 'tvTransportUnfold'", TextView.class);
    view7f090762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as the custom MyListview type. The layout must use that class for this id, not a plain
    // ListView, or the type check fails.
    target.lvTransport = Utils.findRequiredViewAsType(source, R.id.lv_transport, "field 'lvTransport'", MyListview.class);
    target.tvTransportSelf = Utils.findRequiredViewAsType(source, R.id.tv_transport_self, "field 'tvTransportSelf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_transport_self, "field 'ivTransportSelf' and method 'onViewClicked'");
    target.ivTransportSelf = Utils.castView(view, R.id.iv_transport_self, "field 'ivTransportSelf'", ImageView.class);
    view7f0902f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound to a click listener rather than a checked-change listener. CompoundButton toggles its
    // checked state before the click listener runs, so onViewClicked sees the new state.
    view = Utils.findRequiredView(source, R.id.switchButton_transport_self, "field 'switchButtonTransportSelf' and method 'onViewClicked'");
    target.switchButtonTransportSelf = Utils.castView(view, R.id.switchButton_transport_self, "field 'switchButtonTransportSelf'", SwitchCompat.class);
    view7f090552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTransportLimit = Utils.findRequiredViewAsType(source, R.id.tv_transport_limit, "field 'tvTransportLimit'", TextView.class);
    // The spinner gets no binding listener. Any selection handling has to be attached by the
    // activity after binding.
    target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
    target.etTransportRemark = Utils.findRequiredViewAsType(source, R.id.et_transport_remark, "field 'etTransportRemark'", EditText.class);
    target.rlTransportLimit = Utils.findRequiredViewAsType(source, R.id.rl_transport_limit, "field 'rlTransportLimit'", RelativeLayout.class);
    target.tvTransportProtectprice = Utils.findRequiredViewAsType(source, R.id.tv_transport_protectprice, "field 'tvTransportProtectprice'", TextView.class);
    target.tvTransport01 = Utils.findRequiredViewAsType(source, R.id.tv_transport_01, "field 'tvTransport01'", TextView.class);
    target.tvTransportPrice = Utils.findRequiredViewAsType(source, R.id.tv_transport_price, "field 'tvTransportPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_transport_use, "field 'tvTransportUse' and method 'onViewClicked'");
    target.tvTransportUse = Utils.castView(view, R.id.tv_transport_use, "field 'tvTransportUse'", TextView.class);
    view7f090763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTransportUse = Utils.findRequiredViewAsType(source, R.id.rl_transport_use, "field 'rlTransportUse'", RelativeLayout.class);
    target.ivTransportFinsh = Utils.findRequiredViewAsType(source, R.id.iv_transport_finsh, "field 'ivTransportFinsh'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_transport_noaddress, "field 'llTransportNoaddress' and method 'onViewClicked'");
    target.llTransportNoaddress = Utils.castView(view, R.id.ll_transport_noaddress, "field 'llTransportNoaddress'", RelativeLayout.class);
    view7f0903c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTransportDiscounts = Utils.findRequiredViewAsType(source, R.id.tv_transport_discounts, "field 'tvTransportDiscounts'", TextView.class);
    // Unlike switchButtonTransportSelf, this switch gets no click listener. Toggling it calls
    // nothing in onViewClicked; only the neighbouring image ivTransportDiscounts is wired.
    target.switchButtonTransportDiscounts = Utils.findRequiredViewAsType(source, R.id.switchButton_transport_discounts, "field 'switchButtonTransportDiscounts'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.iv_transport_discounts, "field 'ivTransportDiscounts' and method 'onViewClicked'");
    target.ivTransportDiscounts = Utils.castView(view, R.id.iv_transport_discounts, "field 'ivTransportDiscounts'", ImageView.class);
    view7f0902e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTransportDiscounts = Utils.findRequiredViewAsType(source, R.id.rl_transport_discounts, "field 'rlTransportDiscounts'", RelativeLayout.class);
    // Kept as a plain View with no cast. Any view class under this id satisfies the binding.
    target.vwTransportDiscounts = Utils.findRequiredView(source, R.id.vw_transport_discounts, "field 'vwTransportDiscounts'");
    view = Utils.findRequiredView(source, R.id.tv_transport_detail, "field 'tvTransportDetail' and method 'onViewClicked'");
    target.tvTransportDetail = Utils.castView(view, R.id.tv_transport_detail, "field 'tvTransportDetail'", TextView.class);
    view7f090752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transport_product, "field 'tvTransportProduct' and method 'onViewClicked'");
    target.tvTransportProduct = Utils.castView(view, R.id.tv_transport_product, "field 'tvTransportProduct'", TextView.class);
    view7f09075d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last two bindings use underscore names. The description strings must match the
    // activity's field names so the error messages point to the right field.
    target.tv_transport_descr = Utils.findRequiredViewAsType(source, R.id.tv_transport_descr, "field 'tv_transport_descr'", TextView.class);
    target.scrollview_bg = Utils.findRequiredViewAsType(source, R.id.scrollview_bg, "field 'scrollview_bg'", ScrollView.class);
  }

  /**
   * Clears what the constructor set. The activity should call this once, when the views are no
   * longer needed, for example when it is destroyed.
   */
  @Override
  public void unbind() {
    AletrtTransport2Activity target = this.target;
    // A second call finds target already null and throws IllegalStateException with "Bindings
    // already cleared."
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the instance counts as unbound even if a later step
    // throws.
    this.target = null;

    // Each view field of the activity is set to null, which releases the layout's views held
    // through them. Code that reads these fields after unbind() gets null.
    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.tvTransportConsignee = null;
    target.tvTransportPhone = null;
    target.ivTransportCangk = null;
    target.tvTransportAddress = null;
    target.llTransportAddress = null;
    target.ivTransportExpressimg1 = null;
    target.ivTransportExpressname1 = null;
    target.ivTransportExpressdetails1 = null;
    target.idTransportExpresscheck1 = null;
    target.rlTransportExpress1 = null;
    target.tvTransportExpressmore = null;
    target.rlTransportExpressmore1 = null;
    target.tvTransportInsurance = null;
    target.etTransportInsurance = null;
    target.pvTransportPremium = null;
    target.btTransportIndemnity = null;
    target.etTransportAmountDeclared = null;
    target.btTransportTariffs = null;
    target.btTransportUse = null;
    target.tvTransportUnfold = null;
    target.lvTransport = null;
    target.tvTransportSelf = null;
    target.ivTransportSelf = null;
    target.switchButtonTransportSelf = null;
    target.tvTransportLimit = null;
    target.spinner = null;
    target.etTransportRemark = null;
    target.rlTransportLimit = null;
    target.tvTransportProtectprice = null;
    target.tvTransport01 = null;
    target.tvTransportPrice = null;
    target.tvTransportUse = null;
    target.rlTransportUse = null;
    target.ivTransportFinsh = null;
    target.llTransportNoaddress = null;
    target.tvTransportDiscounts = null;
    target.switchButtonTransportDiscounts = null;
    target.ivTransportDiscounts = null;
    target.rlTransportDiscounts = null;
    target.vwTransportDiscounts = null;
    target.tvTransportDetail = null;
    target.tvTransportProduct = null;
    target.tv_transport_descr = null;
    target.scrollview_bg = null;

    // Removing each listener breaks the link from a view back to the activity held by its
    // anonymous listener. The fields are then nulled so the binding itself keeps no views. A view
    // that gains a listener in the constructor needs a matching pair of lines here.
    view7f09006f.setOnClickListener(null);
    view7f09006f = null;
    view7f0905b5.setOnClickListener(null);
    view7f0905b5 = null;
    view7f0903bf.setOnClickListener(null);
    view7f0903bf = null;
    view7f0904ec.setOnClickListener(null);
    view7f0904ec = null;
    view7f0904ed.setOnClickListener(null);
    view7f0904ed = null;
    view7f0900d2.setOnClickListener(null);
    view7f0900d2 = null;
    view7f0900d3.setOnClickListener(null);
    view7f0900d3 = null;
    view7f0900d4.setOnClickListener(null);
    view7f0900d4 = null;
    view7f090762.setOnClickListener(null);
    view7f090762 = null;
    view7f0902f4.setOnClickListener(null);
    view7f0902f4 = null;
    view7f090552.setOnClickListener(null);
    view7f090552 = null;
    view7f090763.setOnClickListener(null);
    view7f090763 = null;
    view7f0903c0.setOnClickListener(null);
    view7f0903c0 = null;
    view7f0902e9.setOnClickListener(null);
    view7f0902e9 = null;
    view7f090752.setOnClickListener(null);
    view7f090752 = null;
    view7f09075d.setOnClickListener(null);
    view7f09075d = null;
  }
}
