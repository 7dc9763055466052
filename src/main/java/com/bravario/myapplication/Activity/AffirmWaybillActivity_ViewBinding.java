/*
 * Connects the views of AffirmWaybillActivity's layout to the activity's fields, and sends clicks
 * from thirteen of them to the activity's single onViewClicked handler; unbind later undoes both
 * links. The one-argument constructor searches the window's decor view, so it must run after the
 * activity has set its content view, while the two-argument form takes any root. Each clickable
 * view is also kept in a private field here, which is what lets unbind detach its listener later.
 * The binding is one-shot: unbind drops the target reference, and a second unbind throws.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;

public class AffirmWaybillActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; it is null after unbind, which is how unbind detects a
   * repeated call.
   */
  private AffirmWaybillActivity target;

  /**
   * This and the twelve fields below hold each view that got a click listener, one per clickable
   * view, so unbind can remove the listener without looking the view up again; they stay non-null
   * from the constructor until unbind.
   */
  private View view7f09006f;

  private View view7f0905b5;

  private View view7f09048f;

  private View view7f0904d0;

  private View view7f0904c2;

  private View view7f0900fa;

  private View view7f0900f8;

  private View view7f0900f9;

  private View view7f0900f7;

  private View view7f0900f4;

  private View view7f0900f5;

  private View view7f0900f3;

  private View view7f090088;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window; calling it before setContentView would find none of the views and fail on the first
   * required lookup.
   */
  @UiThread
  public AffirmWaybillActivity_ViewBinding(AffirmWaybillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in a fixed pattern: a view that only shows data is found and cast in one call, while a
   * clickable view is found, cast, stored in its private field and given a listener. Any id
   * missing from source, or a view of the wrong class, makes the ButterKnife helper throw at once,
   * so the layout and the activity's field types must agree.
   */
  @UiThread
  public AffirmWaybillActivity_ViewBinding(final AffirmWaybillActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message when the id is absent; it names both
    // the field and the handler that depend on this view.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f09006f = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a fast double
    // tap reaches onViewClicked once; every clickable view here shares that one handler, which
    // must tell them apart by v.getId().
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
    // Views from here through tvAddressPhone only show data, so they get a field but no listener
    // and no private reference.
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    target.tvAddressAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_address, "field 'tvAddressAddress'", TextView.class);
    target.tvAddressPostcode = Utils.findRequiredViewAsType(source, R.id.tv_address_postcode, "field 'tvAddressPostcode'", TextView.class);
    target.tvAddressConsignee = Utils.findRequiredViewAsType(source, R.id.tv_address_consignee, "field 'tvAddressConsignee'", TextView.class);
    target.tvAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_address_phone, "field 'tvAddressPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address_address, "field 'rlAddressAddress' and method 'onViewClicked'");
    target.rlAddressAddress = Utils.castView(view, R.id.rl_address_address, "field 'rlAddressAddress'", RelativeLayout.class);
    view7f09048f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPackageName = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'tvPackageName'", TextView.class);
    target.tvPackageWeight = Utils.findRequiredViewAsType(source, R.id.tv_package_weight, "field 'tvPackageWeight'", TextView.class);
    target.tvPackageTotal = Utils.findRequiredViewAsType(source, R.id.tv_package_total, "field 'tvPackageTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_package_message, "field 'rlPackageMessage' and method 'onViewClicked'");
    target.rlPackageMessage = Utils.castView(view, R.id.rl_package_message, "field 'rlPackageMessage'", RelativeLayout.class);
    view7f0904d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_logistics, "field 'rlLogistics' and method 'onViewClicked'");
    target.rlLogistics = Utils.castView(view, R.id.rl_logistics, "field 'rlLogistics'", RelativeLayout.class);
    view7f0904c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // For these check boxes the CheckBox toggles its own checked state before the listener runs,
    // so onViewClicked already sees the new isChecked value when it handles the click.
    view = Utils.findRequiredView(source, R.id.cb_serve_reinforce, "field 'cbServeReinforce' and method 'onViewClicked'");
    target.cbServeReinforce = Utils.castView(view, R.id.cb_serve_reinforce, "field 'cbServeReinforce'", CheckBox.class);
    view7f0900fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_serve_pack, "field 'cbServePack' and method 'onViewClicked'");
    target.cbServePack = Utils.castView(view, R.id.cb_serve_pack, "field 'cbServePack'", CheckBox.class);
    view7f0900f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_serve_photograph, "field 'cbServePhotograph' and method 'onViewClicked'");
    target.cbServePhotograph = Utils.castView(view, R.id.cb_serve_photograph, "field 'cbServePhotograph'", CheckBox.class);
    view7f0900f9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_serve_insurance, "field 'cbServeInsurance' and method 'onViewClicked'");
    target.cbServeInsurance = Utils.castView(view, R.id.cb_serve_insurance, "field 'cbServeInsurance'", CheckBox.class);
    view7f0900f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_cost_discounts, "field 'cbCostDiscounts' and method 'onViewClicked'");
    target.cbCostDiscounts = Utils.castView(view, R.id.cb_cost_discounts, "field 'cbCostDiscounts'", CheckBox.class);
    view7f0900f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_cost_integral, "field 'cbCostIntegral' and method 'onViewClicked'");
    target.cbCostIntegral = Utils.castView(view, R.id.cb_cost_integral, "field 'cbCostIntegral'", CheckBox.class);
    view7f0900f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_cost_code, "field 'cbCostCode' and method 'onViewClicked'");
    target.cbCostCode = Utils.castView(view, R.id.cb_cost_code, "field 'cbCostCode'", CheckBox.class);
    view7f0900f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The amount text gets only a field; the confirm button on the next line is the last clickable
    // view and the last listener the constructor adds.
    target.tvAffirmMoney = Utils.findRequiredViewAsType(source, R.id.tv_affirm_money, "field 'tvAffirmMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_affirm_use, "field 'btAffirmUse' and method 'onViewClicked'");
    target.btAffirmUse = Utils.castView(view, R.id.bt_affirm_use, "field 'btAffirmUse'", Button.class);
    view7f090088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field before any clearing makes a second unbind
    // throw instead of clearing fields on an activity that was already released.
    AffirmWaybillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the activity's view fields lets the view tree be collected even if the activity
    // object lives on.
    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.tvAddressAddress = null;
    target.tvAddressPostcode = null;
    target.tvAddressConsignee = null;
    target.tvAddressPhone = null;
    target.rlAddressAddress = null;
    target.tvPackageName = null;
    target.tvPackageWeight = null;
    target.tvPackageTotal = null;
    target.rlPackageMessage = null;
    target.rlLogistics = null;
    target.cbServeReinforce = null;
    target.cbServePack = null;
    target.cbServePhotograph = null;
    target.cbServeInsurance = null;
    target.cbCostDiscounts = null;
    target.cbCostIntegral = null;
    target.cbCostCode = null;
    target.tvAffirmMoney = null;
    target.btAffirmUse = null;

    // Removing each listener breaks the reference from the view back to the anonymous listener,
    // which holds the activity; the private field is then nulled as well. These calls rely on the
    // constructor having set all thirteen fields, which it either does or throws.
    view7f09006f.setOnClickListener(null);
    view7f09006f = null;
    view7f0905b5.setOnClickListener(null);
    view7f0905b5 = null;
    view7f09048f.setOnClickListener(null);
    view7f09048f = null;
    view7f0904d0.setOnClickListener(null);
    view7f0904d0 = null;
    view7f0904c2.setOnClickListener(null);
    view7f0904c2 = null;
    view7f0900fa.setOnClickListener(null);
    view7f0900fa = null;
    view7f0900f8.setOnClickListener(null);
    view7f0900f8 = null;
    view7f0900f9.setOnClickListener(null);
    view7f0900f9 = null;
    view7f0900f7.setOnClickListener(null);
    view7f0900f7 = null;
    view7f0900f4.setOnClickListener(null);
    view7f0900f4 = null;
    view7f0900f5.setOnClickListener(null);
    view7f0900f5 = null;
    view7f0900f3.setOnClickListener(null);
    view7f0900f3 = null;
    view7f090088.setOnClickListener(null);
    view7f090088 = null;
  }
}
