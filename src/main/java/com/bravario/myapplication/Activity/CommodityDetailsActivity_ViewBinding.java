/*
 * Binds the views of a commodity details screen into a CommodityDetailsActivity. These include
 * text views for name, money, freight and inventory, size and color grids, quantity and comment
 * inputs, and seven clickable controls. Each clickable view is looked up, cast, stored in the
 * activity and also kept in one of this class's view fields. It then gets a click listener that
 * forwards to onViewClicked. unbind may run only once: it nulls all twenty-one activity fields,
 * then removes the seven listeners through the kept views.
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
import com.bravario.myapplication.view.MyGridView;

public class CommodityDetailsActivity_ViewBinding implements Unbinder {
  private CommodityDetailsActivity target;

  /**
   * Each of these holds one clickable view while the binding lasts. unbind relies on them because
   * the matching activity fields are already null by the time it removes listeners.
   */
  private View view2131296373;

  private View view2131296690;

  private View view2131296379;

  private View view2131296467;

  private View view2131296621;

  private View view2131296459;

  private View view2131296481;

  public CommodityDetailsActivity_ViewBinding(CommodityDetailsActivity target) {
    // The decor view is the root of the activity's window, so setContentView must have run before
    // this. Otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public CommodityDetailsActivity_ViewBinding(final CommodityDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method. It goes into the exception thrown
    // when the view is missing, so a layout without R.id.back makes construction fail rather than
    // leaving back null.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296373 = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a fast double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131296690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    target.tvCommodityName = Utils.findRequiredViewAsType(source, R.id.tv_commodity_name, "field 'tvCommodityName'", TextView.class);
    target.ivCommodityCollect = Utils.findRequiredViewAsType(source, R.id.iv_commodity_collect, "field 'ivCommodityCollect'", ImageView.class);
    target.TVCommodityCollect = Utils.findRequiredViewAsType(source, R.id.TV_commodity_collect, "field 'TVCommodityCollect'", TextView.class);
    // All seven listeners forward the clicked view to one onViewClicked. The activity gets only
    // that view to tell the collect, details, use, add, subtract and two back controls apart.
    view = Utils.findRequiredView(source, R.id.ll_commodity_collect, "field 'llCommodityCollect' and method 'onViewClicked'");
    target.llCommodityCollect = Utils.castView(view, R.id.ll_commodity_collect, "field 'llCommodityCollect'", LinearLayout.class);
    view2131296379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views get no listener and no kept reference here, because unbind only has to
    // null their activity fields.
    target.tvCommodityMoney = Utils.findRequiredViewAsType(source, R.id.tv_commodity_money, "field 'tvCommodityMoney'", TextView.class);
    target.tvCommodityFreight = Utils.findRequiredViewAsType(source, R.id.tv_commodity_freight, "field 'tvCommodityFreight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_cm_details, "field 'rlCmDetails' and method 'onViewClicked'");
    target.rlCmDetails = Utils.castView(view, R.id.rl_cm_details, "field 'rlCmDetails'", RelativeLayout.class);
    view2131296467 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_commodity_use, "field 'btCommodityUse' and method 'onViewClicked'");
    target.btCommodityUse = Utils.castView(view, R.id.bt_commodity_use, "field 'btCommodityUse'", Button.class);
    view2131296621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The size and color grids are bound as MyGridView, so castView throws if the layout declares
    // these ids with any other view class.
    target.gvSize = Utils.findRequiredViewAsType(source, R.id.gv_size, "field 'gvSize'", MyGridView.class);
    target.llCommoditySize = Utils.findRequiredViewAsType(source, R.id.ll_commodity_size, "field 'llCommoditySize'", LinearLayout.class);
    target.gvColor = Utils.findRequiredViewAsType(source, R.id.gv_color, "field 'gvColor'", MyGridView.class);
    target.llCommodityColor = Utils.findRequiredViewAsType(source, R.id.ll_commodity_color, "field 'llCommodityColor'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_commodity_add, "field 'llCommodityAdd' and method 'onViewClicked'");
    target.llCommodityAdd = Utils.castView(view, R.id.ll_commodity_add, "field 'llCommodityAdd'", LinearLayout.class);
    view2131296459 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCommodityQuantity = Utils.findRequiredViewAsType(source, R.id.et_commodity_quantity, "field 'etCommodityQuantity'", EditText.class);
    // The subtract control is bound exactly like the add control above. This class never reads or
    // writes etCommodityQuantity; it only stores the reference.
    view = Utils.findRequiredView(source, R.id.ll_commodity_subtract, "field 'llCommoditySubtract' and method 'onViewClicked'");
    target.llCommoditySubtract = Utils.castView(view, R.id.ll_commodity_subtract, "field 'llCommoditySubtract'", LinearLayout.class);
    view2131296481 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etCommodityComment = Utils.findRequiredViewAsType(source, R.id.et_commodity_comment, "field 'etCommodityComment'", EditText.class);
    target.tvCommodityInventory = Utils.findRequiredViewAsType(source, R.id.tv_commodity_inventory, "field 'tvCommodityInventory'", TextView.class);
  }

  @Override
  public void unbind() {
    CommodityDetailsActivity target = this.target;
    // Reading target into a local and nulling the field first makes a repeated unbind throw
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.tvCommodityName = null;
    target.ivCommodityCollect = null;
    target.TVCommodityCollect = null;
    target.llCommodityCollect = null;
    target.tvCommodityMoney = null;
    target.tvCommodityFreight = null;
    target.rlCmDetails = null;
    target.btCommodityUse = null;
    target.gvSize = null;
    target.llCommoditySize = null;
    target.gvColor = null;
    target.llCommodityColor = null;
    target.llCommodityAdd = null;
    target.etCommodityQuantity = null;
    target.llCommoditySubtract = null;
    target.etCommodityComment = null;
    target.tvCommodityInventory = null;

    // Listener removal follows the field clearing and works through the kept views, since the
    // activity fields are null by now. Nulling each kept view afterward leaves the binding holding
    // no views.
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
    view2131296467.setOnClickListener(null);
    view2131296467 = null;
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131296459.setOnClickListener(null);
    view2131296459 = null;
    view2131296481.setOnClickListener(null);
    view2131296481 = null;
  }
}
