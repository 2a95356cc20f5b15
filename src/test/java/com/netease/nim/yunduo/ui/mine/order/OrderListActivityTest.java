/*
 * Runs the order list screen under Robolectric against the server's seeded orders, both for mall
 * orders (orderType null or mall) and for virtual orders. start() waits until the tab titles carry
 * counts. tab() selects a page in the ViewPager and waits for that fragment's first load. Rows are
 * bound straight through the RecyclerView adapter rather than laid out. Pull-to-refresh and
 * load-more are fired by reading the SmartRefreshLayout's private listener fields by reflection.
 * Assertions check the UI together with the server data and the request log after cancels, events,
 * resumes and failures.
 */
package com.netease.nim.yunduo.ui.mine.order;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galsalor.lib_common.bean.event.VirtualPayEvent;
import com.galsalor.lib_common.bean.login.MessageEventEntity;
import com.netease.nim.yunduo.App;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.StandIn;
import com.netease.nim.yunduo.ui.mine.order.cancel.CancelOrderActivity;
import com.netease.nim.yunduo.ui.mine.order.delivery.DeliveryDetailActivity;
import com.netease.nim.yunduo.ui.mine.order.delivery.DeliveryRecordActivity;
import com.netease.nim.yunduo.ui.mine.order.delivery.ReturnGoodsDetailActivity;
import com.netease.nim.yunduo.ui.mine.order.detail.OrderDetailActivity;
import com.netease.nim.yunduo.ui.mine.order.fragment.OrderFragment;
import com.netease.nim.yunduo.ui.mine.order.module.DeliveryProductInfo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import backend.Reply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Kept in a field so a test can drive pause and resume on the same screen.
     */
    private ActivityController<OrderListActivity> controller;

    private OrderListActivity start(String orderType) {
        Intent intent = new Intent().putExtra("orderType", orderType);
        controller = Robolectric.buildActivity(OrderListActivity.class, intent).setup();
        OrderListActivity activity = controller.get();
        // Only the title at index 1 is checked for a parenthesis, since index 0 shows no count. It
        // gains one only when the counts have arrived.
        StandIn.idleUntil(() -> tabs(activity).size() > 0 && tabs(activity).get(1).contains("("));
        return activity;
    }

    private static List<String> tabs(OrderListActivity activity) {
        ViewPager pager = activity.findViewById(R.id.order_viewpager);
        List<String> titles = new ArrayList<>();
        // The adapter is checked on every pass because the pager may not have one yet. The list is
        // then empty and start() keeps waiting.
        for (int i = 0; pager.getAdapter() != null && i < pager.getAdapter().getCount(); i++) {
            titles.add(String.valueOf(pager.getAdapter().getPageTitle(i)));
        }
        return titles;
    }

    /** The tab's fragment, shown and with its first page loaded. */
    private static OrderFragment tab(OrderListActivity activity, int position) {
        ((ViewPager) activity.findViewById(R.id.order_viewpager)).setCurrentItem(position);
        // Idling lets the page switch and the fragment attach run before the fragment is looked
        // up.
        ShadowLooper.idleMainLooper();
        ViewPager pager = activity.findViewById(R.id.order_viewpager);
        OrderFragment fragment = (OrderFragment) pager.getAdapter().instantiateItem(pager, position);
        // The first load can finish in two ways, with rows in an adapter or with the no-data
        // layout showing, and either one ends the wait.
        StandIn.idleUntil(() -> list(fragment).getAdapter() != null || fragment.getView().findViewById(R.id.nodata_layout).getVisibility() == View.VISIBLE);
        return fragment;
    }

    private static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.order_list_fra);
    }

    private static int rows(Fragment fragment) {
        // A list with no adapter counts as zero rows.
        return list(fragment).getAdapter() == null ? 0 : list(fragment).getAdapter().getItemCount();
    }

    /** The row at the position, bound by the list's adapter. */
    @SuppressWarnings("unchecked")
    private static View row(Fragment fragment, int position) {
        // A fresh holder is created and bound rather than reading a laid-out child. Rows outside
        // the visible area can then still be checked, and the click listeners set during binding
        // work on this detached view.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list(fragment).getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list(fragment), adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The listener the screen set on its refresh layout (a pull or a load-more calls it). */
    private static Object listener(SmartRefreshLayout layout, String name) throws Exception {
        // Looks the field up by its exact name on SmartRefreshLayout. If the name is absent,
        // getDeclaredField throws NoSuchFieldException.
        Field field = SmartRefreshLayout.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(layout);
    }

    private JSONObject order(String id) {
        // Returns the server's own JSON object, so put() on it changes what later requests see.
        // Returns null once the order has been removed.
        for (Object order : standIn.server.data("orders").getJSONArray("orders")) {
            if (id.equals(((JSONObject) order).getString("id"))) {
                return (JSONObject) order;
            }
        }
        return null;
    }

    private long requests(String path) {
        // Counts only exact path matches.
        return standIn.server.received().stream().filter(r -> r.path.equals(path)).count();
    }

    @Test
    public void mallTabsShowTheirCountsAndEachListsItsOrders() {
        OrderListActivity activity = start(null);
        assertEquals("[全部, 待付款(2), 待发货(2), 待收货(2), 已完成(1)]", tabs(activity).toString());
        OrderFragment all = tab(activity, 0);
        // The all tab lists eight orders. The first is unpaid, with two items totalling 396.00.
        assertEquals(8, rows(all));
        View first = row(all, 0);
        assertEquals("订单号：MO202612160001", text(first, R.id.order_code));
        assertEquals("待付款", text(first, R.id.order_status));
        assertEquals("共2件 合计：¥396.00", text(first, R.id.order_total));
        // A tap on the row opens the order detail with that order's id.
        first.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("o1001", detail.getStringExtra("order_id"));
        OrderFragment delivered = tab(activity, 3);
        assertEquals(2, rows(delivered));
        // On the tab at index 3 the receive button shows and the cancel button is hidden.
        assertEquals(View.VISIBLE, row(delivered, 0).findViewById(R.id.received_btn).getVisibility());
        assertEquals(View.GONE, row(delivered, 0).findViewById(R.id.cancel_btn).getVisibility());
    }

    @Test
    public void virtualOrdersComeThroughTheProxyAndAClosedOneIsDeleted() {
        OrderListActivity activity = start("virtual");
        assertEquals("[全部, 待付款(1), 已完成(1), 已取消(1)]", tabs(activity).toString());
        // No request from the virtual screen may go to an /api/user or /api/notice path.
        assertTrue(standIn.server.received().stream().allMatch(r -> !r.path.startsWith("/api/user") && !r.path.startsWith("/api/notice")));
        OrderFragment finished = tab(activity, 2);
        assertEquals(1, rows(finished));
        View row = row(finished, 0);
        assertEquals(View.GONE, row.findViewById(R.id.cancel_btn).getVisibility());
        // Deleting the only finished order removes it from the server data and leaves the tab
        // showing its no-data layout.
        row.findViewById(R.id.delete_btn).performClick();
        StandIn.idleUntil(() -> finished.getView().findViewById(R.id.nodata_layout).getVisibility() == View.VISIBLE);
        assertEquals(null, order("v2002"));
        assertEquals("操作成功！", ShadowToast.getTextOfLatestToast());
        // After v2001 is marked finished on the server, posting VirtualPayEvent makes the finished
        // tab load again, with that order as its single row.
        order("v2001").put("status", "FINISHED");
        EventBus.getDefault().post(new VirtualPayEvent());
        StandIn.idleUntil(() -> rows(finished) == 1);
    }

    /**
     * Records every MessageEventEntity posted on the default bus. It is registered for one test
     * only and unregistered in finally, so it cannot outlive that test.
     */
    public static class Posts {
        final List<MessageEventEntity> seen = new ArrayList<>();

        @Subscribe
        public void on(MessageEventEntity event) {
            seen.add(event);
        }
    }

    @Test
    public void theAwaitingDeliveryTabPostsTheProductsBoughtTogether() {
        Posts posts = new Posts();
        EventBus.getDefault().register(posts);
        try {
            tab(start("mall"), 2);
            StandIn.idleUntil(() -> posts.seen.stream().anyMatch(event -> event.code == 68200));
            // Takes the first event with code 68200 and reads its data as a list of
            // DeliveryProductInfo.
            List<?> products = (List<?>) posts.seen.stream().filter(event -> event.code == 68200).findFirst().get().data;
            assertEquals(3, products.size());
            assertEquals("电子体温计", ((DeliveryProductInfo) products.get(2)).getProductName());
        } finally {
            EventBus.getDefault().unregister(posts);
        }
    }

    @Test
    public void cancellingAnUnpaidOrderReloadsTheListWithoutIt() {
        OrderListActivity activity = start("mall");
        OrderFragment unpaid = tab(activity, 1);
        assertEquals(2, rows(unpaid));
        // Cancelling the first unpaid order, o1001, sets its server status to CANCELLED. The tab
        // drops from 2 rows to 1.
        row(unpaid, 0).findViewById(R.id.cancel_btn).performClick();
        StandIn.idleUntil(() -> rows(unpaid) == 1);
        assertEquals("CANCELLED", order("o1001").getString("status"));
        assertEquals("操作成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCancelInATabAsksForTheTabCountsAgain() {
        OrderListActivity activity = start("mall");
        row(tab(activity, 1), 0).findViewById(R.id.cancel_btn).performClick();
        // The count in the unpaid title falls from 2 to 1 after the cancel, without any other
        // step.
        StandIn.idleUntil(() -> tabs(activity).get(1).equals("待付款(1)"));
    }

    @Test
    public void anOrderAwaitingDeliveryIsCancelledWithAReason() {
        OrderListActivity activity = start("mall");
        // On the awaiting-delivery tab, cancel does not cancel directly. It opens the cancel
        // screen with the order id and orderType mall.
        row(tab(activity, 2), 0).findViewById(R.id.cancel_btn).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CancelOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("o1003", next.getStringExtra("order_id"));
        assertEquals("mall", next.getStringExtra("orderType"));
    }

    @Test
    public void receiptAndReturnsOpenTheScreenThatFitsTheDeliveries() {
        OrderListActivity activity = start("mall");
        OrderFragment delivered = tab(activity, 3);
        // The first delivered row opens a single delivery's detail by the delivery id dl5001. The
        // second opens the delivery record list by order id, with order_type received.
        row(delivered, 0).findViewById(R.id.received_btn).performClick();
        Intent next = nextStarted(activity);
        assertEquals(DeliveryDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("dl5001", next.getStringExtra("order_id"));
        row(delivered, 1).findViewById(R.id.received_btn).performClick();
        next = nextStarted(activity);
        assertEquals(DeliveryRecordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("o1006", next.getStringExtra("order_id"));
        assertEquals("received", next.getStringExtra("order_type"));
        // On the tab at index 4, the return button opens the return detail by delivery id.
        row(tab(activity, 4), 0).findViewById(R.id.return_btn).performClick();
        next = nextStarted(activity);
        assertEquals(ReturnGoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("dl7001", next.getStringExtra("order_id"));
    }

    private static Intent nextStarted(OrderListActivity activity) {
        // The start follows a reply, so the test waits for it. peek leaves the intent queued, so
        // the next line still receives it.
        StandIn.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void pagesLoadOnDemandAndAPullRefreshesTheCounts() throws Exception {
        JSONArray orders = standIn.server.data("orders").getJSONArray("orders");
        // Twenty copies of o1002 with ids x0 to x19 make 22 unpaid orders. The first page holds 20
        // rows, one load-more brings 22, and a second finds nothing more and shows the no-more
        // toast.
        for (int i = 0; i < 20; i++) {
            JSONObject copy = (JSONObject) order("o1002").clone();
            copy.put("id", "x" + i);
            orders.add(copy);
        }
        OrderListActivity activity = start("mall");
        assertEquals("待付款(22)", tabs(activity).get(1));
        OrderFragment unpaid = tab(activity, 1);
        assertEquals(20, rows(unpaid));
        SmartRefreshLayout refresh = unpaid.getView().findViewById(R.id.refresh_layout);
        ((OnLoadMoreListener) listener(refresh, "mLoadMoreListener")).onLoadMore(refresh);
        StandIn.idleUntil(() -> rows(unpaid) == 22);
        ((OnLoadMoreListener) listener(refresh, "mLoadMoreListener")).onLoadMore(refresh);
        StandIn.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        // The copies are removed before the pull. The refresh reloads the first page with 2 rows
        // and asks for the order notice exactly once more, which the before-and-after request
        // counts check.
        orders.removeIf(order -> ((JSONObject) order).getString("id").startsWith("x"));
        long counted = requests("/api/notice/v0/getOrderNotice/app");
        ((OnRefreshListener) listener(refresh, "mRefreshListener")).onRefresh(refresh);
        StandIn.idleUntil(() -> rows(unpaid) == 2 && "待付款(2)".equals(tabs(activity).get(1)));
        assertEquals(counted + 1, requests("/api/notice/v0/getOrderNotice/app"));
    }

    @Test
    public void aCancelElsewhereReloadsTheListOnReturn() {
        OrderListActivity activity = start("mall");
        OrderFragment unpaid = tab(activity, 1);
        order("o1002").put("status", "CANCELLED");
        // The static reload flag makes the resumed screen reload both the list and the counts,
        // then clear the flag.
        App.orderListReload = true;
        controller.pause().resume();
        StandIn.idleUntil(() -> rows(unpaid) == 1 && "待付款(1)".equals(tabs(activity).get(1)));
        assertFalse(App.orderListReload);
    }

    @Test
    public void aFailedPageGivesTheListBack() throws Exception {
        OrderListActivity activity = start("mall");
        OrderFragment all = tab(activity, 0);
        // From here every list page request fails with 500.
        standIn.server.on("/api/user/center/v0/queryMallOrderList/app", request -> Reply.status(500));
        SmartRefreshLayout refresh = all.getView().findViewById(R.id.refresh_layout);
        RecyclerView list = list(all);
        MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        ((OnRefreshListener) listener(refresh, "mRefreshListener")).onRefresh(refresh);
        // While the refresh is running, the list's touch listener consumes touches. After the
        // failure it stops consuming them, and the list is left with no rows and no no-data
        // layout.
        assertTrue(shadowOf(list).getOnTouchListener().onTouch(list, touch));
        StandIn.idleUntil(() -> !shadowOf(list).getOnTouchListener().onTouch(list, touch));
        assertEquals(0, rows(all));
        assertEquals(View.GONE, all.getView().findViewById(R.id.nodata_layout).getVisibility());
    }

    @Test
    public void aFailedLoadMoreAsksForItsPageAgain() throws Exception {
        OrderFragment all = tab(start("mall"), 0);
        // Waits for the first load's requests to settle, so the size taken next marks where the
        // failing requests begin.
        standIn.idleUntilQuiet(300);
        int before = standIn.server.received().size();
        standIn.server.on("/api/user/center/v0/queryMallOrderList/app", request -> Reply.status(500));
        SmartRefreshLayout refresh = all.getView().findViewById(R.id.refresh_layout);
        OnLoadMoreListener more = (OnLoadMoreListener) listener(refresh, "mLoadMoreListener");
        more.onLoadMore(refresh);
        standIn.idleUntilQuiet(300);
        more.onLoadMore(refresh);
        standIn.idleUntilQuiet(300);
        List<String> pages = new ArrayList<>();
        // Collects pageNum from each request sent after that mark. Both failed load-mores ask for
        // page 1, so a failed page is asked for again rather than skipped.
        standIn.server.received().subList(before, standIn.server.received().size()).forEach(r -> pages.add(r.param("pageNum")));
        assertEquals("[1, 1]", pages.toString());
    }
}
