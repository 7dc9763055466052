/*
 * Connects AletrRegisterActivity's annotated fields and click handler to its views. The
 * constructor finds each view by id and assigns it to the activity field, checking its type. Six
 * clickable views get listeners that forward to onViewClicked. unbind reverses this: it nulls
 * every field and detaches every listener, and it may run only once per instance.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;
import com.bravario.myapplication.adapter.EmailAutoCompleteTextView;

public class AletrRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private AletrRegisterActivity target;

  /**
   * These views are kept only so unbind can remove the click listeners it set on them.
   */
  private View backClickView;
  private View tvBackClickView;
  private View faultrecoadClickView;

  private View btAletregisterUseClickView;
  private View tvAletregisterClickView;

  private View btRegisterCodeClickView;

  public AletrRegisterActivity_ViewBinding(AletrRegisterActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole content the
    // activity has already set.
    this(target, target.getWindow().getDecorView());
  }

  public AletrRegisterActivity_ViewBinding(final AletrRegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before assigning it, failing with the
    // same description otherwise.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // The Butter Knife debouncing listener drops clicks that arrive in quick succession, then
    // forwards the rest to onViewClicked with the clicked view.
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
    // Views without a click handler use the combined find-and-cast call and keep no reference for
    // unbind.
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.faultrecoad, "field 'faultrecoad' and method 'onViewClicked'");
    target.faultrecoad = Utils.castView(view, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    faultrecoadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAletregisterMailbox = Utils.findRequiredViewAsType(source, R.id.iv_aletregister_mailbox, "field 'ivAletregisterMailbox'", ImageView.class);
    target.ivAletregisterPwd = Utils.findRequiredViewAsType(source, R.id.iv_aletregister_pwd, "field 'ivAletregisterPwd'", ImageView.class);
    target.etAletregisterPwd = Utils.findRequiredViewAsType(source, R.id.et_register_pwd, "field 'etAletregisterPwd'", EditText.class);
    target.ivAletregisterAffirm = Utils.findRequiredViewAsType(source, R.id.iv_aletregister_affirm, "field 'ivAletregisterAffirm'", ImageView.class);
    target.etAletregisterAffirm = Utils.findRequiredViewAsType(source, R.id.et_register_affirm, "field 'etAletregisterAffirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_aletregister_use, "field 'btAletregisterUse' and method 'onViewClicked'");
    target.btAletregisterUse = Utils.castView(view, R.id.bt_aletregister_use, "field 'btAletregisterUse'", Button.class);
    btAletregisterUseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idAletregisterChbx = Utils.findRequiredViewAsType(source, R.id.id_aletregister_chbx, "field 'idAletregisterChbx'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_aletregister, "field 'tvAletregister' and method 'onViewClicked'");
    target.tvAletregister = Utils.castView(view, R.id.tv_aletregister, "field 'tvAletregister'", TextView.class);
    tvAletregisterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.act = Utils.findRequiredViewAsType(source, R.id.act, "field 'act'", EmailAutoCompleteTextView.class);
    target.etRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_Code, "field 'etRegisterCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_register_Code, "field 'btRegisterCode' and method 'onViewClicked'");
    target.btRegisterCode = Utils.castView(view, R.id.bt_register_Code, "field 'btRegisterCode'", Button.class);
    btRegisterCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No listener is set here for ll_read, because the activity sets its own listener in initView.
    target.ll_read = Utils.findRequiredViewAsType(source, R.id.ll_read, "field 'll_read'", LinearLayout.class);
    target.btn_select = Utils.findRequiredViewAsType(source, R.id.btn_select, "field 'btn_select'", Button.class);
  }

  @Override
  public void unbind() {
    AletrRegisterActivity target = this.target;
    // A second unbind throws instead of silently clearing an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.ivAletregisterMailbox = null;
    target.ivAletregisterPwd = null;
    target.etAletregisterPwd = null;
    target.ivAletregisterAffirm = null;
    target.etAletregisterAffirm = null;
    target.btAletregisterUse = null;
    target.idAletregisterChbx = null;
    target.tvAletregister = null;
    target.act = null;
    target.etRegisterCode = null;
    target.btRegisterCode = null;
    target.ll_read = null;
    target.btn_select = null;

    // Each removed listener captured the activity as target, so detaching it lets the views stop
    // referencing the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    tvBackClickView.setOnClickListener(null);
    tvBackClickView = null;
    faultrecoadClickView.setOnClickListener(null);
    faultrecoadClickView = null;
    btAletregisterUseClickView.setOnClickListener(null);
    btAletregisterUseClickView = null;
    tvAletregisterClickView.setOnClickListener(null);
    tvAletregisterClickView = null;
    btRegisterCodeClickView.setOnClickListener(null);
    btRegisterCodeClickView = null;
  }
}
