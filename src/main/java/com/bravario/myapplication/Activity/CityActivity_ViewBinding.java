/*
 * Looks up the views of a city list screen, stores them in fields of the given CityActivity and
 * sends clicks on its two back controls to the activity's onViewClicked. Building the object does
 * the binding. unbind undoes it once: it clears every field it set and detaches both click
 * listeners.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;
import com.bravario.myapplication.base.SideBar;

public class CityActivity_ViewBinding implements Unbinder {
  private CityActivity target;

  private View view2131296373;

  private View view2131296690;

  /**
   * Binds against the window's decor view, so the activity's content must already be set. A
   * required view that is missing, or of the wrong type, makes the lookup throw.
   */
  public CityActivity_ViewBinding(CityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CityActivity_ViewBinding(final CityActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // The clicked view is also kept here so unbind can still detach its listener after target.back
    // has been nulled.
    view2131296373 = view;
    // Both back controls pass the clicked view to the same onViewClicked, which can tell them
    // apart only by that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131296690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    target.lv_city_list = Utils.findRequiredViewAsType(source, R.id.lv_city_list, "field 'lv_city_list'", ListView.class);
    target.dialog = Utils.findRequiredViewAsType(source, R.id.tv_dialog, "field 'dialog'", TextView.class);
    target.sidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'sidrbar'", SideBar.class);
  }

  @Override
  public void unbind() {
    CityActivity target = this.target;
    // Nulling target before clearing means a second call finds null and throws, so a binding is
    // undone only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.lv_city_list = null;
    target.dialog = null;
    target.sidrbar = null;

    view2131296373.setOnClickListener(null);
    view2131296373 = null;
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
  }
}
