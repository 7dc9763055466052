/*
 * Connects the activity's annotated fields to views in its layout and routes clicks on both back
 * controls to onViewClicked through debouncing listeners. unbind clears those fields and
 * listeners, and calling it a second time throws.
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

public class AletrTransportation2Activity_ViewBinding implements Unbinder {
  private AletrTransportation2Activity target;

  private View backClickView;
  private View tvBackClickView;

  public AletrTransportation2Activity_ViewBinding(AletrTransportation2Activity target) {
    // Uses the window's decor view as the root when searching for each bound view.
    this(target, target.getWindow().getDecorView());
  }

  public AletrTransportation2Activity_ViewBinding(final AletrTransportation2Activity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // Kept so that unbind can later remove the click listener it sets here.
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    target.lvTransportation = Utils.findRequiredViewAsType(source, R.id.lv_transportation, "field 'lvTransportation'", ListView.class);
  }

  @Override
  public void unbind() {
    AletrTransportation2Activity target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of running a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.lvTransportation = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
    tvBackClickView.setOnClickListener(null);
    tvBackClickView = null;
  }
}
