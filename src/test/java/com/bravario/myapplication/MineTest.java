package com.bravario.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bravario.myapplication.Activity.AletrAccountDetailsActivity;
import com.bravario.myapplication.Activity.AletrBalanceActivity;
import com.bravario.myapplication.Activity.AletrBonusRecordActivity;
import com.bravario.myapplication.Activity.AletrCollectActivity;
import com.bravario.myapplication.Activity.AletrConsumptionActivity;
import com.bravario.myapplication.Activity.AletrEstimateActivity;
import com.bravario.myapplication.Activity.AletrIntegralDescriptionActivity;
import com.bravario.myapplication.Activity.AletrLoginActivity;
import com.bravario.myapplication.Activity.AletrMailActivity;
import com.bravario.myapplication.Activity.AletrRechargeActivity;
import com.bravario.myapplication.Activity.AletrRecsuccessActivity;
import com.bravario.myapplication.Activity.AletrWarehouseActivity;
import com.bravario.myapplication.Activity.AletrWaybillActivity;
import com.bravario.myapplication.Activity.AlterServiceActivity;
import com.bravario.myapplication.Activity.CouponActivity;
import com.bravario.myapplication.Activity.MainActivity;
import com.bravario.myapplication.Activity.MineDetailActivity;
import com.bravario.myapplication.Activity.New_Orders.AletrIntegralActivity;
import com.bravario.myapplication.Activity.New_Orders.NewOdAlreadyActivity;
import com.bravario.myapplication.Activity.New_Orders.NewOdDropshopActivity;
import com.bravario.myapplication.Activity.New_Orders.NewOdhotboomActivity;
import com.bravario.myapplication.Activity.New_Orders.NewOdpayActivity;
import com.bravario.myapplication.Activity.New_Orders.NewOdreplaceActivity;
import com.bravario.myapplication.Activity.New_Orders.NewOdshoppingActivity;
import com.bravario.myapplication.Activity.SelectAddressActivity;
import com.bravario.myapplication.Activity.installActivity;
import com.bravario.myapplication.fragment.CpStaleFragment;
import com.bravario.myapplication.fragment.CpUnusedFragment;
import com.bravario.myapplication.fragment.MineFragment;
import com.bravario.myapplication.utils.SPUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The "mine" tab: overview, sign-in, its entries, balance, top-up, transactions, points, coupons. */
public class MineTest extends ShopTestBase {

    @Test
    public void overviewShowsTheAccountAndItsOrderCounters() {
        Context ctx = RuntimeEnvironment.getApplication();
        signUp(ctx);
        placeOrder(ctx, "30.00", 2, "5.00");
        OrdersTest.shipped(ctx, OrdersTest.inWarehouse(ctx, OrdersTest.order(ctx, "2", "Shop A").get(0)));
        post("api/coupon/exchangeCode", "customer_id", id(ctx), "code", "SPRING5", "api_token", token(ctx));

        View mine = mineTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        // One order waits for payment and one has been shipped; nothing else is in the warehouse.
        waitFor(() -> "1".equals(text(mine, R.id.mine_tv_nbpayment)));
        assertEquals("0", text(mine, R.id.mine_tv_nbstorage));
        assertEquals("0", text(mine, R.id.mine_tv_nbsubmit));
        assertEquals("1", text(mine, R.id.mine_tv_nbtransport));
        assertEquals("0", text(mine, R.id.mine_tv_nbyunfei));
        assertEquals("Member_" + id(ctx), text(mine, R.id.mine_name_img));
        assertEquals("0", text(mine, R.id.mine_tv_scores));
        assertEquals("1", text(mine, R.id.mine_tv_coupon));
        assertEquals("0.00", text(mine, R.id.mine_tv_money));
        assertEquals("0", text(mine, R.id.mine_tv_wishlist));
    }

