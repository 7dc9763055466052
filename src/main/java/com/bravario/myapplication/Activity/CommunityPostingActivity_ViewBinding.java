/*
 * Binds the posting screen's views to the fields of a CommunityPostingActivity and sends clicks on
 * the back icon, the back text and the faultrecoad view to its onViewClicked method. The
 * constructor looks up each view by id under a root view, casts it to the field's type and stores
 * it. It also keeps each clickable view in a private field. unbind later clears the target's
 * fields and detaches those listeners, and it may run only once.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;

public class CommunityPostingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private CommunityPostingActivity target;

  private View view2131296367;

  private View view2131297717;

  private View view2131296714;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the lookups below fail.
   */
  public CommunityPostingActivity_ViewBinding(CommunityPostingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommunityPostingActivity_ViewBinding(final CommunityPostingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and castView throws if the view is
    // not an ImageView, so a layout mismatch fails here at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296367 = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so a
    // quick double tap reaches onViewClicked once.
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
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.faultrecoad, "field 'faultrecoad' and method 'onViewClicked'");
    target.faultrecoad = Utils.castView(view, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    view2131296714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_post_title = Utils.findRequiredViewAsType(source, R.id.et_post_title, "field 'et_post_title'", EditText.class);
    target.et_post_content = Utils.findRequiredViewAsType(source, R.id.et_post_content, "field 'et_post_content'", EditText.class);
    target.post_gridview = Utils.findRequiredViewAsType(source, R.id.post_gridview, "field 'post_gridview'", GridView.class);
  }

  @Override
  public void unbind() {
    CommunityPostingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.et_post_title = null;
    target.et_post_content = null;
    target.post_gridview = null;

    // Each listener captures target, so it is detached here to stop the views from holding or
    // calling into the activity after unbind.
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    view2131297717.setOnClickListener(null);
    view2131297717 = null;
    view2131296714.setOnClickListener(null);
    view2131296714 = null;
  }
}
