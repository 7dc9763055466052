/*
 * Connects AletrWayfreightActivity's fields to views in its layout. Each required id is looked up
 * under a root view and cast to the field's type. The back image (id back) and the back text also
 * send clicks, with debouncing, to onViewClicked. unbind() clears all of these once.
 */
package com.bravario.myapplication.Activity.New_Orders;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AletrWayfreightActivity_ViewBinding implements Unbinder {
  private AletrWayfreightActivity target;

  private View backView;

  private View tvBackView;

  /**
   * Uses the window's decor view as the root, so it must run after the activity's content view is
   * set.
   */
  public AletrWayfreightActivity_ViewBinding(AletrWayfreightActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AletrWayfreightActivity_ViewBinding(final AletrWayfreightActivity target, View source) {
    this.target = target;

    View view;
    // Here the back image uses the id back, not iv_back, so that id has to be in this activity's
    // layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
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
    // Missing ids make the lookup throw, so the layout must hold both the refresh layout and the
    // list.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mylist = Utils.findRequiredViewAsType(source, R.id.listview_travel_list, "field 'mylist'", ListView.class);
  }

  @Override
  public void unbind() {
    AletrWayfreightActivity target = this.target;
    // Only one unbind is allowed; the next call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.refreshLayout = null;
    target.mylist = null;

    // The listeners hold the target, so they are detached here along with the nulled fields.
    backView.setOnClickListener(null);
    backView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
