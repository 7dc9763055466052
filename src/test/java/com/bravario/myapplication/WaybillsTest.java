/*
 * Robolectric tests of the parcel (waybill) screens. Before each test a new account is signed up.
 * Each test then builds its data through HTTP routes (address, cart line, order, shipment) and
 * through the inherited server object's hooks, which receive goods in the warehouse, mark payments
 * and ship parcels. The tests open activities, click views and check rows, toasts, dialogs and
 * started intents. The helpers at the end read the customer id and token from SPUtil on each call,
 * so they rely on account() having run first. List checks wait until the screen's adapter is set
 * and then draw rows through the adapter, because rows below the screen are not laid out.
 */
package com.bravario.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.bravario.myapplication.Activity.AffirmWaybillActivity;
import com.bravario.myapplication.Activity.AletrEstimateActivity;
import com.bravario.myapplication.Activity.AletrEvaluateActivity;
import com.bravario.myapplication.Activity.AletrNoticedsActivity;
import com.bravario.myapplication.Activity.AletrTransportation2Activity;
import com.bravario.myapplication.Activity.AletrWarehouseActivity;
import com.bravario.myapplication.Activity.MineSendActivity;
import com.bravario.myapplication.Activity.MineWarehouseActivity;
import com.bravario.myapplication.Activity.NationActivity;
import com.bravario.myapplication.Activity.SelectAddressActivity;
import com.bravario.myapplication.Activity.WarehousedetailsActivity;
import com.bravario.myapplication.Activity.WayDetailsActivity;
import com.bravario.myapplication.Activity.provinceActivity;
import com.bravario.myapplication.Activity.AletrInventoryActivity;
import com.bravario.myapplication.Activity.AletrSubmitcgActivity;
import com.bravario.myapplication.Activity.AletrTransferActivity;
import com.bravario.myapplication.Activity.AletrdeclareActivity;
import com.bravario.myapplication.Activity.AletrtPackageActivity;
import com.bravario.myapplication.Activity.AletrtTransportActivity;
import com.bravario.myapplication.Activity.AlterOddetailsActivity;
import com.bravario.myapplication.Activity.New_Orders.AletrWayfreightActivity;
import com.bravario.myapplication.Activity.New_Orders.New_AllOrdersActivity;
import com.bravario.myapplication.Activity.New_Orders.NewOdshoppingActivity;
import com.bravario.myapplication.Activity.AletrTransportationActivity;
import com.bravario.myapplication.Activity.AletrtTransport2Activity;
import com.bravario.myapplication.Activity.New_Orders.NewOdreplaceActivity;
import com.bravario.myapplication.Activity.AletrExamineActivity;
import com.bravario.myapplication.Activity.AletrWaybillActivity;
import com.bravario.myapplication.Activity.AletrpaymentActivity;
import com.bravario.myapplication.Activity.AlterTrasportProductActivity;
import com.bravario.myapplication.Activity.AlterwaydetailsActivity;
import com.bravario.myapplication.Activity.ImageZoomActivity;
import com.bravario.myapplication.Activity.ShopGuideActivity;
import com.bravario.myapplication.bean.Alter_OrderList_Resp;
import com.bravario.myapplication.fragment.MeWaybillFragment;
import com.bravario.myapplication.bean.Warehouse_Resp;
import com.bravario.myapplication.utils.SPUtil;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Parcels (waybills): the lists by freight status, details, cancel, tracking. */
public class WaybillsTest extends ShopTestBase {

    /**
     * Holds the application context, set before each test; every helper that builds an intent or
     * reads preferences uses it.
     */
    private Context ctx;

    @Before
    public void account() {
        // cid() and token() read the customer id and token from preferences, so every later
        // request depends on signUp having stored them for this context.
        ctx = RuntimeEnvironment.getApplication();
        signUp(ctx);
    }

    // ---- the list by freight status -------------------------------------------------------

