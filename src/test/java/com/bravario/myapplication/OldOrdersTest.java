/*
 * Exercises the older order screens (the four-tab order activity, the to-send and to-receive lists
 * and the freight list) under Robolectric against the test server of ShopTestBase. Each test signs
 * up in logIn, then builds its orders through the static server helpers of OrdersTest and drives
 * the screens. The list helper finds a page's fragment by its simple class name, waits until that
 * fragment has a view and no request or spinner is pending, and then takes the ListView out of its
 * PullToRefreshListView. Rows are read from the wrapped adapter, so header and footer views of the
 * pull-to-refresh list are never counted as orders.
 */
package com.bravario.myapplication;

import static com.bravario.myapplication.OrdersTest.busy;
import static com.bravario.myapplication.OrdersTest.click;
import static com.bravario.myapplication.OrdersTest.order;
import static com.bravario.myapplication.OrdersTest.pay;
import static com.bravario.myapplication.OrdersTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bravario.myapplication.Activity.AllOrdersActivity;
import com.bravario.myapplication.Activity.MineReceivingActivity;
import com.bravario.myapplication.Activity.New_Orders.AletrWayfreightActivity;
import com.bravario.myapplication.Activity.MineSendActivity;
import com.bravario.myapplication.Activity.OdDetailsActivity;
import com.bravario.myapplication.fragment.MeIndentFragment;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The old order screens, which nothing in the app opens any more. */
public class OldOrdersTest extends ShopTestBase {
    /**
     * Application context, set again before each test and handed to the order, pay and parcel
     * helpers.
     */
    private Context ctx;

    @Before
    public void logIn() {
        // signUp runs before every test, so each test places its orders after this call on the
        // same application context.
        ctx = RuntimeEnvironment.getApplication();
        signUp(ctx);
    }

    @Test
    public void theOldOrderTabsListByBuyTypeCancelAndShowDetails() {
        // Type "1" and type "2" orders, one per shop; the purchase page shows only the first and
        // the transfer page only the second, each with its own prefix before the number.
        String bought = order(ctx, "1", "Shop A").get(0);
        String own = order(ctx, "2", "Shop B").get(0);
        AllOrdersActivity all = Robolectric.buildActivity(AllOrdersActivity.class).setup().get();
        ListView purchases = list(all, 0);
        assertEquals(List.of("代购 订单号：" + bought), texts(purchases, R.id.tv_odhb_number));
        // Switches to the second page; list() then waits until that page's fragment exists and has
        // finished loading.
        click(all, R.id.cp_rl_unused);
        ListView transfers = list(all, 1);
        assertEquals(List.of("自助购 订单号：" + own), texts(transfers, R.id.tv_odhb_number));

        // The view comes from the wrapped adapter at index 0, but position and id are 1 because
        // ListView positions also count the header views that the wrapped adapter leaves out.
        transfers.performItemClick(row(transfers, 0), 1, 1);
        OdDetailsActivity details = ShopTestBase.next(all, OdDetailsActivity.class);
        assertEquals("编号：" + own, text(details, R.id.tv_oddetails_spnumber));
        assertEquals("店铺：Shop B", text(details, R.id.tv_oddetails_store));

        click(all, R.id.cp_rl_all);
        purchases = list(all, 0);
        // The view is built fresh from the adapter, yet its button still runs the adapter's cancel
        // handler for the first order.
        row(purchases, 0).findViewById(R.id.bt_odhb_cancel).performClick();
        // purchases is assigned again further up, so it is not effectively final; this copy of the
        // same list is what the lambdas below may capture.
        ListView reloaded = purchases;
        // Waiting for the toast alone is not enough: the list reload after the cancel must also
        // finish before the row's state is read.
        OrdersTest.waitFor(() -> "取消订单成功".equals(ShadowToast.getTextOfLatestToast()) && !busy());
        assertEquals("已取消", ((TextView) row(reloaded, 0).findViewById(R.id.tv_odhb_state)).getText().toString());

        // A pull down shows an order made meanwhile.
        String another = order(ctx, "1", "Shop C").get(0);
        OrdersTest.pull(purchases, true);
        // shown() uses the ListView's own count, which changes only once the adapter has announced
        // the new data, so the assertion after this wait sees both rows.
        OrdersTest.waitFor(() -> shown(reloaded) == 2);
        assertEquals(List.of("代购 订单号：" + another, "代购 订单号：" + bought), texts(purchases, R.id.tv_odhb_number));
    }

    @Test
    public void aPullUpAddsTheNextPageOfOldOrders() {
        // Eleven shops give eleven orders, one per shop; the first page holds ten, and the pull up
        // must add the eleventh.
        order(ctx, "1", "S1", "S2", "S3", "S4", "S5", "S6", "S7", "S8", "S9", "S10", "S11");
        AllOrdersActivity all = Robolectric.buildActivity(AllOrdersActivity.class).setup().get();
        ListView purchases = list(all, 0);
        // rows() unwraps the header adapter, so 10 counts orders only.
        assertEquals(10, rows(purchases).getCount());
        OrdersTest.pull(purchases, false);
        OrdersTest.waitFor(() -> rows(purchases).getCount() == 11 && !busy());
    }

