/*
 * Binds a CommunityFragment's view fields to views found by id under a given root view, and routes
 * clicks on three floating action buttons to the fragment's onViewClicked. The constructor does
 * the binding and unbind undoes it, so unbind must follow construction. Unbind nulls every bound
 * field, removes the three click listeners and clears target, so a second unbind throws
 * IllegalStateException. The three saved View fields are kept only so that unbind can still reach
 * the buttons after the fragment's own fields are cleared.
 */
package com.bravario.myapplication.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommunityFragment_ViewBinding implements Unbinder {
  private CommunityFragment target;

  private View fabAddView;

  private View fabEditView;

  private View fabMessageView;

  /**
   * Every lookup is required: ButterKnife throws if source lacks the id or the view has another
   * type. The quoted description names the field, and the method where one exists, for that error
   * message.
   */
  public CommunityFragment_ViewBinding(final CommunityFragment target, View source) {
    this.target = target;

    View view;
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    target.cartLlWithout = Utils.findRequiredViewAsType(source, R.id.cart_ll_without, "field 'cartLlWithout'", LinearLayout.class);
    target.etCommentInput = Utils.findRequiredViewAsType(source, R.id.et_comment_input, "field 'etCommentInput'", EditText.class);
    target.rlCommunity = Utils.findRequiredViewAsType(source, R.id.rl_community, "field 'rlCommunity'", RelativeLayout.class);
    target.rl_comment_input = Utils.findRequiredViewAsType(source, R.id.rl_comment_input, "field 'rl_comment_input'", RelativeLayout.class);
    target.btn_comment_send = Utils.findRequiredViewAsType(source, R.id.btn_comment_send, "field 'btn_comment_send'", Button.class);
    // The button is first looked up untyped, so that the same view can be cast into the fragment's
    // field and also kept here for removing its listener later.
    view = Utils.findRequiredView(source, R.id.fab_add, "field 'fabAdd' and method 'onViewClicked'");
    target.fabAdd = Utils.castView(view, R.id.fab_add, "field 'fabAdd'", FloatingActionButton.class);
    fabAddView = view;
    // The debouncing listener drops a click that follows another too quickly, so a rapid double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All three buttons call the same method, which has to tell them apart by the clicked
        // view's id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_edit, "field 'fabEdit' and method 'onViewClicked'");
    target.fabEdit = Utils.castView(view, R.id.fab_edit, "field 'fabEdit'", FloatingActionButton.class);
    fabEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_message, "field 'fabMessage' and method 'onViewClicked'");
    target.fabMessage = Utils.castView(view, R.id.fab_message, "field 'fabMessage'", FloatingActionButton.class);
    fabMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mylist = Utils.findRequiredViewAsType(source, R.id.listview_travel_list, "field 'mylist'", ListView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before this.target is cleared, so the fields can still be
    // nulled through it and a repeated call is detected.
    CommunityFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.cartLlWithout = null;
    target.etCommentInput = null;
    target.rlCommunity = null;
    target.rl_comment_input = null;
    target.btn_comment_send = null;
    target.fabAdd = null;
    target.fabEdit = null;
    target.fabMessage = null;
    target.refreshLayout = null;
    target.mylist = null;

    // Listeners are removed through the saved views, because the fragment's button fields were
    // nulled just above.
    fabAddView.setOnClickListener(null);
    fabAddView = null;
    fabEditView.setOnClickListener(null);
    fabEditView = null;
    fabMessageView.setOnClickListener(null);
    fabMessageView = null;
  }
}
