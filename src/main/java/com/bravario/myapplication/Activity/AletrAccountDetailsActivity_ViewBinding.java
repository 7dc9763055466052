/*
 * Binds the views of AletrAccountDetailsActivity under a root view and sends clicks from four
 * views to the activity's single onViewClicked. The back icon and text, the consumption header and
 * the bonus header get listeners. The title, ll_record, both underlines, both tab titles and the
 * ViewPager are bound without listeners. unbind clears every field it set and detaches the four
 * listeners, and may run only once.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;

public class AletrAccountDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then refuses a second call.
   */
  private AletrAccountDetailsActivity target;

  /**
   * References kept only so unbind can remove each listener.
   */
  private View view7f09006f;

  private View view7f0905b5;

  private View view7f0904a0;

  private View view7f09049b;

  public AletrAccountDetailsActivity_ViewBinding(AletrAccountDetailsActivity target) {
    // Looks under the window's decor view, so setContentView must come first, as it does in the
    // activity's onCreate.
    this(target, target.getWindow().getDecorView());
  }

  public AletrAccountDetailsActivity_ViewBinding(final AletrAccountDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent. castView then checks the
    // type.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view7f09006f = view;
    // Debounced, so rapid repeat clicks are dropped. The activity's onViewClicked tells the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    view7f0905b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one step, used for views that take no click.
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.ll_record = Utils.findRequiredViewAsType(source, R.id.ll_record, "field 'll_record'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_consumption, "field 'rl_consumption' and method 'onViewClicked'");
    target.rl_consumption = Utils.castView(view, R.id.rl_consumption, "field 'rl_consumption'", RelativeLayout.class);
    view7f0904a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The underline is bound as a plain View with no cast, because the activity only toggles its
    // visibility.
    target.rl_consumption_line = Utils.findRequiredView(source, R.id.rl_consumption_line, "field 'rl_consumption_line'");
    view = Utils.findRequiredView(source, R.id.rl_bonus, "field 'rl_bonus' and method 'onViewClicked'");
    target.rl_bonus = Utils.castView(view, R.id.rl_bonus, "field 'rl_bonus'", RelativeLayout.class);
    view7f09049b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_bonus_line = Utils.findRequiredView(source, R.id.rl_bonus_line, "field 'rl_bonus_line'");
    target.tv_consumption_title = Utils.findRequiredViewAsType(source, R.id.tv_consumption_title, "field 'tv_consumption_title'", TextView.class);
    target.tv_bonus_title = Utils.findRequiredViewAsType(source, R.id.tv_bonus_title, "field 'tv_bonus_title'", TextView.class);
    // The ViewPager fails the typed check unless the layout element is an androidx ViewPager or a
    // subclass.
    target.accountviewpage = Utils.findRequiredViewAsType(source, R.id.id_accountviewpage, "field 'accountviewpage'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AletrAccountDetailsActivity target = this.target;
    // Prevents unbind from running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields releases the views. Later access in the activity sees null.
    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.ll_record = null;
    target.rl_consumption = null;
    target.rl_consumption_line = null;
    target.rl_bonus = null;
    target.rl_bonus_line = null;
    target.tv_consumption_title = null;
    target.tv_bonus_title = null;
    target.accountviewpage = null;

    // Detaching the listeners stops late clicks from calling into a cleared activity.
    view7f09006f.setOnClickListener(null);
    view7f09006f = null;
    view7f0905b5.setOnClickListener(null);
    view7f0905b5 = null;
    view7f0904a0.setOnClickListener(null);
    view7f0904a0 = null;
    view7f09049b.setOnClickListener(null);
    view7f09049b = null;
  }
}
