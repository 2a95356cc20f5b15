/*
 * Turns the detail screen's calls into model requests and routes each answer back: every request
 * gets an Answer that checks the server code, parses the data and calls one view method. The model
 * is created in onCreate and both model and view are dropped in onDestroy, so requests need
 * onCreate first, and answers arriving after onDestroy are discarded. Opening a page sends
 * fourteen requests at once; later user actions each send one, and adding to the cart also
 * refreshes the cart count.
 */
package com.netease.nim.yunduo.ui.product;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.base.BasePresenter;
import com.netease.nim.yunduo.ui.product.bean.ProductActivityBean;
import com.netease.nim.yunduo.ui.product.bean.ProductBuyOption;
import com.netease.nim.yunduo.ui.product.bean.ProductCommentBean;
import com.netease.nim.yunduo.ui.product.bean.ProductInfoBean;
import com.netease.nim.yunduo.ui.product.bean.ProductPromoteInfo;
import com.netease.nim.yunduo.ui.product.bean.ProductTextBean;
import com.netease.nim.yunduo.ui.product.bean.RequestPromotions;
import com.netease.nim.yunduo.utils.GsonUtil;
import com.netease.nim.yunduo.utils.SPUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/** Sends the product detail's requests through the model and hands each answer to the screen. */
public class ProductDetailPresenter extends BasePresenter implements ProductDetailContract.Presenter {
    /**
     * Page sizes: news items on the page, recommended products, and comments per tag page.
     */
    static final int NEWS_SIZE = 5;
    static final int RECOMMEND_SIZE = 6;
    static final int COMMENT_SIZE = 20;
    private ProductDetailContract.View view;
    private ProductDetailContract.Model model;

    public ProductDetailPresenter(ProductDetailContract.View view) {
        this.view = view;
    }

    @Override
    public void onCreate() {
        // Created here rather than in the constructor, so no request may be sent before onCreate.
        model = new ProductDetailModel();
    }

    @Override
    public void onDestroy() {
        // Nulling the view makes every Answer still in flight drop its result.
        view = null;
        model = null;
    }

    /** The answer's data on the shop's success code "0000"; the message to the screen otherwise. */
    private class Answer implements BasePostRequest.CallBackString {
        /**
         * What to do with the data of a successful answer; the code check and failure handling are
         * the same for every request.
         */
        private final Consumer<String> result;

        Answer(Consumer<String> result) {
            this.result = result;
        }

        @Override
        public void requestSuccess(String data, String msg, String code) {
            // The screen is gone after onDestroy, so the answer is dropped without parsing.
            if (view == null) {
                return;
            }
            // Only code "0000" counts as success: code "0000" with data passes the data on, while
            // any other code, even with data, shows msg instead.
            if ("0000".equals(code)) {
                result.accept(data);
            } else {
                view.fail(msg);
            }
        }

        @Override
        public void requestFail(String msg, String code) {
            if (view != null) {
                view.fail(msg);
            }
        }
    }

    private <T> Answer bean(Class<T> type, Consumer<T> result) {
        // Parses the data into one object of the given type before handing it on, e.g. the base
        // info answer into a ProductInfoBean.
        return new Answer(data -> result.accept(GsonUtil.changeGsonToBean(data, type)));
    }

    private <T> Answer list(Class<T> type, Consumer<List<T>> result) {
        // Parses the data as a list of the given type, e.g. the preview answer into a list of
        // image strings.
        return new Answer(data -> result.accept(GsonUtil.changeGsonToList(data, type)));
    }

    private static String customerUuid() {
        // Read at each call from the user preferences, so a later sign-in is picked up by the next
        // request.
        return SPUtils.getInstance("sp_user").getString("sp_customerUuid");
    }

    @Override
    public void setChannel(String channelType, String channelId) {
        model.setChannel(channelType, channelId);
    }

