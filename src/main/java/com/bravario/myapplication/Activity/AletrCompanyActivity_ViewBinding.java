/*
 * Wires AletrCompanyActivity's annotated fields and click handler to views in its layout, and
 * undoes this on unbind. The constructor looks each view up and casts it. It attaches click
 * listeners that send taps on back and tv_back to onViewClicked. unbind nulls the fields and
 * listeners.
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

public class AletrCompanyActivity_ViewBinding implements Unbinder {
  private AletrCompanyActivity target;

  private View backListenerView;

  private View tvBackListenerView;

  public AletrCompanyActivity_ViewBinding(AletrCompanyActivity target) {
    // Uses the window's decor view as the root for every view lookup.
    this(target, target.getWindow().getDecorView());
  }

  public AletrCompanyActivity_ViewBinding(final AletrCompanyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is missing, so layout and
    // activity must stay in step.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backListenerView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    target.lvCompany = Utils.findRequiredViewAsType(source, R.id.lv_company, "field 'lvCompany'", ListView.class);
  }

  @Override
  public void unbind() {
    AletrCompanyActivity target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.lvCompany = null;

    // Listeners are detached so the views no longer reference the activity.
    backListenerView.setOnClickListener(null);
    backListenerView = null;
    tvBackListenerView.setOnClickListener(null);
    tvBackListenerView = null;
  }
}
