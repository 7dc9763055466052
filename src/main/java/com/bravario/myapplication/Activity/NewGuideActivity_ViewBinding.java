/*
 * Binds the one image view of NewGuideActivity and forwards its taps to onViewClicked(). The
 * constructor finds and type-checks iv_newbg under the root, stores it in the activity and keeps
 * it here so that unbind() can later detach the listener; unbind() may run only once.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;

public class NewGuideActivity_ViewBinding implements Unbinder {
  private NewGuideActivity target;

  private View ivNewbgView;

  public NewGuideActivity_ViewBinding(NewGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewGuideActivity_ViewBinding(final NewGuideActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_newbg, "field 'ivNewbg' and method 'onViewClicked'");
    target.ivNewbg = Utils.castView(view, R.id.iv_newbg, "field 'ivNewbg'", ImageView.class);
    ivNewbgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no arguments, so the tapped view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NewGuideActivity target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNewbg = null;

    ivNewbgView.setOnClickListener(null);
    ivNewbgView = null;
  }
}
