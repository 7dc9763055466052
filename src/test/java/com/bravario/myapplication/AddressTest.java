/*
 * Robolectric tests drive the shop's address book, address form, country, zone and city pickers,
 * express-company pickers, station letters, order-status lists and identity-document screens,
 * checking both what each screen shows and what the server then holds. Each test signs up a fresh
 * account from a bare activity, builds the screen under test, then types and clicks through its
 * views. Started activities are followed by hand: the request intent is peeked before the next
 * screen is built, and the screen's result code and intent are handed back to the caller with
 * receiveResult. Server state is seeded or read by posting to the same API routes the app uses.
 * List helpers lay a list out on a tall surface so its rows exist as child views, then find, read
 * or tap rows by position or by shown text.
 */
package com.bravario.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bravario.myapplication.Activity.AletrCompanyActivity;
import com.bravario.myapplication.Activity.AletrEstimateActivity;
import com.bravario.myapplication.Activity.AletrInformActivity;
import com.bravario.myapplication.Activity.AletrInformDsActivity;
import com.bravario.myapplication.Activity.AletrLogisticsActivity;
import com.bravario.myapplication.Activity.AletrRepairActivity;
import com.bravario.myapplication.Activity.AlterCompanyActivity;
import com.bravario.myapplication.Activity.AlterOddetailsActivity;
import com.bravario.myapplication.Activity.CityActivity;
import com.bravario.myapplication.Activity.DocumentManagementActivity;
import com.bravario.myapplication.Activity.DocumentVerificationActivity;
import com.bravario.myapplication.Activity.MineReceivingActivity;
import com.bravario.myapplication.Activity.MineSendActivity;
import com.bravario.myapplication.Activity.NationActivity;
import com.bravario.myapplication.Activity.NewAddressActivity;
import com.bravario.myapplication.Activity.SelectAddressActivity;
import com.bravario.myapplication.Activity.installActivity;
import com.bravario.myapplication.Activity.provinceActivity;
import com.bravario.myapplication.base.SideBar;
import com.bravario.myapplication.utils.SPUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

/** Addresses, countries and cities, express companies, station letters and identity documents. */
public class AddressTest extends ShopTestBase {

    /**
     * Starts from an empty address book, adds an address through the form and both pickers, and
     * checks both the listed row and the ids the server stored for the picked country and zone.
     */
    @Test
    public void newAddressWithCountryAndZonePickersIsSavedAndListed() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        signUp(app);
        ActivityController<SelectAddressActivity> book = Robolectric.buildActivity(SelectAddressActivity.class,
                new Intent().putExtra("selectaddress", "1"));
        SelectAddressActivity list = book.setup().get();
        // This toast appears only while the book is empty, so waiting for it confirms the fresh
        // account starts with no address.
        waitFor(() -> "您暂无收货地址，请添加地址".equals(ShadowToast.getTextOfLatestToast()));

        click(list.findViewById(R.id.bt_add_address));
        NewAddressActivity form = next(list, NewAddressActivity.class);
        fillAddress(form, "Li", "Lei", "13800138000", "510000", "Guangzhou", "1 Tianhe Road");
        pick(form, R.id.rl_new_nation, NationActivity.class, "China");
        assertEquals("China", text(form, R.id.tv_new_state));
        pick(form, R.id.rl_new_province, provinceActivity.class, "Guangdong");
        assertEquals("Guangdong", text(form, R.id.tv_new_province));
        // Picking the country and zone cleared city and street: the user types them again.
        type(form, R.id.et_new_city, "Guangzhou");
        type(form, R.id.et_new_detailed, "1 Tianhe Road");
        click(form.findViewById(R.id.bt_new_save));
        waitFor(form::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // Pausing and resuming the book makes it load again, which is how the newly saved address
        // reaches the list.
        book.pause().resume();
        waitFor(() -> list(list).getCount() == 1);
        View row = row(list(list), 0);
        // The row shows the given name before the surname: fillAddress got surname "Li" and name
        // "Lei", so the row reads "Lei" + "Li" = "LeiLi".
        assertEquals("LeiLi", text(row, R.id.tv_select_recipients));
        assertEquals("13800138000", text(row, R.id.tv_select_phone));
        // The address line joins country, zone, city and street with "/", which is why later tests
        // take split("/")[3] as the street.
        assertEquals("China/Guangdong/Guangzhou/1 Tianhe Road", text(row, R.id.tv_select_address));
        // The first address is the default one.
        assertEquals(list.getString(R.string.default_address), text(row, R.id.tv_select_pitch));
        JsonArray stored = addresses(app);
        assertEquals(1, stored.size());
        // The picked country and zone are stored as ids, not names; picking China and Guangdong
        // gives 44 and 685 here.
        assertEquals("44", stored.get(0).getAsJsonObject().get("country_id").getAsString());
        assertEquals("685", stored.get(0).getAsJsonObject().get("zone_id").getAsString());
    }

