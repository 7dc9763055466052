/*
 * End-to-end Robolectric tests for the shopping screens: search entry and results, shop and
 * product pages, the options and price dialogs, manual entry, the script-driven cart import, and
 * the favourites lists. Each test builds an activity and drives its views with clicks, typed text,
 * editor actions, reflective calls into refresh listeners, or calls into the WebView's page
 * bridge. It then checks the next started intent, toasts, dialogs and values stored through
 * SPUtil. Cart and wishlist contents are read back with post requests to the API paths. Screens
 * share state through the "token", "customerid" and "url" preferences, so a test writes these,
 * usually by calling signUp, before it builds the screen that reads them. The helpers at the end
 * find dialogs and texts, unwrap list adapters, and simulate drags.
 */
package com.bravario.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravario.myapplication.Activity.AddManuallyCartActivity;
import com.bravario.myapplication.Activity.AlertFirstPurchaseActivity;
import com.bravario.myapplication.Activity.AlertFirstUseActivity;
import com.bravario.myapplication.Activity.AlertPurchaseActivity;
import com.bravario.myapplication.Activity.AlertSearchGoodsActivity;
import com.bravario.myapplication.Activity.AlertTransportTaoBaoActivity;
import com.bravario.myapplication.Activity.AletrBehalfActivity;
import com.bravario.myapplication.Activity.AletrCollectActivity;
import com.bravario.myapplication.Activity.AletrHelpActivity;
import com.bravario.myapplication.Activity.AletrInventoryActivity;
import com.bravario.myapplication.Activity.AletrLoginActivity;
import com.bravario.myapplication.Activity.AlterNewshopActivity;
import com.bravario.myapplication.Activity.CommodityDetailsActivity;
import com.bravario.myapplication.Activity.InternetCommodityActivity;
import com.bravario.myapplication.Activity.MainActivity;
import com.bravario.myapplication.Activity.ShoppingActivity;
import com.bravario.myapplication.Activity.ShoppingDetailActivity;
import com.bravario.myapplication.Activity.WishlistActivity;
import com.bravario.myapplication.Activity.photoViewActivity;
import com.bravario.myapplication.adapter.AmendTagDiglog;
import com.bravario.myapplication.adapter.ShopTagDiglog;
import com.bravario.myapplication.http.Shop_url;
import com.bravario.myapplication.utils.SPUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** The shopping screens: purchase entry, search, shop pages, capture, options, manual entry, Taobao import, old catalogue, favourites. */
public class ShoppingTest extends ShopTestBase {

