/*
 * Drives the app's payment screens under Robolectric against the local shop server, checking both
 * what each screen shows and what the server records afterwards. Each test signs up a fresh
 * account and sets up balance, coupons, points or orders through the shared helpers and direct
 * posts. It then opens a payment screen with the extras its callers pass, taps through it and
 * builds whichever activity that screen started next. Order status, balance and transaction lines
 * are read back from the server after the taps, so a screen that shows success without the account
 * changing fails the test. Provider payments are left unpaid, and two tests then mark them paid on
 * the server themselves.
 */
package com.bravario.myapplication;

import static com.bravario.myapplication.MineTest.click;
import static com.bravario.myapplication.MineTest.customer;
import static com.bravario.myapplication.MineTest.fragment;
import static com.bravario.myapplication.MineTest.giveBalance;
import static com.bravario.myapplication.MineTest.id;
import static com.bravario.myapplication.MineTest.payByBalance;
import static com.bravario.myapplication.MineTest.placeOrder;
import static com.bravario.myapplication.MineTest.row;
import static com.bravario.myapplication.MineTest.text;
import static com.bravario.myapplication.MineTest.token;
import static com.bravario.myapplication.MineTest.transactions;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;

import com.bravario.myapplication.Activity.AletrPaysuccessActivity;
import com.bravario.myapplication.Activity.AletrWaybillActivity;
import com.bravario.myapplication.Activity.AletrpaymentActivity;
import com.bravario.myapplication.Activity.AlterSelectCouponActivity;
import com.bravario.myapplication.Activity.CouponActivity;
import com.bravario.myapplication.Activity.MainActivity;
import com.bravario.myapplication.Activity.New_Orders.NewOdshoppingActivity;
import com.bravario.myapplication.Activity.PaycompletionActivity;
import com.bravario.myapplication.Activity.PaymentsActivity;
import com.bravario.myapplication.Activity.PayplatformActivity;
import com.bravario.myapplication.Activity.WebDhpayActivity;
import com.bravario.myapplication.fragment.CpUsedFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Paying a bill: by balance, by a provider (unpaid stand-in), DHpay, the result screen, the older path. */
public class PaymentTest extends ShopTestBase {

    @Test
    public void orderPaidByBalanceIsDebitedRecordedAndMovesOn() {
        Context ctx = RuntimeEnvironment.getApplication();
        signUp(ctx);
        giveBalance(ctx, "100");
        String order = placeOrder(ctx, "30.00", 2, "5.00");

        // Type "1" is the order bill; the parcel test passes "2" for freight, and the transaction
        // line's payment_reason follows the same value.
        AletrpaymentActivity pay = payment(ctx, "65.00", "1", order);
        assertEquals("¥65.00", text(pay, R.id.tv_shopprice));
        assertEquals("¥65.00", text(pay, R.id.tv_copeprice));
        assertEquals(pay.getString(R.string.shopping_balance_available, "100.00"), text(pay, R.id.tv_balance_instructions));
        // Tapping the balance row is what ticks the check box, and only because the 100.00 balance
        // covers the 65.00 bill.
        click(pay.findViewById(R.id.rl_payment_balance));
        assertTrue(((CheckBox) pay.findViewById(R.id.id_balance_chbx)).isChecked());
        click(pay.findViewById(R.id.ll_payment_bt));
        // The payment request answers asynchronously, so the looper is run until the screen has
        // started its next activity.
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);

        AletrPaysuccessActivity result = next(pay, AletrPaysuccessActivity.class);
        assertEquals(ctx.getString(R.string.Pay_success), text(result, R.id.tv_paysuccess_status));
        // The balance of 100.00 less the 65.00 bill leaves 35.00.
        assertEquals("35.00", customer(ctx).get("balance").getAsString());
        assertEquals("2", orderStatus(ctx, order));
        // The entry at index 0 is expected to be this payment: payment_type 1 for the balance,
        // with the full bill and the order's id.
        JsonObject line = transactions(ctx).get(0).getAsJsonObject();
        assertEquals("1", line.get("payment_type").getAsString());
        assertEquals("1", line.get("payment_reason").getAsString());
        assertEquals("65.00", line.get("total").getAsString());
        assertEquals(order, line.get("order_id").getAsString());

