/*
 * Wires AlertFirstUseActivity's four clickable views. The constructor finds each view by id in the
 * source view, casts it into the matching activity field and gives it a debounced listener. Every
 * listener forwards to the single onViewClicked method, which tells the views apart by id. unbind
 * must be called at most once: it nulls the activity's fields and removes each stored view's
 * listener.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;

public class AlertFirstUseActivity_ViewBinding implements Unbinder {
  private AlertFirstUseActivity target;

  /**
   * Each of these four fields keeps one bound view so that unbind can remove the listener set on
   * it.
   */
  private View view7f0900d7;

  private View view7f0904e2;

  private View view7f0904fd;

  private View view7f0904b2;

  public AlertFirstUseActivity_ViewBinding(AlertFirstUseActivity target) {
    // Uses the decor view as the search root, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public AlertFirstUseActivity_ViewBinding(final AlertFirstUseActivity target, View source) {
    this.target = target;

    View view;
    // The four blocks repeat one pattern: find, cast, remember and attach a listener that forwards
    // to onViewClicked. Their order has no effect, since each touches only its own view and field.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.ll_back, "field 'back'", LinearLayout.class);
    view7f0900d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_purchasing, "field 'tv_purchasing' and method 'onViewClicked'");
    target.tv_purchasing = Utils.castView(view, R.id.tv_purchasing, "field 'tv_purchasing'", TextView.class);
    view7f0904e2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transport, "field 'tv_transport' and method 'onViewClicked'");
    target.tv_transport = Utils.castView(view, R.id.tv_transport, "field 'tv_transport'", TextView.class);
    view7f0904fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shopping_transport, "field 'tv_shopping_transport' and method 'onViewClicked'");
    target.tv_shopping_transport = Utils.castView(view, R.id.tv_shopping_transport, "field 'tv_shopping_transport'", TextView.class);
    view7f0904b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlertFirstUseActivity target = this.target;
    // target is nulled before the fields, so a repeated call fails at this check rather than
    // touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tv_purchasing = null;
    target.tv_transport = null;
    target.tv_shopping_transport = null;

    // Removing the listeners breaks the link from each view back to the activity through the
    // anonymous handler.
    view7f0900d7.setOnClickListener(null);
    view7f0900d7 = null;
    view7f0904e2.setOnClickListener(null);
    view7f0904e2 = null;
    view7f0904fd.setOnClickListener(null);
    view7f0904fd = null;
    view7f0904b2.setOnClickListener(null);
    view7f0904b2 = null;
  }
}