    /**
     * Builds the entry screen three times on purpose: the search history persists between builds,
     * so the second build sees the keyword typed into the first, and the order of these blocks
     * matters.
     */
    @Test
    public void behalfEntrySearchesKeepsHistoryAndOpensLinksTilesAndGuides() {
        AletrBehalfActivity behalf = Robolectric.buildActivity(AletrBehalfActivity.class).setup().get();
        // A plain keyword followed by Enter opens the results screen with that keyword filled in,
        // and the entry screen finishes itself.
        type(behalf.findViewById(R.id.et_behalf_input), "bag");
        AlertSearchGoodsActivity search = next(behalf, AlertSearchGoodsActivity.class);
        assertEquals("bag", ((TextView) search.findViewById(R.id.search_et_input)).getText().toString());
        assertTrue(behalf.isFinishing());

        // The keyword comes back as a history button that searches again.
        behalf = Robolectric.buildActivity(AletrBehalfActivity.class).setup().get();
        RelativeLayout history = behalf.findViewById(R.id.rl_search_history_list);
        // Exactly one history button exists, because "bag" is the only keyword typed in this test
        // so far.
        assertEquals(1, history.getChildCount());
        history.getChildAt(0).performClick();
        // Tapping a history button does not fill the entry box. It starts the search directly and
        // passes the keyword as the "searchKeyword" extra.
        assertEquals("bag", shadowOf(behalf).getNextStartedActivity().getStringExtra("searchKeyword"));

        behalf = Robolectric.buildActivity(AletrBehalfActivity.class).setup().get();
        // Text that looks like a link skips the search screen entirely. The product page opens,
        // and the link is stored under "url", the preference the product page reads when it is
        // created.
        type(behalf.findViewById(R.id.et_behalf_input), "https://item.taobao.example/item.htm?id=1001");
        Intent detail = shadowOf(behalf).getNextStartedActivity();
        assertEquals(ShoppingDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("https://item.taobao.example/item.htm?id=1001", SPUtil.getString(behalf, "url"));

        // A shop tile opens the shop page with the "shop" extra "1" and stores that shop's address
        // from Shop_url under "url", where the shop page looks for its start page.
        click(behalf.findViewById(R.id.ll_behalf_jingdong));
        Intent shop = shadowOf(behalf).getNextStartedActivity();
        assertEquals(ShoppingActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("1", shop.getStringExtra("shop"));
        assertEquals(Shop_url.Jingdong, SPUtil.getString(behalf, "url"));
        click(behalf.findViewById(R.id.tv_behalf_help));
        next(behalf, AletrHelpActivity.class);
        click(behalf.findViewById(R.id.tv_behalf_first));
        next(behalf, AlertFirstUseActivity.class);

        // Deleting the history clears both the on-screen buttons and the stored history key, which
        // ends as an empty string.
        click(behalf.findViewById(R.id.tv_behalf_delete));
        assertEquals(0, ((RelativeLayout) behalf.findViewById(R.id.rl_search_history_list)).getChildCount());
        assertEquals("", SPUtil.getString(behalf, "seaechKeyhistory"));
    }

    @Test
    public void keyboardSearchKeySearchesFromTheEntryAndTheResults() {
        // The search request needs a token the server accepts (the stale-token test shows the
        // refusal), so an account is made first.
        signUp(context());
        AletrBehalfActivity behalf = Robolectric.buildActivity(AletrBehalfActivity.class).setup().get();
        EditText entry = behalf.findViewById(R.id.et_behalf_input);
        entry.setText("earphones");
        // onEditorAction with IME_ACTION_SEARCH runs the same editor listener a soft keyboard's
        // search key would. Unlike type(), no key event is sent.
        entry.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AlertSearchGoodsActivity search = next(behalf, AlertSearchGoodsActivity.class);
        PullToRefreshListView results = search.findViewById(R.id.search_goods_list);
        waitFor(() -> rowCount(results.getRefreshableView()) == 1);

        EditText input = search.findViewById(R.id.search_et_input);
        input.setText("bag");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The results are replaced, not appended: the earlier single row plus the two bags would
        // make three.
        waitFor(() -> rowCount(results.getRefreshableView()) == 2);
    }

    @Test
    public void searchListsSortsFiltersPagesAndOpensAProduct() throws Exception {
        signUp(context());
        // An empty keyword lists the whole catalogue, in its own order.
        AlertSearchGoodsActivity search = Robolectric.buildActivity(AlertSearchGoodsActivity.class,
                new Intent(context(), AlertSearchGoodsActivity.class).putExtra("searchKeyword", "")).setup().get();
        PullToRefreshListView results = search.findViewById(R.id.search_goods_list);
        // With no keyword, all four catalogue items come back on the first page.
        waitFor(() -> rowCount(results.getRefreshableView()) == 4);
        // Row titles carry two leading spaces, as the row adapter formats them. title() compares
        // exact text, so the spaces must stay in the expected strings.
        assertEquals("  Canvas school bag", title(results, 0));

        // The sales tab puts the best seller first; the sort overlay's first choice goes back.
        search.findViewById(R.id.ll_select_two).performClick();
        waitFor(() -> title(results, 0).equals("  Cotton bedding set"));
        search.findViewById(R.id.ll_select_one).performClick();
        // The first tab does not sort by itself; it opens an overlay whose blank background
        // becomes visible. rl_select_bg1 and rl_select_bg2 then pick the order, and the tab's
        // label follows the choice.
        assertTrue(search.findViewById(R.id.v_blank).isShown());
        search.findViewById(R.id.rl_select_bg1).performClick();
        waitFor(() -> title(results, 0).equals("  Canvas school bag"));
        assertEquals(search.getString(R.string.comprehensive), text(search, R.id.tv_select_one));
        search.findViewById(R.id.ll_select_one).performClick();
        search.findViewById(R.id.rl_select_bg2).performClick();
        waitFor(() -> title(results, 0).equals("  Cotton bedding set"));
        assertEquals(search.getString(R.string.sentiment), text(search, R.id.tv_select_one));

        // Pulling up asks for page 2, which holds nothing more: the list keeps its rows.
        listener(results).onPullUpToRefresh(results);
        // Waits for the loading dialog to close, so the row count is read after the page-2 reply
        // has been handled.
        waitLoaded();
        assertEquals(4, rowCount(results.getRefreshableView()));

        // Price filter 100 to 200, Tmall only: the tote bag alone.
        search.findViewById(R.id.ll_select_screen).performClick();
        ((EditText) search.findViewById(R.id.et_minInput)).setText("100");
        ((EditText) search.findViewById(R.id.et_maxInput)).setText("200");
        search.findViewById(R.id.tv_tmll).performClick();
        search.findViewById(R.id.tv_determine).performClick();
        waitFor(() -> rowCount(results.getRefreshableView()) == 1);
        // The range 100 to 200 keeps only the 199.00 tote bag; the 59.00 school bag falls below
        // it.
        assertEquals("  Leather tote bag", title(results, 0));
        // Row prices are shown with a ¥ sign and two decimals.
        assertEquals("¥199.00", ((TextView) row(results.getRefreshableView(), 0).findViewById(R.id.tv_goods_price)).getText().toString());

        row(results.getRefreshableView(), 0).findViewById(R.id.ll_goods_bg).performClick();
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(ShoppingDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Opening a row stores that item's link under "url" before the product page starts, so the
        // page reads the link of the row that was tapped.
        assertEquals("https://detail.tmall.example/item.htm?id=1002", SPUtil.getString(search, "url"));

        // A typed keyword (hardware Enter) searches again from page 1.
        type(search.findViewById(R.id.search_et_input), "bag");
        // The new keyword restarts from page 1 but keeps the filters. "bag" matches both bags, and
        // the price range and the mall toggle leave only the tote bag.
        waitFor(() -> rowCount(results.getRefreshableView()) == 1 && title(results, 0).equals("  Leather tote bag"));
        // Without Tmall only, the price filter still holds; the reset drops it.
        search.findViewById(R.id.tv_tmll).performClick();
        listener(results).onPullDownToRefresh(results);
        waitLoaded();
        assertEquals(1, rowCount(results.getRefreshableView()));
        search.findViewById(R.id.tv_reset).performClick();
        listener(results).onPullDownToRefresh(results);
        // After the reset, only the keyword applies, and both bags match.
        waitFor(() -> rowCount(results.getRefreshableView()) == 2);
    }

    @Test
    public void searchShowsTheServersRefusalAndAnEmptyResult() {
        // A token the server does not know. The error panel shows the server's own message, and
        // the same text is also toasted.
        SPUtil.putObject(context(), "token", "stale");
        AlertSearchGoodsActivity search = Robolectric.buildActivity(AlertSearchGoodsActivity.class,
                new Intent(context(), AlertSearchGoodsActivity.class).putExtra("searchKeyword", "piano")).setup().get();
        View error = search.findViewById(R.id.rl_error);
        TextView content = search.findViewById(R.id.tv_error_content);
        waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("token expired", content.getText().toString());
        assertEquals("token expired", ShadowToast.getTextOfLatestToast());

        signUp(context());
        type(search.findViewById(R.id.search_et_input), "piano");
        // Once signUp has stored a valid token, a keyword with no match reaches the empty case.
        // The same error panel shows, now with the no_data string.
        waitFor(() -> content.getText().toString().equals(search.getString(R.string.no_data)));
        assertEquals(View.VISIBLE, error.getVisibility());
    }

    @Test
    public void purchaseHomeShowsTheShopsGoodsAndOpensProductsShopsAndGuide() {
        signUp(context());
        AlertPurchaseActivity purchase = Robolectric.buildActivity(AlertPurchaseActivity.class).setup().get();
        GridView goods = purchase.findViewById(R.id.myGridView_puichase);
        // The home grid shows the four catalogue goods in server order; index 1 is the tote bag.
        waitFor(() -> rowCount(goods) == 4);
        View second = row(goods, 1);
        assertEquals("Leather tote bag", ((TextView) second.findViewById(R.id.tv_alterhome_name)).getText().toString());
        assertEquals("¥199.00", ((TextView) second.findViewById(R.id.tv_alterhome_price)).getText().toString());
        // Tapping a product image opens the product page as shop "1" and stores that item's link
        // as "url".
        second.findViewById(R.id.iv_alterhome_map).performClick();
        assertEquals("1", next(purchase, ShoppingDetailActivity.class).getIntent().getStringExtra("shop"));
        assertEquals("https://detail.tmall.example/item.htm?id=1002", SPUtil.getString(purchase, "url"));

        GridView shops = purchase.findViewById(R.id.myGridView_shopping);
        // The third shop tile, at index 2, is the one tied to Shop_url.Jingdong.
        row(shops, 2).findViewById(R.id.iv_shopping_image).performClick();
        assertEquals("1", next(purchase, ShoppingActivity.class).getIntent().getStringExtra("shop"));
        assertEquals(Shop_url.Jingdong, SPUtil.getString(purchase, "url"));

        click(purchase.findViewById(R.id.tv_purchase_guide));
        next(purchase, AlertFirstPurchaseActivity.class);
        // Focusing the search box is enough to open the entry screen; no text or click is needed.
        purchase.findViewById(R.id.purchase_et_input).requestFocus();
        next(purchase, AletrBehalfActivity.class);
    }

    @Test
    public void purchaseHomeWithAStaleTokenAsksToRetryAndFetchesANewToken() {
        SPUtil.putObject(context(), "token", "stale");
        Robolectric.buildActivity(AlertPurchaseActivity.class).setup();
        // The screen renews the stored token by itself after the refusal. The wait ends once the
        // value is no longer "stale", and a retry toast is shown.
        waitFor(() -> !SPUtil.getString(context(), "token").equals("stale"));
        assertEquals("由于您长时间没有使用手机，请重试操作", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shoppingHubOpensShopsAsTransshipmentAndAsksForLogin() {
        // An empty customer id is treated as logged out, as the login screen opened by the import
        // button shows.
        SPUtil.putObject(context(), "customerid", "");
        AlterNewshopActivity hub = Robolectric.buildActivity(AlterNewshopActivity.class).setup().get();
        hub.findViewById(R.id.ll_newshop_taobao).performClick();
        // This tile passes "shop" as "2", unlike the "1" passed by the other tiles, and stores
        // Shop_url.taobao as "url".
        assertEquals("2", next(hub, ShoppingActivity.class).getIntent().getStringExtra("shop"));
        assertEquals(Shop_url.taobao, SPUtil.getString(hub, "url"));

        click(hub.findViewById(R.id.rl_transport_goods));
        // The transshipment tab swaps the panels: the second scroll view appears, and the add
        // panel is removed from layout.
        assertEquals(View.VISIBLE, hub.findViewById(R.id.scroll_transport_second).getVisibility());
        assertEquals(View.GONE, hub.findViewById(R.id.sv_transport_add).getVisibility());

        // The Taobao import needs an account: logged out, the login screen opens instead.
        click(hub.findViewById(R.id.btn_taobao_add));
        next(hub, AletrLoginActivity.class);
        signUp(context());
        click(hub.findViewById(R.id.btn_taobao_add));
        // Login state is read when the button is clicked, not when the hub is created. After
        // signUp, the same hub opens the import screen.
        next(hub, AlertTransportTaoBaoActivity.class);

        // Here a click on the search box, rather than a focus change, opens the entry screen.
        hub.findViewById(R.id.et_newshop_input).performClick();
        next(hub, AletrBehalfActivity.class);
    }

    @Test
    public void shopPageCapturesTheProductShownCollectsItAndOffersTheManualEntry() {
        signUp(context());
        // The shop page loads whatever "url" holds, as the assertion on the last loaded URL
        // confirms; the "shop" extra does not choose the address.
        SPUtil.putObject(context(), "url", Shop_url.taobao);
        ShoppingActivity shop = Robolectric.buildActivity(ShoppingActivity.class,
                new Intent(context(), ShoppingActivity.class).putExtra("shop", "1")).setup().get();
        WebView web = shop.findViewById(R.id.wv_shopping);
        assertEquals(Shop_url.taobao, shadowOf(web).getLastLoadedUrl());

        // The shop's front page shows no product.
        click(shop.findViewById(R.id.bt_shopcart_use));
        // Capturing on a page that is not a product page is refused with a toast, and no dialog
        // opens.
        assertEquals("请进入商品详情页面，才能抓取商品", ShadowToast.getTextOfLatestToast());

        // The user follows a link to a product page: the page loads and its product is captured.
        String item = "https://item.taobao.example/item.htm?id=1001";
        // Calls the page's WebViewClient as the WebView would for a tapped link. The client loads
        // the link itself, so the last loaded URL changes.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, item);
        assertEquals(item, shadowOf(web).getLastLoadedUrl());
        click(shop.findViewById(R.id.bt_shopcart_use));
        ShopTagDiglog tags = dialog(ShopTagDiglog.class);
        // The captured product fills the options dialog: price ¥59.00, postage 8.00, and a single
        // property row.
        assertEquals("¥59.00", ((TextView) tags.findViewById(R.id.price)).getText().toString());
        assertEquals("8.00", ((EditText) tags.findViewById(R.id.et_postage)).getText().toString());
        assertEquals(1, rowCount((ListView) tags.findViewById(R.id.viewdialog)));
        // Dismissed so that it stops being the showing latest dialog, which dialog() and
        // dialogShowing() look for later in other flows.
        tags.dismiss();

        click(shop.findViewById(R.id.iv_shopping_collect));
        waitFor(() -> "added to your wishlist".equals(ShadowToast.getTextOfLatestToast()));
        // The collect button adds the product of the current page. wishlist() reads the list back
        // from the server to confirm this.
        assertEquals("Canvas school bag", wishlist().get(0).getAsJsonObject().get("name").getAsString());

        click(shop.findViewById(R.id.bt_shopbehalf_use));
        Intent manual = shadowOf(shop).getNextStartedActivity();
        assertEquals(AddManuallyCartActivity.class.getName(), manual.getComponent().getClassName());
        // Manual entry receives the link of the page currently shown, and "type" "1", the same
        // number that cart() uses for the shopping cart.
        assertEquals(item, manual.getStringExtra("url"));
        assertEquals("1", manual.getStringExtra("type"));

        // Switching to transshipment relabels the button and leads the cart icon to the list.
        click(shop.findViewById(R.id.bt_transshipment));
        // In transshipment mode the capture button's label changes, and the cart icon opens the
        // inventory list instead of the cart.
        assertEquals("加入清单", ((TextView) shop.findViewById(R.id.bt_shopcart_use)).getText().toString());
        click(shop.findViewById(R.id.iv_shop_cart));
        next(shop, AletrInventoryActivity.class);
    }

    @Test
    public void shopPageReportsAProductItCannotReadAndAsksForLogin() {
        signUp(context());
        SPUtil.putObject(context(), "url", "https://item.taobao.example/item.htm?id=9999");
        ShoppingActivity shop = Robolectric.buildActivity(ShoppingActivity.class,
                new Intent(context(), ShoppingActivity.class).putExtra("shop", "1")).setup().get();
        click(shop.findViewById(R.id.bt_shopcart_use));
        // For id 9999 the server finds no product, and the shop page reports this with a toast
        // instead of opening the dialog.
        waitFor(() -> "no product found on this page".equals(ShadowToast.getTextOfLatestToast()));

        SPUtil.putObject(context(), "customerid", "");
        shop = Robolectric.buildActivity(ShoppingActivity.class,
                new Intent(context(), ShoppingActivity.class).putExtra("shop", "1")).setup().get();
        click(shop.findViewById(R.id.iv_shopping_collect));
        // With the customer id emptied, collecting opens the login screen instead of calling the
        // server.
        next(shop, AletrLoginActivity.class);
    }

    @Test
    public void productPageShowsTheCapturedProductAndCollectsIt() {
        signUp(context());
        SPUtil.putObject(context(), "url", "https://item.taobao.example/item.htm?id=1001");
        ShoppingDetailActivity detail = Robolectric.buildActivity(ShoppingDetailActivity.class,
                new Intent(context(), ShoppingDetailActivity.class).putExtra("shop", "1")).setup().get();
        TextView title = detail.findViewById(R.id.tv_goods_title);
        // The title is filled after the server replies, hence the wait before any field is
        // checked.
        waitFor(() -> title.getText().toString().equals("Canvas school bag"));
        // This page writes the price with a space after the ¥, unlike the "¥59.00" in the options
        // dialog.
        assertEquals("¥ 59.00", text(detail, R.id.tv_goods_price));
        assertEquals("8.00", text(detail, R.id.et_goods_freight));
        assertEquals("Happy Bags", text(detail, R.id.tv_goods_storeName));
        assertEquals("4.7", text(detail, R.id.tv_logistics));
        assertEquals("4.8", text(detail, R.id.tv_goods_compositeNum));
        assertEquals("商品来自淘宝", text(detail, R.id.tv_goods_Source));

        // The banner's first child is its pager. Pages are added once the images are set, so the
        // wait checks the child count.
        ViewGroup pager = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.banner_goods)).getChildAt(0);
        waitFor(() -> pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        Intent photos = shadowOf(detail).getNextStartedActivity();
        assertEquals(photoViewActivity.class.getName(), photos.getComponent().getClassName());
        // The photo viewer gets every banner image as the "dataBean" list, two for this product.
        assertEquals(2, photos.getStringArrayListExtra("dataBean").size());

        click(detail.findViewById(R.id.iv_shopDetail_collect));
        waitFor(() -> "added to your wishlist".equals(ShadowToast.getTextOfLatestToast()));
        click(detail.findViewById(R.id.iv_shopDetail_collect));
        // A second collect of the same product is refused by the server as a duplicate, and the
        // wishlist still holds one entry.
        waitFor(() -> "already in your wishlist".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, wishlist().size());

        click(detail.findViewById(R.id.bt_check_web));
        assertEquals("1", next(detail, ShoppingActivity.class).getIntent().getStringExtra("shop"));
        click(detail.findViewById(R.id.iv_shopDetail_cart));
        // The cart icon starts the next screen with "dialog" "1", the same extra MainActivity
        // receives when it is opened from the add-to-cart dialog.
        assertEquals("1", shadowOf(detail).getNextStartedActivity().getStringExtra("dialog"));
    }

    @Test
    public void productPageForAnUnknownProductSaysSo() {
        signUp(context());
        SPUtil.putObject(context(), "url", "https://item.taobao.example/item.htm?id=9999");
        ShoppingDetailActivity detail = Robolectric.buildActivity(ShoppingDetailActivity.class,
                new Intent(context(), ShoppingDetailActivity.class).putExtra("shop", "1")).setup().get();
        // Reads the placeholder before the reply arrives. The check after the toast shows that an
        // unknown product leaves the placeholder in place.
        String placeholder = text(detail, R.id.tv_goods_title);
        waitFor(() -> detail.getString(R.string.Data_add_items).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(placeholder, text(detail, R.id.tv_goods_title));
    }

    @Test
    public void optionsDialogPicksOptionsQuantityPostageAndPriceAndAddsToTheCart() {
        signUp(context());
        ShoppingDetailActivity detail = productPage("https://detail.tmall.example/item.htm?id=1002", "1", "Leather tote bag");
        click(detail.findViewById(R.id.rl_goods_specifications));
        ShopTagDiglog tags = dialog(ShopTagDiglog.class);
        TextView price = tags.findViewById(R.id.price);
        assertEquals("¥199.00", price.getText().toString());

        // Every property needs an option.
        tags.findViewById(R.id.sure_button).performClick();
        // The sure button names the first property without a pick, in row order. After the first
        // row's pick it names the second row.
        assertEquals("请选择颜色", ShadowToast.getTextOfLatestToast());
        option(tags, 0, 0).performClick();
        tags.findViewById(R.id.sure_button).performClick();
        assertEquals("请选择尺寸", ShadowToast.getTextOfLatestToast());
        // Colour and size together find their price, in hundredths.
        option(tags, 1, 1).performClick();
        // The combined price is printed with one decimal, 219.0, while the base price showed two,
        // 199.00.
        assertEquals("¥219.0", price.getText().toString());

        tags.findViewById(R.id.ll_tabdialog_add).performClick();
        // The plus button raises the quantity from its starting value of 1 to 2.
        assertEquals("2", ((EditText) tags.findViewById(R.id.et_tabdialog_quantity)).getText().toString());
        EditText postage = tags.findViewById(R.id.et_postage);
        postage.setText("");
        postage.append("5.129");
        // The postage field cuts input to two decimals as it is typed, so appending "5.129" leaves
        // "5.12". The extra digit is dropped, not rounded.
        assertEquals("5.12", postage.getText().toString());

        // A new price needs an amount and a reason.
        tags.findViewById(R.id.amend).performClick();
        Dialog amend = dialog(AmendTagDiglog.class);
        amend.findViewById(R.id.bt_amend).performClick();
        // The amend dialog checks the amount first, then the reason. It closes only when both are
        // set, and the dialog's price becomes the bare amount "210".
        assertEquals(detail.getString(R.string.prompt_price), ShadowToast.getTextOfLatestToast());
        ((EditText) amend.findViewById(R.id.et_amend_postage)).setText("210");
        amend.findViewById(R.id.bt_amend).performClick();
        assertEquals("请选择修改价格原因", ShadowToast.getTextOfLatestToast());
        amend.findViewById(R.id.rbtn_broadcast2).performClick();
        amend.findViewById(R.id.bt_amend).performClick();
        assertEquals("210", price.getText().toString());

        tags.findViewById(R.id.sure_button).performClick();
        // A successful add shows a dialog. Its button that opens the cart starts MainActivity with
        // "dialog" "1".
        Dialog done = dialogShowing("加入购物车成功");
        clickText(done, "前往购物车");
        Intent cart = shadowOf(detail).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), cart.getComponent().getClassName());
        assertEquals("1", cart.getStringExtra("dialog"));

        JsonObject line = cart("1").get(0).getAsJsonObject();
        assertEquals("Leather tote bag", line.get("title").getAsString());
        assertEquals("Tote House", line.get("shop_name").getAsString());
        assertEquals("tmall", line.get("mall").getAsString());
        // The stored option joins the picked labels with a semicolon, first property then second.
        assertEquals("棕色;L", line.get("option").getAsString());
        // The amended 210 is stored with two decimals, as "210.00"; the postage is stored as
        // typed, "5.12".
        assertEquals("210.00", line.get("price").getAsString());
        assertEquals("2", line.get("quantity").getAsString());
        assertEquals("5.12", line.get("post_fee").getAsString());
        // The price reason goes into custom_field as a JSON object under key f0. The second radio
        // button maps to price_reason_two.
        assertEquals("{\"f0\":\"" + detail.getString(R.string.price_reason_two) + "\"}", line.get("custom_field").getAsString());
    }

    @Test
    public void optionsDialogPricesTheCombinationWhenAnEarlierPropertyIsPickedLast() {
        signUp(context());
        ShoppingDetailActivity detail = productPage("https://detail.tmall.example/item.htm?id=1002", "1", "Leather tote bag");
        click(detail.findViewById(R.id.rl_goods_specifications));
        ShopTagDiglog tags = dialog(ShopTagDiglog.class);
        option(tags, 1, 1).performClick();
        option(tags, 0, 0).performClick();
        // Picking the second property first and the first property last still finds the combined
        // price, so the lookup does not depend on pick order.
        assertEquals("¥219.0", ((TextView) tags.findViewById(R.id.price)).getText().toString());
        tags.findViewById(R.id.sure_button).performClick();
        dialogShowing("加入购物车成功");
        // The cart stores "219.00" with two decimals, although the dialog showed "219.0".
        assertEquals("219.00", cart("1").get(0).getAsJsonObject().get("price").getAsString());
    }

    @Test
    public void optionsDialogAddsToTheTransshipmentListAndRefusesNoQuantity() {
        signUp(context());
        // Opened as shop "2", so the add button puts goods on the transshipment list.
        ShoppingDetailActivity detail = productPage("https://item.taobao.example/item.htm?id=1003", "2", "Cotton bedding set");
        click(detail.findViewById(R.id.bt_addshopcart_use));
        ShopTagDiglog tags = dialog(ShopTagDiglog.class);
        ((EditText) tags.findViewById(R.id.et_tabdialog_quantity)).setText("");
        tags.findViewById(R.id.sure_button).performClick();
        // An empty quantity is refused with a toast, and nothing is added.
        assertEquals("输入的数量必须大于1", ShadowToast.getTextOfLatestToast());

        ((EditText) tags.findViewById(R.id.et_tabdialog_quantity)).setText("3");
        tags.findViewById(R.id.sure_button).performClick();
        clickText(dialogShowing("加入清单成功"), "前往清单");
        next(detail, AletrInventoryActivity.class);
        JsonObject line = cart("2").get(0).getAsJsonObject();
        assertEquals("Cotton bedding set", line.get("title").getAsString());
        assertEquals("129.90", line.get("price").getAsString());
        assertEquals("3", line.get("quantity").getAsString());
        // The line goes to list "2" only; cart "1" stays empty, so the two are kept apart.
        assertEquals(0, cart("1").size());
    }

    @Test
    public void manualEntryChecksItsFieldsAndAddsTheGoodsToTheCartOrTheList() {
        signUp(context());
        ShoppingDetailActivity detail = productPage("https://item.taobao.example/item.htm?id=1001", "1", "Canvas school bag");
        click(detail.findViewById(R.id.bt_shopDetail_use));
        AddManuallyCartActivity manual = next(detail, AddManuallyCartActivity.class);
        // The form is prefilled with the link of the product page it was opened from.
        assertEquals("https://item.taobao.example/item.htm?id=1001", text(manual, R.id.et_shopping_url));

        // Link, price, quantity and remark are required, checked in that order; the name is not.
        ((EditText) manual.findViewById(R.id.et_shopping_url)).setText(" ");
        click(manual.findViewById(R.id.bt_add_cart));
        assertEquals(manual.getString(R.string.product_url_placeholder), ShadowToast.getTextOfLatestToast());
        ((EditText) manual.findViewById(R.id.et_shopping_url)).setText("https://shop.vip.example/goods/77");
        click(manual.findViewById(R.id.bt_add_cart));
        assertEquals(manual.getString(R.string.Declared_value_placeholder), ShadowToast.getTextOfLatestToast());
        ((EditText) manual.findViewById(R.id.et_shopping_price)).setText("0");
        // A price of "0" passes the local check, which only wants something entered. Only the
        // server rejects it, at the remark-filled submit below.
        click(manual.findViewById(R.id.bt_add_cart));
        assertEquals(manual.getString(R.string.product_quantity), ShadowToast.getTextOfLatestToast());
        ((EditText) manual.findViewById(R.id.et_shopping_number)).setText("2");
        click(manual.findViewById(R.id.bt_add_cart));
        assertEquals(manual.getString(R.string.Commodity_note_placeholder), ShadowToast.getTextOfLatestToast());
        ((EditText) manual.findViewById(R.id.et_shopping_remark)).setText("red, size 40");

        // The server refuses a price of 0 and says why.
        click(manual.findViewById(R.id.bt_add_cart));
        waitFor(() -> "the price and quantity must be above 0".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) manual.findViewById(R.id.et_shopping_price)).setText("45.5");
        click(manual.findViewById(R.id.bt_add_cart));
        // After a successful add the form finishes itself and opens MainActivity with "dialog"
        // "1".
        waitFor(manual::isFinishing);
        assertEquals("1", next(manual, MainActivity.class).getIntent().getStringExtra("dialog"));
        JsonObject line = cart("1").get(0).getAsJsonObject();
        // The name field was left blank, so the title is stored as an empty string.
        assertEquals("", line.get("title").getAsString());
        assertEquals("https://shop.vip.example/goods/77", line.get("item_url").getAsString());
        // The price is stored with two decimals: 45.5 becomes "45.50". The remark is stored as the
        // line's option.
        assertEquals("45.50", line.get("price").getAsString());
        assertEquals("2", line.get("quantity").getAsString());
        assertEquals("red, size 40", line.get("option").getAsString());
        assertEquals(manual.getString(R.string.buying_agent), line.get("shop_name").getAsString());
        // The shop and mall fields come from string resources, not from the form.
        assertEquals(manual.getString(R.string.add_manually), line.get("mall").getAsString());

        // The transshipment button adds the same form to the list instead.
        manual = Robolectric.buildActivity(AddManuallyCartActivity.class,
                new Intent(context(), AddManuallyCartActivity.class).putExtra("url", "https://shop.vip.example/goods/78")).setup().get();
        ((EditText) manual.findViewById(R.id.et_shopping_name)).setText("Rain boots");
        ((EditText) manual.findViewById(R.id.et_shopping_price)).setText("80");
        ((EditText) manual.findViewById(R.id.et_shopping_number)).setText("1");
        ((EditText) manual.findViewById(R.id.et_shopping_remark)).setText("black");
        click(manual.findViewById(R.id.bt_transshipment));
        waitFor(manual::isFinishing);
        next(manual, AletrInventoryActivity.class);
        line = cart("2").get(0).getAsJsonObject();
        assertEquals("Rain boots", line.get("title").getAsString());
        // The transshipment button stores on list "2", with the transshipment_goods string as shop
        // name.
        assertEquals(manual.getString(R.string.transshipment_goods), line.get("shop_name").getAsString());
    }

    @Test
    public void taobaoImportPutsTheTickedCartGoodsAndChosenOrdersOnTheList() throws Exception {
        signUp(context());
        AlertTransportTaoBaoActivity taobao = Robolectric.buildActivity(AlertTransportTaoBaoActivity.class).setup().get();
        WebView web = taobao.findViewById(R.id.transport_webView);
        // The import screen opens the marketplace's mobile cart page.
        assertEquals("https://h5.m.taobao.com/mlapp/cart.html", shadowOf(web).getLastLoadedUrl());

        // The add button runs the cart script in the page; the page answers through the bridge.
        click(taobao.findViewById(R.id.btn_tao_addTransport));
        // On the cart page the add button evaluates the whole getaliCartOrders.js asset as a
        // javascript: URL.
        assertEquals("javascript:" + asset("getaliCartOrders.js"), shadowOf(web).getLastEvaluatedJavascript());
        bridge(web, "submitSelected", "[]");
        // An empty selection sent back through the bridge is refused with a toast.
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        bridge(web, "submitSelected", "[{\"mall\":\"taobao\",\"item_url\":\"https://item.taobao.example/item.htm?id=1001\","
                + "\"product_id\":\"1001\",\"title\":\"Canvas school bag\",\"pic_url\":\"\",\"post_fee\":\"0\","
                + "\"price\":\"59.00\",\"option\":\"黑色\",\"custom_field\":\"{}\",\"shop_name\":\"Happy Bags\",\"quantity\":\"2\"}]");
        waitFor(() -> "加入清单成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful add the page is reloaded exactly once.
        assertEquals(1, shadowOf(web).getReloadInvocations());
        JsonObject line = cart("2").get(0).getAsJsonObject();
        assertEquals("Canvas school bag", line.get("title").getAsString());
        assertEquals("2", line.get("quantity").getAsString());

        // The order list: the customer picks an order with the injected bar, then adds it.
        click(taobao.findViewById(R.id.btn_tao_order));
        // The order button loads the order list page, which changes what the add button does.
        assertEquals("https://h5.m.taobao.com/mlapp/olist.html", shadowOf(web).getLastLoadedUrl());
        click(taobao.findViewById(R.id.btn_tao_addTransport));
        // On the order page, the add button is refused until an order has been chosen.
        assertEquals("请选择加入转运的订单", ShadowToast.getTextOfLatestToast());
        bridge(web, "selectOrder", 1);
        // The bridge's selectOrder takes an int. The button label then shows the chosen count in
        // full-width parentheses.
        assertEquals(taobao.getString(R.string.Select_transhipment) + "（1）", text(taobao, R.id.btn_tao_addTransport));
        click(taobao.findViewById(R.id.btn_tao_addTransport));
        // With an order chosen, the add button runs the page's getGoodsInfo() instead of the cart
        // script.
        assertEquals("javascript:getGoodsInfo()", shadowOf(web).getLastEvaluatedJavascript());
        bridge(web, "submitOrders", "[{\"mall\":\"tmall\",\"item_url\":\"https://detail.tmall.example/item.htm?id=1002\","
                + "\"product_id\":\"1002\",\"title\":\"Leather tote bag\",\"pic_url\":\"\",\"post_fee\":\"0\","
                + "\"price\":\"199.00\",\"option\":\"棕色;M\",\"custom_field\":\"{}\",\"shop_name\":\"Tote House\",\"quantity\":\"1\"}]");
        // The second line joins the first, giving two lines on list "2".
        waitFor(() -> cart("2").size() == 2);

        // The bridge answers Taobao's pages only.
        web.loadUrl("https://www.elsewhere.example/");
        bridge(web, "submitOrders", "[{\"mall\":\"taobao\",\"title\":\"x\",\"price\":\"1\",\"quantity\":\"1\",\"shop_name\":\"x\"}]");
        // After leaving the marketplace's pages the call is ignored: the list still holds exactly
        // the two earlier lines.
        assertEquals(2, cart("2").size());

        click(taobao.findViewById(R.id.btn_transshipment_list));
        next(taobao, AletrInventoryActivity.class);
    }

    @Test
    public void ownCatalogueProductPageShowsStockAddsToTheCartAndTogglesTheWishlist() {
        signUp(context());
        // This screen picks its product from the "ProductId" preference, not from an intent extra.
        SPUtil.putObject(context(), "ProductId", "1002");
        CommodityDetailsActivity product = Robolectric.buildActivity(CommodityDetailsActivity.class).setup().get();
        waitFor(() -> text(product, R.id.tv_commodity_name).equals("Leather tote bag"));
        assertEquals("￥199", text(product, R.id.tv_commodity_money));
        assertEquals("运费：0.00", text(product, R.id.tv_commodity_freight));
        // Shows a whole-number price with a full-width yen sign, plus freight and stock labels, as
        // loaded for product 1002.
        assertEquals("（库存12件）", text(product, R.id.tv_commodity_inventory));

        // Size, then colour, then a quantity are needed; the stock follows the choice.
        click(product.findViewById(R.id.bt_commodity_use));
        // The buy button checks the size first, then the colour.
        assertEquals("请选择尺码", ShadowToast.getTextOfLatestToast());
        GridView sizes = product.findViewById(R.id.gv_size);
        GridView colours = product.findViewById(R.id.gv_color);
        // Both option grids are filled after a reply arrives, with two options each.
        waitFor(() -> sizes.getChildCount() == 2 && colours.getChildCount() == 2);
        // Picks size index 1 and colour index 0. The stored option still puts the colour first,
        // then the size, whatever the pick order.
        sizes.getChildAt(1).findViewById(R.id.ss_leirong).performClick();
        click(product.findViewById(R.id.bt_commodity_use));
        assertEquals("请选择颜色", ShadowToast.getTextOfLatestToast());
        colours.getChildAt(0).findViewById(R.id.ss_leirong).performClick();
        // The count starts at 1, as the box does.
        click(product.findViewById(R.id.ll_commodity_add));
        ((EditText) product.findViewById(R.id.et_commodity_comment)).setText("gift");
        // The comment field is filled but does not appear in the checks on the stored line below.
        click(product.findViewById(R.id.bt_commodity_use));
        waitFor(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject line = cart("1").get(0).getAsJsonObject();
        assertEquals("Leather tote bag", line.get("title").getAsString());
        assertEquals("棕色;L", line.get("option").getAsString());
        assertEquals("2", line.get("quantity").getAsString());

        // The collect button toggles: the first tap adds to the wishlist and the second removes
        // it, with a different toast each time.
        click(product.findViewById(R.id.ll_commodity_collect));
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, wishlist().size());
        click(product.findViewById(R.id.ll_commodity_collect));
        waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, wishlist().size());
    }

    @Test
    public void oldWishlistListsTheFavouritesAndOpensTheProductPage() {
        signUp(context());
        // Seeds the wishlist through the API directly, so the screen has a favourite to list.
        post("api/wishlist/add", "customer_id", SPUtil.getString(context(), "customerid"),
                "url", "https://item.taobao.example/item.htm?id=1003", "api_token", SPUtil.getString(context(), "token"));
        // The "WishlistCount" preference decides which panel shows: 1 shows the list, and 0 shows
        // the empty state below.
        SPUtil.putObject(context(), "WishlistCount", 1);
        WishlistActivity wishlist = Robolectric.buildActivity(WishlistActivity.class).setup().get();
        ListView list = wishlist.findViewById(R.id.listview_wl);
        waitFor(() -> rowCount(list) == 1);
        View row = row(list, 0);
        assertEquals("Cotton bedding set", ((TextView) row.findViewById(R.id.itwl_tv_name)).getText().toString());
        // This screen writes prices with a full-width yen sign and two decimals.
        assertEquals("￥129.90", ((TextView) row.findViewById(R.id.itwl_tv_money)).getText().toString());
        // A row opens the catalogue product page (CommodityDetailsActivity), not the shop page.
        list.performItemClick(row, 0, 0);
        CommodityDetailsActivity product = next(wishlist, CommodityDetailsActivity.class);
        waitFor(() -> text(product, R.id.tv_commodity_name).equals("Cotton bedding set"));
        // The product is in the wishlist, so the star starts lit: a tap takes it out.
        click(product.findViewById(R.id.ll_commodity_collect));
        waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        // With none stored the empty state shows and leads back to the shop.
        SPUtil.putObject(context(), "WishlistCount", 0);
        wishlist = Robolectric.buildActivity(WishlistActivity.class).setup().get();
        assertEquals(View.VISIBLE, wishlist.findViewById(R.id.wl_ll_without).getVisibility());
        assertEquals(View.GONE, wishlist.findViewById(R.id.wl_ll_have).getVisibility());
        click(wishlist.findViewById(R.id.wl_bt_ure));
        // The empty-state button leads back to MainActivity.
        next(wishlist, MainActivity.class);
    }

    @Test
    public void capturedCommodityPageAddsTheAmendedPriceToTheCart() {
        signUp(context());
        // What the shop page hands over once app/product/new_product_details has read the product.
        JsonObject read = post("app/product/new_product_details", "param", "{\"url\":\"https://detail.tmall.example/item.htm?id=1002\"}")
                .getAsJsonObject("data").getAsJsonObject("result");
        Intent intent = new Intent(context(), InternetCommodityActivity.class);
        for (String key : new String[] {"color", "yunfei", "size", "num_iid", "goodsname", "sellerurl", "storename",
                "storeurl", "goodsimg", "goodsprice", "oldprice", "item_imgs", "quantity", "price"}) {
            intent.putExtra(key, read.get(key).getAsString());
        }
        // The reply's "kucun" value goes under the extra name "kuncun". The names differ, so it
        // cannot go through the loop above.
        intent.putExtra("kuncun", read.get("kucun").getAsString());
        InternetCommodityActivity product = Robolectric.buildActivity(InternetCommodityActivity.class, intent).setup().get();
        assertEquals("Leather tote bag", text(product, R.id.tv_internet_name));
        // The page shows the name and the price from the extras without a server call.
        assertEquals("199.00", text(product, R.id.et_internet_price));

        click(product.findViewById(R.id.bt_internet_use));
        // As on the catalogue page, the size is checked before the colour.
        assertEquals("请选择尺码", ShadowToast.getTextOfLatestToast());
        GridView sizes = product.findViewById(R.id.gv_internet_size);
        GridView colours = product.findViewById(R.id.gv_internet_color);
        waitFor(() -> sizes.getChildCount() == 2 && colours.getChildCount() == 2);
        sizes.getChildAt(0).findViewById(R.id.ss_leirong).performClick();
        // Size index 0 and colour index 1 give the stored option with the colour first and then
        // the size.
        colours.getChildAt(1).findViewById(R.id.ss_leirong).performClick();
        // A cleared quantity is refused.
        EditText quantity = product.findViewById(R.id.et_internet_quantity);
        String opened = quantity.getText().toString();
        quantity.setText("");
        click(product.findViewById(R.id.bt_internet_use));
        // A cleared quantity is refused with a toast; the opening value is put back for the next
        // step.
        assertEquals("选中的个数必须大于1", ShadowToast.getTextOfLatestToast());
        quantity.setText(opened);
        // Added with the quantity the page opens with.
        ((EditText) product.findViewById(R.id.et_internet_price)).setText("180.5");
        click(product.findViewById(R.id.bt_internet_use));
        waitFor(() -> "加入购物车成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject line = cart("1").get(0).getAsJsonObject();
        // The edited price 180.5 is stored with two decimals, "180.50". The quantity is the page's
        // opening value, 1.
        assertEquals("180.50", line.get("price").getAsString());
        assertEquals("黑色;M", line.get("option").getAsString());
        assertEquals("1", line.get("quantity").getAsString());
    }

    @Test
    public void favouritesListOpensCancelsAndEndsEmpty() {
        // MainActivity is built before signUp; the account exists before the fifth page is shown
        // and the wishlist entry is used.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        signUp(context());
        for (String url : new String[] {"https://item.taobao.example/item.htm?id=1001", "https://item.jd.example/1004.html"}) {
            post("api/wishlist/add", "customer_id", SPUtil.getString(context(), "customerid"), "url", url,
                    "api_token", SPUtil.getString(context(), "token"));
        }
        ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.cv_viewpager)).setCurrentItem(4, false);
        waitFor(() -> main.findViewById(R.id.mine_ll_wishlist) != null);
        click(main.findViewById(R.id.mine_ll_wishlist));
        AletrCollectActivity favourites = next(main, AletrCollectActivity.class);
        ListView list = favourites.findViewById(R.id.listview_travel_list);
        waitFor(() -> rowCount(list) == 2);
        View first = row(list, 0);
        // The first row is the product added last.
        assertEquals("Wireless earphones", ((TextView) first.findViewById(R.id.itwl_tv_name)).getText().toString());
        assertEquals("¥249.00", ((TextView) first.findViewById(R.id.itwl_tv_money)).getText().toString());
        // Each row shows the stored mall as its source label.
        assertEquals("来源：jd", ((TextView) first.findViewById(R.id.itwl_tv_source)).getText().toString());

        // A JD product opens in the shop page, a Taobao one in the product page.
        list.performItemClick(first, 0, 0);
        // A product from the second mall opens the shop page as shop "1" and stores its link as
        // "url"; a product from the first mall opens the product page instead.
        assertEquals("1", next(favourites, ShoppingActivity.class).getIntent().getStringExtra("shop"));
        assertEquals("https://item.jd.example/1004.html", SPUtil.getString(favourites, "url"));
        list.performItemClick(row(list, 1), 1, 1);
        next(favourites, ShoppingDetailActivity.class);

        // Pulling up finds no more pages.
        drag(favourites.findViewById(R.id.refreshLayout), -400);
        // Dragging up by 400 on the refresh layout asks for the next page, and there is none.
        waitFor(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));

        // Uses the row view built earlier. Its cancel button still acts on the position it was
        // built for, removing the earphones.
        first.findViewById(R.id.itwl_tv_cancel).performClick();
        waitFor(() -> rowCount(list) == 1);
        assertEquals("Canvas school bag", ((TextView) row(list, 0).findViewById(R.id.itwl_tv_name)).getText().toString());
        assertEquals(1, wishlist().size());
        row(list, 0).findViewById(R.id.itwl_tv_cancel).performClick();
        // Cancelling the last favourite switches to the empty state.
        waitFor(() -> favourites.findViewById(R.id.wl_ll_without).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, favourites.findViewById(R.id.wl_ll_have).getVisibility());
        click(favourites.findViewById(R.id.wl_bt_ure));
        next(favourites, MainActivity.class);
    }

