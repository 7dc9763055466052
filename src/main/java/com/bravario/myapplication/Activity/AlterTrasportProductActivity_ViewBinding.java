/*
 * Links an AlterTrasportProductActivity's back image, back text, title, record text and order list
 * view to its fields. It also forwards taps on both back controls to onViewClicked. Every lookup
 * is required, so a layout missing any of these ids fails while the binding is being built. unbind
 * reverses the binding: it nulls the fields, detaches both listeners and refuses to run twice.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;

public class AlterTrasportProductActivity_ViewBinding implements Unbinder {
  private AlterTrasportProductActivity target;

  /**
   * Held only so that unbind can remove the back image's listener.
   */
  private View view7f09006f;

  private View view7f0905b5;

  @UiThread
  public AlterTrasportProductActivity_ViewBinding(AlterTrasportProductActivity target) {
    // Uses the window's decor view as the search root, which requires the content view to be set
    // beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlterTrasportProductActivity_ViewBinding(final AlterTrasportProductActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f09006f = view;
    // Repeat taps that come in quickly are dropped by the debouncing listener before they reach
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
    target.listviewTravelList = Utils.findRequiredViewAsType(source, R.id.listview_travel_list, "field 'listviewTravelList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlterTrasportProductActivity target = this.target;
    // Clearing target first makes any later unbind throw instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.listviewTravelList = null;

    // Detaching the listeners removes the references from the views back to the activity.
    view7f09006f.setOnClickListener(null);
    view7f09006f = null;
    view7f0905b5.setOnClickListener(null);
    view7f0905b5 = null;
  }
}
