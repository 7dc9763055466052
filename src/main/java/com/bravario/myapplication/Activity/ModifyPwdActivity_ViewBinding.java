/*
 * Connects ModifyPwdActivity's layout views to its fields and routes five clickable views to its
 * single onViewClicked method. The constructor finds each id under a source view and casts it to
 * the field's widget type. For each clickable view it also keeps the view in a ListenerView field
 * so unbind can detach the listener later. unbind reverses this, may run only once per binding,
 * and leaves the activity's bound fields null.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravario.myapplication.R;

/**
 * Binds ModifyPwdActivity's views. Made once by butterknife-compiler 10.2.3 for this class alone.
 */
public class ModifyPwdActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private ModifyPwdActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view; the other four ListenerView
   * fields work the same way.
   */
  private View backListenerView;

  private View tvBackListenerView;

  private View btModifypwdUseListenerView;

  private View imgModifypwdNewvisibleListenerView;

  private View imgModifypwdNewvisible2ListenerView;

  /**
   * Searches the window's decor view, so it must run after the activity's setContentView, or every
   * required lookup fails.
   */
  public ModifyPwdActivity_ViewBinding(ModifyPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPwdActivity_ViewBinding(final ModifyPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming this description if the layout lacks the id, so
    // a removed or renamed id shows up at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backListenerView = view;
    // DebouncingOnClickListener drops repeat clicks until a reset posted to the main thread has
    // run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method with the clicked view, so onViewClicked has to
        // tell them apart by view id.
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
    // toptitle, faultrecoad and the two password fields get no listener; only their references are
    // stored.
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    target.etModifypwdNewpwd = Utils.findRequiredViewAsType(source, R.id.et_modifypwd_newpwd, "field 'etModifypwdNewpwd'", EditText.class);
    target.etModifypwdNewpwd2 = Utils.findRequiredViewAsType(source, R.id.et_modifypwd_newpwd2, "field 'etModifypwdNewpwd2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_modifypwd_use, "field 'btModifypwdUse' and method 'onViewClicked'");
    target.btModifypwdUse = Utils.castView(view, R.id.bt_modifypwd_use, "field 'btModifypwdUse'", Button.class);
    btModifypwdUseListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both visibility toggles are typed ImageButton, and castView fails if the layout declares
    // another widget type for the id.
    view = Utils.findRequiredView(source, R.id.img_modifypwd_newvisible, "field 'imgModifypwdNewvisible' and method 'onViewClicked'");
    target.imgModifypwdNewvisible = Utils.castView(view, R.id.img_modifypwd_newvisible, "field 'imgModifypwdNewvisible'", ImageButton.class);
    imgModifypwdNewvisibleListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_modifypwd_newvisible2, "field 'imgModifypwdNewvisible2' and method 'onViewClicked'");
    target.imgModifypwdNewvisible2 = Utils.castView(view, R.id.img_modifypwd_newvisible2, "field 'imgModifypwdNewvisible2'", ImageButton.class);
    imgModifypwdNewvisible2ListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyPwdActivity target = this.target;
    // Clearing target first makes any later call throw here instead of clearing fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.etModifypwdNewpwd = null;
    target.etModifypwdNewpwd2 = null;
    target.btModifypwdUse = null;
    target.imgModifypwdNewvisible = null;
    target.imgModifypwdNewvisible2 = null;

    // Listeners are removed through the saved views because the matching target fields were just
    // set to null.
    backListenerView.setOnClickListener(null);
    backListenerView = null;
    tvBackListenerView.setOnClickListener(null);
    tvBackListenerView = null;
    btModifypwdUseListenerView.setOnClickListener(null);
    btModifypwdUseListenerView = null;
    imgModifypwdNewvisibleListenerView.setOnClickListener(null);
    imgModifypwdNewvisibleListenerView = null;
    imgModifypwdNewvisible2ListenerView.setOnClickListener(null);
    imgModifypwdNewvisible2ListenerView = null;
  }
}
