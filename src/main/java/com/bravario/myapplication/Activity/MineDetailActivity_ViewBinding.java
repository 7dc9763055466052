/*
 * Connects a MineDetailActivity to its layout. The constructor looks up each required view in the
 * source tree, stores most of them in matching fields of the activity, and sends clicks on eight
 * of them to the activity's single onViewClicked, which tells them apart by the view it receives.
 * Each clickable view is also kept in a field here so unbind can detach its listener. unbind nulls
 * the activity's view fields and the listeners; calling it a second time throws
 * IllegalStateException.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravario.myapplication.R;

/**
 * Binds MineDetailActivity's views. Made once by butterknife-compiler 10.2.3 for this class alone.
 */
public class MineDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private MineDetailActivity target;

  /**
   * Each ...ListenerView field holds a clickable view whose listener unbind removes.
   */
  private View rlDetailImgListenerView;

  private View rlDetailNameListenerView;

  private View rlDetailEmailListenerView;

  private View rlDetailBindingListenerView;

  private View rlDetailAmendListenerView;

  private View backListenerView;

  private View tvBackListenerView;

  private View rlDetailSexListenerView;

  public MineDetailActivity_ViewBinding(MineDetailActivity target) {
    // Uses the window's decor view as the root, so views are searched across the whole activity;
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MineDetailActivity_ViewBinding(final MineDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found; the description text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.rl_detail_img, "field 'rlDetailImg' and method 'onViewClicked'");
    target.rlDetailImg = Utils.castView(view, R.id.rl_detail_img, "field 'rlDetailImg'", RelativeLayout.class);
    rlDetailImgListenerView = view;
    // DebouncingOnClickListener ignores further clicks until its reset has been posted on the main
    // thread, so a quick double tap runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_detail_name, "field 'rlDetailName' and method 'onViewClicked'");
    target.rlDetailName = Utils.castView(view, R.id.rl_detail_name, "field 'rlDetailName'", RelativeLayout.class);
    rlDetailNameListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_detail_email, "field 'rlDetailEmail' and method 'onViewClicked'");
    target.rlDetailEmail = Utils.castView(view, R.id.rl_detail_email, "field 'rlDetailEmail'", RelativeLayout.class);
    rlDetailEmailListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_detail_binding, "field 'rlDetailBinding' and method 'onViewClicked'");
    target.rlDetailBinding = Utils.castView(view, R.id.rl_detail_binding, "field 'rlDetailBinding'", RelativeLayout.class);
    rlDetailBindingListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_detail_amend, "field 'rlDetailAmend' and method 'onViewClicked'");
    target.rlDetailAmend = Utils.castView(view, R.id.rl_detail_amend, "field 'rlDetailAmend'", RelativeLayout.class);
    rlDetailAmendListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backListenerView = view;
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
    // Display-only views: each is bound to its field with a type check, but given no listener.
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.tvDetailName = Utils.findRequiredViewAsType(source, R.id.tv_detail_name, "field 'tvDetailName'", TextView.class);
    target.tvDetail_sex = Utils.findRequiredViewAsType(source, R.id.tv_detail_sex, "field 'tvDetail_sex'", TextView.class);
    target.tvDetailID = Utils.findRequiredViewAsType(source, R.id.tv_detail_ID, "field 'tvDetailID'", TextView.class);
    target.tvDetailEmail = Utils.findRequiredViewAsType(source, R.id.tv_detail_email, "field 'tvDetailEmail'", TextView.class);
    target.ivDetailImg = Utils.findRequiredViewAsType(source, R.id.iv_detail_img, "field 'ivDetailImg'", ImageView.class);
    target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    // rl_detail_sex gets a listener but has no field on the activity; only this binding keeps the
    // view, so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.rl_detail_sex, "method 'onViewClicked'");
    rlDetailSexListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineDetailActivity target = this.target;
    // Stops a second unbind, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled so the activity holds no view references after unbinding; code that reads these
    // fields later sees null.
    target.rlDetailImg = null;
    target.rlDetailName = null;
    target.rlDetailEmail = null;
    target.rlDetailBinding = null;
    target.rlDetailAmend = null;
    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.tvDetailName = null;
    target.tvDetail_sex = null;
    target.tvDetailID = null;
    target.tvDetailEmail = null;
    target.ivDetailImg = null;
    target.faultrecoad = null;

    // The listeners capture the activity directly, so they are removed here; otherwise later
    // clicks would still call onViewClicked on an activity whose view fields are now null.
    rlDetailImgListenerView.setOnClickListener(null);
    rlDetailImgListenerView = null;
    rlDetailNameListenerView.setOnClickListener(null);
    rlDetailNameListenerView = null;
    rlDetailEmailListenerView.setOnClickListener(null);
    rlDetailEmailListenerView = null;
    rlDetailBindingListenerView.setOnClickListener(null);
    rlDetailBindingListenerView = null;
    rlDetailAmendListenerView.setOnClickListener(null);
    rlDetailAmendListenerView = null;
    backListenerView.setOnClickListener(null);
    backListenerView = null;
    tvBackListenerView.setOnClickListener(null);
    tvBackListenerView = null;
    rlDetailSexListenerView.setOnClickListener(null);
    rlDetailSexListenerView = null;
  }
}
