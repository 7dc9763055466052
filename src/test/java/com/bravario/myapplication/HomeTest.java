/*
 * Robolectric tests drive the main screen's home tab and the screens it opens against a test
 * server. Each test seeds shared preferences (the agree flag, a token, or an account through
 * signUp), builds activities, waits for the asynchronous feed, then compares what the views show
 * with what the same API routes answer when posted to directly. The helpers at the top are shared:
 * openHome builds a MainActivity and blocks until the feed sections are filled, click and
 * clickAndGetStarted drive a view and drain the main looper, and list and str unpack JSON answers.
 * Navigation is checked by reading the next intent started by the clicking activity and, where
 * needed, building the target activity from that intent. Tests that change global state, such as
 * the default locale or the shop.server system property, put it back afterwards.
 */
package com.bravario.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bravario.myapplication.Activity.AlertFirstParcelActivity;
import com.bravario.myapplication.Activity.AlertFirstPurchaseActivity;
import com.bravario.myapplication.Activity.AlertFirstShoppingActivity;
import com.bravario.myapplication.Activity.AlertFirstUseActivity;
import com.bravario.myapplication.Activity.AlertInviteFriendsActivity;
import com.bravario.myapplication.Activity.AlertPaymentSupportActivity;
import com.bravario.myapplication.Activity.AlertPurchaseActivity;
import com.bravario.myapplication.Activity.AletrBehalfActivity;
import com.bravario.myapplication.Activity.AletrEstimateActivity;
import com.bravario.myapplication.Activity.AletrInformActivity;
import com.bravario.myapplication.Activity.AletrLoginActivity;
import com.bravario.myapplication.Activity.AletrMessageActivity;
import com.bravario.myapplication.Activity.AletrNoticedsActivity;
import com.bravario.myapplication.Activity.AletrWarehouseActivity;
import com.bravario.myapplication.Activity.Aletr_NoticeActivity;
import com.bravario.myapplication.Activity.AlterNewshopActivity;
import com.bravario.myapplication.Activity.MainActivity;
import com.bravario.myapplication.Activity.NewGuideActivity;
import com.bravario.myapplication.Activity.ShopGuideActivity;
import com.bravario.myapplication.Activity.ShoppingActivity;
import com.bravario.myapplication.Activity.ShoppingDetailActivity;
import com.bravario.myapplication.Activity.SplashActivity;
import com.bravario.myapplication.http.Shop_url;
import com.bravario.myapplication.utils.SPUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The home tab (AlterHomeFragment) and the screens it opens. */
public class HomeTest extends ShopTestBase {

    /**
     * Captured when the test instance is created, and JUnit 4 makes one instance per test method,
     * so each test restores the locale it started with.
     */
    private final Locale startLocale = Locale.getDefault();

    /**
     * Runs after every test, including failing ones, so a test that switches the language cannot
     * leave the next test in Chinese.
     */
    @After
    public void restoreLocale() {
        // The language switch changes the JVM's default locale.
        Locale.setDefault(startLocale);
    }


    /** A fresh api token, as the start screen stores it. */
    static String newToken() {
        // Posts the login route with fixed app credentials and reads the api_token member; if the
        // answer lacks that member, Gson's get gives null and getAsString throws.
        return post("api/login", "username", "app", "key", "app-api-key").get("api_token").getAsString();
    }

    /** Opens the main screen on the home tab and waits until every part of the feed is shown. */
    static MainActivity openHome() {
        // Stored before the activity is built, because setup() runs create, start and resume at
        // once.
        SPUtil.putObject(app(), "agree", "1");
        // setup() has already run the activity's start-up, so any loads it begins are pending when
        // the wait below starts.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // All six checks must hold together: both adapters set, at least one module and one
        // community card, a banner adapter, and visible ticker text. A feed section that the
        // server answers empty would never meet this condition.
        waitFor(() -> ((ListView) main.findViewById(R.id.lv_discover_goods)).getAdapter() != null
                && ((AbsListView) main.findViewById(R.id.gv_home_commodity)).getAdapter() != null
                && ((ViewGroup) main.findViewById(R.id.home_ll_helptran)).getChildCount() > 0
                && ((ViewGroup) main.findViewById(R.id.ll_home_community_content)).getChildCount() > 0
                && bannerPager(main).getAdapter() != null
                && !tickerText(main).isEmpty());
        return main;
    }

