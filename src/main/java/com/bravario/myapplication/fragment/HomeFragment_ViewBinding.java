/*
 * Binds HomeFragment's six views by id and routes taps on the message icon and the two linear
 * layouts to onViewClicked. Each of the three clickable views is also kept in a field of its own,
 * so unbind can remove its listener. unbind nulls the fragment's fields as well and may run only
 * once.
 */
package com.bravario.myapplication.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View homebaseIvMessageView;
  private View homeLlHelptranView;
  private View homeLlStorageatView;

  /**
   * Each lookup throws if the id is missing from source or names a view of another type, so the
   * layout must contain all six.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.homebaseEtInput = Utils.findRequiredViewAsType(source, R.id.homebase_et_input, "field 'homebaseEtInput'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.homebase_iv_message, "field 'homebaseIvMessage' and method 'onViewClicked'");
    target.homebaseIvMessage = Utils.castView(view, R.id.homebase_iv_message, "field 'homebaseIvMessage'", ImageView.class);
    homebaseIvMessageView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.homeEtInput = Utils.findRequiredViewAsType(source, R.id.home_et_input, "field 'homeEtInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.home_ll_helptran, "field 'homeLlHelptran' and method 'onViewClicked'");
    target.homeLlHelptran = Utils.castView(view, R.id.home_ll_helptran, "field 'homeLlHelptran'", LinearLayout.class);
    homeLlHelptranView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_ll_storageat, "field 'homeLlStorageat' and method 'onViewClicked'");
    target.homeLlStorageat = Utils.castView(view, R.id.home_ll_storageat, "field 'homeLlStorageat'", LinearLayout.class);
    homeLlStorageatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recylcerview = Utils.findRequiredViewAsType(source, R.id.recylcerview, "field 'recylcerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homebaseEtInput = null;
    target.homebaseIvMessage = null;
    target.homeEtInput = null;
    target.homeLlHelptran = null;
    target.homeLlStorageat = null;
    target.recylcerview = null;

    // The listeners capture target, so they are removed from the views, which may outlive this
    // binding.
    homebaseIvMessageView.setOnClickListener(null);
    homebaseIvMessageView = null;
    homeLlHelptranView.setOnClickListener(null);
    homeLlHelptranView = null;
    homeLlStorageatView.setOnClickListener(null);
    homeLlStorageatView = null;
  }
}
