/*
 * Connects an activity's layout to its fields and click handling. On construction it looks up each
 * required view by resource id under a root view, casts it to the field's declared type and stores
 * it in the activity. It then attaches a debouncing click listener to 24 views, and every one of
 * those listeners forwards to the activity's single onViewClicked method. Those 24 clickable views
 * are also kept in this object's own fields, so that unbind can later detach their listeners. The
 * activity reference is the shared state: the constructor sets it and unbind clears it, and unbind
 * may run only once. Construction must happen after the activity's layout is in place, because
 * every lookup here is required and fails otherwise.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this binding can release the bound views and
 * listeners through one unbind call.
 */
public class AlterNewshopActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses a null value here to detect a second call
   * and throw.
   */
  private AlterNewshopActivity target;

  /**
   * References to every view given a click listener, including the eight bound only for the click
   * method that have no activity field; unbind reads each one to remove its listener.
   */
  private View backView;
  private View tvBackView;
  private View llNewshopTaobaoView;
  private View llNewshopTmallView;
  private View llNewshopJingdongView;
  private View llNewshopAmazonView;
  private View llNewshopDangdangView;
  private View llNewshop1688View;
  private View llNewshopWeipinView;
  private View llNewshopMoreView;
  private View tvNewshopAddordersView;
  private View llNewshopOrderView;
  private View llNewshopUserView;
  private View llNewshopAddressView;
  private View llNewshopGuideView;
  private View llNewshopEstimateView;
  private View rlTransportAddshopView;
  private View rlTransportGoodsView;
  private View btnPurchaseView;
  private View btnSubmissionTransportView;
  private View btnAddressTransportView;
  private View btnLogisticsTransportView;
  private View btnCheckTransportView;
  private View btnTaobaoAddView;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the content set by
   * setContentView are found; calling this before the content is set makes the first required
   * lookup fail.
   */
  public AlterNewshopActivity_ViewBinding(AlterNewshopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against a given root view, for a hierarchy the caller already has. Lookups run in source
   * order and each throws on failure, so a missing id stops binding at that point with the fields
   * bound so far still assigned.
   */
  public AlterNewshopActivity_ViewBinding(final AlterNewshopActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so the same reference can be cast into the activity field,
    // stored for unbind and given a listener.
    View view;
    // findRequiredView throws IllegalStateException if the id is absent under source; the
    // description string naming the field and method goes into that exception's message.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView throws if the found view is not an ImageView, so the layout element for this id
    // must be one or a subclass.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    // Kept so unbind can call setOnClickListener(null) on this exact view even after the activity
    // field is nulled.
    backView = view;
    // ButterKnife's debounce flag is shared by all instances of this listener. After any click,
    // further clicks on any debounced view are ignored until a re-enable posted to the main thread
    // runs, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards to the same method with the clicked view, so onViewClicked must
        // tell sources apart by the view's id; a clickable view added here needs its id handled
        // there.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are found and cast in one call each and get no listener, so they need no
    // entry among this class's stored view fields.
    target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
    target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
    target.ivNewshopImg = Utils.findRequiredViewAsType(source, R.id.iv_newshop_img, "field 'ivNewshopImg'", ImageView.class);
    target.ivNewshopText1 = Utils.findRequiredViewAsType(source, R.id.iv_newshop_text1, "field 'ivNewshopText1'", TextView.class);
    // Bound as EditText, so the layout element with this id must be an EditText or a subclass, or
    // castView throws.
    target.etNewshopInput = Utils.findRequiredViewAsType(source, R.id.et_newshop_input, "field 'etNewshopInput'", EditText.class);
    // The rows from here through ll_newshop_more follow the same four steps: find, cast into the
    // activity field, remember for unbind, then attach the shared click handler.
    view = Utils.findRequiredView(source, R.id.ll_newshop_taobao, "field 'llNewshopTaobao' and method 'onViewClicked'");
    target.llNewshopTaobao = Utils.castView(view, R.id.ll_newshop_taobao, "field 'llNewshopTaobao'", LinearLayout.class);
    llNewshopTaobaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_newshop_tmall, "field 'llNewshopTmall' and method 'onViewClicked'");
    target.llNewshopTmall = Utils.castView(view, R.id.ll_newshop_tmall, "field 'llNewshopTmall'", LinearLayout.class);
    llNewshopTmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_newshop_Jingdong, "field 'llNewshopJingdong' and method 'onViewClicked'");
    target.llNewshopJingdong = Utils.castView(view, R.id.ll_newshop_Jingdong, "field 'llNewshopJingdong'", LinearLayout.class);
    llNewshopJingdongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_newshop_amazon, "field 'llNewshopAmazon' and method 'onViewClicked'");
    target.llNewshopAmazon = Utils.castView(view, R.id.ll_newshop_amazon, "field 'llNewshopAmazon'", LinearLayout.class);
    llNewshopAmazonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_newshop_dangdang, "field 'llNewshopDangdang' and method 'onViewClicked'");
    target.llNewshopDangdang = Utils.castView(view, R.id.ll_newshop_dangdang, "field 'llNewshopDangdang'", LinearLayout.class);
    llNewshopDangdangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_newshop_1688, "field 'llNewshop1688' and method 'onViewClicked'");
    target.llNewshop1688 = Utils.castView(view, R.id.ll_newshop_1688, "field 'llNewshop1688'", LinearLayout.class);
    llNewshop1688View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_newshop_weipin, "field 'llNewshopWeipin' and method 'onViewClicked'");
    target.llNewshopWeipin = Utils.castView(view, R.id.ll_newshop_weipin, "field 'llNewshopWeipin'", LinearLayout.class);
    llNewshopWeipinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_newshop_more, "field 'llNewshopMore' and method 'onViewClicked'");
    target.llNewshopMore = Utils.castView(view, R.id.ll_newshop_more, "field 'llNewshopMore'", LinearLayout.class);
    llNewshopMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A TextView rather than a LinearLayout, but wired the same way, with a field, a stored
    // reference and the shared handler.
    view = Utils.findRequiredView(source, R.id.tv_newshop_addorders, "field 'tvNewshopAddorders' and method 'onViewClicked'");
    target.tvNewshopAddorders = Utils.castView(view, R.id.tv_newshop_addorders, "field 'tvNewshopAddorders'", TextView.class);
    tvNewshopAddordersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_newshop_order, "field 'llNewshopOrder' and method 'onViewClicked'");
    target.llNewshopOrder = Utils.castView(view, R.id.ll_newshop_order, "field 'llNewshopOrder'", LinearLayout.class);
    llNewshopOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_newshop_user, "field 'llNewshopUser' and method 'onViewClicked'");
    target.llNewshopUser = Utils.castView(view, R.id.ll_newshop_user, "field 'llNewshopUser'", LinearLayout.class);
    llNewshopUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_newshop_address, "field 'llNewshopAddress' and method 'onViewClicked'");
    target.llNewshopAddress = Utils.castView(view, R.id.ll_newshop_address, "field 'llNewshopAddress'", LinearLayout.class);
    llNewshopAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_newshop_guide, "field 'llNewshopGuide' and method 'onViewClicked'");
    target.llNewshopGuide = Utils.castView(view, R.id.ll_newshop_guide, "field 'llNewshopGuide'", LinearLayout.class);
    llNewshopGuideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_newshop_estimate, "field 'llNewshopEstimate' and method 'onViewClicked'");
    target.llNewshopEstimate = Utils.castView(view, R.id.ll_newshop_estimate, "field 'llNewshopEstimate'", LinearLayout.class);
    llNewshopEstimateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Declared type TextView; castView checks the requested class, so the layout element must be a
    // TextView or subclass.
    target.ivNewshopName = Utils.findRequiredViewAsType(source, R.id.iv_newshop_name, "field 'ivNewshopName'", TextView.class);
    // The field name and the resource id differ here, with sv_transport_add feeding
    // scrollViewFrist; the id is what must exist in the layout.
    target.scrollViewFrist = Utils.findRequiredViewAsType(source, R.id.sv_transport_add, "field 'scrollViewFrist'", ScrollView.class);
    target.scrollViewSecond = Utils.findRequiredViewAsType(source, R.id.scroll_transport_second, "field 'scrollViewSecond'", ScrollView.class);
    target.step1_Img = Utils.findRequiredViewAsType(source, R.id.iv_transport_icon_add, "field 'step1_Img'", ImageView.class);
    target.step1_title = Utils.findRequiredViewAsType(source, R.id.tv_transport_frist, "field 'step1_title'", TextView.class);
    target.step1_content = Utils.findRequiredViewAsType(source, R.id.tv_transport_frist_add, "field 'step1_content'", TextView.class);
    // Bound with findRequiredView and no type, so step1_line is a plain View and any view class in
    // the layout is accepted; step2_line below works the same way.
    target.step1_line = Utils.findRequiredView(source, R.id.view_transport_line1, "field 'step1_line'");
    target.step2_Img = Utils.findRequiredViewAsType(source, R.id.iv_transport_icon_transport, "field 'step2_Img'", ImageView.class);
    target.step2_title = Utils.findRequiredViewAsType(source, R.id.tv_transport_second, "field 'step2_title'", TextView.class);
    target.step2_content = Utils.findRequiredViewAsType(source, R.id.tv_transport_second_transport, "field 'step2_content'", TextView.class);
    target.step2_line = Utils.findRequiredView(source, R.id.view_transport_line2, "field 'step2_line'");
    target.ll_news_shopping = Utils.findRequiredViewAsType(source, R.id.ll_news_shopping, "field 'll_news_shopping'", LinearLayout.class);
    // From here on, views are bound for the click method only. The description names no field,
    // nothing is assigned into the activity, and the reference lives only in this class's field
    // for unbind.
    view = Utils.findRequiredView(source, R.id.rl_transport_addshop, "method 'onViewClicked'");
    rlTransportAddshopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_transport_goods, "method 'onViewClicked'");
    rlTransportGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_purchase, "method 'onViewClicked'");
    btnPurchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submission_transport, "method 'onViewClicked'");
    btnSubmissionTransportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_address_transport, "method 'onViewClicked'");
    btnAddressTransportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logistics_transport, "method 'onViewClicked'");
    btnLogisticsTransportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_check_transport, "method 'onViewClicked'");
    btnCheckTransportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last of the 24 listener assignments, each paired with one removal in unbind.
    view = Utils.findRequiredView(source, R.id.btn_taobao_add, "method 'onViewClicked'");
    btnTaobaoAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears in three stages: first the held activity reference, then the activity's view fields,
   * then each clickable view's listener.
   */
  @Override
  public void unbind() {
    AlterNewshopActivity target = this.target;
    // A second call finds target already null and throws, so unbind runs successfully once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the other stages, so this object stops holding the activity; the local copy
    // serves the assignments that follow.
    this.target = null;

    // All 33 activity fields set in the constructor are nulled, so the activity no longer
    // references views from the released hierarchy; a field added to the constructor needs a
    // matching line here.
    target.back = null;
    target.tvBack = null;
    target.toptitle = null;
    target.faultrecoad = null;
    target.ivNewshopImg = null;
    target.ivNewshopText1 = null;
    target.etNewshopInput = null;
    target.llNewshopTaobao = null;
    target.llNewshopTmall = null;
    target.llNewshopJingdong = null;
    target.llNewshopAmazon = null;
    target.llNewshopDangdang = null;
    target.llNewshop1688 = null;
    target.llNewshopWeipin = null;
    target.llNewshopMore = null;
    target.tvNewshopAddorders = null;
    target.llNewshopOrder = null;
    target.llNewshopUser = null;
    target.llNewshopAddress = null;
    target.llNewshopGuide = null;
    target.llNewshopEstimate = null;
    target.ivNewshopName = null;
    target.scrollViewFrist = null;
    target.scrollViewSecond = null;
    target.step1_Img = null;
    target.step1_title = null;
    target.step1_content = null;
    target.step1_line = null;
    target.step2_Img = null;
    target.step2_title = null;
    target.step2_content = null;
    target.step2_line = null;
    target.ll_news_shopping = null;

    // Removal uses the stored references because the activity fields are already null. Dropping
    // each listener also drops the anonymous class's hold on the activity, which it captured
    // through the final target parameter.
    backView.setOnClickListener(null);
    backView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    llNewshopTaobaoView.setOnClickListener(null);
    llNewshopTaobaoView = null;
    llNewshopTmallView.setOnClickListener(null);
    llNewshopTmallView = null;
    llNewshopJingdongView.setOnClickListener(null);
    llNewshopJingdongView = null;
    llNewshopAmazonView.setOnClickListener(null);
    llNewshopAmazonView = null;
    llNewshopDangdangView.setOnClickListener(null);
    llNewshopDangdangView = null;
    llNewshop1688View.setOnClickListener(null);
    llNewshop1688View = null;
    llNewshopWeipinView.setOnClickListener(null);
    llNewshopWeipinView = null;
    llNewshopMoreView.setOnClickListener(null);
    llNewshopMoreView = null;
    tvNewshopAddordersView.setOnClickListener(null);
    tvNewshopAddordersView = null;
    llNewshopOrderView.setOnClickListener(null);
    llNewshopOrderView = null;
    llNewshopUserView.setOnClickListener(null);
    llNewshopUserView = null;
    llNewshopAddressView.setOnClickListener(null);
    llNewshopAddressView = null;
    llNewshopGuideView.setOnClickListener(null);
    llNewshopGuideView = null;
    llNewshopEstimateView.setOnClickListener(null);
    llNewshopEstimateView = null;
    rlTransportAddshopView.setOnClickListener(null);
    rlTransportAddshopView = null;
    rlTransportGoodsView.setOnClickListener(null);
    rlTransportGoodsView = null;
    btnPurchaseView.setOnClickListener(null);
    btnPurchaseView = null;
    btnSubmissionTransportView.setOnClickListener(null);
    btnSubmissionTransportView = null;
    btnAddressTransportView.setOnClickListener(null);
    btnAddressTransportView = null;
    btnLogisticsTransportView.setOnClickListener(null);
    btnLogisticsTransportView = null;
    btnCheckTransportView.setOnClickListener(null);
    btnCheckTransportView = null;
    // Final removal; after it the binding holds no views, listeners or activity, and only the
    // throwing path of unbind remains reachable.
    btnTaobaoAddView.setOnClickListener(null);
    btnTaobaoAddView = null;
  }
}
