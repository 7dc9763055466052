/*
 * Binds forgetActivity's annotated fields and click handler. The constructor finds each required
 * view in the source view, casts it into the matching field, and gives the four clickable views a
 * debouncing listener that forwards to onViewClicked. Those four views are also kept here, so
 * unbind can detach their listeners and clear every field it set.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;
import com.bravario.myapplication.adapter.EmailAutoCompleteTextView;

public class forgetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind call fail.
   */
  private forgetActivity target;

  /**
   * Kept only so unbind can remove the click listeners it attached.
   */
  private View backView;
  private View tvBackView;
  private View btForgetUseView;
  private View btForgetCodeView;

  public forgetActivity_ViewBinding(forgetActivity target) {
    // With no source given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public forgetActivity_ViewBinding(final forgetActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method that need this id, for the error raised
    // when it is missing.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // The debouncing listener collapses rapid repeated clicks before forwarding the view to
    // onViewClicked, where its id picks the action.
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
    // Views without click handling are looked up and cast in one call and are not kept here.
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    target.etForgetName = Utils.findRequiredViewAsType(source, R.id.et_forget_name, "field 'etForgetName'", EmailAutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.bt_forget_use, "field 'btForgetUse' and method 'onViewClicked'");
    target.btForgetUse = Utils.castView(view, R.id.bt_forget_use, "field 'btForgetUse'", Button.class);
    btForgetUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etForgetCode = Utils.findRequiredViewAsType(source, R.id.et_forget_Code, "field 'etForgetCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_forget_Code, "field 'btForgetCode' and method 'onViewClicked'");
    target.btForgetCode = Utils.castView(view, R.id.bt_forget_Code, "field 'btForgetCode'", Button.class);
    btForgetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    forgetActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.etForgetName = null;
    target.btForgetUse = null;
    target.etForgetCode = null;
    target.btForgetCode = null;

    // Detaching each listener removes the view's link back to the activity through target.
    backView.setOnClickListener(null);
    backView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    btForgetUseView.setOnClickListener(null);
    btForgetUseView = null;
    btForgetCodeView.setOnClickListener(null);
    btForgetCodeView = null;
  }
}
