/*
 * Binds Aletr_NoticeActivity's views. It stores five views in the activity's fields and sends
 * clicks on back and tv_back to onViewClicked through debouncing listeners. It keeps those two
 * views so that unbind can detach them, and unbind throws if called twice.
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

public class Aletr_NoticeActivity_ViewBinding implements Unbinder {
  private Aletr_NoticeActivity target;

  private View backClickView;
  private View tvBackClickView;

  public Aletr_NoticeActivity_ViewBinding(Aletr_NoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Only back and tv_back get listeners; the lookups fail if an id is absent from the layout.
   */
  public Aletr_NoticeActivity_ViewBinding(final Aletr_NoticeActivity target, View source) {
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
    // The title, the faultrecoad text and the list are bound as fields only.
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    target.lvNoticeList = Utils.findRequiredViewAsType(source, R.id.lv_notice_list, "field 'lvNoticeList'", ListView.class);
  }

  @Override
  public void unbind() {
    Aletr_NoticeActivity target = this.target;
    // The target is nulled first, so a later call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.lvNoticeList = null;

    // Detaching the two listeners drops the views' references to the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    tvBackClickView.setOnClickListener(null);
    tvBackClickView = null;
  }
}
