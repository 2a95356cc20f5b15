/*
 * Builds request parameters for the product search screen and sends each request through one
 * shared BasePostRequest, returning results as strings to the caller's callback. History and hot
 * keyword lookups share one paging helper. The product query, category tag, price section and
 * brand calls each send only the filters that are non-empty. Nothing is cached or kept between
 * calls, so every call issues a fresh request and all parsing is left to the callback.
 */
package com.netease.nim.yunduo.ui.search;

import android.text.TextUtils;

import com.netease.nim.yunduo.base.BasePostRequest;

import java.util.HashMap;
import java.util.Map;

public class SearchProductModel implements SearchProductContract.Model {
    /**
     * Endpoint for the user's past search keywords, paged through getKeywordTag.
     */
    private static final String HISTORY_KEYWORD_URL = "https://api.shop.example/api/products/categorys/v0/getHistoryKeywords/app";//历史关键字搜索
    private static final String REMOEVE_HISTORY_KEYWORD_URL = "https://api.shop.example/api//products/categorys/v0/removeHistoryKeywords/app";//删除历史关键字
    private static final String HOTKEYWORD_URL = "https://api.shop.example/api/products/categorys/v0/getHotTags/app";//热门搜索
    /**
     * Endpoint for the filtered and sorted product list used by getProductByCondition.
     */
    private static final String GET_PRODUCT_BY_CONDITION = "https://api.shop.example/api/products/categorys/v0/getProducts/app";
    private static final String GET_CATEGORY_TAGS = "https://api.shop.example/api/products/categorys/v0/getCategoryTags/app";
    private static final String GET_PRICESECTIONS = "https://api.shop.example/api/products/categorys/v0/priceSections/app";
    private static final String GET_CATEGORY_BRANDS = "https://api.shop.example/api/products/categorys/v0/getCategoryBrands/app";


    /**
     * A single request helper is created once and reused by every call on this model.
     */
    private BasePostRequest basePostRequest;

    public SearchProductModel() {
        this.basePostRequest = new BasePostRequest();
    }

    @Override
    public void getHistorySearchTag(int pageOn, int pageSize, BasePostRequest.CallBackString callBackString) {
        // History and hot keyword lookups differ only in URL, so both go through getKeywordTag.
        getKeywordTag(HISTORY_KEYWORD_URL, pageOn, pageSize, callBackString);
    }

    @Override
    public void clearAllSearchHistoryTag(BasePostRequest.CallBackString callBackString) {
        // The clear request carries no parameters at all; which history gets removed is left
        // entirely to the server side.
        Map<String, String> params = new HashMap<>();
        basePostRequest.requestString(REMOEVE_HISTORY_KEYWORD_URL, params, callBackString);
    }

    @Override
    public void getHotKeywordTag(int pageOn, int pageSize, BasePostRequest.CallBackString callBackString) {
        getKeywordTag(HOTKEYWORD_URL, pageOn, pageSize, callBackString);
    }

    /**
     * 获取关键字tag公共方法
     */
    private void getKeywordTag(String urlTag, int pageOn, int pageSize, BasePostRequest.CallBackString callBackString) {
        // The caller's pageOn is sent under the key pageNum, and both numbers are sent as strings
        // because the map holds only strings.
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageOn));
        params.put("pageSize", String.valueOf(pageSize));
        basePostRequest.requestString(urlTag, params, callBackString);
    }

    @Override
    public void getProductByCondition(String categorys, String sortBySynthesize, String sortByComment, String sortBySales, String sortByPrice, String brand, String keyWord, String minPrice, String maxPrice, int pageOn, int pageSize, BasePostRequest.CallBackString callBackString) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(categorys)) {
            // The categorys argument goes out under the key categoryUuids, the same key used by
            // the three filter-option requests below.
            params.put("categoryUuids", categorys);
        }
        if (!TextUtils.isEmpty(sortBySynthesize)) {
            params.put("sortBySynthesize", sortBySynthesize);
        }
        if (!TextUtils.isEmpty(sortByComment)) {
            params.put("sortByComment", sortByComment);
        }
        if (!TextUtils.isEmpty(sortBySales)) {
            params.put("sortBySales", sortBySales);
        }
        if (!TextUtils.isEmpty(sortByPrice)) {
            params.put("sortByPrice", sortByPrice);
        }
        if (!TextUtils.isEmpty(brand)) {
            params.put("brand", brand);
        }
        if (!TextUtils.isEmpty(keyWord)) {
            params.put("keyword", keyWord);
        }
        if (!TextUtils.isEmpty(minPrice)) {
            params.put("minPrice", minPrice);
        }
        if (!TextUtils.isEmpty(maxPrice)) {
            params.put("maxPrice", maxPrice);
        }
        // Paging is sent unconditionally, unlike the optional filters above.
        params.put("pageNum", String.valueOf(pageOn));
        params.put("pageSize", String.valueOf(pageSize));
        basePostRequest.requestString(GET_PRODUCT_BY_CONDITION, params, callBackString);
    }

    @Override
    public void getCategoryTags(String categoryCode, String keyWord, BasePostRequest.CallBackString callBackString) {
        Map<String, String> params = new HashMap<>();
        // categoryCode is sent under categoryUuids; with both arguments empty, the request goes
        // out with an empty map.
        if (!TextUtils.isEmpty(categoryCode)) {
            params.put("categoryUuids", categoryCode);
        }
        if (!TextUtils.isEmpty(keyWord)) {
            params.put("keyword", keyWord);
        }
        basePostRequest.requestString(GET_CATEGORY_TAGS, params, callBackString);
    }

    @Override
    public void getPriceSections(String categoryUuids, String keyword, BasePostRequest.CallBackString callBackString) {
        Map<String, String> params = new HashMap<>();
        // Same optional-parameter rule as getCategoryTags, so price sections can be narrowed by
        // the same category and keyword.
        if (!TextUtils.isEmpty(categoryUuids)) {
            params.put("categoryUuids", categoryUuids);
        }
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        basePostRequest.requestString(GET_PRICESECTIONS, params, callBackString);
    }

    @Override
    public void getCategoryBrands(String categoryUuids, String keyword, BasePostRequest.CallBackString callBackString) {
        Map<String, String> params = new HashMap<>();
        // Same optional-parameter rule, so the brand list can be narrowed by the same category and
        // keyword as the product query.
        if (!TextUtils.isEmpty(categoryUuids)) {
            params.put("categoryUuids", categoryUuids);
        }
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        basePostRequest.requestString(GET_CATEGORY_BRANDS, params, callBackString);
    }

}
