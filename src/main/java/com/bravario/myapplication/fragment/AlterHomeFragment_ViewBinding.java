/*
 * Connects AlterHomeFragment to its inflated layout: the constructor finds each view by id inside
 * source, casts it to the fragment field's type and assigns it, and for twenty views sets a
 * debounced click listener that passes the clicked view to target.onViewClicked. Views that get a
 * listener are also kept in this object, because unbind needs them to remove those listeners. The
 * constructor must run after the layout exists, and unbind may run only once; it nulls the 28
 * fragment fields and the listeners so the fragment and its views stop referring to each other.
 */
package com.bravario.myapplication.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;
import com.bravario.myapplication.view.MyGridView;
import com.bravario.myapplication.view.MyListview;
import com.bravario.myapplication.view.MyScrollView;

public class AlterHomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set in the constructor and nulled by unbind, which uses that null to
   * detect a second call.
   */
  private AlterHomeFragment target;

  /**
   * Each view* field keeps a clickable view whose listener this binding set, so unbind can clear
   * it; the six views bound only for clicks, such as the one at R.id.ll_alterhome_jumei, have no
   * fragment field, and this binding reaches them only through these fields.
   */
  private View viewIvAlterhomeShopone;

  private View viewIvAlterhomeShoptwo;

  private View viewHomebaseIvScan;

  private View viewHomebaseIvLanguage;

  private View viewHomebaseIvMessage;

  private View viewLlAlterhomeTaobao;

  private View viewLlAlterhomeTmall;

  private View viewLlAlterhomeJingdong;

  private View viewLlAlterhomeAmazon;

  private View viewLlAlterhomeMore;

  private View viewTvFindMore;

  private View viewRlFreightEstimate;

  private View viewRlFirstUse;

  private View viewLlPaySupport;

  private View viewLlAlterhomeJumei;

  private View viewLlAlterhomeDangdang;

  private View viewLlAlterhome1688;

  private View viewLlAlterhomeVip;

  private View viewLlAlterhomeMogujie;

  private View viewLlAlterhomeMeilishuo;

  /**
   * source is the root searched for every id; each lookup below is required, so a layout missing
   * any of these ids, or holding a view of another type, makes the constructor throw
   * IllegalStateException and leaves the fragment partly bound.
   */
  public AlterHomeFragment_ViewBinding(final AlterHomeFragment target, View source) {
    this.target = target;

    // Reused scratch variable: each clickable view is found once, then cast, stored and given its
    // listener from the same reference.
    View view;
    // findRequiredViewAsType combines the lookup and the cast; the quoted text names the field and
    // only appears in the exception message when the view is absent or of the wrong class.
    target.homeLlHelptran = Utils.findRequiredViewAsType(source, R.id.home_ll_helptran, "field 'homeLlHelptran'", LinearLayout.class);
    // Found as a plain View first because the same object serves two uses, the typed fragment
    // field and the click listener; the description names both so a failure points at either.
    view = Utils.findRequiredView(source, R.id.iv_alterhome_shopone, "field 'ivAlterhomeShopone' and method 'onViewClicked'");
    target.ivAlterhomeShopone = Utils.castView(view, R.id.iv_alterhome_shopone, "field 'ivAlterhomeShopone'", ImageView.class);
    viewIvAlterhomeShopone = view;
    // DebouncingOnClickListener forwards to doClick only if no other debounced click is in
    // progress; after a click it blocks all such listeners until a re-enable posted to the main
    // thread runs, so a fast double tap on any of these views calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener here calls the same method with the clicked view, so onViewClicked must
        // tell the views apart, for example by v.getId(); adding a clickable view means adding its
        // case there as well.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_alterhome_shoptwo, "field 'ivAlterhomeShoptwo' and method 'onViewClicked'");
    target.ivAlterhomeShoptwo = Utils.castView(view, R.id.iv_alterhome_shoptwo, "field 'ivAlterhomeShoptwo'", ImageView.class);
    viewIvAlterhomeShoptwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.homebase_iv_scan, "field 'homebaseIvScan' and method 'onViewClicked'");
    target.homebaseIvScan = Utils.castView(view, R.id.homebase_iv_scan, "field 'homebaseIvScan'", ImageView.class);
    viewHomebaseIvScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.homebase_iv_language, "field 'homebaseIvLanguage' and method 'onViewClicked'");
    target.homebaseIvLanguage = Utils.castView(view, R.id.homebase_iv_language, "field 'homebaseIvLanguage'", ImageView.class);
    viewHomebaseIvLanguage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound without a listener are only looked up and cast, so no view* field is kept for
    // them and unbind only nulls the fragment field.
    target.rl_home_bg = Utils.findRequiredViewAsType(source, R.id.rl_home_bg, "field 'rl_home_bg'", RelativeLayout.class);
    // The cast follows the field's declared type, RelativeLayout, so the layout element with this
    // id must be a RelativeLayout or a subclass, or castView's check throws.
    target.ll_search_home_bg = Utils.findRequiredViewAsType(source, R.id.ll_search_home_bg, "field 'll_search_home_bg'", RelativeLayout.class);
    target.homebaseEtInput = Utils.findRequiredViewAsType(source, R.id.homebase_et_input, "field 'homebaseEtInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.homebase_iv_message, "field 'homebaseIvMessage' and method 'onViewClicked'");
    target.homebaseIvMessage = Utils.castView(view, R.id.homebase_iv_message, "field 'homebaseIvMessage'", ImageView.class);
    viewHomebaseIvMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et_home_search = Utils.findRequiredViewAsType(source, R.id.et_home_search, "field 'et_home_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_alterhome_taobao, "field 'llAlterhomeTaobao' and method 'onViewClicked'");
    target.llAlterhomeTaobao = Utils.castView(view, R.id.ll_alterhome_taobao, "field 'llAlterhomeTaobao'", LinearLayout.class);
    viewLlAlterhomeTaobao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alterhome_tmall, "field 'llAlterhomeTmall' and method 'onViewClicked'");
    target.llAlterhomeTmall = Utils.castView(view, R.id.ll_alterhome_tmall, "field 'llAlterhomeTmall'", LinearLayout.class);
    viewLlAlterhomeTmall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alterhome_Jingdong, "field 'llAlterhomeJingdong' and method 'onViewClicked'");
    target.llAlterhomeJingdong = Utils.castView(view, R.id.ll_alterhome_Jingdong, "field 'llAlterhomeJingdong'", LinearLayout.class);
    viewLlAlterhomeJingdong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alterhome_amazon, "field 'llAlterhomeAmazon' and method 'onViewClicked'");
    target.llAlterhomeAmazon = Utils.castView(view, R.id.ll_alterhome_amazon, "field 'llAlterhomeAmazon'", LinearLayout.class);
    viewLlAlterhomeAmazon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alterhome_more, "field 'llAlterhomeMore' and method 'onViewClicked'");
    target.llAlterhomeMore = Utils.castView(view, R.id.ll_alterhome_more, "field 'llAlterhomeMore'", LinearLayout.class);
    viewLlAlterhomeMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // MyGridView, MyListview and MyScrollView are the app's own view classes, so the layout must
    // use those exact classes, or subclasses, at these ids.
    target.gvHomeCommodity = Utils.findRequiredViewAsType(source, R.id.gv_home_commodity, "field 'gvHomeCommodity'", MyGridView.class);
    target.ll_home_community_content = Utils.findRequiredViewAsType(source, R.id.ll_home_community_content, "field 'll_home_community_content'", LinearLayout.class);
    target.scrollView_home_community_top = Utils.findRequiredViewAsType(source, R.id.scrollView_home_community_top, "field 'scrollView_home_community_top'", HorizontalScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_find_more, "field 'tv_find_more' and method 'onViewClicked'");
    target.tv_find_more = Utils.castView(view, R.id.tv_find_more, "field 'tv_find_more'", TextView.class);
    viewTvFindMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_freight_estimate, "field 'rl_freight_estimate' and method 'onViewClicked'");
    target.rl_freight_estimate = Utils.castView(view, R.id.rl_freight_estimate, "field 'rl_freight_estimate'", RelativeLayout.class);
    viewRlFreightEstimate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ll_shopping = Utils.findRequiredViewAsType(source, R.id.ll_shopping, "field 'll_shopping'", LinearLayout.class);
    target.ll_seach_shopping = Utils.findRequiredViewAsType(source, R.id.ll_seach_shopping, "field 'll_seach_shopping'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_first_use, "field 'rl_first_use' and method 'onViewClicked'");
    target.rl_first_use = Utils.castView(view, R.id.rl_first_use, "field 'rl_first_use'", RelativeLayout.class);
    viewRlFirstUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_support, "field 'll_pay_support' and method 'onViewClicked'");
    target.ll_pay_support = Utils.castView(view, R.id.ll_pay_support, "field 'll_pay_support'", LinearLayout.class);
    viewLlPaySupport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lv_discover_goods = Utils.findRequiredViewAsType(source, R.id.lv_discover_goods, "field 'lv_discover_goods'", MyListview.class);
    target.svScrollview = Utils.findRequiredViewAsType(source, R.id.sv_scrollview, "field 'svScrollview'", MyScrollView.class);
    target.flAlter = Utils.findRequiredViewAsType(source, R.id.fl_alter, "field 'flAlter'", FrameLayout.class);
    // No cast is needed because homebaseView is a plain View field; any view type at this id is
    // accepted.
    target.homebaseView = Utils.findRequiredView(source, R.id.homebase_view, "field 'homebaseView'");
    // From here on the views get a listener but no fragment field, so the fragment reaches them
    // only through onViewClicked's argument; the description therefore names only the method.
    view = Utils.findRequiredView(source, R.id.ll_alterhome_jumei, "method 'onViewClicked'");
    viewLlAlterhomeJumei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alterhome_dangdang, "method 'onViewClicked'");
    viewLlAlterhomeDangdang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alterhome_1688, "method 'onViewClicked'");
    viewLlAlterhome1688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alterhome_vip, "method 'onViewClicked'");
    viewLlAlterhomeVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alterhome_mogujie, "method 'onViewClicked'");
    viewLlAlterhomeMogujie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alterhome_meilishuo, "method 'onViewClicked'");
    viewLlAlterhomeMeilishuo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the bindings; call it once, after which the fragment no longer holds these views and
   * the views no longer call back into the fragment.
   */
  @Override
  public void unbind() {
    // Copied into a local before the field is nulled so the clearing below can still reach the
    // fragment.
    AlterHomeFragment target = this.target;
    // A second call finds target already null and throws instead of silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer references the fragment once unbind
    // returns.
    this.target = null;

    // All 28 fragment fields bound in the constructor are set back to null; any code in the
    // fragment that touches them after unbind must check for null.
    target.homeLlHelptran = null;
    target.ivAlterhomeShopone = null;
    target.ivAlterhomeShoptwo = null;
    target.homebaseIvScan = null;
    target.homebaseIvLanguage = null;
    target.rl_home_bg = null;
    target.ll_search_home_bg = null;
    target.homebaseEtInput = null;
    target.homebaseIvMessage = null;
    target.et_home_search = null;
    target.llAlterhomeTaobao = null;
    target.llAlterhomeTmall = null;
    target.llAlterhomeJingdong = null;
    target.llAlterhomeAmazon = null;
    target.llAlterhomeMore = null;
    target.gvHomeCommodity = null;
    target.ll_home_community_content = null;
    target.scrollView_home_community_top = null;
    target.tv_find_more = null;
    target.rl_freight_estimate = null;
    target.ll_shopping = null;
    target.ll_seach_shopping = null;
    target.rl_first_use = null;
    target.ll_pay_support = null;
    target.lv_discover_goods = null;
    target.svScrollview = null;
    target.flAlter = null;
    target.homebaseView = null;

    // The anonymous listeners capture target, so removing each one before dropping its view
    // reference stops a view that outlives this binding from keeping the fragment reachable or
    // calling onViewClicked.
    viewIvAlterhomeShopone.setOnClickListener(null);
    viewIvAlterhomeShopone = null;
    viewIvAlterhomeShoptwo.setOnClickListener(null);
    viewIvAlterhomeShoptwo = null;
    viewHomebaseIvScan.setOnClickListener(null);
    viewHomebaseIvScan = null;
    viewHomebaseIvLanguage.setOnClickListener(null);
    viewHomebaseIvLanguage = null;
    viewHomebaseIvMessage.setOnClickListener(null);
    viewHomebaseIvMessage = null;
    viewLlAlterhomeTaobao.setOnClickListener(null);
    viewLlAlterhomeTaobao = null;
    viewLlAlterhomeTmall.setOnClickListener(null);
    viewLlAlterhomeTmall = null;
    viewLlAlterhomeJingdong.setOnClickListener(null);
    viewLlAlterhomeJingdong = null;
    viewLlAlterhomeAmazon.setOnClickListener(null);
    viewLlAlterhomeAmazon = null;
    viewLlAlterhomeMore.setOnClickListener(null);
    viewLlAlterhomeMore = null;
    viewTvFindMore.setOnClickListener(null);
    viewTvFindMore = null;
    viewRlFreightEstimate.setOnClickListener(null);
    viewRlFreightEstimate = null;
    viewRlFirstUse.setOnClickListener(null);
    viewRlFirstUse = null;
    viewLlPaySupport.setOnClickListener(null);
    viewLlPaySupport = null;
    // The six listener-only views are cleared the same way; this is the only place their listeners
    // are removed.
    viewLlAlterhomeJumei.setOnClickListener(null);
    viewLlAlterhomeJumei = null;
    viewLlAlterhomeDangdang.setOnClickListener(null);
    viewLlAlterhomeDangdang = null;
    viewLlAlterhome1688.setOnClickListener(null);
    viewLlAlterhome1688 = null;
    viewLlAlterhomeVip.setOnClickListener(null);
    viewLlAlterhomeVip = null;
    viewLlAlterhomeMogujie.setOnClickListener(null);
    viewLlAlterhomeMogujie = null;
    viewLlAlterhomeMeilishuo.setOnClickListener(null);
    viewLlAlterhomeMeilishuo = null;
  }
}
