/*
 * Binds the coupon screen's views to the CouponActivity fields: the three tab labels, underlines
 * and rows, the pager, the code field and the exchange row. Only the back icon, the back text and
 * the submit button get listeners here, and each forwards to onViewClicked. The tab rows are wired
 * by the activity itself. unbind clears every bound field and detaches those three listeners, and
 * it can run only once.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;

public class CouponActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, so a second call sees null and throws.
   */
  private CouponActivity target;

  private View view2131296367;

  private View view2131297717;

  private View view2131296409;

  public CouponActivity_ViewBinding(CouponActivity target) {
    // Uses the decor view as the root, which is why the activity binds only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public CouponActivity_ViewBinding(final CouponActivity target, View source) {
    this.target = target;

    View view;
    // A view that gets a listener is looked up, cast and also stored in a private field, so unbind
    // can remove the listener later.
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
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    target.cpTvUnused = Utils.findRequiredViewAsType(source, R.id.cp_tv_unused, "field 'cpTvUnused'", TextView.class);
    // The underline views are kept as plain View, so no type check is made for them.
    target.cpVwUnused = Utils.findRequiredView(source, R.id.cp_vw_unused, "field 'cpVwUnused'");
    target.cpRlUnused = Utils.findRequiredViewAsType(source, R.id.cp_rl_unused, "field 'cpRlUnused'", RelativeLayout.class);
    target.cpTvUsed = Utils.findRequiredViewAsType(source, R.id.cp_tv_used, "field 'cpTvUsed'", TextView.class);
    target.cpVwUsed = Utils.findRequiredView(source, R.id.cp_vw_used, "field 'cpVwUsed'");
    target.cpRlUsed = Utils.findRequiredViewAsType(source, R.id.cp_rl_used, "field 'cpRlUsed'", RelativeLayout.class);
    target.cpTvStale = Utils.findRequiredViewAsType(source, R.id.cp_tv_stale, "field 'cpTvStale'", TextView.class);
    target.cpVwStale = Utils.findRequiredView(source, R.id.cp_vw_stale, "field 'cpVwStale'");
    target.cpRlStale = Utils.findRequiredViewAsType(source, R.id.cp_rl_stale, "field 'cpRlStale'", RelativeLayout.class);
    target.idCpviewpage = Utils.findRequiredViewAsType(source, R.id.id_cpviewpage, "field 'idCpviewpage'", ViewPager.class);
    target.etCoupon = Utils.findRequiredViewAsType(source, R.id.et_coupon, "field 'etCoupon'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_coupon_put, "field 'btCouponPut' and method 'onViewClicked'");
    target.btCouponPut = Utils.castView(view, R.id.bt_coupon_put, "field 'btCouponPut'", Button.class);
    view2131296409 = view;
    // Taps on submit that arrive before the debouncing listener re-enables itself are dropped, so
    // two such taps start only one exchange request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_exchange = Utils.findRequiredViewAsType(source, R.id.rl_exchange, "field 'rl_exchange'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CouponActivity target = this.target;
    // Guards against a second unbind, and the target reference is cleared first so this instance
    // can no longer reach the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.cpTvUnused = null;
    target.cpVwUnused = null;
    target.cpRlUnused = null;
    target.cpTvUsed = null;
    target.cpVwUsed = null;
    target.cpRlUsed = null;
    target.cpTvStale = null;
    target.cpVwStale = null;
    target.cpRlStale = null;
    target.idCpviewpage = null;
    target.etCoupon = null;
    target.btCouponPut = null;
    target.rl_exchange = null;

    // Each listener captures target, so removing it stops the views from holding or calling into
    // the activity after unbind.
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    view2131297717.setOnClickListener(null);
    view2131297717 = null;
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
  }
}
