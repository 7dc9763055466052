/*
 * Looks up DocumentManagementActivity's views in a given root view, stores them in the activity's
 * fields, and routes clicks on five of them to the activity's onViewClicked. The constructor does
 * all of this at once. unbind reverses it by nulling the activity's fields and detaching each
 * click listener, and it may run only once. The clickable views are also kept in this object's own
 * fields, so unbind can still reach them after the activity's fields are cleared.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravario.myapplication.R;

/**
 * Binds DocumentManagementActivity's views. Made once by butterknife-compiler 10.2.3 for this class alone.
 */
public class DocumentManagementActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so it also marks whether the bindings are still
   * live.
   */
  private DocumentManagementActivity target;

  private View backListenerView;

  private View tvBackListenerView;

  private View llAddImageListenerView;

  private View rlAddressWriteListenerView;

  private View btSubmissionListenerView;

  /**
   * Uses the window's decor view as the root, so the activity must already have called
   * setContentView. Otherwise the required lookups below find nothing and throw.
   */
  public DocumentManagementActivity_ViewBinding(DocumentManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DocumentManagementActivity_ViewBinding(final DocumentManagementActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backListenerView = view;
    // Butterknife's debouncing listener ignores further clicks until it re-enables itself on the
    // main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onViewClicked with the clicked view, so the activity
        // tells the buttons apart by view id.
        target.onViewClicked(p0);
      }
    });
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_image, "field 'll_add_image' and method 'onViewClicked'");
    target.ll_add_image = Utils.castView(view, R.id.ll_add_image, "field 'll_add_image'", LinearLayout.class);
    llAddImageListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_add_image = Utils.findRequiredViewAsType(source, R.id.iv_add_image, "field 'iv_add_image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_address_write, "field 'rl_address_write' and method 'onViewClicked'");
    target.rl_address_write = Utils.castView(view, R.id.rl_address_write, "field 'rl_address_write'", RelativeLayout.class);
    rlAddressWriteListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_address = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rl_address'", RelativeLayout.class);
    target.tv_address_name = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tv_address_name'", TextView.class);
    target.tv_address_number = Utils.findRequiredViewAsType(source, R.id.tv_address_number, "field 'tv_address_number'", TextView.class);
    target.tv_address_detail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tv_address_detail'", TextView.class);
    target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    target.tv_explain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tv_explain'", TextView.class);
    // Only a listener is bound for the submit button; the activity gets no field for it, so this
    // object's field is its only reference here.
    view = Utils.findRequiredView(source, R.id.bt_submission, "method 'onViewClicked'");
    btSubmissionListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DocumentManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind fail at the check above.
    this.target = null;

    target.back = null;
    target.toptitle = null;
    target.tvBack = null;
    target.ll_add_image = null;
    target.iv_add_image = null;
    target.rl_address_write = null;
    target.rl_address = null;
    target.tv_address_name = null;
    target.tv_address_number = null;
    target.tv_address_detail = null;
    target.faultrecoad = null;
    target.tv_explain = null;

    // Removing each listener drops the anonymous class that holds the activity, so the views stop
    // keeping it reachable.
    backListenerView.setOnClickListener(null);
    backListenerView = null;
    tvBackListenerView.setOnClickListener(null);
    tvBackListenerView = null;
    llAddImageListenerView.setOnClickListener(null);
    llAddImageListenerView = null;
    rlAddressWriteListenerView.setOnClickListener(null);
    rlAddressWriteListenerView = null;
    btSubmissionListenerView.setOnClickListener(null);
    btSubmissionListenerView = null;
  }
}
