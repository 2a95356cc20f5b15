/*
 * Runs product search in two phases. Before a search, the tip panel shows history and hot keywords
 * from the presenter. A search hides that panel and shows the sort strip and the paged results.
 * Sort state lives in titleBeans: tab 0's id holds the popup's choice and tab 2's id holds asc or
 * desc. Filter state lives in categorys, brand, minPrice and maxPrice, which are copied from the
 * drawer only on confirm. search turns this state plus the keyword into one presenter request, and
 * pageOn links onLoadMore to the last requested page.
 */
package com.netease.nim.yunduo.ui.search;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.author.bean.search.FilterKeywordBean;
import com.netease.nim.yunduo.author.bean.search.SearchProductBean;
import com.netease.nim.yunduo.base.BaseActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品搜索: history and hot keywords before a search, then the products that match the keyword,
 * sorted by the tab strip and narrowed by the right filter drawer. Its views and clicks are bound
 * by SearchProductActivity_ViewBinding.
 */
public class SearchProductActivity extends BaseActivity implements SearchProductContract.View, OnRefreshLoadMoreListener {
    TextView tv_lsb_tag;
    EditText edt_lsb_input_text;
    TextView tv_lsb_search;
    TextView tv_search_prod_nodata_hint;
    ImageView imgv_search_prod_nodata;
    RelativeLayout rl_search_prod_filter_container;
    RecyclerView rlv_search_prod_list;
    SmartRefreshLayout srl_search_prod_list_container;
    DrawerLayout dl_search_prod_container;
    LinearLayout ll_search_prod_search_tip_container;
    TextView tv_search_prod_filter_text;
    ImageView imgv_search_prod_filter_icon;
    RecyclerView rlv_search_prod_filter_container;
    LinearLayout ll_search_prod_right_filter_container;
    ImageView imgv_lsb_back;

    SearchProductContract.Presenter presenter;
    SearchTitleAdapter titleAdapter;
    SearchTagAdapter historyAdapter;
    SearchTagAdapter hotAdapter;
    SearchTagAdapter categoryAdapter;
    SearchTagAdapter priceAdapter;
    SearchTagAdapter brandAdapter;
    ListPopupWindow sortPopup;
    private final List<FilterKeywordBean> titleBeans = new ArrayList<>();
    private final List<SearchProductBean> products = new ArrayList<>();
    private SearchProductAdapter productAdapter;
    private EditText edt_search_min_price;
    private EditText edt_search_max_price;
    /**
     * Either list or column2. Tab 3 toggles it, and the value is mirrored into both titleAdapter
     * and productAdapter.
     */
    private String currentLayout = "list";
    private String keyword = "";
    /**
     * These filter values feed every search and change only when the drawer is confirmed, so picks
     * left unconfirmed in the drawer do not affect results.
     */
    private String categorys = "";
    private String brand = "";
    private String minPrice = "";
    private String maxPrice = "";
    /**
     * Page of the latest request, set before its answer arrives; onLoadMore asks for the page
     * after it.
     */
    private int pageOn = 1;

    @Override
    public int bindLayout() {
        return R.layout.activity_search_product;
    }

