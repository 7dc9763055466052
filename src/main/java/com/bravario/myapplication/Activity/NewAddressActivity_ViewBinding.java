/*
 * Connects the views of NewAddressActivity's layout to that activity's fields and routes taps on
 * six of them to its onViewClicked(View). The constructor looks up each id under a root view,
 * checks its type and stores it in the target. Where a view needs a handler, it also attaches a
 * debouncing click listener and keeps the view in its own fields. unbind() reverses this: it nulls
 * every target field, detaches the six listeners and drops its own references, and it may run only
 * once per binding.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;

public class NewAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), so a second unbind() sees null and throws instead of clearing twice.
   */
  private NewAddressActivity target;

  /**
   * These six views are kept only because they got click listeners, which unbind() must remove;
   * views bound as plain fields need no such record.
   */
  private View backView;
  private View tvBackView;
  private View faultrecoadView;
  private View rlNewNationView;
  private View rlNewProvinceView;
  private View btNewSaveView;

  public NewAddressActivity_ViewBinding(NewAddressActivity target) {
    // Searches from the window's decor view, so the activity must already have set its content
    // layout before binding or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public NewAddressActivity_ViewBinding(final NewAddressActivity target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the handler, and it is used in the error
    // raised when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Each listener passes the tapped view on, so the one shared onViewClicked(View) must tell the
    // six sources apart by their view id.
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
    // Views without a handler are found and cast in one step and are not kept here, because there
    // is no listener to remove later.
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.faultrecoad, "field 'faultrecoad' and method 'onViewClicked'");
    target.faultrecoad = Utils.castView(view, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    faultrecoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name differs from the id: scrollView_bg is bound to rl_bg and must stay a
    // RelativeLayout in the layout, or the cast fails.
    target.scrollView_bg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'scrollView_bg'", RelativeLayout.class);
    target.etNewPhone = Utils.findRequiredViewAsType(source, R.id.et_new_phone, "field 'etNewPhone'", EditText.class);
    target.etNewPostcode = Utils.findRequiredViewAsType(source, R.id.et_new_postcode, "field 'etNewPostcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_new_nation, "field 'rlNewNation' and method 'onViewClicked'");
    target.rlNewNation = Utils.castView(view, R.id.rl_new_nation, "field 'rlNewNation'", RelativeLayout.class);
    rlNewNationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_new_province, "field 'rlNewProvince' and method 'onViewClicked'");
    target.rlNewProvince = Utils.castView(view, R.id.rl_new_province, "field 'rlNewProvince'", RelativeLayout.class);
    rlNewProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNewDetailed = Utils.findRequiredViewAsType(source, R.id.et_new_detailed, "field 'etNewDetailed'", EditText.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switchButton, "field 'switchButton'", SwitchCompat.class);
    target.etNewSurname = Utils.findRequiredViewAsType(source, R.id.et_new_surname, "field 'etNewSurname'", EditText.class);
    target.etNewName = Utils.findRequiredViewAsType(source, R.id.et_new_name, "field 'etNewName'", EditText.class);
    target.etNewCity = Utils.findRequiredViewAsType(source, R.id.et_new_city, "field 'etNewCity'", EditText.class);
    target.et_tax_number = Utils.findRequiredViewAsType(source, R.id.et_tax_number, "field 'et_tax_number'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_new_save, "field 'btNewSave' and method 'onViewClicked'");
    target.btNewSave = Utils.castView(view, R.id.bt_new_save, "field 'btNewSave'", Button.class);
    btNewSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNewState = Utils.findRequiredViewAsType(source, R.id.tv_new_state, "field 'tvNewState'", TextView.class);
    target.tvNewProvince = Utils.findRequiredViewAsType(source, R.id.tv_new_province, "field 'tvNewProvince'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is read into a local and nulled before any clearing, so the already-cleared check
    // holds even if a later step throws.
    NewAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind() the activity's view fields are null, so any code that touches them after
    // teardown must check for that.
    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.scrollView_bg = null;
    target.etNewPhone = null;
    target.etNewPostcode = null;
    target.rlNewNation = null;
    target.rlNewProvince = null;
    target.etNewDetailed = null;
    target.switchButton = null;
    target.etNewSurname = null;
    target.etNewName = null;
    target.etNewCity = null;
    target.et_tax_number = null;
    target.btNewSave = null;
    target.tvNewState = null;
    target.tvNewProvince = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the target activity.
    backView.setOnClickListener(null);
    backView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    faultrecoadView.setOnClickListener(null);
    faultrecoadView = null;
    rlNewNationView.setOnClickListener(null);
    rlNewNationView = null;
    rlNewProvinceView.setOnClickListener(null);
    rlNewProvinceView = null;
    btNewSaveView.setOnClickListener(null);
    btNewSaveView = null;
  }
}
