/*
 * Covers the discover tab and its article pages, the web-page screens, the update offer and
 * screens no other code starts, all under Robolectric against the test shop server. Expected
 * content is not written into the tests: each test posts to the same route the screen uses and
 * compares the answer with the laid-out views field by field. show hosts a fragment alone in a
 * bare FragmentActivity, drag synthesizes touch gestures, and failAfter wraps the failed-load
 * cases. The update test starts a second ShopServer and points the shop.server system property at
 * it, restoring the default in finally.
 */
package com.bravario.myapplication;

import static com.bravario.myapplication.HomeTest.app;
import static com.bravario.myapplication.HomeTest.assertStarts;
import static com.bravario.myapplication.HomeTest.click;
import static com.bravario.myapplication.HomeTest.clickAndGetStarted;
import static com.bravario.myapplication.HomeTest.list;
import static com.bravario.myapplication.HomeTest.newToken;
import static com.bravario.myapplication.HomeTest.openHome;
import static com.bravario.myapplication.HomeTest.str;
import static com.bravario.myapplication.HomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bravario.myapplication.Activity.AletrBehalfActivity;
import com.bravario.myapplication.Activity.AletrHelpActivity;
import com.bravario.myapplication.Activity.AletrMailActivity;
import com.bravario.myapplication.Activity.AlertTombSweepingActivity;
import com.bravario.myapplication.Activity.AlterServiceActivity;
import com.bravario.myapplication.Activity.CommodityDetailsActivity;
import com.bravario.myapplication.Activity.MainActivity;
import com.bravario.myapplication.Activity.ShopGuideActivity;
import com.bravario.myapplication.Activity.ShoppingActivity;
import com.bravario.myapplication.Activity.ShoppingDetailActivity;
import com.bravario.myapplication.fragment.DiscoverDetailActivity;
import com.bravario.myapplication.fragment.DiscoverlistFragment;
import com.bravario.myapplication.fragment.HomeFragment;
import com.bravario.myapplication.fragment.ShopFragment;
import com.bravario.myapplication.http.Shop_url;
import com.bravario.myapplication.utils.MD5Util;
import com.bravario.myapplication.utils.SPUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import shopserver.ShopServer;

/** Discover, the article pages, the web pages, the update check and the screens nothing opens. */
public class HomePagesTest extends ShopTestBase {

    /** Lets the screen lay out what the last answers added. */
    private static void relayout() {
        // Advances the looper's clock by 50 ms, so tasks delayed up to then also run, which a
        // plain idle would leave queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Drags a finger dy px over the view (down, past the touch slop, to dy, up). */
    private static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        // Starts near the top for a pull down and lower for a pull up, so dy -300 moves from 400
        // to 100 and stays on the view.
        float y = dy > 0 ? 10 : 400;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        // The quarter step crosses the touch slop before the full move arrives.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, y + dy / 4, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, y + dy, 0));
    }

