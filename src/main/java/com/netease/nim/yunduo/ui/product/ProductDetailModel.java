/*
 * Builds and sends the product-detail screen's server requests. Each method fills a parameter map
 * and passes it, with a full URL and the caller's callback, to one shared BasePostRequest. Most
 * calls use requestString; requestAddCartOrBuy uses requestPost with a map that can hold lists,
 * and requestProductCardInfo uses noEncodeRequestString. The model also holds promotion-channel
 * state and an optional AnalysisShareBean: setChannel overloads set these, the cart and buy calls
 * add the channel pair, and setMap adds the bean's store fields to several requests. Results
 * arrive only through the passed callbacks; getChannel is the only public method that returns
 * data.
 */
package com.netease.nim.yunduo.ui.product;

import android.text.TextUtils;

import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.base.BasePostRequest.CallBackString;
import com.netease.nim.yunduo.entity.AnalysisShareBean;
import com.netease.nim.yunduo.ui.product.bean.RequestAccessory;
import com.netease.nim.yunduo.ui.product.bean.RequestPromotions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ProductDetailModel implements ProductDetailContract.Model {

    private final boolean IS_DEV = false;

    /**
     * Promotion channel sent with both cart/buy requests. It stays "DEFAULT" and "" until
     * setChannel(String, String) replaces it.
     */
    private String channelType = "DEFAULT";
    private String channelId = "";

    /**
     * Share-source info. While it is null, setMap adds nothing; getChannel creates it on first
     * use.
     */
    private AnalysisShareBean analysisShareBean = null;

    /**
     * A single request helper, created in the constructor and shared by every call.
     */
    private BasePostRequest basePostRequest;

    public ProductDetailModel() {
        basePostRequest = new BasePostRequest();
    }

    @Override
    public void getProductData(String productUuid, String doctorFlag, String backUrl, BasePostRequest.CallBackString callBackString) {
        Map<String, String> param = new HashMap<>();
        param.put("productUuid", productUuid);
        param.put("doctorFlag", doctorFlag);
        param.put("backUrl", backUrl);
        // A fixed "key" value is sent along with the product id, doctor flag and back URL.
        param.put("key", "system.terminal");
        String BASE_URL = "https://api.shop.example/api/";
        String path = "interface/front/productData/details/getProductData";
        basePostRequest.requestString(BASE_URL + path, param, callBackString);
    }

    @Override
    public void requestProductPreviewImages(String productUuid, BasePostRequest.CallBackString callBackString) {
        Map<String, String> param = new HashMap<>();
        param.put("productUuid", productUuid);
        String BASE_URL = "https://api.shop.example/api/";
        String path = "products/categorys/v0/getProductPreviewImages/app";
        basePostRequest.requestString(BASE_URL + path, param, callBackString);
    }

    @Override
    public void requestProductPromoteInfo(String productUuid, String buyCount, String selProductUuids, String promotionId, String customerUuid, CallBackString callBackString) {
        // Every argument is put as given, even when null or empty, unlike requestAddCartOrBuy,
        // which leaves empty values out.
        Map<String, String> param = new HashMap<>();
        param.put("productUuid", productUuid);
        param.put("buyCount", buyCount);
        param.put("selProductUuids", selProductUuids);
        param.put("promotionId", promotionId);
        param.put("customerUuid", customerUuid);
        String BASE_URL = "https://api.shop.example/api/";
        String path = "/interface/front/productData/H5/details/getPromotionsBySelProducts/app";
        basePostRequest.requestString(BASE_URL + path, param, callBackString);
    }

    @Override
    public void requestAddCartOrBuy(String customerUuid, String product, String division, String isQuick, String buyCount, String type, ArrayList<RequestAccessory> accessories,
                                    ArrayList<RequestPromotions> promotions, final String groupId, CallBackString callBackString) {
        // The map holds Object values so the accessory and promotion lists can sit beside the
        // strings; it is sent with requestPost rather than requestString.
        Map<String, Object> param = new HashMap<>();

        // Each string field is added only when TextUtils.isEmpty is false, so both null and "" are
        // left out. For example, an empty groupId sends no groupId key at all.
        if (!TextUtils.isEmpty(customerUuid)) {
            param.put("customerUuid", customerUuid);
        }
        if (!TextUtils.isEmpty(product)) {
            param.put("product", product);
        }
        if (!TextUtils.isEmpty(division)) {
            param.put("division", division);
        }
        if (!TextUtils.isEmpty(isQuick)) {
            param.put("isQuick", isQuick);
        }
        if (!TextUtils.isEmpty(buyCount)) {
            param.put("buyCount", buyCount);
        }
        if (!TextUtils.isEmpty(type)) {
            param.put("type", type);
        }
        if (!TextUtils.isEmpty(groupId)) {
            param.put("groupId", groupId);
        }
        // Lists are added only when non-null and non-empty, so an empty selection sends no
        // accessory or promotions key.
        if (accessories != null && accessories.size() > 0) {
            param.put("accessory", accessories);
        }
        if (promotions != null && promotions.size() > 0) {
            param.put("promotions", promotions);
        }
        //判断推广
        param.put("channelType", channelType);
        // Both channel keys are always sent, falling back to "DEFAULT" and "" if setChannel was
        // never called.
        param.put("channelId", channelId);

        String BASE_URL = "https://api.shop.example/api/";
        String path = "/interface/front/productData/H5/details/addOrBuyProducts/app";
        basePostRequest.requestPost(BASE_URL + path, param, callBackString);
    }

    /**
     * 商品信息
     *
     * @param productUuid
     * @param callBackString
     */
    @Override
    public void requestBaseProductInfo(String productUuid, CallBackString callBackString) {
        Map<String, String> param = new HashMap<>();
        param.put("productUuid", productUuid);
        //设置存储 部门/科室
        param = setMap(param);

        String BASE_URL = "https://api.shop.example/api/";
        String path = "products/categorys/v0/getBaseProductInfo/app";
        basePostRequest.requestString(BASE_URL + path, param, callBackString);
    }

    /**
     * 商品介绍
     *
     * @param productUuid
     * @param callBackString
     */
    @Override
    public void requestProductIntroduce(String productUuid, CallBackString callBackString) {
        Map<String, String> param = new HashMap<>();
        param.put("productUuid", productUuid);

        String BASE_URL = "https://api.shop.example/api/";
        String path = "products/categorys/v0/getProductIntroduce/app";
        basePostRequest.requestString(BASE_URL + path, param, callBackString);
    }

    /**
     * 活动
     *
     * @param productUuid
     * @param customerUuid
     * @param buyCount
     * @param callBackString
     */
    @Override
    public void requestgetPromotions(String productUuid, String customerUuid, String buyCount, CallBackString callBackString) {
        Map<String, String> param = new HashMap<>();
        param.put("productUuid", productUuid);
        param.put("customerUuid", customerUuid);
        // All three values are put as given, then the store fields are added when a share bean
        // exists.
        param.put("buyCount", buyCount);
        //设置存储 部门/科室
        param = setMap(param);

        String BASE_URL = "https://api.shop.example/api/";
        String path = "/interface/front/productData/H5/details/getPromotions/app";
        basePostRequest.requestString(BASE_URL + path, param, callBackString);
    }

    /**
     * 商品评论
     *
     * @param productUuid
     * @param customerUuid
     * @param callBackString
     */
    @Override
    public void requestProductComment(String productUuid, String customerUuid, CallBackString callBackString) {
        Map<String, String> param = new HashMap<>();
        param.put("productUuid", productUuid);
        param.put("customerUuid", customerUuid);
        // Paging is fixed: pageNum "0", 20 items, ascending, type PRODUCT. Callers cannot change
        // these values.
        param.put("pageNum", "0");
        param.put("pageSize", "20");
        param.put("sort", "asc");
        param.put("type", "PRODUCT");

        String BASE_URL = "https://api.shop.example/api/";
        String path = "evaluation/v0/evaluationsForProduct/app";
        basePostRequest.requestString(BASE_URL + path, param, callBackString);
    }

    /**
     * 获取规则选项
     *
     * @param productUuid
     * @param customerUuid
     * @param callBackString
     */
    @Override
    public void requestGetBuyOptions(String productUuid, String customerUuid, CallBackString callBackString) {
        Map<String, String> param = new HashMap<>();
        param.put("productUuid", productUuid);
        param.put("customerUuid", customerUuid);
        //设置存储 部门/科室
        param = setMap(param);

        String BASE_URL = "https://api.shop.example/api/";
        String path = "/interface/front/productData/H5/details/getBuyOptions/app";
        basePostRequest.requestString(BASE_URL + path, param, callBackString);
    }

    /**
     * 商品是否收藏
     *
     * @param productUuid
     * @param callBackString
     */
    @Override
    public void requestProductIsCollect(String productUuid, CallBackString callBackString) {
        Map<String, String> param = new HashMap<>();
        param.put("productUuid", productUuid);

        String BASE_URL = "https://api.shop.example/api/";
        String path = "products/categorys/v0/productIsCollect/app";
        basePostRequest.requestString(BASE_URL + path, param, callBackString);
    }

    @Override
    public void saveHistoryProduct(String productUuid, CallBackString callBackString) {
        Map<String, String> param = new HashMap<>();
        param.put("productUuid", productUuid);
        //设置存储 部门/科室
        param = setMap(param);

        String BASE_URL = "https://api.shop.example/api/";
        String path = "products/categorys/v0/saveHistoryProduct/app";
        basePostRequest.requestString(BASE_URL + path, param, callBackString);
    }


    /**
     * 全部评价标签
     *
     * @param productUuid
     * @param classification
     * @param size
     * @param page
     * @param callBackString
     */
    @Override
    public void getProductCommentDetail(String productUuid, String classification, int size, int page, CallBackString callBackString) {
        Map<String, String> param = new HashMap<>();
        param.put("productUuid", productUuid);
        param.put("classification", classification);
        // The int paging values are turned into strings because the map holds only strings; for
        // example, size 10 and page 2 are sent as "10" and "2".
        param.put("size", String.valueOf(size));
        param.put("page", String.valueOf(page));

        String BASE_URL = "https://api.shop.example/api/";
        String path = "interface/front/productData/details/getProductCommentDetails";
        basePostRequest.requestString(BASE_URL + path, param, callBackString);
    }

    /**
     * 相关新闻
     *
     * @param productUuid
     * @param size
     * @param page
     * @param callBackString
     */
    @Override
    public void getRecommendNews(String productUuid, int size, int page, CallBackString callBackString) {
        Map<String, String> param = new HashMap<>();
        param.put("productUuid", productUuid);
        param.put("size", String.valueOf(size));
        param.put("page", String.valueOf(page));

        String BASE_URL = "https://api.shop.example/api/";
        String path = "interface/front/productData/details/getProductNews";
        basePostRequest.requestString(BASE_URL + path, param, callBackString);
    }

    /**
     * 排行榜
     *
     * @param productUuid
     * @param callBackString
     */
    @Override
    public void getProductRank(String productUuid, CallBackString callBackString) {
        Map<String, String> param = new HashMap<>();
        param.put("productUuid", productUuid);

        String BASE_URL = "https://api.shop.example/api/";
        String path = "interface/front/productData/details/productRank";
        basePostRequest.requestString(BASE_URL + path, param, callBackString);
    }

    /**
     * 商品推荐
     *
     * @param productUuid
     * @param size
     * @param callBackString
     */
    @Override
    public void getProductRecommend(String productUuid, int size, CallBackString callBackString) {
        Map<String, String> param = new HashMap<>();
        param.put("productUuid", productUuid);
        param.put("size", String.valueOf(size));
        String BASE_URL = "https://api.shop.example/api/";
        String path = "interface/front/productData/details/getProductRecommendList";
        basePostRequest.requestString(BASE_URL + path, param, callBackString);
    }

    /**
     * 商品评论标签
     *
     * @param productUuid
     * @param callBackString
     */
    @Override
    public void getProductCommentTag(String productUuid, CallBackString callBackString) {
        Map<String, String> param = new HashMap<>();
        param.put("productUuid", productUuid);
        String BASE_URL = "https://api.shop.example/api/";
        String path = "interface/front/productData/details/getProductCommentProfile";
        basePostRequest.requestString(BASE_URL + path, param, callBackString);

    }

    /**
     * 用户评论有用
     *
     * @param productUuid
     * @param commentId
     * @param callBackString
     */
    @Override
    public void requestCommentUseful(String productUuid, String commentId, CallBackString callBackString) {
        Map<String, String> param = new HashMap<>();
        param.put("productUuid", productUuid);
        param.put("id", commentId);

        String BASE_URL = "https://api.shop.example/api/";
        String path = "interface/front/productData/details/addCommentGoodNumber";

        basePostRequest.requestString(BASE_URL + path, param, callBackString);
    }

    /**
     * 购物车数量
     *
     * @param callBackString
     */
    @Override
    public void requestShopQuantity(CallBackString callBackString) {
        // Sends no parameters of its own; only the URL selects what is asked for.
        HashMap<String, String> map = new HashMap<>();
        String BASE_URL = "https://api.shop.example/api/";
        String path = "interface/front/product/details/getShopQuantity";
        basePostRequest.requestString(BASE_URL + path, map, callBackString);
    }


    /**
     * 加入购物车、立即购买
     *
     * @param product        产品编号
     * @param division       区域编号
     * @param isQuick        购买 true：立即购买，false:加入购物车
     * @param callBackString
     */
    @Override
    public void requestAddOrBuy(String product, String division, boolean isQuick, CallBackString callBackString) {
        Map<String, String> param = new HashMap<>();
        param.put("product", product);
        param.put("division", division);
        // The boolean is sent as the text "true" or "false".
        param.put("isQuick", String.valueOf(isQuick));


        //判断推广
        param.put("channelType", channelType);
        // Unlike requestAddCartOrBuy, product and division are put even when empty, and the store
        // fields from setMap are added as well.
        param.put("channelId", channelId);
        //设置存储 部门/科室
        param = setMap(param);

        String BASE_URL = "https://api.shop.example/api/";
        String path = "interface/front/product/details/addOrBuyProduct";
        basePostRequest.requestString(BASE_URL + path, param, callBackString);
    }

    /**
     * 收藏
     *
     * @param productUuid
     * @param callBackString
     */
    @Override
    public void requestAddToCollection(String productUuid, String isCollection, CallBackString callBackString) {
        Map<String, String> param = new HashMap<>();
        param.put("productUuid", productUuid);
        // favoriteType is always sent as "1".
        param.put("favoriteType", "1");
        param.put("isCollection", isCollection);

        String uri;
        // 0-未收藏; 1-已收藏
        if (TextUtils.equals("1", isCollection)) {
            uri = "https://api.shop.example/api/interface/front/productData/details/cancelCollection";
        } else {
            uri = "https://api.shop.example/api/interface/front/productData/details/sveCollection";
        }
        basePostRequest.requestString(uri, param, callBackString);
    }

    /**
     * 滚动消息
     *
     * @param skuNo
     * @param callBackString
     */
    @Override
    public void requestRollingMessage(String skuNo, CallBackString callBackString) {
        Map<String, String> param = new HashMap<>();
        // The SKU number is the only parameter; no product id or store fields are sent.
        param.put("skuNo", skuNo);
        String BASE_URL = "https://api.shop.example/api/";
        String path = "interface/front/productData/details/getRollingMessage";
        basePostRequest.requestString(BASE_URL + path, param, callBackString);
    }

    /**
     * 获取消息数量
     *
     * @param callBackString
     */
    @Override
    public void requestAllMessageCount(CallBackString callBackString) {
        HashMap<String, String> map = new HashMap<>();
        String BASE_URL = "https://api.shop.example/api/";
        String path = "interface/front/productData/details/getMessageAllCount";
        basePostRequest.requestString(BASE_URL + path, map, callBackString);
    }

    /**
     * 获取用户地区
     *
     * @param callBackString
     */
    @Override
    public void requestPosition(CallBackString callBackString) {
        HashMap<String, String> map = new HashMap<>();
        String BASE_URL = "https://api.shop.example/api/";
        String path = "user/account/v0/position/app";
        basePostRequest.requestString(BASE_URL + path, map, callBackString);
    }

    /**
     * 统计用户访问
     *
     * @param param
     * @param callBackString
     */
    @Override
    public void createVisitHistory(Map<String, String> param, CallBackString callBackString) {
        // The caller builds the whole map, and it is passed through unchanged.
        String BASE_URL = "https://api.shop.example/api/";
        String path = "visit/v0/createVisitHistory/app";
        basePostRequest.requestString(BASE_URL + path, param, callBackString);
    }

    /**
     * 用户访问心跳
     *
     * @param param
     * @param callBackString
     */
    @Override
    public void updVisitHistoryHeartbeat(Map<String, String> param, CallBackString callBackString) {
        String BASE_URL = "https://api.shop.example/api/";
        String path = "visit/v0/updVisitHistoryHeartbeat/app";
        basePostRequest.requestString(BASE_URL + path, param, callBackString);
    }

    /**
     * 设置推广渠道
     *
     * @param channelType
     * @param channelId
     */
    @Override
    public void setChannel(String channelType, String channelId) {
        // Affects later cart/buy requests. It changes getChannel's result only if no share bean
        // exists yet, because a cached bean is not updated.
        this.channelType = channelType;
        this.channelId = channelId;
    }

    /**
     * 设置分享渠道
     *
     * @param analysisShareBean
     */
    @Override
    public void setChannel(AnalysisShareBean analysisShareBean) {
        // Passing null clears the bean, so setMap stops adding store fields and the next
        // getChannel builds a fresh one from the channel fields.
        this.analysisShareBean = analysisShareBean;
    }

    /**
     * 获取分享渠道
     *
     * @return
     */
    @Override
    public AnalysisShareBean getChannel() {
        // Created lazily, once, from the current channel values and then cached. From then on
        // setMap also finds a bean and adds its store fields.
        if (analysisShareBean == null) {
            analysisShareBean = new AnalysisShareBean();
            analysisShareBean.setChannelId(channelId);
            analysisShareBean.setChannelType(channelType);
        }
        return analysisShareBean;
    }

    /**
     * 设置 存储的值
     *
     * @param param
     */
    private Map<String, String> setMap(Map<String, String> param) {
        // This branch runs for a bean passed to setChannel and also for one created by getChannel.
        // Either way the bean's current store values are put, even if they are null.
        if (analysisShareBean != null) {
            param.put("store", analysisShareBean.getStore());
            param.put("storeType", analysisShareBean.getStoreType());
        }
        return param;
    }

    /**
     * 商品信息获取
     *
     * @param param
     * @param callBackString
     */
    @Override
    public void requestProductCardInfo(Map<String, String> param, CallBackString callBackString) {

        String BASE_URL = "https://api.shop.example/api/";
        String path = "xiaoNengApi/getProductInfo";
        // The only call sent through noEncodeRequestString; the caller supplies the whole map.
        basePostRequest.noEncodeRequestString(BASE_URL + path, param, callBackString);
    }

    @Override
    public void getShareInfoData(String productUuid, String isToKefu, CallBackString callBackString) {
        Map<String, String> param = new HashMap<>();
        param.put("productUuid", productUuid);
        // The isToKefu argument is sent under the key "action", followed by the store fields when
        // a share bean exists.
        param.put("action", isToKefu);
        //设置存储 部门/科室
        param = setMap(param);

        String BASE_URL = "https://api.shop.example/api/";
        String path = "interface/front/productData/details/toProductShare";
        basePostRequest.requestString(BASE_URL + path, param, callBackString);
    }

    /**
     * 获取客服信息
     *
     * @param param
     * @param callBackString
     */
    @Override
    public void requestKefuInfo(Map<String, String> param, CallBackString callBackString) {
        String BASE_URL = "https://api.shop.example/api/";
        String path = "yunxin/kefu/v0/getToKefuPageInfo/app";
        // Uses a caller-built map, passed through as given.
        basePostRequest.requestString(BASE_URL + path, param, callBackString);
    }

    @Override
    public void requestPostPhoto(String productUuid, String productUrl, String shareType, CallBackString callBackString) {
        Map<String, String> param = new HashMap<>();
        param.put("productUuid", productUuid);
        param.put("productUrl", productUrl);
        // The product URL and share type are sent as given, without the store fields.
        param.put("shareType", shareType);
        String BASE_URL = "https://api.shop.example/api/";
        String path = "appinteface/appshare/doAppShare";
        basePostRequest.requestString(BASE_URL + path, param, callBackString);
    }
}
