/*
 * Fetches everything through ProductDetailPresenter and fills the screen in the
 * ProductDetailContract.View callbacks, each of which rebuilds only its own section. doBusiness
 * wires the clicks, builds the function grid, creates the presenter and requests the detail for
 * the product id in the intent, setting the channel first when one was given. The state those
 * callbacks leave behind (info, buyOption, option, activityBean and buyCount) decides which
 * product id, count and promotion later cart, buy and promotion requests send. The spec dialog
 * opens only after both the base info and the buy options have arrived.
 */
package com.netease.nim.yunduo.ui.product;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.product.FunctionItemBean;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.ui.mymain.MainActivity;
import com.netease.nim.yunduo.ui.product.bean.ProductActivityBean;
import com.netease.nim.yunduo.ui.product.bean.ProductBuyOption;
import com.netease.nim.yunduo.ui.product.bean.ProductCommentBean;
import com.netease.nim.yunduo.ui.product.bean.ProductInfoBean;
import com.netease.nim.yunduo.ui.product.bean.ProductPromoteInfo;
import com.netease.nim.yunduo.ui.product.bean.ProductTextBean;
import com.netease.nim.yunduo.utils.GlideImageLoader;
import com.netease.nim.yunduo.utils.html5.BrowserActivity;
import com.netease.nim.yunduo.view.BaseInterposer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The product detail screen: pictures, name and price, promotions, the chosen option and count,
 * the "more functions" grid, comments, rank, recommended products, news and the introduction;
 * collect, add to cart and buy now at the bottom.
 */
public class ProductDetailActivity extends BaseActivity implements ProductDetailContract.View {
    ProductDetailPresenter presenter;
    private String productUuid;
    private ProductInfoBean info;
    private ProductActivityBean activityBean;
    private ProductBuyOption buyOption;
    /**
     * The option currently chosen; null means the product itself, with no option, is bought.
     */
    private ProductBuyOption.Option option;
    /**
     * Kept as a string because it is sent to the presenter and shown as text. It starts at one
     * piece and changes only through the spec dialog.
     */
    private String buyCount = "1";
    private boolean collected;
    /**
     * Kept as references because the grid click listener tells items apart by identity, and the
     * badge callbacks update these exact objects.
     */
    private FunctionItemBean kefu, share, cart;
    private MoreFunctionAdapter functionAdapter;

    public static void startProductDetailActivity(Context context, String id) {
        context.startActivity(new Intent(context, ProductDetailActivity.class).putExtra("productUuid", id));
    }

    /** Opens the product for a channel (a live room): its purchases count for that channel. */
    public static void startChannelProductDetailActivity(Context context, String id, String channelType, String channelId) {
        context.startActivity(new Intent(context, ProductDetailActivity.class).putExtra("productUuid", id)
                .putExtra("channelType", channelType).putExtra("channelId", channelId));
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_product_detail;
    }

