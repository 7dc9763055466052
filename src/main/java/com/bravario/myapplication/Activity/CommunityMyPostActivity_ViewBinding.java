/*
 * Binds the views of a community post list screen into a CommunityMyPostActivity. These are the
 * header back controls and title, a layout named cartLlWithout, a comment input, a
 * SmartRefreshLayout and the post ListView. Only the two back controls get click listeners, and
 * both forward the clicked view to onViewClicked. unbind clears the nine fields once and detaches
 * those two listeners.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommunityMyPostActivity_ViewBinding implements Unbinder {
  private CommunityMyPostActivity target;

  private View view2131296373;

  private View view2131296690;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must be set before
   * this binding is built.
   */
  public CommunityMyPostActivity_ViewBinding(CommunityMyPostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommunityMyPostActivity_ViewBinding(final CommunityMyPostActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field in its message, if the id is absent from the
    // layout. So every view below must exist in the layout or construction fails.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296373 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view2131296690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    target.cartLlWithout = Utils.findRequiredViewAsType(source, R.id.cart_ll_without, "field 'cartLlWithout'", LinearLayout.class);
    target.etCommentInput = Utils.findRequiredViewAsType(source, R.id.et_comment_input, "field 'etCommentInput'", EditText.class);
    target.rlCommunity = Utils.findRequiredViewAsType(source, R.id.rl_community, "field 'rlCommunity'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The field mylist is filled from R.id.listview_travel_list; the field name and the id differ,
    // so a rename on either side must keep this pairing.
    target.mylist = Utils.findRequiredViewAsType(source, R.id.listview_travel_list, "field 'mylist'", ListView.class);
  }

  @Override
  public void unbind() {
    CommunityMyPostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw IllegalStateException instead of repeating
    // the clearing.
    this.target = null;

    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.cartLlWithout = null;
    target.etCommentInput = null;
    target.rlCommunity = null;
    target.refreshLayout = null;
    target.mylist = null;

    // The listeners are removed through the kept views because target.back and target.tvBack were
    // nulled just above.
    view2131296373.setOnClickListener(null);
    view2131296373 = null;
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
  }
}