    private static <T extends Fragment> T show(T fragment) {
        // A plain FragmentActivity hosts the fragment in the content area; commitNow adds it
        // synchronously, so its view exists when show returns.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void discoverTabListsCategoriesAndTheirArticlesAndRefreshes() {
        SPUtil.putObject(app(), "token", newToken());
        String token = SPUtil.getString(app(), "token");
        MainActivity main = openHome();
        // The shop tab's id moves the main pager to page 1, which holds the discover screen.
        click(main.findViewById(R.id.id_tab_shop));
        ViewPager tabs = main.findViewById(R.id.cv_viewpager);
        assertEquals(1, tabs.getCurrentItem());

        // Categories are fetched the same way the screen fetches them, giving the expected tab
        // count and names.
        List<JsonObject> categories = list(post("api/app_discover_goods", "api_token", token), "data");
        ViewGroup bar = main.findViewById(R.id.ll_discover_top);
        // The bar gets one tab view per category once the answer arrives.
        waitFor(() -> bar.getChildCount() == categories.size());
        settle();
        relayout();
        ViewPager pages = main.findViewById(R.id.pager_view);
        for (int i = 0; i < categories.size(); i++) {
            Button tab = bar.getChildAt(i).findViewById(R.id.button_discover);
            assertEquals(str(categories.get(i), "category_name"), tab.getText().toString());
            click(tab);
            // Clicking tab i moves the inner pager to page i and shows that tab's underline.
            assertEquals(i, pages.getCurrentItem());
            assertEquals(View.VISIBLE, bar.getChildAt(i).findViewById(R.id.button_discover_line).getVisibility());
            settle();
            relayout();
            // The expected articles for this category, from the same route the page loads.
            List<JsonObject> articles = list(post("api/app_discover_goods/article", "category_id",
                    str(categories.get(i), "category_id"), "api_token", token), "data");
            // The shown page is found by position, since the pager also keeps neighbouring pages
            // as children.
            ListView rows = currentList(pages);
            assertEquals(articles.size(), rows.getChildCount());
            for (int j = 0; j < articles.size(); j++) {
                // Rows are compared in server order, title and description.
                assertEquals(str(articles.get(j), "title"), text(rows.getChildAt(j), R.id.tv_discover_name));
                assertEquals(str(articles.get(j), "desc"), text(rows.getChildAt(j), R.id.tv_discover_content));
            }
            // The first article opens DiscoverDetailActivity carrying its article_id.
            Intent detail = clickRow(main, rows, 0);
            assertStarts(DiscoverDetailActivity.class, detail);
            assertEquals(str(articles.get(0), "article_id"), detail.getStringExtra("article_id"));
        }

        // Pulling down (refresh) and up (load more) asks again; an expired token is renewed and the
        // user is asked to retry.
        View refresh = ((View) currentList(pages).getParent());
        // A pull down (refresh) and a pull up (load more), both with a valid token.
        drag(refresh, 300);
        settle();
        drag(refresh, -300);
        settle();
        // The toast count is recorded so each expired-token gesture shows up as exactly one more
        // toast.
        int toasts = ShadowToast.shownToastCount();
        SPUtil.putObject(app(), "token", "expired-token");
        drag(refresh, 300);
        waitFor(() -> ShadowToast.shownToastCount() == toasts + 1);
        assertEquals("由于您长时间没有使用手机，请重试操作", ShadowToast.getTextOfLatestToast());
        // Once the screen has stored a renewed token, it is replaced by a bad one again so the
        // load-more path meets the rejection as well.
        waitFor(() -> !"expired-token".equals(SPUtil.getString(app(), "token")));
        SPUtil.putObject(app(), "token", "expired-token");
        drag(refresh, -300);
        waitFor(() -> ShadowToast.shownToastCount() == toasts + 2);
    }

    @Test
    public void discoverPageShowsItsArticlesOnARefreshAfterAFailedLoad() {
        SPUtil.putObject(app(), "token", newToken());
        List<DiscoverlistFragment> shown = new ArrayList<>();
        // Created inside failAfter, the page's first load fails, which leaves the list without
        // rows.
        failAfter(() -> shown.add(show(discoverPage("1"))));
        ListView rows = shown.get(0).getView().findViewById(R.id.lv_discover_list);
        assertEquals(0, rows.getChildCount());
        // A pull down on the list's parent reloads the page; the rows then match the category's
        // articles.
        drag((View) rows.getParent(), 300);
        settle();
        relayout();
        assertEquals(list(post("api/app_discover_goods/article", "category_id", "1", "api_token",
                SPUtil.getString(app(), "token")), "data").size(), rows.getChildCount());

        // Left while it loads, the page shows nothing when the request fails.
        failAfter(() -> {
            // Removed at once, while its request is still pending; no assertion follows, so the
            // test only requires that the late failure throws nothing.
            DiscoverlistFragment left = show(discoverPage("1"));
            left.getParentFragmentManager().beginTransaction().remove(left).commitNow();
        });
    }

    /** A discover page of one category, as the discover tab makes it. */
    private static DiscoverlistFragment discoverPage(String category) {
        Bundle bundle = new Bundle();
        bundle.putString("category_id", category);
        // The category id goes both to the constructor and into the arguments bundle.
        DiscoverlistFragment page = new DiscoverlistFragment(category);
        page.setArguments(bundle);
        return page;
    }

