/*
 * Fills DiscoverFragment's eight view fields from the inflated view, looking each one up by id and
 * checking it against its expected type, and clears them again in unbind. The constructor throws
 * if any id is missing from source or names a view of another type, so the layout must hold all
 * eight. unbind may run only once; a second call throws.
 */
package com.bravario.myapplication.fragment;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravario.myapplication.Activity.CustomViewPager;
import com.bravario.myapplication.R;

public class DiscoverFragment_ViewBinding implements Unbinder {
  private DiscoverFragment target;

  public DiscoverFragment_ViewBinding(DiscoverFragment target, View source) {
    this.target = target;

    target.pager_view = Utils.findRequiredViewAsType(source, R.id.pager_view, "field 'pager_view'", CustomViewPager.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    target.ll_discover_top = Utils.findRequiredViewAsType(source, R.id.ll_discover_top, "field 'll_discover_top'", LinearLayout.class);
    target.ll_background = Utils.findRequiredViewAsType(source, R.id.ll_background, "field 'll_background'", LinearLayout.class);
    target.scrollView_discover_top = Utils.findRequiredViewAsType(source, R.id.scrollView_discover_top, "field 'scrollView_discover_top'", HorizontalScrollView.class);
  }

  @Override
  public void unbind() {
    DiscoverFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later call to unbind fails at the check above
    // rather than touching the fragment.
    this.target = null;

    target.pager_view = null;
    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.ll_discover_top = null;
    target.ll_background = null;
    target.scrollView_discover_top = null;
  }
}
