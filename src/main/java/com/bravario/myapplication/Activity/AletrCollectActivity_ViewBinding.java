/*
 * Connects AletrCollectActivity's annotated fields to views found by id under a source view. It
 * routes clicks on back, tv_back and wl_bt_ure to onViewClicked through debouncing listeners.
 * unbind() clears those fields and listeners again.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AletrCollectActivity_ViewBinding implements Unbinder {
  private AletrCollectActivity target;

  private View backView;

  private View tvBackView;

  private View wlBtUreView;

  public AletrCollectActivity_ViewBinding(AletrCollectActivity target) {
    // The default source is the window's decor view, so binding must follow setContentView, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public AletrCollectActivity_ViewBinding(final AletrCollectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent. Its message names the field and method so a
    // mismatched layout can be traced.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // The view is kept so unbind() can detach its click listener later.
    backView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before forwarding to onViewClicked.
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
    target.wlLlHave = Utils.findRequiredViewAsType(source, R.id.wl_ll_have, "field 'wlLlHave'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.wl_bt_ure, "field 'wlBtUre' and method 'onViewClicked'");
    target.wlBtUre = Utils.castView(view, R.id.wl_bt_ure, "field 'wlBtUre'", Button.class);
    wlBtUreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wlLlWithout = Utils.findRequiredViewAsType(source, R.id.wl_ll_without, "field 'wlLlWithout'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mylist = Utils.findRequiredViewAsType(source, R.id.listview_travel_list, "field 'mylist'", ListView.class);
  }

  @Override
  public void unbind() {
    AletrCollectActivity target = this.target;
    // A second unbind() throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.wlLlHave = null;
    target.wlBtUre = null;
    target.wlLlWithout = null;
    target.refreshLayout = null;
    target.mylist = null;

    // Detaching the listeners stops the views from holding references back to the activity.
    backView.setOnClickListener(null);
    backView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    wlBtUreView.setOnClickListener(null);
    wlBtUreView = null;
  }
}
