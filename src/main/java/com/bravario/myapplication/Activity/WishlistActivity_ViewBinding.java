/*
 * Binds WishlistActivity's fields to views found under a root view. Clicks on back, tv_back and
 * the wl_bt_ure button are all routed to onViewClicked. unbind nulls the fields and detaches those
 * three listeners, and a second call throws.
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

public class WishlistActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means bindings are gone.
   */
  private WishlistActivity target;

  /**
   * The three clickable views are remembered only so unbind can remove their listeners.
   */
  private View backClickView;
  private View tvBackClickView;
  private View wlBtUreClickView;

  public WishlistActivity_ViewBinding(WishlistActivity target) {
    // Binds against the activity's decor view, so every bound id must be somewhere in its window.
    this(target, target.getWindow().getDecorView());
  }

  public WishlistActivity_ViewBinding(final WishlistActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method and appears in the error when the
    // id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // Debouncing keeps a burst of taps from calling onViewClicked more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    // The wl_bt_ure button is bound like the back controls and shares the same onViewClicked
    // handler, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.wl_bt_ure, "field 'wlBtUre' and method 'onViewClicked'");
    target.wlBtUre = Utils.castView(view, R.id.wl_bt_ure, "field 'wlBtUre'", Button.class);
    wlBtUreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views get no listener, only a type-checked field assignment.
    target.wlLlWithout = Utils.findRequiredViewAsType(source, R.id.wl_ll_without, "field 'wlLlWithout'", LinearLayout.class);
    target.listviewWl = Utils.findRequiredViewAsType(source, R.id.listview_wl, "field 'listviewWl'", ListView.class);
    target.wlLlHave = Utils.findRequiredViewAsType(source, R.id.wl_ll_have, "field 'wlLlHave'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WishlistActivity target = this.target;
    // Guards against double unbind, which would otherwise dereference the already-nulled click
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.wlBtUre = null;
    target.wlLlWithout = null;
    target.listviewWl = null;
    target.wlLlHave = null;

    // Detaching listeners drops the anonymous classes' captured reference to the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    tvBackClickView.setOnClickListener(null);
    tvBackClickView = null;
    wlBtUreClickView.setOnClickListener(null);
    wlBtUreClickView = null;
  }
}
