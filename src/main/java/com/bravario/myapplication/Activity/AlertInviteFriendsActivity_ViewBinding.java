/*
 * Binds the invite-friends screen's views from a root view into fields of an
 * AlertInviteFriendsActivity, sends clicks on four of them to its onViewClicked, and undoes all of
 * this in unbind. The one-argument constructor passes the window's decor view as the root to the
 * two-argument constructor, which does the work. That constructor looks up each required view by
 * id and casts it to its field's type. For each clickable view it also keeps a reference in a
 * private field, so unbind can later detach the listener. unbind may run only once, because the
 * first call clears target and any later call throws.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;
import com.bravario.myapplication.view.MyListview;
import com.bravario.myapplication.view.MyScrollView;

public class AlertInviteFriendsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and a later unbind relies on
   * that null to detect a repeated call.
   */
  private AlertInviteFriendsActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other three view fields below
   * serve the same purpose for their views.
   */
  private View view2131296367;

  private View view2131297717;

  private View view2131298075;

  private View view2131297898;

  public AlertInviteFriendsActivity_ViewBinding(AlertInviteFriendsActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole content layout; the
    // layout must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public AlertInviteFriendsActivity_ViewBinding(final AlertInviteFriendsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view with this id exists under source; the description text
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before it is stored, so a layout with
    // the wrong widget type fails here rather than later.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296367 = view;
    // The debouncing listener drops further clicks that arrive before the current click has been
    // handled, so a fast double tap calls onViewClicked once.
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
    // Views that take no clicks are found and cast in one call, and no reference is kept for them
    // because unbind has no listener to remove.
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    target.invite_list = Utils.findRequiredViewAsType(source, R.id.invite_list, "field 'invite_list'", MyListview.class);
    target.My_scrollView = Utils.findRequiredViewAsType(source, R.id.My_scrollView, "field 'My_scrollView'", MyScrollView.class);
    target.tv_provide = Utils.findRequiredViewAsType(source, R.id.tv_provide, "field 'tv_provide'", TextView.class);
    target.tv_been_issued = Utils.findRequiredViewAsType(source, R.id.tv_been_issued, "field 'tv_been_issued'", TextView.class);
    target.tv_invite_friend_count = Utils.findRequiredViewAsType(source, R.id.tv_invite_friend_count, "field 'tv_invite_friend_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rules, "field 'tv_rules' and method 'onViewClicked'");
    target.tv_rules = Utils.castView(view, R.id.tv_rules, "field 'tv_rules'", TextView.class);
    view2131298075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_more_friend, "field 'tv_invite_more_friend' and method 'onViewClicked'");
    target.tv_invite_more_friend = Utils.castView(view, R.id.tv_invite_more_friend, "field 'tv_invite_more_friend'", TextView.class);
    view2131297898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_invite_bg_title = Utils.findRequiredViewAsType(source, R.id.iv_invite_bg_title, "field 'iv_invite_bg_title'", ImageView.class);
    target.iv_invite_bg_content = Utils.findRequiredViewAsType(source, R.id.iv_invite_bg_content, "field 'iv_invite_bg_content'", ImageView.class);
    target.iv_friends_get = Utils.findRequiredViewAsType(source, R.id.iv_friends_get, "field 'iv_friends_get'", ImageView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AlertInviteFriendsActivity target = this.target;
    // Guards against a second unbind, which would otherwise act on views that have already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its references to views of a layout that may be torn
    // down.
    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.invite_list = null;
    target.My_scrollView = null;
    target.tv_provide = null;
    target.tv_been_issued = null;
    target.tv_invite_friend_count = null;
    target.tv_rules = null;
    target.tv_invite_more_friend = null;
    target.iv_invite_bg_title = null;
    target.iv_invite_bg_content = null;
    target.iv_friends_get = null;
    target.ll_empty = null;

    // Removing each listener drops the anonymous listener that captured target, so the views no
    // longer reach the activity through their click handlers.
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    view2131297717.setOnClickListener(null);
    view2131297717 = null;
    view2131298075.setOnClickListener(null);
    view2131298075 = null;
    view2131297898.setOnClickListener(null);
    view2131297898 = null;
  }
}