    @Test
    public void favouritesWithAStaleTokenAskToRetry() {
        signUp(context());
        SPUtil.putObject(context(), "token", "stale");
        AletrCollectActivity favourites = Robolectric.buildActivity(AletrCollectActivity.class).setup().get();
        // The stale token is refused with the retry toast, and the screen renews the token on its
        // own.
        waitFor(() -> "由于您长时间没有使用手机，请重试操作".equals(ShadowToast.getTextOfLatestToast()));
        // The token has been renewed: a pull down now loads the (empty) favourites.
        waitFor(() -> !SPUtil.getString(context(), "token").equals("stale"));
        // A drag down by 400 reloads the favourites with the renewed token. There are none, so the
        // empty state shows.
        drag(favourites.findViewById(R.id.refreshLayout), 400);
        waitFor(() -> favourites.findViewById(R.id.wl_ll_without).getVisibility() == View.VISIBLE);
    }

    // ---- helpers ----

    static android.content.Context context() {
        // The Robolectric application context. Every activity built in a test shares its SPUtil
        // preferences.
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    /** Clicks after the main looper has run, so ButterKnife's click debouncing lets it through. */
    static void click(View view) {
        // Runs all work posted to the main looper before the click, so earlier callbacks have
        // finished.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        view.performClick();
    }


    /** Waits for a dialog of the given class to show, and answers it. */
    static <T extends Dialog> T dialog(Class<T> type) {
        // Checks both the class and that the dialog is showing, because the latest dialog may be a
        // dismissed one or a loading spinner of another class.
        waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /** The account's favourites as the favourites screen reads them. */
    static JsonArray wishlist() {
        // Reads the first page of up to 10 favourites.
        JsonObject reply = post("api/wishlist", "customer_id", SPUtil.getString(context(), "customerid"),
                "limit", "10", "page", "1", "api_token", SPUtil.getString(context(), "token"));
        // A reply without a "result" array becomes an empty JsonArray, so size() reads 0 instead
        // of failing.
        return reply.has("result") && reply.get("result").isJsonArray() ? reply.getAsJsonArray("result") : new JsonArray();
    }

    /** The product page of a catalogue item, once its data has shown. */
    static ShoppingDetailActivity productPage(String url, String shop, String title) {
        // "url" must be written before the build, because the product page reads it when it is
        // created.
        SPUtil.putObject(context(), "url", url);
        ShoppingDetailActivity detail = Robolectric.buildActivity(ShoppingDetailActivity.class,
                new Intent(context(), ShoppingDetailActivity.class).putExtra("shop", shop)).setup().get();
        // Returns only after the expected title shows, so callers act on a page whose data has
        // loaded.
        waitFor(() -> text(detail, R.id.tv_goods_title).equals(title));
        return detail;
    }

    /** The button of one option in the options dialog, as laid out on screen. */
    static View option(ShopTagDiglog tags, int property, int option) {
        ListView properties = tags.findViewById(R.id.viewdialog);
        // Property rows are built after the product data arrives, so each level waits for enough
        // children. The indexes are on-screen positions, not property ids.
        waitFor(() -> properties.getChildCount() > property);
        GridView options = properties.getChildAt(property).findViewById(R.id.gv_diglog_colour);
        waitFor(() -> options.getChildCount() > option);
        return options.getChildAt(option).findViewById(R.id.bt_diglog_colour);
    }

    /** Waits for a dialog showing the given text, and answers it. */
    static Dialog dialogShowing(String text) {
        // Waits until the latest showing dialog contains a TextView whose text is exactly the
        // given string.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        return ShadowDialog.getLatestDialog();
    }

    static void clickText(Dialog dialog, String text) {
        // If no view in the dialog shows the text, find returns null and this throws a
        // NullPointerException.
        find(dialog.getWindow().getDecorView(), text).performClick();
    }

    /**
     * A depth-first search in child order that returns the first TextView whose text equals the
     * given string exactly, or null if there is none.
     */
    static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The account's cart lines of the given types, as the cart screens read them. */
    static JsonArray cart(String type) {
        // Type "1" is the shopping cart and "2" the transshipment list, as the tests use them.
        JsonObject reply = post("api/cart", "customer_id", SPUtil.getString(context(), "customerid"),
                "type", type, "api_token", SPUtil.getString(context(), "token"));
        // Unlike wishlist(), there is no fallback; callers expect a "result" array.
        return reply.getAsJsonArray("result");
    }

    static String asset(String name) throws Exception {
        try (java.io.InputStream in = context().getAssets().open(name)) {
            // Reads the whole asset, decoded with the platform's default charset. It is compared
            // with the JavaScript the screen evaluated.
            return new String(in.readAllBytes());
        }
    }

    /** Calls a method of the page bridge as the page's script does (on the bridge's own thread). */
    static void bridge(WebView web, String method, Object argument) throws Exception {
        // The bridge object registered under the name "android", the name the page's scripts call.
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        // The overload is chosen by argument type: an Integer looks up an int parameter, and
        // anything else a String parameter.
        java.lang.reflect.Method m = bridge.getClass().getMethod(method, argument instanceof Integer ? int.class : String.class);
        m.setAccessible(true);
        // The call runs on a separate thread and is joined, like a page script calling the bridge
        // from off the main thread.
        Thread page = new Thread(() -> {
            try {
                m.invoke(bridge, argument);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        page.start();
        page.join();
        // Runs whatever the bridge posted to the main thread, so toasts and list changes can be
        // checked right after this returns.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A finger dragged down (positive) or up (negative) over the view. */
    static void drag(View view, float dy) {
        long t = android.os.SystemClock.uptimeMillis();
        // Starts high for a downward drag and low for an upward one. A drag of -400 goes 600, 400,
        // 200; a drag of +400 goes 100, 300, 500.
        float from = dy > 0 ? 100 : 600;
        // One down event, two moves and one up event over 150 ms, all at x 50, form a complete
        // gesture for the view's touch handling.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 50, from, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, 50, from + dy / 2, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_MOVE, 50, from + dy, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 150, android.view.MotionEvent.ACTION_UP, 50, from + dy, 0));
    }

    /** Waits until the loading spinner that the last request showed has gone. */
    static void waitLoaded() {
        // Assumes the latest dialog is the loading spinner of the last request and that one
        // exists.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Types the text and presses a hardware Enter, as the screens' editor listeners expect. */
    static void type(EditText field, String text) {
        field.setText(text);
        // Only the key-down event is sent, which is what the screens' key listeners react to.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    static Adapter items(AdapterView<?> list) {
        Adapter adapter = list.getAdapter();
        // A ListView wraps its adapter when header or footer views exist. Unwrapping keeps counts
        // and positions to the data rows.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    static int rowCount(AdapterView<?> list) {
        Adapter adapter = items(list);
        // Returns -1 before any adapter is set, so a wait for a count of 0 does not pass too
        // early.
        return adapter == null ? -1 : adapter.getCount();
    }

    static View row(AdapterView<?> list, int position) {
        // Builds a new row view with no view to recycle. It is not the child on screen, but its
        // buttons carry the listeners the adapter set.
        return items(list).getView(position, null, list);
    }

    static String title(PullToRefreshListView results, int position) {
        ListView list = results.getRefreshableView();
        // Returns an empty string when the row does not exist yet, so conditions passed to waitFor
        // stay false instead of throwing.
        return rowCount(list) <= position ? "" : ((TextView) row(list, position).findViewById(R.id.tv_goods_name)).getText().toString();
    }

    /** The pull gestures end in the list's refresh listener; the tests call it as the gesture would. */
    @SuppressWarnings("unchecked")
    static PullToRefreshBase.OnRefreshListener2<ListView> listener(PullToRefreshListView list) throws Exception {
        // Reads the private field mOnRefreshListener2, where PullToRefreshBase keeps the listener
        // the screen registered.
        Field field = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        field.setAccessible(true);
        return (PullToRefreshBase.OnRefreshListener2<ListView>) field.get(list);
    }
}
