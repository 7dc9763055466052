/*
 * Binds AletrInventoryActivity's fields to the views of its layout and clears them again. The
 * constructor looks up fifteen views. Five of them (the back arrow, the back text, the use button,
 * the parcel text and the postage inquiry icon) also get click listeners that all call the
 * target's single onViewClicked, which receives the clicked view and so can tell them apart by id.
 * unbind may be called at most once; after it, the activity's view fields are null.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravario.myapplication.R;
import com.bravario.myapplication.view.MyListview;

/**
 * Binds AletrInventoryActivity's views. Made once by butterknife-compiler 10.2.3 for this class alone.
 */
public class AletrInventoryActivity_ViewBinding implements Unbinder {
  private AletrInventoryActivity target;

  /**
   * Stored apart from the target's fields, so the listener can still be removed after those fields
   * have been cleared.
   */
  private View backListenerView;

  private View btInventoryUseListenerView;

  private View idParcelListenerView;

  private View ivAletraffirmPostageinquiryListenerView;

  private View tvBackListenerView;

  public AletrInventoryActivity_ViewBinding(AletrInventoryActivity target) {
    // The decor view is the lookup root, covering every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  public AletrInventoryActivity_ViewBinding(final AletrInventoryActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw at bind time when an id is missing or its view is of another type, so
    // a mismatched layout fails as soon as the screen opens.
    target.allInventoryChekbox = Utils.findRequiredViewAsType(source, R.id.all_inventory_chekbox, "field 'allInventoryChekbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backListenerView = view;
    // A debouncing listener drops repeat clicks that come before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_inventory_use, "field 'btInventoryUse' and method 'onViewClicked'");
    target.btInventoryUse = Utils.castView(view, R.id.bt_inventory_use, "field 'btInventoryUse'", Button.class);
    btInventoryUseListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    target.idInventorychbx = Utils.findRequiredViewAsType(source, R.id.id_inventorychbx, "field 'idInventorychbx'", CheckBox.class);
    target.idinventorychbx2 = Utils.findRequiredViewAsType(source, R.id.id_inventory_chbx2, "field 'idinventorychbx2'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.id_parcel, "field 'idParcel' and method 'onViewClicked'");
    target.idParcel = Utils.castView(view, R.id.id_parcel, "field 'idParcel'", TextView.class);
    idParcelListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_aletraffirm_postageinquiry, "field 'ivAletraffirmPostageinquiry' and method 'onViewClicked'");
    target.ivAletraffirmPostageinquiry = Utils.castView(view, R.id.iv_aletraffirm_postageinquiry, "field 'ivAletraffirmPostageinquiry'", ImageView.class);
    ivAletraffirmPostageinquiryListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llInventoryBottom = Utils.findRequiredViewAsType(source, R.id.ll_inventory_bottom, "field 'llInventoryBottom'", LinearLayout.class);
    target.llInventoryRules = Utils.findRequiredViewAsType(source, R.id.ll_inventory_rules, "field 'llInventoryRules'", LinearLayout.class);
    target.llInventoryWithout = Utils.findRequiredViewAsType(source, R.id.ll_inventory_without, "field 'llInventoryWithout'", LinearLayout.class);
    target.mylistInventory = Utils.findRequiredViewAsType(source, R.id.mylist_inventory, "field 'mylistInventory'", MyListview.class);
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInventoryTotal = Utils.findRequiredViewAsType(source, R.id.tv_inventory_total, "field 'tvInventoryTotal'", TextView.class);
  }

  @Override
  public void unbind() {
    AletrInventoryActivity target = this.target;
    // Target is copied into a local and then nulled; a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field stops the activity from holding on to views after unbind.
    target.allInventoryChekbox = null;
    target.back = null;
    target.btInventoryUse = null;
    target.faultrecoad = null;
    target.idInventorychbx = null;
    target.idinventorychbx2 = null;
    target.idParcel = null;
    target.ivAletraffirmPostageinquiry = null;
    target.llInventoryBottom = null;
    target.llInventoryRules = null;
    target.llInventoryWithout = null;
    target.mylistInventory = null;
    target.toptitle = null;
    target.tvBack = null;
    target.tvInventoryTotal = null;

    // Each listener is removed before its view reference is dropped, because once this field is
    // null there is no way left to reach the view.
    backListenerView.setOnClickListener(null);
    backListenerView = null;
    btInventoryUseListenerView.setOnClickListener(null);
    btInventoryUseListenerView = null;
    idParcelListenerView.setOnClickListener(null);
    idParcelListenerView = null;
    ivAletraffirmPostageinquiryListenerView.setOnClickListener(null);
    ivAletraffirmPostageinquiryListenerView = null;
    tvBackListenerView.setOnClickListener(null);
    tvBackListenerView = null;
  }
}
