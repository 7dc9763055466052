/*
 * Connects an InternetCommodityActivity's view fields to the views in its layout, sends clicks on
 * six of those views to the activity's single onViewClicked handler, and undoes both on unbind.
 * The constructor finds each required view by resource id under a source view, casts it to the
 * field's type and stores it on the target. For each clickable view it also keeps the view here,
 * so the listener can be removed later. unbind is meant to run once after construction: it clears
 * the target's fields and the listeners, and a second call throws.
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

/**
 * Holds the target and the clickable views from construction until unbind; a null target field
 * marks the bindings as already cleared.
 */
public class InternetCommodityActivity_ViewBinding implements Unbinder {
  private InternetCommodityActivity target;

  /**
   * This field and the five View fields after it each keep a view that got a click listener, so
   * unbind can set that listener to null without looking the view up again.
   */
  private View backClickedView;

  private View tvBackClickedView;

  private View detailsClickedView;

  private View addClickedView;

  private View subtractClickedView;

  private View useClickedView;

  public InternetCommodityActivity_ViewBinding(InternetCommodityActivity target) {
    // Searches from the window's decor view, so every id is looked up in the whole activity
    // window; the content view must already be set, or the required-view lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public InternetCommodityActivity_ViewBinding(final InternetCommodityActivity target,
      View source) {
    this.target = target;

    View view;
    // If the id is absent, findRequiredView fails and its error includes the quoted text, which
    // names the field and method being bound; castView then requires the view to be an ImageView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickedView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before calling doClick, so a
    // fast double tap does not reach the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onViewClicked and pass the clicked view, and that
        // argument is the only thing telling the six sources apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that take no clicks are found and cast in one step and are not kept here, because
    // unbind only has to null the target's field for them.
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvInternetName = Utils.findRequiredViewAsType(source, R.id.tv_internet_name, "field 'tvInternetName'", TextView.class);
    target.etInternetYunfei = Utils.findRequiredViewAsType(source, R.id.et_internet_yunfei, "field 'etInternetYunfei'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_intertnet_details, "field 'rlIntertnetDetails' and method 'onViewClicked'");
    target.rlIntertnetDetails = Utils.castView(view, R.id.rl_intertnet_details, "field 'rlIntertnetDetails'", RelativeLayout.class);
    detailsClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout views for both grid fields must be MyGridView or a subclass; otherwise the cast
    // step fails and the constructor throws.
    target.gvInternetSize = Utils.findRequiredViewAsType(source, R.id.gv_internet_size, "field 'gvInternetSize'", MyGridView.class);
    target.llInternetSize = Utils.findRequiredViewAsType(source, R.id.ll_internet_size, "field 'llInternetSize'", LinearLayout.class);
    target.gvInternetColor = Utils.findRequiredViewAsType(source, R.id.gv_internet_color, "field 'gvInternetColor'", MyGridView.class);
    target.llInternetColor = Utils.findRequiredViewAsType(source, R.id.ll_internet_color, "field 'llInternetColor'", LinearLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tvCommodityInventory = Utils.findRequiredViewAsType(source, R.id.tv_commodity_inventory, "field 'tvCommodityInventory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_internet_add, "field 'llInternetAdd' and method 'onViewClicked'");
    target.llInternetAdd = Utils.castView(view, R.id.ll_internet_add, "field 'llInternetAdd'", LinearLayout.class);
    addClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llInternetQuantity = Utils.findRequiredViewAsType(source, R.id.ll_internet_quantity, "field 'llInternetQuantity'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_internet_subtract, "field 'llInternetSubtract' and method 'onViewClicked'");
    target.llInternetSubtract = Utils.castView(view, R.id.ll_internet_subtract, "field 'llInternetSubtract'", LinearLayout.class);
    subtractClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInternetComment = Utils.findRequiredViewAsType(source, R.id.et_internet_comment, "field 'etInternetComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_internet_use, "field 'btInternetUse' and method 'onViewClicked'");
    target.btInternetUse = Utils.castView(view, R.id.bt_internet_use, "field 'btInternetUse'", Button.class);
    useClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etInternetPrice = Utils.findRequiredViewAsType(source, R.id.et_internet_price, "field 'etInternetPrice'", EditText.class);
    target.etInternetQuantity = Utils.findRequiredViewAsType(source, R.id.et_internet_quantity, "field 'etInternetQuantity'", EditText.class);
  }

  @Override
  public void unbind() {
    // Reading into a local and nulling this.target before anything else means that a repeat call
    // hits the exception instead of working on already-cleared fields.
    InternetCommodityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, and the order of these
    // assignments does not matter.
    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.llTop = null;
    target.tvInternetName = null;
    target.etInternetYunfei = null;
    target.rlIntertnetDetails = null;
    target.gvInternetSize = null;
    target.llInternetSize = null;
    target.gvInternetColor = null;
    target.llInternetColor = null;
    target.tv1 = null;
    target.tvCommodityInventory = null;
    target.llInternetAdd = null;
    target.llInternetQuantity = null;
    target.llInternetSubtract = null;
    target.etInternetComment = null;
    target.btInternetUse = null;
    target.etInternetPrice = null;
    target.etInternetQuantity = null;

    // Each listener captures the final target parameter, so removing the listeners keeps the views
    // from holding the activity. None of these fields can be null on a first unbind, because the
    // constructor either set all six or threw.
    backClickedView.setOnClickListener(null);
    backClickedView = null;
    tvBackClickedView.setOnClickListener(null);
    tvBackClickedView = null;
    detailsClickedView.setOnClickListener(null);
    detailsClickedView = null;
    addClickedView.setOnClickListener(null);
    addClickedView = null;
    subtractClickedView.setOnClickListener(null);
    subtractClickedView = null;
    useClickedView.setOnClickListener(null);
    useClickedView = null;
  }
}
