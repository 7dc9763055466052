/*
 * Connects AletrPictureActivity's annotated views and its click handler to the inflated layout.
 * The constructor looks up every bound id, casting typed fields and storing them on the target.
 * For the five clickable ids it installs debouncing listeners that all call onViewClicked. The
 * compute control gets a listener only, with no field on the activity. unbind clears every field
 * and listener, and it can be called only once.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;

/**
 * Holds the target activity and each clicked view, so that unbind can undo exactly what the
 * constructor attached.
 */
public class AletrPictureActivity_ViewBinding implements Unbinder {
  private AletrPictureActivity target;

  private View backClickView;
  private View tvBackClickView;
  private View subtractClickView;
  private View addClickView;
  private View computeClickView;

  /**
   * Uses the window's decor view as the search root, so setContentView must have run before
   * binding.
   */
  public AletrPictureActivity_ViewBinding(AletrPictureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id makes findRequiredView throw at bind time, and a view of the wrong class makes
   * castView throw. Both failures show up when the activity is created.
   */
  public AletrPictureActivity_ViewBinding(final AletrPictureActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // Kept so unbind can remove this listener; the back arrow and the back text both end in the
    // same remark check in onViewClicked.
    backClickView = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap on back runs
    // setResult and finish only once.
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
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    target.ivPicturePic = Utils.findRequiredViewAsType(source, R.id.iv_picture_pic, "field 'ivPicturePic'", ImageView.class);
    target.tvPictureIntro = Utils.findRequiredViewAsType(source, R.id.tv_picture_intro, "field 'tvPictureIntro'", TextView.class);
    target.tvPictureSize = Utils.findRequiredViewAsType(source, R.id.tv_picture_size, "field 'tvPictureSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_picture_subtract, "field 'llPictureSubtract' and method 'onViewClicked'");
    target.llPictureSubtract = Utils.castView(view, R.id.ll_picture_subtract, "field 'llPictureSubtract'", LinearLayout.class);
    subtractClickView = view;
    // Repeat taps within the debounce window are dropped, so a fast double tap on minus or plus
    // changes the count by one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The quantity field is bound for display only; the activity writes it but keeps the working
    // count in iquantity.
    target.etPictureQuantity = Utils.findRequiredViewAsType(source, R.id.et_picture_quantity, "field 'etPictureQuantity'", EditText.class);
    target.llPictureQuantity = Utils.findRequiredViewAsType(source, R.id.ll_picture_quantity, "field 'llPictureQuantity'", LinearLayout.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_picture_add, "field 'llPictureAdd' and method 'onViewClicked'");
    target.llPictureAdd = Utils.castView(view, R.id.ll_picture_add, "field 'llPictureAdd'", LinearLayout.class);
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlNoEdtor = Utils.findRequiredViewAsType(source, R.id.rl_no_edtor, "field 'rlNoEdtor'", RelativeLayout.class);
    target.idFront = Utils.findRequiredViewAsType(source, R.id.id_front, "field 'idFront'", LinearLayout.class);
    target.tvPicture_x = Utils.findRequiredViewAsType(source, R.id.tv_picture_x, "field 'tvPicture_x'", TextView.class);
    target.etPictureRemark = Utils.findRequiredViewAsType(source, R.id.et_picture_remark, "field 'etPictureRemark'", EditText.class);
    target.iv_affirmod_icon = Utils.findRequiredViewAsType(source, R.id.iv_affirmod_icon, "field 'iv_affirmod_icon'", ImageView.class);
    target.tv_affirmod_name = Utils.findRequiredViewAsType(source, R.id.tv_affirmod_name, "field 'tv_affirmod_name'", TextView.class);
    target.tv_aletraffirm_price = Utils.findRequiredViewAsType(source, R.id.tv_aletraffirm_price, "field 'tv_aletraffirm_price'", TextView.class);
    // The compute control is bound only for its click, so the activity has no field for it and
    // unbind detaches its listener but nulls no target field.
    view = Utils.findRequiredView(source, R.id.ll_alteraffirm_compute, "method 'onViewClicked'");
    computeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy of the target is used to clear its fields after this.target is nulled; a second
    // call finds null and throws.
    AletrPictureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each bound field so the activity no longer references its views; any later use of
    // these fields will throw a NullPointerException.
    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.ivPicturePic = null;
    target.tvPictureIntro = null;
    target.tvPictureSize = null;
    target.llPictureSubtract = null;
    target.etPictureQuantity = null;
    target.llPictureQuantity = null;
    target.textView2 = null;
    target.llPictureAdd = null;
    target.rlNoEdtor = null;
    target.idFront = null;
    target.tvPicture_x = null;
    target.etPictureRemark = null;
    target.iv_affirmod_icon = null;
    target.tv_affirmod_name = null;
    target.tv_aletraffirm_price = null;

    // Every stored click view is detached, because each listener captures the final target and
    // would keep the activity reachable from the view tree.
    backClickView.setOnClickListener(null);
    backClickView = null;
    tvBackClickView.setOnClickListener(null);
    tvBackClickView = null;
    subtractClickView.setOnClickListener(null);
    subtractClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;
    computeClickView.setOnClickListener(null);
    computeClickView = null;
  }
}