    /**
     * Seeds two addresses straight through the API, then works the book: set default, edit, delete
     * with confirmation, pick for a caller, and delete the last one.
     */
    @Test
    public void addressBookSetsDefaultEditsDeletesAndHandsPickToCaller() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        signUp(app);
        addAddress(app, "Home", "223", "3624", "5550100");
        addAddress(app, "Office", "38", "612", "5550199");
        ActivityController<SelectAddressActivity> book = Robolectric.buildActivity(SelectAddressActivity.class,
                new Intent().putExtra("selectaddress", "1"));
        SelectAddressActivity list = book.setup().get();
        // Waits until the adapter exists and holds both seeded rows, since the load answers
        // asynchronously.
        waitFor(() -> list(list).getAdapter() != null && list(list).getCount() == 2);
        // Index 3 of the "/"-joined address is the street, so the first row is the "Home" address
        // added first.
        assertEquals("Home", text(row(list(list), 0), R.id.tv_select_address).split("/")[3]);

        // The second row becomes the default: the list reloads with it first.
        click(row(list(list), 1).findViewById(R.id.ll_select_chekbox));
        // Setting a default reloads the list in a new order, so the wait is on the first row's
        // street turning into "Office".
        waitFor(() -> text(row(list(list), 0), R.id.tv_select_address).endsWith("Office"));
        assertEquals(list.getString(R.string.default_address), text(row(list(list), 0), R.id.tv_select_pitch));
        assertEquals(list.getString(R.string.Set_default), text(row(list(list), 1), R.id.tv_select_pitch));

        // Edit the second row ("Home"): the form comes filled, the street is changed.
        click(row(list(list), 1).findViewById(R.id.lv_select_redact));
        // The edit form opens filled from the row, so its country name and phone come from the
        // stored record.
        NewAddressActivity form = next(list, NewAddressActivity.class);
        assertEquals("United States", text(form, R.id.tv_new_state));
        assertEquals("5550100", text(form, R.id.et_new_phone));
        type(form, R.id.et_new_detailed, "Home 2");
        click(form.findViewById(R.id.bt_new_save));
        waitFor(form::isFinishing);
        book.pause().resume();
        waitFor(() -> text(row(list(list), 1), R.id.tv_select_address).endsWith("Home 2"));

