/*
 * Binds AlterCompanyActivity's back, tvBack, toptitle, faultrecoad and lvCompanyOd fields to views
 * in its layout, and wires back and tv_back clicks to onViewClicked; unbind reverses both. A
 * missing id or wrong view type throws during construction, so the layout must contain all five
 * ids.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;

public class AlterCompanyActivity_ViewBinding implements Unbinder {
  private AlterCompanyActivity target;

  /**
   * Kept because unbind nulls target's fields before it clears the listeners.
   */
  private View backView;

  private View tvBackView;

  public AlterCompanyActivity_ViewBinding(AlterCompanyActivity target) {
    // Relies on the decor view, so this is valid only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public AlterCompanyActivity_ViewBinding(final AlterCompanyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Forwards the clicked view so onViewClicked can switch on its id.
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
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    // Must be a ListView, since the activity sets its adapter and row listener after binding.
    target.lvCompanyOd = Utils.findRequiredViewAsType(source, R.id.lv_company_od, "field 'lvCompanyOd'", ListView.class);
  }

  @Override
  public void unbind() {
    AlterCompanyActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.lvCompanyOd = null;

    backView.setOnClickListener(null);
    backView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