    @Test
    public void unpaidParcelListsRefreshesAndOpensPaymentWithTheFreight() {
        // Both parcels go to one address with shipment_source 0, so they list among the unpaid
        // freight (typePay "1") and not with the direct-mail parcels.
        int address = address("223", "3624");
        int parcel = parcel(storedOrder("Shoes", 1200), address, "ems_1", false);
        // EMS: 80 per kg over 1500 g (500 g first, 500 g steps) plus the line's 10.00 customs fee.
        AletrWaybillActivity list = waybills("1");
        // The adapter count is checked rather than the laid-out children, because the row helpers
        // draw rows through the adapter.
        assertEquals(1, list(list).getAdapter().getCount());
        View row = row(list, 0);
        // The bill number shown is the shipment id with the prefix SH.
        assertEquals("SH" + parcel, text(row, R.id.tv_bill_number));
        assertTrue(text(row, R.id.tv_bill_name).endsWith("EMS"));
        // 1200 g rounds up to 1500 g, which is three 500 g steps at 40.00 each, or 120.00; adding
        // the 10.00 customs fee gives 130.00.
        assertEquals("¥130.00", text(row, R.id.tv_bill_price));

        // The second parcel is created while the screen is open, so it appears only after the pull
        // gesture refreshes the list.
        int second = parcel(storedOrder("Books", 400), address, "air_2", false);
        pull(list.findViewById(R.id.refreshLayout));
        waitFor(() -> list(list).getAdapter().getCount() == 2);
        // The newest parcel sorts first, so the Shoes parcel moves to row 1.
        assertEquals("SH" + second, text(row(list, 0), R.id.tv_bill_number));

        // Paying from row 1 pays the Shoes parcel. The extras carry its freight as bill, type 2, a
        // zero coupon and its shipment id as the only order_id.
        row(list, 1).findViewById(R.id.bt_bill_immediate).performClick();
        Intent pay = shadowOf(list).getNextStartedActivity();
        assertEquals(AletrpaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("130.00", pay.getStringExtra("bill"));
        assertEquals("2", pay.getStringExtra("type"));
        assertEquals("0.00", pay.getStringExtra("coupon_total"));
        assertEquals(List.of(String.valueOf(parcel)), pay.getStringArrayListExtra("order_id"));

        // A token the server no longer knows: a new one is fetched and the user is asked to retry.
        SPUtil.putObject(ctx, "token", "expired");
        // A new list screen reads the bad token when it loads, which brings the retry toast;
        // afterwards the stored token must become anything other than expired.
        Robolectric.buildActivity(AletrWaybillActivity.class, new Intent(ctx, AletrWaybillActivity.class)
                .putExtra("typePay", "1")).setup();
        waitFor(() -> "由于您长时间没有使用手机，请重试操作".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> !"expired".equals(SPUtil.getString(ctx, "token")));
    }

    @Test
    public void cancellingAParcelNeedsAReasonAndPutsTheOrderBack() {
        // The order is still on its way and the parcel is direct (source 1), so it lists under
        // typePay "2" with a cancel button.
        int order = onTheWayOrder("Lamp");
        parcel(order, address("223", "3624"), "ems_1", true);
        AletrWaybillActivity list = waybills("2");
        row(list, 0).findViewById(R.id.bt_bill_cancel).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Submitting with no reason picked shows a toast and leaves the dialog open, so the same
        // dialog is reused for the second try.
        dialog.findViewById(R.id.bt_amend).performClick();
        assertEquals("请选择取消包裹原因", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // With a reason picked and a note typed, the next submit succeeds, and the row is redrawn
        // as cancelled.
        dialog.findViewById(R.id.rbtn_broadcast2).performClick();
        ((EditText) dialog.findViewById(R.id.et_amend_postage)).setText("wrong address");
        dialog.findViewById(R.id.bt_amend).performClick();
        waitFor(() -> list.getString(R.string.Cancel_parcel).equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> "已取消".equals(text(row(list, 0), R.id.tv_bill_state)));
        // A cancelled row hides rl_bill_base, the bar that holds its buttons.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.rl_bill_base).getVisibility());
        // A parcel that left the warehouse after the list was loaded can no longer be cancelled.
        int paid = parcel(storedOrder("Chair", 500), address("223", "3624"), "ems_1", false);
        // The payment route's transaction id is what markPaid accepts; once paid, the Chair parcel
        // also lists under typePay "2", at row 0 as the newest.
        String payment = post("api/payment/platform", "customer_id", cid(), "api_token", token(), "method", "paypal",
                "type", "2", "order_id", String.valueOf(paid)).getAsJsonObject("result").get("transaction_id").getAsString();
        assertTrue(server.markPaid(payment));
        // The stale list is loaded before shipParcel runs, so its row still shows cancel. The
        // server's refusal then reaches the user as a toast carrying the server's own message.
        AletrWaybillActivity stale = waybills("2");
        assertTrue(server.shipParcel(paid));
        row(stale, 0).findViewById(R.id.bt_bill_cancel).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.rbtn_broadcast1).performClick();
        again.findViewById(R.id.bt_amend).performClick();
        waitFor(() -> "this parcel can no longer be cancelled".equals(ShadowToast.getTextOfLatestToast()));

        // The order is free again: a new parcel can take it.
        assertEquals(1, post("api/shipment/create", "customer_id", cid(), "api_token", token(),
                "order_id", String.valueOf(order), "address_id", String.valueOf(address("223", "3624")),
                "courier_id", "ems_1", "shipment_source", "1").get("code").getAsInt());
    }

    // ---- details ----------------------------------------------------------------------------

    @Test
    public void parcelDetailsShowFeesServicesAndPayOrCancel() {
        int address = address("223", "3624");
        int order = storedOrder("Jacket", 800);
        // The shipment is created directly instead of through parcel(), so that it can carry
        // shipment_service (services keyed by name with value 1) and a comment.
        JsonObject created = post("api/shipment/create", "customer_id", cid(), "api_token", token(),
                "order_id", String.valueOf(order), "address_id", String.valueOf(address), "courier_id", "ems_1",
                "shipment_service", "{\"no-pak\":1,\"shot-pak\":1}", "comment", "fragile");
        int parcel = created.get("shipment_id").getAsInt();
        AletrWaybillActivity list = waybills("1");
        // Clicking an item with a freshly drawn row opens the details just as a user tap would.
        list(list).performItemClick(row(list, 0), 0, 0);
        AlterwaydetailsActivity details = next(list, AlterwaydetailsActivity.class);
        assertTrue(text(details, R.id.tv_oddetails_orderid1).endsWith("SH" + parcel));
        assertTrue(text(details, R.id.tv_oddetails_remark).endsWith("fragile"));
        assertEquals("去除包装", text(details, R.id.tv_added_services_one));
        assertEquals("包裹状态拍照", text(details, R.id.tv_added_services_two));
        // 1000 g: 80.00 freight, 10.00 customs, 3.00 for the photo service.
        assertTrue(text(details, R.id.tv_oddetails_cost).endsWith("¥80.00"));
        assertTrue(text(details, R.id.tv_oddetails_limit).endsWith("¥3.00"));
        // The 800 g parcel rounds up to 1000 g, so 2 × 40.00 = 80.00, plus 10.00 customs and 3.00
        // for the photo, totals 93.00.
        assertTrue(text(details, R.id.tv_oddetails_allcost).endsWith("93.00"));
        // The goods list holds one line, the single Jacket order.
        assertEquals(1, ((ListView) details.findViewById(R.id.lv_oddetails)).getAdapter().getCount());

        // Paying from the details sends the same extras as paying from a list row: the total as
        // bill, type 2 and the shipment id.
        details.findViewById(R.id.bt_oddetails_immediate).performClick();
        Intent pay = shadowOf(details).getNextStartedActivity();
        assertEquals(AletrpaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("93.00", pay.getStringExtra("bill"));
        assertEquals("2", pay.getStringExtra("type"));
        assertEquals(List.of(String.valueOf(parcel)), pay.getStringArrayListExtra("order_id"));

        // A parcel still waiting for its goods can be cancelled from its details.
        parcel(onTheWayOrder("Cup"), address, "ems_1", true);
        // The direct parcel's details, opened from the typePay "2" list, offer cancel through the
        // same reason dialog the list uses.
        AletrWaybillActivity mailed = waybills("2");
        list(mailed).performItemClick(row(mailed, 0), 0, 0);
        AlterwaydetailsActivity waiting = next(mailed, AlterwaydetailsActivity.class);
        waiting.findViewById(R.id.bt_oddetails_cancel).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rbtn_broadcast1).performClick();
        dialog.findViewById(R.id.bt_amend).performClick();
        // On success the details screen finishes, and the success toast is checked after that.
        waitFor(waiting::isFinishing);
        assertEquals("取消包裹成功", ShadowToast.getTextOfLatestToast());
    }

    // ---- tracking ---------------------------------------------------------------------------

    @Test
    public void shippedParcelShowsItsTrackingEventsAndTheCarrierPage() {
        // The parcel is on air_2 and goes through the payment and ship hooks, which give it the
        // four tracking events counted below.
        int parcel = parcel(storedOrder("Camera", 600), address("223", "3624"), "air_2", false);
        payAndShip(parcel);
        AletrWaybillActivity list = waybills("2");
        // Once a parcel is shipped, its row's cancel button opens the tracking screen instead of
        // cancelling.
        row(list, 0).findViewById(R.id.bt_bill_cancel).performClick();
        AletrExamineActivity examine = next(list, AletrExamineActivity.class);
        ListView events = examine.findViewById(R.id.lv_examine);
        // The tracking events load after the screen opens, so the test waits for the adapter
        // before counting rows.
        waitFor(() -> events.getAdapter() != null);
        // Newest first: shipped, paid, weighed, created.
        assertEquals(4, events.getAdapter().getCount());
        assertTrue(text(row(events, 0), R.id.tv_examine_AcceptStation).startsWith("shipped with Air express"));
        assertTrue(text(examine, R.id.tv_examine_orderid).endsWith("SH" + parcel));

        // The details of a shipped parcel open the outside carrier's page for its number.
        list(list).performItemClick(row(list, 0), 0, 0);
        AlterwaydetailsActivity details = next(list, AlterwaydetailsActivity.class);
        // For a shipped parcel the details' cancel button starts ShopGuideActivity with type 4.
        // The carrier's page address is read from the Mail preference, not from the intent.
        details.findViewById(R.id.bt_oddetails_cancel).performClick();
        Intent page = shadowOf(details).getNextStartedActivity();
        assertEquals(ShopGuideActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("4", page.getStringExtra("type"));
        // The tracking number is read back from the shipment route, so that the stored page
        // address can be checked to end with it.
        String tracking = post("api/shipment", "customer_id", cid(), "api_token", token(),
                "shipment_id", String.valueOf(parcel)).getAsJsonObject("result").get("tracking_number").getAsString();
        assertTrue(SPUtil.getString(ctx, "Mail").endsWith(tracking));
    }

    // ---- confirm receipt and rate -----------------------------------------------------------

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void ratingAShippedParcelWithAPhotoConfirmsTheReceipt() throws Exception {
        // The parcel is paid and shipped, so under typePay "2" its row's primary button opens the
        // rating screen.
        int parcel = parcel(storedOrder("Watch", 300), address("223", "3624"), "ems_1", false);
        payAndShip(parcel);
        AletrWaybillActivity list = waybills("2");
        row(list, 0).findViewById(R.id.bt_bill_immediate).performClick();
        AletrEvaluateActivity rate = next(list, AletrEvaluateActivity.class);

        // Submit checks run in order: empty text first, then the service rating, each with its own
        // toast.
        click(rate.findViewById(R.id.faultrecoad));
        assertEquals("帖子内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) rate.findViewById(R.id.et_evaluade_text)).setText("Arrived quickly and well packed");
        click(rate.findViewById(R.id.faultrecoad));
        assertEquals("请评价服务态度", ShadowToast.getTextOfLatestToast());
        ((RatingBar) rate.findViewById(R.id.ratingbar1)).setRating(5);
        ((RatingBar) rate.findViewById(R.id.ratingbar2)).setRating(4);
        ((RatingBar) rate.findViewById(R.id.ratingbar3)).setRating(5);
        // tv_evaluate_well1 follows ratingbar1 and shows the label for its five stars.
        assertEquals("非常好", text(rate, R.id.tv_evaluate_well1));

        // The empty cell after the pictures offers the camera; the camera writes the file it was given.
        shadowOf(rate.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // With no photo chosen, position 0 is the empty add cell. Tapping it opens a dialog whose
        // camera button starts the capture intent.
        GridView grid = rate.findViewById(R.id.evaluade_gridview);
        grid.performItemClick(null, 0, 0);
        dialogButton("相机").performClick();
        Intent camera = shadowOf(rate).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The test writes a 40×30 JPEG where the screen will read it: in the myimage folder under
        // external storage, named by the last segment of the EXTRA_OUTPUT uri.
        File photo = new File(new File(Environment.getExternalStorageDirectory(), "myimage"), output.getLastPathSegment());
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // RESULT_OK with no data makes the screen take the file it named, which adds one entry to
        // the static mDataphoto list.
        shadowOf(rate).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(1, AletrEvaluateActivity.mDataphoto.size());
        // With one photo chosen, position 0 is that photo, so tapping it opens the zoom screen at
        // index 0.
        grid.performItemClick(null, 0, 0);
        Intent zoom = shadowOf(rate).getNextStartedActivity();
        assertEquals(ImageZoomActivity.class.getName(), zoom.getComponent().getClassName());
        assertEquals(0, zoom.getIntExtra("current_img_position", -1));

        // With text, ratings and a photo all given, the submit goes through and the screen
        // finishes.
        click(rate.findViewById(R.id.faultrecoad));
        waitFor(rate::isFinishing);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // The next rating starts with no photos.
        assertTrue(AletrEvaluateActivity.mDataList.isEmpty());
        // The rated parcel now lists as complete. Entry 0 of the community route holds the parcel
        // id after # and an /uploads/ path for the photo.
        AletrWaybillActivity after = waybills("2");
        assertEquals("已完成", text(row(after, 0), R.id.tv_bill_state));
        JsonObject review = post("api/community", "api_token", token()).getAsJsonArray("result").get(0).getAsJsonObject();
        assertTrue(review.toString().contains("#" + parcel));
        assertTrue(review.toString().contains("/uploads/"));
    }

    // ---- ship stored orders (the newer screen) ----------------------------------------------

    @Test
    public void parcelScreenOpenedWithNoAddressShowsTheAddressPickedInTheBook() {
        // Only a stored order exists and no address yet, so the parcel screen shows its no-address
        // row.
        storedOrder("Boots", 1200);
        // shipAllStored(1) waits for exactly one stored order before it ticks them all.
        ActivityController<AletrtTransport2Activity> controller = shipAllStored(1);
        AletrtTransport2Activity ship = controller.get();
        waitFor(() -> ship.findViewById(R.id.ll_transport_noaddress).getVisibility() == View.VISIBLE);

        // The address is made after the screen has loaded, so it is missing from the screen but
        // present in the address book opened from the no-address row.
        address("223", "3624");
        click(ship.findViewById(R.id.ll_transport_noaddress));
        SelectAddressActivity book = next(ship, SelectAddressActivity.class);
        ListView addresses = book.findViewById(R.id.lv_select_address);
        waitFor(() -> addresses.getAdapter() != null && addresses.getAdapter().getCount() == 1);
        // Tapping the entry hands the choice back and finishes the book.
        addresses.performItemClick(row(addresses, 0), 0, 0);
        assertTrue(book.isFinishing());
        // The picked address is checked only after the controller pauses and resumes the parcel
        // screen.
        controller.pause().resume();
        assertEquals(View.GONE, ship.findViewById(R.id.ll_transport_noaddress).getVisibility());
        assertEquals(View.VISIBLE, ship.findViewById(R.id.ll_transport_address).getVisibility());
        assertTrue(text(ship, R.id.tv_transport_address).startsWith("United States，California"));
    }

    @Test
    public void shippingStoredOrdersWithALineAndAServiceMakesTheParcelToPay() {
        // Here the address exists before the screen opens, so it shows at once. The two orders
        // weigh 1200 + 300 = 1500 g.
        address("223", "3624");
        storedOrder("Boots", 1200);
        storedOrder("Scarf", 300);
        ActivityController<AletrtTransport2Activity> controller = shipAllStored(2);
        AletrtTransport2Activity ship = controller.get();
        ListView services = ship.findViewById(R.id.lv_transport);
        // The test waits for the services list to fill, so that the screen's loading has answered
        // before the address is read.
        waitFor(() -> services.getAdapter() != null && services.getAdapter().getCount() > 0);
        assertTrue(text(ship, R.id.tv_transport_address).startsWith("United States，California"));
        // The product row opens the list of orders in the parcel; each shows one item at the cart
        // price of 20.00.
        click(ship.findViewById(R.id.tv_transport_product));
        ListView orders = next(ship, AlterTrasportProductActivity.class).findViewById(R.id.listview_travel_list);
        assertEquals("共1件商品 合计：￥20.00", text(row(orders, 0), R.id.tv_odhb_immediate));

        // A line needs a declared value of 10 or more, and the parcel needs a line.
        click(ship.findViewById(R.id.rl_transport_expressmore1));
        assertEquals(ship.getString(R.string.Limit_declared_amount), ShadowToast.getTextOfLatestToast());
        click(ship.findViewById(R.id.tv_transport_use));
        assertEquals(ship.getString(R.string.select_logistics_mode), ShadowToast.getTextOfLatestToast());

        ((EditText) ship.findViewById(R.id.et_transport_amount_declared)).setText("50");
        click(ship.findViewById(R.id.rl_transport_expressmore1));
        AletrTransportationActivity lines = Robolectric.buildActivity(AletrTransportationActivity.class,
                shadowOf(ship).getNextStartedActivity()).setup().get();
        ListView quotes = lines.findViewById(R.id.lv_transportation);
        waitFor(() -> quotes.getAdapter() != null);
        // Two lines are quoted for 1500 g: EMS first at 3 × 40.00 + 10.00 = 130.00, and a second
        // line at 225.00.
        assertEquals(2, quotes.getAdapter().getCount());
        // 1500 g by EMS: 120.00 freight and 10.00 customs clearance.
        assertTrue(text(row(quotes, 0), R.id.tv_transport_freight_total).endsWith("¥130.00"));
        assertTrue(text(row(quotes, 1), R.id.tv_transport_freight_total).endsWith("¥225.00"));
        // Picking EMS finishes the picker; the parcel screen shows the line only after pause and
        // resume.
        quotes.performItemClick(row(quotes, 0), 0, 0);
        assertTrue(lines.isFinishing());
        controller.pause().resume();
        assertEquals("EMS", text(ship, R.id.iv_transport_expressname1));
        assertEquals(View.VISIBLE, ship.findViewById(R.id.rl_transport_express1).getVisibility());

        // tv_transport_unfold shows all six services, the sixth being the photo service.
        click(ship.findViewById(R.id.tv_transport_unfold));
        assertEquals(6, services.getAdapter().getCount());
        View photo = row(services, 5);
        assertEquals("包裹状态拍照", text(photo, R.id.tv_serve_name));
        ((CheckBox) photo.findViewById(R.id.id_serve_check)).setChecked(true);
        // The fee dialog shows 3.00 for the ticked photo and 10.00 for customs. It is dismissed so
        // later lookups of the latest dialog do not find it.
        click(ship.findViewById(R.id.tv_transport_detail));
        Dialog fees = ShadowDialog.getLatestDialog();
        assertEquals("￥3.00", text(fees.getWindow().getDecorView(), R.id.tv_dslog_appreciation));
        assertEquals("￥10.00", text(fees.getWindow().getDecorView(), R.id.tv_dslog_customs));
        fees.dismiss();
        // The help buttons open the shop's help pages in the notice screen.
        click(ship.findViewById(R.id.bt_transport_indemnity));
        AletrNoticedsActivity indemnity = next(ship, AletrNoticedsActivity.class);
        // The web view's last loaded URL shows which help page the button chose; page() fetches
        // the same route to check its text.
        String url = shadowOf((WebView) indemnity.findViewById(R.id.wv_page)).getLastLoadedUrl();
        assertTrue(url.endsWith("route=information/help&line=20_40"));
        assertTrue(page("information/help&line=20_40").contains("lost"));

        // Submitting with a line chosen makes the parcel on the server and then opens the unpaid
        // list.
        click(ship.findViewById(R.id.tv_transport_use));
        waitFor(() -> shadowOf(ship).peekNextStartedActivity() != null);
        AletrWaybillActivity unpaid = next(ship, AletrWaybillActivity.class);
        waitFor(() -> list(unpaid).getAdapter() != null);
        // The server made the parcel of both orders: 120.00 + 10.00 + 3.00 for the photo.
        assertEquals("¥133.00", text(row(unpaid, 0), R.id.tv_bill_price));
        // The size shows the combined 1500 g of both orders, the same weight the freight was
        // priced on.
        assertTrue(text(row(unpaid, 0), R.id.tv_bill_size).contains("1500g"));
        row(unpaid, 0).findViewById(R.id.bt_bill_immediate).performClick();
        Intent pay = shadowOf(unpaid).getNextStartedActivity();
        assertEquals(AletrpaymentActivity.class.getName(), pay.getComponent().getClassName());
        // The bill extra matches the row's price, so payment starts from the freight the server
        // computed.
        assertEquals("133.00", pay.getStringExtra("bill"));
    }

    // ---- ship from the transfer list (the older screen, direct mail) -----------------------

    @Test
    public void directMailFromTheTransferListMakesAParcelThatIsPricedOnArrival() {
        // The Kettle line is added while the account has no address.
        cartLine("Kettle", "Home");
        // Without a delivery address nothing can be sent.
        AletrInventoryActivity inventory = inventory();
        // Ticking id_inventory_chbx2 and pressing bt_inventory_use opens the older parcel screen
        // with that line.
        click(inventory.findViewById(R.id.id_inventory_chbx2));
        click(inventory.findViewById(R.id.bt_inventory_use));
        AletrtTransportActivity ship = next(inventory, AletrtTransportActivity.class);
        waitFor(() -> ship.findViewById(R.id.ll_transport_noaddress).getVisibility() == View.VISIBLE);
        // With no address, submit shows the choose-address toast and starts no screen.
        click(ship.findViewById(R.id.bt_transport_use));
        assertEquals("请选择地址方式", ShadowToast.getTextOfLatestToast());

        // Once the address exists, the inventory is reopened and the line ticked again. The screen
        // counts as ready when EMS shows as the line.
        address("223", "3624");
        AletrInventoryActivity again = inventory();
        click(again.findViewById(R.id.id_inventory_chbx2));
        click(again.findViewById(R.id.bt_inventory_use));
        AletrtTransportActivity ship2 = next(again, AletrtTransportActivity.class);
        waitFor(() -> "EMS".equals(text(ship2, R.id.iv_transport_expressname1)));
        ListView services = ship2.findViewById(R.id.lv_transport);
        // The older screen lists three services, while the newer screen unfolds to six.
        assertEquals(3, services.getAdapter().getCount());
        ((EditText) ship2.findViewById(R.id.et_transport_amount_declared)).setText("30");
        ((EditText) ship2.findViewById(R.id.et_transport_remark)).setText("one box");
        // Submit opens the all-orders screen and then shows the submitted toast.
        click(ship2.findViewById(R.id.bt_transport_use));
        waitFor(() -> shadowOf(ship2).peekNextStartedActivity() != null);
        assertEquals(New_AllOrdersActivity.class.getName(),
                shadowOf(ship2).getNextStartedActivity().getComponent().getClassName());
        assertEquals("提交包裹成功", ShadowToast.getTextOfLatestToast());

        // The parcel waits for the goods; once weighed (2 kg) it is priced and waits for the freight.
        AletrWaybillActivity mailed = waybills("2");
        // A direct-mail parcel shows its direct-mail state in the typePay "2" list.
        assertEquals("直接邮寄", text(row(mailed, 0), R.id.tv_bill_state));
        // The Kettle order is the first key under data for status 4; receiveInWarehouse then
        // weighs it at 2000 g.
        JsonObject order = post("api/app_order", "customer_id", cid(), "api_token", token(), "order_status_id", "4")
                .getAsJsonObject("data");
        int kettle = Integer.parseInt(order.keySet().iterator().next());
        assertTrue(server.receiveInWarehouse(kettle, 2000));
        AletrWaybillActivity unpaid = waybills("1");
        // 2000 g is four 500 g steps at 40.00, which is 160.00; plus 10.00 customs this gives
        // 170.00 once weighed.
        assertEquals("¥170.00", text(row(unpaid, 0), R.id.tv_bill_price));
    }

    @Test
    public void storedOrderShippedFromItsDetailsByTheOlderScreen() {
        // A coupon is redeemed first, so the discounts row can appear once a service is ticked.
        address("223", "3624");
        int order = storedOrder("Vase", 700);
        assertEquals(1, post("api/coupon/exchangeCode", "customer_id", cid(), "api_token", token(), "code", "WELCOME10")
                .get("code").getAsInt());
        // The order's details, opened as the order list opens them.
        String json = post("api/app_order", "customer_id", cid(), "api_token", token(), "order_id", String.valueOf(order)).toString();
        Alter_OrderList_Resp.ResultBean bean = new Gson().fromJson(json, Alter_OrderList_Resp.class).getData().get(String.valueOf(order));
        Intent open = new Intent(ctx, AlterOddetailsActivity.class).putExtra("serinfo", (Serializable) bean.getProducts())
                .putExtra("type", bean.getType()).putExtra("status_id", bean.getStatus_id()).putExtra("total", bean.getTotal())
                .putExtra("shipment_id", bean.getShipment_id()).putExtra("date_added", bean.getDate_added())
                .putExtra("New_shipping_fee", bean.getNew_shipping_fee()).putExtra("Post_fee", bean.getPost_fee())
                .putExtra("orderInfo", bean);
        AlterOddetailsActivity details = Robolectric.buildActivity(AlterOddetailsActivity.class, open).setup().get();
        click(details.findViewById(R.id.bt_oddetails_immediate));
        AletrtTransportActivity ship = next(details, AletrtTransportActivity.class);
        waitFor(() -> "EMS".equals(text(ship, R.id.iv_transport_expressname1)));
        ListView services = ship.findViewById(R.id.lv_transport);
        // Row 2 of the older screen's services is the packing-list service, which costs 2.00.
        View packingList = row(services, 2);
        assertEquals("预打包", text(packingList, R.id.tv_serve_name));
        ((CheckBox) packingList.findViewById(R.id.id_serve_check)).setChecked(true);
        // Ticking a service brings up the discounts row; its switch applies the coupon.
        waitFor(() -> ship.findViewById(R.id.rl_transport_discounts).getVisibility() == View.VISIBLE);
        ((CompoundButton) ship.findViewById(R.id.switchButton_transport_discounts)).setChecked(true);

        // With no declared value, submit is refused by the minimum of 10.
        click(ship.findViewById(R.id.tv_transport_use));
        assertEquals("申报总金额不能低于10USD", ShadowToast.getTextOfLatestToast());
        ((EditText) ship.findViewById(R.id.et_transport_amount_declared)).setText("25");
        click(ship.findViewById(R.id.tv_transport_use));
        waitFor(() -> shadowOf(ship).peekNextStartedActivity() != null);
        // Success here opens the shopping-orders screen, not the all-orders screen the direct-mail
        // path uses.
        assertEquals(NewOdshoppingActivity.class.getName(), shadowOf(ship).getNextStartedActivity().getComponent().getClassName());
        // 1000 g chargeable by EMS: 80.00 + 10.00 customs clearance + 2.00 for the packing list,
        // less the 10.00 coupon.
        AletrWaybillActivity unpaid = waybills("1");
        row(unpaid, 0).findViewById(R.id.bt_bill_immediate).performClick();
        Intent pay = shadowOf(unpaid).getNextStartedActivity();
        // 700 g rounds up to 1000 g: 80.00 + 10.00 + 2.00 − 10.00 = 82.00. The coupon part travels
        // separately as coupon_total.
        assertEquals("82.00", pay.getStringExtra("bill"));
        assertEquals("10.00", pay.getStringExtra("coupon_total"));
    }

    // ---- send your own parcel -------------------------------------------------------------

    @Test
    public void ownParcelGoesFromTheHubThroughTheTransferListToTheWarehouseAddress() {
        // The hub's parcel row opens the own-parcel form, which checks the name first and then the
        // declared value.
        AletrTransferActivity hub = Robolectric.buildActivity(AletrTransferActivity.class).setup().get();
        click(hub.findViewById(R.id.ll_transfer_parcel));
        AletrtPackageActivity entry = next(hub, AletrtPackageActivity.class);
        click(entry.findViewById(R.id.bt_package_submit));
        assertEquals(entry.getString(R.string.Product_name_placeholder), ShadowToast.getTextOfLatestToast());
        ((EditText) entry.findViewById(R.id.et_package_name1)).setText("Novels");
        click(entry.findViewById(R.id.bt_package_submit));
        assertEquals(entry.getString(R.string.Declared_value_placeholder), ShadowToast.getTextOfLatestToast());
        ((EditText) entry.findViewById(R.id.et_package_price1)).setText("35");

        // The type row starts the declare picker; the kind at position 2 is Books.
        click(entry.findViewById(R.id.rl_package_type1));
        Intent pick = shadowOf(entry).getNextStartedActivity();
        AletrdeclareActivity declare = Robolectric.buildActivity(AletrdeclareActivity.class, pick).setup().get();
        ListView kinds = declare.findViewById(R.id.lv_declare);
        waitFor(() -> kinds.getAdapter() != null);
        kinds.performItemClick(row(kinds, 2), 2, 2);
        assertTrue(declare.isFinishing());
        // receiveResult passes the picker's result code and intent to the form, just as a real
        // return would.
        shadowOf(entry).receiveResult(pick, shadowOf(declare).getResultCode(), shadowOf(declare).getResultIntent());
        assertEquals("Books", text(entry, R.id.tv_package_type1));
        // tv_packege_add1 raises row one's count from 1 to 2, the count the transfer list shows
        // later.
        click(entry.findViewById(R.id.tv_packege_add1));
        click(entry.findViewById(R.id.bt_package_submit));
        // After submit, the test waits for the dialog with the go-to-list button. Another cart
        // line is added before going, so the list holds two shops.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "前往清单") != null);
        cartLine("Old shoes", "Closet");
        click(dialogButton("前往清单"));
        AletrInventoryActivity inventory = next(entry, AletrInventoryActivity.class);
        ListView shops = inventory.findViewById(R.id.mylist_inventory);
        waitFor(() -> shops.getAdapter() != null);
        // frame() lets the list lay out, because line() searches only views that are laid out.
        frame();
        assertEquals(2, shops.getAdapter().getCount());

        // tv_add raises Novels from 2 to 3, and the server's confirmation shows as a toast.
        View novels = line(inventory, "Novels");
        assertEquals("2", text(novels, R.id.tv_num));
        click(novels.findViewById(R.id.tv_add));
        waitFor(() -> "the quantity has been changed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3", text(novels, R.id.tv_num));
        // Delete asks through an AlertDialog; its positive button confirms, and the list drops to
        // one shop.
        click(line(inventory, "Old shoes").findViewById(R.id.iv_inventory_delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> shops.getAdapter().getCount() == 1);
        frame();
        // The cart route for types 2 and 3 shows the server kept only Novels, with quantity 3 and
        // the Books kind in custom_field.
        JsonArray cart = post("api/cart", "customer_id", cid(), "api_token", token(), "type", "2,3").getAsJsonArray("result");
        assertEquals(1, cart.size());
        assertEquals("3", cart.get(0).getAsJsonObject().get("quantity").getAsString());
        assertTrue(cart.get(0).getAsJsonObject().get("custom_field").getAsString().contains("Books"));

        // Submitting the list makes an order and opens the submitted screen with the warehouse
        // address.
        click(inventory.findViewById(R.id.bt_inventory_use));
        waitFor(() -> shadowOf(inventory).peekNextStartedActivity() != null);
        AletrSubmitcgActivity submitted = next(inventory, AletrSubmitcgActivity.class);
        // The screen counts as loaded once the postcode shows; the recipient carries the customer
        // id.
        waitFor(() -> text(submitted, R.id.tv_submitcg_postcode).equals("510000"));
        assertEquals("Bravo Warehouse (ID " + cid() + ")", text(submitted, R.id.tv_submitcg_username));
        // The new order is the first key among status 4 orders, and the submitted screen's order
        // id ends with it.
        String order = post("api/app_order", "customer_id", cid(), "api_token", token(), "order_status_id", "4")
                .getAsJsonObject("data").keySet().iterator().next();
        assertTrue(text(submitted, R.id.tv_submitcg_orderid).endsWith(order));
        click(submitted.findViewById(R.id.ll_submitcg_lookorder));
        assertEquals(NewOdshoppingActivity.class.getName(),
                shadowOf(submitted).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ownParcelEntrySendsTheSecondRowToo() {
        // Row two is added with ll_package_add and its count raised once with tv_packege_add2, so
        // it should reach the cart as Maps with quantity 2.
        AletrtPackageActivity entry = Robolectric.buildActivity(AletrtPackageActivity.class).setup().get();
        ((EditText) entry.findViewById(R.id.et_package_name1)).setText("Novels");
        ((EditText) entry.findViewById(R.id.et_package_price1)).setText("35");
        click(entry.findViewById(R.id.ll_package_add));
        ((EditText) entry.findViewById(R.id.et_package_name2)).setText("Maps");
        ((EditText) entry.findViewById(R.id.et_package_price2)).setText("12");
        click(entry.findViewById(R.id.tv_packege_add2));
        click(entry.findViewById(R.id.bt_package_submit));
        // A showing dialog marks that the submit has finished before the cart is read.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        JsonArray cart = post("api/cart", "customer_id", cid(), "api_token", token(), "type", "2,3").getAsJsonArray("result");
        // Two cart lines come back, one for each row.
        assertEquals(2, cart.size());
        // Row two keeps its own name and count.
        assertTrue(cart.toString(), cart.toString().contains("\"title\":\"Maps\"") && cart.toString().contains("\"quantity\":\"2\""));
    }

    // ---- freight estimate and help pages ------------------------------------------------------

    @Test
    public void freightEstimateListsTheLinesForACountryAndWeight() {
        // The estimate checks country, province and weight in that order, each with its own toast.
        AletrEstimateActivity estimate = Robolectric.buildActivity(AletrEstimateActivity.class).setup().get();
        click(estimate.findViewById(R.id.bt_estimate_use));
        assertEquals(estimate.getString(R.string.Please_select_country), ShadowToast.getTextOfLatestToast());

        click(estimate.findViewById(R.id.rl_estimate_nation));
        // pick() runs the country picker and feeds its result back into the estimate.
        pick(estimate, NationActivity.class, R.id.lv_nation_list, "United States");
        assertEquals("United States", text(estimate, R.id.tv_estimate_state));
        click(estimate.findViewById(R.id.bt_estimate_use));
        assertEquals(estimate.getString(R.string.Please_select_province), ShadowToast.getTextOfLatestToast());
        click(estimate.findViewById(R.id.rl_estimate_province));
        pick(estimate, provinceActivity.class, R.id.lv_province_list, "New York");
        click(estimate.findViewById(R.id.bt_estimate_use));
        assertEquals(estimate.getString(R.string.estimated_weight_parcel), ShadowToast.getTextOfLatestToast());

        ((EditText) estimate.findViewById(R.id.et_estimate_weight)).setText("1500");
        // At 1500 g the quotes match the parcel screen's: 130.00 by EMS, then 225.00.
        click(estimate.findViewById(R.id.bt_estimate_use));
        AletrTransportation2Activity quotes = next(estimate, AletrTransportation2Activity.class);
        ListView lines = quotes.findViewById(R.id.lv_transportation);
        waitFor(() -> lines.getAdapter() != null);
        assertEquals(2, lines.getAdapter().getCount());
        assertTrue(text(row(lines, 0), R.id.tv_transport2_price).endsWith("¥130.00"));
        assertTrue(text(row(lines, 1), R.id.tv_transport2_price).endsWith("¥225.00"));
        // Tapping the second quote opens the notice screen titled with that line's name.
        lines.performItemClick(row(lines, 1), 1, 1);
        AletrNoticedsActivity line = next(quotes, AletrNoticedsActivity.class);
        assertEquals("Air express", text(line, R.id.toptitle));

        // The notice under the form opens the shop's freight notice page.
        click(estimate.findViewById(R.id.tv_freight_estimate_important));
        // The notice link starts a screen with type 9 and leaves the page address in the Mail
        // preference; page() fetches that route to check its text.
        Intent notice = shadowOf(estimate).getNextStartedActivity();
        assertEquals("9", notice.getStringExtra("type"));
        assertTrue(SPUtil.getString(ctx, "Mail").endsWith("route=information/notice&id=OTA="));
        assertTrue(page("information/notice&id=OTA=").contains("freight"));

    }

    // ---- warehouse address --------------------------------------------------------------------

    @Test
    public void warehouseAddressShowsTheMembersRecipientAndCopiesIt() {
        AletrWarehouseActivity warehouse = Robolectric.buildActivity(AletrWarehouseActivity.class).setup().get();
        // The screen fills from the server, so a shown postcode marks that the answer has arrived.
        waitFor(() -> text(warehouse, R.id.postcode).equals("510000"));
        assertEquals("Bravo Warehouse (ID " + cid() + ")", text(warehouse, R.id.receipt));
        assertEquals("440111 020-80000000", text(warehouse, R.id.telPhone));
        // The recipient row copies the recipient. The btn copies the full address, which ends with
        // # and the customer id, and shows the copied toast.
        click(warehouse.findViewById(R.id.ll_receipt));
        ClipboardManager clipboard = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Bravo Warehouse (ID " + cid() + ")", clipboard.getText().toString());
        click(warehouse.findViewById(R.id.btn));
        assertEquals("广东省 广州市 白云区Logistics Park Road 8, Building 3 #" + cid(), clipboard.getText().toString());
        assertEquals(warehouse.getString(R.string.copy_succes), ShadowToast.getTextOfLatestToast());

        // Signed out, the server refuses and says why.
        SPUtil.putObject(ctx, "customerid", "");
        // With an empty customer id the server refuses. Its message shows as a toast, and the
        // recipient keeps the fixed text checked below.
        AletrWarehouseActivity signedOut = Robolectric.buildActivity(AletrWarehouseActivity.class).setup().get();
        waitFor(() -> "please log in first".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("示例转运中心", text(signedOut, R.id.receipt));
    }

    // ---- the screens nothing opens ------------------------------------------------------------

    @Test
    public void myWarehouseTotalsTheTickedOrdersAndConfirmsWithTheDefaultAddress() {
        address("223", "3624");
        int order = storedOrder("Lamp", 800);
        // The 800 g order shows with one decimal in its row and two in the total once it is
        // ticked.
        MineWarehouseActivity warehouse = Robolectric.buildActivity(MineWarehouseActivity.class).setup().get();
        ListView orders = warehouse.findViewById(R.id.warehouse_exListView);
        waitFor(() -> orders.getAdapter() != null);
        frame();
        View row = orders.getChildAt(0);
        assertEquals("订单编号：" + order, text(row, R.id.tv_house_order));
        assertEquals("重量：800.0g", text(row, R.id.tv_house_weight));
        // Ticking the row sets the weight and count totals and enables the confirm button.
        click(row.findViewById(R.id.house_check_box));
        assertEquals("重量800.00g", text(warehouse, R.id.tv_warehouse_delete));
        assertEquals("全选(1)", text(warehouse, R.id.tv_warehouse_price));
        assertTrue(warehouse.findViewById(R.id.bt_warehouse_use).isEnabled());

        click(warehouse.findViewById(R.id.bt_warehouse_use));
        // Confirm opens AffirmWaybillActivity, which shows the account's only address, the one
        // made by address().
        AffirmWaybillActivity confirm = next(warehouse, AffirmWaybillActivity.class);
        waitFor(() -> text(confirm, R.id.tv_address_consignee).equals("收货人：Ann Lee"));
        assertEquals("邮编：90001", text(confirm, R.id.tv_address_postcode));
        // Its address row opens the address book in pick mode.
        click(confirm.findViewById(R.id.rl_address_address));
        next(confirm, SelectAddressActivity.class);

        // "All" unticks every order.
        click(warehouse.findViewById(R.id.all_warehouse_chekbox));
        // frame() lets the list redraw, so the row's checkbox state is current when it is read.
        frame();
        assertEquals("全选(0)", text(warehouse, R.id.tv_warehouse_price));
        assertTrue(!((CheckBox) orders.getChildAt(0).findViewById(R.id.house_check_box)).isChecked());
        assertTrue(!warehouse.findViewById(R.id.bt_warehouse_use).isEnabled());
    }

    @Test
    public void sentParcelsListOpensTheParcelDetailsWithItsOrders() {
        int parcel = parcel(storedOrder("Radio", 900), address("223", "3624"), "ems_1", false);
        // Once paid and shipped, the parcel appears in MeWaybillFragment's list between its header
        // and footer rows.
        payAndShip(parcel);
        MineSendActivity sent = Robolectric.buildActivity(MineSendActivity.class).setup().get();
        frame();
        // The fragment is found by type among those attached, and the last match is kept.
        Fragment waybills = null;
        for (Fragment f : sent.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeWaybillFragment) {
                waybills = f;
            }
        }
        // getRefreshableView gives the inner ListView, whose adapter also counts the header.
        ListView list = ((PullToRefreshListView) waybills.getView().findViewById(R.id.listview_travel_list)).getRefreshableView();
        // More than two items means the parcel row has arrived beside the header and footer.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
        // Header and footer rows of the pull-to-refresh list come around the parcel.
        View row = row(list, 1);
        assertEquals("运单号：" + parcel, text(row, R.id.tv_odway_number));
        assertEquals("1个订单/共1件商品", text(row, R.id.tv_odway_remark));
        // The details show the freight line, and its goods list has one group with one child for
        // the single order.
        list.performItemClick(row, 1, 1);
        WayDetailsActivity details = next(sent, WayDetailsActivity.class);
        assertEquals("运输方式：EMS", text(details, R.id.tv_waybill_freight));
        ExpandableListView goods = details.findViewById(R.id.lv_way_exListView);
        assertEquals(1, goods.getExpandableListAdapter().getGroupCount());
        assertEquals(1, goods.getExpandableListAdapter().getChildrenCount(0));

        // A package's details show its goods and whether any is sensitive.
        Warehouse_Resp.DataBean.ResultBean.GoodsListBean item = new Gson().fromJson(
                "{\"name\":\"Radio\",\"realPrice\":\"20.00\",\"buyQuantity\":\"1\",\"isSensitive\":1}",
                Warehouse_Resp.DataBean.ResultBean.GoodsListBean.class);
        // The extras are passed under the keys the screen reads: goods list, package number, date
        // and a double weight, which shows with one decimal.
        Intent open = new Intent(ctx, WarehousedetailsActivity.class).putExtra("goodslist1", new ArrayList<>(List.of(item)))
                .putExtra("PackageNo", "P1").putExtra("PackageDate", "2024-01-02").putExtra("PackageWeight", 900.0);
        WarehousedetailsActivity packageDetails = Robolectric.buildActivity(WarehousedetailsActivity.class, open).setup().get();
        assertEquals("敏感订单：是", text(packageDetails, R.id.tv_whdls_sensitive));
        assertEquals("物品重量：900.0g", text(packageDetails, R.id.tv_whdls_weight));
        GridView goodsGrid = packageDetails.findViewById(R.id.lv_whdls_listview);
        // The grid cell is drawn through the adapter so its price can be read without layout.
        assertEquals("￥20.00", text(goodsGrid.getAdapter().getView(0, null, goodsGrid), R.id.tv_oddetails_money));
    }

    @Test
    public void freightListOpensTheParcelDetails() {
        // 500 g is a single step at 40.00; plus 10.00 customs this makes the 50.00 total checked
        // below.
        int parcel = parcel(storedOrder("Kite", 500), address("223", "3624"), "ems_1", false);
        // The freight list shows parcels that await freight; its item opens the same details with
        // the pay button visible.
        AletrWayfreightActivity freight = Robolectric.buildActivity(AletrWayfreightActivity.class).setup().get();
        ListView list = freight.findViewById(R.id.listview_travel_list);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        list.performItemClick(row(list, 0), 0, 0);
        AlterwaydetailsActivity details = next(freight, AlterwaydetailsActivity.class);
        assertTrue(text(details, R.id.tv_oddetails_orderid1).endsWith("SH" + parcel));
        assertTrue(text(details, R.id.tv_oddetails_allcost).endsWith("50.00"));
        assertEquals(View.VISIBLE, details.findViewById(R.id.bt_oddetails_immediate).getVisibility());
    }

    // ---- helpers ----------------------------------------------------------------------------

    private String cid() {
        // Read on each call, so an emptied id is seen by later requests.
        return SPUtil.getString(ctx, "customerid");
    }

    private String token() {
        // Read on each call, so a replaced token is picked up at once.
        return SPUtil.getString(ctx, "token");
    }

    /** Ticks all of the stored orders in the warehouse list and opens the parcel screen with them. */
    private static ActivityController<AletrtTransport2Activity> shipAllStored(int count) {
        // count is the number of stored orders the caller made, so ticking all covers exactly
        // those.
        NewOdreplaceActivity orders = Robolectric.buildActivity(NewOdreplaceActivity.class).setup().get();
        ListView stored = orders.findViewById(R.id.listview_travel_list);
        // The list loads on create and again on resume: the ticks wait for both answers.
        waitFor(() -> stored.getAdapter() != null && stored.getAdapter().getCount() == count && !requestsPending());
        // all_waybill_chekbox ticks every order. The started intent is built into a controller so
        // the caller can pause and resume the parcel screen.
        click(orders.findViewById(R.id.all_waybill_chekbox));
        click(orders.findViewById(R.id.bt_waybill_use));
        return Robolectric.buildActivity(AletrtTransport2Activity.class, shadowOf(orders).getNextStartedActivity()).setup();
    }

    /** A delivery address through the route the address screen uses. */
    private int address(String country, String zone) {
        // The recipient is always Ann Lee with postcode 90001 and a phone in custom_field; the
        // returned address_id is what shipments use.
        return post("api/shipping/address", "customer_id", cid(), "api_token", token(), "firstname", "Ann",
                "lastname", "Lee", "address_1", "1 Main St", "city", "Springfield", "postcode", "90001",
                "country_id", country, "zone_id", zone, "custom_field", "{\"address\":{\"1\":\"5550100\"}}")
                .get("address_id").getAsInt();
    }

    /** An own parcel sent to the warehouse (order/add of a type-3 cart line), not arrived yet. */
    private int onTheWayOrder(String title) {
        // Adds a type 3 line at price 20, takes the last line of the type 3 cart as the one just
        // added, and orders it alone; the first returned order id is the result.
        post("api/cart/add", "customer_id", cid(), "api_token", token(), "type", "3", "product",
                "[{\"mall\":\"parcel\",\"shop_name\":\"My parcel\",\"title\":\"" + title + "\",\"price\":\"20\",\"quantity\":\"1\"}]");
        JsonArray cart = post("api/cart", "customer_id", cid(), "api_token", token(), "type", "3").getAsJsonArray("result");
        String cartId = cart.get(cart.size() - 1).getAsJsonObject().get("cart_id").getAsString();
        return post("api/order/add", "customer_id", cid(), "api_token", token(), "cart_id", "[\"" + cartId + "\"]")
                .getAsJsonObject("result").getAsJsonArray("order_id").get(0).getAsInt();
    }

    /** An order whose goods arrived in the warehouse and weigh this many grams. */
    private int storedOrder(String title, double grams) {
        // receiveInWarehouse sets the weight that freight is priced by; the assertion stops the
        // test if the server refuses.
        int order = onTheWayOrder(title);
        assertTrue(server.receiveInWarehouse(order, grams));
        return order;
    }

    /**
     * Creates a shipment for one order on the given line and returns its id, the number shown
     * after SH. direct sends shipment_source 1, which lists the parcel with the direct-mail
     * parcels; otherwise it sends 0.
     */
    private int parcel(int order, int address, String line, boolean direct) {
        return post("api/shipment/create", "customer_id", cid(), "api_token", token(), "order_id", String.valueOf(order),
                "address_id", String.valueOf(address), "courier_id", line, "shipment_source", direct ? "1" : "0")
                .get("shipment_id").getAsInt();
    }

    /** Pays the freight with a provider the billing stand-in marks paid, then ships the parcel. */
    private void payAndShip(int parcel) {
        // The transaction id from the payment route is what markPaid accepts; shipParcel then
        // moves the paid parcel to shipped.
        String payment = post("api/payment/platform", "customer_id", cid(), "api_token", token(), "method", "paypal",
                "type", "2", "order_id", String.valueOf(parcel)).getAsJsonObject("result").get("transaction_id").getAsString();
        assertTrue(server.markPaid(payment));
        assertTrue(server.shipParcel(parcel));
    }

    /** A line of the transfer list (cart type 3) added through the route. */
    private void cartLine(String title, String shop) {
        // Each call adds a separate line under the given shop name, and code 1 confirms it.
        assertEquals(1, post("api/cart/add", "customer_id", cid(), "api_token", token(), "type", "3", "product",
                "[{\"mall\":\"parcel\",\"shop_name\":\"" + shop + "\",\"title\":\"" + title
                        + "\",\"price\":\"20\",\"quantity\":\"1\"}]").get("code").getAsInt());
    }

    private AletrInventoryActivity inventory() {
        // Waits for the adapter and a layout pass, so that line() can walk rows that are laid out.
        AletrInventoryActivity inventory = Robolectric.buildActivity(AletrInventoryActivity.class).setup().get();
        ListView shops = inventory.findViewById(R.id.mylist_inventory);
        waitFor(() -> shops.getAdapter() != null);
        frame();
        return inventory;
    }

    /** The laid-out row of the transfer list showing this title. */
    private static View line(AletrInventoryActivity inventory, String title) {
        // Finds the exact title in the laid-out list, then climbs parents to the first view that
        // contains tv_add, which is the row holding the title.
        View intro = withText(inventory.findViewById(R.id.mylist_inventory), title);
        assertNotNull(title, intro);
        View row = intro;
        while (row.findViewById(R.id.tv_add) == null) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Picks the row with this text in the picker the screen started, and hands its result back. */
    private static void pick(Activity from, Class<? extends Activity> picker, int listId, String name) {
        // Checks the started screen is the expected picker before building it from that same
        // intent.
        Intent asked = shadowOf(from).getNextStartedActivity();
        assertEquals(picker.getName(), asked.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(picker, asked).setup().get();
        ListView list = shown.findViewById(listId);
        waitFor(() -> list.getAdapter() != null);
        // Rows are compared by android.R.id.text1, and each matching row is clicked.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(text(row(list, i), android.R.id.text1))) {
                list.performItemClick(row(list, i), i, i);
            }
        }
        assertTrue(shown.isFinishing());
        // The picker's result code and intent are fed back to the caller, so its result handling
        // runs.
        shadowOf(from).receiveResult(asked, shadowOf(shown).getResultCode(), shadowOf(shown).getResultIntent());
    }

    /** A page of the shop site, as the web views load it. */
    private static String page(String route) {
        // Fetches the route with OkHttp straight from the server, outside the app, and fails on
        // any status but 200. An IOException becomes an AssertionError so callers need no throws
        // clause.
        Request request = new Request.Builder().url(server.baseUrl() + "/index.php?route=" + route).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertEquals(200, response.code());
            return response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private AletrWaybillActivity waybills(String typePay) {
        // typePay picks the list: "1" for parcels awaiting freight, "2" for direct-mail, paid and
        // shipped parcels.
        Intent intent = new Intent(ctx, AletrWaybillActivity.class).putExtra("typePay", typePay);
        // The helper returns once an adapter is set, which is the first answer of the list's load.
        AletrWaybillActivity list = Robolectric.buildActivity(AletrWaybillActivity.class, intent).setup().get();
        waitFor(() -> list(list).getAdapter() != null);
        return list;
    }

    private static ListView list(AletrWaybillActivity list) {
        return list.findViewById(R.id.listview_travel_list);
    }

    /** The row as the list's adapter draws it (rows below the screen are not laid out). */
    private static View row(AletrWaybillActivity list, int position) {
        return row(list(list), position);
    }

    static View row(ListView list, int position) {
        // getView with no view to reuse draws any position, even one below the screen. The row is
        // not added to the list, so it is read but not laid out.
        return list.getAdapter().getView(position, null, list);
    }


    /** Lets the posted layout passes run. */
    static void frame() {
        // 100 ms of main-looper time runs the tasks due in that window, such as layout passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }



    /** A finger dragging the content down by dy pixels. */
    static void pull(View layout) {
        // Down at y 10, moves to 410 and 810, then up at 810, 10 ms apart. The two moves let the
        // layout see a drag before the release.
        long t = SystemClock.uptimeMillis();
        float dy = 800;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, 10 + dy / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 50, 10 + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 50, 10 + dy, 0));
    }

    /** The view under parent showing exactly this text, or null. */
    static View withText(View parent, String wanted) {
        // Depth-first: the view itself is checked first, then its children in order, returning the
        // first match.
        if (parent instanceof TextView && wanted.equals(((TextView) parent).getText().toString())) {
            return parent;
        }
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), wanted);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The button with this text in any dialog shown so far. */
    static View dialogButton(String wanted) {
        // The copy allows indexed access. Dialogs are searched from the newest back, skipping any
        // no longer showing, so an older dialog wins only if no newer one has the text.
        List<Dialog> dialogs = new ArrayList<>(ShadowDialog.getShownDialogs());
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                View found = withText(dialogs.get(i).getWindow().getDecorView(), wanted);
                if (found != null) {
                    return found;
                }
            }
        }
        // No showing dialog has the text, so the test fails with the wanted text in the message.
        throw new AssertionError("no dialog button " + wanted);
    }
}
