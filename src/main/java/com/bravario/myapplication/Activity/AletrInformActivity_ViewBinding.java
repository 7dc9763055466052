/*
 * Wires AletrInformActivity's annotated fields to views and its click handler, and undoes that in
 * unbind. The constructor looks up each id under a source view and fails with the given
 * description if the view is missing or has the wrong type. It assigns each view to the target,
 * and gives back and tv_back debouncing listeners that forward to onViewClicked. unbind clears the
 * fields and the listeners and can succeed only once.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class AletrInformActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AletrInformActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View backClickView;

  private View tvBackClickView;

  /**
   * Uses the activity window's decor view as the root for every lookup.
   */
  public AletrInformActivity_ViewBinding(AletrInformActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AletrInformActivity_ViewBinding(final AletrInformActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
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
    target.mPullRefreshListView = Utils.findRequiredViewAsType(source, R.id.listview_PullRefreshListView, "field 'mPullRefreshListView'", PullToRefreshListView.class);
  }

  @Override
  public void unbind() {
    AletrInformActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.mPullRefreshListView = null;

    // Detaching the listeners drops their references to the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    tvBackClickView.setOnClickListener(null);
    tvBackClickView = null;
  }
}
