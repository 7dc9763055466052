/*
 * Connects New_AllOrdersActivity's annotated fields to views found under a root view, and releases
 * them again. The constructor looks up each id, checks its type and stores it in the activity
 * field. For the two back controls it also installs a click listener that forwards to
 * onViewClicked. unbind reverses all of this, and the stored back views exist only so it can
 * detach their listeners.
 */
package com.bravario.myapplication.Activity.New_Orders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;

/**
 * One instance serves one activity, and once unbind runs the instance is spent.
 */
public class New_AllOrdersActivity_ViewBinding implements Unbinder {
  private New_AllOrdersActivity target;

  private View backView;

  private View tvBackView;

  /**
   * Used by ButterKnife.bind(activity) and searches the window's decor view, so it only finds the
   * views after setContentView has inflated the layout.
   */
  public New_AllOrdersActivity_ViewBinding(New_AllOrdersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public New_AllOrdersActivity_ViewBinding(final New_AllOrdersActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so a layout change of type shows up
    // at bind time.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores clicks that come in before it re-enables itself on the
    // main thread; doClick receives the clicked view, which onViewClicked switches on by id.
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
    // Underline views are bound as plain View, so no type check applies to them.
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
    target.cpTvReceive = Utils.findRequiredViewAsType(source, R.id.cp_tv_receive, "field 'cpTvReceive'", TextView.class);
    target.cpVwReceive = Utils.findRequiredView(source, R.id.cp_vw_receive, "field 'cpVwReceive'");
    target.cpRlReceive = Utils.findRequiredViewAsType(source, R.id.cp_rl_receive, "field 'cpRlReceive'", RelativeLayout.class);
    target.cpTvUnused2 = Utils.findRequiredViewAsType(source, R.id.cp_tv_unused2, "field 'cpTvUnused2'", TextView.class);
    target.cpVwUnused2 = Utils.findRequiredView(source, R.id.cp_vw_unused2, "field 'cpVwUnused2'");
    target.cpRlUnused2 = Utils.findRequiredViewAsType(source, R.id.cp_rl_unused2, "field 'cpRlUnused2'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // target is read and cleared before anything else, so a second unbind hits the null check and
    // throws instead of running twice.
    New_AllOrdersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, and any later use of them fails.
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
    target.cpTvReceive = null;
    target.cpVwReceive = null;
    target.cpRlReceive = null;
    target.cpTvUnused2 = null;
    target.cpVwUnused2 = null;
    target.cpRlUnused2 = null;

    // Removing the listeners drops the references to target that the views held through the
    // anonymous listeners.
    backView.setOnClickListener(null);
    backView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
