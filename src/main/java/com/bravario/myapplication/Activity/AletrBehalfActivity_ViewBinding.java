/*
 * Wires an AletrBehalfActivity to its layout using ButterKnife helpers: the constructor looks up
 * sixteen views by resource id, stores each in a field of the activity, and attaches a click
 * listener to fourteen of them. Every listener forwards to the single method target.onViewClicked,
 * passing the tapped view, so that method must tell clicks apart by which view it receives. The
 * binding keeps its own references to the clickable views so that unbind can later detach their
 * listeners after the activity's fields are cleared. The intended order is construct once after
 * the layout is in place, then call unbind exactly once.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;

public class AletrBehalfActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and uses that null to detect a
   * second call.
   */
  private AletrBehalfActivity target;

  /**
   * Separate handles to the fourteen clickable views, kept so unbind can remove their listeners
   * even though the matching activity fields are nulled first.
   */
  private View viewTvBehalfCancel;

  private View viewLlBehalfTaobao;

  private View viewLlBehalfTmall;

  private View viewLlBehalfJingdong;

  private View viewLlBehalfAmazon;

  private View viewLlBehalfJumei;

  private View viewLlBehalfDangdang;

  private View viewLlBehalfAilibaba;

  private View viewLlBehalfWeipin;

  private View viewLlBehalfMogujie;

  private View viewLlBehalfMeilishuo;

  private View viewTvBehalfHelp;

  private View viewTvBehalfDelete;

  private View viewTvBehalfFirst;

  /**
   * Searches the window's decor view, so the activity's content must already be set; otherwise the
   * first required lookup fails and construction throws.
   */
  public AletrBehalfActivity_ViewBinding(AletrBehalfActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if its id is absent from source or the view is not of the
   * requested class, and the quoted description names the field in that error. A single failure
   * aborts the whole binding, leaving any fields assigned so far in place.
   */
  public AletrBehalfActivity_ViewBinding(final AletrBehalfActivity target, View source) {
    this.target = target;

    View view;
    // Bound for field access only; no listener is attached, so taps on it never reach
    // onViewClicked.
    target.etBehalfInput = Utils.findRequiredViewAsType(source, R.id.et_behalf_input, "field 'etBehalfInput'", EditText.class);
    // The same local is reused for each clickable view: find it, cast it into the activity field,
    // remember it in a binding field, then attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_behalf_cancel, "field 'tvBehalfCancel' and method 'onViewClicked'");
    target.tvBehalfCancel = Utils.castView(view, R.id.tv_behalf_cancel, "field 'tvBehalfCancel'", TextView.class);
    viewTvBehalfCancel = view;
    // The anonymous listener captures the final target, so the view holds a reference to the
    // activity until unbind removes the listener. DebouncingOnClickListener passes only the first
    // of rapid repeated clicks on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The ten LinearLayout rows from here down to the one before tvBehalfHelp follow an identical
    // pattern; tapping any of them calls onViewClicked with that row, so the handler sees the row
    // itself, not a child view.
    view = Utils.findRequiredView(source, R.id.ll_behalf_taobao, "field 'llBehalfTaobao' and method 'onViewClicked'");
    target.llBehalfTaobao = Utils.castView(view, R.id.ll_behalf_taobao, "field 'llBehalfTaobao'", LinearLayout.class);
    viewLlBehalfTaobao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_behalf_tmall, "field 'llBehalfTmall' and method 'onViewClicked'");
    target.llBehalfTmall = Utils.castView(view, R.id.ll_behalf_tmall, "field 'llBehalfTmall'", LinearLayout.class);
    viewLlBehalfTmall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_behalf_jingdong, "field 'llBehalfJingdong' and method 'onViewClicked'");
    target.llBehalfJingdong = Utils.castView(view, R.id.ll_behalf_jingdong, "field 'llBehalfJingdong'", LinearLayout.class);
    viewLlBehalfJingdong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_behalf_amazon, "field 'llBehalfAmazon' and method 'onViewClicked'");
    target.llBehalfAmazon = Utils.castView(view, R.id.ll_behalf_amazon, "field 'llBehalfAmazon'", LinearLayout.class);
    viewLlBehalfAmazon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_behalf_jumei, "field 'llBehalfJumei' and method 'onViewClicked'");
    target.llBehalfJumei = Utils.castView(view, R.id.ll_behalf_jumei, "field 'llBehalfJumei'", LinearLayout.class);
    viewLlBehalfJumei = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_behalf_dangdang, "field 'llBehalfDangdang' and method 'onViewClicked'");
    target.llBehalfDangdang = Utils.castView(view, R.id.ll_behalf_dangdang, "field 'llBehalfDangdang'", LinearLayout.class);
    viewLlBehalfDangdang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_behalf_ailibaba, "field 'llBehalfAilibaba' and method 'onViewClicked'");
    target.llBehalfAilibaba = Utils.castView(view, R.id.ll_behalf_ailibaba, "field 'llBehalfAilibaba'", LinearLayout.class);
    viewLlBehalfAilibaba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_behalf_weipin, "field 'llBehalfWeipin' and method 'onViewClicked'");
    target.llBehalfWeipin = Utils.castView(view, R.id.ll_behalf_weipin, "field 'llBehalfWeipin'", LinearLayout.class);
    viewLlBehalfWeipin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_behalf_mogujie, "field 'llBehalfMogujie' and method 'onViewClicked'");
    target.llBehalfMogujie = Utils.castView(view, R.id.ll_behalf_mogujie, "field 'llBehalfMogujie'", LinearLayout.class);
    viewLlBehalfMogujie = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_behalf_meilishuo, "field 'llBehalfMeilishuo' and method 'onViewClicked'");
    target.llBehalfMeilishuo = Utils.castView(view, R.id.ll_behalf_meilishuo, "field 'llBehalfMeilishuo'", LinearLayout.class);
    viewLlBehalfMeilishuo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_behalf_help, "field 'tvBehalfHelp' and method 'onViewClicked'");
    target.tvBehalfHelp = Utils.castView(view, R.id.tv_behalf_help, "field 'tvBehalfHelp'", TextView.class);
    viewTvBehalfHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The description quotes the snake-case field name, and that name is what appears in the
    // lookup error if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_behalf_delete, "field 'tv_behalf_delete' and method 'onViewClicked'");
    target.tv_behalf_delete = Utils.castView(view, R.id.tv_behalf_delete, "field 'tv_behalf_delete'", TextView.class);
    viewTvBehalfDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_behalf_first, "field 'tv_behalf_first' and method 'onViewClicked'");
    target.tv_behalf_first = Utils.castView(view, R.id.tv_behalf_first, "field 'tv_behalf_first'", TextView.class);
    viewTvBehalfFirst = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Last lookup and not clickable, so it has no binding field and unbind only clears the
    // activity's reference to it.
    target.rl_search_history_list = Utils.findRequiredViewAsType(source, R.id.rl_search_history_list, "field 'rl_search_history_list'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Reads into a local so the binding field can be cleared before the activity's fields are
    // touched.
    AletrBehalfActivity target = this.target;
    // A second unbind, or unbind after a failed constructor never stored the target, ends here
    // instead of touching the listeners a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all sixteen activity fields so the activity no longer holds these views; code in the
    // activity that reads them after unbind will see null.
    target.etBehalfInput = null;
    target.tvBehalfCancel = null;
    target.llBehalfTaobao = null;
    target.llBehalfTmall = null;
    target.llBehalfJingdong = null;
    target.llBehalfAmazon = null;
    target.llBehalfJumei = null;
    target.llBehalfDangdang = null;
    target.llBehalfAilibaba = null;
    target.llBehalfWeipin = null;
    target.llBehalfMogujie = null;
    target.llBehalfMeilishuo = null;
    target.tvBehalfHelp = null;
    target.tv_behalf_delete = null;
    target.tv_behalf_first = null;
    target.rl_search_history_list = null;

    // Removing each listener drops the view's reference to the captured activity; the binding
    // field is then nulled so the binding itself holds no view. The fourteen pairs run in the same
    // order the constructor attached them.
    viewTvBehalfCancel.setOnClickListener(null);
    viewTvBehalfCancel = null;
    viewLlBehalfTaobao.setOnClickListener(null);
    viewLlBehalfTaobao = null;
    viewLlBehalfTmall.setOnClickListener(null);
    viewLlBehalfTmall = null;
    viewLlBehalfJingdong.setOnClickListener(null);
    viewLlBehalfJingdong = null;
    viewLlBehalfAmazon.setOnClickListener(null);
    viewLlBehalfAmazon = null;
    viewLlBehalfJumei.setOnClickListener(null);
    viewLlBehalfJumei = null;
    viewLlBehalfDangdang.setOnClickListener(null);
    viewLlBehalfDangdang = null;
    viewLlBehalfAilibaba.setOnClickListener(null);
    viewLlBehalfAilibaba = null;
    viewLlBehalfWeipin.setOnClickListener(null);
    viewLlBehalfWeipin = null;
    viewLlBehalfMogujie.setOnClickListener(null);
    viewLlBehalfMogujie = null;
    viewLlBehalfMeilishuo.setOnClickListener(null);
    viewLlBehalfMeilishuo = null;
    viewTvBehalfHelp.setOnClickListener(null);
    viewTvBehalfHelp = null;
    viewTvBehalfDelete.setOnClickListener(null);
    viewTvBehalfDelete = null;
    viewTvBehalfFirst.setOnClickListener(null);
    viewTvBehalfFirst = null;
  }
}