    @Override
    public void doBusiness(Context mContext) {
        productUuid = getIntent().getStringExtra("productUuid");
        findViewById(R.id.tv_product_spec).setOnClickListener(v -> showSpecDialog());
        // Passes the collected state from the last collectResult, so the presenter knows which way
        // to switch it.
        findViewById(R.id.tv_product_collect).setOnClickListener(v -> presenter.requestCollect(productUuid, collected));
        findViewById(R.id.tv_product_add_cart).setOnClickListener(v -> addCartOrBuy(false));
        findViewById(R.id.tv_product_buy).setOnClickListener(v -> addCartOrBuy(true));
        kefu = new FunctionItemBean(getString(R.string.product_function_kefu), R.drawable.ic_function_kefu);
        share = new FunctionItemBean(getString(R.string.product_function_share), R.drawable.ic_function_share);
        cart = new FunctionItemBean(getString(R.string.product_function_cart), R.drawable.ic_function_cart);
        functionAdapter = new MoreFunctionAdapter(this, Arrays.asList(kefu, share, cart));
        // Any item that is neither kefu nor share, which here is only cart, opens MainActivity
        // with CLEAR_TOP.
        functionAdapter.setItemClickListener((position, item) -> {
            if (item == kefu) {
                presenter.requestKefu(productUuid);
            } else if (item == share) {
                presenter.requestShare(productUuid);
            } else {
                startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        });
        RecyclerView functions = findViewById(R.id.rv_product_functions);
        // Four columns hold the three items in one row.
        functions.setLayoutManager(new GridLayoutManager(this, 4));
        functions.setAdapter(functionAdapter);
        // Creating the presenter after the listeners is fine, because the lambdas read the field
        // only when clicked.
        presenter = new ProductDetailPresenter(this);
        presenter.onCreate();
        String channelType = getIntent().getStringExtra("channelType");
        // The channel is set before requestProductDetail, so the first detail request already
        // carries it.
        if (channelType != null) {
            presenter.setChannel(channelType, getIntent().getStringExtra("channelId"));
        }
        presenter.requestProductDetail(productUuid);
    }

    @Override
    public void onDestroyView() {
        presenter.onDestroy();
    }

    private String chosenUuid() {
        // With no option chosen, the product id from the intent is used; otherwise the option's
        // own product id is used, for example the uuid of a chosen size.
        return option == null ? productUuid : option.productUuid;
    }

    private String promotionId() {
        // Only the first promotion is ever applied. Null is returned when the promotions are not
        // loaded yet or the list is empty.
        return activityBean == null || activityBean.promotions.isEmpty() ? null : activityBean.promotions.get(0).promotionId;
    }

    private void addCartOrBuy(boolean isQuick) {
        presenter.requestAddCartOrBuy(chosenUuid(), buyCount, isQuick, promotionId());
    }

    private void showSpecDialog() {
        // Both are filled by callbacks: info by baseInfoResult and buyOption by buyOptionsResult.
        // Until both arrive, a tap on the spec row does nothing.
        if (buyOption == null || info == null) {
            return;
        }
        BaseInterposer.get().getProduceOptionDialog(this, (view, data) -> {
            // The callback's data[0] is the chosen product id and data[1] the count. If no option
            // matches, the previous option stays chosen.
            for (ProductBuyOption.Option each : buyOption.options) {
                if (each.productUuid.equals(data[0])) {
                    option = each;
                }
            }
            buyCount = String.valueOf(data[1]);
            showSpec();
            // A new count or option can change the promotion price, so the benefit row is redrawn
            // and the promote info is requested again.
            if (promotionId() != null) {
                showBenefit();
                presenter.requestPromoteInfo(chosenUuid(), buyCount, promotionId());
            }
            // The confirm button only records the choice. Any other button adds to the cart, or
            // buys at once when it is tv_spec_buy.
            if (view.getId() != R.id.tv_spec_confirm) {
                addCartOrBuy(view.getId() == R.id.tv_spec_buy);
            }
        }, buyCount, activityBean, buyOption, info.image, option == null ? info.price : option.price, info.name)
                .show(getSupportFragmentManager(), "ProductSpecDialog");
    }

    private void showSpec() {
        ((TextView) findViewById(R.id.tv_product_spec)).setText(getString(R.string.product_spec_chosen, option == null ? "" : option.name, buyCount));
    }

    private TextView line(LinearLayout list, String text) {
        // Inflating with attachToRoot false gives back the TextView itself with the list's layout
        // params; it is then added by hand.
        TextView line = (TextView) LayoutInflater.from(this).inflate(R.layout.item_product_line, list, false);
        line.setText(text);
        list.addView(line);
        return line;
    }

    private void showProducts(int listId, List<ProductInfoBean> products) {
        LinearLayout list = findViewById(listId);
        list.removeAllViews();
        // A null list is treated as empty, so the section is just cleared. Each line opens that
        // product's own detail screen.
        for (ProductInfoBean product : products == null ? new ArrayList<ProductInfoBean>() : products) {
            line(list, product.name + "  ¥" + product.price).setOnClickListener(v -> startProductDetailActivity(this, product.productUuid));
        }
    }

    @Override
    public void baseInfoResult(ProductInfoBean info) {
        // Stored for the spec dialog, which shows this image, name and price.
        this.info = info;
        ((TextView) findViewById(R.id.tv_product_name)).setText(info.name);
        ((TextView) findViewById(R.id.tv_product_price)).setText("¥" + info.price);
    }

    @Override
    public void previewImagesResult(List<String> images) {
        LinearLayout list = findViewById(R.id.ll_product_images);
        list.removeAllViews();
        for (String image : images == null ? new ArrayList<String>() : images) {
            ImageView view = new ImageView(this);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The placeholder colour shows until Glide has loaded the picture into the view.
            view.setBackgroundResource(R.color.product_image_placeholder);
            int size = getResources().getDimensionPixelSize(R.dimen.product_image_size);
            list.addView(view, new LinearLayout.LayoutParams(size, size));
            new GlideImageLoader().displayImage(this, image, view);
        }
    }

    @Override
    public void introduceResult(String introduce) {
        ((TextView) findViewById(R.id.tv_product_introduce)).setText(Html.fromHtml(String.valueOf(introduce)));
    }

    @Override
    public void promotionsResult(ProductActivityBean bean) {
        activityBean = bean;
        showBenefit();
        // Promote info is requested only when at least one promotion exists, for the current
        // product id and count.
        if (promotionId() != null) {
            presenter.requestPromoteInfo(chosenUuid(), buyCount, promotionId());
        }
    }

    /** The benefit row of Interposer for the chosen count: it opens the promotions for that count. */
    private void showBenefit() {
        FrameLayout container = findViewById(R.id.fl_product_benefit);
        container.removeAllViews();
        container.addView(BaseInterposer.get().getProductDetailBenefit(this, buyCount, activityBean, null));
    }

    @Override
    public void promoteInfoResult(ProductPromoteInfo info) {
        BaseInterposer.get().updatePromoteInfo(info);
    }

    @Override
    public void buyOptionsResult(ProductBuyOption option) {
        buyOption = option;
        // The first option is chosen by default. An empty list leaves option null, so requests
        // fall back to the intent's product id.
        this.option = option.options.isEmpty() ? null : option.options.get(0);
        showSpec();
    }

    @Override
    public void collectResult(boolean collected) {
        this.collected = collected;
        ((TextView) findViewById(R.id.tv_product_collect)).setText(collected ? R.string.product_collected : R.string.product_collect);
    }

    @Override
    public void commentResult(List<ProductCommentBean> comments) {
        LinearLayout list = findViewById(R.id.ll_product_comments);
        list.removeAllViews();
        for (ProductCommentBean comment : comments == null ? new ArrayList<ProductCommentBean>() : comments) {
            View row = LayoutInflater.from(this).inflate(R.layout.item_product_comment, list, false);
            // The comment id is set as the row's tag so commentUsefulResult can find this row
            // again.
            row.setTag(comment.id);
            ((TextView) row.findViewById(R.id.tv_comment_name)).setText(comment.customerName);
            ((TextView) row.findViewById(R.id.tv_comment_content)).setText(comment.content);
            TextView useful = row.findViewById(R.id.tv_comment_useful);
            useful.setText(getString(R.string.product_comment_useful, comment.goodNumber));
            useful.setOnClickListener(v -> presenter.requestCommentUseful(productUuid, comment.id));
            list.addView(row);
        }
    }

    @Override
    public void commentTagResult(List<ProductTextBean> tags) {
        LinearLayout list = findViewById(R.id.ll_product_comment_tags);
        list.removeAllViews();
        for (ProductTextBean tag : tags == null ? new ArrayList<ProductTextBean>() : tags) {
            TextView view = (TextView) LayoutInflater.from(this).inflate(R.layout.item_product_tag, list, false);
            view.setText(tag.name + "(" + tag.count + ")");
            // Choosing a tag requests that tag's comments; the answer comes back through
            // commentResult, which replaces the list.
            view.setOnClickListener(v -> presenter.requestCommentsOfTag(productUuid, tag.name));
            list.addView(view);
        }
    }

    @Override
    public void commentUsefulResult(String commentId, int goodNumber) {
        // Updates only the count of the row whose tag matches, without rebuilding the list.
        View row = findViewById(R.id.ll_product_comments).findViewWithTag(commentId);
        ((TextView) row.findViewById(R.id.tv_comment_useful)).setText(getString(R.string.product_comment_useful, goodNumber));
    }

    @Override
    public void newsResult(List<ProductTextBean> news) {
        LinearLayout list = findViewById(R.id.ll_product_news);
        list.removeAllViews();
        for (ProductTextBean each : news == null ? new ArrayList<ProductTextBean>() : news) {
            line(list, each.name).setOnClickListener(v -> startActivity(new Intent(this, BrowserActivity.class).putExtra("param_url", each.url)));
        }
    }

    @Override
    public void rankResult(List<ProductInfoBean> rank) {
        showProducts(R.id.ll_product_rank, rank);
    }

    @Override
    public void recommendResult(List<ProductInfoBean> recommend) {
        showProducts(R.id.ll_product_recommend, recommend);
    }

    @Override
    public void shopQuantityResult(int quantity) {
        // The badge lives on the item object, so the adapter must be told to redraw.
        cart.setMessageCount(quantity);
        functionAdapter.notifyDataSetChanged();
    }

    @Override
    public void messageCountResult(int count) {
        kefu.setMessageCount(count);
        functionAdapter.notifyDataSetChanged();
    }

    @Override
    public void addCartOrBuyResult(boolean isQuick, String settlementUrl) {
        // A quick buy opens the settlement page in the browser screen; an add to cart only shows a
        // toast.
        if (isQuick) {
            startActivity(new Intent(this, BrowserActivity.class).putExtra("param_url", settlementUrl));
        } else {
            ToastUtils.showShort(this, getString(R.string.product_added_to_cart));
        }
    }

    @Override
    public void kefuResult(String title, String url) {
        // Passes the title and url under the extra names "title" and "url".
        startActivity(new Intent(this, CustomerService2Activity.class).putExtra("title", title).putExtra("url", url));
    }

    @Override
    public void shareResult(String title, String content, String url) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title).putExtra(Intent.EXTRA_TEXT, content + " " + url);
        startActivity(Intent.createChooser(send, title));
    }

    @Override
    public void fail(String msg) {
        // Every failed request shows its message as a toast; no section is changed.
        ToastUtils.showShort(this, msg);
    }
}