        // Delete "Office" after the confirm dialog: "Home 2" is left and becomes the default.
        click(row(list(list), 0).findViewById(R.id.lv_select_delete));
        // The delete goes through only after the confirm dialog's button, found by its shown text,
        // is tapped.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), list.getString(R.string.determine));
        waitFor(() -> list(list).getCount() == 1 && "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(list.getString(R.string.default_address), text(row(list(list), 0), R.id.tv_select_pitch));
        assertEquals(1, addresses(app).size());

        // Opened to pick an address, a tap stores it as the ordering screens read it and closes.
        SelectAddressActivity picker = Robolectric.buildActivity(SelectAddressActivity.class,
                new Intent().putExtra("selectaddress", "0")).setup().get();
        waitFor(() -> list(picker).getCount() == 1);
        // The row is found by its phone number, which only the remaining address shows.
        clickRow(list(picker), "5550100");
        assertTrue(picker.isFinishing());
        // The picked address is written to these preference keys, and its AddressId must match the
        // id the server holds for it.
        assertEquals("2", SPUtil.getString(app, "judge"));
        assertEquals("Home 2", SPUtil.getString(app, "Address_1"));
        assertEquals("5550100", SPUtil.getString(app, "Phone"));
        assertEquals("US", SPUtil.getString(app, "iso_code_2"));
        assertEquals(addresses(app).get(0).getAsJsonObject().get("address_id").getAsString(),
                SPUtil.getString(app, "AddressId"));

        // Deleting the last address empties the list.
        click(row(list(list), 0).findViewById(R.id.lv_select_delete));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), list.getString(R.string.determine));
        waitFor(() -> "您暂无收货地址，请添加地址".equals(ShadowToast.getTextOfLatestToast()));
        // With the list empty, row() finds no child at position 0 and answers null.
        assertNull(row(list(list), 0));
        assertEquals(0, addresses(app).size());
    }

    /**
     * Each refusal is checked through the latest toast, in the order the form validates: surname
     * first, then the street length, then the tax number.
     */
    @Test
    public void addressFormRefusesMissingFieldsShortTaxNumberAndExpiredToken() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        signUp(app);
        NewAddressActivity form = Robolectric.buildActivity(NewAddressActivity.class,
                new Intent().putExtra("paty", "1")).setup().get();
        click(form.findViewById(R.id.bt_new_save));
        assertEquals("请填写姓", ShadowToast.getTextOfLatestToast());
        // The zone picker needs a country first; without one it shows a toast and starts no
        // activity, which the null next-started check confirms.
        click(form.findViewById(R.id.rl_new_province));
        assertEquals("请先选择国家", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());

        // City and street are left empty here because picking country and zone clears them; they
        // are typed after the pickers.
        fillAddress(form, "Silva", "Ana", "11987654321", "01000", "", "");
        pick(form, R.id.rl_new_nation, NationActivity.class, "Brazil");
        pick(form, R.id.rl_new_province, provinceActivity.class, "São Paulo");
        type(form, R.id.et_new_city, "São Paulo");
        // "ab" has 2 characters, below the 3-to-128 range the toast names.
        type(form, R.id.et_new_detailed, "ab");
        click(form.findViewById(R.id.bt_new_save));
        assertEquals("详细地址字符长度请输入在3-128之间", ShadowToast.getTextOfLatestToast());
        // Brazil needs a tax number of three characters or more.
        type(form, R.id.et_new_detailed, "Rua Augusta 100");
        // "12" has 2 characters, one short of the three Brazil needs, so the form shows the
        // tax-number placeholder text as its refusal.
        type(form, R.id.et_tax_number, "12");
        click(form.findViewById(R.id.bt_new_save));
        assertEquals(form.getString(R.string.tax_number_placeholder), ShadowToast.getTextOfLatestToast());

        // An expired token: the user is asked to retry, a new token is fetched, the retry saves.
        type(form, R.id.et_tax_number, "123.456.789-00");
        // Overwriting the stored token makes the next save be answered as an expired session.
        SPUtil.putObject(app, "token", "expired");
        click(form.findViewById(R.id.bt_new_save));
        // Both conditions are needed: the toast asks for a retry, and the token must have been
        // replaced before the second press can succeed.
        waitFor(() -> "由于您长时间没有使用手机，请重试操作".equals(ShadowToast.getTextOfLatestToast())
                && !SPUtil.getString(app, "token").equals("expired"));
        // The refused save leaves the form open, so the same press can be repeated with the new
        // token.
        assertFalse(form.isFinishing());
        click(form.findViewById(R.id.bt_new_save));
        waitFor(form::isFinishing);
        // The saved record holds the tax number exactly as typed, dots and dash included.
        assertEquals("123.456.789-00", addresses(app).get(0).getAsJsonObject().get("tax_number").getAsString());
    }

    /**
     * The estimate form shows its city row only once a zone is picked; the city list is indexed by
     * a side bar of letters.
     */
    @Test
    public void cityPickerListsTheZonesCitiesForTheFreightEstimate() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        signUp(app);
        AletrEstimateActivity estimate = Robolectric.buildActivity(AletrEstimateActivity.class).setup().get();
        pick(estimate, R.id.rl_estimate_nation, NationActivity.class, "China");
        pick(estimate, R.id.rl_estimate_province, provinceActivity.class, "Guangdong");
        assertEquals(View.VISIBLE, estimate.findViewById(R.id.rl_estimate_city).getVisibility());

        click(estimate.findViewById(R.id.rl_estimate_city));
        // The peeked intent shows the zone id the city screen receives; 685 is the id Guangdong
        // stored in the first test.
        Intent opened = shadowOf(estimate).peekNextStartedActivityForResult().intent;
        assertEquals("685", opened.getStringExtra("zone_id"));
        CityActivity cities = next(estimate, CityActivity.class);
        ListView list = cities.findViewById(R.id.lv_city_list);
        waitFor(() -> list.getAdapter() != null);
        // Guangdong's zone lists two cities on this server.
        assertEquals(2, list.getAdapter().getCount());
        // The index letter jumps to the first city under it.
        SideBar bar = cities.findViewById(R.id.sidrbar);
        // The bar gets a real size, 40 by 2700, so that a touch's y coordinate maps to one letter
        // band.
        bar.layout(0, 0, 40, 2700);
        // With N letters each band is 2700 / N pixels high, so y = 18.5 bands lands halfway into
        // band 18, away from its edges.
        float s = 2700f / SideBar.LETTERS.length * 18.5f;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, s, 0));
        assertEquals("S", text(cities, R.id.tv_dialog));
        // The touch selects the first city under that letter, here list position 1.
        assertEquals(1, list.getSelectedItemPosition());
        clickRow(list, "深圳");
        assertTrue(cities.isFinishing());
        // Robolectric does not deliver results between activities, so the city screen's result is
        // handed to the estimate form by hand.
        shadowOf(estimate).receiveResult(opened, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertEquals("深圳", text(estimate, R.id.tv_estimate_city));

        // A zone without cities says so; back leaves without a city.
        CityActivity none = Robolectric.buildActivity(CityActivity.class, new Intent().putExtra("zone_id", "612")).setup().get();
        waitFor(() -> none.getString(R.string.No_corresponding_city).equals(ShadowToast.getTextOfLatestToast()));
        click(none.findViewById(R.id.back));
        assertTrue(none.isFinishing());
        // Going back sets a result whose "name" extra is empty, not absent.
        assertEquals("", shadowOf(none).getResultIntent().getStringExtra("name"));
    }

    /**
     * Two different company pickers serve the logistics and repair forms; each hands the tapped
     * company name back into its form's label.
     */
    @Test
    public void expressCompanyPickersHandTheCompanyToTheirForms() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        signUp(app);
        AletrLogisticsActivity logistics = Robolectric.buildActivity(AletrLogisticsActivity.class).setup().get();
        pick(logistics, R.id.rl_logistics_company, AletrCompanyActivity.class, "圆通速递");
        assertEquals("圆通速递", text(logistics, R.id.tv_logistics_company));

        // The repair form is opened with the extras it reads, all passed as strings, including a
        // bracketed order id list.
        AletrRepairActivity repair = Robolectric.buildActivity(AletrRepairActivity.class, new Intent()
                .putExtra("pyte", "1").putExtra("oderid", "[1024]").putExtra("product_id", "")).setup().get();
        pick(repair, R.id.rl_repair_company, AlterCompanyActivity.class, "EMS");
        assertEquals("EMS", text(repair, R.id.tv_repair_company));

        // Leaving the picker by its back arrow hands back no company.
        click(logistics.findViewById(R.id.rl_logistics_company));
        Intent opened = shadowOf(logistics).peekNextStartedActivityForResult().intent;
        AletrCompanyActivity companies = next(logistics, AletrCompanyActivity.class);
        click(companies.findViewById(R.id.back));
        shadowOf(logistics).receiveResult(opened, shadowOf(companies).getResultCode(), shadowOf(companies).getResultIntent());
        // With no company handed back the label keeps its placeholder text.
        assertEquals("请选择快递公司", text(logistics, R.id.tv_logistics_company));

        // An expired token: the list asks to retry and a new token is fetched.
        SPUtil.putObject(app, "token", "expired");
        AlterCompanyActivity refused = Robolectric.buildActivity(AlterCompanyActivity.class).setup().get();
        waitFor(() -> "由于您长时间没有使用手机，请重试操作".equals(ShadowToast.getTextOfLatestToast())
                && !SPUtil.getString(app, "token").equals("expired"));
        // The refused load leaves the list without an adapter.
        assertNull(((ListView) refused.findViewById(R.id.lv_company_od)).getAdapter());
    }

    /**
     * An unread letter shows a dot; opening it, replying, and pulling the inbox down shows it
     * without the dot.
     */
    @Test
    public void inboxOpensALetterTakesAReplyAndShowsItRead() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        signUp(app);
        AletrInformActivity inbox = Robolectric.buildActivity(AletrInformActivity.class).setup().get();
        // The pull-to-refresh widget wraps a plain ListView, which the row helpers work on.
        ListView letters = ((PullToRefreshListView) inbox.findViewById(R.id.listview_PullRefreshListView)).getRefreshableView();
        waitFor(() -> rowWith(letters, "Welcome") != null);
        assertEquals(View.VISIBLE, rowWith(letters, "Welcome").findViewById(R.id.iv_inform_dot).getVisibility());

        clickRow(letters, "Welcome");
        AletrInformDsActivity letter = next(inbox, AletrInformDsActivity.class);
        waitFor(() -> text(letter, R.id.tv_informds_content).startsWith("Welcome to the shop"));
        click(letter.findViewById(R.id.bt_informds));
        // An empty reply is refused with a toast before anything is sent.
        assertEquals("提交的内容不能为空", ShadowToast.getTextOfLatestToast());
        // The reply is typed with spaces around it; the thread row shows it trimmed.
        type(letter, R.id.et_informds, "  Where is your warehouse?  ");
        click(letter.findViewById(R.id.bt_informds));
        ListView thread = letter.findViewById(R.id.lv_informds_list);
        waitFor(() -> thread.getAdapter() != null && thread.getAdapter().getCount() == 1);
        View reply = row(thread, 0);
        assertEquals("Where is your warehouse?", text(reply, R.id.tv_itemds_content));
        // The customer's own words show with the second picture.
        assertEquals(View.VISIBLE, reply.findViewById(R.id.iv_itemds_img2).getVisibility());
        assertEquals(View.GONE, reply.findViewById(R.id.iv_itemds_img).getVisibility());

        // Pulled down, the inbox shows the letter read.
        PullToRefreshBase.OnRefreshListener2<ListView> pull = ReflectionHelpers.getField(
                inbox.findViewById(R.id.listview_PullRefreshListView), "mOnRefreshListener2");
        pull.onPullDownToRefresh(inbox.findViewById(R.id.listview_PullRefreshListView));
        waitFor(() -> rowWith(letters, "Welcome").findViewById(R.id.iv_inform_dot).getVisibility() == View.GONE);
    }

    /**
     * A letter about an order opens the order details screen instead of the letter screen, and
     * reading it marks it read.
     */
    @Test
    public void orderLetterOpensTheOrderAndIsMarkedRead() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        signUp(app);
        String orderId = order(app, "2");
        AletrInformActivity inbox = Robolectric.buildActivity(AletrInformActivity.class).setup().get();
        ListView letters = ((PullToRefreshListView) inbox.findViewById(R.id.listview_PullRefreshListView)).getRefreshableView();
        // The letter's title is built from the order id, so the row can be found by it.
        String title = "Order " + orderId + " waits for you";
        waitFor(() -> rowWith(letters, title) != null);
        clickRow(letters, title);
        // The details screen starts asynchronously, after the order has been fetched, so the test
        // waits for it.
        waitFor(() -> shadowOf(inbox).peekNextStartedActivity() != null);
        Intent details = shadowOf(inbox).getNextStartedActivity();
        assertEquals(AlterOddetailsActivity.class.getName(), details.getComponent().getClassName());
        // An order placed as type "2" reaches the details screen with status id "4".
        assertEquals("4", details.getStringExtra("status_id"));
        assertEquals(1, ((java.util.List<?>) details.getSerializableExtra("serinfo")).size());
        // viewProcessOrder marked it read and the inbox reloaded.
        waitFor(() -> rowWith(letters, title).findViewById(R.id.iv_inform_dot).getVisibility() == View.GONE);
    }

    @Test
    public void identityDocumentWithAlbumCameraAndAddressIsSubmittedForReview() throws Exception {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        signUp(app);
        // The photo flow needs these permissions; granting them up front keeps permission dialogs
        // out of the test.
        shadowOf(app.getApplication()).grantPermissions(PHOTO_PERMISSIONS);
        installActivity settings = Robolectric.buildActivity(installActivity.class).setup().get();
        // The settings screen's private result field is set once its load has answered, which must
        // happen before its row leads anywhere.
        waitFor(() -> ReflectionHelpers.getField(settings, "result") != null);
        click(settings.findViewById(R.id.rl_install_Document_management));
        DocumentManagementActivity documents = next(settings, DocumentManagementActivity.class);
        waitFor(() -> ReflectionHelpers.getField(documents, "result") != null);
        // A new account has no address: none shows, and none can be sent.
        assertEquals(View.GONE, documents.findViewById(R.id.rl_address).getVisibility());
        click(documents.findViewById(R.id.bt_submission));
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());

        // The address, written on the form the screen opens.
        click(documents.findViewById(R.id.rl_address_write));
        Intent opened = shadowOf(documents).peekNextStartedActivityForResult().intent;
        NewAddressActivity form = next(documents, NewAddressActivity.class);
        fillAddress(form, "Wang", "Fang", "13900001111", "200000", "", "");
        pick(form, R.id.rl_new_nation, NationActivity.class, "China");
        pick(form, R.id.rl_new_province, provinceActivity.class, "Shanghai");
        type(form, R.id.et_new_city, "Shanghai");
        type(form, R.id.et_new_detailed, "8 Nanjing Road");
        click(form.findViewById(R.id.bt_new_save));
        // The form finishes right away here, unlike the address book case above, where the test
        // has to wait for it.
        assertTrue(form.isFinishing());
        shadowOf(documents).receiveResult(opened, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertEquals(View.VISIBLE, documents.findViewById(R.id.rl_address).getVisibility());
        // Name before surname again: surname "Wang" and name "Fang" read "FangWang"? No: the
        // screen shows surname then name, "Wang" + "Fang".
        assertEquals("WangFang", text(documents, R.id.tv_address_name));
        assertEquals("13900001111", text(documents, R.id.tv_address_number));
        // With the address but no photo the server refuses.
        click(documents.findViewById(R.id.bt_submission));
        // This refusal comes from the server, which is why the test waits for the toast.
        waitFor(() -> "please upload the document photo first".equals(ShadowToast.getTextOfLatestToast()));

        // A picture from the album is uploaded at once.
        Uri picture = insertPicture(app, picture(app, "id-card.jpg"), "DCIM");
        click(documents.findViewById(R.id.ll_add_image));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册");
        ShadowActivity.IntentForResult album = shadowOf(documents).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        // The album answers with the picture's uri as data; the screen uploads it at once.
        shadowOf(documents).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(picture));
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        String albumPhoto = photoInfo(app).get("document_photo_2").getAsString();
        // The server keeps the uploaded bytes unchanged: the fetched file has the local file's
        // length.
        assertEquals(bytes(picture(app, "id-card.jpg")).length, fetch(albumPhoto).length);

        // The system cropper answers with the cropped picture, which replaces it.
        ShadowActivity.IntentForResult crop = shadowOf(documents).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // Toasts are cleared so the wait below sees a new upload toast, not the album's.
        ShadowToast.reset();
        shadowOf(documents).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)));
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // The cropped upload replaces the stored photo, so its URL differs from the album one.
        assertFalse(albumPhoto.equals(photoInfo(app).get("document_photo_2").getAsString()));

        // The camera writes its photo where the screen asked, and that photo is uploaded.
        click(documents.findViewById(R.id.ll_add_image));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相机");
        ShadowActivity.IntentForResult camera = shadowOf(documents).getNextStartedActivityForResult();
        // The camera intent carries the uri it must write to; the test writes a different picture
        // there as the camera would.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        byte[] shot = bytes(picture(app, "shot.jpg"));
        try (OutputStream out = app.getContentResolver().openOutputStream(output)) {
            out.write(shot);
        }
        ShadowToast.reset();
        // The camera returns no data intent; the screen reads the photo from the uri it handed
        // out.
        shadowOf(documents).receiveResult(camera.intent, Activity.RESULT_OK, null);
        waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(shot.length, fetch(photoInfo(app).get("document_photo_2").getAsString()).length);

        // Sent: the review screen follows, and the settings open it from now on.
        click(documents.findViewById(R.id.bt_submission));
        waitFor(documents::isFinishing);
        DocumentVerificationActivity review = next(documents, DocumentVerificationActivity.class);
        waitFor(() -> review.getString(R.string.places_under_review).equals(text(review, R.id.tv_verification_status)));
        // The submission stores the chosen address with the photo, so its street comes back from
        // getPhotoInfo.
        assertEquals("8 Nanjing Road", photoInfo(app).getAsJsonObject("address").get("address_1").getAsString());
        // Once a document is under review, the settings row opens the review screen instead of the
        // document screen.
        installActivity again = Robolectric.buildActivity(installActivity.class).setup().get();
        waitFor(() -> ReflectionHelpers.getField(again, "result") != null);
        click(again.findViewById(R.id.rl_install_Document_management));
        next(again, DocumentVerificationActivity.class);

        // Left before its answer with the photo comes (the server waits), the review screen loads
        // no picture.
        answerAfter(() -> Robolectric.buildActivity(DocumentVerificationActivity.class).setup().pause().stop().destroy());
    }

    /**
     * Granted to the application before the document screens ask for them.
     */
    static final String[] PHOTO_PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA};

    /**
     * Reads the account's photo record straight from the server and answers its "data" object.
     */
    private static JsonObject photoInfo(Activity app) {
        return post("api/app_photo/getPhotoInfo", "customer_id", SPUtil.getString(app, "customerid"),
                "api_token", SPUtil.getString(app, "token")).getAsJsonObject("data");
    }

    /** A small JPEG file in the app's files folder, as a photo on the device. */
    static File picture(Context context, String name) throws IOException {
        // Made once per name and reused if present, so repeated calls with one name give the same
        // bytes.
        File file = new File(context.getFilesDir(), name);
        if (!file.exists()) {
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 48,
                    java.awt.image.BufferedImage.TYPE_INT_RGB);
            // One pixel takes a colour from the name's hash, masked to 24 bits, so files made
            // under different names hold different pixels.
            image.setRGB(3, 4, name.hashCode() & 0xffffff);
            javax.imageio.ImageIO.write(image, "jpg", file);
        }
        return file;
    }

    static byte[] bytes(File file) throws IOException {
        return java.nio.file.Files.readAllBytes(file.toPath());
    }

    /** What the local server serves at the URL it answered. */
    static byte[] fetch(String url) throws IOException {
        // A plain HTTP GET; the try-with-resources closes the response after the body is read.
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            return r.body().bytes();
        }
    }

    /**
     * Puts a picture into the device's media store (Robolectric's) in a top folder ("DCIM",
     * "Pictures"), which the store answers as its bucket; answers its uri.
     */
    static Uri insertPicture(Context context, File file, String folder) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // RELATIVE_PATH needs the trailing slash; "DCIM" becomes "DCIM/".
        values.put(MediaStore.Images.Media.RELATIVE_PATH, folder + "/");
        // The row is inserted first to get a uri, and the file's bytes are then written through
        // that uri.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
            out.write(bytes(file));
        }
        return uri;
    }

    /**
     * Places one order of each type, pays the type "1" order, then checks which order heads each
     * status list.
     */
    @Test
    public void sendAndReceivingListsShowTheOrdersOfTheirStatuses() {
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        signUp(app);
        String waiting = order(app, "2");
        String bought = order(app, "1");
        JsonObject payment = post("api/payment/platform", "customer_id", SPUtil.getString(app, "customerid"),
                "type", "1", "order_id", bought, "method", "paypal", "api_token", SPUtil.getString(app, "token"));
        // Marks the payment's transaction paid on the server, which moves the bought order to
        // waiting for shipment.
        assertTrue(server.markPaid(payment.getAsJsonObject("result").get("transaction_id").getAsString()));

        // Waiting for shipment: the paid order the shop is buying (status 2).
        MineSendActivity send = Robolectric.buildActivity(MineSendActivity.class).setup().get();
        assertEquals("待发货", text(send, R.id.toptitle));
        ListView sendOrders = orderList(send);
        waitFor(() -> sendOrders.getAdapter() != null && sendOrders.getAdapter().getCount() == 3);
        // The row's number ends with the label and the order id, so the paid order heads the send
        // list.
        assertTrue(text(row(sendOrders, 0), R.id.tv_odhb_number).endsWith("订单号：" + bought));
        click(send.findViewById(R.id.cp_rl_unused));
        // Tapping the second tab moves the pager to page 1 and moves the tab indicator with it.
        assertEquals(1, ((ViewPager) send.findViewById(R.id.id_orderviewpage)).getCurrentItem());
        assertEquals(View.VISIBLE, send.findViewById(R.id.cp_vw_unused).getVisibility());
        assertEquals(View.GONE, send.findViewById(R.id.cp_vw_all).getVisibility());
        // The send screen is finished before the receiving screen is built.
        send.finish();

        // Waiting for receipt: the customer's own goods waiting for their courier (status 4).
        MineReceivingActivity receiving = Robolectric.buildActivity(MineReceivingActivity.class).setup().get();
        assertEquals("待收货", text(receiving, R.id.toptitle));
        ListView receivingOrders = orderList(receiving);
        waitFor(() -> receivingOrders.getAdapter() != null && receivingOrders.getAdapter().getCount() == 3);
        // The type "2" order heads the receiving list instead.
        assertTrue(text(row(receivingOrders, 0), R.id.tv_odhb_number).endsWith("订单号：" + waiting));
    }

    /** The order list of the first page (orders) of MineSendActivity or MineReceivingActivity. */
    private static ListView orderList(Activity screen) {
        ViewPager pager = screen.findViewById(R.id.id_orderviewpage);
        // Page 0's fragment is taken from the pager's adapter, and the list is searched in its
        // view.
        Fragment orders = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        return ((PullToRefreshListView) orders.getView().findViewById(R.id.listview_travel_list)).getRefreshableView();
    }

    /**
     * Places an order through the cart routes: type "2" (the customer's own goods, which then
     * wait for the courier and tracking number, status 4) or "1" (bought by the shop, unpaid).
     * Answers the order id.
     */
    static String order(Activity app, String type) {
        String customer = SPUtil.getString(app, "customerid");
        String token = SPUtil.getString(app, "token");
        // The cart item is given as a JSON array string, since the route takes product as a form
        // field.
        JsonObject added = post("api/cart/add", "customer_id", customer, "type", type, "api_token", token,
                "product", "[{\"mall\":\"taobao\",\"item_url\":\"https://item.taobao.com/item.htm?id=1\","
                        + "\"title\":\"Tea cup\",\"shop_name\":\"Cup shop\",\"price\":\"12.50\","
                        + "\"post_fee\":\"0\",\"quantity\":\"1\"}]");
        assertEquals(1, added.get("code").getAsInt());
        JsonArray cart = post("api/cart", "customer_id", customer, "type", type, "api_token", token).getAsJsonArray("result");
        // The last cart entry is taken as the item just added.
        String cartId = cart.get(cart.size() - 1).getAsJsonObject().get("cart_id").getAsString();
        JsonObject placed = post("api/order/add", "customer_id", customer, "cart_id", "[\"" + cartId + "\"]",
                "api_token", token);
        // The route answers an array of order ids; one cart id gives one order, the first.
        return placed.getAsJsonObject("result").getAsJsonArray("order_id").get(0).getAsString();
    }

    /** Adds an address through the route the add form posts to. */
    private static void addAddress(Activity app, String street, String countryId, String zoneId, String phone) {
        // Posts the same fields the form sends; default_id "0" and an empty tax number.
        JsonObject answer = post("api/shipping/address", "customer_id", SPUtil.getString(app, "customerid"),
                "firstname", "Ann", "lastname", "Lee", "address_1", street, "address_2", "", "city", "Town",
                "postcode", "10001", "country_id", countryId, "zone_id", zoneId, "default_id", "0",
                "custom_field", "{\"address\":{\"1\":\"" + phone + "\"}}", "tax_number", "",
                "api_token", SPUtil.getString(app, "token"));
        assertEquals(1, answer.get("code").getAsInt());
    }

    static void clickText(View root, String text) {
        // Fails the test with the missing text instead of clicking nothing.
        View found = findText(root, text);
        if (found == null) {
            throw new AssertionError("nothing shows " + text);
        }
        click(found);
    }

    static View findText(View view, String text) {
        // Depth first, in child order; the whole text must match exactly, so the first matching
        // view wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static JsonArray addresses(Activity app) {
        // Reads the account's stored addresses; the "result" array holds one object per address.
        JsonObject answer = post("api/shipping/get_address", "customer_id", SPUtil.getString(app, "customerid"),
                "api_token", SPUtil.getString(app, "token"));
        return answer.getAsJsonArray("result");
    }

    /** Opens a picker from the form, taps the row with that text and hands the choice back. */
    private static <T extends Activity> void pick(Activity form, int rowId, Class<T> picker, String choice) {
        // The row tap starts the picker for a result; the request intent is kept to route the
        // answer back.
        click(form.findViewById(rowId));
        Intent opened = shadowOf(form).peekNextStartedActivityForResult().intent;
        T screen = next(form, picker);
        // Each picker screen holds one list, found as the first ListView under its window.
        ListView list = findList(screen.getWindow().getDecorView());
        // Waits until the picker's asynchronous load has filled at least one row.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        clickRow(list, choice);
        assertTrue(screen.isFinishing());
        // Delivers the picker's result code and intent to the form, as the platform would on
        // return.
        shadowOf(form).receiveResult(opened, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** Taps the first row showing the text (positions count the list's headers, as the app's do). */
    static void clickRow(AbsListView list, String text) {
        View row = rowWith(list, text);
        if (row == null) {
            throw new AssertionError("no row " + text);
        }
        // The position comes from the list itself, so headers are counted the way the app's own
        // click handlers count them.
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getAdapter().getItemId(position));
        // Runs the main looper so work posted by the click is done before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View rowWith(AbsListView list, String text) {
        // Called for its layout only, so the rows exist as children before they are searched.
        row(list, 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (hasText(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }


    static boolean hasText(View view, String text) {
        return findText(view, text) != null;
    }

    /**
     * Depth first, answering the first ListView met, or null when there is none.
     */
    static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list laid out on a tall screen, and the row view at that adapter position. */
    static View row(AbsListView list, int position) {
        // A fixed 1080 by 20000 size makes the list lay out every row at once, so all rows are
        // children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        int headers = list instanceof ListView ? ((ListView) list).getHeaderViewsCount() : 0;
        // Maps an adapter position to a child index: with one header and first visible position 0,
        // position 0 is child 1; past the last child getChildAt answers null.
        return list.getChildAt(position + headers - list.getFirstVisiblePosition());
    }

    /** Taps the row (or grid cell) at that adapter position. */
    static void clickRow(AbsListView list, int position) {
        View row = row(list, position);
        // The clicked position is read back from the list, so it includes any header offset.
        int at = list.getPositionForView(row);
        list.performItemClick(row, at, list.getAdapter().getItemId(at));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView list(SelectAddressActivity a) {
        return a.findViewById(R.id.lv_select_address);
    }

    private static void fillAddress(Activity form, String surname, String name, String phone, String postcode,
                                    String city, String street) {
        // Empty strings are typed too, which clears those fields.
        type(form, R.id.et_new_surname, surname);
        type(form, R.id.et_new_name, name);
        type(form, R.id.et_new_phone, phone);
        type(form, R.id.et_new_postcode, postcode);
        type(form, R.id.et_new_city, city);
        type(form, R.id.et_new_detailed, street);
    }


    /**
     * Sets the text directly, with no key events, and throws ClassCastException if the id is not
     * an EditText.
     */
    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }


}
