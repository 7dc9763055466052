package com.bravario.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bravario.myapplication.Activity.AletrBehalfActivity;
import com.bravario.myapplication.Activity.AletrHelpActivity;
import com.bravario.myapplication.Activity.AlertFirstUseActivity;
import com.bravario.myapplication.Activity.AlertSearchGoodsActivity;
import com.bravario.myapplication.Activity.ShoppingActivity;
import com.bravario.myapplication.Activity.ShoppingDetailActivity;
import com.bravario.myapplication.http.Shop_url;
import com.bravario.myapplication.utils.SPUtil;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** The shopping screens: purchase entry, search, shop pages, capture, cart list and favourites. */
public class ShoppingTest extends ShopTestBase {

    @Test
    public void behalfEntrySearchesKeepsHistoryAndOpensLinksTilesAndGuides() {
        AletrBehalfActivity behalf = Robolectric.buildActivity(AletrBehalfActivity.class).setup().get();
        type(behalf.findViewById(R.id.et_behalf_input), "bag");
        AlertSearchGoodsActivity search = next(behalf, AlertSearchGoodsActivity.class);
        assertEquals("bag", ((TextView) search.findViewById(R.id.search_et_input)).getText().toString());
        assertTrue(behalf.isFinishing());

        // The keyword comes back as a history button that searches again.
        behalf = Robolectric.buildActivity(AletrBehalfActivity.class).setup().get();
        RelativeLayout history = behalf.findViewById(R.id.rl_search_history_list);
        assertEquals(1, history.getChildCount());
        history.getChildAt(0).performClick();
        assertEquals("bag", shadowOf(behalf).getNextStartedActivity().getStringExtra("searchKeyword"));

        behalf = Robolectric.buildActivity(AletrBehalfActivity.class).setup().get();
        type(behalf.findViewById(R.id.et_behalf_input), "https://item.taobao.example/item.htm?id=1001");
        Intent detail = shadowOf(behalf).getNextStartedActivity();
        assertEquals(ShoppingDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("https://item.taobao.example/item.htm?id=1001", SPUtil.getString(behalf, "url"));

        click(behalf.findViewById(R.id.ll_behalf_jingdong));
        Intent shop = shadowOf(behalf).getNextStartedActivity();
        assertEquals(ShoppingActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("1", shop.getStringExtra("shop"));
        assertEquals(Shop_url.Jingdong, SPUtil.getString(behalf, "url"));
        click(behalf.findViewById(R.id.tv_behalf_help));
        next(behalf, AletrHelpActivity.class);
        click(behalf.findViewById(R.id.tv_behalf_first));
        next(behalf, AlertFirstUseActivity.class);

        click(behalf.findViewById(R.id.tv_behalf_delete));
        assertEquals(0, ((RelativeLayout) behalf.findViewById(R.id.rl_search_history_list)).getChildCount());
        assertEquals("", SPUtil.getString(behalf, "seaechKeyhistory"));
    }

    @Test
    public void searchListsSortsFiltersPagesAndOpensAProduct() throws Exception {
        signUp(context());
        // An empty keyword lists the whole catalogue, in its own order.
        AlertSearchGoodsActivity search = Robolectric.buildActivity(AlertSearchGoodsActivity.class,
                new Intent(context(), AlertSearchGoodsActivity.class).putExtra("searchKeyword", "")).setup().get();
        PullToRefreshListView results = search.findViewById(R.id.search_goods_list);
        waitFor(() -> rowCount(results.getRefreshableView()) == 4);
        assertEquals("  Canvas school bag", title(results, 0));

        // The sales tab puts the best seller first.
        search.findViewById(R.id.ll_select_two).performClick();
        waitFor(() -> title(results, 0).equals("  Cotton bedding set"));

        // Pulling up asks for page 2, which holds nothing more: the list keeps its rows.
        listener(results).onPullUpToRefresh(results);
        waitLoaded();
        assertEquals(4, rowCount(results.getRefreshableView()));

        // Price filter 100 to 200, Tmall only: the tote bag alone.
        search.findViewById(R.id.ll_select_screen).performClick();
        ((EditText) search.findViewById(R.id.et_minInput)).setText("100");
        ((EditText) search.findViewById(R.id.et_maxInput)).setText("200");
        search.findViewById(R.id.tv_tmll).performClick();
        search.findViewById(R.id.tv_determine).performClick();
        waitFor(() -> rowCount(results.getRefreshableView()) == 1);
        assertEquals("  Leather tote bag", title(results, 0));
        assertEquals("¥199.00", ((TextView) row(results.getRefreshableView(), 0).findViewById(R.id.tv_goods_price)).getText().toString());

        row(results.getRefreshableView(), 0).findViewById(R.id.ll_goods_bg).performClick();
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(ShoppingDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("https://detail.tmall.example/item.htm?id=1002", SPUtil.getString(search, "url"));

        // A typed keyword (hardware Enter) searches again from page 1.
        type(search.findViewById(R.id.search_et_input), "bag");
        waitFor(() -> rowCount(results.getRefreshableView()) == 1 && title(results, 0).equals("  Leather tote bag"));
        search.findViewById(R.id.tv_tmll).performClick();
        listener(results).onPullDownToRefresh(results);
        waitFor(() -> rowCount(results.getRefreshableView()) == 2);
    }

    @Test
    public void searchShowsTheServersRefusalAndAnEmptyResult() {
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
        waitFor(() -> content.getText().toString().equals(search.getString(R.string.no_data)));
        assertEquals(View.VISIBLE, error.getVisibility());
    }

    // ---- helpers ----

    private static android.content.Context context() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    /** Clicks after the main looper has run, so ButterKnife's click debouncing lets it through. */
    private static void click(View view) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Waits until the loading spinner that the last request showed has gone. */
    private static void waitLoaded() {
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Types the text and presses a hardware Enter, as the screens' editor listeners expect. */
    private static void type(EditText field, String text) {
        field.setText(text);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    private static Adapter items(AdapterView<?> list) {
        Adapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    private static int rowCount(AdapterView<?> list) {
        Adapter adapter = items(list);
        return adapter == null ? -1 : adapter.getCount();
    }

    private static View row(AdapterView<?> list, int position) {
        return items(list).getView(position, null, list);
    }

    private static String title(PullToRefreshListView results, int position) {
        ListView list = results.getRefreshableView();
        return rowCount(list) <= position ? "" : ((TextView) row(list, position).findViewById(R.id.tv_goods_name)).getText().toString();
    }

    /** The pull gestures end in the list's refresh listener; the tests call it as the gesture would. */
    @SuppressWarnings("unchecked")
    private static PullToRefreshBase.OnRefreshListener2<ListView> listener(PullToRefreshListView list) throws Exception {
        Field field = PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
        field.setAccessible(true);
        return (PullToRefreshBase.OnRefreshListener2<ListView>) field.get(list);
    }
}