    /** The article list of the discover page shown now. */
    private static ListView currentList(ViewPager pages) {
        ListView found = null;
        for (int i = 0; i < pages.getChildCount(); i++) {
            View page = pages.getChildAt(i);
            ListView list = page.findViewById(R.id.lv_discover_list);
            // A page is the shown one when its left edge lies at the pager's scroll offset: a 1080
            // px pager on page 2 has scrollX 2160, matching the page at left 2160.
            if (list != null && page.getLeft() - pages.getScrollX() == 0) {
                found = list;
            }
        }
        assertNotNull("no discover page shown", found);
        return found;
    }

    private static Intent clickRow(Activity a, AbsListView rows, int position) {
        // performItemClick returns true only when an item-click listener is set, so a list without
        // one fails here; the position also serves as the row id.
        assertTrue(rows.performItemClick(rows.getChildAt(position), position, position));
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity consumes the intent, so a second call gives the next one or null.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return intent;
    }

    @Test
    public void articleShowsItsContentAndGoodsThatOpenTheShop() {
        SPUtil.putObject(app(), "token", newToken());
        MainActivity main = openHome();
        // The home tab's discover preview; its first row opens an article.
        ListView preview = main.findViewById(R.id.lv_discover_goods);
        Intent open = clickRow(main, preview, 0);
        assertStarts(DiscoverDetailActivity.class, open);
        DiscoverDetailActivity detail = Robolectric.buildActivity(DiscoverDetailActivity.class, open).setup().get();
        View page = detail.findViewById(R.id.discoverDetail_ScrollView);
        // The scroll view turns visible only once the article has loaded; on failure it stays gone
        // (see the unknown-article test).
        waitFor(() -> page.getVisibility() == View.VISIBLE);
        relayout();

        JsonObject data = post("api/app_discover_goods/articleGoods", "article_id", open.getStringExtra("article_id"),
                "api_token", SPUtil.getString(app(), "token")).getAsJsonObject("data");
        JsonObject article = data.getAsJsonObject("article");
        View window = detail.getWindow().getDecorView();
        assertEquals(str(article, "title"), text(window, R.id.iv_discover_detail_title));
        assertEquals(str(article, "date_added"), text(window, R.id.iv_discover_detail_date));
        // The content is markup, shown as styled text.
        assertEquals(android.text.Html.fromHtml(str(article, "content")).toString(),
                text(window, R.id.iv_discover_detail_content));
        List<JsonObject> goods = list(data, "goods");
        ListView rows = detail.findViewById(R.id.lv_discover_detail_list);
        assertEquals(goods.size(), rows.getChildCount());
        for (int i = 0; i < goods.size(); i++) {
            assertEquals(str(goods.get(i), "title"), text(rows.getChildAt(i), R.id.tv_find_detail_name));
            assertEquals(str(goods.get(i), "goods_name"), text(rows.getChildAt(i), R.id.tv_shopping_detail_name));
            // Prices show a yen sign and a space before the amount.
            assertEquals("¥ " + str(goods.get(i), "goods_price"), text(rows.getChildAt(i), R.id.tv_shopping_price));
        }
        Intent shop = clickRow(detail, rows, 0);
        String url = str(goods.get(0), "goods_url");
        // The target screen depends on the goods URL: one naming either of two marketplace hosts
        // opens ShoppingDetailActivity, any other ShoppingActivity.
        assertStarts(url.contains("taobao") || url.contains("tmall") ? ShoppingDetailActivity.class
                : ShoppingActivity.class, shop);
        assertEquals("1", shop.getStringExtra("shop"));
        // The URL travels through SPUtil under url rather than in the intent.
        assertEquals(url, SPUtil.getString(detail, "url"));
    }

    @Test
    public void unknownArticleShowsTheReasonAndNoPage() {
        SPUtil.putObject(app(), "token", newToken());
        // An article id the server holds no article for.
        DiscoverDetailActivity detail = Robolectric.buildActivity(DiscoverDetailActivity.class,
                new Intent(app(), DiscoverDetailActivity.class).putExtra("article_id", "999999")).setup().get();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast repeats the msg the server gives for that id.
        assertEquals(post("api/app_discover_goods/articleGoods", "article_id", "999999",
                "api_token", SPUtil.getString(app(), "token")).get("msg").getAsString(), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, detail.findViewById(R.id.discoverDetail_ScrollView).getVisibility());
    }

