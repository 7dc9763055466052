/*
 * Wires AletrTransportationActivity's views and clicks to their layout ids, as ButterKnife.bind
 * does for that activity. The constructor finds each required view, assigns it to the matching
 * activity field, and routes clicks on back, tv_back and btn_upload to onViewClicked. unbind
 * undoes all of this and may run only once.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;

public class AletrTransportationActivity_ViewBinding implements Unbinder {
  private AletrTransportationActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View backView;

  private View tvBackView;

  private View uploadView;

  public AletrTransportationActivity_ViewBinding(AletrTransportationActivity target) {
    // Binding an activity searches its whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AletrTransportationActivity_ViewBinding(final AletrTransportationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // ButterKnife's debouncing listener drops clicks that repeat in quick succession before
    // calling doClick.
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
    target.lvTransportation = Utils.findRequiredViewAsType(source, R.id.lv_transportation, "field 'lvTransportation'", ListView.class);
    target.ll_error = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'll_error'", LinearLayout.class);
    target.tv_show_string = Utils.findRequiredViewAsType(source, R.id.tv_show_string, "field 'tv_show_string'", TextView.class);
    // btn_upload has no activity field; only its click handler is bound, and the view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_upload, "method 'onViewClicked'");
    uploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AletrTransportationActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.lvTransportation = null;
    target.ll_error = null;
    target.tv_show_string = null;

    // Removing the listeners drops their references to the activity, then the saved views are
    // released.
    backView.setOnClickListener(null);
    backView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
  }
}