        // The orders button opens the order list with allOrder "0", whereas after a parcel payment
        // it opens the waybill list instead.
        click(result.findViewById(R.id.bt_paysuccess_orders));
        Intent orders = shadowOf(result).getNextStartedActivity();
        assertEquals(NewOdshoppingActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals("0", orders.getStringExtra("allOrder"));
    }

    @Test
    public void noMethodAndTooSmallABalanceAreRefused() {
        Context ctx = RuntimeEnvironment.getApplication();
        signUp(ctx);
        String order = placeOrder(ctx, "30.00", 2, "5.00");
        AletrpaymentActivity pay = payment(ctx, "65.00", "1", order);
        // With no method chosen, the pay button only shows a toast and starts nothing.
        click(pay.findViewById(R.id.ll_payment_bt));
        assertTrue(ShadowToast.showedToast(pay.getString(R.string.shopping_please_choose_payment)));
        // A fresh account holds 0.00, so the label reads as not enough rather than available.
        assertEquals(pay.getString(R.string.shopping_balance_not_enough, "0.00"), text(pay, R.id.tv_balance_instructions));
        // With too small a balance, the row refuses the tap with a toast and the box stays
        // unticked.
        click(pay.findViewById(R.id.rl_payment_balance));
        assertTrue(ShadowToast.showedToast(pay.getString(R.string.shopping_balance_too_low)));
        assertFalse(((CheckBox) pay.findViewById(R.id.id_balance_chbx)).isChecked());

        // The balance covered the bill when the screen opened, but was spent elsewhere before
        // the tap: the server refuses.
        giveBalance(ctx, "100");
        // A new screen is opened because the first one read the balance while it was still 0.00.
        AletrpaymentActivity again = payment(ctx, "65.00", "1", order);
        click(again.findViewById(R.id.rl_payment_balance));
        // Spending 65.00 on another order leaves 35.00, the figure the server quotes in its
        // refusal toast.
        payByBalance(ctx, placeOrder(ctx, "65.00", 1, "0.00"), "65.00");
        click(again.findViewById(R.id.ll_payment_bt));
        waitFor(() -> ShadowToast.showedToast("your balance is too small (35.00)"));
        // On the refusal no result screen starts, and the order keeps status 0.
        assertNull(shadowOf(again).peekNextStartedActivity());
        assertEquals("0", orderStatus(ctx, order));
    }

    @Test
    public void providerPaymentStaysUnpaidUntilTheProviderPays() {
        Context ctx = RuntimeEnvironment.getApplication();
        signUp(ctx);
        String order = placeOrder(ctx, "30.00", 2, "5.00");
        AletrpaymentActivity pay = payment(ctx, "65.00", "1", order);
        // Choosing the provider row sends the payment through the server without touching the
        // balance.
        click(pay.findViewById(R.id.rl_payment_paypal));
        click(pay.findViewById(R.id.ll_payment_bt));
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        AletrPaysuccessActivity result = next(pay, AletrPaysuccessActivity.class);
        assertEquals(ctx.getString(R.string.Pay_for_failure), text(result, R.id.tv_paysuccess_status));
        // The payment screen stays open behind the result screen, so the bill can still be paid
        // from it.
        assertFalse(pay.isFinishing());
        assertEquals("0", orderStatus(ctx, order));

        // markPaid is given the id of the payment the server recorded for this account last; only
        // after it does the order move to status 2.
        assertTrue(server.markPaid(server.lastPayment(id(ctx))));
        assertEquals("2", orderStatus(ctx, order));
        // The balance stays at 0.00 and the transaction line has payment_type 2, so the money came
        // from the provider rather than the balance.
        assertEquals("0.00", customer(ctx).get("balance").getAsString());
        assertEquals("2", transactions(ctx).get(0).getAsJsonObject().get("payment_type").getAsString());
    }

