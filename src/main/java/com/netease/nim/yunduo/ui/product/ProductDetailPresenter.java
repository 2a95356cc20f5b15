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
import java.util.Map;

/** Sends the product detail's requests through the model and hands each answer to the screen. */
public class ProductDetailPresenter extends BasePresenter implements ProductDetailContract.Presenter {
    static final int NEWS_SIZE = 5;
    static final int RECOMMEND_SIZE = 6;
    private ProductDetailContract.View view;
    private ProductDetailContract.Model model;

    public ProductDetailPresenter(ProductDetailContract.View view) {
        this.view = view;
    }

    @Override
    public void onCreate() {
        model = new ProductDetailModel();
    }

    @Override
    public void onDestroy() {
        view = null;
        model = null;
    }

    /** The answer's data on the shop's success code "0000"; the message to the screen otherwise. */
    private abstract class Answer implements BasePostRequest.CallBackString {
        abstract void data(String data);

        @Override
        public void requestSuccess(String data, String msg, String code) {
            if (view == null) {
                return;
            }
            if ("0000".equals(code)) {
                data(data);
            } else {
                view.fail(msg);
            }
        }

        @Override
        public void requestFail(String code, String msg) {
            if (view != null) {
                view.fail(msg);
            }
        }
    }

    private static String customerUuid() {
        return SPUtils.getInstance("sp_user").getString("sp_customerUuid");
    }

    @Override
    public void setChannel(String channelType, String channelId) {
        model.setChannel(channelType, channelId);
    }

    @Override
    public void requestProductDetail(String productUuid) {
        String customerUuid = customerUuid();
        model.requestBaseProductInfo(productUuid, new Answer() {
            @Override
            void data(String data) {
                view.baseInfoResult(GsonUtil.changeGsonToBean(data, ProductInfoBean.class));
            }
        });
        model.requestProductPreviewImages(productUuid, new Answer() {
            @Override
            void data(String data) {
                view.previewImagesResult(GsonUtil.changeGsonToList(data, String.class));
            }
        });
        model.requestProductIntroduce(productUuid, new Answer() {
            @Override
            void data(String data) {
                view.introduceResult(JSON.parseObject(data).getString("introduce"));
            }
        });
        model.requestgetPromotions(productUuid, customerUuid, "1", new Answer() {
            @Override
            void data(String data) {
                view.promotionsResult(GsonUtil.changeGsonToBean(data, ProductActivityBean.class));
            }
        });
        model.requestGetBugOptions(productUuid, customerUuid, new Answer() {
            @Override
            void data(String data) {
                view.buyOptionsResult(GsonUtil.changeGsonToBean(data, ProductBuyOption.class));
            }
        });
        model.requestProductIsCollect(productUuid, new Answer() {
            @Override
            void data(String data) {
                view.collectResult("1".equals(JSON.parseObject(data).getString("isCollection")));
            }
        });
        model.requestProductComment(productUuid, customerUuid, new Answer() {
            @Override
            void data(String data) {
                view.commentResult(GsonUtil.changeGsonToList(data, ProductCommentBean.class));
            }
        });
        model.getProductCommentTag(productUuid, new Answer() {
            @Override
            void data(String data) {
                view.commentTagResult(GsonUtil.changeGsonToList(data, ProductTextBean.class));
            }
        });
        model.getRecommendNews(productUuid, NEWS_SIZE, 1, new Answer() {
            @Override
            void data(String data) {
                view.newsResult(GsonUtil.changeGsonToList(data, ProductTextBean.class));
            }
        });
        model.getProductRank(productUuid, new Answer() {
            @Override
            void data(String data) {
                view.rankResult(GsonUtil.changeGsonToList(data, ProductInfoBean.class));
            }
        });
        model.getProductRecommend(productUuid, RECOMMEND_SIZE, new Answer() {
            @Override
            void data(String data) {
                view.recommendResult(GsonUtil.changeGsonToList(data, ProductInfoBean.class));
            }
        });
        model.saveHistoryProduct(productUuid, new Answer() {
            @Override
            void data(String data) {
            }
        });
        requestShopQuantity();
        model.requestAllMessageCount(new Answer() {
            @Override
            void data(String data) {
                view.messageCountResult(JSON.parseObject(data).getIntValue("allMessageCount"));
            }
        });
    }

    private void requestShopQuantity() {
        model.requestShopQuantity(new Answer() {
            @Override
            void data(String data) {
                view.shopQuantityResult(JSON.parseObject(data).getIntValue("quantity"));
            }
        });
    }

    @Override
    public void requestPromoteInfo(String productUuid, String buyCount, String promotionId) {
        model.requestProductPromoteInfo(productUuid, buyCount, productUuid, promotionId, customerUuid(), new Answer() {
            @Override
            void data(String data) {
                view.promoteInfoResult(GsonUtil.changeGsonToBean(data, ProductPromoteInfo.class));
            }
        });
    }

    @Override
    public void requestCollect(String productUuid, boolean collected) {
        model.requestAddToCollection(productUuid, collected ? "1" : "0", new Answer() {
            @Override
            void data(String data) {
                view.collectResult(!collected);
            }
        });
    }

    @Override
    public void requestCommentUseful(String productUuid, String commentId) {
        model.requestCommentUseful(productUuid, commentId, new Answer() {
            @Override
            void data(String data) {
                view.commentUsefulResult(commentId, JSON.parseObject(data).getIntValue("goodNumber"));
            }
        });
    }

    @Override
    public void requestAddCartOrBuy(String productUuid, String buyCount, boolean isQuick, String promotionId) {
        ArrayList<RequestPromotions> promotions = new ArrayList<>();
        if (promotionId != null) {
            promotions.add(new RequestPromotions(promotionId));
        }
        model.requestAddCartOrBuy(customerUuid(), productUuid, null, String.valueOf(isQuick), buyCount, null, null, promotions, null, new Answer() {
            @Override
            void data(String data) {
                view.addCartOrBuyResult(isQuick, JSON.parseObject(data).getString("settlementUrl"));
                requestShopQuantity();
            }
        });
    }

    @Override
    public void requestKefu(String productUuid) {
        Map<String, String> param = new HashMap<>();
        param.put("productUuid", productUuid);
        model.requestKefuInfo(param, new Answer() {
            @Override
            void data(String data) {
                JSONObject kefu = JSON.parseObject(data);
                view.kefuResult(kefu.getString("title"), kefu.getString("url"));
            }
        });
    }

    @Override
    public void requestShare(String productUuid) {
        model.getShareInfoData(productUuid, "share", new Answer() {
            @Override
            void data(String data) {
                JSONObject share = JSON.parseObject(data);
                view.shareResult(share.getString("shareTitle"), share.getString("shareContent"), share.getString("shareUrl"));
            }
        });
    }
}
