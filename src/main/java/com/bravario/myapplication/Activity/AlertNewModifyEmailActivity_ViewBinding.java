/*
 * Connects AlertNewModifyEmailActivity's @BindView fields and @OnClick handler to the views of a
 * layout. The constructor looks up each required view by id and casts it to the field's type. For
 * the four clickable views it also keeps the view in its own field and attaches a debouncing
 * listener that forwards to onViewClicked. unbind reverses this by clearing the target fields,
 * detaching the listeners and dropping every stored reference, and it can run only once.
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

public class AlertNewModifyEmailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes it the flag that rejects a second unbind call.
   */
  private AlertNewModifyEmailActivity target;

  /**
   * Kept only so unbind can remove the click listener; the next three fields follow the same
   * pattern.
   */
  private View view2131296367;

  private View view2131297717;

  private View view2131296424;

  private View view2131296426;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set; in
   * onCreate, ButterKnife.bind(this) runs after setContentView.
   */
  public AlertNewModifyEmailActivity_ViewBinding(AlertNewModifyEmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlertNewModifyEmailActivity_ViewBinding(final AlertNewModifyEmailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted description
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296367 = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just passed on, so
    // rapid taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131297717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one call and get no stored reference,
    // since there is no listener to remove later.
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    target.etModifyEmail = Utils.findRequiredViewAsType(source, R.id.et_modify_email, "field 'etModifyEmail'", EditText.class);
    target.etModifyPassword = Utils.findRequiredViewAsType(source, R.id.et_modify_password, "field 'etModifyPassword'", EditText.class);
    target.etModifyCode = Utils.findRequiredViewAsType(source, R.id.et_modify_code, "field 'etModifyCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_modify_code, "field 'btModifyCode' and method 'onViewClicked'");
    target.btModifyCode = Utils.castView(view, R.id.bt_modify_code, "field 'btModifyCode'", Button.class);
    view2131296424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_modify_email_next, "field 'btModifyNext' and method 'onViewClicked'");
    target.btModifyNext = Utils.castView(view, R.id.bt_modify_email_next, "field 'btModifyNext'", Button.class);
    view2131296426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlertNewModifyEmailActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.etModifyEmail = null;
    target.etModifyPassword = null;
    target.etModifyCode = null;
    target.btModifyCode = null;
    target.btModifyNext = null;

    // Detaching the listeners drops their references to the activity, and nulling the stored views
    // releases the views themselves.
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    view2131297717.setOnClickListener(null);
    view2131297717 = null;
    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131296426.setOnClickListener(null);
    view2131296426 = null;
  }
}