    private static ShopGuideActivity guide(String type, String url) {
        // The page address is read from SPUtil under Mail; only the type goes in the intent.
        SPUtil.putObject(app(), "Mail", url);
        return Robolectric.buildActivity(ShopGuideActivity.class,
                new Intent(app(), ShopGuideActivity.class).putExtra("type", type)).setup().get();
    }

    private static String loaded(Activity a, int webView) {
        // The URL last handed to the WebView, as Robolectric's shadow records it.
        return shadowOf((WebView) a.findViewById(webView)).getLastLoadedUrl();
    }

    @Test
    public void webPagesShowTheirAddressWithTheirTitle() throws Exception {
        // The home tab's consent dialog links the member agreement.
        SPUtil.putObject(app(), "token", newToken());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View link = null;
        // The consent dialog is picked out of all shown dialogs by its agreement link.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.findViewById(R.id.tv_tips_agreement) != null) {
                link = d.findViewById(R.id.tv_tips_agreement);
            }
        }
        Intent agreement = clickAndGetStarted(main, link);
        // Type 5 is the member agreement, loading Shop_url.member.
        assertEquals("5", agreement.getStringExtra("type"));
        ShopGuideActivity member = Robolectric.buildActivity(ShopGuideActivity.class, agreement).setup().get();
        assertEquals("会员服务协议", text(member.getWindow().getDecorView(), R.id.toptitle));
        assertEquals(Shop_url.member, loaded(member, R.id.wv_mail));

        // The other types, as their callers open them.
        String[][] pages = {
                {"3", "http://www.shop-host.example/index.php?route=information/notice&id=1", main.getString(R.string.activity)},
                {"4", Shop_url.cn17track + "LP00012345", "国际物流"},
                {"7", Shop_url.parcel, "包裹转运验货规则"},
                {"9", "https://www.shop.example/index.php?route=information/notice&id=OTA=", main.getString(R.string.system_bulletin)},
        };
        // Each row holds type, address stored under Mail and expected title; the address must be
        // loaded unchanged and the guide container shown.
        for (String[] p : pages) {
            ShopGuideActivity page = guide(p[0], p[1]);
            assertEquals(p[2], text(page.getWindow().getDecorView(), R.id.toptitle));
            assertEquals(p[1], loaded(page, R.id.wv_mail));
            assertEquals(View.VISIBLE, page.findViewById(R.id.ll_shop_guide).getVisibility());
        }
        // Type 8 is a rules picture.
        ShopGuideActivity rules = guide("8", "https://img.shop.example/rules.png");
        assertEquals(main.getString(R.string.rules), text(rules.getWindow().getDecorView(), R.id.toptitle));
        assertEquals(View.GONE, rules.findViewById(R.id.ll_shop_guide).getVisibility());
        click(rules.findViewById(R.id.back));
        assertTrue(rules.isFinishing());

        // The account tab's enquiry and customer service pages.
        signUp(app());
        String customer = SPUtil.getString(app(), "customerid");
        click(main.findViewById(R.id.id_tab_mine));
        settle();
        Intent mail = clickAndGetStarted(main, main.findViewById(R.id.ll_mine_inquire));
        AletrMailActivity inquire = Robolectric.buildActivity(AletrMailActivity.class, mail).setup().get();
        assertEquals(Shop_url.mail, loaded(inquire, R.id.wv_page));
        Intent service = clickAndGetStarted(main, main.findViewById(R.id.ll_mine_service));
        AlterServiceActivity chat = Robolectric.buildActivity(AlterServiceActivity.class, service).setup().get();
        String chatUrl = loaded(chat, R.id.Service_Web);
        // The chat address carries the customer id twice, MD5-hashed as uid and plain as c1, and
        // ends with the nickname as c3.
        assertTrue(chatUrl, chatUrl.contains("uid=" + MD5Util.md5Hex(customer) + "&c1=" + customer + "&"));
        assertTrue(chatUrl, chatUrl.endsWith("&c3=" + SPUtil.getString(app(), "Nickname")));

        // The purchase help page, from the buying-agent screen.
        AletrBehalfActivity behalf = Robolectric.buildActivity(AletrBehalfActivity.class).setup().get();
        AletrHelpActivity help = Robolectric.buildActivity(AletrHelpActivity.class,
                clickAndGetStarted(behalf, behalf.findViewById(R.id.tv_behalf_help))).setup().get();
        assertTrue(loaded(help, R.id.wv_page).contains("index.php?route=information/"));
    }

    /** Posts to a route of the given server. */
    private static JsonObject postTo(ShopServer to, String route, String... namesAndValues) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // Arguments alternate name and value, so the count must be even.
        for (int i = 0; i < namesAndValues.length; i += 2) {
            form.add(namesAndValues[i], namesAndValues[i + 1]);
        }
        // The route goes in the route query parameter of index.php on that server's base URL.
        Request request = new Request.Builder().url(to.baseUrl() + "/index.php?route=" + route).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The body must be a JSON object; any other answer throws.
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    @Test
    public void newerVersionOffersTheUpdateAndDownloadsIt() throws Exception {
        // A shop that has published version 2 of the app (this build is version 1).
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(ShopServer.DEFAULT_DATA)),
                StandardCharsets.UTF_8)).getAsJsonObject();
        data.getAsJsonObject("version").addProperty("version", "2");
        data.getAsJsonObject("version").addProperty("file", "shop-2.apk");
        Path file = Files.createTempFile("shop-data", ".json");
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        ShopServer newer = ShopServer.start(0, file);
        try {
            // Everything after this talks to the newer server until finally sets the property
            // back.
            System.setProperty("shop.server", newer.baseUrl());
            SPUtil.putObject(app(), "agree", "1");
            // The token is taken from the newer server's own login route.
            SPUtil.putObject(app(), "token", postTo(newer, "api/login", "username", "app", "key", "app-api-key")
                    .get("api_token").getAsString());
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitFor(() -> main.findViewById(R.id.tv_update) != null);
            assertTrue(text(main.getWindow().getDecorView(), R.id.tv_update_version).contains("2"));

            // Later: the offer goes away.
            click(main.findViewById(R.id.tv_update_cance));
            // Three parents up is the offer's container, which the later button hides.
            View offer = (View) main.findViewById(R.id.tv_update).getParent().getParent().getParent();
            assertEquals(View.GONE, offer.getVisibility());

            // Update: on a device that lets the app install packages, it asks for the storage
            // permission first.
            shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
            click(main.findViewById(R.id.tv_update));
            String[] asked = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            assertEquals(asked[0], shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
            // The pending started activity is consumed so the last null check sees only what
            // happens after the grant.
            shadowOf(main).getNextStartedActivity();
            shadowOf(main.getApplication()).grantPermissions(asked);
            // Calls the result callback directly with request code 1, since Robolectric does not
            // answer permission requests.
            main.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});
            // The package is downloaded into the cache; a package not signed like this app is
            // not installed.
            waitFor(() -> "安装错误".equals(ShadowToast.getTextOfLatestToast()));
            File[] saved = main.getExternalCacheDir().listFiles((dir, name) -> name.endsWith("shop-2.apk"));
            assertEquals(1, saved.length);
            assertTrue(saved[0].getName().matches("\\d{14}shop-2\\.apk"));
            Request get = new Request.Builder().url(newer.baseUrl() + "/app/shop-2.apk").build();
            try (Response response = new OkHttpClient().newCall(get).execute()) {
                // The saved file holds exactly the bytes the newer server serves for that package.
                assertEquals(response.body().string(), new String(Files.readAllBytes(saved[0].toPath()), StandardCharsets.UTF_8));
            }
            // The install error leaves no installer screen started.
            assertNull(shadowOf(main).getNextStartedActivity());
        } finally {
            // Restores the default server for later tests even when an assertion fails.
            System.setProperty("shop.server", server.baseUrl());
            newer.stop();
            Files.delete(file);
        }
    }

    @Test
    public void sameVersionOffersNoUpdate() {
        SPUtil.putObject(app(), "agree", "1");
        SPUtil.putObject(app(), "token", newToken());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        // The updater answers code 1 for the version this build has, and no offer view is
        // inflated.
        assertEquals(1, post("api/tool/updater", "api_token", SPUtil.getString(app(), "token")).get("code").getAsInt());
        assertNull(main.findViewById(R.id.tv_update));
    }

    @Test
    public void screensNothingOpensWorkWhenShown() {
        // Title and back button of a screen no other code starts.
        AlertTombSweepingActivity tomb = Robolectric.buildActivity(AlertTombSweepingActivity.class).setup().get();
        assertEquals("清明节", text(tomb.getWindow().getDecorView(), R.id.toptitle));
        click(tomb.findViewById(R.id.tv_back));
        assertTrue(tomb.isFinishing());

        // The old home: the shop's product sections, a product opens its detail page.
        HomeFragment home = show(new HomeFragment());
        RecyclerView sections = home.getView().findViewById(R.id.recylcerview);
        waitFor(() -> sections.getAdapter() != null);
        relayout();
        // The first section from app/category's result list; its name, first product name and
        // price are compared with the first laid-out row and cell.
        JsonObject section = post("app/category").getAsJsonObject("result").getAsJsonArray("list").get(0).getAsJsonObject();
        View first = sections.getChildAt(0);
        assertEquals(str(section, "advertName"), text(first, R.id.tv_recylcerview_name));
        RecyclerView products = first.findViewById(R.id.item_recyclerview);
        JsonObject product = section.getAsJsonObject("specialRecommendTopics").getAsJsonArray("specialRecommendProducts")
                .get(0).getAsJsonObject();
        View cell = products.getChildAt(0);
        assertEquals(str(product, "productName"), text(cell, R.id.iv_son_name));
        assertEquals(str(product, "price"), text(cell, R.id.iv_son_money));
        Activity host = home.getActivity();
        assertStarts(CommodityDetailsActivity.class, clickAndGetStarted(host, cell));
        // The product id is handed on through SPUtil under ProductId.
        assertEquals(str(product, "productId"), SPUtil.getString(host, "ProductId"));

        // The old shop tab: banner, products, shop tiles and the purchase help.
        SPUtil.putObject(app(), "token", newToken());
        ShopFragment shop = show(new ShopFragment());
        AbsListView grid = shop.getView().findViewById(R.id.gv_shop_commodity);
        waitFor(() -> grid.getAdapter() != null);
        settle();
        relayout();
        // The old shop grid shows page 2 of the exhibition products.
        List<JsonObject> items = list(post("api/exhibition/product", "page", "2", "api_token",
                SPUtil.getString(app(), "token")), "result");
        assertEquals(items.size(), grid.getAdapter().getCount());
        assertEquals(str(items.get(0), "title"), text(grid.getChildAt(0), R.id.tv_alterhome_name));
        assertEquals("￥" + str(items.get(0), "zk_final_price"), text(grid.getChildAt(0), R.id.tv_alterhome_price));
        Activity shopHost = shop.getActivity();
        assertStarts(ShoppingDetailActivity.class, clickAndGetStarted(shopHost, grid.getChildAt(0).findViewById(R.id.iv_alterhome_map)));
        assertEquals(str(items.get(0), "item_url"), SPUtil.getString(shopHost, "url"));
        // The banner widget's first child is its ViewPager; its page count must equal the banner
        // list for banner id 7.
        ViewPager banner = (ViewPager) ((ViewGroup) shop.getView().findViewById(R.id.banner_shop)).getChildAt(0);
        assertEquals(list(post("api/exhibition/banner", "banner_id", "7", "api_token", SPUtil.getString(app(), "token")),
                "result").size(), banner.getAdapter().getCount());
        assertStarts(ShoppingActivity.class, clickAndGetStarted(shopHost, shop.getView().findViewById(R.id.ll_altershop_amazon)));
        // The tile stores its shop address in SPUtil under url, as the product cells do.
        assertEquals(Shop_url.amazon, SPUtil.getString(shopHost, "url"));
        assertStarts(AletrHelpActivity.class, clickAndGetStarted(shopHost, shop.getView().findViewById(R.id.faultrecoad)));

        // Left before the banner and the products come: their answers find no screen and are dropped.
        ShopFragment left = show(new ShopFragment());
        // Removed at once, so its answers arrive with no screen; settle lets them come in, and the
        // test passes only if nothing throws.
        left.getParentFragmentManager().beginTransaction().remove(left).commitNow();
        settle();
    }
}