    /**
     * The banner view keeps its pager as its first child; the cast fails if that child is anything
     * else.
     */
    private static ViewPager bannerPager(Activity a) {
        return (ViewPager) ((ViewGroup) a.findViewById(R.id.banner)).getChildAt(0);
    }

    /**
     * The ticker keeps several child text views and shows one at a time, so the text of the first
     * visible child is what the user currently reads.
     */
    private static String tickerText(Activity a) {
        ViewGroup ticker = a.findViewById(R.id.textview_auto_roll);
        for (int i = 0; i < ticker.getChildCount(); i++) {
            if (ticker.getChildAt(i).getVisibility() == View.VISIBLE) {
                return ((TextView) ticker.getChildAt(i)).getText().toString();
            }
        }
        // Reached when no child is visible, for example before the bulletins have arrived;
        // openHome treats the empty answer as not ready yet.
        return "";
    }


    /**
     * Unpacks a JSON array member into objects in order. A missing member makes the loop fail on
     * null, and an element that is not an object makes Gson throw IllegalStateException.
     */
    static List<JsonObject> list(JsonObject answer, String member) {
        List<JsonObject> out = new ArrayList<>();
        // Order is kept, so index i here lines up with row i of the lists compared against it.
        for (JsonElement e : answer.getAsJsonArray(member)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    static String str(JsonObject o, String member) {
        // Throws on a missing member, which turns a changed server answer into a test error
        // instead of a silent mismatch.
        return o.get(member).getAsString();
    }

    /** Clicks a view and lets the screen run what the click posted (and lay out anew). */
    static void click(View view) {
        // performClick answers true only when a click listener ran, so clicking a view with no
        // listener fails here instead of later.
        assertTrue(view.performClick());
        // Idles the main looper for 50 ms of simulated time, which runs posted tasks and any
        // delayed ones due within that window, including the relayout after the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Clicks a view and answers the intent that the click started. */
    static Intent clickAndGetStarted(Activity a, View view) {
        click(view);
        // getNextStartedActivity removes the intent from the shadow's queue, so each call sees the
        // next start and nothing is counted twice.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return intent;
    }

    static void assertStarts(Class<?> expected, Intent intent) {
        // Compares only the component's class name, so the intent must name the target explicitly.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void homeFeedShowsModulesBannerBulletinsDiscoverCommunityAndRecommendations() {
        // An account is needed because the community post below is made under the stored
        // customerid.
        signUp(app());
        String token = SPUtil.getString(app(), "token");
        // nanoTime keeps the title unique, so the first community card can be matched to exactly
        // this post.
        String title = "Fresh post " + System.nanoTime();
        // A code of 1 is what every successful route answers in these tests.
        assertEquals(1, post("api/community/add", "customer_id", SPUtil.getString(app(), "customerid"), "type", "2",
                "title", title, "comment", "Posted just now", "image", "", "api_token", token).get("code").getAsInt());

        MainActivity main = openHome();

        // The module row holds one child per entry of data.module, in the served order.
        List<JsonObject> modules = list(post("api/home_param", "api_id", "1", "api_token", token)
                .getAsJsonObject("data"), "module");
        ViewGroup row = main.findViewById(R.id.home_ll_helptran);
        assertEquals(modules.size(), row.getChildCount());
        for (int i = 0; i < modules.size(); i++) {
            assertEquals(str(modules.get(i), "name"), text(row.getChildAt(i), R.id.iv_home_mod_title));
        }

        JsonObject banners = post("api/exhibition/banner", "banner_id", "7", "api_token", token);
        // The pager gets one page per banner in the result array.
        assertEquals(list(banners, "result").size(), bannerPager(main).getAdapter().getCount());

        List<JsonObject> bulletins = list(post("api/exhibition/bulletin", "type", "1", "language_id", "1",
                "api_token", token), "result");
        // The ticker starts on the first bulletin, so its visible text equals that bulletin's
        // title.
        assertEquals(str(bulletins.get(0), "title"), tickerText(main));

        // The home screen asks for two discover articles, and the list shows exactly two rows with
        // each article's title and desc.
        List<JsonObject> articles = list(post("api/app_discover_goods/article", "category_id", "0", "limit", "2",
                "api_token", token), "data");
        ListView discover = main.findViewById(R.id.lv_discover_goods);
        // getChildCount counts only rows that are laid out, so both rows must fit on screen.
        assertEquals(2, discover.getChildCount());
        for (int i = 0; i < 2; i++) {
            assertEquals(str(articles.get(i), "title"), text(discover.getChildAt(i), R.id.tv_discover_name));
            assertEquals(str(articles.get(i), "desc"), text(discover.getChildAt(i), R.id.tv_discover_content));
        }

        // The newest post comes first; the last card is the "more" link.
        ViewGroup community = main.findViewById(R.id.ll_home_community_content);
        List<JsonObject> blogs = list(post("api/app_community/newBlog", "api_token", token), "data");
        // One card per served blog plus one trailing card; for example, three blogs give four
        // children.
        assertEquals(blogs.size() + 1, community.getChildCount());
        View first = community.getChildAt(0);
        // The post made at the start of the test appears in the first card, because the newest
        // post comes first.
        assertEquals(title, text(first, R.id.tv_comm_title));
        assertEquals("Posted just now", text(first, R.id.tv_comm_content));
        assertEquals(str(blogs.get(0), "author"), text(first, R.id.tv_comm_nick));
        View more = community.getChildAt(blogs.size());
        // The trailing card hides the post body and shows only the link to more posts.
        assertEquals(View.GONE, more.findViewById(R.id.ll_home_comm).getVisibility());
        assertEquals(View.VISIBLE, more.findViewById(R.id.ll_home_comm_next).getVisibility());

        List<JsonObject> goods = list(post("api/app_recommend_goods", "api_token", token), "data");
        AbsListView grid = main.findViewById(R.id.gv_home_commodity);
        // The grid gets one cell per recommended good, while only the first cell is checked in
        // detail below.
        assertEquals(goods.size(), grid.getAdapter().getCount());
        View cell = grid.getChildAt(0);
        assertEquals(str(goods.get(0), "title"), text(cell, R.id.tv_home_goods_title));
        assertEquals(str(goods.get(0), "goods_name"), text(cell, R.id.tv_alterhome_name));
        // The price is shown with the yen sign U+00A5 prefixed to the served goods_price, so a
        // price of 12.50 reads as ¥12.50.
        assertEquals("\u00A5" + str(goods.get(0), "goods_price"), text(cell, R.id.tv_alterhome_price));
    }

    @Test
    public void homeWithAnExpiredTokenFetchesANewOne() {
        SPUtil.putObject(app(), "agree", "1");
        // A token value the server does not accept, stored before the activity starts its loads.
        SPUtil.putObject(app(), "token", "expired-token");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The banner and bulletin routes answer -1, which asks for a new token.
        waitFor(() -> !SPUtil.getString(main, "token").equals("expired-token"));
        String token = SPUtil.getString(main, "token");
        // The replacement token is valid: the same banner route now answers code 1.
        assertEquals(1, post("api/exhibition/banner", "banner_id", "7", "api_token", token).get("code").getAsInt());
        settle();
        // The failed loads are announced with at least one toast.
        assertTrue(ShadowToast.shownToastCount() > 0);
        // The modules are not filled in after the token is replaced, so the row stays empty.
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.home_ll_helptran)).getChildCount());

        // The payment methods screen does the same.
        ShadowToast.reset();
        // The stale token is put back so the payment screen meets the same -1 answer.
        SPUtil.putObject(app(), "token", "expired-token");
        AlertPaymentSupportActivity methods = Robolectric.buildActivity(AlertPaymentSupportActivity.class).setup().get();
        settle();
        assertNotEquals("expired-token", SPUtil.getString(main, "token"));
        // The toast text for an expired token is compared in full, so changing that string breaks
        // this check.
        assertEquals("由于您长时间没有使用手机，请重试操作", ShadowToast.getTextOfLatestToast());
        // The payment list never gets an adapter, because its only load failed.
        assertNull(((ListView) methods.findViewById(R.id.lv_payment_support)).getAdapter());
    }

