/*
 * Binds the email-change screen's views from a root view into fields of an
 * AlertModifyNewMailboxActivity and sends clicks on back, text back, send-code and confirm to its
 * onViewClicked. The one-argument constructor passes the window's decor view as the root, so the
 * activity's layout must already be set. The two-argument constructor finds each required view by
 * id and casts it. For each of the four clickable views it keeps a reference in a private field.
 * unbind nulls the activity's fields, removes those four listeners and may run only once.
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

public class AlertModifyNewMailboxActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind detects that null and throws.
   */
  private AlertModifyNewMailboxActivity target;

  /**
   * Kept so unbind can detach this view's click listener; the next three view fields do the same
   * for tv_back, send-code and confirm.
   */
  private View view2131296367;

  private View view2131297717;

  private View view2131296428;

  private View view2131296425;

  public AlertModifyNewMailboxActivity_ViewBinding(AlertModifyNewMailboxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlertModifyNewMailboxActivity_ViewBinding(final AlertModifyNewMailboxActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id throws here, with a message built from the description text.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296367 = view;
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
    // The three input fields take no clicks, so they are looked up and cast without keeping a
    // reference for unbind.
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    target.etModifyNewEmail = Utils.findRequiredViewAsType(source, R.id.et_modify_new_email, "field 'etModifyNewEmail'", EditText.class);
    target.etModifyNewPassword = Utils.findRequiredViewAsType(source, R.id.et_modify_new_password, "field 'etModifyNewPassword'", EditText.class);
    target.etModifyNewCode = Utils.findRequiredViewAsType(source, R.id.et_modify_new_code, "field 'etModifyNewCode'", EditText.class);
    // The send-code button is both stored in a field and given a listener; the activity changes
    // its enabled state and label directly.
    view = Utils.findRequiredView(source, R.id.bt_modify_new_code, "field 'btModifyNewCode' and method 'onViewClicked'");
    target.btModifyNewCode = Utils.castView(view, R.id.bt_modify_new_code, "field 'btModifyNewCode'", Button.class);
    view2131296428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Debouncing drops a second tap that arrives before the first is handled, which keeps a double
    // tap from sending two change requests.
    view = Utils.findRequiredView(source, R.id.bt_modify_determine, "field 'btModifyDetermine' and method 'onViewClicked'");
    target.btModifyDetermine = Utils.castView(view, R.id.bt_modify_determine, "field 'btModifyDetermine'", Button.class);
    view2131296425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlertModifyNewMailboxActivity target = this.target;
    // Fails fast on a repeated unbind, because the fields and listeners are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.etModifyNewEmail = null;
    target.etModifyNewPassword = null;
    target.etModifyNewCode = null;
    target.btModifyNewCode = null;
    target.btModifyDetermine = null;

    // Removing the listeners drops the anonymous objects that captured target, so the views no
    // longer hold the activity.
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    view2131297717.setOnClickListener(null);
    view2131297717 = null;
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
  }
}
