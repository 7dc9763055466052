/*
 * Connects AletrExamineActivity's fields to its layout. The constructor fills twelve view fields
 * by id and sends clicks on the back arrow and the back text to the target's onViewClicked. unbind
 * clears those fields and both listeners. Only the two back controls get listeners; the list, the
 * layouts and the text views are bound as fields only.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.bravario.myapplication.R;

/**
 * Binds AletrExamineActivity's views. Made once by butterknife-compiler 10.2.3 for this class alone.
 */
public class AletrExamineActivity_ViewBinding implements Unbinder {
  private AletrExamineActivity target;

  /**
   * Kept only so unbind can remove the listener set in the constructor.
   */
  private View backListenerView;

  private View tvBackListenerView;

  public AletrExamineActivity_ViewBinding(AletrExamineActivity target) {
    // The decor view is used as the root, so the lookups cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public AletrExamineActivity_ViewBinding(final AletrExamineActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the stated class;
    // the quoted text names the field in that error.
    target.ivExamineImg = Utils.findRequiredViewAsType(source, R.id.iv_examine_img, "field 'ivExamineImg'", ImageView.class);
    target.tvExamineName = Utils.findRequiredViewAsType(source, R.id.tv_examine_name, "field 'tvExamineName'", TextView.class);
    target.tvExamineExpressage = Utils.findRequiredViewAsType(source, R.id.tv_examine_expressage, "field 'tvExamineExpressage'", TextView.class);
    target.tvExamineOrderid = Utils.findRequiredViewAsType(source, R.id.tv_examine_orderid, "field 'tvExamineOrderid'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backListenerView = view;
    // The debouncing listener lets one click through and ignores the next ones until that click
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lvExamine = Utils.findRequiredViewAsType(source, R.id.lv_examine, "field 'lvExamine'", ListView.class);
    target.rlExamine = Utils.findRequiredViewAsType(source, R.id.rl_examine, "field 'rlExamine'", RelativeLayout.class);
    target.rlReminder = Utils.findRequiredViewAsType(source, R.id.rl_reminder, "field 'rlReminder'", RelativeLayout.class);
    target.tvReminderContent = Utils.findRequiredViewAsType(source, R.id.tv_reminder_content, "field 'tvReminderContent'", TextView.class);
  }

  @Override
  public void unbind() {
    AletrExamineActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivExamineImg = null;
    target.tvExamineName = null;
    target.tvExamineExpressage = null;
    target.tvExamineOrderid = null;
    target.back = null;
    target.faultrecoad = null;
    target.toptitle = null;
    target.tvBack = null;
    target.lvExamine = null;
    target.rlExamine = null;
    target.rlReminder = null;
    target.tvReminderContent = null;

    // Removing the listeners drops their references to the activity.
    backListenerView.setOnClickListener(null);
    backListenerView = null;
    tvBackListenerView.setOnClickListener(null);
    tvBackListenerView = null;
  }
}