    @Test
    public void chosenCouponAndPointsComeOffTheBill() {
        Context ctx = RuntimeEnvironment.getApplication();
        signUp(ctx);
        giveBalance(ctx, "100");
        // The exchanged code gives the one coupon the screen then counts, and the sign-in reward
        // gives the 10 points used below.
        post("api/coupon/exchangeCode", "customer_id", id(ctx), "code", "SPRING5", "api_token", token(ctx));
        post("api/reward/SignIn", "customer_id", id(ctx), "api_token", token(ctx));
        String order = placeOrder(ctx, "30.00", 2, "5.00");

        AletrpaymentActivity pay = payment(ctx, "65.00", "1", order);
        // For an order bill the coupon and points row is shown; for a freight bill it is hidden.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ll_coupon_integral_use).getVisibility());
        assertEquals(pay.getString(R.string.shopping_coupons_available, 1), text(pay, R.id.tv_coupon_use_text));
        click(pay.findViewById(R.id.ll_coupon_use));
        Intent choose = shadowOf(pay).getNextStartedActivity();
        AlterSelectCouponActivity select = Robolectric.buildActivity(AlterSelectCouponActivity.class, choose).setup().get();
        ListView coupons = select.findViewById(R.id.mylist_coupon);
        assertEquals("5 off", text(row(coupons, 0), R.id.tv_coupon_activity));
        coupons.performItemClick(row(coupons, 0), 0, 0);
        assertTrue(select.isFinishing());
        // Robolectric does not hand the selection screen's result back by itself, so the result
        // code and intent are passed to the payment screen here.
        shadowOf(pay).receiveResult(choose, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("5 off  -¥5.00", text(pay, R.id.tv_coupon_use_text));
        // The 65.00 bill less the 5.00 coupon is 60.00.
        assertEquals("¥60.00", text(pay, R.id.tv_copeprice));

        // More points than held are cut back to the 10 the account has: 10 points make ¥0.10.
        EditText points = pay.findViewById(R.id.et_integral_text);
        points.setText("999");
        // The field rewrites itself as soon as the text changes, so no tap is needed before
        // reading it.
        assertEquals("10", points.getText().toString());
        assertEquals("-¥0.10", text(pay, R.id.tv_integral_price));
        // 60.00 less the 0.10 from the points gives 59.90.
        assertEquals("¥59.90", text(pay, R.id.tv_copeprice));

        click(pay.findViewById(R.id.rl_payment_balance));
        click(pay.findViewById(R.id.ll_payment_bt));
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        next(pay, AletrPaysuccessActivity.class);
        // 100.00 less 59.90 leaves 40.10, and all 10 points are spent.
        assertEquals("40.10", customer(ctx).get("balance").getAsString());
        assertEquals("0", customer(ctx).get("points").getAsString());

        // The coupon is now among the used ones.
        CouponActivity mine = Robolectric.buildActivity(CouponActivity.class).setup().get();
        click(mine.findViewById(R.id.cp_rl_used));
        ListView used = fragment(mine, CpUsedFragment.class).getView().findViewById(R.id.listview_travel_list);
        // The used-coupons list is filled by a request, so the test waits until its adapter holds
        // exactly one row.
        waitFor(() -> used.getAdapter() != null && used.getAdapter().getCount() == 1);
        assertEquals("5 off", text(row(used, 0), R.id.itcp_tv_state));
    }

    @Test
    public void parcelFreightPaidByBalance() {
        Context ctx = RuntimeEnvironment.getApplication();
        signUp(ctx);
        // 300 covers both the 30.00 order the parcel helper pays and the freight paid afterwards.
        giveBalance(ctx, "300");
        post("api/coupon/exchangeCode", "customer_id", id(ctx), "code", "WELCOME10", "api_token", token(ctx));
        JsonObject parcel = parcel(ctx);
        String total = parcel.get("total").getAsString();
        // The WELCOME10 coupon gives a parcel coupon_total of 10.00, which the parcel's total
        // already has taken off.
        assertEquals("10.00", parcel.get("coupon_total").getAsString());

        Intent intent = new Intent(ctx, AletrpaymentActivity.class);
        intent.putExtra("bill", total);
        intent.putExtra("type", "2");
        intent.putExtra("coupon_total", parcel.get("coupon_total").getAsString());
        intent.putExtra("reward_fee", parcel.get("reward_fee").getAsString());
        // For freight, the order_id list carries the shipment id rather than an order id.
        intent.putStringArrayListExtra("order_id", new ArrayList<>(Arrays.asList(parcel.get("order_shipment_id").getAsString())));
        AletrpaymentActivity pay = Robolectric.buildActivity(AletrpaymentActivity.class, intent).setup().get();
        loaded();
        // The first price shown is the total before the coupon, so the 10.00 is added back onto
        // the parcel's total.
        assertEquals(String.format("¥%.2f", Double.parseDouble(total) + 10), text(pay, R.id.tv_shopprice));
        assertEquals(pay.getString(R.string.shopping_coupon_off, "10.00"), text(pay, R.id.tv_shopprice_way));
        assertEquals("¥" + total, text(pay, R.id.tv_copeprice));
        assertEquals(View.GONE, pay.findViewById(R.id.ll_coupon_integral_use).getVisibility());

        click(pay.findViewById(R.id.rl_payment_balance));
        click(pay.findViewById(R.id.ll_payment_bt));
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        AletrPaysuccessActivity result = next(pay, AletrPaysuccessActivity.class);
        // Paying the freight moves the parcel from status 8 to status 9.
        assertEquals("9", parcel(ctx, parcel.get("order_shipment_id").getAsString()).get("status_id").getAsString());
        JsonObject line = transactions(ctx).get(0).getAsJsonObject();
        assertEquals("2", line.get("payment_reason").getAsString());
        // For freight, the transaction line has payment_reason 2 and keeps the shipment id in its
        // note.
        assertEquals(parcel.get("order_shipment_id").getAsString(), line.get("note").getAsString());

        click(result.findViewById(R.id.bt_paysuccess_orders));
        Intent waybills = shadowOf(result).getNextStartedActivity();
        assertEquals(AletrWaybillActivity.class.getName(), waybills.getComponent().getClassName());
        // The orders button leads to the waybill list with typePay "1", not to the order list.
        assertEquals("1", waybills.getStringExtra("typePay"));
    }

    @Test
    public void dhpayPageReachesTheUnpaidAnswerAndTheFailure() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        signUp(ctx);
        String order = placeOrder(ctx, "30.00", 2, "5.00");
        AletrpaymentActivity pay = payment(ctx, "65.00", "1", order);
        // The DHpay row stays hidden until the row that unfolds more methods is tapped.
        assertEquals(View.GONE, pay.findViewById(R.id.rl_payment_dhpay).getVisibility());
        click(pay.findViewById(R.id.rl_peyment_unfold));
        click(pay.findViewById(R.id.rl_payment_dhpay));
        click(pay.findViewById(R.id.ll_payment_bt));
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        WebDhpayActivity dhpay = next(pay, WebDhpayActivity.class);
        // The page is opened with the transaction id of the payment the server just recorded for
        // this account.
        assertEquals(server.lastPayment(id(ctx)), dhpay.getIntent().getStringExtra("transaction_id"));

        WebView web = dhpay.findViewById(R.id.wv_dhpay_noticeds);
        String url = shadowOf(web).getLastLoadedUrl();
        Uri uri = Uri.parse(url);
        assertEquals("api/dhpay", uri.getQueryParameter("route"));
        // Everything after "&param=", seven characters long, is the Base64 parameter, decoded here
        // without line wrapping into the JSON the app sent.
        String param = url.substring(url.indexOf("&param=") + 7);
        JsonObject sent = JsonParser.parseString(new String(Base64.decode(param, Base64.NO_WRAP), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals(id(ctx), sent.get("customer_id").getAsString());

        // The page as the stand-in serves it, handed to the page's JavaScript bridge.
        String html = get(server.baseUrl() + url.substring(url.indexOf("/index.php")));
        assertTrue(html.contains("{\"code\":0"));
        // The page start is reported to the page's client before the bridge is called, as the
        // WebView would report it while loading.
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        ((WebDhpayActivity.InJavaScriptLocalObj) shadowOf(web).getJavascriptInterface("java_obj")).showSource(html);
        // Handing the page's source to the bridge makes the screen show the toast, close itself
        // and start the result screen.
        assertTrue(ShadowToast.showedToast("支付失败"));
        assertTrue(dhpay.isFinishing());
        AletrPaysuccessActivity result = next(dhpay, AletrPaysuccessActivity.class);
        assertEquals(ctx.getString(R.string.Pay_for_failure), text(result, R.id.tv_paysuccess_status));
        // The order is still at status 0 after the failure.
        assertEquals("0", orderStatus(ctx, order));
    }

    @Test
    public void resultScreenShowsItsCodeAndItsButtonsLeadOn() {
        Context ctx = RuntimeEnvironment.getApplication();
        signUp(ctx);
        // A payment screen is opened first so that there is one behind the result screens for the
        // back arrow to close.
        AletrpaymentActivity pay = payment(ctx, "65.00", "1", placeOrder(ctx, "30.00", 2, "5.00"));

        // The result screen is built straight from a code and a type, without any payment behind
        // it; code 2 gives the waiting text.
        AletrPaysuccessActivity waiting = result(2, "1");
        assertEquals("等待到账", text(waiting, R.id.tv_paysuccess_status));
        click(waiting.findViewById(R.id.bt_paysuccess_home));
        assertEquals(MainActivity.class.getName(), shadowOf(waiting).getNextStartedActivity().getComponent().getClassName());
        // The home button both opens the main screen and closes the result screen.
        assertTrue(waiting.isFinishing());

        // The back arrow closes the payment screen behind it as well.
        AletrPaysuccessActivity failed = result(0, "2");
        click(failed.findViewById(R.id.back));
        assertTrue(failed.isFinishing());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void olderBillPaymentByBalance() {
        Context ctx = RuntimeEnvironment.getApplication();
        signUp(ctx);
        String order = placeOrder(ctx, "30.00", 2, "5.00");
        PaymentsActivity pay = olderPayment(ctx, order);
        // Too small a balance: the server refuses.
        click(pay.findViewById(R.id.radiobutton1));
        click(pay.findViewById(R.id.bt_payment_use));
        waitFor(() -> ShadowToast.showedToast("支付失败"));
        assertEquals("0", orderStatus(ctx, order));

        giveBalance(ctx, "100");
        PaymentsActivity again = olderPayment(ctx, order);
        // The second screen is opened after the top-up, because its label was filled while the
        // balance was still 0.00.
        assertEquals("使用账户余额支付（余额100.00）", text(again, R.id.radiobutton1));
        click(again.findViewById(R.id.radiobutton1));
        click(again.findViewById(R.id.bt_payment_use));
        waitFor(() -> shadowOf(again).peekNextStartedActivity() != null);
        PaycompletionActivity done = next(again, PaycompletionActivity.class);
        // The older path ends on its own completion screen rather than the newer result screen.
        assertEquals("订单已支付成功！", text(done, R.id.tv_paycl_type));
        assertEquals("2", orderStatus(ctx, order));
        assertEquals("35.00", customer(ctx).get("balance").getAsString());
        // The completion button leads to the main screen.
        click(done.findViewById(R.id.bt_paycl_accomplish));
        next(done, MainActivity.class);
    }

    @Test
    public void olderPaymentOpensWhereTheDecimalSeparatorIsAComma() {
        Locale before = Locale.getDefault();
        // In the German locale the decimal separator is a comma, yet the platform screen is still
        // expected to show "65.00".
        Locale.setDefault(Locale.GERMANY);
        try {
            Context ctx = RuntimeEnvironment.getApplication();
            signUp(ctx);
            PaymentsActivity pay = olderPayment(ctx, placeOrder(ctx, "30.00", 2, "5.00"));
            click(pay.findViewById(R.id.radiobutton2));
            click(pay.findViewById(R.id.bt_payment_use));
            PayplatformActivity platform = next(pay, PayplatformActivity.class);
            assertEquals(platform.getString(R.string.shopping_cny_value, "65.00"), text(platform, R.id.tv_payplatform_rmb_alipay));
        } finally {
            // The default locale is restored even when an assertion fails, so later tests format
            // numbers as before.
            Locale.setDefault(before);
        }
    }

    @Test
    public void olderPlatformPaymentStaysUnpaid() {
        Context ctx = RuntimeEnvironment.getApplication();
        signUp(ctx);
        String order = placeOrder(ctx, "30.00", 2, "5.00");
        PaymentsActivity pay = olderPayment(ctx, order);
        // The second radio button opens the platform screen directly, without waiting for a
        // request.
        click(pay.findViewById(R.id.radiobutton2));
        click(pay.findViewById(R.id.bt_payment_use));
        PayplatformActivity platform = next(pay, PayplatformActivity.class);
        // The USD figure is loaded by a request, so the test waits until the label holds more than
        // its bare prefix.
        waitFor(() -> text(platform, R.id.tv_payplatformt_greenback_alipay).startsWith(platform.getString(R.string.shopping_usd_value, "")));
        assertEquals(platform.getString(R.string.shopping_order_number_value, order), text(platform, R.id.tv_payplatform_number_alipay));
        assertEquals(platform.getString(R.string.shopping_cny_value, "65.00"), text(platform, R.id.tv_payplatform_rmb_alipay));
        // The bill of 65.00 CNY is shown as 9.15 USD, and the fee line carries 2.86 and 4.40 as
        // the server gives them.
        assertEquals(platform.getString(R.string.shopping_usd_value, "9.15"), text(platform, R.id.tv_payplatformt_greenback_alipay));
        assertEquals(platform.getString(R.string.shopping_fee_value, "2.86", "4.40"), text(platform, R.id.tv_payplatform_loss_paypal));

        // The first button reveals the section whose own button then sends the payment.
        click(platform.findViewById(R.id.bt_pay_alipay));
        assertEquals(View.VISIBLE, platform.findViewById(R.id.ll_payplatform_alipay).getVisibility());
        click(platform.findViewById(R.id.bt_payplatform_alipay));
        // The server leaves the payment unpaid, so the screen only shows the not-finished toast
        // and stays open.
        waitFor(() -> ShadowToast.showedToast(platform.getString(R.string.shopping_pay_not_finished)));
        assertFalse(platform.isFinishing());
        assertEquals("0", orderStatus(ctx, order));

        assertTrue(server.markPaid(server.lastPayment(id(ctx))));
        assertEquals("2", orderStatus(ctx, order));
    }

    // ---- helpers ----

    /** The payment screen as the order screen opens it for a new order, once it has loaded. */
    private static AletrpaymentActivity payment(Context ctx, String bill, String type, String... ids) {
        // The ids become the order_id string list, so one screen can pay several orders at once.
        Intent intent = new Intent(ctx, AletrpaymentActivity.class);
        intent.putExtra("bill", bill);
        intent.putExtra("type", type);
        intent.putStringArrayListExtra("order_id", new ArrayList<>(Arrays.asList(ids)));
        AletrpaymentActivity pay = Robolectric.buildActivity(AletrpaymentActivity.class, intent).setup().get();
        // The screen loads its balance and coupons behind a spinner, and the assertions after it
        // need those loaded.
        loaded();
        return pay;
    }

    /** The older payment screen as the order lists open it (bill_type 2: an order). */
    private static PaymentsActivity olderPayment(Context ctx, String order) {
        // The older screen takes a single order id, a double total and a count rather than a list.
        Intent intent = new Intent(ctx, PaymentsActivity.class);
        intent.putExtra("order_ids", order);
        intent.putExtra("totalPrice", 65.0);
        intent.putExtra("totalCount", 1);
        intent.putExtra("bill_type", 2);
        PaymentsActivity pay = Robolectric.buildActivity(PaymentsActivity.class, intent).setup().get();
        // The first radio button's label is filled in once the balance has loaded, so the test
        // waits until it contains the text that loaded label carries.
        waitFor(() -> ((RadioButton) pay.findViewById(R.id.radiobutton1)).getText().toString().contains("余额"));
        return pay;
    }

    private static AletrPaysuccessActivity result(int code, String type) {
        // The extras are only code and type, which the result screen reads to pick its status text
        // and what its buttons open.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AletrPaysuccessActivity.class);
        intent.putExtra("code", code);
        intent.putExtra("type", type);
        return Robolectric.buildActivity(AletrPaysuccessActivity.class, intent).setup().get();
    }

    /** Waits until the screen's loading spinner is gone. */
    private static void loaded() {
        waitFor(() -> {
            // A null latest dialog counts as loaded, so a screen that never shows a spinner passes
            // straight away.
            Dialog spinner = ShadowDialog.getLatestDialog();
            return spinner == null || !spinner.isShowing();
        });
    }

    private static String orderStatus(Context ctx, String order) {
        // The server answers orders keyed by their id under data, and the status is read from the
        // requested order's entry.
        return post("api/app_order", "customer_id", id(ctx), "order_id", order, "api_token", token(ctx))
                .getAsJsonObject("data").getAsJsonObject(order).get("status_id").getAsString();
    }

    private static JsonObject parcel(Context ctx, String shipmentId) {
        // The account's parcels are searched one by one for the matching shipment id.
        for (JsonElement e : post("api/app_shipment", "customer_id", id(ctx), "api_token", token(ctx))
                .getAsJsonArray("data")) {
            if (e.getAsJsonObject().get("order_shipment_id").getAsString().equals(shipmentId)) {
                return e.getAsJsonObject();
            }
        }
        // Failing here with the id names the missing parcel, instead of a null surfacing later in
        // an assertion.
        throw new AssertionError("no parcel " + shipmentId);
    }

    /**
     * A parcel waiting for its freight (status 8), made as the waybill screens make it: an address,
     * a paid order that arrived in the warehouse, a parcel of it by EMS with a coupon.
     */
    private static JsonObject parcel(Context ctx) {
        // The address id returned here is the one the shipment below is sent to.
        String address = post("api/shipping/address", "customer_id", id(ctx), "firstname", "Ann", "lastname", "Lee",
                "address_1", "1 Main St", "city", "Fresno", "postcode", "93650", "country_id", "223", "zone_id", "3624",
                "custom_field", "{\"address\":{\"1\":\"5550100\"}}", "api_token", token(ctx)).get("address_id").getAsString();
        String order = placeOrder(ctx, "30.00", 1, "0.00");
        // The order must be paid before the server accepts it into the warehouse, which uses the
        // account's balance, so the caller must hold at least 30.00.
        payByBalance(ctx, order, "30.00");
        assertTrue(server.receiveInWarehouse(Integer.parseInt(order), 800));
        // coupon_use "1" applies the account's coupon to the freight, which the caller checks as a
        // coupon_total of 10.00.
        String shipment = post("api/shipment/create", "customer_id", id(ctx), "address_id", address, "courier_id", "ems_1",
                "order_id", order, "coupon_use", "1", "api_token", token(ctx)).get("shipment_id").getAsString();
        JsonObject parcel = parcel(ctx, shipment);
        // A freshly created parcel is expected to wait for its freight at status 8 before the test
        // pays it.
        assertEquals("8", parcel.get("status_id").getAsString());
        return parcel;
    }

    private static String get(String url) throws IOException {
        // A plain GET with its own client, so this fetch is not counted among the app's pending
        // requests; the response is closed once its body has been read.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }
}