    @Test
    public void homeWithoutTheServerSaysSo() {
        SPUtil.putObject(app(), "agree", "1");
        // A valid token, so the failures below come from the connection alone.
        SPUtil.putObject(app(), "token", newToken());
        // The test swaps the shop.server system property for an address that cannot be reached,
        // and the finally block restores the test server's base URL so later tests reach the
        // server even when an assertion fails.
        System.setProperty("shop.server", "http://127.0.0.1:1");
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Waits for at least six toasts, one per failed home request.
            waitFor(() -> ShadowToast.shownToastCount() >= 6);
            // Both the hard-coded timeout text and the string resource text must appear among the
            // toasts.
            assertTrue(ShadowToast.showedToast("连接服务器超时"));
            assertTrue(ShadowToast.showedToast(main.getString(R.string.server_connection_timeout)));
            assertEquals(0, ((ViewGroup) main.findViewById(R.id.home_ll_helptran)).getChildCount());
        } finally {
            System.setProperty("shop.server", server.baseUrl());
        }
    }

    @Test
    public void storeTilesRecommendationsAndBannersOpenTheirPages() {
        SPUtil.putObject(app(), "token", newToken());
        MainActivity main = openHome();

        // The first store tile starts ShoppingActivity with shop set to "1" and stores the tile's
        // URL under "url" before starting it.
        Intent tile = clickAndGetStarted(main, main.findViewById(R.id.ll_alterhome_taobao));
        assertStarts(ShoppingActivity.class, tile);
        assertEquals("1", tile.getStringExtra("shop"));
        assertEquals(Shop_url.taobao, SPUtil.getString(main, "url"));
        // Building the shopping screen from the real intent checks that it starts with what the
        // tile passed.
        Robolectric.buildActivity(ShoppingActivity.class, tile).setup();

        // The second store tile goes to the same screen but stores a different URL.
        assertStarts(ShoppingActivity.class, clickAndGetStarted(main, main.findViewById(R.id.iv_alterhome_shoptwo)));
        assertEquals(Shop_url.beddings, SPUtil.getString(main, "url"));

        // A recommended item of an outside shop with a detail page opens that page.
        List<JsonObject> goods = list(post("api/app_recommend_goods", "api_token", SPUtil.getString(main, "token")), "data");
        AbsListView grid = main.findViewById(R.id.gv_home_commodity);
        // Every recommended item is clicked in turn; an item whose goods_url contains either host
        // word in the check opens ShoppingDetailActivity, any other opens ShoppingActivity. Every
        // item stores its URL and passes shop "1".
        for (int i = 0; i < goods.size(); i++) {
            String url = str(goods.get(i), "goods_url");
            // grid.getChildAt(i) must exist for each good, so every cell must be laid out on
            // screen.
            Intent item = clickAndGetStarted(main, grid.getChildAt(i).findViewById(R.id.iv_alterhome_map));
            assertStarts(url.contains("taobao") || url.contains("tmall") ? ShoppingDetailActivity.class
                    : ShoppingActivity.class, item);
            assertEquals("1", item.getStringExtra("shop"));
            assertEquals(url, SPUtil.getString(main, "url"));
        }

        // A banner links either a screen of the app by its name or a page of the shop's site.
        ViewPager pager = bannerPager(main);
        // Page 0 of the banner pager names a screen of the app, and page 1 links a page of the
        // shop's site.
        Intent screen = clickAndGetStarted(main, pager.getChildAt(0));
        assertStarts(AletrEstimateActivity.class, screen);
        Intent page = clickAndGetStarted(main, pager.getChildAt(1));
        assertStarts(ShopGuideActivity.class, page);
        // The site page opens ShopGuideActivity with type "3".
        assertEquals("3", page.getStringExtra("type"));
        ShopGuideActivity guide = Robolectric.buildActivity(ShopGuideActivity.class, page).setup().get();
        // The guide's web view loads the URL stored under "Mail", so the banner click must store
        // that URL before starting the screen.
        assertEquals(SPUtil.getString(main, "Mail"), shadowOf((WebView) guide.findViewById(R.id.wv_mail)).getLastLoadedUrl());
        // The stored URL must be a route of the shop's site.
        assertTrue(SPUtil.getString(main, "Mail").startsWith("http://www.shop-host.example/index.php?route="));
    }

    @Test
    public void shortcutsOpenTheirScreens() {
        SPUtil.putObject(app(), "token", newToken());
        MainActivity main = openHome();
        ViewGroup modules = main.findViewById(R.id.home_ll_helptran);

        // The modules are checked by position: 0 purchase, 1 new shop, 2 warehouse, 3 invite
        // friends. This test never signs up, so module 3 sends the user to login.
        assertStarts(AlertPurchaseActivity.class, clickAndGetStarted(main, modules.getChildAt(0).findViewById(R.id.ll_title_model)));
        Intent newshop = clickAndGetStarted(main, modules.getChildAt(1).findViewById(R.id.ll_title_model));
        assertStarts(AlterNewshopActivity.class, newshop);
        assertStarts(AletrWarehouseActivity.class, clickAndGetStarted(main, modules.getChildAt(2).findViewById(R.id.ll_title_model)));
        // Inviting friends needs an account.
        assertStarts(AletrLoginActivity.class, clickAndGetStarted(main, modules.getChildAt(3).findViewById(R.id.ll_title_model)));

        // The transfer module's guide image closes on a tap.
        AlterNewshopActivity shop = Robolectric.buildActivity(AlterNewshopActivity.class, newshop).setup().get();
        // The guide is opened from the new shop screen built from the module's own intent, then
        // its image is tapped.
        NewGuideActivity guide = Robolectric.buildActivity(NewGuideActivity.class,
                clickAndGetStarted(shop, shop.findViewById(R.id.ll_newshop_guide))).setup().get();
        click(guide.findViewById(R.id.iv_newbg));
        // isFinishing shows that the tap called finish on the guide.
        assertTrue(guide.isFinishing());

        Intent pay = clickAndGetStarted(main, main.findViewById(R.id.ll_pay_support));
        assertStarts(AlertPaymentSupportActivity.class, pay);
        AlertPaymentSupportActivity methods = Robolectric.buildActivity(AlertPaymentSupportActivity.class, pay).setup().get();
        ListView rows = methods.findViewById(R.id.lv_payment_support);
        // The payment methods load asynchronously, so the adapter is awaited before the rows are
        // counted.
        waitFor(() -> rows.getAdapter() != null);
        List<JsonObject> served = list(post("api/app_payment_method", "api_token", SPUtil.getString(main, "token")), "data");
        // One row per served method, each showing pay_name and pay_content in order.
        assertEquals(served.size(), rows.getChildCount());
        for (int i = 0; i < served.size(); i++) {
            assertEquals(str(served.get(i), "pay_name"), text(rows.getChildAt(i), R.id.iv_pay_support_title));
            assertEquals(str(served.get(i), "pay_content"), text(rows.getChildAt(i), R.id.iv_pay_support_content));
        }

        assertStarts(AletrEstimateActivity.class, clickAndGetStarted(main, main.findViewById(R.id.rl_freight_estimate)));
        assertStarts(AlertFirstUseActivity.class, clickAndGetStarted(main, main.findViewById(R.id.rl_first_use)));
        // Three different views, the search bar, the input and the more link, all open the same
        // buy-on-behalf screen.
        assertStarts(AletrBehalfActivity.class, clickAndGetStarted(main, main.findViewById(R.id.et_home_search)));
        assertStarts(AletrBehalfActivity.class, clickAndGetStarted(main, main.findViewById(R.id.homebase_et_input)));
        assertStarts(AletrBehalfActivity.class, clickAndGetStarted(main, main.findViewById(R.id.ll_alterhome_more)));

        // "Find more" opens the discover tab, the community card "more" the community tab.
        Intent findMore = clickAndGetStarted(main, main.findViewById(R.id.tv_find_more));
        // Building a new MainActivity from the find-more intent selects page 1 of the tab pager.
        MainActivity discover = Robolectric.buildActivity(MainActivity.class, findMore).setup().get();
        assertEquals(1, ((ViewPager) discover.findViewById(R.id.cv_viewpager)).getCurrentItem());
        ViewGroup community = main.findViewById(R.id.ll_home_community_content);
        // The last community card is the more card, whose next link is clicked.
        View more = community.getChildAt(community.getChildCount() - 1).findViewById(R.id.ll_home_comm_next);
        Intent communityTab = clickAndGetStarted(main, more);
        MainActivity communityMain = Robolectric.buildActivity(MainActivity.class, communityTab).setup().get();
        // The intent from the community more link selects page 2 of the tab pager.
        assertEquals(2, ((ViewPager) communityMain.findViewById(R.id.cv_viewpager)).getCurrentItem());
    }

    @Test
    public void signedInMembersInviteFriendsAndSourceOneMembersMissTheLastModule() {
        // With an account, module 3 opens the invite screen instead of login.
        signUp(app());
        MainActivity main = openHome();
        ViewGroup modules = main.findViewById(R.id.home_ll_helptran);
        assertStarts(AlertInviteFriendsActivity.class, clickAndGetStarted(main, modules.getChildAt(3).findViewById(R.id.ll_title_model)));
        // The module count with no Source value, used as the baseline below.
        int all = modules.getChildCount();

        // With Source stored as "1", a freshly opened home shows one module fewer than the
        // baseline.
        SPUtil.putObject(app(), "Source", "1");
        MainActivity again = openHome();
        assertEquals(all - 1, ((ViewGroup) again.findViewById(R.id.home_ll_helptran)).getChildCount());
    }

    @Test
    public void languageSwitchStoresAppliesAndRestarts() {
        SPUtil.putObject(app(), "token", newToken());
        MainActivity main = openHome();
        // The stored language starts as "en", and the first store tile's label reads in English.
        String before = SPUtil.getString(main, "Language");
        assertEquals("en", before);
        assertEquals("Taobao", taobaoLabel(main));
        // Kept so the wait below can tell when the switch has fetched a fresh token.
        String token = SPUtil.getString(main, "token");

        // One tap toggles the stored language from "en" to "ch" and sets the app's configuration
        // to simplified Chinese at once.
        click(main.findViewById(R.id.homebase_iv_language));
        assertEquals("ch", SPUtil.getString(main, "Language"));
        assertEquals(Locale.SIMPLIFIED_CHINESE, app().getResources().getConfiguration().getLocales().get(0));
        // The switch also replaces the token; the wait ends when the stored value differs from the
        // one read before the tap.
        waitFor(() -> !SPUtil.getString(main, "token").equals(token));

        // Three seconds of simulated time pass before the screen finishes and starts
        // SplashActivity with FLAG_ACTIVITY_CLEAR_TASK, which clears the old task.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(main.isFinishing());
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertStarts(SplashActivity.class, restart);
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, restart).setup().get();
        // The restarted splash screen reads its resources in Chinese.
        assertEquals(Locale.SIMPLIFIED_CHINESE, splash.getResources().getConfiguration().getLocales().get(0));

        // The restarted app reads in Chinese; later it goes back to English.
        MainActivity restarted = openHome();
        // The home screen opened after the restart shows the tile label in Chinese.
        assertEquals("淘宝", taobaoLabel(restarted));
        // A new process starts in the device's English; the app's start applies the stored choice.
        Configuration device = new Configuration(app().getResources().getConfiguration());
        device.setLocale(Locale.ENGLISH);
        Locale.setDefault(Locale.ENGLISH);
        app().getResources().updateConfiguration(device, null);
        ((Application) app()).onCreate();
        assertEquals("淘宝", taobaoLabel(openHome()));
        // A second tap, on the restarted screen, toggles the language back to "en" and the
        // configuration to English.
        click(restarted.findViewById(R.id.homebase_iv_language));
        // Preferences are shared across the app, so reading them through the first, finished
        // activity still sees the new value.
        assertEquals("en", SPUtil.getString(main, "Language"));
        assertEquals(Locale.ENGLISH, app().getResources().getConfiguration().getLocales().get(0));
        assertEquals("Taobao", taobaoLabel(openHome()));
    }

    private static String taobaoLabel(MainActivity main) {
        // The tile's first child is the text view holding its label.
        return ((TextView) ((ViewGroup) main.findViewById(R.id.ll_alterhome_taobao)).getChildAt(0)).getText().toString();
    }

    @Test
    public void bulletinsAndMessagesOpenTheirLists() {
        SPUtil.putObject(app(), "token", newToken());
        MainActivity main = openHome();
        List<JsonObject> bulletins = list(post("api/exhibition/bulletin", "type", "1", "language_id", "1",
                "api_token", SPUtil.getString(main, "token")), "result");

        // A tap on the ticker opens the notice list with one row per bulletin, showing title,
        // date_added and content_ext in order.
        Intent fromTicker = clickAndGetStarted(main, main.findViewById(R.id.textview_auto_roll));
        Aletr_NoticeActivity notices = Robolectric.buildActivity(Aletr_NoticeActivity.class, fromTicker).setup().get();
        ListView rows = notices.findViewById(R.id.lv_notice_list);
        assertEquals(bulletins.size(), rows.getChildCount());
        for (int i = 0; i < bulletins.size(); i++) {
            View row = rows.getChildAt(i);
            assertEquals(str(bulletins.get(i), "title"), text(row, R.id.tv_notice_title));
            assertEquals(str(bulletins.get(i), "date_added"), text(row, R.id.tv_notice_time));
            assertEquals(str(bulletins.get(i), "content_ext"), text(row, R.id.tv_notice_content));
            // The row's image is shown only when the bulletin's image string is not empty, and is
            // GONE otherwise.
            assertEquals(str(bulletins.get(i), "image").isEmpty() ? View.GONE : View.VISIBLE,
                    row.findViewById(R.id.iv_notice_img).getVisibility());
        }
        // Opening the first notice passes type "1" and the bulletin's full content under
        // "Content".
        Intent open = clickAndGetStarted(notices, rows.getChildAt(0).findViewById(R.id.ll_notice));
        assertEquals("1", open.getStringExtra("type"));
        assertEquals(str(bulletins.get(0), "content"), open.getStringExtra("Content"));
        AletrNoticedsActivity one = Robolectric.buildActivity(AletrNoticedsActivity.class, open).setup().get();
        // With type "1" the detail screen uses the system bulletin string as its title.
        assertEquals(one.getString(R.string.system_bulletin), text(one.getWindow().getDecorView(), R.id.toptitle));
        // The content is loaded into the web view with loadDataWithBaseURL, and the loaded data
        // must contain the bulletin's content.
        assertTrue(shadowOf((WebView) one.findViewById(R.id.wv_page)).getLastLoadDataWithBaseURL().data
                .contains(str(bulletins.get(0), "content")));

        // The message icon opens a screen whose bulletin row shows the first bulletin's title and
        // opens the same notice list.
        Intent fromIcon = clickAndGetStarted(main, main.findViewById(R.id.homebase_iv_message));
        AletrMessageActivity messages = Robolectric.buildActivity(AletrMessageActivity.class, fromIcon).setup().get();
        assertEquals(str(bulletins.get(0), "title"), text(messages.getWindow().getDecorView(), R.id.tv_message_bulletin));
        Intent list = clickAndGetStarted(messages, messages.findViewById(R.id.ll_message_bulletin));
        Aletr_NoticeActivity again = Robolectric.buildActivity(Aletr_NoticeActivity.class, list).setup().get();
        assertEquals(bulletins.size(), ((ListView) again.findViewById(R.id.lv_notice_list)).getChildCount());
        // Station letters need an account.
        assertStarts(AletrLoginActivity.class, clickAndGetStarted(messages, messages.findViewById(R.id.ll_message_inform)));
        signUp(app());
        assertStarts(AletrInformActivity.class, clickAndGetStarted(messages, messages.findViewById(R.id.ll_message_inform)));
    }

    @Test
    public void firstUseGuideOpensTheThreeGuides() {
        SPUtil.putObject(app(), "token", newToken());
        MainActivity main = openHome();
        AlertFirstUseActivity menu = Robolectric.buildActivity(AlertFirstUseActivity.class,
                clickAndGetStarted(main, main.findViewById(R.id.rl_first_use))).setup().get();

        AlertFirstShoppingActivity shopping = Robolectric.buildActivity(AlertFirstShoppingActivity.class,
                clickAndGetStarted(menu, menu.findViewById(R.id.tv_shopping_transport))).setup().get();
        ListView steps = shopping.findViewById(R.id.lv_shopping_guide);
        // The shopping guide has seven steps, read from the adapter because not every row need be
        // laid out.
        assertEquals(7, steps.getAdapter().getCount());
        View first = steps.getChildAt(0);
        assertEquals(shopping.getString(R.string.Shopping_transport_guide_Methods_one_steps1), text(first, R.id.tv_step));
        // Choosing method two in row 0 swaps that row's content; the row is fetched again after
        // click has let the list lay out anew.
        click(first.findViewById(R.id.tv_method_two));
        assertEquals(shopping.getString(R.string.Shopping_transport_guide_Methods_two_steps1_content),
                text(steps.getChildAt(0), R.id.tv_content));

        AlertFirstParcelActivity parcel = Robolectric.buildActivity(AlertFirstParcelActivity.class,
                clickAndGetStarted(menu, menu.findViewById(R.id.tv_transport))).setup().get();
        ListView parcelSteps = parcel.findViewById(R.id.lv_parcel_guide);
        // The parcel guide lays out all seven steps, and the last step has no arrow after it.
        assertEquals(7, parcelSteps.getChildCount());
        assertEquals(parcel.getString(R.string.parcel_guide_step7), text(parcelSteps.getChildAt(6), R.id.tv_step));
        assertEquals(View.GONE, parcelSteps.getChildAt(6).findViewById(R.id.img_arrow).getVisibility());

        AlertFirstPurchaseActivity purchase = Robolectric.buildActivity(AlertFirstPurchaseActivity.class,
                clickAndGetStarted(menu, menu.findViewById(R.id.tv_purchasing))).setup().get();
        ListView purchaseSteps = purchase.findViewById(R.id.lv_purchase_guide);
        // The purchase guide lays out eight steps, and choosing method three in row 0 shows that
        // method's first step.
        assertEquals(8, purchaseSteps.getChildCount());
        click(purchaseSteps.getChildAt(0).findViewById(R.id.tv_method_three));
        assertEquals(purchase.getString(R.string.purchasing_guide_Methods_three_step1_content),
                text(purchaseSteps.getChildAt(0), R.id.tv_content));
        // The back button finishes the guide screen.
        click(purchase.findViewById(R.id.ll_back));
        assertTrue(purchase.isFinishing());
    }

    @Test
    public void tabsLeftWhileTheyLoadShowNothingWhenTheRequestsFail() {
        signUp(app());
        SPUtil.putObject(app(), "agree", "1");
        // With no assertions of its own, the test passes when building the screen, switching tabs
        // and tearing it down raise nothing, and neither does anything failAfter checks.
        failAfter(() -> {
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            // Home and discover are made at once; community, cart and mine only when their tab comes near.
            click(main.get().findViewById(R.id.id_tab_community));
            // Clicking the community and mine tabs makes their pages while requests may still be
            // outstanding.
            click(main.get().findViewById(R.id.id_tab_mine));
            // The activity is paused, stopped and destroyed while those pages may still be
            // loading.
            main.pause().stop().destroy();
        });
    }
}
