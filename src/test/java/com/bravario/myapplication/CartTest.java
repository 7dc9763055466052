/*
 * Robolectric tests of the cart tab and of the order confirmation opened from it, checked against
 * server state. Each test signs up and seeds cart lines through add. It opens MainActivity on the
 * cart tab with cartTab and waits for the ExpandableListView's ShopcartAdapter to fill. It then
 * clicks views that group and child build straight from that adapter. Results are read from
 * on-screen texts, started intents, toasts, and the server cart through cart and line.
 * confirmation chains line selection and checkout to reach AletrAffirmodActivity for the later
 * tests.
 */
package com.bravario.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.SwitchCompat;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.bravario.myapplication.Activity.AletrAffirmodActivity;
import com.bravario.myapplication.Activity.AletrPictureActivity;
import com.bravario.myapplication.Activity.AletrpaymentActivity;
import com.bravario.myapplication.Activity.AletrtTransportActivity;
import com.bravario.myapplication.Activity.AletrLoginActivity;
import com.bravario.myapplication.Activity.MainActivity;
import com.bravario.myapplication.Activity.ShoppingDetailActivity;
import com.bravario.myapplication.adapter.ShopcartAdapter;
import com.bravario.myapplication.bean.Alter_Cartlist_Resp;
import com.bravario.myapplication.utils.SPUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The cart tab and the order confirmation made from it. */
public class CartTest extends ShopTestBase {

    @Test
    public void cartGroupsByShopSelectsCountsDeletesAndChecksOut() {
        // add reads customerid and token from shared preferences, so signing up comes first.
        signUp(ShoppingTest.context());
        // Two lines of the same product with different options in one shop, and one line of
        // quantity 2 in a second shop.
        String bag = add("1001", "Canvas school bag", "Happy Bags", "taobao", "59.00", "8.00", "黑色", "1");
        add("1001", "Canvas school bag", "Happy Bags", "taobao", "65.00", "8.00", "蓝色", "1");
        String tote = add("1002", "Leather tote bag", "Tote House", "tmall", "199.00", "0", "棕色;M", "2");

        ActivityController<MainActivity> controller = cartTab();
        MainActivity main = controller.get();
        ExpandableListView list = main.findViewById(R.id.exListView);
        // The adapter loads asynchronously; two groups means the lines were grouped by shop_name.
        waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 2);
        ShopcartAdapter cart = (ShopcartAdapter) list.getExpandableListAdapter();
        assertEquals("Happy Bags", ((TextView) group(list, 0).findViewById(R.id.tv_source_name)).getText().toString());
        assertEquals(2, cart.getChildrenCount(0));
        assertEquals("x2", ((TextView) child(list, 1, 0).findViewById(R.id.tv_number)).getText().toString());
        Button checkout = main.findViewById(R.id.bt_car_use);
        // Checkout stays disabled while no line is ticked.
        assertFalse(checkout.isEnabled());

        // One item: its price times its quantity plus its postage.
        child(list, 0, 0).findViewById(R.id.check_box).performClick();
        // 59.00 × 1 + 8.00 postage = 67.00.
        assertEquals("¥67.00", ShoppingTest.text(main, R.id.tv_car_delete));
        assertTrue(checkout.isEnabled());
        // A shop: all its items.
        group(list, 1).findViewById(R.id.determine_chekbox).performClick();
        // 67.00 plus the tote shop: 199.00 × 2 + 0 = 465.00.
        assertEquals("¥465.00", ShoppingTest.text(main, R.id.tv_car_delete));
        assertEquals(main.getString(R.string.all) + "(2)", ShoppingTest.text(main, R.id.tv_total_price));
        // Everything, then nothing.
        ShoppingTest.click(main.findViewById(R.id.all_chekbox));
        // Both bag lines (59 + 8, 65 + 8) plus 398 = 538.00.
        assertEquals("¥538.00", ShoppingTest.text(main, R.id.tv_car_delete));
        ShoppingTest.click(main.findViewById(R.id.all_chekbox));
        // A second click on select-all unticks every line, back to zero.
        assertEquals("¥0.00", ShoppingTest.text(main, R.id.tv_car_delete));
        assertFalse(checkout.isEnabled());

