/*
 * Wires the estimate screen's views into an AletrEstimateActivity and releases them again. The
 * constructor looks up each view by id under a root view and stores it into the activity's
 * matching field. For seven clickable views it also attaches a listener that forwards to the
 * activity's single onViewClicked handler. unbind must be called at most once, after binding; it
 * nulls the activity's fields, detaches the listeners and drops the binding's own references.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;

public class AletrEstimateActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private AletrEstimateActivity target;

  /**
   * Clickable views are kept here, apart from the activity's fields, so unbind can still reach
   * them to remove their listeners after those fields have been nulled.
   */
  private View backView;

  private View tvBackView;

  private View rlEstimateNationView;

  private View rlEstimateProvinceView;

  private View btEstimateUseView;

  private View tvFreightEstimateImportantView;

  private View rlEstimateCityView;

  public AletrEstimateActivity_ViewBinding(AletrEstimateActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have set its
    // content view; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AletrEstimateActivity_ViewBinding(final AletrEstimateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Every click listener here routes to the same target.onViewClicked, which must tell the views
    // apart by id; the debouncing base class drops repeated clicks that arrive before the previous
    // one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one step and get no listener, so they need no entry
    // among the stored view fields.
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    target.tvEstimateState = Utils.findRequiredViewAsType(source, R.id.tv_estimate_state, "field 'tvEstimateState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_estimate_nation, "field 'rlEstimateNation' and method 'onViewClicked'");
    target.rlEstimateNation = Utils.castView(view, R.id.rl_estimate_nation, "field 'rlEstimateNation'", RelativeLayout.class);
    rlEstimateNationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEstimateProvince = Utils.findRequiredViewAsType(source, R.id.tv_estimate_province, "field 'tvEstimateProvince'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_estimate_province, "field 'rlEstimateProvince' and method 'onViewClicked'");
    target.rlEstimateProvince = Utils.castView(view, R.id.rl_estimate_province, "field 'rlEstimateProvince'", RelativeLayout.class);
    rlEstimateProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The weight input is bound as an EditText; the typed lookup fails if the layout holds a
    // different widget type under this id.
    target.etEstimateWeight = Utils.findRequiredViewAsType(source, R.id.et_estimate_weight, "field 'etEstimateWeight'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_estimate_use, "field 'btEstimateUse' and method 'onViewClicked'");
    target.btEstimateUse = Utils.castView(view, R.id.bt_estimate_use, "field 'btEstimateUse'", Button.class);
    btEstimateUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_freight_estimate_important, "field 'tv_freight_estimate_important' and method 'onViewClicked'");
    target.tv_freight_estimate_important = Utils.castView(view, R.id.tv_freight_estimate_important, "field 'tv_freight_estimate_important'", TextView.class);
    tvFreightEstimateImportantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_estimate_city, "field 'rl_estimate_city' and method 'onViewClicked'");
    target.rl_estimate_city = Utils.castView(view, R.id.rl_estimate_city, "field 'rl_estimate_city'", RelativeLayout.class);
    rlEstimateCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_estimate_city = Utils.findRequiredViewAsType(source, R.id.tv_estimate_city, "field 'tv_estimate_city'", TextView.class);
  }

  @Override
  public void unbind() {
    AletrEstimateActivity target = this.target;
    // The target is copied to a local and the field cleared first, so a second unbind throws
    // instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.tvEstimateState = null;
    target.rlEstimateNation = null;
    target.tvEstimateProvince = null;
    target.rlEstimateProvince = null;
    target.etEstimateWeight = null;
    target.btEstimateUse = null;
    target.tv_freight_estimate_important = null;
    target.rl_estimate_city = null;
    target.tv_estimate_city = null;

    // Removing each listener breaks the reference from the view back to the activity held by the
    // anonymous listener, so the view tree no longer keeps the activity alive through it.
    backView.setOnClickListener(null);
    backView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    rlEstimateNationView.setOnClickListener(null);
    rlEstimateNationView = null;
    rlEstimateProvinceView.setOnClickListener(null);
    rlEstimateProvinceView = null;
    btEstimateUseView.setOnClickListener(null);
    btEstimateUseView = null;
    tvFreightEstimateImportantView.setOnClickListener(null);
    tvFreightEstimateImportantView = null;
    rlEstimateCityView.setOnClickListener(null);
    rlEstimateCityView = null;
  }
}