    @Test
    public void loggedOutEntriesLeadToLogin() {
        Context ctx = RuntimeEnvironment.getApplication();
        SPUtil.putObject(ctx, "customerid", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mine = mineTab(main);
        for (int id : new int[]{R.id.mine_ll_money, R.id.mine_ll_scores, R.id.mine_Sign, R.id.ll_mine_recharge}) {
            click(mine.findViewById(id));
            assertEquals(AletrLoginActivity.class.getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void dailySignInAddsTheDaysPointsOnce() {
        Context ctx = RuntimeEnvironment.getApplication();
        signUp(ctx);
        View mine = mineTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        TextView sign = mine.findViewById(R.id.mine_Sign);
        assertTrue(sign.isEnabled());

        click(sign);
        waitFor(() -> !sign.isEnabled());
        assertTrue(ShadowToast.showedToast("signed in: +10 points"));
        assertEquals(ctx.getString(R.string.signed), sign.getText().toString());
        assertEquals("10", customer(ctx).get("points").getAsString());

        // Opened again the same day, the tab shows the day as signed.
        View again = mineTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        TextView sign2 = again.findViewById(R.id.mine_Sign);
        assertFalse(sign2.isEnabled());
        assertEquals("10", text(again, R.id.mine_tv_scores));
    }

    @Test
    public void secondSignInTheSameDayIsRefused() {
        Context ctx = RuntimeEnvironment.getApplication();
        signUp(ctx);
        View mine = mineTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        // Signed in meanwhile elsewhere (another phone): the server refuses the tap here.
        assertEquals(1, post("api/reward/SignIn", "customer_id", id(ctx), "api_token", token(ctx)).get("code").getAsInt());
        TextView sign = mine.findViewById(R.id.mine_Sign);
        click(sign);
        waitFor(() -> ShadowToast.showedToast("you have already signed in today"));
        assertTrue(sign.isEnabled());
        assertEquals("10", customer(ctx).get("points").getAsString());
    }

    @Test
    public void entriesOpenTheirScreensWithTheirExtras() {
        Context ctx = RuntimeEnvironment.getApplication();
        signUp(ctx);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mine = mineTab(main);
        Object[][] entries = {
                {R.id.id_img_install, installActivity.class},
                {R.id.mine_head_img, MineDetailActivity.class},
                {R.id.mine_name_img, MineDetailActivity.class},
                {R.id.ll_mine_warehouse, AletrWarehouseActivity.class},
                {R.id.ll_mine_waybill, AletrWaybillActivity.class, "typePay", "1"},
                {R.id.ll_mine_estimate, AletrEstimateActivity.class},
                {R.id.ll_mine_consumption, AletrAccountDetailsActivity.class},
                {R.id.mine_ll_scores, AletrIntegralActivity.class, "points", "0"},
                {R.id.mine_ll_coupon, CouponActivity.class},
                {R.id.mine_ll_money, AletrBalanceActivity.class, "total_balance", "0.00"},
                {R.id.mine_ll_wishlist, AletrCollectActivity.class},
                {R.id.mine_rl_payment, NewOdpayActivity.class},
                {R.id.mine_rl_storage, NewOdshoppingActivity.class, "allOrder", "3"},
                {R.id.mine_rl_submit, NewOdreplaceActivity.class},
                {R.id.mine_rl_yunfei, AletrWaybillActivity.class, "typePay", "1"},
                {R.id.mine_rl_shaidan, AletrWaybillActivity.class, "typePay", "2"},
                {R.id.mine_ll_allorders, NewOdshoppingActivity.class, "allOrder", "0"},
                {R.id.mine_ll_obligation, NewOdhotboomActivity.class},
                {R.id.mine_ll_receiving, NewOdreplaceActivity.class},
                {R.id.mine_ll_receiving2, NewOdDropshopActivity.class},
                {R.id.mine_ll_warehouse, NewOdAlreadyActivity.class},
                {R.id.mine_ll_send, NewOdshoppingActivity.class},
                {R.id.ll_mine_service, AlterServiceActivity.class},
                {R.id.ll_mine_inquire, AletrMailActivity.class},
                {R.id.ll_mine_address, SelectAddressActivity.class, "selectaddress", "1"},
                {R.id.ll_mine_recharge, AletrRechargeActivity.class},
        };
        for (Object[] entry : entries) {
            click(mine.findViewById((Integer) entry[0]));
            Intent intent = shadowOf(main).getNextStartedActivity();
            String name = ((Class<?>) entry[1]).getSimpleName();
            assertNotNull(name + " not started", intent);
            assertEquals(((Class<?>) entry[1]).getName(), intent.getComponent().getClassName());
            if (entry.length > 2) {
                assertEquals(name, entry[3], intent.getStringExtra((String) entry[2]));
            }
            Activity opened = Robolectric.buildActivity(((Class<?>) entry[1]).asSubclass(Activity.class), intent).setup().get();
            assertFalse(name + " closed itself", opened.isFinishing());
        }
    }

    @Test
    public void balanceOverviewShowsTheAmountsTheTabPasses() {
        Context ctx = RuntimeEnvironment.getApplication();
        signUp(ctx);
        giveBalance(ctx, "50");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View mine = mineTab(main);
        assertEquals("50.00", text(mine, R.id.mine_tv_money));

        click(mine.findViewById(R.id.mine_ll_money));
        AletrBalanceActivity balance = next(main, AletrBalanceActivity.class);
        assertEquals("¥50.00", text(balance, R.id.tv_balance_money));
        assertEquals("¥50.00", text(balance, R.id.tv_recharge_amount));
        assertEquals("¥0.00", text(balance, R.id.tv_donation_amount));
        click(balance.findViewById(R.id.faultrecoad));
        next(balance, AletrAccountDetailsActivity.class);
        click(balance.findViewById(R.id.ll_balance_recharge));
        next(balance, AletrRechargeActivity.class);
    }

    @Test
    public void topUpStaysUnpaidUntilTheProviderIsPaid() {
        Context ctx = RuntimeEnvironment.getApplication();
        signUp(ctx);
        AletrRechargeActivity recharge = Robolectric.buildActivity(AletrRechargeActivity.class).setup().get();
        ((EditText) recharge.findViewById(R.id.et_recharge)).setText("100");
        assertEquals("¥100.00", text(recharge, R.id.tv_paypal_money));
        click(recharge.findViewById(R.id.rl_recharge_alipay));
        click(recharge.findViewById(R.id.bt_recharge_use));
        waitFor(() -> shadowOf(recharge).peekNextStartedActivity() != null);

        AletrRecsuccessActivity result = next(recharge, AletrRecsuccessActivity.class);
        assertEquals("充值失败", text(result, R.id.tv_Recsuccess_status));
        assertEquals("0.00", customer(ctx).get("balance").getAsString());

        // The provider reports the payment: the balance grows and the ledger shows the top-up.
        assertTrue(server.markPaid(server.lastPayment(id(ctx))));
        assertEquals("100.00", customer(ctx).get("balance").getAsString());
        JsonObject line = transactions(ctx).get(0).getAsJsonObject();
        assertEquals("3", line.get("payment_reason").getAsString());
        assertEquals("3", line.get("payment_type").getAsString());
        assertEquals("100.00", line.get("total").getAsString());

        click(result.findViewById(R.id.bt_Recsuccess_orders));
        next(result, AletrAccountDetailsActivity.class);
    }

    @Test
    public void topUpSendsTheAmountWithAPointUnderACommaLocale() {
        java.util.Locale before = java.util.Locale.getDefault();
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            Context ctx = RuntimeEnvironment.getApplication();
            signUp(ctx);
            AletrRechargeActivity recharge = Robolectric.buildActivity(AletrRechargeActivity.class).setup().get();
            ((EditText) recharge.findViewById(R.id.et_recharge)).setText("12.5");
            click(recharge.findViewById(R.id.rl_recharge_alipay));
            click(recharge.findViewById(R.id.bt_recharge_use));
            waitFor(() -> shadowOf(recharge).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
            assertEquals(null, ShadowToast.getTextOfLatestToast());
            assertTrue(server.markPaid(server.lastPayment(id(ctx))));
            assertEquals("12.50", customer(ctx).get("balance").getAsString());
        } finally {
            java.util.Locale.setDefault(before);
        }
    }

    @Test
    public void topUpNeedsAnAmountAndAMethod() {
        Context ctx = RuntimeEnvironment.getApplication();
        signUp(ctx);
        AletrRechargeActivity recharge = Robolectric.buildActivity(AletrRechargeActivity.class).setup().get();
        click(recharge.findViewById(R.id.bt_recharge_use));
        assertTrue(ShadowToast.showedToast(recharge.getString(R.string.account_recharge_amount_hint)));
        ((EditText) recharge.findViewById(R.id.et_recharge)).setText("20");
        click(recharge.findViewById(R.id.bt_recharge_use));
        assertTrue(ShadowToast.showedToast(recharge.getString(R.string.shopping_please_choose_payment)));
        assertTrue(shadowOf(recharge).peekNextStartedActivity() == null);
    }

    @Test
    public void transactionsShowTheLedgerPagedAndTheBonusPageItsOwnLines() {
        Context ctx = RuntimeEnvironment.getApplication();
        signUp(ctx);
        for (int i = 1; i <= 11; i++) {
            giveBalance(ctx, String.valueOf(i));
        }
        payByBalance(ctx, placeOrder(ctx, "10.00", 1, "0.00"), "10.00");

        AletrAccountDetailsActivity details = Robolectric.buildActivity(AletrAccountDetailsActivity.class).setup().get();
        AletrConsumptionActivity page = fragment(details, AletrConsumptionActivity.class);
        ListView list = page.getView().findViewById(R.id.listview_travel_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 10);
        View first = row(list, 0);
        assertEquals("-10.00", text(first, R.id.tv_consumption_money));
        assertEquals(ctx.getString(R.string.Order_payment), text(first, R.id.tv_consumption_cause));
        assertEquals(ctx.getString(R.string.Balance_payment), text(first, R.id.tv_consumption_mode));
        assertEquals(ctx.getString(R.string.balance) + "：￥56.00", text(first, R.id.tv_consumption_balance));
        assertEquals("+11.00", text(row(list, 1), R.id.tv_consumption_money));

        pullUp(page.getView().findViewById(R.id.refreshLayout));
        waitFor(() -> list.getAdapter().getCount() == 12);
        assertEquals("+1.00", text(row(list, 11), R.id.tv_consumption_money));

        // The bonus page keeps only gift and cashback lines, of which this account has none.
        click(details.findViewById(R.id.rl_bonus));
        AletrBonusRecordActivity bonus = fragment(details, AletrBonusRecordActivity.class);
        waitFor(() -> ShadowToast.showedToast(ctx.getString(R.string.account_no_bonus_records)));
        assertEquals(0, ((ListView) bonus.getView().findViewById(R.id.listview_bonus_list)).getAdapter().getCount());
    }

    @Test
    public void accountDetailsLeftWhileTheirListsLoadShowNothingWhenTheyFail() {
        signUp(RuntimeEnvironment.getApplication());
        failAfter(() -> {
            ActivityController<AletrAccountDetailsActivity> details = Robolectric.buildActivity(AletrAccountDetailsActivity.class).setup();
            assertNotNull(fragment(details.get(), AletrBonusRecordActivity.class).getView());
            details.pause().stop().destroy();
        });
    }

    @Test
    public void pointsHistoryAndRules() {
        Context ctx = RuntimeEnvironment.getApplication();
        signUp(ctx);
        post("api/reward/SignIn", "customer_id", id(ctx), "api_token", token(ctx));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(mineTab(main).findViewById(R.id.mine_ll_scores));
        AletrIntegralActivity points = next(main, AletrIntegralActivity.class);
        assertEquals("10", text(points, R.id.tv_integral_number));
        ListView list = points.findViewById(R.id.listview_travel_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals("+10", text(row(list, 0), R.id.tv_consumption_balance));
        assertEquals("daily sign-in", text(row(list, 0), R.id.tv_integral_cause));

        click(points.findViewById(R.id.tv_integral_explain));
        AletrIntegralDescriptionActivity rules = next(points, AletrIntegralDescriptionActivity.class);
        WebView web = rules.findViewById(R.id.webview_html);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Sign in every day for 10 points"));
    }

    @Test
    public void redeemedCodeShowsAmongTheUnusedCoupons() {
        Context ctx = RuntimeEnvironment.getApplication();
        signUp(ctx);
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        CpUnusedFragment unused = fragment(coupons, CpUnusedFragment.class);
        waitFor(() -> ShadowToast.showedToast("暂无未使用优惠劵"));

        ((EditText) coupons.findViewById(R.id.et_coupon)).setText(" welcome10 ");
        click(coupons.findViewById(R.id.bt_coupon_put));
        waitFor(() -> unusedCount(ctx) == 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The exchange only returns to this tab; pulled to refresh, the list shows the new coupon.
        pullDown(unused.getView().findViewById(R.id.refreshLayout));
        ListView list = unused.getView().findViewById(R.id.listview_travel_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        View card = row(list, 0);
        assertEquals("10 off freight", text(card, R.id.itcp_tv_state));
        assertEquals(ctx.getString(R.string.using_range) + "：Parcel freight only", text(card, R.id.itcp_tv_range));
        assertEquals(ctx.getString(R.string.Use_full) + "50.00" + ctx.getString(R.string.coupon_use), text(card, R.id.itcp_tv_condition));
    }

    @Test
    public void couponsLeftWhileTheirPagesLoadShowNothingWhenTheyFail() {
        signUp(RuntimeEnvironment.getApplication());
        failAfter(() -> {
            ActivityController<CouponActivity> coupons = Robolectric.buildActivity(CouponActivity.class).setup();
            assertNotNull(fragment(coupons.get(), CpStaleFragment.class).getView());
            coupons.pause().stop().destroy();
        });
    }

    @Test
    public void emptyUnknownAndUsedCodesAreRefused() {
        Context ctx = RuntimeEnvironment.getApplication();
        signUp(ctx);
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        EditText code = coupons.findViewById(R.id.et_coupon);
        code.setText("  ");
        click(coupons.findViewById(R.id.bt_coupon_put));
        assertTrue(ShadowToast.showedToast("提交的内容不能为空"));

        code.setText("NOSUCHCODE");
        click(coupons.findViewById(R.id.bt_coupon_put));
        waitFor(() -> ShadowToast.showedToast("this code does not exist"));

        post("api/coupon/exchangeCode", "customer_id", id(ctx), "code", "SPRING5", "api_token", token(ctx));
        code.setText("SPRING5");
        click(coupons.findViewById(R.id.bt_coupon_put));
        waitFor(() -> ShadowToast.showedToast("this code has already been used"));
        assertEquals(1, unusedCount(ctx));
    }

    // ---- helpers, also used by PaymentTest ----

    static String id(Context ctx) {
        return SPUtil.getString(ctx, "customerid");
    }

    static String token(Context ctx) {
        return SPUtil.getString(ctx, "token");
    }

    /** The account as api/customer answers it. */
    static JsonObject customer(Context ctx) {
        return post("api/customer", "customer_id", id(ctx), "api_token", token(ctx)).getAsJsonObject("result");
    }

    static JsonArray transactions(Context ctx) {
        return post("api/account/transactions", "customer_id", id(ctx), "page", "1", "limit", "50",
                "api_token", token(ctx)).getAsJsonArray("result");
    }

    static int unusedCount(Context ctx) {
        return post("api/coupon/getCoupons", "customer_id", id(ctx), "type", "1", "page", "1", "limit", "10",
                "api_token", token(ctx)).get("coupon_total").getAsInt();
    }

    /** Tops the balance up with a provider payment that the test then marks paid. */
    static void giveBalance(Context ctx, String amount) {
        String payment = post("api/recharge", "customer_id", id(ctx), "amount", amount, "method", "alipay",
                "api_token", token(ctx)).getAsJsonObject("result").get("transaction_id").getAsString();
        assertTrue(server.markPaid(payment));
    }

    /** Pays goods orders from the balance through the route the payment screen uses. */
    static void payByBalance(Context ctx, String orderId, String amount) {
        assertEquals(1, post("api/payment/balance", "customer_id", id(ctx), "type", "1", "order_id", orderId,
                "amount", amount, "api_token", token(ctx)).get("code").getAsInt());
    }

    /**
     * A buying-agent order of one line, made as the cart and the order screens make it (api/cart/add,
     * then api/order/add of its cart line); answers the order id.
     */
    static String placeOrder(Context ctx, String price, int quantity, String postFee) {
        JsonArray product = new JsonArray();
        JsonObject line = new JsonObject();
        line.addProperty("mall", "taobao");
        line.addProperty("item_url", "https://item.taobao.example/item.htm?id=1001");
        line.addProperty("product_id", "1001");
        line.addProperty("title", "Canvas school bag");
        line.addProperty("pic_url", "https://img.taobao.example/1001.jpg");
        line.addProperty("post_fee", postFee);
        line.addProperty("price", price);
        line.addProperty("option", "黑色");
        line.addProperty("custom_field", "{}");
        line.addProperty("shop_name", "Happy Bags " + System.nanoTime());
        line.addProperty("quantity", String.valueOf(quantity));
        product.add(line);
        assertEquals(1, post("api/cart/add", "customer_id", id(ctx), "type", "1", "product", product.toString(),
                "api_token", token(ctx)).get("code").getAsInt());
        JsonArray cart = post("api/cart", "customer_id", id(ctx), "type", "1", "api_token", token(ctx)).getAsJsonArray("result");
        String cartId = cart.get(cart.size() - 1).getAsJsonObject().get("cart_id").getAsString();
        JsonObject order = post("api/order/add", "customer_id", id(ctx), "cart_id", "[\"" + cartId + "\"]",
                "custom_field", "{}", "picture", "{}", "api_token", token(ctx));
        return order.getAsJsonObject("result").getAsJsonArray("order_id").get(0).getAsString();
    }

    /** Opens tab 4 of the main screen and waits until the account tab has loaded. */
    static View mineTab(MainActivity main) {
        click(main.findViewById(R.id.id_tab_mine));
        MineFragment mine = fragment(main, MineFragment.class);
        View view = mine.getView();
        if (!SPUtil.getString(main, "customerid").isEmpty()) {
            // The profile fills the name; the sign-in check tells its state in a toast.
            String loggedOut = main.getString(R.string.login_register);
            waitFor(() -> !loggedOut.equals(text(view, R.id.mine_name_img))
                    && String.valueOf(ShadowToast.getTextOfLatestToast()).contains("signed in today"));
        } else {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view;
    }

    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }




    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** A finger dragged down (refresh) or up (load more) across the refresh layout. */
    static void pullDown(View layout) {
        drag(layout, 400);
    }

    /** Scrolled to the end of its list first, where a load more starts. */
    static void pullUp(View layout) {
        ListView list = (ListView) ((ViewGroup) layout).getChildAt(0);
        list.setSelection(list.getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        drag(layout, -400);
    }

    private static void drag(View layout, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = 10;
        float y = dy > 0 ? 10 : 450;
        List<MotionEvent> events = new ArrayList<>();
        events.add(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            events.add(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 4, 0));
        }
        events.add(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y + dy, 0));
        for (MotionEvent e : events) {
            layout.dispatchTouchEvent(e);
        }
    }
}
