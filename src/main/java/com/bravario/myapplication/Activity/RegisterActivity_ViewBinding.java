/*
 * Connects a RegisterActivity to the views of its layout: the constructor looks up each view by
 * id, stores it in a field of the activity, and gives ten of them a click listener that calls the
 * activity's onViewClicked. unbind reverses this by clearing the activity's fields and detaching
 * those listeners. One instance serves one binding: it is constructed once, and unbind may be
 * called only once after that.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;

public class RegisterActivity_ViewBinding implements Unbinder {
 /**
  * Activity whose fields are filled in; unbind sets it to null, and the null then marks the
  * binding as already cleared.
  */
 private RegisterActivity target;

 /**
  * These ten fields keep each view that received a listener, so unbind can detach it later; each
  * is assigned in the constructor right after its view is found.
  */
 private View view7f090249;
 private View view7f090670;
 private View view7f09070e;
 private View view7f09023f;
 private View view7f0900a3;
 private View view7f090247;
 private View view7f090248;
 private View view7f090246;
 private View view7f090245;
 private View view7f0900ca;

 /**
  * Uses the window's decor view as the search root, so the activity's content must already be set,
  * or every required lookup fails.
  */
 public RegisterActivity_ViewBinding(RegisterActivity target) {
  this(target, target.getWindow().getDecorView());
 }

 /**
  * Each lookup searches under source; the quoted string only names the field or method in the
  * exception thrown when the id is absent or the view has another type.
  */
 public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
  this.target = target;

  View view;
  // Views that need both a field and a listener are found once as a plain View, then cast for the
  // field, so the same object gets the listener.
  view = Utils.findRequiredView(source, R.id.img_register_return, "field 'imgRegisterReturn' and method 'onViewClicked'");
  target.imgRegisterReturn = Utils.castView(view, R.id.img_register_return, "field 'imgRegisterReturn'", ImageButton.class);
  view7f090249 = view;
  // All ten listeners call the same onViewClicked with the clicked view, so the activity has to
  // tell them apart by v's id; the debouncing base class drops clicks that come too soon after
  // another one.
  view.setOnClickListener(new DebouncingOnClickListener() {
   @Override
   public void doClick(View v) {
    target.onViewClicked(v);
   }
  });
  target.tvRagisterHeadline = Utils.findRequiredViewAsType(source, R.id.tv_ragister_headline, "field 'tvRagisterHeadline'", TextView.class);
  view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
  target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
  view7f090670 = view;
  view.setOnClickListener(new DebouncingOnClickListener() {
   @Override
   public void doClick(View v) {
    target.onViewClicked(v);
   }
  });
  // vwInterval is stored as a plain View with no cast, so any view type with this id is accepted.
  target.vwInterval = Utils.findRequiredView(source, R.id.vw_interval, "field 'vwInterval'");
  view = Utils.findRequiredView(source, R.id.tv_ragister, "field 'tvRagister' and method 'onViewClicked'");
  target.tvRagister = Utils.castView(view, R.id.tv_ragister, "field 'tvRagister'", TextView.class);
  view7f09070e = view;
  view.setOnClickListener(new DebouncingOnClickListener() {
   @Override
   public void doClick(View v) {
    target.onViewClicked(v);
   }
  });
  target.etLoginName = Utils.findRequiredViewAsType(source, R.id.et_login_name, "field 'etLoginName'", EditText.class);
  target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  target.etLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etLoginPwd'", EditText.class);
  view = Utils.findRequiredView(source, R.id.img_login_visible, "field 'imgLoginVisible' and method 'onViewClicked'");
  target.imgLoginVisible = Utils.castView(view, R.id.img_login_visible, "field 'imgLoginVisible'", ImageButton.class);
  view7f09023f = view;
  view.setOnClickListener(new DebouncingOnClickListener() {
   @Override
   public void doClick(View v) {
    target.onViewClicked(v);
   }
  });
  target.tvRagisterForget = Utils.findRequiredViewAsType(source, R.id.tv_ragister_forget, "field 'tvRagisterForget'", TextView.class);
  view = Utils.findRequiredView(source, R.id.bt_login_use, "field 'btLoginUse' and method 'onViewClicked'");
  target.btLoginUse = Utils.castView(view, R.id.bt_login_use, "field 'btLoginUse'", Button.class);
  view7f0900a3 = view;
  view.setOnClickListener(new DebouncingOnClickListener() {
   @Override
   public void doClick(View v) {
    target.onViewClicked(v);
   }
  });
  view = Utils.findRequiredView(source, R.id.img_ragister_sina, "field 'imgRagisterSina' and method 'onViewClicked'");
  target.imgRagisterSina = Utils.castView(view, R.id.img_ragister_sina, "field 'imgRagisterSina'", ImageButton.class);
  view7f090247 = view;
  view.setOnClickListener(new DebouncingOnClickListener() {
   @Override
   public void doClick(View v) {
    target.onViewClicked(v);
   }
  });
  view = Utils.findRequiredView(source, R.id.img_ragister_wechat, "field 'imgRagisterWechat' and method 'onViewClicked'");
  target.imgRagisterWechat = Utils.castView(view, R.id.img_ragister_wechat, "field 'imgRagisterWechat'", ImageButton.class);
  view7f090248 = view;
  view.setOnClickListener(new DebouncingOnClickListener() {
   @Override
   public void doClick(View v) {
    target.onViewClicked(v);
   }
  });
  view = Utils.findRequiredView(source, R.id.img_ragister_qq, "field 'imgRagisterQq' and method 'onViewClicked'");
  target.imgRagisterQq = Utils.castView(view, R.id.img_ragister_qq, "field 'imgRagisterQq'", ImageButton.class);
  view7f090246 = view;
  view.setOnClickListener(new DebouncingOnClickListener() {
   @Override
   public void doClick(View v) {
    target.onViewClicked(v);
   }
  });
  view = Utils.findRequiredView(source, R.id.img_ragister_facebook, "field 'imgRagisterFacebook' and method 'onViewClicked'");
  target.imgRagisterFacebook = Utils.castView(view, R.id.img_ragister_facebook, "field 'imgRagisterFacebook'", ImageButton.class);
  view7f090245 = view;
  view.setOnClickListener(new DebouncingOnClickListener() {
   @Override
   public void doClick(View v) {
    target.onViewClicked(v);
   }
  });
  target.llLogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
  target.etRagisterName = Utils.findRequiredViewAsType(source, R.id.et_ragister_name, "field 'etRagisterName'", EditText.class);
  target.etRagisterMailbox = Utils.findRequiredViewAsType(source, R.id.et_ragister_mailbox, "field 'etRagisterMailbox'", EditText.class);
  target.etRagisterPwd = Utils.findRequiredViewAsType(source, R.id.et_ragister_pwd, "field 'etRagisterPwd'", EditText.class);
  // A missing id or a non-CheckBox view here aborts the constructor. Fields bound before that
  // point stay set and the rest stay as they were.
  target.idRegisterChbx = Utils.findRequiredViewAsType(source, R.id.id_register_chbx, "field 'idRegisterChbx'", CheckBox.class);
  view = Utils.findRequiredView(source, R.id.bt_register_use, "field 'btRegisterUse' and method 'onViewClicked'");
  target.btRegisterUse = Utils.castView(view, R.id.bt_register_use, "field 'btRegisterUse'", Button.class);
  view7f0900ca = view;
  view.setOnClickListener(new DebouncingOnClickListener() {
   @Override
   public void doClick(View v) {
    target.onViewClicked(v);
   }
  });
  // Binding is complete only once this last lookup returns.
  target.llRagister = Utils.findRequiredViewAsType(source, R.id.ll_ragister, "field 'llRagister'", LinearLayout.class);
 }

 @Override
 public void unbind() {
  // The target is read into a local and the field is cleared first, so a second unbind sees null
  // and throws instead of clearing twice.
  RegisterActivity target = this.target;
  if (target == null) throw new IllegalStateException("Bindings already cleared.");
  this.target = null;

  // Nulling the activity's fields drops its references to the views. Code that runs after unbind
  // must not use these fields.
  target.imgRegisterReturn = null;
  target.tvRagisterHeadline = null;
  target.tvLogin = null;
  target.vwInterval = null;
  target.tvRagister = null;
  target.etLoginName = null;
  target.textView = null;
  target.etLoginPwd = null;
  target.imgLoginVisible = null;
  target.tvRagisterForget = null;
  target.btLoginUse = null;
  target.imgRagisterSina = null;
  target.imgRagisterWechat = null;
  target.imgRagisterQq = null;
  target.imgRagisterFacebook = null;
  target.llLogin = null;
  target.etRagisterName = null;
  target.etRagisterMailbox = null;
  target.etRagisterPwd = null;
  target.idRegisterChbx = null;
  target.btRegisterUse = null;
  target.llRagister = null;

  // Each anonymous listener holds the final target, so detaching them stops the views from keeping
  // the activity reachable; clearing the stored views afterwards releases them from this object
  // too.
  view7f090249.setOnClickListener(null);
  view7f090249 = null;
  view7f090670.setOnClickListener(null);
  view7f090670 = null;
  view7f09070e.setOnClickListener(null);
  view7f09070e = null;
  view7f09023f.setOnClickListener(null);
  view7f09023f = null;
  view7f0900a3.setOnClickListener(null);
  view7f0900a3 = null;
  view7f090247.setOnClickListener(null);
  view7f090247 = null;
  view7f090248.setOnClickListener(null);
  view7f090248 = null;
  view7f090246.setOnClickListener(null);
  view7f090246 = null;
  view7f090245.setOnClickListener(null);
  view7f090245 = null;
  // The last detached view is btRegisterUse's; the ten detach steps mirror the ten listeners set
  // in the constructor.
  view7f0900ca.setOnClickListener(null);
  view7f0900ca = null;
 }
}
