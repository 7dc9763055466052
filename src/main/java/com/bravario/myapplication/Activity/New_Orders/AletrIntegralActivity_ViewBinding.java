/*
 * Binds the views of AletrIntegralActivity's layout to its fields: each id is looked up under a
 * root view, cast to the field's type, and assigned. The back arrow, the back text and the explain
 * text also get a DebouncingOnClickListener that forwards the click to onViewClicked. unbind()
 * clears the fields and listeners, and only one call is allowed.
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

public class AletrIntegralActivity_ViewBinding implements Unbinder {
  private AletrIntegralActivity target;

  private View backView;

  private View tvBackView;

  private View tvIntegralExplainView;

  /**
   * The root is the window's decor view, so this constructor must run after setContentView for the
   * required ids to be found.
   */
  public AletrIntegralActivity_ViewBinding(AletrIntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AletrIntegralActivity_ViewBinding(final AletrIntegralActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error that is thrown when the id is not in the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.iv_back, "field 'back'", ImageView.class);
    // The view is kept apart from the field so that unbind can still remove its listener after the
    // field has been nulled.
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
    // Views without a click handler need no kept reference; the lookup and the cast happen in one
    // call.
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_integral_explain, "field 'tvIntegralExplain' and method 'onViewClicked'");
    target.tvIntegralExplain = Utils.castView(view, R.id.tv_integral_explain, "field 'tvIntegralExplain'", TextView.class);
    tvIntegralExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivIntegralImg = Utils.findRequiredViewAsType(source, R.id.iv_integral_img, "field 'ivIntegralImg'", ImageView.class);
    target.tvIntegralNumber = Utils.findRequiredViewAsType(source, R.id.tv_integral_number, "field 'tvIntegralNumber'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mylist = Utils.findRequiredViewAsType(source, R.id.listview_travel_list, "field 'mylist'", ListView.class);
  }

  @Override
  public void unbind() {
    AletrIntegralActivity target = this.target;
    // A second unbind throws instead of failing later on the listener fields, which have already
    // been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.tvIntegralExplain = null;
    target.ivIntegralImg = null;
    target.tvIntegralNumber = null;
    target.refreshLayout = null;
    target.mylist = null;

    // The listeners are removed as well, because they hold the target and the view could otherwise
    // keep the activity reachable.
    backView.setOnClickListener(null);
    backView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvIntegralExplainView.setOnClickListener(null);
    tvIntegralExplainView = null;
  }
}
