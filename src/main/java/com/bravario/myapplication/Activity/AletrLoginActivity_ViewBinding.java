/*
 * Connects AletrLoginActivity's fields and clicks to the views of its login layout, ButterKnife
 * style. The constructor looks up each required view under a root view and casts it into the
 * matching activity field. It gives every clickable view a debouncing listener that forwards the
 * click to the activity's single onViewClicked(View) handler. It keeps each clickable view in its
 * own field so that unbind() can remove those listeners and clear every reference. unbind() may be
 * called only once.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;
import com.bravario.myapplication.adapter.EmailAutoCompleteTextView;

/**
 * Holds the activity plus one reference for each view that got a click listener, because unbind()
 * must reach those views after the activity fields are cleared.
 */
public class AletrLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind(), so a null value means the bindings are already gone.
   */
  private AletrLoginActivity target;

  /**
   * Kept only so unbind() can take off its click listener; the same holds for the other *Clickable
   * fields below.
   */
  private View backClickable;

  private View tvBackClickable;

  private View faultrecoadClickable;

  private View forgetClickable;

  private View useClickable;

  private View sinaClickable;

  private View wechatClickable;

  private View qqClickable;

  private View facebookClickable;

  private View visibleClickable;

  private View registerClickable;

  /**
   * Uses the window's decor view as the search root, so every id below must exist in the content
   * view the activity has already set.
   */
  public AletrLoginActivity_ViewBinding(AletrLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup uses Utils.findRequiredView or findRequiredViewAsType, so a missing id or a wrong
   * view type stops binding with an error that quotes the given description string.
   */
  public AletrLoginActivity_ViewBinding(final AletrLoginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickable = view;
    // The listener forwards the clicked view itself, so onViewClicked must tell the buttons apart
    // by view.getId(); each listener below works the same way.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // toptitle gets only a field and no listener, so clicks on it never reach onViewClicked.
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.faultrecoad, "field 'faultrecoad' and method 'onViewClicked'");
    target.faultrecoad = Utils.castView(view, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    faultrecoadClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two icons, the password field, act, ll_read and btn_select are bound as fields only.
    target.ivAletloginMailbox = Utils.findRequiredViewAsType(source, R.id.iv_aletlogin_mailbox, "field 'ivAletloginMailbox'", ImageView.class);
    target.ivAletloginPwd = Utils.findRequiredViewAsType(source, R.id.iv_aletlogin_pwd, "field 'ivAletloginPwd'", ImageView.class);
    target.etAletloginPwd = Utils.findRequiredViewAsType(source, R.id.et_aletlogin_pwd, "field 'etAletloginPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.aletlogin_forget, "field 'aletloginForget' and method 'onViewClicked'");
    target.aletloginForget = Utils.castView(view, R.id.aletlogin_forget, "field 'aletloginForget'", TextView.class);
    forgetClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_aletlogin_use, "field 'btLoginUse' and method 'onViewClicked'");
    target.btLoginUse = Utils.castView(view, R.id.bt_aletlogin_use, "field 'btLoginUse'", Button.class);
    useClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_aletlogin_sina, "field 'imgAletloginSina' and method 'onViewClicked'");
    target.imgAletloginSina = Utils.castView(view, R.id.img_aletlogin_sina, "field 'imgAletloginSina'", ImageButton.class);
    sinaClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_aletlogin_wechat, "field 'imgAletloginWechat' and method 'onViewClicked'");
    target.imgAletloginWechat = Utils.castView(view, R.id.img_aletlogin_wechat, "field 'imgAletloginWechat'", ImageButton.class);
    wechatClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_aletlogin_qq, "field 'imgAletloginQq' and method 'onViewClicked'");
    target.imgAletloginQq = Utils.castView(view, R.id.img_aletlogin_qq, "field 'imgAletloginQq'", ImageButton.class);
    qqClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_aletlogin_facebook, "field 'imgAletloginFacebook' and method 'onViewClicked'");
    target.imgAletloginFacebook = Utils.castView(view, R.id.img_aletlogin_facebook, "field 'imgAletloginFacebook'", ImageButton.class);
    facebookClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_aletlogin_visible, "field 'imgAletloginVisible' and method 'onViewClicked'");
    target.imgAletloginVisible = Utils.castView(view, R.id.img_aletlogin_visible, "field 'imgAletloginVisible'", ImageButton.class);
    visibleClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // act is bound as the project's own EmailAutoCompleteTextView type, so the layout must declare
    // that class for the cast to succeed.
    target.act = Utils.findRequiredViewAsType(source, R.id.act, "field 'act'", EmailAutoCompleteTextView.class);
    target.ll_read = Utils.findRequiredViewAsType(source, R.id.ll_read, "field 'll_read'", LinearLayout.class);
    target.btn_select = Utils.findRequiredViewAsType(source, R.id.btn_select, "field 'btn_select'", Button.class);
    // tv_aletregister has a click handler but no field, so registerClickable is the only reference
    // to it.
    view = Utils.findRequiredView(source, R.id.tv_aletregister, "method 'onViewClicked'");
    registerClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field this constructor set and takes off all eleven click listeners.
   */
  @Override
  public void unbind() {
    AletrLoginActivity target = this.target;
    // A second call finds target null and throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached first, so even a later failure in this method leaves the binder
    // marked as unbound.
    this.target = null;

    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.ivAletloginMailbox = null;
    target.ivAletloginPwd = null;
    target.etAletloginPwd = null;
    target.aletloginForget = null;
    target.btLoginUse = null;
    target.imgAletloginSina = null;
    target.imgAletloginWechat = null;
    target.imgAletloginQq = null;
    target.imgAletloginFacebook = null;
    target.imgAletloginVisible = null;
    target.act = null;
    target.ll_read = null;
    target.btn_select = null;

    // Removing each listener drops the anonymous class that holds the final target, so the view no
    // longer keeps the activity reachable.
    backClickable.setOnClickListener(null);
    backClickable = null;
    tvBackClickable.setOnClickListener(null);
    tvBackClickable = null;
    faultrecoadClickable.setOnClickListener(null);
    faultrecoadClickable = null;
    forgetClickable.setOnClickListener(null);
    forgetClickable = null;
    useClickable.setOnClickListener(null);
    useClickable = null;
    sinaClickable.setOnClickListener(null);
    sinaClickable = null;
    wechatClickable.setOnClickListener(null);
    wechatClickable = null;
    qqClickable.setOnClickListener(null);
    qqClickable = null;
    facebookClickable.setOnClickListener(null);
    facebookClickable = null;
    visibleClickable.setOnClickListener(null);
    visibleClickable = null;
    registerClickable.setOnClickListener(null);
    registerClickable = null;
  }
}
