/*
 * Declares the three roles of the product search screen. The view gets one result callback per
 * kind of data, plus resultFail. The presenter offers a request for each. The model makes the same
 * requests with explicit paging and a BasePostRequest.CallBackString that carries the raw answer
 * back. In SearchProductPresenter each request ends in its matching result callback or in
 * resultFail.
 */
package com.netease.nim.yunduo.ui.search;

import com.netease.nim.yunduo.author.bean.search.FilterKeywordBean;
import com.netease.nim.yunduo.author.bean.search.SearchProductBean;
import com.netease.nim.yunduo.base.BaseInf;
import com.netease.nim.yunduo.base.BasePostRequest;

import java.util.List;

/**
 * Pairs the product search screen's callbacks with the presenter requests that feed them, and the
 * requests the model sends.
 */
public class SearchProductContract {
    public interface Model {
        void getHistorySearchTag(int pageOn, int pageSize, BasePostRequest.CallBackString callBackString);

        void clearAllSearchHistoryTag(BasePostRequest.CallBackString callBackString);

        void getHotKeywordTag(int pageOn, int pageSize, BasePostRequest.CallBackString callBackString);

        /**
         * Every filter arrives as a String and the presenter passes it through unchanged, so the
         * caller sets its format.
         */
        void getProductByCondition(String categorys, String sortBySynthesize, String sortByComment, String sortBySales, String sortByPrice, String brand, String keyWord, String minPrice, String maxPrice, int pageOn, int pageSize, BasePostRequest.CallBackString callBackString);

        void getCategoryTags(String categoryCode, String keyWord, BasePostRequest.CallBackString callBackString);

        /**
         * Takes category uuids, where getCategoryTags takes a single category code.
         */
        void getPriceSections(String categoryUuids, String keyword, BasePostRequest.CallBackString callBackString);

        void getCategoryBrands(String categoryUuids, String keyword, BasePostRequest.CallBackString callBackString);
    }

    public interface View extends BaseInf.BaseView {
        void resultHistoryTags(List<FilterKeywordBean> list);

        void resultHotTags(List<FilterKeywordBean> list);

        void resultClearHistory();

        /** One page of products; pageOn 1 starts the list again. */
        void resultProducts(List<SearchProductBean> list, int pageOn);

        void resultCategoryTags(List<FilterKeywordBean> list);

        void resultPriceSections(List<FilterKeywordBean> list);

        void resultCategoryBrands(List<FilterKeywordBean> list);

        /**
         * Reached both for an answer whose code is not "0" and for a failed request, with the
         * message each of them carries.
         */
        void resultFail(String msg);
    }

    public interface Presenter extends BaseInf.BasePresenter {
        void requestHistoryTags();

        void requestHotTags();

        void clearHistory();

        /**
         * No pageSize here: the presenter adds its own, and hands pageOn back with resultProducts.
         */
        void requestProducts(String categorys, String sortBySynthesize, String sortByComment, String sortBySales, String sortByPrice, String brand, String keyWord, String minPrice, String maxPrice, int pageOn);

        void requestCategoryTags(String categoryCode, String keyWord);

        void requestPriceSections(String categoryUuids, String keyword);

        void requestCategoryBrands(String categoryUuids, String keyword);
    }
}
