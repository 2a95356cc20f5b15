/*
 * Declares the three roles of the product detail screen: the presenter takes the screen's
 * requests, calls the model with a product's uuid and a CallBackString, and hands each parsed
 * answer back to the view through one result method per part of the page. ProductDetailPresenter,
 * the implementation shown, fires most of the model's requests at once when the page opens and
 * sends later ones (collect, comments of a tag, add to cart, customer service, share) as the user
 * acts. A failed answer of any request reaches the view as fail with the server's message.
 */
package com.netease.nim.yunduo.ui.product;

import com.netease.nim.yunduo.base.BaseInf;
import com.netease.nim.yunduo.base.BasePostRequest.CallBackString;
import com.netease.nim.yunduo.entity.AnalysisShareBean;
import com.netease.nim.yunduo.ui.product.bean.ProductActivityBean;
import com.netease.nim.yunduo.ui.product.bean.ProductBuyOption;
import com.netease.nim.yunduo.ui.product.bean.ProductCommentBean;
import com.netease.nim.yunduo.ui.product.bean.ProductInfoBean;
import com.netease.nim.yunduo.ui.product.bean.ProductPromoteInfo;
import com.netease.nim.yunduo.ui.product.bean.ProductTextBean;
import com.netease.nim.yunduo.ui.product.bean.RequestAccessory;
import com.netease.nim.yunduo.ui.product.bean.RequestPromotions;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The product detail screen: its view, presenter and the model of its requests. */
public class ProductDetailContract {
    public interface View extends BaseInf.BaseView {
        /**
         * Receives the product parsed from the base info answer.
         */
        void baseInfoResult(ProductInfoBean info);

        void previewImagesResult(List<String> images);

        void introduceResult(String introduce);

        void promotionsResult(ProductActivityBean bean);

        void promoteInfoResult(ProductPromoteInfo info);

        void buyOptionsResult(ProductBuyOption option);

        /**
         * Gets the collection state on load, where isCollection "1" means true, and again,
         * flipped, after each successful requestCollect.
         */
        void collectResult(boolean collected);

        /**
         * Gets the first comments on load and later the first page of comments of a chosen tag, so
         * each call replaces the whole list.
         */
        void commentResult(List<ProductCommentBean> comments);

        void commentTagResult(List<ProductTextBean> tags);

        /**
         * Gets the comment's id with the goodNumber from the answer, 0 when the answer has none.
         */
        void commentUsefulResult(String commentId, int goodNumber);

        void newsResult(List<ProductTextBean> news);

        void rankResult(List<ProductInfoBean> rank);

        void recommendResult(List<ProductInfoBean> recommend);

        /**
         * Called on load and again after each successful add to cart or buy.
         */
        void shopQuantityResult(int quantity);

        void messageCountResult(int count);

        /**
         * isQuick comes back as the user chose it, with the settlement URL from the answer.
         */
        void addCartOrBuyResult(boolean isQuick, String settlementUrl);

        void kefuResult(String title, String url);

        void shareResult(String title, String content, String url);

        /**
         * Gets the server's message for any answer whose code is not "0000" and for any failed
         * request.
         */
        void fail(String msg);
    }

    public interface Presenter extends BaseInf.BasePresenter {
        /**
         * Passes the channel straight to the model.
         */
        void setChannel(String channelType, String channelId);

        /**
         * Sends every request that fills the page; the answers return separately, each to its own
         * view method.
         */
        void requestProductDetail(String productUuid);

        /**
         * The product itself is also sent as the selected products.
         */
        void requestPromoteInfo(String productUuid, String buyCount, String promotionId);

        /**
         * collected is the state shown now; on success the view is told the opposite.
         */
        void requestCollect(String productUuid, boolean collected);

        void requestCommentUseful(String productUuid, String commentId);

        void requestCommentsOfTag(String productUuid, String tag);

        /**
         * promotionId may be null, which sends an empty promotions list.
         */
        void requestAddCartOrBuy(String productUuid, String buyCount, boolean isQuick, String promotionId);

        void requestKefu(String productUuid);

        void requestShare(String productUuid);
    }

    public interface Model {
        void getProductData(String productUuid, String doctorFlag, String backUrl, CallBackString callBackString);

        void requestProductPreviewImages(String productUuid, CallBackString callBackString);

        /**
         * The presenter passes the viewed product's uuid as selProductUuids as well.
         */
        void requestProductPromoteInfo(String productUuid, String buyCount, String selProductUuids, String promotionId, String customerUuid, CallBackString callBackString);

        /**
         * The presenter sends isQuick as the text of a boolean, "true" or "false", and passes null
         * for division, type, accessories and groupId.
         */
        void requestAddCartOrBuy(String customerUuid, String product, String division, String isQuick, String buyCount, String type, ArrayList<RequestAccessory> accessories,
                                 ArrayList<RequestPromotions> promotions, String groupId, CallBackString callBackString);

        void requestBaseProductInfo(String productUuid, CallBackString callBackString);

        void requestProductIntroduce(String productUuid, CallBackString callBackString);

        /**
         * The page opens this with buyCount "1".
         */
        void requestgetPromotions(String productUuid, String customerUuid, String buyCount, CallBackString callBackString);

        void requestProductComment(String productUuid, String customerUuid, CallBackString callBackString);

        void requestGetBuyOptions(String productUuid, String customerUuid, CallBackString callBackString);

        void requestProductIsCollect(String productUuid, CallBackString callBackString);

        void saveHistoryProduct(String productUuid, CallBackString callBackString);

        /**
         * classification carries the comment tag; the presenter asks for page 1 of 20.
         */
        void getProductCommentDetail(String productUuid, String classification, int size, int page, CallBackString callBackString);

        /**
         * The page asks for page 1 of 5 news items.
         */
        void getRecommendNews(String productUuid, int size, int page, CallBackString callBackString);

        void getProductRank(String productUuid, CallBackString callBackString);

        /**
         * The page asks for 6 recommended products.
         */
        void getProductRecommend(String productUuid, int size, CallBackString callBackString);

        void getProductCommentTag(String productUuid, CallBackString callBackString);

        void requestCommentUseful(String productUuid, String commentId, CallBackString callBackString);

        void requestShopQuantity(CallBackString callBackString);

        void requestAddOrBuy(String product, String division, boolean isQuick, CallBackString callBackString);

        /**
         * isCollection is "1" or "0", from the collected flag the presenter is given.
         */
        void requestAddToCollection(String productUuid, String isCollection, CallBackString callBackString);

        void requestRollingMessage(String skuNo, CallBackString callBackString);

        void requestAllMessageCount(CallBackString callBackString);

        void requestPosition(CallBackString callBackString);

        void createVisitHistory(Map<String, String> param, CallBackString callBackString);

        void updVisitHistoryHeartbeat(Map<String, String> param, CallBackString callBackString);

        void setChannel(String channelType, String channelId);

        void setChannel(AnalysisShareBean analysisShareBean);

        AnalysisShareBean getChannel();

        void requestProductCardInfo(Map<String, String> param, CallBackString callBackString);

        /**
         * The share request passes "share" as isToKefu.
         */
        void getShareInfoData(String productUuid, String isToKefu, CallBackString callBackString);

        /**
         * The customer service request puts the product under the key productUuid.
         */
        void requestKefuInfo(Map<String, String> param, CallBackString callBackString);

        void requestPostPhoto(String productUuid, String productUrl, String shareType, CallBackString callBackString);
    }
}
