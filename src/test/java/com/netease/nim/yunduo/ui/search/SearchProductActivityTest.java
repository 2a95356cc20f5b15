/*
 * Tests the product search screen by reaching into its package-visible fields, such as adapters,
 * views and the sort popup, and by calling its refresh and load-more handlers directly. The server
 * records every getProducts/app request, and lastProducts takes the latest of them, so a test can
 * check which page, keyword, sort order and filters were sent. RecyclerView rows exist only after
 * layout, so row() advances the main looper until the wanted holder has been created. Failure
 * replies are set per test with server.on, which makes the screen show its error toast.
 */
package com.netease.nim.yunduo.ui.search;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.Reply;
import backend.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchProductActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Returns only once the hot keyword list has items, so every test begins from a screen whose
     * first load has finished.
     */
    private SearchProductActivity start() {
        SearchProductActivity activity = Robolectric.buildActivity(SearchProductActivity.class).setup().get();
        StandIn.idleUntil(() -> activity.hotAdapter.getItemCount() > 0);
        return activity;
    }

    /** Types the keyword and taps 搜索, then waits for the first page. */
    private SearchProductActivity search(String keyword) {
        SearchProductActivity activity = start();
        activity.edt_lsb_input_text.setText(keyword);
        tap(activity.tv_lsb_search);
        // A non-null lastProducts only proves that a request went out; idleUntilQuiet(1000) then
        // runs before the caller reads the list.
        StandIn.idleUntil(() -> lastProducts() != null);
        standIn.idleUntilQuiet(1000);
        return activity;
    }

    /**
     * idle() runs the tasks a click handler posted to the main looper before the caller goes on.
     */
    private void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at the position once the list has laid it out. */
    private static View row(RecyclerView list, int position) {
        // Each poll advances the clock by 20 ms so that posted layout passes run;
        // findViewHolderForAdapterPosition stays null until the row is laid out.
        StandIn.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String name(SearchProductActivity activity, int position) {
        return ((TextView) row(activity.rlv_search_prod_list, position).findViewById(R.id.tv_search_prod_name)).getText().toString();
    }

    /**
     * Scans every received request and keeps the last match, or returns null if none has been
     * sent, which is why the method also serves as a wait condition.
     */
    private Request lastProducts() {
        Request last = null;
        for (Request request : standIn.server.received()) {
            if (request.path.endsWith("getProducts/app")) {
                last = request;
            }
        }
        return last;
    }

    /** Waits for a new answer of getProducts after the given number of them. */
    private void nextProducts(int seen) {
        // Counting requests works even when the new request carries the same parameters as the
        // last one or leaves the list unchanged.
        StandIn.idleUntil(() -> standIn.server.received().stream().filter(r -> r.path.endsWith("getProducts/app")).count() > seen);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int productRequests() {
        return (int) standIn.server.received().stream().filter(r -> r.path.endsWith("getProducts/app")).count();
    }

    @Test
    public void aKeywordSearchListsItsProductsAndIsRecorded() {
        SearchProductActivity activity = search("枸杞");
        StandIn.idleUntil(() -> activity.rlv_search_prod_list.getAdapter().getItemCount() == 1);
        assertEquals("宁夏枸杞 500g", name(activity, 0));
        assertEquals(View.GONE, activity.ll_search_prod_search_tip_container.getVisibility());
        assertEquals(View.GONE, activity.imgv_search_prod_nodata.getVisibility());
        // The search is recorded in the server's history, with the newest keyword expected first.
        assertEquals("枸杞", standIn.server.data("search").getJSONArray("history").getJSONObject(0).getString("keyword"));
        row(activity.rlv_search_prod_list, 0).performClick();
        assertEquals("p009", shadowOf(activity).getNextStartedActivity().getStringExtra("productUuid"));

        // A keyword that matches nothing empties the list and shows the no-data hint.
        activity.edt_lsb_input_text.setText("没有的东西");
        tap(activity.tv_lsb_search);
        StandIn.idleUntil(() -> activity.rlv_search_prod_list.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, activity.tv_search_prod_nodata_hint.getVisibility());

        tap(activity.imgv_lsb_back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadMoreAddsTheNextPageAndRefreshStartsAgain() {
        JSONArray products = standIn.server.data("products").getJSONArray("products");
        // Appends 15 entries built from the first 12, each given its own uuid from x0 to x14.
        for (int i = 0; i < 15; i++) {
            products.add(new JSONObject(products.getJSONObject(i % 12)).fluentPut("uuid", "x" + i));
        }
        SearchProductActivity activity = search("");
        // With the added entries the empty keyword gives 27 products: page 1 holds 20, page 2 the
        // remaining 7, and page 3 adds none.
        StandIn.idleUntil(() -> activity.rlv_search_prod_list.getAdapter().getItemCount() == 20);

        activity.onLoadMore(activity.srl_search_prod_list_container);
        StandIn.idleUntil(() -> activity.rlv_search_prod_list.getAdapter().getItemCount() == 27);
        assertEquals("2", lastProducts().param("pageNum"));

        // The third page leaves the item count at 27, so the wait counts requests instead of
        // watching the list.
        int seen = productRequests();
        activity.onLoadMore(activity.srl_search_prod_list_container);
        nextProducts(seen);
        assertEquals("3", lastProducts().param("pageNum"));
        assertEquals(27, activity.rlv_search_prod_list.getAdapter().getItemCount());

        // Refresh starts over at pageNum 1 and replaces the 27 items with the first 20.
        activity.onRefresh(activity.srl_search_prod_list_container);
        StandIn.idleUntil(() -> activity.rlv_search_prod_list.getAdapter().getItemCount() == 20);
        assertEquals("1", lastProducts().param("pageNum"));
    }

    @Test
    public void historyAndHotKeywordsSearchWhenTappedAndClearEmptiesHistory() {
        // Seeded before the screen starts, so the first history load returns one keyword.
        standIn.server.data("search").getJSONArray("history").add(new JSONObject().fluentPut("keyword", "口罩"));
        SearchProductActivity activity = start();
        StandIn.idleUntil(() -> activity.historyAdapter.getItemCount() == 1);

        tap(activity.findViewById(R.id.tv_search_history_clear));
        StandIn.idleUntil(() -> activity.historyAdapter.getItemCount() == 0);
        // Clearing empties the server's history, not just the adapter.
        assertTrue(standIn.server.data("search").getJSONArray("history").isEmpty());

        // Tapping a hot keyword both searches for it and writes it into the input.
        tap(row(activity.findViewById(R.id.rlv_search_hot), 1));
        StandIn.idleUntil(() -> lastProducts() != null);
        assertEquals("血压计", lastProducts().param("keyword"));
        assertEquals("血压计", activity.edt_lsb_input_text.getText().toString());
    }

    @Test
    public void theTabsSortAgainAndTheLayoutTabSwitchesColumns() {
        SearchProductActivity activity = search("");
        RecyclerView tabs = activity.rlv_search_prod_filter_container;
        // Each row gives the tab position, the sort parameter, its expected value and the first
        // product name; tapping tab 2 twice flips price from asc to desc.
        String[][] expected = {{"1", "sortBySales", "desc", "医用外科口罩 50只"}, {"2", "sortByPrice", "asc", "医用外科口罩 50只"},
                {"2", "sortByPrice", "desc", "即食燕窝 6瓶"}};
        for (String[] tab : expected) {
            tap(row(tabs, Integer.parseInt(tab[0])));
            StandIn.idleUntil(() -> tab[2].equals(lastProducts().param(tab[1])));
            standIn.idleUntilQuiet(1000);
            assertEquals(tab[3], name(activity, 0));
        }
        // A freshly created holder bound at position 2 shows the label the adapter gives that tab
        // after the toggles, independent of the row on screen.
        SearchTitleAdapter.ViewHolder fresh = activity.titleAdapter.onCreateViewHolder(tabs, 0);
        activity.titleAdapter.onBindViewHolder(fresh, 2);
        assertEquals("价格", fresh.tv_iltri_text.getText().toString());

        // Tab 0 opens the sort popup and marks subDialogShowing while the list is sorted by
        // sortBySynthesize desc; choosing item 1 closes it and sorts by sortByComment.
        tap(row(tabs, 0));
        assertTrue(activity.sortPopup.isShowing());
        assertTrue(activity.titleAdapter.subDialogShowing);
        StandIn.idleUntil(() -> "维生素C咀嚼片 60片".equals(name(activity, 0)));
        assertEquals("desc", lastProducts().param("sortBySynthesize"));
        activity.sortPopup.performItemClick(1);
        assertFalse(activity.titleAdapter.subDialogShowing);
        StandIn.idleUntil(() -> "宁夏枸杞 500g".equals(name(activity, 0)));
        assertEquals("desc", lastProducts().param("sortByComment"));

        // Tab 3 switches the list to a two-column grid, and tapping it again switches back.
        tap(row(tabs, 3));
        assertEquals(2, ((GridLayoutManager) activity.rlv_search_prod_list.getLayoutManager()).getSpanCount());
        assertEquals(R.id.imgv_search_prod_image, row(activity.rlv_search_prod_list, 0).findViewById(R.id.imgv_search_prod_image).getId());
        tap(row(tabs, 3));
        assertFalse(activity.rlv_search_prod_list.getLayoutManager() instanceof GridLayoutManager);
    }

    @Test
    public void theFilterDrawerNarrowsByCategoryBrandAndPrice() {
        SearchProductActivity activity = search("");
        tap(activity.findViewById(R.id.ll_search_prod_filter_container));
        // The drawer opens with four categories and four brands.
        StandIn.idleUntil(() -> activity.categoryAdapter.getItemCount() == 4 && activity.brandAdapter.getItemCount() == 4);

        // Choosing category 1 narrows the brands to one and changes price range row 1 to 140-230.
        tap(row(activity.findViewById(R.id.rlv_search_category), 1));
        StandIn.idleUntil(() -> activity.brandAdapter.getItemCount() == 1
                && "140-230".equals(((TextView) row(activity.findViewById(R.id.rlv_search_price), 1)).getText().toString()));
        tap(row(activity.findViewById(R.id.rlv_search_brand), 0));
        // Picking that range writes 230 into the max price field, while 140 goes out as minPrice.
        tap(row(activity.findViewById(R.id.rlv_search_price), 1));
        EditText max = activity.findViewById(R.id.edt_search_max_price);
        assertEquals("230", max.getText().toString());

        tap(activity.findViewById(R.id.tv_search_confirm));
        StandIn.idleUntil(() -> activity.rlv_search_prod_list.getAdapter().getItemCount() == 1);
        assertEquals("家用血糖仪套装", name(activity, 0));
        Request request = lastProducts();
        assertEquals("c02", request.param("categoryUuids"));
        assertEquals("b02", request.param("brand"));
        assertEquals("140", request.param("minPrice"));
        // Once a filter is applied, the filter label is shown selected.
        assertTrue(activity.tv_search_prod_filter_text.isSelected());

        tap(activity.findViewById(R.id.tv_search_reset));
        // The concatenation is empty only if both getSelected calls return empty strings and the
        // field is empty; a null selection would add "null".
        assertEquals("", activity.categoryAdapter.getSelected() + activity.brandAdapter.getSelected() + max.getText());
    }

    @Test
    public void aRefusedOrFailedSearchShowsWhy() {
        // A reply that refuses the request shows the server's own message, while a bare HTTP 500
        // shows "HTTP 500".
        standIn.server.on("/api/products/categorys/v0/getProducts/app", request -> Reply.fail("500", "系统繁忙"));
        search("枸杞");
        StandIn.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("系统繁忙", ShadowToast.getTextOfLatestToast());

        standIn.server.on("/api/products/categorys/v0/getProducts/app", request -> Reply.status(500));
        // Cleared so that the second wait can't be satisfied by the first toast.
        ShadowToast.reset();
        search("枸杞");
        StandIn.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("HTTP 500", ShadowToast.getTextOfLatestToast());
    }
}