    @Override
    public void doBusiness(Context mContext) {
        // The presenter is created and started before any request is sent; onDestroyView ends it.
        presenter = new SearchProductPresenter(this);
        presenter.onCreate();
        for (String title : getResources().getStringArray(R.array.search_titles)) {
            titleBeans.add(new FilterKeywordBean("", title));
        }
        titleAdapter = new SearchTitleAdapter(this, titleBeans);
        titleAdapter.setCurrentLayout(currentLayout);
        titleAdapter.setItemClickListener(new SearchTitleAdapter.OnItemClickListener() {
            @Override
            public void onTabSelected(int position, View view, Object obj) {
                onTab(position, false);
            }

            @Override
            public void onTabReselected(int position, View view, Object obj) {
                onTab(position, true);
            }
        });
        rlv_search_prod_filter_container.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rlv_search_prod_filter_container.setAdapter(titleAdapter);
        sortPopup = new ListPopupWindow(this);
        sortPopup.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.search_sorts)));
        sortPopup.setAnchorView(rl_search_prod_filter_container);
        sortPopup.setOnItemClickListener((parent, view, position, id) -> {
            // Popup position 1 stores comment on tab 0 and any other position clears it. search
            // then sends the comment sort in place of tab 0's default sort.
            titleBeans.get(0).setId(position == 1 ? "comment" : "");
            sortPopup.dismiss();
            search(1);
        });
        // However the popup closes, the tab strip's sub dialog flag, set in onTab, is cleared.
        sortPopup.setOnDismissListener(() -> titleAdapter.setSubDialogShowing(false));

        productAdapter = new SearchProductAdapter(this, products);
        rlv_search_prod_list.setLayoutManager(new LinearLayoutManager(this));
        rlv_search_prod_list.setAdapter(productAdapter);
        srl_search_prod_list_container.setOnRefreshLoadMoreListener(this);

        // History and hot tags allow no selection and run a search with the tapped keyword.
        // Category tags allow several picks and refetch the price ranges and brands for them.
        // Price and brand tags allow one pick each.
        historyAdapter = tags(R.id.rlv_search_history, SearchTagAdapter.CHOICE_NONE, this::searchTag);
        hotAdapter = tags(R.id.rlv_search_hot, SearchTagAdapter.CHOICE_NONE, this::searchTag);
        categoryAdapter = tags(R.id.rlv_search_category, SearchTagAdapter.CHOICE_MULTIPLE, bean -> requestFilterOptions());
        // The price id is split at the dash, so 100-200 fills a min of 100 and a max of 200. If
        // the tapped id is not among selectedIds, both fields are cleared. The two fields are
        // assigned below, before any tap can run this code.
        priceAdapter = tags(R.id.rlv_search_price, SearchTagAdapter.CHOICE_SINGLE, bean -> {
            boolean picked = priceAdapter.selectedIds.contains(bean.getId());
            String[] bounds = bean.getId().split("-");
            edt_search_min_price.setText(picked ? bounds[0] : "");
            edt_search_max_price.setText(picked ? bounds[1] : "");
        });
        brandAdapter = tags(R.id.rlv_search_brand, SearchTagAdapter.CHOICE_SINGLE, bean -> {
        });
        edt_search_min_price = findViewById(R.id.edt_search_min_price);
        edt_search_max_price = findViewById(R.id.edt_search_max_price);
        findViewById(R.id.tv_search_history_clear).setOnClickListener(this::onViewClick);
        // The keyboard's search key acts like the search button. Returning false leaves the action
        // unconsumed.
        edt_lsb_input_text.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onViewClick(tv_lsb_search);
            }
            return false;
        });
        // Only the tip panel's tags are fetched at start; products wait for the first search.
        presenter.requestHistoryTags();
        presenter.requestHotTags();
    }

    /**
     * Binds a tag adapter with the given choice mode to a three-column grid and returns it, so the
     * caller can keep a reference to it.
     */
    private SearchTagAdapter tags(int listId, int choice, SearchTagAdapter.OnTagClickListener listener) {
        SearchTagAdapter adapter = new SearchTagAdapter(choice, listener);
        RecyclerView list = findViewById(listId);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.setAdapter(adapter);
        return adapter;
    }

    /**
     * Handles clicks bound by view id. searchTag and the keyboard action also call it directly
     * with the search button.
     */
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_lsb_search:
                // A new keyword starts again at page 1, keeping the current sort and any confirmed
                // filters.
                keyword = edt_lsb_input_text.getText().toString().trim();
                ll_search_prod_search_tip_container.setVisibility(View.GONE);
                rl_search_prod_filter_container.setVisibility(View.VISIBLE);
                srl_search_prod_list_container.setVisibility(View.VISIBLE);
                search(1);
                break;
            case R.id.imgv_lsb_back:
                finish();
                break;
            case R.id.tv_search_history_clear:
                presenter.clearHistory();
                break;
            case R.id.ll_search_prod_filter_container:
                dl_search_prod_container.openDrawer(ll_search_prod_right_filter_container);
                // Opening the drawer refetches the categories for the keyword, with an empty first
                // argument, along with the price ranges and brands for the current category picks.
                presenter.requestCategoryTags("", keyword);
                requestFilterOptions();
                break;
            case R.id.tv_search_reset:
                // Reset clears only the drawer's picks; the applied filters change only when the
                // drawer is confirmed.
                categoryAdapter.clearSelected();
                priceAdapter.clearSelected();
                brandAdapter.clearSelected();
                edt_search_min_price.setText("");
                edt_search_max_price.setText("");
                requestFilterOptions();
                break;
            case R.id.tv_search_confirm:
                categorys = categoryAdapter.getSelected();
                brand = brandAdapter.getSelected();
                minPrice = edt_search_min_price.getText().toString().trim();
                maxPrice = edt_search_max_price.getText().toString().trim();
                // The filter label and icon are marked selected when any of the four values is
                // non-empty; for example, a min price of 50 on its own counts as filtered.
                boolean filtered = !(categorys + brand + minPrice + maxPrice).isEmpty();
                tv_search_prod_filter_text.setSelected(filtered);
                imgv_search_prod_filter_icon.setSelected(filtered);
                dl_search_prod_container.closeDrawer(ll_search_prod_right_filter_container);
                search(1);
                break;
            default:
                break;
        }
    }

    /**
     * Tapping a tag puts its keyword in the input box and then follows the same path as the search
     * button.
     */
    private void searchTag(FilterKeywordBean bean) {
        edt_lsb_input_text.setText(bean.getKeyword());
        onViewClick(tv_lsb_search);
    }

    /**
     * Tab 0 (synthesis) opens its sub dialog of sorts, tab 2 (price) turns between up and down on
     * each tap, tab 3 switches the list between two columns and rows.
     */
    private void onTab(int position, boolean reselected) {
        FilterKeywordBean bean = titleBeans.get(position);
        // The layout tab changes only the display and returns before any selection or search, so
        // the previously selected sort tab stays selected.
        if (position == 3) {
            currentLayout = "column2".equals(currentLayout) ? "list" : "column2";
            titleAdapter.setCurrentLayout(currentLayout);
            titleAdapter.notifyDataSetChanged();
            rlv_search_prod_list.setLayoutManager("column2".equals(currentLayout) ? new GridLayoutManager(this, 2) : new LinearLayoutManager(this));
            productAdapter.setColumn2("column2".equals(currentLayout));
            return;
        }
        if (position == 2) {
            // Only a reselect from asc gives desc; anything else gives asc. For example, tapping
            // price gives asc, tapping it again gives desc, then asc again, and leaving the tab
            // and coming back gives asc.
            bean.setId(reselected && "asc".equals(bean.getId()) ? "desc" : "asc");
        }
        titleAdapter.setSelectedPosition(position, bean.getKeyword());
        if (position == 0) {
            titleAdapter.setSubDialogShowing(true);
            sortPopup.show();
        }
        // A reselected tab searches again only for price, whose direction has just flipped. A
        // reselected tab 0 just reopens the popup, and the popup's pick runs the search.
        if (!reselected || position == 2) {
            search(1);
        }
    }

    /**
     * Maps the selected tab onto the sort arguments, of which only one is set. Tab 0 sends desc in
     * the first slot, or in the second slot when its id is comment. Tab 1 sends desc in the third
     * slot, and tab 2 sends its asc or desc in the fifth. With no tab selected, all slots are
     * empty. For example, the price tab in asc gives asc as the fifth argument and leaves the
     * others empty.
     */
    private void search(int page) {
        pageOn = page;
        int sort = titleAdapter.selectedPosition;
        String sortId = sort < 0 ? "" : titleBeans.get(sort).getId();
        presenter.requestProducts(categorys, sort == 0 && !"comment".equals(sortId) ? "desc" : "",
                sort == 0 && "comment".equals(sortId) ? "desc" : "", sort == 1 ? "desc" : "",
                sort == 2 ? sortId : "", brand, keyword, minPrice, maxPrice, page);
    }

    /**
     * Price ranges and brands both depend on the picked categories, so both are refetched whenever
     * the category picks change.
     */
    private void requestFilterOptions() {
        presenter.requestPriceSections(categoryAdapter.getSelected(), keyword);
        presenter.requestCategoryBrands(categoryAdapter.getSelected(), keyword);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        search(1);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        search(pageOn + 1);
    }

    /**
     * Here pageOn is the page this answer belongs to, and it shadows the field. Page 1 replaces
     * the list and turns load-more back on. A later empty page ends paging, and any other page is
     * appended.
     */
    @Override
    public void resultProducts(List<SearchProductBean> list, int pageOn) {
        if (pageOn == 1) {
            products.clear();
            srl_search_prod_list_container.finishRefresh();
            srl_search_prod_list_container.setNoMoreData(false);
        } else if (list.isEmpty()) {
            srl_search_prod_list_container.finishLoadMoreWithNoMoreData();
        } else {
            srl_search_prod_list_container.finishLoadMore();
        }
        products.addAll(list);
        productAdapter.notifyDataSetChanged();
        // The no-data image and hint are shown whenever the list is still empty after this update.
        int nodata = products.isEmpty() ? View.VISIBLE : View.GONE;
        imgv_search_prod_nodata.setVisibility(nodata);
        tv_search_prod_nodata_hint.setVisibility(nodata);
    }

    @Override
    public void resultHistoryTags(List<FilterKeywordBean> list) {
        historyAdapter.setBeanList(list);
    }

    @Override
    public void resultHotTags(List<FilterKeywordBean> list) {
        hotAdapter.setBeanList(list);
    }

    /**
     * After the history is cleared, it is fetched again rather than emptied locally.
     */
    @Override
    public void resultClearHistory() {
        presenter.requestHistoryTags();
    }

    @Override
    public void resultCategoryTags(List<FilterKeywordBean> list) {
        categoryAdapter.setBeanList(list);
    }

    @Override
    public void resultPriceSections(List<FilterKeywordBean> list) {
        priceAdapter.setBeanList(list);
    }

    @Override
    public void resultCategoryBrands(List<FilterKeywordBean> list) {
        brandAdapter.setBeanList(list);
    }

    @Override
    public void resultFail(String msg) {
        // Both the refresh and the load-more are finished as failed, since the callback does not
        // say which request failed.
        srl_search_prod_list_container.finishRefresh(false);
        srl_search_prod_list_container.finishLoadMore(false);
        ToastUtils.showLong(this, msg);
    }

    @Override
    public void onDestroyView() {
        // The popup is dismissed and the presenter started in doBusiness is ended.
        sortPopup.dismiss();
        presenter.onDestroy();
    }
}
