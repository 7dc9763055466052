/*
 * Connects an AlterServiceActivity's views to its fields and routes taps on the back image and the
 * back text to its onViewClicked method. The two-argument constructor looks up every id under the
 * given root view and fails at once if one is missing. unbind later clears those fields and the
 * two click listeners, and it may run only once per binding.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;

public class AlterServiceActivity_ViewBinding implements Unbinder {
  private AlterServiceActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back image.
   */
  private View view7f09006f;

  private View view7f0905b5;

  @UiThread
  public AlterServiceActivity_ViewBinding(AlterServiceActivity target) {
    // Searches from the window's decor view, so setContentView must already have run or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlterServiceActivity_ViewBinding(final AlterServiceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f09006f = view;
    // ButterKnife's debouncing listener ignores rapid repeat taps before it forwards the click to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view7f0905b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    target.Service_Web = Utils.findRequiredViewAsType(source, R.id.Service_Web, "field 'Service_Web'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlterServiceActivity target = this.target;
    // A second call throws instead of silently doing nothing, because the target reference is
    // cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.Service_Web = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    view7f09006f.setOnClickListener(null);
    view7f09006f = null;
    view7f0905b5.setOnClickListener(null);
    view7f0905b5 = null;
  }
}
