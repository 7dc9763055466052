/*
 * Attaches NewOdAlreadyActivity's title, list, refresh layout and back controls to its fields.
 * Taps on the back arrow and the back text go to onViewClicked. unbind nulls those six fields and
 * detaches both listeners; a second call throws.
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

/**
 * Binds NewOdAlreadyActivity's views. Made once by butterknife-compiler 10.2.3 for this class alone.
 */
public class NewOdAlreadyActivity_ViewBinding implements Unbinder {
  private NewOdAlreadyActivity target;

  private View tvBackListenerView;

  private View backListenerView;

  /**
   * Looks up views in the window's decor view, so the activity's content view must already be set.
   */
  public NewOdAlreadyActivity_ViewBinding(NewOdAlreadyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewOdAlreadyActivity_ViewBinding(final NewOdAlreadyActivity target, View source) {
    this.target = target;

    View view;
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    // The field mylist is filled from listview_travel_list; the id and the field name differ, so
    // the layout must keep that id.
    target.mylist = Utils.findRequiredViewAsType(source, R.id.listview_travel_list, "field 'mylist'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackListenerView = view;
    // Repeat taps are dropped until a reset posted to the main thread runs, so one quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType fails at bind time if the view with this id is not a
    // SmartRefreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NewOdAlreadyActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toptitle = null;
    target.faultrecoad = null;
    target.mylist = null;
    target.tvBack = null;
    target.back = null;
    target.refreshLayout = null;

    // Listeners are detached through the saved views, since the target fields are already null.
    tvBackListenerView.setOnClickListener(null);
    tvBackListenerView = null;
    backListenerView.setOnClickListener(null);
    backListenerView = null;
  }
}
