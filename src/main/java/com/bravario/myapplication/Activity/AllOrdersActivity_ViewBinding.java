/*
 * Connects AllOrdersActivity's fields to views in its layout, sends clicks on the two back
 * controls to its onViewClicked, and undoes both in unbind. The one-argument constructor searches
 * the window's decor view, while the two-argument one accepts any root view. Each lookup throws if
 * an id is missing or the view has the wrong type, so a layout change that drops or retypes one of
 * these ids fails when binding rather than later. unbind may run once; a second call throws
 * because target is cleared first.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;

public class AllOrdersActivity_ViewBinding implements Unbinder {
  private AllOrdersActivity target;

  /**
   * Kept so unbind can still reach the back view's listener after target's field has been set to
   * null.
   */
  private View backView;

  private View tvBackView;

  public AllOrdersActivity_ViewBinding(AllOrdersActivity target) {
    // The decor view is the window's root, so every view inflated by setContentView lies beneath
    // it; use this constructor only after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public AllOrdersActivity_ViewBinding(final AllOrdersActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener filters quick repeat clicks, then passes the clicked view on, so a
    // single onViewClicked can tell back and tv_back apart by id.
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
    target.cpTvAll = Utils.findRequiredViewAsType(source, R.id.cp_tv_all, "field 'cpTvAll'", TextView.class);
    // The cp_vw views are bound as plain View, so any view class in the layout is accepted,
    // whereas the cp_tv and cp_rl ids must be TextView and RelativeLayout.
    target.cpVwAll = Utils.findRequiredView(source, R.id.cp_vw_all, "field 'cpVwAll'");
    target.cpRlAll = Utils.findRequiredViewAsType(source, R.id.cp_rl_all, "field 'cpRlAll'", RelativeLayout.class);
    target.cpTvUnused = Utils.findRequiredViewAsType(source, R.id.cp_tv_unused, "field 'cpTvUnused'", TextView.class);
    target.cpVwUnused = Utils.findRequiredView(source, R.id.cp_vw_unused, "field 'cpVwUnused'");
    target.cpRlUnused = Utils.findRequiredViewAsType(source, R.id.cp_rl_unused, "field 'cpRlUnused'", RelativeLayout.class);
    target.cpTvUsed = Utils.findRequiredViewAsType(source, R.id.cp_tv_used, "field 'cpTvUsed'", TextView.class);
    target.cpVwUsed = Utils.findRequiredView(source, R.id.cp_vw_used, "field 'cpVwUsed'");
    target.cpRlUsed = Utils.findRequiredViewAsType(source, R.id.cp_rl_used, "field 'cpRlUsed'", RelativeLayout.class);
    target.cpTvStale = Utils.findRequiredViewAsType(source, R.id.cp_tv_stale, "field 'cpTvStale'", TextView.class);
    target.cpVwStale = Utils.findRequiredView(source, R.id.cp_vw_stale, "field 'cpVwStale'");
    target.cpRlStale = Utils.findRequiredViewAsType(source, R.id.cp_rl_stale, "field 'cpRlStale'", RelativeLayout.class);
    target.idOrderviewpage = Utils.findRequiredViewAsType(source, R.id.id_orderviewpage, "field 'idOrderviewpage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AllOrdersActivity target = this.target;
    // Reading target into a local and then nulling the field makes a repeated unbind fail at once
    // instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.cpTvAll = null;
    target.cpVwAll = null;
    target.cpRlAll = null;
    target.cpTvUnused = null;
    target.cpVwUnused = null;
    target.cpRlUnused = null;
    target.cpTvUsed = null;
    target.cpVwUsed = null;
    target.cpRlUsed = null;
    target.cpTvStale = null;
    target.cpVwStale = null;
    target.cpRlStale = null;
    target.idOrderviewpage = null;

    // Removing the listeners stops the views from holding the anonymous classes, which keep a
    // reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
