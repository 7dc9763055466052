/*
 * Binds the views of AletrtPackageActivity's layout to that activity's fields and routes fifteen
 * clickable views to its single onViewClicked method through ButterKnife's Utils and
 * DebouncingOnClickListener. The constructor looks up each view by resource id, casts it to the
 * field's type, stores it on the target, and for clickable views also keeps the view here and
 * attaches a listener. The layout holds three near-identical package blocks (suffixes 1 to 3),
 * plus back, add-package and submit controls. unbind must be called at most once after
 * construction; it clears every target field and detaches every listener this object attached.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.Button;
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
 * Implements Unbinder so the owner can release view references and listeners through one unbind
 * call, typically when the activity is torn down.
 */
public class AletrtPackageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as the marker that bindings
   * were already cleared.
   */
  private AletrtPackageActivity target;

  /**
   * Each clickable view is kept separately from the target's fields so unbind can still reach it
   * and remove its listener after the target's fields are nulled.
   */
  private View backClickView;
  private View tvBackClickView;
  private View reduce1ClickView;
  private View add1ClickView;
  private View type1ClickView;
  private View reduce2ClickView;
  private View add2ClickView;
  private View type2ClickView;
  private View delete2ClickView;
  private View reduce3ClickView;
  private View add3ClickView;
  private View type3ClickView;
  private View delete3ClickView;
  private View addPackageClickView;
  private View submitClickView;

  /**
   * Uses the window's decor view as the search root, so every id below must exist somewhere in the
   * activity's current window hierarchy when this runs, meaning after the content view is set.
   */
  public AletrtPackageActivity_ViewBinding(AletrtPackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups throw if an id is missing or the view has the wrong class, so a layout change that
   * drops or retypes one of these views fails here at bind time. A failure partway through leaves
   * earlier fields and listeners already set, and no Unbinder is returned to undo them.
   */
  public AletrtPackageActivity_ViewBinding(final AletrtPackageActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable view: it is assigned, cast into the target field,
    // saved in the matching ClickView field, then given its listener, in that order.
    View view;
    // The description string only feeds the exception message when the id is absent; it does not
    // affect binding.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // Every listener forwards to the same target.onViewClicked(v), so that method must tell the
    // fifteen sources apart, usually by v.getId(). The debouncing base class collapses rapid
    // repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The text "back" control gets the same handler as the back image, so both reach
    // onViewClicked, distinguished only by id.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handling go through findRequiredViewAsType, which combines the lookup
    // and cast and keeps no extra reference here.
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    target.llTop1 = Utils.findRequiredViewAsType(source, R.id.ll_top_1, "field 'llTop1'", LinearLayout.class);
    target.etPackageName1 = Utils.findRequiredViewAsType(source, R.id.et_package_name1, "field 'etPackageName1'", EditText.class);
    target.etPackagePrice1 = Utils.findRequiredViewAsType(source, R.id.et_package_price1, "field 'etPackagePrice1'", EditText.class);
    // Reduce, add and type controls of block 1 each get a listener; the count text between them is
    // display-only as far as this binding goes.
    view = Utils.findRequiredView(source, R.id.tv_packege_reduce1, "field 'tvPackegeReduce1' and method 'onViewClicked'");
    target.tvPackegeReduce1 = Utils.castView(view, R.id.tv_packege_reduce1, "field 'tvPackegeReduce1'", TextView.class);
    reduce1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvPackegeNum1 is bound without a listener, so any change to it must come from the activity's
    // own code, such as in response to the reduce and add clicks.
    target.tvPackegeNum1 = Utils.findRequiredViewAsType(source, R.id.tv_packege_num1, "field 'tvPackegeNum1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_packege_add1, "field 'tvPackegeAdd1' and method 'onViewClicked'");
    target.tvPackegeAdd1 = Utils.castView(view, R.id.tv_packege_add1, "field 'tvPackegeAdd1'", TextView.class);
    add1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llChangeNum1 = Utils.findRequiredViewAsType(source, R.id.ll_change_num1, "field 'llChangeNum1'", LinearLayout.class);
    target.tvPackageType1 = Utils.findRequiredViewAsType(source, R.id.tv_package_type1, "field 'tvPackageType1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_package_type1, "field 'rlPackageType1' and method 'onViewClicked'");
    target.rlPackageType1 = Utils.castView(view, R.id.rl_package_type1, "field 'rlPackageType1'", RelativeLayout.class);
    type1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPackageRemark1 = Utils.findRequiredViewAsType(source, R.id.et_package_remark1, "field 'etPackageRemark1'", EditText.class);
    // Unlike llPackageDelete2 and llPackageDelete3, llPackageDelete1 is bound as a field only, so
    // clicks on it do not reach onViewClicked through this binding.
    target.llPackageDelete1 = Utils.findRequiredViewAsType(source, R.id.ll_package_delete1, "field 'llPackageDelete1'", LinearLayout.class);
    target.llAddview1 = Utils.findRequiredViewAsType(source, R.id.ll_addview1, "field 'llAddview1'", LinearLayout.class);
    // Block 2 repeats block 1's ids with suffix 2, and its delete container is clickable here.
    target.etPackageName2 = Utils.findRequiredViewAsType(source, R.id.et_package_name2, "field 'etPackageName2'", EditText.class);
    target.etPackagePrice2 = Utils.findRequiredViewAsType(source, R.id.et_package_price2, "field 'etPackagePrice2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_packege_reduce2, "field 'tvPackegeReduce2' and method 'onViewClicked'");
    target.tvPackegeReduce2 = Utils.castView(view, R.id.tv_packege_reduce2, "field 'tvPackegeReduce2'", TextView.class);
    reduce2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPackegeNum2 = Utils.findRequiredViewAsType(source, R.id.tv_packege_num2, "field 'tvPackegeNum2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_packege_add2, "field 'tvPackegeAdd2' and method 'onViewClicked'");
    target.tvPackegeAdd2 = Utils.castView(view, R.id.tv_packege_add2, "field 'tvPackegeAdd2'", TextView.class);
    add2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llChangeNum2 = Utils.findRequiredViewAsType(source, R.id.ll_change_num2, "field 'llChangeNum2'", LinearLayout.class);
    target.tvPackageType2 = Utils.findRequiredViewAsType(source, R.id.tv_package_type2, "field 'tvPackageType2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_package_type2, "field 'rlPackageType2' and method 'onViewClicked'");
    target.rlPackageType2 = Utils.castView(view, R.id.rl_package_type2, "field 'rlPackageType2'", RelativeLayout.class);
    type2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPackageRemark2 = Utils.findRequiredViewAsType(source, R.id.et_package_remark2, "field 'etPackageRemark2'", EditText.class);
    // Block 2's delete container is bound as a LinearLayout and forwards clicks like the buttons
    // do; castView fails if the layout element is a different class.
    view = Utils.findRequiredView(source, R.id.ll_package_delete2, "field 'llPackageDelete2' and method 'onViewClicked'");
    target.llPackageDelete2 = Utils.castView(view, R.id.ll_package_delete2, "field 'llPackageDelete2'", LinearLayout.class);
    delete2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAddview2 = Utils.findRequiredViewAsType(source, R.id.ll_addview2, "field 'llAddview2'", LinearLayout.class);
    // Block 3 mirrors block 2, including a clickable delete container.
    target.etPackageName3 = Utils.findRequiredViewAsType(source, R.id.et_package_name3, "field 'etPackageName3'", EditText.class);
    target.etPackagePrice3 = Utils.findRequiredViewAsType(source, R.id.et_package_price3, "field 'etPackagePrice3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_packege_reduce3, "field 'tvPackegeReduce3' and method 'onViewClicked'");
    target.tvPackegeReduce3 = Utils.castView(view, R.id.tv_packege_reduce3, "field 'tvPackegeReduce3'", TextView.class);
    reduce3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPackegeNum3 = Utils.findRequiredViewAsType(source, R.id.tv_packege_num3, "field 'tvPackegeNum3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_packege_add3, "field 'tvPackegeAdd3' and method 'onViewClicked'");
    target.tvPackegeAdd3 = Utils.castView(view, R.id.tv_packege_add3, "field 'tvPackegeAdd3'", TextView.class);
    add3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llChangeNum3 = Utils.findRequiredViewAsType(source, R.id.ll_change_num3, "field 'llChangeNum3'", LinearLayout.class);
    target.tvPackageType3 = Utils.findRequiredViewAsType(source, R.id.tv_package_type3, "field 'tvPackageType3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_package_type3, "field 'rlPackageType3' and method 'onViewClicked'");
    target.rlPackageType3 = Utils.castView(view, R.id.rl_package_type3, "field 'rlPackageType3'", RelativeLayout.class);
    type3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etPackageRemark3 = Utils.findRequiredViewAsType(source, R.id.et_package_remark3, "field 'etPackageRemark3'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_package_delete3, "field 'llPackageDelete3' and method 'onViewClicked'");
    target.llPackageDelete3 = Utils.castView(view, R.id.ll_package_delete3, "field 'llPackageDelete3'", LinearLayout.class);
    delete3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llAddview3 = Utils.findRequiredViewAsType(source, R.id.ll_addview3, "field 'llAddview3'", LinearLayout.class);
    // The add-package container sits outside the three blocks and shares the same onViewClicked
    // entry point.
    view = Utils.findRequiredView(source, R.id.ll_package_add, "field 'llPackageAdd' and method 'onViewClicked'");
    target.llPackageAdd = Utils.castView(view, R.id.ll_package_add, "field 'llPackageAdd'", LinearLayout.class);
    addPackageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The submit button is the last binding; if any earlier lookup throws, it is never bound or
    // given a listener.
    view = Utils.findRequiredView(source, R.id.bt_package_submit, "field 'btPackageSubmit' and method 'onViewClicked'");
    target.btPackageSubmit = Utils.castView(view, R.id.bt_package_submit, "field 'btPackageSubmit'", Button.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local first so it can be nulled on this object before the field clearing
    // below.
    AletrtPackageActivity target = this.target;
    // A second unbind call finds target already null and throws instead of clearing twice or
    // touching listeners on views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the rest means this object no longer holds the activity even while the
    // remaining clears run.
    this.target = null;

    // Clears every field the constructor assigned, both listener-bearing and plain, so the
    // activity stops referencing views from its layout.
    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.llTop1 = null;
    target.etPackageName1 = null;
    target.etPackagePrice1 = null;
    target.tvPackegeReduce1 = null;
    target.tvPackegeNum1 = null;
    target.tvPackegeAdd1 = null;
    target.llChangeNum1 = null;
    target.tvPackageType1 = null;
    target.rlPackageType1 = null;
    target.etPackageRemark1 = null;
    target.llPackageDelete1 = null;
    target.llAddview1 = null;
    target.etPackageName2 = null;
    target.etPackagePrice2 = null;
    target.tvPackegeReduce2 = null;
    target.tvPackegeNum2 = null;
    target.tvPackegeAdd2 = null;
    target.llChangeNum2 = null;
    target.tvPackageType2 = null;
    target.rlPackageType2 = null;
    target.etPackageRemark2 = null;
    target.llPackageDelete2 = null;
    target.llAddview2 = null;
    target.etPackageName3 = null;
    target.etPackagePrice3 = null;
    target.tvPackegeReduce3 = null;
    target.tvPackegeNum3 = null;
    target.tvPackegeAdd3 = null;
    target.llChangeNum3 = null;
    target.tvPackageType3 = null;
    target.rlPackageType3 = null;
    target.etPackageRemark3 = null;
    target.llPackageDelete3 = null;
    target.llAddview3 = null;
    target.llPackageAdd = null;
    target.btPackageSubmit = null;

    // Each listener captured the target, so removing it breaks the path from the view back to the
    // activity. Nulling the stored view afterwards drops this object's own reference; the
    // setOnClickListener call must come first, since the field is needed to reach the view.
    backClickView.setOnClickListener(null);
    backClickView = null;
    tvBackClickView.setOnClickListener(null);
    tvBackClickView = null;
    reduce1ClickView.setOnClickListener(null);
    reduce1ClickView = null;
    add1ClickView.setOnClickListener(null);
    add1ClickView = null;
    type1ClickView.setOnClickListener(null);
    type1ClickView = null;
    reduce2ClickView.setOnClickListener(null);
    reduce2ClickView = null;
    add2ClickView.setOnClickListener(null);
    add2ClickView = null;
    type2ClickView.setOnClickListener(null);
    type2ClickView = null;
    delete2ClickView.setOnClickListener(null);
    delete2ClickView = null;
    reduce3ClickView.setOnClickListener(null);
    reduce3ClickView = null;
    add3ClickView.setOnClickListener(null);
    add3ClickView = null;
    type3ClickView.setOnClickListener(null);
    type3ClickView = null;
    delete3ClickView.setOnClickListener(null);
    delete3ClickView = null;
    // The add-package and submit listeners are removed last, matching the constructor's order; all
    // fifteen stored views are detached and nulled by the end of unbind.
    addPackageClickView.setOnClickListener(null);
    addPackageClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
  }
}
