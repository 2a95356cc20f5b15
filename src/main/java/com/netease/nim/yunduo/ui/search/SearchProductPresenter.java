/*
 * Turns each screen request into a model call with an Answer callback, which decodes the returned
 * JSON string into a list of beans and delivers it to the view. onCreate must run before any
 * request, because the model is only built there. onDestroy drops the view, so answers that arrive
 * afterwards are ignored.
 */
package com.netease.nim.yunduo.ui.search;

import android.text.TextUtils;

import com.netease.nim.yunduo.author.bean.search.FilterKeywordBean;
import com.netease.nim.yunduo.author.bean.search.SearchProductBean;
import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends the search screen's requests through SearchProductModel and hands each answer (code "0")
 * to the view as beans; any other answer reaches the view as resultFail with the server's message.
 */
public class SearchProductPresenter implements SearchProductContract.Presenter {
    /**
     * Page size sent with every paged call; history and hot tags always ask for page 1, so only
     * their first page is ever requested.
     */
    private static final int PAGE_SIZE = 20;
    private SearchProductContract.View view;
    private SearchProductContract.Model model;

    public SearchProductPresenter(SearchProductContract.View view) {
        this.view = view;
    }

    @Override
    public void onCreate() {
        // Built here rather than in the constructor, so a request made before onCreate fails on a
        // null model.
        model = new SearchProductModel();
    }

    @Override
    public void onDestroy() {
        // Answer reads this field when the answer arrives, so clearing it is what stops late
        // answers from touching a finished screen; no request may follow, since the model is gone
        // too.
        view = null;
        model = null;
    }

    @Override
    public void requestHistoryTags() {
        model.getHistorySearchTag(1, PAGE_SIZE, new Answer() {
            @Override
            void success(String data) {
                view.resultHistoryTags(list(data, FilterKeywordBean.class));
            }
        });
    }

    @Override
    public void requestHotTags() {
        model.getHotKeywordTag(1, PAGE_SIZE, new Answer() {
            @Override
            void success(String data) {
                view.resultHotTags(list(data, FilterKeywordBean.class));
            }
        });
    }

    @Override
    public void clearHistory() {
        model.clearAllSearchHistoryTag(new Answer() {
            @Override
            void success(String data) {
                view.resultClearHistory();
            }
        });
    }

    @Override
    public void requestProducts(String categorys, String sortBySynthesize, String sortByComment, String sortBySales, String sortByPrice, String brand, String keyWord, String minPrice, String maxPrice, int pageOn) {
        model.getProductByCondition(categorys, sortBySynthesize, sortByComment, sortBySales, sortByPrice, brand, keyWord, minPrice, maxPrice, pageOn, PAGE_SIZE, new Answer() {
            @Override
            void success(String data) {
                // pageOn is captured from the request, so the view learns which page this list is
                // even when requests overlap, e.g. page 1 replaces the list while page 2 appends
                // to it.
                view.resultProducts(list(data, SearchProductBean.class), pageOn);
            }
        });
    }

    @Override
    public void requestCategoryTags(String categoryCode, String keyWord) {
        model.getCategoryTags(categoryCode, keyWord, new Answer() {
            @Override
            void success(String data) {
                view.resultCategoryTags(list(data, FilterKeywordBean.class));
            }
        });
    }

    @Override
    public void requestPriceSections(String categoryUuids, String keyword) {
        model.getPriceSections(categoryUuids, keyword, new Answer() {
            @Override
            void success(String data) {
                view.resultPriceSections(list(data, FilterKeywordBean.class));
            }
        });
    }

    @Override
    public void requestCategoryBrands(String categoryUuids, String keyword) {
        model.getCategoryBrands(categoryUuids, keyword, new Answer() {
            @Override
            void success(String data) {
                view.resultCategoryBrands(list(data, FilterKeywordBean.class));
            }
        });
    }

    private static <T> List<T> list(String data, Class<T> cls) {
        // Null or empty data never reaches Gson; a blank answer reaches the view as an empty list.
        return TextUtils.isEmpty(data) ? new ArrayList<>() : GsonUtil.changeGsonToList(data, cls);
    }

    /** Hands a "0" answer on to success while the screen lives; anything else to resultFail. */
    private abstract class Answer implements BasePostRequest.CallBackString {
        /**
         * Runs only for code "0" and only while a view is attached; each request supplies the view
         * callback it calls.
         */
        abstract void success(String data);

        @Override
        public void requestSuccess(String data, String msg, String code) {
            // Checked first, so a late answer after onDestroy is dropped whatever its code.
            if (view == null) {
                return;
            }
            // Putting the constant first keeps a null code from throwing; e.g. code "1" with msg
            // "no data" becomes resultFail("no data").
            if ("0".equals(code)) {
                success(data);
            } else {
                view.resultFail(msg);
            }
        }

        @Override
        public void requestFail(String msg, String code) {
            if (view != null) {
                view.resultFail(msg);
            }
        }
    }
}
