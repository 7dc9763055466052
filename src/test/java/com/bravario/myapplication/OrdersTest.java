/*
 * Drives the newer order screens (the six-tab order activity, the per-status lists opened from the
 * main screen's mine tab, order details, payment, parcel, photo and courier screens) under
 * Robolectric against the test server of ShopTestBase. Static helpers move orders through their
 * life on the server by posting to its routes: order fills the cart and places orders, pay settles
 * them, and tracking, inWarehouse, parcel and shipped advance own purchases; OldOrdersTest reuses
 * them. The UI helpers tab, list and open wait on busy(), which checks pending requests and shown
 * dialogs that hold a ProgressBar, and then read rows straight from the adapters. The
 * StartedIfNeeded shadow is installed for the whole class.
 */
package com.bravario.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.bravario.myapplication.Activity.AletrCompanyActivity;
import com.bravario.myapplication.Activity.AletrEvaluateActivity;
import com.bravario.myapplication.Activity.AletrpaymentActivity;
import com.bravario.myapplication.Activity.AletrtTransport2Activity;
import com.bravario.myapplication.Activity.AletrExamineActivity;
import com.bravario.myapplication.Activity.AletrLogisticsActivity;
import com.bravario.myapplication.Activity.AletrOdpictureActivity;
import com.bravario.myapplication.Activity.AletrRepairActivity;
import com.bravario.myapplication.Activity.AlterCompanyActivity;
import com.bravario.myapplication.Activity.AlterOddetailsActivity;
import com.bravario.myapplication.Activity.MainActivity;
import com.bravario.myapplication.Activity.photoViewActivity;
import com.bravario.myapplication.Activity.New_Orders.NewOdAlreadyActivity;
import com.bravario.myapplication.Activity.New_Orders.NewOdDropshopActivity;
import com.bravario.myapplication.Activity.New_Orders.NewOdhotboomActivity;
import com.bravario.myapplication.Activity.New_Orders.NewOdpayActivity;
import com.bravario.myapplication.Activity.New_Orders.NewOdreplaceActivity;
import com.bravario.myapplication.Activity.New_Orders.NewOdshoppingActivity;
import com.bravario.myapplication.Activity.New_Orders.New_AllOrdersActivity;
import com.bravario.myapplication.bean.Alter_OrderList_Resp;
import com.bravario.myapplication.utils.SPUtil;
import com.google.gson.JsonArray;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The order lists: the six tabs of the order screen and the lists opened from the "mine" tab. */
@Config(shadows = OrdersTest.StartedIfNeeded.class)
public class OrdersTest extends ShopTestBase {

    /**
     * startActivityIfNeeded starts the (explicit) activity as a device does; Robolectric's own
     * activity shadow leaves it out.
     */
    @Implements(Activity.class)
    public static class StartedIfNeeded extends ShadowActivity {
        /**
         * Robolectric injects the activity this shadow stands for, so the call below runs on the
         * real object.
         */
        @RealObject
        private Activity activity;

        /**
         * Forwards to startActivityForResult, which Robolectric records; next() and
         * getNextStartedActivity then see the screen started this way, and true tells the caller
         * it was started.
         */
        @Implementation
        protected boolean startActivityIfNeeded(Intent intent, int requestCode) {
            activity.startActivityForResult(intent, requestCode);
            return true;
        }
    }

    /**
     * Application context for the server helpers and SPUtil reads, set again before each test.
     */
    private Context ctx;

    @Before
    public void logIn() {
        // Every test signs up on this context before it places orders, and later reads customerid
        // and token from it.
        ctx = RuntimeEnvironment.getApplication();
        signUp(ctx);
    }



    @Test
    public void orderTabsListTheirStatusesRefreshAndLoadMore() {
        // One order in each state, oldest first: unpaid purchase, paid purchase, own purchase
        // awaiting its courier number, own purchase in the warehouse, one shipped, and one shipped
        // and reviewed.
        String unpaid = order(ctx, "1", "Shop A").get(0);
        String paid = order(ctx, "1", "Shop B").get(0);
        pay(ctx, "1", paid);
        String waiting = order(ctx, "2", "Shop C").get(0);
        String stored = inWarehouse(ctx, order(ctx, "2", "Shop D").get(0));
        String sent = inWarehouse(ctx, order(ctx, "2", "Shop E").get(0));
        String shipment = shipped(ctx, sent);
        String done = inWarehouse(ctx, order(ctx, "2", "Shop F").get(0));
        // Reviewing the shipment of the last order is what the lists are expected to show as its
        // final state.
        JsonObject review = post("api/community/add", "customer_id", customer(), "type", "1", "comment", "fine",
                "shipmentId", shipped(ctx, done), "api_token", token());
        // Code 1 is success; the whole answer becomes the failure message otherwise.
        assertEquals(review.toString(), 1, review.get("code").getAsInt());

        New_AllOrdersActivity a = Robolectric.buildActivity(New_AllOrdersActivity.class).setup().get();
        // Tab 0 lists every order, newest first.
        assertEquals(rows(done, sent, stored,
                waiting, paid, unpaid), numbers(tab(a, 0)));
        assertEquals(rows("已完成", "打包处理中", "已入库", "待确认", "处理中", "待支付"), texts(tab(a, 0), R.id.tv_odhb_state));
        assertEquals(rows(waiting, unpaid), numbers(tab(a, 1)));
        assertEquals(rows(paid), numbers(tab(a, 2)));
        // Warehouse rows use another layout, so their number is read from tv_ayhb_odnumber.
        assertEquals(rows(stored), numbers(tab(a, 3), R.id.tv_ayhb_odnumber));
        assertEquals(rows(sent), numbers(tab(a, 4)));
        assertEquals(rows(done, sent), numbers(tab(a, 5)));

        // Six more orders: a pull down shows the first ten, pulls up the rest, then no more.
        List<String> more = order(ctx, "1", "Shop G", "Shop H", "Shop I", "Shop J", "Shop K", "Shop L");
        ListView all = tab(a, 0);
        pull(all, true);
        waitFor(() -> all.getAdapter().getCount() == 10);
        assertEquals(more.get(5), numbers(all).get(0));
        pull(all, false);
        waitFor(() -> all.getAdapter().getCount() == 12);
        assertEquals(unpaid, numbers(all).get(11));
        pull(all, false);
        waitFor(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, all.getAdapter().getCount());
    }

    @Test
    public void aStaleTokenIsRenewedAndAnEmptyFirstPageShowsNoRows() {
        // A token the server does not accept makes the first load fail; the screen is expected to
        // toast and to store a new token.
        SPUtil.putObject(ctx, "token", "stale");
        New_AllOrdersActivity a = Robolectric.buildActivity(New_AllOrdersActivity.class).setup().get();
        waitFor(() -> "由于您长时间没有使用手机，请重试操作".equals(ShadowToast.getTextOfLatestToast()));
        // The renewed token is read back from preferences, which is also where token() and the
        // helpers read it.
        waitFor(() -> !token().equals("stale"));
        ListView all = tab(a, 0);
        // The failed first load leaves the list with no rows.
        assertEquals(0, all.getAdapter().getCount());

        // The retry the message asks for: a pull down.
        String unpaid = order(ctx, "1", "Shop A").get(0);
        pull(all, true);
        waitFor(() -> all.getAdapter().getCount() == 1);
        assertEquals(rows(unpaid), numbers(all));
        // The warehouse tab loads with the renewed token and is empty, as no order was warehoused.
        assertEquals(0, tab(a, 3).getAdapter().getCount());
    }

