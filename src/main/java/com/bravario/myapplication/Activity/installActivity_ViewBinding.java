/*
 * Wires installActivity to its layout. The constructor finds each view by id under a root view,
 * stores the typed view in the activity's matching field, and gives every clickable one a
 * debouncing listener that forwards to onViewClicked. ButterKnife.bind locates this class by the
 * target's name and calls it. It keeps its own reference to each clickable view so that unbind,
 * which may run only once, can detach the listeners and null the activity's fields.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;

public class installActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is the check that rejects a second unbind.
   */
  private installActivity target;

  /**
   * Held only so unbind can remove the click listeners it installed.
   */
  private View backView;
  private View tvBackView;
  private View logoutUseView;
  private View deleteUseView;
  private View messageView;
  private View cacheView;
  private View feedbackView;
  private View aboutUsView;
  private View personView;
  private View addressView;
  private View documentManagementView;

  public installActivity_ViewBinding(installActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView and finds any
    // id in the inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public installActivity_ViewBinding(final installActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before it is assigned to the activity's
    // field.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener ignores further clicks on bound views until it is re-enabled on the
    // main thread, so a quick double tap runs onViewClicked once.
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
    // These two views take no clicks, so one call both finds and casts them, and no view reference
    // is kept for them.
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_logout_use, "field 'btLogoutUse' and method 'onViewClicked'");
    target.btLogoutUse = Utils.castView(view, R.id.bt_logout_use, "field 'btLogoutUse'", Button.class);
    logoutUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_delete_use, "field 'bt_delete_use' and method 'onViewClicked'");
    target.bt_delete_use = Utils.castView(view, R.id.bt_delete_use, "field 'bt_delete_use'", Button.class);
    deleteUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_install_message, "field 'rlInstallMessage' and method 'onViewClicked'");
    target.rlInstallMessage = Utils.castView(view, R.id.rl_install_message, "field 'rlInstallMessage'", RelativeLayout.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_install_cache, "field 'rlInstallCache' and method 'onViewClicked'");
    target.rlInstallCache = Utils.castView(view, R.id.rl_install_cache, "field 'rlInstallCache'", RelativeLayout.class);
    cacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_install_feedbacke, "field 'rlInstallFeedbacke' and method 'onViewClicked'");
    target.rlInstallFeedbacke = Utils.castView(view, R.id.rl_install_feedbacke, "field 'rlInstallFeedbacke'", RelativeLayout.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_install_Aboutus, "field 'rlInstallAboutus' and method 'onViewClicked'");
    target.rlInstallAboutus = Utils.castView(view, R.id.rl_install_Aboutus, "field 'rlInstallAboutus'", RelativeLayout.class);
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_install_person, "field 'rlInstallPerson' and method 'onViewClicked'");
    target.rlInstallPerson = Utils.castView(view, R.id.rl_install_person, "field 'rlInstallPerson'", RelativeLayout.class);
    personView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_install_addresssManagement, "field 'rlAddressAddress' and method 'onViewClicked'");
    target.rlAddressAddress = Utils.castView(view, R.id.rl_install_addresssManagement, "field 'rlAddressAddress'", RelativeLayout.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view has no field in the activity, only a click handler, so unbind has no activity
    // field to clear for it.
    view = Utils.findRequiredView(source, R.id.rl_install_Document_management, "method 'onViewClicked'");
    documentManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    installActivity target = this.target;
    // Calling unbind twice fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that reads these fields sees null, so it must not run after
    // unbind.
    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.btLogoutUse = null;
    target.bt_delete_use = null;
    target.rlInstallMessage = null;
    target.rlInstallCache = null;
    target.rlInstallFeedbacke = null;
    target.rlInstallAboutus = null;
    target.rlInstallPerson = null;
    target.rlAddressAddress = null;

    // Removing each listener drops the view's reference back to the activity through
    // onViewClicked.
    backView.setOnClickListener(null);
    backView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    logoutUseView.setOnClickListener(null);
    logoutUseView = null;
    deleteUseView.setOnClickListener(null);
    deleteUseView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    cacheView.setOnClickListener(null);
    cacheView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    personView.setOnClickListener(null);
    personView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    documentManagementView.setOnClickListener(null);
    documentManagementView = null;
  }
}
