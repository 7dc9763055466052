/*
 * Binds NewOdpayActivity's list, refresh layout, error panel and header views. Four clickable
 * views, the back arrow, the title, the back text and the upload button, are routed to
 * onViewClicked. iv_next, mylist, ll_error, tv_show_string, refreshLayout and faultrecoad are
 * stored without listeners. unbind clears all ten fields and the four listeners, and it throws if
 * it is called twice.
 */
package com.bravario.myapplication.Activity.New_Orders;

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

/**
 * Binds NewOdpayActivity's views. Made once by butterknife-compiler 10.2.3 for this class alone.
 */
public class NewOdpayActivity_ViewBinding implements Unbinder {
  private NewOdpayActivity target;

  private View backListenerView;

  /**
   * In this binding the title is clickable, so onViewClicked also receives title taps and must
   * branch on the view id.
   */
  private View toptitleListenerView;

  private View tvBackListenerView;

  private View btnUploadListenerView;

  /**
   * The decor view is the search root, so this runs only after the activity's content view is set.
   */
  public NewOdpayActivity_ViewBinding(NewOdpayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewOdpayActivity_ViewBinding(final NewOdpayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if iv_next is missing or is not an ImageView.
    target.iv_next = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'iv_next'", ImageView.class);
    target.mylist = Utils.findRequiredViewAsType(source, R.id.listview_travel_list, "field 'mylist'", ListView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toptitle, "field 'toptitle' and method 'onViewClicked'");
    target.toptitle = Utils.castView(view, R.id.toptitle, "field 'toptitle'", TextView.class);
    toptitleListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_error = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'll_error'", LinearLayout.class);
    target.tv_show_string = Utils.findRequiredViewAsType(source, R.id.tv_show_string, "field 'tv_show_string'", TextView.class);
    // The upload button shares the debounced path, so a quick double tap sends one call to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_upload, "field 'btn_upload' and method 'onViewClicked'");
    target.btn_upload = Utils.castView(view, R.id.btn_upload, "field 'btn_upload'", Button.class);
    btnUploadListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
  }

  @Override
  public void unbind() {
    NewOdpayActivity target = this.target;
    // target is null only after unbind, so a repeated call throws instead of detaching listeners
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_next = null;
    target.mylist = null;
    target.back = null;
    target.toptitle = null;
    target.tvBack = null;
    target.ll_error = null;
    target.tv_show_string = null;
    target.btn_upload = null;
    target.refreshLayout = null;
    target.faultrecoad = null;

    // Each listener is removed through its saved view, because the matching target fields were
    // nulled above.
    backListenerView.setOnClickListener(null);
    backListenerView = null;
    toptitleListenerView.setOnClickListener(null);
    toptitleListenerView = null;
    tvBackListenerView.setOnClickListener(null);
    tvBackListenerView = null;
    btnUploadListenerView.setOnClickListener(null);
    btnUploadListenerView = null;
  }
}
