/*
 * Warms the local cache with server data so that screens can read it from LocalCacheUtils before
 * their own requests finish. Every method sends through the one BasePostRequest given to the
 * constructor, parses a successful response and saves the lists under fixed or derived keys;
 * failed requests write nothing. getCategoryData caches the level-one categories and then walks
 * them on a background thread, pausing between items. For each category it asks for products or
 * for subcategories, but only when that key is still empty. requestSelectCategory in turn caches
 * the subcategories and then queues a product fetch of its own. The banner, home-category and
 * media methods each make a single request.
 */
package com.netease.nim.yunduo.ui.mymain;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.galsalor.lib_common.bean.BannerBean;
import com.galsalor.lib_common.constants.ThridConstants;
import com.galsalor.lib_common.utils.cache.LocalCacheUtils;
import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.ui.home.bean.CallDoctor;
import com.netease.nim.yunduo.ui.home.bean.HeadLinesModel;
import com.netease.nim.yunduo.ui.home.bean.HomeCategory;
import com.netease.nim.yunduo.ui.product_category.beans.ProductCategoryNamesBean;
import com.netease.nim.yunduo.ui.product_category.beans.ProductCategorySelectConditionBean;
import com.netease.nim.yunduo.ui.product_category.beans.RecommendProductBean;
import com.netease.nim.yunduo.utils.GsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PreloadingData {

    /**
     * Must be non-null, since every request method calls it with no check; the constructor is the
     * only place it is set.
     */
    private BasePostRequest postRequest = null;

    public PreloadingData(BasePostRequest postRequest){
        this.postRequest = postRequest;

    }

    /**
     * Returns at once; the category list and the per-category preloads arrive later through the
     * callback and the thread it starts.
     */
    public void getCategoryData() {

        HashMap<String, String> father = new HashMap<>();
        // The parent id is fixed, so this always preloads the children of that one parent
        // category.
        father.put("parentUuid", "392a1a292cc3408d95edde2d56c06966");
        postRequest.requestString("https://api.shop.example/api/products/categorys/v0/getLevelOneCategorys/app", father, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String message, String code) {
                try {
                    // An empty response skips both the cache write and the whole per-category
                    // walk.
                    if (!TextUtils.isEmpty(data)) {
                        final List<ProductCategoryNamesBean> productCategoryNamesBeanList = GsonUtil.changeGsonToList(data, ProductCategoryNamesBean.class);

                        // The full list is saved before any per-category request, so the left
                        // column stays cached even if every later request fails.
                        LocalCacheUtils.saveCacheData("category_left_data", productCategoryNamesBeanList);

                        // The loop sleeps between items, so it runs on its own thread rather than
                        // blocking the thread that delivers the callback.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    for(ProductCategoryNamesBean productCategoryNamesBean : productCategoryNamesBeanList){
                                        // Sleeping before each item spaces the requests: with
                                        // three categories the third starts after at least 3 ×
                                        // INTERFACE_DELAY milliseconds.
                                        Thread.sleep(ThridConstants.INTERFACE_DELAY);
                                        String uuid = productCategoryNamesBean.getUuid();
                                        String showType = productCategoryNamesBean.getShowType();
                                        // Only showType "4" preloads the category's product list;
                                        // any other value, including null, preloads its
                                        // subcategories instead.
                                        if("4".equals(showType)){
                                            Object cacheAllProductDataStr = LocalCacheUtils.getCacheData("all_product_" + uuid);
                                            // Only keys with no cached value are requested, so a
                                            // repeat call does not fetch categories it already
                                            // has.
                                            if(cacheAllProductDataStr == null) {
                                                requestCatAllGoods(uuid, "https://api.shop.example/api/interface/front/product/recommend/getProductList");
                                            }
                                        }else{
                                            Object cacheRightCategoryDataStr = LocalCacheUtils.getCacheData("category_right_category_data_" + uuid);
                                            if (cacheRightCategoryDataStr == null) {
                                                requestSelectCategory(uuid, showType);
                                            }
                                        }
                                    }
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void requestFail(String msg, String code) {

            }
        });
    }
    //获取一级分类下的全部商品字段
    private void requestCatAllGoods(final String categoryUuid, final String url){
        // The url is a parameter because two endpoints fill the same all_product_ key: the
        // recommend list from the category walk and the recommended-products list from
        // requestSelectCategory.
        HashMap<String, String>params = new HashMap<>();
        params.put("categoryUuid",categoryUuid);
        postRequest.requestString(url, params, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String message, String code) {
                try {
                    // A parse error skips the save, so that category keeps no product entry.
                    List<RecommendProductBean> recommendProductBeanList = GsonUtil.changeGsonToList(data,RecommendProductBean.class);
                    LocalCacheUtils.saveCacheData("all_product_"+categoryUuid,recommendProductBeanList);

                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void requestFail(String msg, String code) {

            }
        });
    }
    /**
     * Caches the subcategories of one category, then chains a delayed product fetch for it.
     */
    private void requestSelectCategory(final String categoryUuid, final String showType){
        HashMap<String, String> father = new HashMap<>();
        father.put("categoryUuid",categoryUuid);
        postRequest.requestString("https://api.shop.example/api/products/categorys/v0/getSubCategorys/app", father, new BasePostRequest.CallBackString() {

            @Override
            public void requestSuccess(String data, String message, String code) {
                try {
                    List<ProductCategorySelectConditionBean> productCategorySelectConditionBeanList = GsonUtil
                            .changeGsonToList(data,ProductCategorySelectConditionBean.class);

                    // An empty list is not saved, so that key stays without an entry.
                    if(productCategorySelectConditionBeanList.size() > 0) {
                        LocalCacheUtils.saveCacheData("category_right_category_data_" + categoryUuid, productCategorySelectConditionBeanList);
                    }

                    // Checked after the subcategory reply, so products are not fetched again if
                    // the other path has already cached them.
                    Object cacheAllProductDataStr = LocalCacheUtils.getCacheData("all_product_"+categoryUuid);

                    if(cacheAllProductDataStr == null) {

                        // A separate thread carries the delay, spacing the product request after
                        // the subcategory request.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(ThridConstants.INTERFACE_DELAY);
                                    // This uses a different endpoint than the showType "4" path
                                    // but writes under the same all_product_ key.
                                    requestCatAllGoods(categoryUuid, "https://api.shop.example/api/products/categorys/v0/getRecommendProducts/app");

                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();

                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void requestFail(String msg, String code) {

            }
        });
    }

    /**
     * 获取轮播图
     */
    public void getBannerData() {
        // No parameters are sent; the endpoint is called without arguments.
        HashMap<String, String> params = new HashMap<>();

        postRequest.preloadingRequest("https://api.shop.example/api/appinteface/apphomePage/getCompContentApp", params, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String message, String code) {
                try {
                    // Only code "0" counts as success; a null code throws inside the try and is
                    // printed like any other error.
                    if (code.equals("0")) {
                        if (data != null && !data.isEmpty()) {
                            JSONObject jsonObject = JSON.parseObject(data);
                            // Both arrays come from one response and each is saved only when
                            // present and non-empty, so an empty one leaves any earlier cached
                            // value in place.
                            JSONArray bannerJsonArray = jsonObject.getJSONArray("indexBanner");
                            JSONArray callDoctorJsonArray = jsonObject.getJSONArray("callDoctor");
                            if (bannerJsonArray != null && bannerJsonArray.size() > 0) {
                                List<BannerBean> bannerBeans = GsonUtil.changeGsonToList(bannerJsonArray.toString(), BannerBean.class);
                                LocalCacheUtils.saveCacheData("banner_data", bannerBeans);
                            }
                            if (callDoctorJsonArray != null && callDoctorJsonArray.size() > 0) {
                                List<CallDoctor> callDoctors = GsonUtil.changeGsonToList(callDoctorJsonArray.toString(), CallDoctor.class);
                                LocalCacheUtils.saveCacheData("call_doctor", callDoctors);
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void requestFail(String msg, String code) {
            }
        });

    }

    public void getHomeCategoryListData(final String showType, final String filePath) {

        Map<String, String> params = new HashMap<>();

        // showType is always sent as "19"; the method's showType argument goes out under "key"
        // instead.
        params.put("showType", "19");

        params.put("terminal", "APP");

        params.put("key", showType);

        postRequest.preloadingRequest("https://api.shop.example/api/index/v0/getIndexCategorys/app", params, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String message, String code) {
                try {
                    if (code.equals("0")) {
                        if (data != null && !data.isEmpty()) {
                            JSONObject object = JSONObject.parseObject(data);
                            // The items sit under data.items; a response with no "data" object
                            // throws inside the try and nothing is saved.
                            JSONObject jsonObject = object.getJSONObject("data");
                            JSONArray jsonArray = jsonObject.getJSONArray("items");
                            // Unlike the banner path, an empty items array is still saved,
                            // replacing any earlier list.
                            if (jsonArray != null) {
                                List<HomeCategory> dataList = GsonUtil.changeGsonToList(jsonArray.toString(), HomeCategory.class);
                                // The caller chooses the cache key through filePath.
                                LocalCacheUtils.saveCacheData(filePath, dataList);
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestFail(String msg, String code) {
            }
        });


    }

    public void getMediaData(final String showType, final String terminal) {

        Map<String, String> params = new HashMap<>();

        params.put("showType", showType);

        params.put("terminal", terminal);

        postRequest.requestString("https://api.shop.example/api//interface/front/health/getHealthHeadlinesByResourceKey", params, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String message, String code) {
                // Cached per showType, so several resource keys can be preloaded side by side;
                // terminal is not part of the key, so two calls with the same showType and
                // different terminals write the same entry.
                if (code.equals("0")) {
                    if (result != null && !result.isEmpty()) {
                        List<HeadLinesModel> dataList = JSONArray.parseArray(result, HeadLinesModel.class);
                        LocalCacheUtils.saveCacheData("multi_media_" + showType, dataList);
                    }
                }

            }

            @Override
            public void requestFail(String msg, String code) {

            }
        });
    }


}
