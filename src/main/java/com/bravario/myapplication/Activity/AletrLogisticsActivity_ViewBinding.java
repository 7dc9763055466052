/*
 * Connects AletrLogisticsActivity's fields and clicks to the views of its layout, ButterKnife
 * style. The constructor finds each required view under a root view, casts it into the activity
 * field, and gives four views debouncing listeners. Each of those listeners forwards the click to
 * onViewClicked(View), where the view's id picks the action. unbind() may run only once; it clears
 * the fields and removes those listeners.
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

public class AletrLogisticsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind(), so a second call can be detected.
   */
  private AletrLogisticsActivity target;

  /**
   * These four fields are kept only so unbind() can remove the click listeners from back, tv_back,
   * the company row and the submit button.
   */
  private View backClickable;

  private View tvBackClickable;

  private View rlCompanyClickable;

  private View submitClickable;

  /**
   * Searches from the window's decor view, so the activity must have called setContentView first.
   */
  public AletrLogisticsActivity_ViewBinding(AletrLogisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AletrLogisticsActivity_ViewBinding(final AletrLogisticsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type stops binding with an error that quotes the
    // description string.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickable = view;
    // Each listener passes on the clicked view, and the activity's switch uses its id to choose
    // finish, the company picker or submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound as fields only; tv_logistics_shopid must be a Button in the layout to
    // match the activity field's type.
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    target.tvLogisticsShopname = Utils.findRequiredViewAsType(source, R.id.tv_logistics_shopname, "field 'tvLogisticsShopname'", TextView.class);
    target.tvLogisticsShopid = Utils.findRequiredViewAsType(source, R.id.tv_logistics_shopid, "field 'tvLogisticsShopid'", Button.class);
    target.tvLogisticsInformation = Utils.findRequiredViewAsType(source, R.id.tv_logistics_information, "field 'tvLogisticsInformation'", TextView.class);
    target.tvLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.tv_logistics_company, "field 'tvLogisticsCompany'", TextView.class);
    // The whole company row is clickable, not only the text inside it, and a tap opens the picker.
    view = Utils.findRequiredView(source, R.id.rl_logistics_company, "field 'rlLogisticsCompany' and method 'onViewClicked'");
    target.rlLogisticsCompany = Utils.castView(view, R.id.rl_logistics_company, "field 'rlLogisticsCompany'", RelativeLayout.class);
    rlCompanyClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.et_logistics_company, "field 'etLogisticsCompany'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_logistics_submit, "field 'btLogisticsSubmit' and method 'onViewClicked'");
    target.btLogisticsSubmit = Utils.castView(view, R.id.bt_logistics_submit, "field 'btLogisticsSubmit'", Button.class);
    submitClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the eleven fields and takes off all four click listeners.
   */
  @Override
  public void unbind() {
    AletrLogisticsActivity target = this.target;
    // A second call throws rather than failing on the views set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.tvLogisticsShopname = null;
    target.tvLogisticsShopid = null;
    target.tvLogisticsInformation = null;
    target.tvLogisticsCompany = null;
    target.rlLogisticsCompany = null;
    target.etLogisticsCompany = null;
    target.btLogisticsSubmit = null;

    // Removing the listeners releases the anonymous classes that capture the activity, so the
    // views no longer keep it alive.
    backClickable.setOnClickListener(null);
    backClickable = null;
    tvBackClickable.setOnClickListener(null);
    tvBackClickable = null;
    rlCompanyClickable.setOnClickListener(null);
    rlCompanyClickable = null;
    submitClickable.setOnClickListener(null);
    submitClickable = null;
  }
}
