/*
 * Binds the transport screen's views from a layout into the fields of an AletrtTransportActivity
 * and routes taps on fifteen of those views to that activity's single onViewClicked handler. The
 * constructor looks up every view by resource id, casts it to the field's declared type and
 * assigns it. For each clickable view it also keeps a private reference and attaches a debouncing
 * click listener. unbind reverses this: it clears the activity's view fields, then uses the kept
 * references to detach each listener. The kept references are needed because the activity fields
 * are already null by the time listeners are removed.
 */
package com.bravario.myapplication.Activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bravario.myapplication.R;
import com.bravario.myapplication.view.MyListview;

public class AletrtTransportActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and that null is how a second unbind call
     * is detected.
     */
    private AletrtTransportActivity target;

    /**
     * These fifteen fields hold the clickable views separately from the activity's fields, so
     * unbind can still reach them to remove listeners after it has nulled the activity's copies.
     */
    private View backClickView;
    private View tvBackClickView;
    private View llTransportAddressClickView;
    private View rlTransportExpress1ClickView;
    private View rlTransportExpressmore1ClickView;
    private View btTransportTariffsClickView;
    private View btTransportIndemnityClickView;
    private View btTransportUseClickView;
    private View tvTransportUnfoldClickView;
    private View ivTransportSelfClickView;
    private View switchButtonTransportSelfClickView;
    private View tvTransportUseClickView;
    private View llTransportNoaddressClickView;
    private View ivTransportDiscountsClickView;
    private View tvTransportDetailClickView;

    /**
     * Uses the window's decor view as the search root, so every id below is looked up across the
     * whole activity window; the content view must already be set or the lookups fail.
     */
    public AletrtTransportActivity_ViewBinding(AletrtTransportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Performs all lookups eagerly in one pass; if any id is missing or has the wrong type, the
     * exception stops binding midway, leaving earlier fields assigned and their listeners
     * attached.
     */
    public AletrtTransportActivity_ViewBinding(final AletrtTransportActivity target, View source) {
        this.target = target;

        // Reused scratch variable for each view that needs both a field assignment and a click
        // listener.
        View view;
        // findRequiredView throws an IllegalStateException naming this description if R.id.back is
        // absent from the source hierarchy, so a layout change that drops the id fails at bind
        // time rather than later with a null field.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        // castView throws if the found view is not an ImageView, so the layout element type and
        // the field type must stay in step.
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        backClickView = view;
        // The debouncing listener drops rapid repeat taps before calling doClick, so a double tap
        // does not run the handler twice in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view itself, not an id, so onViewClicked receives the same
                // object for every one of the fifteen wired views and must branch on it.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        tvBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one call; it is used for views
        // that get no click listener, so no private reference is kept for them.
        target.toptitle = Utils.findRequiredViewAsType(source, R.id.toptitle, "field 'toptitle'", TextView.class);
        target.faultrecoad = Utils.findRequiredViewAsType(source, R.id.faultrecoad, "field 'faultrecoad'", TextView.class);
        target.tvTransportConsignee = Utils.findRequiredViewAsType(source, R.id.tv_transport_consignee, "field 'tvTransportConsignee'", TextView.class);
        target.tvTransportPhone = Utils.findRequiredViewAsType(source, R.id.tv_transport_phone, "field 'tvTransportPhone'", TextView.class);
        target.ivTransportCangk = Utils.findRequiredViewAsType(source, R.id.iv_transport_cangk, "field 'ivTransportCangk'", ImageView.class);
        target.tvTransportAddress = Utils.findRequiredViewAsType(source, R.id.tv_transport_address, "field 'tvTransportAddress'", TextView.class);
        // The view under R.id.ll_transport_address is cast to RelativeLayout, so the layout
        // element with that id must be a RelativeLayout or a subclass of it.
        view = Utils.findRequiredView(source, R.id.ll_transport_address, "field 'llTransportAddress' and method 'onViewClicked'");
        target.llTransportAddress = Utils.castView(view, R.id.ll_transport_address, "field 'llTransportAddress'", RelativeLayout.class);
        llTransportAddressClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivTransportExpressimg1 = Utils.findRequiredViewAsType(source, R.id.iv_transport_expressimg1, "field 'ivTransportExpressimg1'", ImageView.class);
        target.ivTransportExpressname1 = Utils.findRequiredViewAsType(source, R.id.iv_transport_expressname1, "field 'ivTransportExpressname1'", TextView.class);
        target.ivTransportExpressdetails1 = Utils.findRequiredViewAsType(source, R.id.iv_transport_expressdetails1, "field 'ivTransportExpressdetails1'", TextView.class);
        // The CheckBox is bound without a listener here; any reaction to its state has to be
        // attached elsewhere.
        target.idTransportExpresscheck1 = Utils.findRequiredViewAsType(source, R.id.id_transport_expresscheck1, "field 'idTransportExpresscheck1'", CheckBox.class);
        // Tapping the surrounding row, not the CheckBox above, is what reaches onViewClicked.
        view = Utils.findRequiredView(source, R.id.rl_transport_express1, "field 'rlTransportExpress1' and method 'onViewClicked'");
        target.rlTransportExpress1 = Utils.castView(view, R.id.rl_transport_express1, "field 'rlTransportExpress1'", RelativeLayout.class);
        rlTransportExpress1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTransportExpressmore = Utils.findRequiredViewAsType(source, R.id.tv_transport_expressmore, "field 'tvTransportExpressmore'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_transport_expressmore1, "field 'rlTransportExpressmore1' and method 'onViewClicked'");
        target.rlTransportExpressmore1 = Utils.castView(view, R.id.rl_transport_expressmore1, "field 'rlTransportExpressmore1'", RelativeLayout.class);
        rlTransportExpressmore1ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTransportInsurance = Utils.findRequiredViewAsType(source, R.id.tv_transport_insurance, "field 'tvTransportInsurance'", TextView.class);
        target.etTransportInsurance = Utils.findRequiredViewAsType(source, R.id.et_transport_insurance, "field 'etTransportInsurance'", EditText.class);
        target.pvTransportPremium = Utils.findRequiredViewAsType(source, R.id.pv_transport_premium, "field 'pvTransportPremium'", TextView.class);
        // The resource id bt_transport_tariff differs from the field name btTransportTariffs; the
        // id is what the lookup uses, and the field name appears only in the error text.
        view = Utils.findRequiredView(source, R.id.bt_transport_tariff, "field 'btTransportTariffs' and method 'onViewClicked'");
        target.btTransportTariffs = Utils.castView(view, R.id.bt_transport_tariff, "field 'btTransportTariffs'", Button.class);
        btTransportTariffsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etTransportAmountDeclared = Utils.findRequiredViewAsType(source, R.id.et_transport_amount_declared, "field 'etTransportAmountDeclared'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_transport_indemnity, "field 'btTransportIndemnity' and method 'onViewClicked'");
        target.btTransportIndemnity = Utils.castView(view, R.id.bt_transport_indemnity, "field 'btTransportIndemnity'", Button.class);
        btTransportIndemnityClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_transport_use, "field 'btTransportUse' and method 'onViewClicked'");
        target.btTransportUse = Utils.castView(view, R.id.bt_transport_use, "field 'btTransportUse'", Button.class);
        btTransportUseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_transport_unfold, "field 'tvTransportUnfold' and method 'onViewClicked'");
        target.tvTransportUnfold = Utils.castView(view, R.id.tv_transport_unfold, "field 'tvTransportUnfold'", TextView.class);
        tvTransportUnfoldClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The cast requires the layout to declare the custom MyListview class for lv_transport; a
        // plain ListView there would fail the cast.
        target.lvTransport = Utils.findRequiredViewAsType(source, R.id.lv_transport, "field 'lvTransport'", MyListview.class);
        target.tvTransportSelf = Utils.findRequiredViewAsType(source, R.id.tv_transport_self, "field 'tvTransportSelf'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_transport_self, "field 'ivTransportSelf' and method 'onViewClicked'");
        target.ivTransportSelf = Utils.castView(view, R.id.iv_transport_self, "field 'ivTransportSelf'", ImageView.class);
        ivTransportSelfClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A click listener on the SwitchCompat reports user taps only; calling setChecked from
        // code changes its state without reaching onViewClicked.
        view = Utils.findRequiredView(source, R.id.switchButton_transport_self, "field 'switchButtonTransportSelf' and method 'onViewClicked'");
        target.switchButtonTransportSelf = Utils.castView(view, R.id.switchButton_transport_self, "field 'switchButtonTransportSelf'", SwitchCompat.class);
        switchButtonTransportSelfClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTransportLimit = Utils.findRequiredViewAsType(source, R.id.tv_transport_limit, "field 'tvTransportLimit'", TextView.class);
        // The Spinner is bound without a listener, so selection changes are not routed to
        // onViewClicked.
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
        target.etTransportRemark = Utils.findRequiredViewAsType(source, R.id.et_transport_remark, "field 'etTransportRemark'", EditText.class);
        target.rlTransportLimit = Utils.findRequiredViewAsType(source, R.id.rl_transport_limit, "field 'rlTransportLimit'", RelativeLayout.class);
        target.tvTransportProtectprice = Utils.findRequiredViewAsType(source, R.id.tv_transport_protectprice, "field 'tvTransportProtectprice'", TextView.class);
        target.tvTransport01 = Utils.findRequiredViewAsType(source, R.id.tv_transport_01, "field 'tvTransport01'", TextView.class);
        target.tvTransportPrice = Utils.findRequiredViewAsType(source, R.id.tv_transport_price, "field 'tvTransportPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_transport_use, "field 'tvTransportUse' and method 'onViewClicked'");
        target.tvTransportUse = Utils.castView(view, R.id.tv_transport_use, "field 'tvTransportUse'", TextView.class);
        tvTransportUseClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlTransportUse = Utils.findRequiredViewAsType(source, R.id.rl_transport_use, "field 'rlTransportUse'", RelativeLayout.class);
        target.ivTransportFinsh = Utils.findRequiredViewAsType(source, R.id.iv_transport_finsh, "field 'ivTransportFinsh'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_transport_noaddress, "field 'llTransportNoaddress' and method 'onViewClicked'");
        target.llTransportNoaddress = Utils.castView(view, R.id.ll_transport_noaddress, "field 'llTransportNoaddress'", RelativeLayout.class);
        llTransportNoaddressClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTransportDiscounts = Utils.findRequiredViewAsType(source, R.id.tv_transport_discounts, "field 'tvTransportDiscounts'", TextView.class);
        // The discounts switch has no click listener; only the image at iv_transport_discounts
        // below is wired to onViewClicked.
        target.switchButtonTransportDiscounts = Utils.findRequiredViewAsType(source, R.id.switchButton_transport_discounts, "field 'switchButtonTransportDiscounts'", SwitchCompat.class);
        view = Utils.findRequiredView(source, R.id.iv_transport_discounts, "field 'ivTransportDiscounts' and method 'onViewClicked'");
        target.ivTransportDiscounts = Utils.castView(view, R.id.iv_transport_discounts, "field 'ivTransportDiscounts'", ImageView.class);
        ivTransportDiscountsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlTransportDiscounts = Utils.findRequiredViewAsType(source, R.id.rl_transport_discounts, "field 'rlTransportDiscounts'", RelativeLayout.class);
        // Bound with findRequiredView and no cast, so any View type is accepted for
        // vw_transport_discounts.
        target.vwTransportDiscounts = Utils.findRequiredView(source, R.id.vw_transport_discounts, "field 'vwTransportDiscounts'");
        view = Utils.findRequiredView(source, R.id.tv_transport_detail, "field 'tvTransportDetail' and method 'onViewClicked'");
        target.tvTransportDetail = Utils.castView(view, R.id.tv_transport_detail, "field 'tvTransportDetail'", TextView.class);
        tvTransportDetailClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override

            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Final binding; once it succeeds, every field cleared in unbind has been assigned.
        target.tvTransportProduct = Utils.findRequiredViewAsType(source, R.id.tv_transport_product, "field 'tvTransportProduct'", TextView.class);
    }

    @Override

    public void unbind() {
        AletrtTransportActivity target = this.target;
        // A second call finds target already null and throws, so callers must not unbind twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears the reference first, so a repeat call fails fast even if a later step in this
        // method throws.
        this.target = null;

        // Nulling the activity's fields releases its references to the view tree; every field
        // assigned in the constructor is cleared here, including those with no listener.
        target.back = null;
        target.tvBack = null;
        target.toptitle = null;
        target.faultrecoad = null;
        target.tvTransportConsignee = null;
        target.tvTransportPhone = null;
        target.ivTransportCangk = null;
        target.tvTransportAddress = null;
        target.llTransportAddress = null;
        target.ivTransportExpressimg1 = null;
        target.ivTransportExpressname1 = null;
        target.ivTransportExpressdetails1 = null;
        target.idTransportExpresscheck1 = null;
        target.rlTransportExpress1 = null;
        target.tvTransportExpressmore = null;
        target.rlTransportExpressmore1 = null;
        target.tvTransportInsurance = null;
        target.etTransportInsurance = null;
        target.pvTransportPremium = null;
        target.btTransportTariffs = null;
        target.etTransportAmountDeclared = null;
        target.btTransportIndemnity = null;
        target.btTransportUse = null;
        target.tvTransportUnfold = null;
        target.lvTransport = null;
        target.tvTransportSelf = null;
        target.ivTransportSelf = null;
        target.switchButtonTransportSelf = null;
        target.tvTransportLimit = null;
        target.spinner = null;
        target.etTransportRemark = null;
        target.rlTransportLimit = null;
        target.tvTransportProtectprice = null;
        target.tvTransport01 = null;
        target.tvTransportPrice = null;
        target.tvTransportUse = null;
        target.rlTransportUse = null;
        target.ivTransportFinsh = null;
        target.llTransportNoaddress = null;
        target.tvTransportDiscounts = null;
        target.switchButtonTransportDiscounts = null;
        target.ivTransportDiscounts = null;
        target.rlTransportDiscounts = null;
        target.vwTransportDiscounts = null;
        target.tvTransportDetail = null;
        target.tvTransportProduct = null;

        // Removing each listener breaks the view-to-listener link, because each anonymous listener
        // captures the activity; each kept reference is then dropped.
        backClickView.setOnClickListener(null);
        backClickView = null;
        tvBackClickView.setOnClickListener(null);
        tvBackClickView = null;
        llTransportAddressClickView.setOnClickListener(null);
        llTransportAddressClickView = null;
        rlTransportExpress1ClickView.setOnClickListener(null);
        rlTransportExpress1ClickView = null;
        rlTransportExpressmore1ClickView.setOnClickListener(null);
        rlTransportExpressmore1ClickView = null;
        btTransportTariffsClickView.setOnClickListener(null);
        btTransportTariffsClickView = null;
        btTransportIndemnityClickView.setOnClickListener(null);
        btTransportIndemnityClickView = null;
        btTransportUseClickView.setOnClickListener(null);
        btTransportUseClickView = null;
        tvTransportUnfoldClickView.setOnClickListener(null);
        tvTransportUnfoldClickView = null;
        ivTransportSelfClickView.setOnClickListener(null);
        ivTransportSelfClickView = null;
        switchButtonTransportSelfClickView.setOnClickListener(null);
        switchButtonTransportSelfClickView = null;
        tvTransportUseClickView.setOnClickListener(null);
        tvTransportUseClickView = null;
        llTransportNoaddressClickView.setOnClickListener(null);
        llTransportNoaddressClickView = null;
        ivTransportDiscountsClickView.setOnClickListener(null);
        ivTransportDiscountsClickView = null;
        // Last of the fifteen listener removals; every view that got a listener in the constructor
        // is detached by this point.
        tvTransportDetailClickView.setOnClickListener(null);
        tvTransportDetailClickView = null;
    }
}