    @Override
    public void requestProductDetail(String productUuid) {
        // Read once and shared by the requests below that need the customer.
        String customerUuid = customerUuid();
        model.requestBaseProductInfo(productUuid, bean(ProductInfoBean.class, view::baseInfoResult));
        model.requestProductPreviewImages(productUuid, list(String.class, view::previewImagesResult));
        // Only the introduce field of the answer reaches the view.
        model.requestProductIntroduce(productUuid, new Answer(data -> view.introduceResult(JSON.parseObject(data).getString("introduce"))));
        model.requestgetPromotions(productUuid, customerUuid, "1", bean(ProductActivityBean.class, view::promotionsResult));
        model.requestGetBuyOptions(productUuid, customerUuid, bean(ProductBuyOption.class, view::buyOptionsResult));
        // Any isCollection other than "1", an absent one included, shows as not collected.
        model.requestProductIsCollect(productUuid, new Answer(data -> view.collectResult("1".equals(JSON.parseObject(data).getString("isCollection")))));
        model.requestProductComment(productUuid, customerUuid, list(ProductCommentBean.class, view::commentResult));
        model.getProductCommentTag(productUuid, list(ProductTextBean.class, view::commentTagResult));
        model.getRecommendNews(productUuid, NEWS_SIZE, 1, list(ProductTextBean.class, view::newsResult));
        model.getProductRank(productUuid, list(ProductInfoBean.class, view::rankResult));
        model.getProductRecommend(productUuid, RECOMMEND_SIZE, list(ProductInfoBean.class, view::recommendResult));
        // The answer is ignored on success, but a failure still shows its message.
        model.saveHistoryProduct(productUuid, new Answer(data -> { }));
        requestShopQuantity();
        // An absent allMessageCount reads as 0.
        model.requestAllMessageCount(new Answer(data -> view.messageCountResult(JSON.parseObject(data).getIntValue("allMessageCount"))));
    }

    private void requestShopQuantity() {
        // Also called after a successful add to cart, so the cart count follows.
        model.requestShopQuantity(new Answer(data -> view.shopQuantityResult(JSON.parseObject(data).getIntValue("quantity"))));
    }

    @Override
    public void requestPromoteInfo(String productUuid, String buyCount, String promotionId) {
        // The product goes out both as the product and as the selected products.
        model.requestProductPromoteInfo(productUuid, buyCount, productUuid, promotionId, customerUuid(), bean(ProductPromoteInfo.class, view::promoteInfoResult));
    }

    @Override
    public void requestCollect(String productUuid, boolean collected) {
        // Example: collected true sends "1" and, on success, shows false.
        model.requestAddToCollection(productUuid, collected ? "1" : "0", new Answer(data -> view.collectResult(!collected)));
    }

    @Override
    public void requestCommentUseful(String productUuid, String commentId) {
        // The id comes from the call, not the answer, so the view knows which comment's count
        // changed.
        model.requestCommentUseful(productUuid, commentId, new Answer(data -> view.commentUsefulResult(commentId, JSON.parseObject(data).getIntValue("goodNumber"))));
    }

    @Override
    public void requestCommentsOfTag(String productUuid, String tag) {
        // Asks for page 1 of 20 comments of the tag; the result replaces the comment list shown.
        model.getProductCommentDetail(productUuid, tag, COMMENT_SIZE, 1, list(ProductCommentBean.class, view::commentResult));
    }

    @Override
    public void requestAddCartOrBuy(String productUuid, String buyCount, boolean isQuick, String promotionId) {
        ArrayList<RequestPromotions> promotions = new ArrayList<>();
        // No chosen promotion sends an empty list rather than null.
        if (promotionId != null) {
            promotions.add(new RequestPromotions(promotionId));
        }
        // isQuick goes out as "true" or "false"; division, type, accessories and groupId are null.
        model.requestAddCartOrBuy(customerUuid(), productUuid, null, String.valueOf(isQuick), buyCount, null, null, promotions, null, new Answer(data -> {
            view.addCartOrBuyResult(isQuick, JSON.parseObject(data).getString("settlementUrl"));
            // Refreshes the cart count after the view has the settlement URL.
            requestShopQuantity();
        }));
    }

    @Override
    public void requestKefu(String productUuid) {
        Map<String, String> param = new HashMap<>();
        param.put("productUuid", productUuid);
        // The answer's title and url go to the view.
        model.requestKefuInfo(param, new Answer(data -> {
            JSONObject kefu = JSON.parseObject(data);
            view.kefuResult(kefu.getString("title"), kefu.getString("url"));
        }));
    }

    @Override
    public void requestShare(String productUuid) {
        // The literal "share" fills isToKefu; the answer's shareTitle, shareContent and shareUrl
        // go to the view.
        model.getShareInfoData(productUuid, "share", new Answer(data -> {
            JSONObject share = JSON.parseObject(data);
            view.shareResult(share.getString("shareTitle"), share.getString("shareContent"), share.getString("shareUrl"));
        }));
    }
}