        // The quantity changes in the cart and on the server, where the order will read it.
        child(list, 1, 0).findViewById(R.id.tv_add).performClick();
        // Quantity changes reach the server asynchronously, so the line is polled until it reads
        // 3, then 2.
        waitFor(() -> line(tote).get("quantity").getAsString().equals("3"));
        child(list, 1, 0).findViewById(R.id.tv_reduce).performClick();
        waitFor(() -> line(tote).get("quantity").getAsString().equals("2"));

        // Editing a shop shows the delete button; deleting asks first.
        group(list, 0).findViewById(R.id.tv_store_edtor).performClick();
        // The first child of group 0 is the black bag, the first line added.
        View first = child(list, 0, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_edtor).getVisibility());
        first.findViewById(R.id.tv_goods_delete).performClick();
        // The delete button only opens a confirmation dialog; the positive button performs the
        // removal.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After removal the shop keeps one child and the server cart two lines, without the bag's
        // cart id.
        waitFor(() -> cart.getChildrenCount(0) == 1);
        assertEquals(2, cart().size());
        assertTrue(line(bag) == null);

        // A tap on an item's picture opens its product page.
        child(list, 1, 0).findViewById(R.id.id_front).performClick();
        Intent product = shadowOf(main).getNextStartedActivity();
        assertEquals(ShoppingDetailActivity.class.getName(), product.getComponent().getClassName());
        // The tote's item_url was built by add for mall "tmall"; the tap stores it under "url"
        // before starting the product page.
        assertEquals("https://detail.tmall.example/item.htm?id=1002", SPUtil.getString(main, "url"));

        // Ticks every remaining line: blue bag 65 + 8 and tote 398.
        ShoppingTest.click(main.findViewById(R.id.all_chekbox));
        ShoppingTest.click(checkout);
        Intent confirmation = shadowOf(main).getNextStartedActivity();
        assertEquals(AletrAffirmodActivity.class.getName(), confirmation.getComponent().getClassName());
        // 65.00 + 8.00 + 199.00 × 2 = 471.00, passed as text along with both cart ids and the
        // chosen beans.
        assertEquals("471.00", confirmation.getStringExtra("totalPrice"));
        assertEquals(2, confirmation.getStringArrayListExtra("listcartid").size());
        assertTrue(confirmation.getStringArrayListExtra("listcartid").contains(tote));
        @SuppressWarnings("unchecked")
        List<Alter_Cartlist_Resp.ResultBean> chosen = (List<Alter_Cartlist_Resp.ResultBean>) confirmation.getSerializableExtra("key");
        assertEquals(2, chosen.size());
    }

    @Test
    public void deletingACheckedItemLeavesItOutOfTheCheckout() {
        signUp(ShoppingTest.context());
        add("1001", "Canvas school bag", "Happy Bags", "taobao", "59.00", "8.00", "黑色", "1");
        String tote = add("1002", "Leather tote bag", "Tote House", "tmall", "199.00", "0", "棕色;M", "2");

        MainActivity main = cartTab().get();
        ExpandableListView list = main.findViewById(R.id.exListView);
        waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 2);
        ShopcartAdapter cart = (ShopcartAdapter) list.getExpandableListAdapter();
        ShoppingTest.click(main.findViewById(R.id.all_chekbox));

        // The checked bag is deleted; the checkout then sends the tote alone. A delete that the
        // server refuses (an expired token) keeps the bag.
        group(list, 0).findViewById(R.id.tv_store_edtor).performClick();
        // The adapter sends its own token field; swapping in "stale" makes the server refuse the
        // delete, and the saved value is put back afterwards.
        String token = ReflectionHelpers.getField(cart, "token");
        ReflectionHelpers.setField(cart, "token", "stale");
        child(list, 0, 0).findViewById(R.id.tv_goods_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "token expired".equals(ShadowToast.getTextOfLatestToast()));
        // The refused delete leaves both shops in place.
        assertEquals(2, cart.getGroupCount());
        ReflectionHelpers.setField(cart, "token", token);
        child(list, 0, 0).findViewById(R.id.tv_goods_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> cart.getGroupCount() == 1);
        // With the checked bag gone, only the tote remains selected: 199.00 × 2 = 398.00.
        assertEquals("¥398.00", ShoppingTest.text(main, R.id.tv_car_delete));
        ShoppingTest.click(main.findViewById(R.id.bt_car_use));
        Intent confirmation = shadowOf(main).getNextStartedActivity();
        assertEquals("398.00", confirmation.getStringExtra("totalPrice"));
        // Only the tote's cart id is passed, not the deleted bag's.
        assertEquals(java.util.Arrays.asList(tote), confirmation.getStringArrayListExtra("listcartid"));
    }

    @Test
    public void emptyCartShowsItsEmptyViewAndFillsWhenGoodsComeIn() {
        signUp(ShoppingTest.context());
        ActivityController<MainActivity> controller = cartTab();
        MainActivity main = controller.get();
        // An empty cart shows the empty view and hides the list.
        waitFor(() -> main.findViewById(R.id.cart_ll_without).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.exListView).getVisibility());

        // Back to the cart after shopping elsewhere.
        add("1003", "Cotton bedding set", "Sleep Well", "taobao", "129.90", "12.00", "", "1");
        // Going through restart makes the activity load the cart again and pick up the line added
        // behind its back.
        controller.pause().stop().restart().start().resume();
        ExpandableListView list = main.findViewById(R.id.exListView);
        waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 1);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.cart_ll_without).getVisibility());
        // The bottom bar with the totals returns once there are lines.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_cart_bottom).getVisibility());
    }

    @Test
    public void cartAsksALoggedOutOrDeletedAccountToLogIn() {
        // An empty customerid with a valid app token from api/login; the cart tab then starts the
        // login screen.
        SPUtil.putObject(ShoppingTest.context(), "customerid", "");
        SPUtil.putObject(ShoppingTest.context(), "token", post("api/login", "username", "app", "key", "app-api-key").get("api_token").getAsString());
        MainActivity main = cartTab().get();
        waitFor(() -> {
            // peek leaves the intent in place while polling.
            Intent next = shadowOf(main).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(AletrLoginActivity.class.getName());
        });

        signUp(ShoppingTest.context());
        // The account is deleted on the server while its token stays in preferences, so the cart's
        // next load hits the deleted-account case.
        post("api/customer/delete", "customer_id", SPUtil.getString(ShoppingTest.context(), "customerid"),
                "api_token", SPUtil.getString(ShoppingTest.context(), "token"));
        MainActivity again = cartTab().get();
        waitFor(() -> ShadowToast.showedToast("该账号已删除，请重新注册"));
        // The deleted account is also sent to the login screen after the toast.
        assertEquals(AletrLoginActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void orderConfirmationTakesPhotosAndShopNotesAndOpensPayment() {
        signUp(ShoppingTest.context());
        String bag = add("1001", "Canvas school bag", "Happy Bags", "taobao", "59.00", "8.00", "黑色", "1");
        String tote = add("1002", "Leather tote bag", "Tote House", "tmall", "199.00", "0", "棕色;M", "2");
        // A third line left out of the order, which must remain in the cart afterwards.
        String left = add("1003", "Cotton bedding set", "Sleep Well", "taobao", "129.90", "12.00", "", "1");
        AletrAffirmodActivity confirm = confirmation(bag, tote);
        ListView shops = confirm.findViewById(R.id.mylist_affirmod);
        waitFor(() -> shops.getChildCount() == 2);
        // 59 + 8 postage + 199 × 2 = 465, shown with one decimal.
        assertEquals("¥ 465.0", ShoppingTest.text(confirm, R.id.tv_aletraffirm_price));
        LinearLayout toteShop = shop(shops, "Tote House");
        assertEquals("¥ 0.00", ((TextView) toteShop.findViewById(R.id.tv_friend)).getText().toString());

        // Photos of the tote bag: two, with what to photograph.
        ListView toteItems = toteShop.findViewById(R.id.gv_affirmod_colour);
        waitFor(() -> toteItems.getChildCount() == 1);
        toteItems.getChildAt(0).findViewById(R.id.rl_affirmodds).performClick();
        // The photo screen is started for a result, which Robolectric records instead of
        // launching.
        ShadowActivity.IntentForResult forPhotos = shadowOf(confirm).getNextStartedActivityForResult();
        assertEquals(AletrPictureActivity.class.getName(), forPhotos.intent.getComponent().getClassName());
        // Built by hand from the recorded intent, so it receives the tote's title and quantity.
        AletrPictureActivity photos = Robolectric.buildActivity(AletrPictureActivity.class, forPhotos.intent).setup().get();
        assertEquals("Leather tote bag", ShoppingTest.text(photos, R.id.tv_picture_intro));
        assertEquals("x2", ShoppingTest.text(photos, R.id.tv_picture_x));
        ShoppingTest.click(photos.findViewById(R.id.ll_picture_add));
        ShoppingTest.click(photos.findViewById(R.id.ll_picture_add));
        // Two photo additions at 2.00 each give 4.00.
        assertEquals("¥ 4.00", ShoppingTest.text(photos, R.id.tv_aletraffirm_price));
        // Submitting without a remark only shows the requirements toast and keeps the screen open.
        ShoppingTest.click(photos.findViewById(R.id.ll_alteraffirm_compute));
        assertEquals(photos.getString(R.string.requirements), ShadowToast.getTextOfLatestToast());
        assertFalse(photos.isFinishing());
        ((EditText) photos.findViewById(R.id.et_picture_remark)).setText("the stitching");
        ShoppingTest.click(photos.findViewById(R.id.ll_alteraffirm_compute));
        assertTrue(photos.isFinishing());
        // The result is handed back by hand, as Robolectric does not return it on its own.
        shadowOf(confirm).receiveResult(forPhotos.intent, shadowOf(photos).getResultCode(), shadowOf(photos).getResultIntent());
        // 465 + 4.00 for the two photos = 469.
        waitFor(() -> ShoppingTest.text(confirm, R.id.tv_aletraffirm_price).equals("¥ 469.0"));
        // The rows are laid out again after the result, so the shop is looked up anew instead of
        // reusing toteShop.
        LinearLayout toteShopAgain = shop(shops, "Tote House");
        ListView toteItemsAgain = toteShopAgain.findViewById(R.id.gv_affirmod_colour);
        waitFor(() -> toteItemsAgain.getChildCount() == 1);
        assertEquals("x2", ((TextView) toteItemsAgain.getChildAt(0).findViewById(R.id.tv_affirmodds_number)).getText().toString());

        // Notes and switches per shop.
        ((EditText) toteShopAgain.findViewById(R.id.et_aletraffirm_remark)).setText("gift wrap");
        ((SwitchCompat) toteShopAgain.findViewById(R.id.aletraffirmswitchButton)).setChecked(true);
        // Submitting places the orders, finishes the confirmation and starts payment.
        ShoppingTest.click(confirm.findViewById(R.id.ll_alteraffirm_compute));
        waitFor(confirm::isFinishing);
        Intent pay = shadowOf(confirm).getNextStartedActivity();
        assertEquals(AletrpaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("1", pay.getStringExtra("type"));
        // Goods 59 + 2 x 199, postage 8, two photos at 2.
        assertEquals("469.00", pay.getStringExtra("bill"));
        List<String> orders = pay.getStringArrayListExtra("order_id");
        // One order per shop, as the two lines came from two shops.
        assertEquals(2, orders.size());

        // The orders hold what was chosen; the cart keeps only the line left out.
        assertEquals(1, cart().size());
        // Only the bedding line, never chosen, is still in the cart.
        assertEquals(left, cart().get(0).getAsJsonObject().get("cart_id").getAsString());
        JsonObject toteOrder = null;
        for (String id : orders) {
            // Each order is read back through api/app_order, and the tote's is found by its first
            // product's title.
            JsonObject order = post("api/app_order", "customer_id", SPUtil.getString(ShoppingTest.context(), "customerid"),
                    "order_id", id, "api_token", SPUtil.getString(ShoppingTest.context(), "token")).getAsJsonObject("data").getAsJsonObject(id);
            if (order.getAsJsonArray("products").get(0).getAsJsonObject().get("title").getAsString().equals("Leather tote bag")) {
                toteOrder = order;
            }
        }
        assertEquals("gift wrap", toteOrder.get("comment").getAsString());
        // The tote order's total is goods 398 plus its two photos at 2 (4); the tote line has no
        // postage.
        assertEquals("402.00", toteOrder.get("total").getAsString());
        JsonObject product = toteOrder.getAsJsonArray("products").get(0).getAsJsonObject();
        assertEquals("2", product.get("quantity").getAsString());
        assertEquals("2", product.getAsJsonObject("picture").get("quantity").getAsString());
        assertEquals("the stitching", product.getAsJsonObject("picture").get("remark").getAsString());
    }

    @Test
    public void orderConfirmationShowsTheServersRefusalAndHandsACombinedOrderToTransport() {
        signUp(ShoppingTest.context());
        String bag = add("1001", "Canvas school bag", "Happy Bags", "taobao", "59.00", "8.00", "黑色", "1");
        AletrAffirmodActivity confirm = confirmation(bag);
        ListView shops = confirm.findViewById(R.id.mylist_affirmod);
        waitFor(() -> shops.getChildCount() == 1);
        // The line left the cart meanwhile (another device ordered it).
        post("api/cart/remove", "customer_id", SPUtil.getString(ShoppingTest.context(), "customerid"), "key", bag,
                "api_token", SPUtil.getString(ShoppingTest.context(), "token"));
        // The line is no longer in the server cart, so submitting fails with the refresh toast and
        // the screen stays open.
        ShoppingTest.click(confirm.findViewById(R.id.ll_alteraffirm_compute));
        waitFor(() -> "the cart has changed, please refresh it".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(confirm.isFinishing());

        // Ticking "combine" hands the cart lines and notes to the transport screen instead.
        ((CheckBox) confirm.findViewById(R.id.id_aletraffirmchbx)).setChecked(true);
        ShoppingTest.click(confirm.findViewById(R.id.ll_alteraffirm_compute));
        // With combine ticked, the confirmation starts the transport screen directly.
        Intent transport = shadowOf(confirm).getNextStartedActivity();
        assertEquals(AletrtTransportActivity.class.getName(), transport.getComponent().getClassName());
        // Here order_id carries cart ids rather than order ids.
        assertEquals(bag, transport.getStringArrayListExtra("order_id").get(0));
        // str2 carries the shop notes, including the shop's name.
        assertTrue(transport.getStringExtra("str2").contains("Happy Bags"));
    }

    // ---- helpers ----

    /** The main screen opened on its cart tab, as the add-to-cart dialogs open it. */
    static ActivityController<MainActivity> cartTab() {
        // The "dialog" extra set to "1" makes MainActivity open on its cart tab.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(ShoppingTest.context(), MainActivity.class).putExtra("dialog", "1")).setup();
        // Runs the tasks posted during setup so the cart request has started before the caller
        // waits.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return controller;
    }

    /** Puts a line in the account's buying-agent cart, as the add-to-cart dialog does; answers its cart id. */
    static String add(String id, String title, String shop, String mall, String price, String postFee, String option, String quantity) {
        // One cart line in the JSON form that api/cart/add takes; the item_url host depends on
        // mall, with tmall and every other value building different links.
        JsonObject line = new JsonObject();
        line.addProperty("mall", mall);
        line.addProperty("item_url", mall.equals("tmall") ? "https://detail.tmall.example/item.htm?id=" + id
                : "https://item.taobao.example/item.htm?id=" + id);
        line.addProperty("product_id", id);
        line.addProperty("title", title);
        line.addProperty("pic_url", "");
        line.addProperty("post_fee", postFee);
        line.addProperty("price", price);
        line.addProperty("option", option);
        line.addProperty("custom_field", "{}");
        line.addProperty("shop_name", shop);
        line.addProperty("quantity", quantity);
        JsonArray lines = new JsonArray();
        lines.add(line);
        // A code of 1 means the server accepted the line.
        assertEquals(1, post("api/cart/add", "customer_id", SPUtil.getString(ShoppingTest.context(), "customerid"), "type", "1",
                "api_token", SPUtil.getString(ShoppingTest.context(), "token"), "product", lines.toString()).get("code").getAsInt());
        // The new line's id is taken as the last element of the cart as the server returns it.
        JsonArray all = cart();
        return all.get(all.size() - 1).getAsJsonObject().get("cart_id").getAsString();
    }

    /**
     * Type "1" matches the type add uses, so this reads the same cart.
     */
    static JsonArray cart() {
        return ShoppingTest.cart("1");
    }

    /**
     * A linear search over cart(), called anew at each step; null means the line is no longer in
     * the cart, which the delete tests check.
     */
    static JsonObject line(String cartId) {
        for (int i = 0; i < cart().size(); i++) {
            if (cart().get(i).getAsJsonObject().get("cart_id").getAsString().equals(cartId)) {
                return cart().get(i).getAsJsonObject();
            }
        }
        return null;
    }

    /** The confirmation screen as the cart's checkout opens it, with all of the given lines chosen. */
    static AletrAffirmodActivity confirmation(String... cartIds) {
        // Select-all ticks everything first; the loop below then unticks what was not asked for.
        MainActivity main = cartTab().get();
        ShoppingTest.click(main.findViewById(R.id.all_chekbox));
        ExpandableListView list = main.findViewById(R.id.exListView);
        waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() > 0);
        ShopcartAdapter cart = (ShopcartAdapter) list.getExpandableListAdapter();
        // Tick exactly the wanted lines.
        for (int g = 0; g < cart.getGroupCount(); g++) {
            for (int c = 0; c < cart.getChildrenCount(g); c++) {
                Alter_Cartlist_Resp.ResultBean item = (Alter_Cartlist_Resp.ResultBean) cart.getChild(g, c);
                // A checkbox is clicked only where the wanted state differs from the bean's
                // current isChoosed, since each click toggles it.
                if (java.util.Arrays.asList(cartIds).contains(item.getCart_id()) != item.isChoosed()) {
                    child(list, g, c).findViewById(R.id.check_box).performClick();
                }
            }
        }
        ShoppingTest.click(main.findViewById(R.id.bt_car_use));
        // ShopTestBase.next builds the activity that the checkout click started.
        return ShopTestBase.next(main, AletrAffirmodActivity.class);
    }

    /** The confirmation's row of the named shop, as laid out on screen. */
    private static LinearLayout shop(ListView shops, String name) {
        // Only rows currently laid out are searched; a missing shop fails the test with its name.
        for (int i = 0; i < shops.getChildCount(); i++) {
            View row = shops.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_affirmod_name)).getText().toString().equals(name)) {
                return (LinearLayout) row;
            }
        }
        throw new AssertionError("no shop " + name);
    }

    private static View group(ExpandableListView list, int group) {
        // A fresh view from the adapter, marked expanded, with no recycled view, so clicks reach
        // the adapter's listeners without the list laying out.
        return list.getExpandableListAdapter().getGroupView(group, true, null, list);
    }

    private static View child(ExpandableListView list, int group, int child) {
        ShopcartAdapter cart = (ShopcartAdapter) list.getExpandableListAdapter();
        // isLastChild is true only for the group's final child, as the list itself would pass.
        return cart.getChildView(group, child, child == cart.getChildrenCount(group) - 1, null, list);
    }
}