    @Test
    public void theMineTabOpensEachOrderList() {
        String unpaid = order(ctx, "1", "Shop A").get(0);
        String paid = order(ctx, "1", "Shop B").get(0);
        pay(ctx, "1", paid);
        String waiting = order(ctx, "2", "Shop C").get(0);
        String stored = inWarehouse(ctx, order(ctx, "2", "Shop D").get(0));
        String sent = inWarehouse(ctx, order(ctx, "2", "Shop E").get(0));
        shipped(ctx, sent);
        String done = inWarehouse(ctx, order(ctx, "2", "Shop F").get(0));
        // The same six states as in the tab test, here reached through the mine tab's entries.
        post("api/community/add", "customer_id", customer(), "type", "1", "comment", "fine",
                "shipmentId", shipped(ctx, done), "api_token", token());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.id_tab_mine);
        // The mine page's views appear only after the tab click has been processed, so the entry
        // is awaited before it is clicked.
        waitFor(() -> main.findViewById(R.id.mine_ll_allorders) != null);
        assertEquals(rows(done, sent, stored, waiting,
                paid, unpaid), numbers(list(main, R.id.mine_ll_allorders, NewOdshoppingActivity.class)));
        assertEquals(rows(paid), numbers(list(main, R.id.mine_rl_storage, NewOdshoppingActivity.class)));
        assertEquals(rows(unpaid), numbers(list(main, R.id.mine_rl_payment, NewOdpayActivity.class)));
        assertEquals(rows(waiting, unpaid), numbers(list(main, R.id.mine_ll_odpending, NewOdhotboomActivity.class)));
        // The submit entry opens the warehouse list, whose rows keep their number in
        // tv_ayhb_odnumber.
        assertEquals(rows(stored), numbers(list(main, R.id.mine_rl_submit, NewOdreplaceActivity.class), R.id.tv_ayhb_odnumber));
        assertEquals(rows(sent), numbers(list(main, R.id.mine_rl_transport, NewOdAlreadyActivity.class)));
        assertEquals(rows(done, sent), numbers(list(main, R.id.mine_ll_receiving2, NewOdDropshopActivity.class)));
    }

    @Test
    public void theTitleOfAnOrderListSwitchesToAnotherList() {
        String unpaid = order(ctx, "1", "Shop A").get(0);
        String paid = order(ctx, "1", "Shop B").get(0);
        pay(ctx, "1", paid);
        // With "allOrder" set to "0" this list shows every order.
        Intent all = new Intent(ctx, NewOdshoppingActivity.class).putExtra("allOrder", "0");
        NewOdshoppingActivity orders = Robolectric.buildActivity(NewOdshoppingActivity.class, all).setup().get();
        // The title opens a chooser; picking an entry finishes this screen and starts the chosen
        // list, which next() fetches.
        click(orders, R.id.toptitle);
        click(orders, R.id.tv_Waiting_warehousing);
        assertTrue(orders.isFinishing());
        NewOdshoppingActivity warehousing = next(orders, NewOdshoppingActivity.class);
        waitFor(() -> !busy());
        assertEquals(rows(paid), numbers(warehousing.findViewById(R.id.listview_travel_list)));
        click(warehousing, R.id.toptitle);
        click(warehousing, R.id.tv_pay);
        NewOdpayActivity unpaidList = next(warehousing, NewOdpayActivity.class);
        waitFor(() -> !busy());
        assertEquals(rows(unpaid), numbers(unpaidList.findViewById(R.id.listview_travel_list)));
        click(unpaidList, R.id.toptitle);
        click(unpaidList, R.id.tv_delivered);
        next(unpaidList, NewOdreplaceActivity.class);
    }

    @Test
    public void anOrderListRenewsAStaleTokenAndOffersARetryWhenEmpty() {
        // With a stale token the list toasts try_again and renews the token; the pull down after
        // that finds no orders and shows the error panel.
        SPUtil.putObject(ctx, "token", "stale");
        Intent all = new Intent(ctx, NewOdshoppingActivity.class).putExtra("allOrder", "0");
        NewOdshoppingActivity a = Robolectric.buildActivity(NewOdshoppingActivity.class, all).setup().get();
        waitFor(() -> a.getString(R.string.try_again).equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> !token().equals("stale"));
        ListView list = a.findViewById(R.id.listview_travel_list);
        pull(list, true);
        waitFor(() -> a.findViewById(R.id.ll_error).getVisibility() == View.VISIBLE);
        // The list stays empty while the error panel shows.
        assertEquals(0, list.getAdapter().getCount());

        // The empty list's retry button loads again.
        String unpaid = order(ctx, "1", "Shop A").get(0);
        // The panel's retry button loads again with the renewed token and hides the panel once an
        // order is found.
        click(a, R.id.btn_upload);
        waitFor(() -> !busy());
        assertEquals(rows(unpaid), numbers(list));
        assertEquals(View.GONE, a.findViewById(R.id.ll_error).getVisibility());
    }

    @Test
    public void theUnpaidAndPendingListsRenewAStaleToken() {
        // The stale token is set again before the second screen, since the first screen replaced
        // it.
        SPUtil.putObject(ctx, "token", "stale");
        Robolectric.buildActivity(NewOdpayActivity.class).setup();
        waitFor(() -> !token().equals("stale"));
        SPUtil.putObject(ctx, "token", "stale");
        Robolectric.buildActivity(NewOdhotboomActivity.class).setup();
        waitFor(() -> !token().equals("stale"));
    }

    @Test
    public void everyListOpensTheDetailsOfTheTappedOrder() {
        String unpaid = order(ctx, "1", "Shop A").get(0);
        String paid = order(ctx, "1", "Shop B").get(0);
        pay(ctx, "1", paid);
        String waiting = order(ctx, "2", "Shop C").get(0);
        String stored = inWarehouse(ctx, order(ctx, "2", "Shop D").get(0));
        String sent = inWarehouse(ctx, order(ctx, "2", "Shop E").get(0));
        shipped(ctx, sent);

        New_AllOrdersActivity tabs = Robolectric.buildActivity(New_AllOrdersActivity.class).setup().get();
        // Newest first, so row 1 of the all tab is the warehoused order; the sent order is row 0.
        assertDetails(open(tabs, tab(tabs, 0), 1), stored, "已入库");
        assertDetails(open(tabs, tab(tabs, 1), 1), unpaid, "待支付");
        assertDetails(open(tabs, tab(tabs, 2), 0), paid, "处理中");
        assertDetails(open(tabs, tab(tabs, 3), 0), stored, "已入库");
        assertDetails(open(tabs, tab(tabs, 4), 0), sent, "打包处理中");
        assertDetails(open(tabs, tab(tabs, 5), 0), sent, "打包处理中");
        Intent all = new Intent(ctx, NewOdshoppingActivity.class).putExtra("allOrder", "0");
        // In the all list the rows run sent, stored, waiting, so row 2 is the order awaiting its
        // courier number.
        assertDetails(open(all, 2), waiting, "待确认");
        assertDetails(open(new Intent(ctx, NewOdpayActivity.class), 0), unpaid, "待支付");
        assertDetails(open(new Intent(ctx, NewOdhotboomActivity.class), 0), waiting, "待确认");
        assertDetails(open(new Intent(ctx, NewOdAlreadyActivity.class), 0), sent, "打包处理中");
        // The last details screen is kept to test copying its order number.
        AlterOddetailsActivity details = open(new Intent(ctx, NewOdDropshopActivity.class), 0);
        assertDetails(details, sent, "打包处理中");

        // A long press copies the order number.
        details.findViewById(R.id.tv_oddetails_orderid1).performLongClick();
        // The long press must put the bare order number on the clipboard and toast copy_succes.
        ClipboardManager clipboard = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(sent, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(details.getString(R.string.copy_succes), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theShopsQuestionsAreAnsweredFromTheOrderDetails() {
        String asked = order(ctx, "1", "Shop A").get(0);
        pay(ctx, "1", asked);
        String priced = order(ctx, "1", "Shop B").get(0);
        pay(ctx, "1", priced);
        // Both paid orders are given a question by the test server before any screen loads; the
        // first question offers two answers.
        assertTrue(server.askCustomer(Integer.parseInt(asked), "所选尺码缺货", "换其他尺码", "2", "取消订单", "128"));
        assertTrue(server.askCustomer(Integer.parseInt(priced), "店铺包装有变", "同意", "3"));

        // The pending list is newest first, so row 1 is the first question's order and row 0 the
        // second's.
        AlterOddetailsActivity details = open(new Intent(ctx, NewOdhotboomActivity.class), 1);
        assertDetails(details, asked, "待确认");
        assertEquals("所选尺码缺货", ((TextView) details.findViewById(R.id.iv_oddetails_logisticsdetails)).getText().toString());
        // A second details screen of the same order, opened while the question is still open, is
        // used below to answer once more.
        AlterOddetailsActivity stale = open(new Intent(ctx, NewOdhotboomActivity.class), 1);
        // The question's row is built from the details screen's confirmation list; its two buttons
        // carry the two answers.
        View question = row(details.findViewById(R.id.lv_oddetails_confirmation), 0);
        assertEquals("所选尺码缺货", ((TextView) question.findViewById(R.id.tv_comfirmation_content)).getText().toString());
        assertEquals("取消订单", ((TextView) question.findViewById(R.id.bt_confirmation_cancel)).getText().toString());
        Button answer = question.findViewById(R.id.bt_confirmation_immediate);
        assertEquals("换其他尺码", answer.getText().toString());
        answer.performClick();
        waitFor(details::isFinishing);
        assertEquals(details.getString(R.string.successful), ShadowToast.getTextOfLatestToast());
        // The server now shows status 2 and stores the chosen answer as select_button.
        JsonObject order = serverOrder(asked);
        assertEquals("2", order.get("status_id").getAsString());
        assertEquals("换其他尺码", order.getAsJsonArray("awaiting_confirmation_data").get(0).getAsJsonObject()
                .getAsJsonObject("select_button").get("name").getAsString());

        // A screen opened before the answer can't answer again.
        row(stale.findViewById(R.id.lv_oddetails_confirmation), 0).findViewById(R.id.bt_confirmation_cancel).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // The other answer does reach the server, which refuses it; the stale screen shows the
        // refusal and stays open.
        row(stale.findViewById(R.id.lv_oddetails_confirmation), 0).findViewById(R.id.bt_confirmation_immediate).performClick();
        waitFor(() -> "this question has already been answered".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!stale.isFinishing());

        // The bottom bar agrees to what the shop asked.
        details = open(new Intent(ctx, NewOdhotboomActivity.class), 0);
        Button confirm = details.findViewById(R.id.bt_oddetails_cancel);
        assertEquals(details.getString(R.string.confirm), confirm.getText().toString());
        confirm.performClick();
        waitFor(details::isFinishing);
        // The screen finishes with a result whose Code extra is 1, and the server moves that order
        // to status 2.
        assertEquals(1, shadowOf(details).getResultIntent().getIntExtra("Code", 0));
        assertEquals("2", serverOrder(priced).get("status_id").getAsString());
    }

    @Test
    public void cancellingAsksForAReasonAndRefundsAPaidOrder() {
        String unpaid = order(ctx, "1", "Shop A").get(0);
        String paid = order(ctx, "1", "Shop B").get(0);
        pay(ctx, "1", paid);

        New_AllOrdersActivity tabs = Robolectric.buildActivity(New_AllOrdersActivity.class).setup().get();
        ListView all = tab(tabs, 0);
        // Row 0 is the paid order, the newest.
        Button cancel = row(all, 0).findViewById(R.id.bt_odhb_cancel);
        assertEquals("取消订单", cancel.getText().toString());
        cancel.performClick();
        Dialog reasons = ShadowDialog.getLatestDialog();
        // Sending without a ticked reason only toasts that a reason must be picked.
        reasons.findViewById(R.id.bt_amend).performClick();
        assertEquals("请选择取消订单原因", ShadowToast.getTextOfLatestToast());
        ((RadioButton) reasons.findViewById(R.id.rbtn_broadcast2)).setChecked(true);
        ((EditText) reasons.findViewById(R.id.et_amend_postage)).setText("ordered twice");
        reasons.findViewById(R.id.bt_amend).performClick();
        waitFor(() -> "取消订单成功".equals(ShadowToast.getTextOfLatestToast()) && !busy());
        // After the reload the first row shows the refunded state.
        assertEquals("已退款", texts(all, R.id.tv_odhb_state).get(0));
        // The paid 67.00 went back to the balance.
        JsonObject refund = post("api/account/transactions", "customer_id", customer(), "page", "1", "limit", "10",
                "api_token", token()).getAsJsonArray("result").get(0).getAsJsonObject();
        assertEquals("5", refund.get("payment_reason").getAsString());
        assertEquals("67.00", refund.get("total").getAsString());
        assertEquals("67.00", refund.get("balance").getAsString());

        // The button of the row shown before: the server refuses a second cancel.
        cancel.performClick();
        reasons = ShadowDialog.getLatestDialog();
        ((RadioButton) reasons.findViewById(R.id.rbtn_broadcast2)).setChecked(true);
        reasons.findViewById(R.id.bt_amend).performClick();
        waitFor(() -> "this order can no longer be cancelled".equals(ShadowToast.getTextOfLatestToast()));

        // An unpaid one, from its details: it is cancelled, nothing is refunded.
        AlterOddetailsActivity details = open(new Intent(ctx, NewOdpayActivity.class), 0);
        click(details, R.id.bt_oddetails_cancel);
        reasons = ShadowDialog.getLatestDialog();
        ((RadioButton) reasons.findViewById(R.id.rbtn_broadcast1)).setChecked(true);
        reasons.findViewById(R.id.bt_amend).performClick();
        waitFor(details::isFinishing);
        // Status 20 is what the server stores for the cancelled unpaid order.
        assertEquals("20", serverOrder(unpaid).get("status_id").getAsString());
        // The ledger holds the payment and its refund only.
        assertEquals(2, post("api/account/transactions", "customer_id", customer(), "page", "1", "limit", "10",
                "api_token", token()).getAsJsonArray("result").size());
    }

    @Test
    public void thePhotoServiceOfAnOwnPurchaseIsCancelled() {
        // A type "2" order with two photos per line owes the photo fee first, so its row offers
        // photo payment and photo cancel.
        String photographed = order(ctx, "2", 2, "Shop A").get(0);
        New_AllOrdersActivity tabs = Robolectric.buildActivity(New_AllOrdersActivity.class).setup().get();
        ListView all = tab(tabs, 0);
        View row = row(all, 0);
        assertEquals("待支付", ((TextView) row.findViewById(R.id.tv_odhb_state)).getText().toString());
        assertEquals("支付拍照", ((Button) row.findViewById(R.id.bt_odhb_immediate)).getText().toString());
        Button cancel = row.findViewById(R.id.bt_odhb_cancel);
        assertEquals("取消拍照", cancel.getText().toString());
        cancel.performClick();
        // After the cancel the row owes nothing and asks for the courier number, and the server
        // stores cancel_picture as "0".
        waitFor(() -> "取消拍照成功".equals(ShadowToast.getTextOfLatestToast()) && !busy());
        // Nothing is owed now: the goods wait for their courier number.
        row = row(all, 0);
        assertEquals("待确认", ((TextView) row.findViewById(R.id.tv_odhb_state)).getText().toString());
        assertEquals("填写物流", ((Button) row.findViewById(R.id.bt_odhb_immediate)).getText().toString());
        assertEquals("0", serverOrder(photographed).get("cancel_picture").getAsString());

        // Again, from a list loaded before: nothing is left to cancel.
        cancel.performClick();
        waitFor(() -> "there is no unpaid photo service on this order".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theCourierNumberIsEnteredThenItsLogisticsShown() {
        // An own purchase with no courier number; its row's main button opens the courier screen.
        String own = order(ctx, "2", "Shop A").get(0);
        New_AllOrdersActivity tabs = Robolectric.buildActivity(New_AllOrdersActivity.class).setup().get();
        ListView all = tab(tabs, 0);
        Button fill = row(all, 0).findViewById(R.id.bt_odhb_immediate);
        assertEquals("填写物流", fill.getText().toString());
        fill.performClick();
        // The started intent is kept, so the courier screen's result can be handed back to the
        // tabs screen later.
        Intent request = shadowOf(tabs).peekNextStartedActivity();
        AletrRepairActivity repair = next(tabs, AletrRepairActivity.class);
        assertEquals(own, text(repair, R.id.tv_repair_odid));
        // Submitting without a company or, next, without a number only toasts what is missing.
        click(repair, R.id.bt_repair_submit);
        assertEquals(repair.getString(R.string.choose_express_company), ShadowToast.getTextOfLatestToast());

        click(repair, R.id.rl_repair_company);
        Intent pick = shadowOf(repair).peekNextStartedActivity();
        AlterCompanyActivity companies = next(repair, AlterCompanyActivity.class);
        ListView names = companies.findViewById(R.id.lv_company_od);
        waitFor(() -> names.getAdapter() != null);
        // The first company of the list is picked, which finishes the company screen with a
        // result.
        names.performItemClick(row(names, 0), 0, 0);
        assertTrue(companies.isFinishing());
        // Robolectric does not route results between activities, so the company screen's result is
        // delivered to the courier screen by hand.
        shadowOf(repair).receiveResult(pick, shadowOf(companies).getResultCode(), shadowOf(companies).getResultIntent());
        assertEquals("顺丰速运", text(repair, R.id.tv_repair_company));
        click(repair, R.id.bt_repair_submit);
        assertEquals(repair.getString(R.string.fill_express_number), ShadowToast.getTextOfLatestToast());
        ((EditText) repair.findViewById(R.id.et_repair_number)).setText("SF1234567");
        click(repair, R.id.bt_repair_submit);
        // The submit succeeds once both are set, and the courier screen finishes.
        waitFor(repair::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // The list reloads: the goods are on their way to the warehouse.
        shadowOf(tabs).receiveResult(request, shadowOf(repair).getResultCode(), shadowOf(repair).getResultIntent());
        waitFor(() -> !busy());
        View row = row(all, 0);
        assertEquals("已发货", ((TextView) row.findViewById(R.id.tv_odhb_state)).getText().toString());
        assertEquals("修改物流", ((Button) row.findViewById(R.id.bt_odhb_cancel)).getText().toString());
        Button logistics = row.findViewById(R.id.bt_odhb_immediate);
        assertEquals("查看物流", logistics.getText().toString());
        logistics.performClick();
        AletrExamineActivity examine = next(tabs, AletrExamineActivity.class);
        waitFor(() -> !busy());
        // The logistics screen shows the number and the tracking events newest first: the
        // courier's event, then the order being placed.
        assertEquals("快递单号: SF1234567", text(examine, R.id.tv_examine_expressage));
        ListView events = examine.findViewById(R.id.lv_examine);
        assertEquals("顺丰速运 SF1234567: sent to the warehouse", ((TextView) row(events, 0).findViewById(R.id.tv_examine_AcceptStation)).getText().toString());
        assertEquals("order " + own + " placed", ((TextView) row(events, 1).findViewById(R.id.tv_examine_AcceptStation)).getText().toString());
    }

    @Test
    public void theOldLogisticsScreenPicksACompanyAndSendsTheNumber() {
        // The older courier screen has no order behind it; it checks the company and the number
        // before sending.
        AletrLogisticsActivity logistics = Robolectric.buildActivity(AletrLogisticsActivity.class).setup().get();
        click(logistics, R.id.bt_logistics_submit);
        assertEquals("请选择快递公司", ShadowToast.getTextOfLatestToast());
        click(logistics, R.id.rl_logistics_company);
        Intent pick = shadowOf(logistics).peekNextStartedActivity();
        AletrCompanyActivity companies = next(logistics, AletrCompanyActivity.class);
        waitFor(() -> !busy());
        ListView names = companies.findViewById(R.id.lv_company);
        // This list has no header views, so row 3 is also position 3.
        names.performItemClick(row(names, 3), 3, 3);
        // As above, the picked company reaches the courier screen only through this hand-delivered
        // result.
        shadowOf(logistics).receiveResult(pick, shadowOf(companies).getResultCode(), shadowOf(companies).getResultIntent());
        assertEquals("EMS", text(logistics, R.id.tv_logistics_company));
        click(logistics, R.id.bt_logistics_submit);
        assertEquals("请输入快读单号", ShadowToast.getTextOfLatestToast());
        // It names a product of nobody's order: the server refuses.
        ((EditText) logistics.findViewById(R.id.et_logistics_company)).setText("EE123456789CN");
        click(logistics, R.id.bt_logistics_submit);
        waitFor(() -> "no such order".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theListsPayShipAndConfirmTheReceipt() {
        // Five orders, oldest first; tab 0 then lists them newest first: stored2, stored, sent,
        // photographed, unpaid.
        String unpaid = order(ctx, "1", "Shop A").get(0);
        String photographed = order(ctx, "2", 2, "Shop B").get(0);
        String sent = inWarehouse(ctx, order(ctx, "2", "Shop C").get(0));
        String shipment = shipped(ctx, sent);
        String stored = inWarehouse(ctx, order(ctx, "2", "Shop D").get(0));
        String stored2 = inWarehouse(ctx, order(ctx, "2", "Shop E").get(0));

        // An unpaid purchase: its total, as the server bills it.
        New_AllOrdersActivity tabs = Robolectric.buildActivity(New_AllOrdersActivity.class).setup().get();
        // Row 4 of the all tab is the unpaid purchase, billed 67.00 as type "1".
        Button pay = row(tab(tabs, 0), 4).findViewById(R.id.bt_odhb_immediate);
        assertEquals("立即支付", pay.getText().toString());
        pay.performClick();
        assertBill(shadowOf(tabs).getNextStartedActivity(), "67.00", "1", unpaid);
        // Starting the payment also finishes the tabs screen.
        assertTrue(tabs.isFinishing());
        // The photos of an own purchase: their fee.
        NewOdpayActivity unpaidList = Robolectric.buildActivity(NewOdpayActivity.class).setup().get();
        waitFor(() -> !busy());
        pay = row(unpaidList.findViewById(R.id.listview_travel_list), 0).findViewById(R.id.bt_odhb_immediate);
        assertEquals("支付拍照", pay.getText().toString());
        pay.performClick();
        assertBill(shadowOf(unpaidList).getNextStartedActivity(), "4.00", "4", photographed);

        // Orders in the warehouse go into a parcel.
        tabs = Robolectric.buildActivity(New_AllOrdersActivity.class).setup().get();
        ListView stock = tab(tabs, 3);
        // With nothing ticked the parcel screen still opens, with no orders in it.
        click(tabs, R.id.bt_waybill_use);
        // The parcel screen is built from the intent started with nothing ticked, to show that it
        // opens without orders.
        Robolectric.buildActivity(AletrtTransport2Activity.class, shadowOf(tabs).getNextStartedActivity()).setup();
        // Each warehoused order weighs 500 g (see inWarehouse), so one ticked row totals 500.00g,
        // and ticking all of them totals 1000.00g.
        click(row(stock, 1).findViewById(R.id.cb_ayhb_chekbox));
        assertEquals("合计：500.00g", text(tabs, R.id.tv_waybill_delete));
        click(tabs, R.id.all_waybill_chekbox);
        assertEquals("合计：1000.00g", text(tabs, R.id.tv_waybill_delete));
        click(tabs, R.id.bt_waybill_use);
        assertParcel(shadowOf(tabs).getNextStartedActivity(), "1000.00", stored2, stored);
        NewOdreplaceActivity stockList = Robolectric.buildActivity(NewOdreplaceActivity.class).setup().get();
        waitFor(() -> !busy());
        // The standalone warehouse list, row 0 being stored2, sends that order's product_id under
        // order_id rather than the order id.
        click(row(stockList.findViewById(R.id.listview_travel_list), 0).findViewById(R.id.cb_ayhb_chekbox));
        click(stockList, R.id.bt_waybill_use);
        Intent parcel = shadowOf(stockList).getNextStartedActivity();
        assertParcel(parcel, "500.00", serverOrder(stored2).getAsJsonArray("products").get(0).getAsJsonObject()
                .get("product_id").getAsString());

        // A shipped parcel's receipt is confirmed with a review.
        click(row(tab(tabs, 0), 2).findViewById(R.id.bt_odhb_immediate));
        AletrEvaluateActivity review = next(tabs, AletrEvaluateActivity.class);
        assertEquals(shipment, review.getIntent().getStringExtra("Shipment_id"));
        ((RatingBar) review.findViewById(R.id.ratingbar1)).setRating(5);
        ((RatingBar) review.findViewById(R.id.ratingbar2)).setRating(4);
        ((RatingBar) review.findViewById(R.id.ratingbar3)).setRating(5);
        ((EditText) review.findViewById(R.id.et_evaluade_text)).setText("Arrived safe and sound");
        click(review, R.id.faultrecoad);
        waitFor(review::isFinishing);
        // After the review is sent the server stores status 12 for the order.
        assertEquals("12", serverOrder(sent).get("status_id").getAsString());
    }

    @Test
    public void aPhotoFeeIsBilledWithAPointWhereTheDecimalSeparatorIsAComma() {
        // A German default locale writes decimals with a comma; the bill must still read 4.00. The
        // finally block puts back the previous locale so later tests are not affected.
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            String photographed = order(ctx, "2", 2, "Shop B").get(0);
            NewOdpayActivity unpaidList = Robolectric.buildActivity(NewOdpayActivity.class).setup().get();
            waitFor(() -> !busy());
            row(unpaidList.findViewById(R.id.listview_travel_list), 0).findViewById(R.id.bt_odhb_immediate).performClick();
            assertBill(shadowOf(unpaidList).getNextStartedActivity(), "4.00", "4", photographed);
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void photosAreOrderedPaidTakenAndViewed() throws Exception {
        // A paid purchase whose details offer to apply for photos.
        String bought = order(ctx, "1", "Shop A").get(0);
        pay(ctx, "1", bought);
        New_AllOrdersActivity tabs = Robolectric.buildActivity(New_AllOrdersActivity.class).setup().get();
        AlterOddetailsActivity details = open(tabs, tab(tabs, 2), 0);
        assertEquals(details.getString(R.string.Apply_pictures), text(details, R.id.bt_oddetails_immediate));
        click(details, R.id.bt_oddetails_immediate);
        AletrOdpictureActivity picture = next(details, AletrOdpictureActivity.class);
        assertEquals(picture.getString(R.string.Apply_pictures), text(picture, R.id.toptitle));
        // Applying with no photo count chosen only toasts; two plus clicks choose two photos, for
        // a fee of 4.
        click(picture, R.id.bt_odpicture_apply);
        assertEquals(picture.getString(R.string.orders_choose_photo_quantity), ShadowToast.getTextOfLatestToast());
        View product = ((ViewGroup) picture.findViewById(R.id.ll_odpicture_products)).getChildAt(0);
        click(product.findViewById(R.id.bt_odpicture_plus));
        click(product.findViewById(R.id.bt_odpicture_plus));
        ((EditText) product.findViewById(R.id.et_odpicture_remark)).setText("the label, please");
        assertEquals(picture.getString(R.string.orders_photo_fee_value, 4), text(picture, R.id.tv_odpicture_fee));
        click(picture, R.id.bt_odpicture_apply);
        waitFor(picture::isFinishing);
        // Applying finishes the photo screen and starts payment of 4.00 as type "4"; pay() then
        // settles that fee on the server.
        assertBill(shadowOf(picture).getNextStartedActivity(), "4.00", "4", bought);
        pay(ctx, "4", bought);

        // The details now lead to what was ordered.
        tabs = Robolectric.buildActivity(New_AllOrdersActivity.class).setup().get();
        details = open(tabs, tab(tabs, 2), 0);
        assertEquals(details.getString(R.string.photos_details), text(details, R.id.bt_oddetails_immediate));
        // The details now show two photos for ¥4.00, and the photo screen opens read-only, with
        // its apply button gone.
        assertTrue(text(details, R.id.tv_photo_number).endsWith("：2" + details.getString(R.string.piece) + " ¥4.00"));
        click(details, R.id.rl_photo);
        picture = next(details, AletrOdpictureActivity.class);
        assertEquals(picture.getString(R.string.photos_details), text(picture, R.id.toptitle));
        product = ((ViewGroup) picture.findViewById(R.id.ll_odpicture_products)).getChildAt(0);
        assertEquals(picture.getString(R.string.orders_photos_ordered, 2, 4), ((TextView) product.findViewById(R.id.tv_odpicture_number)).getText().toString());
        assertEquals(View.GONE, picture.findViewById(R.id.bt_odpicture_apply).getVisibility());

        // The warehouse takes them when the goods arrive.
        assertTrue(server.receiveInWarehouse(Integer.parseInt(bought), 800));
        tabs = Robolectric.buildActivity(New_AllOrdersActivity.class).setup().get();
        details = open(tabs, tab(tabs, 3), 0);
        click(details, R.id.bt_oddetails_checkPhoto);
        photoViewActivity photos = next(details, photoViewActivity.class);
        List<String> urls = photos.getIntent().getStringArrayListExtra("dataBean");
        // Two photo URLs, one per ordered photo; the index text follows the pager from 1/2 to 2/2.
        assertEquals(2, urls.size());
        assertEquals("1/2", text(photos, R.id.tv_photo_index));
        ((ViewPager) photos.findViewById(R.id.vp_photo)).setCurrentItem(1);
        assertEquals("2/2", text(photos, R.id.tv_photo_index));
        // Fetching the second URL must give a PNG image, so the URLs point at real files on the
        // test server.
        try (Response shot = new OkHttpClient().newCall(new Request.Builder().url(urls.get(1)).build()).execute()) {
            assertEquals("image/png", shot.header("Content-Type"));
        }
    }

    @Test
    public void eachRowOfTheAllOrdersListOpensItsOwnPhotos() {
        // Orders with one and two photos, paid together and both warehoused; the all list shows
        // the two-photo order first.
        String one = order(ctx, "1", 1, "Shop A").get(0);
        String two = order(ctx, "1", 2, "Shop B").get(0);
        pay(ctx, "1", one, two);
        assertTrue(server.receiveInWarehouse(Integer.parseInt(one), 500));
        assertTrue(server.receiveInWarehouse(Integer.parseInt(two), 500));
        Intent all = new Intent(ctx, NewOdshoppingActivity.class).putExtra("allOrder", "0");
        NewOdshoppingActivity orders = Robolectric.buildActivity(NewOdshoppingActivity.class, all).setup().get();
        waitFor(() -> !busy());
        ListView list = orders.findViewById(R.id.listview_travel_list);
        View first = row(list, 0);
        View second = row(list, 1);

        // Each row's photo button opens that row's own photos: two for the first row.
        click(first.findViewById(R.id.bt_check_photo));
        assertEquals(2, next(orders, photoViewActivity.class).getIntent().getStringArrayListExtra("dataBean").size());
        ListView products = second.findViewById(R.id.gv_newod_colour);
        // Tapping the product of the second row opens the photo screen for the one-photo order,
        // passing 69.00 as total; other tests bill 67.00 for a type "1" order without photos.
        click(row(products, 0).findViewById(R.id.rl_affirmodds));
        AletrOdpictureActivity picture = next(orders, AletrOdpictureActivity.class);
        assertEquals("69.00", picture.getIntent().getStringExtra("total"));
        View product = ((ViewGroup) picture.findViewById(R.id.ll_odpicture_products)).getChildAt(0);
        assertEquals(picture.getString(R.string.orders_photos_count, picture.getString(R.string.check_photo), 1), ((TextView) product.findViewById(R.id.tv_odpicture_photos)).getText().toString());
    }

    @Test
    public void theOrderPagesLeftWhileTheyLoadShowNothingWhenTheAnswersCome() {
        // Opens the tabs screen, shows each of its six pages and destroys the screen while their
        // loads may still be out.
        Runnable leave = () -> {
            ActivityController<New_AllOrdersActivity> tabs = Robolectric.buildActivity(New_AllOrdersActivity.class).setup();
            ViewPager pager = tabs.get().findViewById(R.id.id_orderviewpage);
            // Every page is shown once, so each has asked for its orders before the screen is left.
            for (int i = 0; i < 6; i++) {
                pager.setCurrentItem(i);
                // Running the main looper lets the pager create the page's fragment before its
                // view is checked.
                shadowOf(Looper.getMainLooper()).idle();
                assertTrue(page(tabs.get(), i).getView() != null);
            }
            tabs.pause().stop().destroy();
        };
        // The same run happens twice: under failAfter, then, with a stale token stored, under
        // answerAfter, both from the base class.
        failAfter(leave);
        SPUtil.putObject(ctx, "token", "stale");
        answerAfter(leave);
    }

    /** A payment screen started for the orders, with the bill the server asks for them. */
    static void assertBill(Intent payment, String bill, String type, String... orders) {
        // Checks the started intent against the payment screen and its extras, then posts the same
        // bill as amount; the server must accept it, so the bill matches what the server asks.
        assertEquals(AletrpaymentActivity.class.getName(), payment.getComponent().getClassName());
        assertEquals(bill, payment.getStringExtra("bill"));
        assertEquals(type, payment.getStringExtra("type"));
        assertEquals(List.of(orders), payment.getStringArrayListExtra("order_id"));
        Context ctx = RuntimeEnvironment.getApplication();
        JsonObject billed = post("api/payment/platform", "customer_id", SPUtil.getString(ctx, "customerid"), "type", type,
                "order_id", String.join(",", orders), "amount", bill, "method", "paypal", "api_token", SPUtil.getString(ctx, "token"));
        assertEquals(billed.toString(), 1, billed.get("code").getAsInt());
    }

    /** A parcel screen started for orders of the warehouse, with their weight and beans it reads. */
    private static void assertParcel(Intent parcel, String weight, String... ids) {
        // A parcel intent must name the parcel screen, carry type "2" and list every id in order;
        // each serialized order bean must be warehoused (status 7) with 500 on its first product.
        assertEquals(AletrtTransport2Activity.class.getName(), parcel.getComponent().getClassName());
        assertEquals(weight, parcel.getStringExtra("weight"));
        assertEquals("2", parcel.getStringExtra("type"));
        assertEquals("", parcel.getStringExtra("str2"));
        assertEquals(List.of(ids), parcel.getStringArrayListExtra("order_id"));
        List<?> orders = (List<?>) parcel.getSerializableExtra("listisproduct");
        assertEquals(ids.length, orders.size());
        for (Object o : orders) {
            assertEquals("7", ((Alter_OrderList_Resp.ResultBean) o).getStatus_id());
            assertEquals("500", ((Alter_OrderList_Resp.ResultBean) o).getProducts().get(0).getWeight());
        }
    }


    /** The order as the order lists read it from the server. */
    private JsonObject serverOrder(String id) {
        // The answer's data object is keyed by order id, so the requested order is taken out under
        // its id.
        JsonObject data = post("api/app_order", "customer_id", customer(), "order_id", id, "api_token", token())
                .getAsJsonObject("data");
        return data.getAsJsonObject(id);
    }

    /** Taps row i of a tab's list and answers the details it opens. */
    static AlterOddetailsActivity open(Activity host, ListView list, int i) {
        // Position and id are both i, which fits lists with no header views in front of the rows.
        list.performItemClick(row(list, i), i, i);
        AlterOddetailsActivity details = next(host, AlterOddetailsActivity.class);
        waitFor(() -> !busy());
        return details;
    }

    /** Opens an order list screen and taps its row i. */
    static AlterOddetailsActivity open(Intent screen, int i) {
        // The intent's component class decides which list screen to build; the cast is unchecked.
        Activity list = Robolectric.buildActivity((Class<? extends Activity>) classOf(screen), screen).setup().get();
        waitFor(() -> !busy());
        return open(list, list.findViewById(R.id.listview_travel_list), i);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // An unknown class fails the test as an AssertionError rather than as a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    static void assertDetails(AlterOddetailsActivity details, String orderId, String status) {
        // The details must show the order number after the order_numer label, the expected status
        // text, and a warehouse address that contains the customer's id in the form "(ID n)".
        assertEquals(details.getString(R.string.order_numer) + "：" + orderId,
                ((TextView) details.findViewById(R.id.tv_oddetails_orderid2)).getText().toString());
        assertEquals(status, ((TextView) details.findViewById(R.id.iv_oddetails_logisticsname)).getText().toString());
        // The warehouse the goods go to, from the server.
        assertTrue(((TextView) details.findViewById(R.id.tv_oddetails_addressname)).getText().toString().contains("(ID " + customerOf(details) + ")"));
    }

    private static String customerOf(Context c) {
        // Reads the customer id that the session stores in preferences.
        return SPUtil.getString(c, "customerid");
    }

    /** Clicks an entry of the mine tab and answers the list of the order screen it opens, loaded. */
    private static ListView list(MainActivity main, int entry, Class<? extends Activity> screen) {
        // The entry must start a screen of the given class; next() fails otherwise.
        main.findViewById(entry).performClick();
        Activity a = next(main, screen);
        waitFor(() -> !busy());
        return a.findViewById(R.id.listview_travel_list);
    }

    /** The list of a tab of the order screen, once its first page has loaded. */
    static ListView tab(New_AllOrdersActivity a, int index) {
        // Indices 0 to 5 click these tabs, in the same order as the fragment names in page().
        int[] tabs = {R.id.cp_rl_all, R.id.cp_rl_unused, R.id.cp_rl_used, R.id.cp_rl_unused2, R.id.cp_rl_stale, R.id.cp_rl_receive};
        a.findViewById(tabs[index]).performClick();
        // Two waits: the page fragment must exist with a view, then its first load must finish.
        waitFor(() -> page(a, index) != null && page(a, index).getView() != null);
        waitFor(() -> !busy());
        return page(a, index).getView().findViewById(R.id.listview_travel_list);
    }

    /** True while a request of the app is under way, its answer is still to run, or a loading spinner shows. */
    static boolean busy() {
        // requestsPending comes from the base class; a shown dialog whose views hold a ProgressBar
        // anywhere in them also counts as busy.
        if (requestsPending()) {
            return true;
        }
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && spins(d.getWindow().getDecorView())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Walks the view tree depth first and stops at the first ProgressBar found.
     */
    private static boolean spins(View v) {
        if (v instanceof ProgressBar) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (spins(((ViewGroup) v).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Finds a page by the simple class name of its fragment, and returns null until the pager has
     * created it.
     */
    private static Fragment page(FragmentActivity a, int index) {
        String[] pages = {"New_OdHotboomFragment", "New_OdShoppingFragment", "New_OdReplaceFragment",
                "New_OdAlreadyFragment", "New_OdDropshopFragment", "New_OdReceivingFragment"};
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().equals(pages[index])) {
                return f;
            }
        }
        return null;
    }

    /** Row i of a list, as its adapter makes it. */
    static View row(View list, int i) {
        // Overload for callers that hold a plain View; a view that is not a ListView throws
        // ClassCastException.
        return row((ListView) list, i);
    }

    static View row(ListView list, int i) {
        // Rows come from the adapter as new detached views, so buttons on them still run the
        // adapter's handlers.
        return list.getAdapter().getView(i, null, list);
    }

    static List<String> texts(ListView list, int id) {
        List<String> out = new ArrayList<>();
        // Builds every row the adapter holds, shown or not.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return out;
    }

    /** The order numbers the rows show ("代购 订单号:[12]", "Purchasing order：12" give "12"). */
    static List<String> numbers(ListView list) {
        return numbers(list, R.id.tv_odhb_odnumber);
    }

    static List<String> numbers(ListView list, int id) {
        List<String> out = new ArrayList<>();
        for (String text : texts(list, id)) {
            // The lazy prefix takes everything before the last run of digits, which must end the
            // text, optionally followed by "]". A text with no trailing digits does not match and
            // is kept whole.
            out.add(text.replaceAll("^.*?(\\d+)\\]?$", "$1"));
        }
        return out;
    }

    static List<String> rows(String... texts) {
        return List.of(texts);
    }

    /** Drags the list's refresh layout down (refresh) or, at the list's end, up (load more). */
    static void pull(ListView list, boolean down) {
        // Loading more needs the list at its end: it selects the last row, then scrolls by its
        // height while it can still scroll down, letting the looper settle after each step.
        if (!down) {
            // Scrolled to its end first, as a finger would.
            list.setSelection(list.getAdapter().getCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            while (list.canScrollVertically(1)) {
                list.scrollListBy(list.getHeight());
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
        }
        // Climbs the parents until it reaches a SmartRefreshLayout or a PullToRefreshBase; the
        // list must sit inside one of them.
        View layout = (View) list.getParent();
        while (!(layout instanceof SmartRefreshLayout) && !(layout instanceof PullToRefreshBase)) {
            layout = (View) layout.getParent();
        }
        // A synthetic gesture from the layout's centre: down at t, five moves every 10 ms by 60 px
        // each (down 60 to 300, or up), and the release 300 px away at t+60.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        float dy = down ? 300 : -300;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 5, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y + dy, 0));
        // The layout springs back before it calls its listener.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Reads the customer id from preferences.
     */
    private String customer() {
        return SPUtil.getString(ctx, "customerid");
    }

    /**
     * Reads the current token from preferences, where the stale-token tests watch it change.
     */
    private String token() {
        return SPUtil.getString(ctx, "token");
    }

    /**
     * Puts one line per shop into the cart of the type ("1" buying agent, "2" own purchase) and
     * orders them through the cart's routes: one order per shop. Answers the order ids.
     */
    static List<String> order(Context ctx, String type, String... shops) {
        // Zero photos, so no picture data is sent.
        return order(ctx, type, 0, shops);
    }

    /** As order(), with photos of each line ordered too. */
    static List<String> order(Context ctx, String type, int photos, String... shops) {
        // Each shop gets one line at 59.00, with an 8.00 post fee for type "1" and none otherwise,
        // so a type "1" order totals 67.00 in the bills above.
        String customer = SPUtil.getString(ctx, "customerid");
        String token = SPUtil.getString(ctx, "token");
        JsonArray lines = new JsonArray();
        for (String shop : shops) {
            JsonObject line = new JsonObject();
            line.addProperty("mall", "taobao");
            line.addProperty("shop_name", shop);
            line.addProperty("item_url", "https://item.taobao.example/item.htm?id=1001");
            line.addProperty("product_id", "1001");
            line.addProperty("title", "Bag from " + shop);
            line.addProperty("pic_url", "https://img.taobao.example/1001.jpg");
            line.addProperty("option", "black");
            line.addProperty("price", "59.00");
            line.addProperty("post_fee", type.equals("1") ? "8.00" : "0");
            line.addProperty("quantity", "1");
            lines.add(line);
        }
        // Every line is added to the cart of this type in one post.
        JsonObject added = post("api/cart/add", "customer_id", customer, "type", type, "product", lines.toString(),
                "api_token", token);
        assertEquals(added.toString(), 1, added.get("code").getAsInt());
        JsonArray ids = new JsonArray();
        JsonObject pictures = new JsonObject();
        // Every line in this type's cart gets an id in the order and a picture entry, holding this
        // call's photo count and a fixed remark.
        for (JsonElement e : post("api/cart", "customer_id", customer, "type", type, "api_token", token).getAsJsonArray("result")) {
            String id = e.getAsJsonObject().get("cart_id").getAsString();
            ids.add(id);
            JsonObject picture = new JsonObject();
            picture.addProperty("quantity", photos);
            picture.addProperty("remark", "front and back");
            pictures.add(id, picture);
        }
        // The picture map is sent only when photos are asked for.
        JsonObject made = post("api/order/add", "customer_id", customer, "cart_id", ids.toString(),
                "picture", photos > 0 ? pictures.toString() : "", "api_token", token);
        assertEquals(made.toString(), 1, made.get("code").getAsInt());
        List<String> orders = new ArrayList<>();
        // The server answers one order id per shop, in its own order.
        for (JsonElement e : made.getAsJsonObject("result").getAsJsonArray("order_id")) {
            orders.add(e.getAsString());
        }
        return orders;
    }

    /** Pays what the orders (or parcels, type "2") owe through a provider that the test marks paid. */
    static void pay(Context ctx, String type, String... ids) {
        // Starts a payment of the given type without an amount, then has the test server mark its
        // transaction paid; both steps must succeed.
        JsonObject p = post("api/payment/platform", "customer_id", SPUtil.getString(ctx, "customerid"), "type", type,
                "order_id", String.join(",", ids), "method", "paypal", "api_token", SPUtil.getString(ctx, "token"));
        assertEquals(p.toString(), 1, p.get("code").getAsInt());
        assertTrue(server.markPaid(p.getAsJsonObject("result").get("transaction_id").getAsString()));
    }

    /** Gives an own purchase its courier number (as the tracking screen does). */
    static void tracking(Context ctx, String orderId, String number) {
        // Sets the tracking number with a fixed shipping method and no product id, as the courier
        // screen does for an own purchase.
        JsonObject r = post("api/order/editExpress", "customer_id", SPUtil.getString(ctx, "customerid"), "order_id", orderId,
                "product_id", "", "tracking", number, "shipping_method", "{\"code\":\"SF\",\"name\":\"顺丰速运\"}",
                "api_token", SPUtil.getString(ctx, "token"));
        assertEquals(r.toString(), 1, r.get("code").getAsInt());
    }

    /** Sends an own purchase to the warehouse, which receives it: status 7. */
    static String inWarehouse(Context ctx, String orderId) {
        // The tracking number is "SF" followed by the order id; the server then receives the goods
        // at 500 g.
        tracking(ctx, orderId, "SF" + orderId);
        assertTrue(server.receiveInWarehouse(Integer.parseInt(orderId), 500));
        return orderId;
    }

    /** Ships warehoused orders in a parcel to a new address, freight paid: status 11. Answers the parcel id. */
    static String shipped(Context ctx, String... orderIds) {
        // A parcel is packed, its freight paid as type "2", and it is shipped by the test server.
        String id = parcel(ctx, orderIds);
        pay(ctx, "2", id);
        assertTrue(server.shipParcel(Integer.parseInt(id)));
        return id;
    }

    /** Packs warehoused orders into a parcel to a new address, priced: status 8. Answers the parcel id. */
    static String parcel(Context ctx, String... orderIds) {
        String customer = SPUtil.getString(ctx, "customerid");
        String token = SPUtil.getString(ctx, "token");
        // Every call saves a new shipping address, and the parcel is created for it with the ems_1
        // courier.
        JsonObject address = post("api/shipping/address", "customer_id", customer, "firstname", "Ann", "lastname", "Lee",
                "address_1", "1 Main St", "city", "Fresno", "postcode", "93650", "country_id", "223", "zone_id", "3624",
                "custom_field", "{\"address\":{\"1\":\"555-0100\"}}", "api_token", token);
        JsonObject parcel = post("api/shipment/create", "customer_id", customer, "address_id",
                address.get("address_id").getAsString(), "courier_id", "ems_1", "order_id", String.join(",", orderIds),
                "api_token", token);
        // A failed creation fails the test, with the server's answer as its message.
        assertEquals(parcel.toString(), 1, parcel.get("code").getAsInt());
        return parcel.get("shipment_id").getAsString();
    }
}
