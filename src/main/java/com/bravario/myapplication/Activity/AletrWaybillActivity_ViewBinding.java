/*
 * Binds AletrWaybillActivity's views for that activity. It finds ten views by id and assigns them
 * to the activity's fields. Clicks on back, tv_back, toptitle and btn_upload go to the activity's
 * onViewClicked through debouncing listeners. Those four views are kept so that unbind can remove
 * their listeners. unbind also nulls every field and throws if it is called a second time.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AletrWaybillActivity_ViewBinding implements Unbinder {
  private AletrWaybillActivity target;

  private View backClickView;
  private View tvBackClickView;
  private View toptitleClickView;
  private View btnUploadClickView;

  /**
   * Searches from the decor view, so any view in the activity's layout can be found.
   */
  public AletrWaybillActivity_ViewBinding(AletrWaybillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AletrWaybillActivity_ViewBinding(final AletrWaybillActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found once, cast to its field type, stored for unbind, and given a
    // listener that forwards to onViewClicked.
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
    view = Utils.findRequiredView(source, R.id.toptitle, "field 'toptitle' and method 'onViewClicked'");
    target.toptitle = Utils.castView(view, R.id.toptitle, "field 'toptitle'", TextView.class);
    toptitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound as fields only and have no click handling.
    target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    target.iv_next = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'iv_next'", ImageView.class);
    target.ll_error = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'll_error'", LinearLayout.class);
    target.tv_show_string = Utils.findRequiredViewAsType(source, R.id.tv_show_string, "field 'tv_show_string'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'btn_upload' and method 'onViewClicked'");
    target.btn_upload = Utils.castView(view, R.id.btn_upload, "field 'btn_upload'", Button.class);
    btnUploadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh layout is bound as a SmartRefreshLayout, so the layout element with this id must
    // be that type or the cast check fails.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The field name differs from the id: mylist receives the view with id listview_travel_list.
    target.mylist = Utils.findRequiredViewAsType(source, R.id.listview_travel_list, "field 'mylist'", ListView.class);
  }

  @Override
  public void unbind() {
    AletrWaybillActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.iv_next = null;
    target.ll_error = null;
    target.tv_show_string = null;
    target.btn_upload = null;
    target.refreshLayout = null;
    target.mylist = null;

    // Only the four clickable views had listeners set, so only those are detached.
    backClickView.setOnClickListener(null);
    backClickView = null;
    tvBackClickView.setOnClickListener(null);
    tvBackClickView = null;
    toptitleClickView.setOnClickListener(null);
    toptitleClickView = null;
    btnUploadClickView.setOnClickListener(null);
    btnUploadClickView = null;
  }
}
