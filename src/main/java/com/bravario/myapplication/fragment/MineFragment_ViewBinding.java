/*
 * Connects a MineFragment to the views of its inflated layout. The constructor looks up each
 * required id under the source view, casts it to the type of the matching fragment field and
 * stores it there. For the clickable views it also keeps its own reference and attaches a
 * debouncing click listener that forwards to the fragment's onViewClicked. unbind reverses this:
 * it clears the fragment's view fields, detaches every listener and drops the kept references. The
 * constructor must run against a fully inflated layout before the fragment reads those fields, and
 * unbind may be called at most once.
 */
package com.bravario.myapplication.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;

/**
 * Implements Unbinder: one instance per bound view tree, set up by the constructor below and torn
 * down by unbind.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; it is non-null from construction until unbind, which sets it to
     * null and then uses that null as its already-unbound marker.
     */
    private MineFragment target;

    /**
     * These 29 fields hold the views that got a click listener, one per clickable id. They are
     * kept here because unbind clears the matching fragment fields before it detaches listeners,
     * so it needs its own references to reach those views.
     */
    private View mineHeadImgView;
    private View mineNameImgView;
    private View mineSignView;
    private View idImgInstallView;
    private View mineLlCouponView;
    private View mineLlScoresView;
    private View mineLlMoneyView;
    private View mineLlWishlistView;
    private View mineLlAllordersView;
    private View mineLlObligationView;
    private View mineLlSendView;
    private View mineLlReceivingView;
    private View mineLlWarehouseView;
    private View llMineAddressView;
    private View llMineConsumptionView;
    private View llMineRechargeView;
    private View llMineInquireView;
    private View llMineWaybillView;
    private View mineLlReceiving2View;
    private View llMineWarehouseView;
    private View llMineEstimateView;
    private View llMineServiceView;
    private View mineRlPaymentView;
    private View mineRlStorageView;
    private View mineRlSubmitView;
    private View mineRlTransportView;
    private View mineRlYunfeiView;
    private View mineRlShaidanView;
    private View mineLlOdpendingView;

    /**
     * Binds in source order without undoing earlier steps: if a lookup or cast throws partway,
     * fields and listeners set before that point stay on the fragment. source must be a root that
     * contains every id used below.
     */
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // Scratch variable reused by each clickable block between its lookup and its listener
        // setup; after a block ends, that view is reachable only through the private field saved
        // for it.
        View view;
        // findRequiredView throws an IllegalStateException if the id is absent under source. The
        // description string goes into that message, so it names both the field and the handler
        // that depend on this view.
        view = Utils.findRequiredView(source, R.id.mine_head_img, "field 'mineHeadImg' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView or a subclass and throws an
        // IllegalStateException naming the field otherwise; the result is assigned straight into
        // the fragment's field.
        target.mineHeadImg = Utils.castView(view, R.id.mine_head_img, "field 'mineHeadImg'", ImageView.class);
        // Saved so that unbind can remove this view's listener even after the fragment's own field
        // for it has been cleared.
        mineHeadImgView = view;
        // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its
        // instances. A click turns the flag off and posts a re-enable to the main thread, so a
        // second tap on this or any other bound view before that post runs is dropped. Example:
        // tapping mine_ll_coupon and then mine_ll_scores before the re-enable runs calls
        // onViewClicked only for the coupon view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Uses the captured constructor parameter, not this.target, so clicks would keep
                // reaching the fragment after unbind nulls this.target; that is why unbind also
                // removes each listener.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_name_img, "field 'mineNameImg' and method 'onViewClicked'");
        // The view for mine_name_img is cast to TextView; any other view type at this id makes
        // castView throw during binding, before the fragment ever reads the field.
        target.mineNameImg = Utils.castView(view, R.id.mine_name_img, "field 'mineNameImg'", TextView.class);
        mineNameImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The id mine_Sign is mixed case, and ids are matched exactly, so the layout must declare
        // it in the same form.
        view = Utils.findRequiredView(source, R.id.mine_Sign, "field 'mineSign' and method 'onViewClicked'");
        target.mineSign = Utils.castView(view, R.id.mine_Sign, "field 'mineSign'", TextView.class);
        mineSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Display-only views use findRequiredViewAsType, which does the lookup and the type check
        // in one call. No reference is kept because no listener needs removing later.
        target.mineGift = Utils.findRequiredViewAsType(source, R.id.mine_gift, "field 'mineGift'", ImageView.class);
        target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
        target.iv_my_personal_icon_warehouse = Utils.findRequiredViewAsType(source, R.id.iv_my_personal_icon_warehouse, "field 'iv_my_personal_icon_warehouse'", ImageView.class);
        // idImgInstall is cast to ImageButton, a subclass of ImageView, so a plain ImageView at
        // this id would fail the cast.
        view = Utils.findRequiredView(source, R.id.id_img_install, "field 'idImgInstall' and method 'onViewClicked'");
        target.idImgInstall = Utils.castView(view, R.id.id_img_install, "field 'idImgInstall'", ImageButton.class);
        idImgInstallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // These four text views are bound for display only; the mine_ll_* ids that follow get the
        // click handling.
        target.mineTvCoupon = Utils.findRequiredViewAsType(source, R.id.mine_tv_coupon, "field 'mineTvCoupon'", TextView.class);
        target.mineTvScores = Utils.findRequiredViewAsType(source, R.id.mine_tv_scores, "field 'mineTvScores'", TextView.class);
        target.mineTvMoney = Utils.findRequiredViewAsType(source, R.id.mine_tv_money, "field 'mineTvMoney'", TextView.class);
        target.mineTvWishlist = Utils.findRequiredViewAsType(source, R.id.mine_tv_wishlist, "field 'mineTvWishlist'", TextView.class);
        // Each clickable view repeats the same four steps as the head image: a lookup whose
        // description names onViewClicked, a cast, a saved reference and a debouncing forwarder. A
        // new clickable view needs all four steps here plus its two clean-up lines in unbind.
        view = Utils.findRequiredView(source, R.id.mine_ll_coupon, "field 'mineLlCoupon' and method 'onViewClicked'");
        target.mineLlCoupon = Utils.castView(view, R.id.mine_ll_coupon, "field 'mineLlCoupon'", LinearLayout.class);
        mineLlCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Each forwarder passes the clicked view unchanged, so all 29 listeners end in the
                // same onViewClicked; the view argument is what lets that one handler tell them
                // apart.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_ll_scores, "field 'mineLlScores' and method 'onViewClicked'");
        target.mineLlScores = Utils.castView(view, R.id.mine_ll_scores, "field 'mineLlScores'", LinearLayout.class);
        mineLlScoresView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_ll_money, "field 'mineLlMoney' and method 'onViewClicked'");
        target.mineLlMoney = Utils.castView(view, R.id.mine_ll_money, "field 'mineLlMoney'", LinearLayout.class);
        mineLlMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_ll_wishlist, "field 'mineLlWishlist' and method 'onViewClicked'");
        target.mineLlWishlist = Utils.castView(view, R.id.mine_ll_wishlist, "field 'mineLlWishlist'", LinearLayout.class);
        mineLlWishlistView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_ll_allorders, "field 'mineLlAllorders' and method 'onViewClicked'");
        target.mineLlAllorders = Utils.castView(view, R.id.mine_ll_allorders, "field 'mineLlAllorders'", LinearLayout.class);
        mineLlAllordersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_ll_obligation, "field 'mineLlObligation' and method 'onViewClicked'");
        target.mineLlObligation = Utils.castView(view, R.id.mine_ll_obligation, "field 'mineLlObligation'", LinearLayout.class);
        mineLlObligationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_ll_send, "field 'mineLlSend' and method 'onViewClicked'");
        target.mineLlSend = Utils.castView(view, R.id.mine_ll_send, "field 'mineLlSend'", LinearLayout.class);
        mineLlSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_ll_receiving, "field 'mineLlReceiving' and method 'onViewClicked'");
        target.mineLlReceiving = Utils.castView(view, R.id.mine_ll_receiving, "field 'mineLlReceiving'", LinearLayout.class);
        mineLlReceivingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // mine_ll_warehouse and ll_mine_warehouse, bound further down, are two distinct ids that
        // feed two separate fields and listeners. Both must exist in the layout, or the missing
        // one makes binding throw.
        view = Utils.findRequiredView(source, R.id.mine_ll_warehouse, "field 'mineLlWarehouse' and method 'onViewClicked'");
        target.mineLlWarehouse = Utils.castView(view, R.id.mine_ll_warehouse, "field 'mineLlWarehouse'", LinearLayout.class);
        mineLlWarehouseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The ll_mine_* ids use a different prefix order from the mine_ll_* ones above, and each
        // must match the layout exactly as written here.
        view = Utils.findRequiredView(source, R.id.ll_mine_address, "field 'llMineAddress' and method 'onViewClicked'");
        target.llMineAddress = Utils.castView(view, R.id.ll_mine_address, "field 'llMineAddress'", LinearLayout.class);
        llMineAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_consumption, "field 'llMineConsumption' and method 'onViewClicked'");
        target.llMineConsumption = Utils.castView(view, R.id.ll_mine_consumption, "field 'llMineConsumption'", LinearLayout.class);
        llMineConsumptionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_recharge, "field 'llMineRecharge' and method 'onViewClicked'");
        target.llMineRecharge = Utils.castView(view, R.id.ll_mine_recharge, "field 'llMineRecharge'", LinearLayout.class);
        llMineRechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_inquire, "field 'llMineInquire' and method 'onViewClicked'");
        target.llMineInquire = Utils.castView(view, R.id.ll_mine_inquire, "field 'llMineInquire'", LinearLayout.class);
        llMineInquireView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_waybill, "field 'llMineWaybill' and method 'onViewClicked'");
        target.llMineWaybill = Utils.castView(view, R.id.ll_mine_waybill, "field 'llMineWaybill'", LinearLayout.class);
        llMineWaybillView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // mine_ll_receiving2 is separate from mine_ll_receiving above: each has its own field,
        // listener and saved reference, so the two views report clicks independently.
        view = Utils.findRequiredView(source, R.id.mine_ll_receiving2, "field 'mineLlReceiving2' and method 'onViewClicked'");
        target.mineLlReceiving2 = Utils.castView(view, R.id.mine_ll_receiving2, "field 'mineLlReceiving2'", LinearLayout.class);
        mineLlReceiving2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_warehouse, "field 'llMineWarehouse' and method 'onViewClicked'");
        target.llMineWarehouse = Utils.castView(view, R.id.ll_mine_warehouse, "field 'llMineWarehouse'", LinearLayout.class);
        llMineWarehouseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_estimate, "field 'llMineEstimate' and method 'onViewClicked'");
        target.llMineEstimate = Utils.castView(view, R.id.ll_mine_estimate, "field 'llMineEstimate'", LinearLayout.class);
        llMineEstimateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mine_service, "field 'llMineService' and method 'onViewClicked'");
        target.llMineService = Utils.castView(view, R.id.ll_mine_service, "field 'llMineService'", LinearLayout.class);
        llMineServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // From here the binding alternates between a display-only TextView and the clickable
        // RelativeLayout after it. Each lookup stands alone, so neither view of a pair depends on
        // the other.
        target.mineTvNbpayment = Utils.findRequiredViewAsType(source, R.id.mine_tv_nbpayment, "field 'mineTvNbpayment'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mine_rl_payment, "field 'mineRlPayment' and method 'onViewClicked'");
        // The six mine_rl_* views are cast to RelativeLayout, so the layout must declare them as
        // RelativeLayout or a subclass.
        target.mineRlPayment = Utils.castView(view, R.id.mine_rl_payment, "field 'mineRlPayment'", RelativeLayout.class);
        mineRlPaymentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mineTvNbstorage = Utils.findRequiredViewAsType(source, R.id.mine_tv_nbstorage, "field 'mineTvNbstorage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mine_rl_storage, "field 'mineRlStorage' and method 'onViewClicked'");
        target.mineRlStorage = Utils.castView(view, R.id.mine_rl_storage, "field 'mineRlStorage'", RelativeLayout.class);
        mineRlStorageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mineTvNbsubmit = Utils.findRequiredViewAsType(source, R.id.mine_tv_nbsubmit, "field 'mineTvNbsubmit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mine_rl_submit, "field 'mineRlSubmit' and method 'onViewClicked'");
        target.mineRlSubmit = Utils.castView(view, R.id.mine_rl_submit, "field 'mineRlSubmit'", RelativeLayout.class);
        mineRlSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mineTvNbtransport = Utils.findRequiredViewAsType(source, R.id.mine_tv_nbtransport, "field 'mineTvNbtransport'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mine_rl_transport, "field 'mineRlTransport' and method 'onViewClicked'");
        target.mineRlTransport = Utils.castView(view, R.id.mine_rl_transport, "field 'mineRlTransport'", RelativeLayout.class);
        mineRlTransportView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // mine_tv_nbyunfei is looked up before mine_rl_yunfei; when both ids are missing, this
        // order only decides which of the two lookups throws.
        target.mineTvNbyunfei = Utils.findRequiredViewAsType(source, R.id.mine_tv_nbyunfei, "field 'mineTvNbyunfei'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mine_rl_yunfei, "field 'mineRlYunfei' and method 'onViewClicked'");
        target.mineRlYunfei = Utils.castView(view, R.id.mine_rl_yunfei, "field 'mineRlYunfei'", RelativeLayout.class);
        mineRlYunfeiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mineTvNbshaidan = Utils.findRequiredViewAsType(source, R.id.mine_tv_nbshaidan, "field 'mineTvNbshaidan'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mine_rl_shaidan, "field 'mineRlShaidan' and method 'onViewClicked'");
        target.mineRlShaidan = Utils.castView(view, R.id.mine_rl_shaidan, "field 'mineRlShaidan'", RelativeLayout.class);
        mineRlShaidanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Three more display-only text views bound by type. Like the others, they are nulled in
        // unbind but have no listener to detach.
        target.mineTvOdtype = Utils.findRequiredViewAsType(source, R.id.mine_tv_odtype, "field 'mineTvOdtype'", TextView.class);
        target.mineTvOdname = Utils.findRequiredViewAsType(source, R.id.mine_tv_odname, "field 'mineTvOdname'", TextView.class);
        target.mineTvOdnumber = Utils.findRequiredViewAsType(source, R.id.mine_tv_odnumber, "field 'mineTvOdnumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mine_ll_odpending, "field 'mineLlOdpending' and method 'onViewClicked'");
        // mine_ll_odpending is cast to RelativeLayout, not LinearLayout, so both its fragment
        // field and its layout element must be compatible with RelativeLayout.
        target.mineLlOdpending = Utils.castView(view, R.id.mine_ll_odpending, "field 'mineLlOdpending'", RelativeLayout.class);
        mineLlOdpendingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target into a local so that the field can be cleared first while the fragment
        // stays reachable for the clean-up below.
        MineFragment target = this.target;
        // A second unbind finds target already null and throws IllegalStateException, so each
        // binding must be unbound at most once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the remaining steps, so even if a later step throws, any further unbind
        // call is rejected instead of running again.
        this.target = null;

        // All 45 fragment view fields are released, both clickable and display-only, so the
        // fragment holds no view references after unbind; fragment code that reads them afterwards
        // sees null.
        target.mineHeadImg = null;
        target.mineNameImg = null;
        target.mineSign = null;
        target.mineGift = null;
        target.imageView = null;
        target.iv_my_personal_icon_warehouse = null;
        target.idImgInstall = null;
        target.mineTvCoupon = null;
        target.mineTvScores = null;
        target.mineTvMoney = null;
        target.mineTvWishlist = null;
        target.mineLlCoupon = null;
        target.mineLlScores = null;
        target.mineLlMoney = null;
        target.mineLlWishlist = null;
        target.mineLlAllorders = null;
        target.mineLlObligation = null;
        target.mineLlSend = null;
        target.mineLlReceiving = null;
        target.mineLlWarehouse = null;
        target.llMineAddress = null;
        target.llMineConsumption = null;
        target.llMineRecharge = null;
        target.llMineInquire = null;
        target.llMineWaybill = null;
        target.mineLlReceiving2 = null;
        target.llMineWarehouse = null;
        target.llMineEstimate = null;
        target.llMineService = null;
        target.mineTvNbpayment = null;
        target.mineRlPayment = null;
        target.mineTvNbstorage = null;
        target.mineRlStorage = null;
        target.mineTvNbsubmit = null;
        target.mineRlSubmit = null;
        target.mineTvNbtransport = null;
        target.mineRlTransport = null;
        target.mineTvNbyunfei = null;
        target.mineRlYunfei = null;
        target.mineTvNbshaidan = null;
        target.mineRlShaidan = null;
        target.mineTvOdtype = null;
        target.mineTvOdname = null;
        target.mineTvOdnumber = null;
        target.mineLlOdpending = null;

        // Listeners are detached through the saved references because the fragment fields were
        // just nulled. Without this, the anonymous forwarders would keep the fragment reachable
        // from the views and still call onViewClicked.
        mineHeadImgView.setOnClickListener(null);
        // Each reference is dropped right after its listener is removed, so the binding object
        // holds no views either.
        mineHeadImgView = null;
        mineNameImgView.setOnClickListener(null);
        mineNameImgView = null;
        mineSignView.setOnClickListener(null);
        mineSignView = null;
        idImgInstallView.setOnClickListener(null);
        idImgInstallView = null;
        mineLlCouponView.setOnClickListener(null);
        mineLlCouponView = null;
        mineLlScoresView.setOnClickListener(null);
        mineLlScoresView = null;
        mineLlMoneyView.setOnClickListener(null);
        mineLlMoneyView = null;
        mineLlWishlistView.setOnClickListener(null);
        mineLlWishlistView = null;
        mineLlAllordersView.setOnClickListener(null);
        mineLlAllordersView = null;
        mineLlObligationView.setOnClickListener(null);
        mineLlObligationView = null;
        mineLlSendView.setOnClickListener(null);
        mineLlSendView = null;
        mineLlReceivingView.setOnClickListener(null);
        mineLlReceivingView = null;
        mineLlWarehouseView.setOnClickListener(null);
        mineLlWarehouseView = null;
        llMineAddressView.setOnClickListener(null);
        llMineAddressView = null;
        llMineConsumptionView.setOnClickListener(null);
        llMineConsumptionView = null;
        llMineRechargeView.setOnClickListener(null);
        llMineRechargeView = null;
        llMineInquireView.setOnClickListener(null);
        llMineInquireView = null;
        llMineWaybillView.setOnClickListener(null);
        llMineWaybillView = null;
        mineLlReceiving2View.setOnClickListener(null);
        mineLlReceiving2View = null;
        llMineWarehouseView.setOnClickListener(null);
        llMineWarehouseView = null;
        llMineEstimateView.setOnClickListener(null);
        llMineEstimateView = null;
        llMineServiceView.setOnClickListener(null);
        llMineServiceView = null;
        mineRlPaymentView.setOnClickListener(null);
        mineRlPaymentView = null;
        mineRlStorageView.setOnClickListener(null);
        mineRlStorageView = null;
        mineRlSubmitView.setOnClickListener(null);
        mineRlSubmitView = null;
        mineRlTransportView.setOnClickListener(null);
        mineRlTransportView = null;
        mineRlYunfeiView.setOnClickListener(null);
        mineRlYunfeiView = null;
        mineRlShaidanView.setOnClickListener(null);
        mineRlShaidanView = null;
        // Last of the 29 pairs. Every private View field declared above needs one such pair here,
        // or that view keeps forwarding clicks after unbind.
        mineLlOdpendingView.setOnClickListener(null);
        mineLlOdpendingView = null;
    }
}
