/*
 * Binds the evaluation screen's views to an AletrEvaluateActivity. The constructor finds each view
 * by id under a root and assigns it to the activity's field. It hooks three clickable views (back
 * icon, back text and the faultrecoad text) to the activity's onViewClicked. The rating bars,
 * their labels, the text input and the grid are bound without listeners. unbind reverses this
 * once, clearing fields and listeners.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;

public class AletrEvaluateActivity_ViewBinding implements Unbinder {
  private AletrEvaluateActivity target;

  private View backView;

  private View tvBackView;

  /**
   * faultrecoad is clickable on this screen, unlike on the estimate screen, so its view is kept
   * for listener removal in unbind.
   */
  private View faultrecoadView;

  public AletrEvaluateActivity_ViewBinding(AletrEvaluateActivity target) {
    // Searches from the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AletrEvaluateActivity_ViewBinding(final AletrEvaluateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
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
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    // findRequiredView throws when the id is missing; castView then checks that the view is a
    // TextView before it is stored.
    view = Utils.findRequiredView(source, R.id.faultrecoad, "field 'faultrecoad' and method 'onViewClicked'");
    target.faultrecoad = Utils.castView(view, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    faultrecoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etEvaluadeText = Utils.findRequiredViewAsType(source, R.id.et_evaluade_text, "field 'etEvaluadeText'", EditText.class);
    // The three rating bars and their text labels are bound in pairs with matching suffixes 1 to
    // 3; nothing here links them, so any syncing between them happens in the activity.
    target.ratingbar1 = Utils.findRequiredViewAsType(source, R.id.ratingbar1, "field 'ratingbar1'", RatingBar.class);
    target.tvEvaluateWell1 = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_well1, "field 'tvEvaluateWell1'", TextView.class);
    target.ratingbar2 = Utils.findRequiredViewAsType(source, R.id.ratingbar2, "field 'ratingbar2'", RatingBar.class);
    target.tvEvaluateWell2 = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_well2, "field 'tvEvaluateWell2'", TextView.class);
    target.ratingbar3 = Utils.findRequiredViewAsType(source, R.id.ratingbar3, "field 'ratingbar3'", RatingBar.class);
    target.tvEvaluateWell3 = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_well3, "field 'tvEvaluateWell3'", TextView.class);
    target.evaluadeGridview = Utils.findRequiredViewAsType(source, R.id.evaluade_gridview, "field 'evaluadeGridview'", GridView.class);
  }

  @Override
  public void unbind() {
    AletrEvaluateActivity target = this.target;
    // Clearing this.target before the other work makes a second unbind fail fast with this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.etEvaluadeText = null;
    target.ratingbar1 = null;
    target.tvEvaluateWell1 = null;
    target.ratingbar2 = null;
    target.tvEvaluateWell2 = null;
    target.ratingbar3 = null;
    target.tvEvaluateWell3 = null;
    target.evaluadeGridview = null;

    // Listeners are removed only for the three views that received one in the constructor.
    backView.setOnClickListener(null);
    backView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    faultrecoadView.setOnClickListener(null);
    faultrecoadView = null;
  }
}
