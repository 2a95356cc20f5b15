/*
 * Runs the product detail screen against the StandIn rule, whose server data under products holds
 * the catalogue, cart, orders, collections, comments and history that the screen reads and writes.
 * Each test starts the screen and idles until StandIn is quiet. It then clicks through the page or
 * its dialogs and uses idleUntil to wait for the views or the server data to change. Assertions
 * check both the rendered views and what the server data recorded. Tests that edit server data do
 * so before start, so the first load sees the change.
 */
package com.netease.nim.yunduo.ui.product;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.StandIn;
import com.netease.nim.yunduo.ui.mymain.MainActivity;
import com.netease.nim.yunduo.utils.html5.BrowserActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProductDetailActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Idling after setup lets the screen's first requests finish before the caller reads any view.
     */
    private ProductDetailActivity start(Intent intent) {
        ProductDetailActivity screen = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        standIn.idleUntilQuiet(300);
        return screen;
    }

    private ProductDetailActivity start(String productUuid) {
        return start(new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class).putExtra("productUuid", productUuid));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(ProductDetailActivity screen, int id) {
        return text(screen.findViewById(android.R.id.content), id);
    }

    /**
     * Reads the text of the child at index in a LinearLayout. This holds only for lists whose
     * children are TextViews themselves.
     */
    private static String line(ProductDetailActivity screen, int listId, int index) {
        return ((TextView) ((LinearLayout) screen.findViewById(listId)).getChildAt(index)).getText().toString();
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not laid out, so this
     * needs the list laid out first. In these tests, position 0 opens customer service, 1 opens
     * sharing and 2 opens the cart.
     */
    private static View function(ProductDetailActivity screen, int position) {
        return ((RecyclerView) screen.findViewById(R.id.rv_product_functions)).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Dialog fragments are added asynchronously, so this waits until the tag is registered before
     * taking the dialog's view.
     */
    private static View dialog(ProductDetailActivity screen, String tag) {
        StandIn.idleUntil(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).requireView();
    }

    /**
     * Every check on what the screen sent or stored is read back through this object.
     */
    private JSONObject product() {
        return standIn.server.data("products");
    }

    @Test
    public void theDetailShowsTheProductAndSavesItToTheHistory() {
        ProductDetailActivity screen = start("p001");
        assertEquals("维生素C咀嚼片 60片", text(screen, R.id.tv_product_name));
        assertEquals("¥39.9", text(screen, R.id.tv_product_price));
        assertEquals(3, ((LinearLayout) screen.findViewById(R.id.ll_product_images)).getChildCount());
        assertEquals("每日一片，补充维生素C。", text(screen, R.id.tv_product_introduce).trim());
        assertEquals("满减", text(screen, R.id.benefit_label));
        assertEquals("满2件减10元", text(screen, R.id.benefit_desc));
        // With one item chosen and a threshold of two items, the promotion reports that one more
        // item is needed.
        assertEquals("再买1件可减10元", text(screen, R.id.benefit_subdesc));
        assertEquals("已选: 60片 ×1", text(screen, R.id.tv_product_spec));
        assertEquals("收藏", text(screen, R.id.tv_product_collect));
        assertEquals("包装好(1)", line(screen, R.id.ll_product_comment_tags, 1));
        assertEquals("吃了一个月，感冒少了。", text(((LinearLayout) screen.findViewById(R.id.ll_product_comments)).getChildAt(1), R.id.tv_comment_content));
        assertEquals("深海鱼油软胶囊 100粒  ¥129.0", line(screen, R.id.ll_product_rank, 1));
        assertEquals(ProductDetailPresenter.RECOMMEND_SIZE, ((LinearLayout) screen.findViewById(R.id.ll_product_recommend)).getChildCount());
        assertEquals("咀嚼片和泡腾片的区别", line(screen, R.id.ll_product_news, 1));
        // Function badges: position 0 shows 99+, position 1 has no badge, and position 2 shows the
        // cart count of 2.
        assertEquals("99+", text(function(screen, 0), R.id.tv_itibtgb_top_right_text));
        assertEquals(View.GONE, function(screen, 1).findViewById(R.id.tv_itibtgb_top_right_text).getVisibility());
        assertEquals("2", text(function(screen, 2), R.id.tv_itibtgb_top_right_text));
        // Opening the detail records the product in history as a side effect.
        assertEquals(List.of("p001"), product().getJSONArray("history"));

        ((LinearLayout) screen.findViewById(R.id.ll_product_news)).getChildAt(1).performClick();
        // The second news line opens a browser page with the news URL in param_url. The second
        // rank line opens another product's detail by productUuid.
        assertEquals("https://h5.example/news/n02", shadowOf(screen).getNextStartedActivity().getStringExtra("param_url"));
        ((LinearLayout) screen.findViewById(R.id.ll_product_rank)).getChildAt(1).performClick();
        assertEquals("p004", shadowOf(screen).getNextStartedActivity().getStringExtra("productUuid"));
    }

    @Test
    public void collectingATagsCommentsAndTheirUsefulness() {
        ProductDetailActivity screen = start("p001");
        // The collect label toggles. The first click adds p001 to collections and the second
        // removes it, and the label follows each server reply.
        screen.findViewById(R.id.tv_product_collect).performClick();
        StandIn.idleUntil(() -> text(screen, R.id.tv_product_collect).equals("已收藏"));
        assertEquals(List.of("p001"), product().getJSONArray("collections"));
        screen.findViewById(R.id.tv_product_collect).performClick();
        StandIn.idleUntil(() -> text(screen, R.id.tv_product_collect).equals("收藏"));
        assertEquals(0, product().getJSONArray("collections").size());

        ((LinearLayout) screen.findViewById(R.id.ll_product_comment_tags)).getChildAt(2).performClick();
        // Tag 2 narrows the comments to one and tag 0 brings both back. Waiting on the child count
        // covers the request round trip.
        LinearLayout comments = screen.findViewById(R.id.ll_product_comments);
        StandIn.idleUntil(() -> comments.getChildCount() == 1);
        assertEquals("吃了一个月，感冒少了。", text(comments.getChildAt(0), R.id.tv_comment_content));
        ((LinearLayout) screen.findViewById(R.id.ll_product_comment_tags)).getChildAt(0).performClick();
        StandIn.idleUntil(() -> comments.getChildCount() == 2);
        View comment = comments.getChildAt(0);
        // One tap sets the first comment's stored goodNumber to 4, and its label shows the same
        // count.
        comment.findViewById(R.id.tv_comment_useful).performClick();
        StandIn.idleUntil(() -> text(comment, R.id.tv_comment_useful).equals("有用(4)"));
        assertEquals(4, product().getJSONArray("comments").getJSONObject(0).getIntValue("goodNumber"));
    }

    @Test
    public void theBenefitRowListsThePromotionsForTheCount() {
        ProductDetailActivity screen = start("p001");
        ((android.view.ViewGroup) screen.findViewById(R.id.fl_product_benefit)).getChildAt(0).performClick();
        // The benefit row's first child opens the benefit dialog, whose title echoes the current
        // buy count and lists the promotions for that count.
        View benefit = dialog(screen, "ProductDetailBenefitDialog");
        assertEquals("购买 1 件可享优惠", text(benefit, R.id.tv_benefit_title));
        LinearLayout promotions = benefit.findViewById(R.id.ll_benefit_list);
        assertEquals(1, promotions.getChildCount());
        assertEquals("满2件减10元", text(promotions.getChildAt(0), R.id.benefit_desc));
    }

    @Test
    public void theSpecDialogPicksOptionAndCountWithinStockAndAddsThemToTheCart() {
        ProductDetailActivity screen = start("p001");
        screen.findViewById(R.id.tv_product_spec).performClick();
        View spec = dialog(screen, "ProductSpecDialog");
        // The dialog opens on the first option's price. Picking the second radio button switches
        // it to that option's price.
        assertEquals("¥39.9", text(spec, R.id.tv_spec_price));
        ((RadioGroup) spec.findViewById(R.id.rg_spec_options)).getChildAt(1).performClick();
        assertEquals("¥69.9", text(spec, R.id.tv_spec_price));
        // Three taps on plus leave the count at 3.
        for (int i = 0; i < 3; i++) {
            spec.findViewById(R.id.tv_spec_plus).performClick();
        }
        assertEquals("3", text(spec, R.id.tv_spec_count));
        spec.findViewById(R.id.tv_spec_add_cart).performClick();
        // The cart badge goes from 2 to 5 after adding 3, which signals that the add has finished.
        StandIn.idleUntil(() -> "5".equals(text(function(screen, 2), R.id.tv_itibtgb_top_right_text)));
        // With 3 items the two-item threshold is met, so the benefit line switches to the
        // satisfied text.
        assertEquals("已选: 120片 ×3", text(screen, R.id.tv_product_spec));
        assertEquals("已满足，立减10元", text(screen, R.id.benefit_subdesc));
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
        // The index is 1 because the cart already holds one line. The new line carries the
        // option's product id, the count, the default channel and the matching promotion.
        JSONObject line = product().getJSONArray("cart").getJSONObject(1);
        assertEquals("p001-120", line.getString("product"));
        assertEquals(3, line.getIntValue("buyCount"));
        assertEquals("DEFAULT", line.getString("channelType"));
        assertEquals("m01", line.getJSONArray("promotions").getJSONObject(0).getString("promotionId"));
        ((android.view.ViewGroup) screen.findViewById(R.id.fl_product_benefit)).getChildAt(0).performClick();
        // Reopening the benefit dialog shows the count chosen in the spec dialog.
        assertEquals("购买 3 件可享优惠", text(dialog(screen, "ProductDetailBenefitDialog"), R.id.tv_benefit_title));
    }

    @Test
    public void buyingFromALiveRoomOrdersForItsChannelAndOpensTheSettlement() {
        android.app.Activity live = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // Launching through the channel helper from another activity yields the intent that
        // carries the channel type and id.
        ProductDetailActivity.startChannelProductDetailActivity(live, "p002", "LIVE", "room7");
        ProductDetailActivity screen = start(shadowOf(live).getNextStartedActivity());
        screen.findViewById(R.id.tv_product_buy).performClick();
        // The order is written before the settlement page opens, so the test waits for each in
        // turn.
        StandIn.idleUntil(() -> product().getJSONArray("orders").size() == 1);
        JSONObject order = product().getJSONArray("orders").getJSONObject(0);
        assertEquals("p002 1 LIVE room7", order.getString("product") + " " + order.get("buyCount") + " " + order.getString("channelType") + " " + order.getString("channelId"));
        StandIn.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent settlement = shadowOf(screen).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), settlement.getComponent().getClassName());
        // The settlement page URL carries the uuid of the order the server returned.
        assertEquals("https://h5.example/order/settlement?orderUuid=o1", settlement.getStringExtra("param_url"));
    }

    @Test
    public void aRefusedBuyOrAnUnknownProductIsToasted() {
        // Zero stock on the first option of the second product is set before start, so the screen
        // loads that stock.
        product().getJSONArray("products").getJSONObject(1).getJSONArray("options").getJSONObject(0).put("stock", 0);
        ProductDetailActivity screen = start("p002");
        screen.findViewById(R.id.tv_product_add_cart).performClick();
        StandIn.idleUntil(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        // The cart keeps only its existing line when the add is refused.
        assertEquals(1, product().getJSONArray("cart").size());
        // An unknown uuid is reported by a toast, and the screen is not checked further.
        start("p999");
        StandIn.idleUntil(() -> "商品不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theFunctionsOpenCustomerServiceShareAndTheCart() {
        ProductDetailActivity screen = start("p001");
        // Customer service starts only after a request, so the test waits for the launch. Its
        // intent carries a title and a url built from the product uuid.
        function(screen, 0).performClick();
        StandIn.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent kefu = shadowOf(screen).getNextStartedActivity();
        assertEquals(CustomerService2Activity.class.getName(), kefu.getComponent().getClassName());
        assertEquals("在线客服", kefu.getStringExtra("title"));
        assertEquals("https://service.vendor.example/web/index.php?productUuid=p001", kefu.getStringExtra("url"));
        function(screen, 1).performClick();
        StandIn.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // Sharing launches a chooser, and the wrapped send intent carries the price and the
        // product link.
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("¥39.9 https://api.app.example/api/front/product/toProduct/p001", send.getStringExtra(Intent.EXTRA_TEXT));
        function(screen, 2).performClick();
        // The cart function starts the main activity at once, with no wait.
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