    @Test
    public void toSendAndToReceiveListTheirOrders() {
        String paid = order(ctx, "1", "Shop A").get(0);
        // Only the paid type "1" order belongs on the to-send list; the unpaid type "2" order
        // belongs on the to-receive list.
        pay(ctx, "1", paid);
        String waiting = order(ctx, "2", "Shop B").get(0);
        MineSendActivity send = Robolectric.buildActivity(MineSendActivity.class).setup().get();
        assertEquals(List.of("代购 订单号：" + paid), texts(list(send, 0), R.id.tv_odhb_number));
        MineReceivingActivity receiving = Robolectric.buildActivity(MineReceivingActivity.class).setup().get();
        assertEquals(List.of("自助购 订单号：" + waiting), texts(list(receiving, 0), R.id.tv_odhb_number));
    }

    @Test
    public void theOldFreightListPaysAParcel() {
        // An own purchase is warehoused and then packed into a parcel that has not been paid,
        // which is the state the freight list asks to pay for.
        String parcel = OrdersTest.parcel(ctx, OrdersTest.inWarehouse(ctx, order(ctx, "2", "Shop A").get(0)));
        AletrWayfreightActivity freight = Robolectric.buildActivity(AletrWayfreightActivity.class).setup().get();
        // The list has no tab to click, so the first load is awaited directly before rows are
        // read.
        OrdersTest.waitFor(() -> !busy());
        ListView list = freight.findViewById(R.id.listview_travel_list);
        View row = OrdersTest.row(list, 0);
        assertEquals(" 包裹编号:" + parcel, ((TextView) row.findViewById(R.id.tv_bill_odnumber)).getText().toString());
        assertEquals("待支付运费", ((TextView) row.findViewById(R.id.tv_bill_state)).getText().toString());
        // Drops the first character of the price text, leaving the number that assertBill expects
        // as the bill.
        String total = ((TextView) row.findViewById(R.id.tv_wayfreight_price)).getText().toString().substring(1);
        click(row.findViewById(R.id.bt_bill_immediate));
        OrdersTest.assertBill(shadowOf(freight).getNextStartedActivity(), total, "2", parcel);
    }

    @Test
    public void oldOrderTabsLeftWhileTheyLoadShowNothingWhenTheyFail() {
        // failAfter from the base class wraps the run. The third page is opened and the activity
        // torn down without waiting for its load.
        failAfter(() -> {
            ActivityController<AllOrdersActivity> all = Robolectric.buildActivity(AllOrdersActivity.class).setup();
            click(all.get(), R.id.cp_rl_stale);
            // The fragment must have its view, so the page was created before the activity goes
            // away.
            assertNotNull(fragment(all.get(), 2).getView());
            all.pause().stop().destroy();
        });
    }

    @Test
    public void toSendLeftWhileItsListsLoadShowsNothingWhenTheyFail() {
        failAfter(() -> {
            ActivityController<MineSendActivity> send = Robolectric.buildActivity(MineSendActivity.class).setup();
            // The second fragment of the to-send screen must likewise exist with a view before the
            // screen is destroyed.
            assertNotNull(send.get().getSupportFragmentManager().getFragments().get(1).getView());
            send.pause().stop().destroy();
        });
    }

    /** The list of page i of an old order screen, loaded. */
    private static ListView list(FragmentActivity a, int page) {
        // Two waits: first for the fragment and its view, then for its request and spinner to
        // finish.
        OrdersTest.waitFor(() -> fragment(a, page) != null && fragment(a, page).getView() != null);
        OrdersTest.waitFor(() -> !busy());
        PullToRefreshListView ptr = fragment(a, page).getView().findViewById(R.id.listview_travel_list);
        return ptr.getRefreshableView();
    }

    /**
     * Finds a page by the simple class name of its fragment. AllOrdersActivity has four pages;
     * every other screen has only the MeIndentFragment page 0, so a higher index there throws.
     */
    private static Fragment fragment(FragmentActivity a, int page) {
        List<Fragment> shown = new ArrayList<>();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            shown.add(f);
        }
        // The names are matched as strings, so renaming a fragment class makes this return null
        // and makes list() wait.
        String[] pages = a instanceof AllOrdersActivity
                ? new String[] {"OdHotboomFragment", "OdShoppingFragment", "OdReplaceFragment", "OdStoreFragment"}
                : new String[] {MeIndentFragment.class.getSimpleName()};
        for (Fragment f : shown) {
            if (f.getClass().getSimpleName().equals(pages[page])) {
                return f;
            }
        }
        return null;
    }

    /** The rows the list itself knows of (it learns of new ones when its adapter tells it). */
    private static int shown(ListView list) {
        // Example: with one header, one footer and a total count of 4, two orders are shown.
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static ListAdapter rows(ListView list) {
        ListAdapter adapter = list.getAdapter();
        // A HeaderViewListAdapter is unwrapped so that getCount and getView address order rows
        // only.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    private static View row(ListView list, int i) {
        // Passing no convertView makes the adapter build a new detached view, so the text it shows
        // reflects the adapter's data at this moment.
        return rows(list).getView(i, null, list);
    }

    private static List<String> texts(ListView list, int id) {
        List<String> out = new ArrayList<>();
        // Every row the wrapped adapter holds is built and read, including rows not scrolled into
        // view.
        for (int i = 0; i < rows(list).getCount(); i++) {
            out.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return out;
    }
}
