/*
 * Binds AlertPurchaseActivity's annotated fields and its click method to the views in a layout.
 * The constructor looks up each required view by id and casts it to the field's type. It attaches
 * debounced click listeners that forward to onViewClicked and keeps those views so it can remove
 * the listeners later. unbind clears the fields and listeners and may run only once.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;
import com.bravario.myapplication.view.MyGridView;
import com.bravario.myapplication.view.MyScrollView;

public class AlertPurchaseActivity_ViewBinding implements Unbinder {
  private AlertPurchaseActivity target;

  /**
   * Kept only so unbind can remove its click listener; ll_back has no field in the activity.
   */
  private View llBackView;

  private View tvPurchaseGuideView;

  /**
   * Uses the window's decor view as the root, so lookups search the activity's whole view tree.
   */
  public AlertPurchaseActivity_ViewBinding(AlertPurchaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlertPurchaseActivity_ViewBinding(final AlertPurchaseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type; the string names the
    // field in that error.
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back_img, "field 'back'", ImageView.class);
    target.tv_purchase_title = Utils.findRequiredViewAsType(source, R.id.tv_purchase_title, "field 'tv_purchase_title'", TextView.class);
    target.Title_Bar = Utils.findRequiredViewAsType(source, R.id.ll_Title_Bar, "field 'Title_Bar'", LinearLayout.class);
    target.myGridView_shopping = Utils.findRequiredViewAsType(source, R.id.myGridView_shopping, "field 'myGridView_shopping'", MyGridView.class);
    target.myGridView_puichase = Utils.findRequiredViewAsType(source, R.id.myGridView_puichase, "field 'myGridView_puichase'", MyGridView.class);
    target.puirchase_myscrollView = Utils.findRequiredViewAsType(source, R.id.puirchase_myscrollView, "field 'puirchase_myscrollView'", MyScrollView.class);
    // This view is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_purchase_guide, "field 'tv_purchase_guide' and method 'onViewClicked'");
    target.tv_purchase_guide = Utils.castView(view, R.id.tv_purchase_guide, "field 'tv_purchase_guide'", TextView.class);
    tvPurchaseGuideView = view;
    // Debouncing drops a second click that comes right after the first, before it reaches
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.purchase_et_input = Utils.findRequiredViewAsType(source, R.id.purchase_et_input, "field 'purchase_et_input'", EditText.class);
    target.ll_purchase_bg = Utils.findRequiredViewAsType(source, R.id.ll_purchase_bg, "field 'll_purchase_bg'", LinearLayout.class);
    // Found only for its click, with no field assigned.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlertPurchaseActivity target = this.target;
    // A second call throws, since target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tv_purchase_title = null;
    target.Title_Bar = null;
    target.myGridView_shopping = null;
    target.myGridView_puichase = null;
    target.puirchase_myscrollView = null;
    target.tv_purchase_guide = null;
    target.purchase_et_input = null;
    target.ll_purchase_bg = null;

    // The listeners are removed so the views stop calling back into the activity.
    tvPurchaseGuideView.setOnClickListener(null);
    tvPurchaseGuideView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
