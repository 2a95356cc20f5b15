/*
 * doBusiness wires the views, sets up the scroll listener, and creates the presenter, which is
 * asked for the product list. The presenter answers through resultBannerList and
 * resultTypeAndChildList. The second answer stores the first type's uuid and requests the first
 * page. Each non-empty resultExaminationList appends its page and clears loading. Scrolling to the
 * bottom then sets loading again and requests more. Because loading starts true, nothing is paged
 * before the first page arrives.
 */
package com.netease.nim.yunduo.ui.health_examination;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.ui.health_examination.adapter.ExaminationListAdapter;
import com.netease.nim.yunduo.ui.health_examination.adapter.ExaminationTypeAdapter;
import com.netease.nim.yunduo.utils.GlideImageLoader;

import java.util.List;

/**
 * The health examination screen: the banners, the children of the examination types, and the
 * examinations of the first type, a page more each time the list is scrolled to its end.
 */
public class HealthTestActivity extends BaseActivity implements HealthTestContract.view {
    /**
     * The page size passed with each examination request.
     */
    static final int PAGE_SHOW = 10;
    HealthTestPresenter presenter;
    private LinearLayout llBanner;
    private RecyclerView rvType;
    private ExaminationListAdapter examinationAdapter;
    /**
     * The uuid of the first type, used for every examination request.
     */
    private String categoryUuid;
    /** A page is on its way, or the last page has come. */
    private boolean loading = true;

    @Override
    public int bindLayout() {
        return R.layout.activity_health_test;
    }

    @Override
    public void doBusiness(Context mContext) {
        llBanner = findViewById(R.id.ll_health_banner);
        rvType = findViewById(R.id.rv_health_type);
        RecyclerView rvExamination = findViewById(R.id.rv_health_examination);
        rvExamination.setLayoutManager(new LinearLayoutManager(this));
        examinationAdapter = new ExaminationListAdapter(this);
        rvExamination.setAdapter(examinationAdapter);
        rvExamination.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false at the bottom. The loading check keeps repeated
                // scroll events from sending several requests for the same page.
                if (!loading && !recyclerView.canScrollVertically(1)) {
                    loading = true;
                    presenter.requestExaminationList(categoryUuid, PAGE_SHOW);
                }
            }
        });
        // The listener only reads presenter after a page has arrived, and that needs the presenter
        // first, so creating it after the listener is fine.
        presenter = new HealthTestPresenter(this);
        presenter.onCreate();
        presenter.requestHealthTestProductList();
    }

    @Override
    public void onDestroyView() {
        presenter.onDestroy();
    }

    @Override
    public void resultBannerList(List<String> bannerList) {
        showBanner(llBanner, bannerList);
    }

    /** One picture a banner, side by side. */
    static void showBanner(LinearLayout banner, List<String> bannerList) {
        // Clearing first means each call replaces the banners rather than adding to them.
        banner.removeAllViews();
        for (int i = 0; bannerList != null && i < bannerList.size(); i++) {
            ImageView image = new ImageView(banner.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundResource(R.color.health_image_placeholder);
            // A width of 0 with weight 1 gives each banner an equal share: with 3 banners, each
            // takes a third.
            banner.addView(image, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            new GlideImageLoader().displayImage(banner.getContext(), bannerList.get(i), image);
        }
    }

    @Override
    public void resultTypeAndChildList(List<HeathTestBean> typeList) {
        final ExaminationTypeAdapter adapter = new ExaminationTypeAdapter(this, typeList);
        // In the 4-span grid, TYPE_IMAGE items take 2 spans (half a row) and other items take 1 (a
        // quarter).
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.getItemViewType(position) == ExaminationTypeAdapter.TYPE_IMAGE ? 2 : 1;
            }
        });
        rvType.setLayoutManager(manager);
        rvType.setAdapter(adapter);
        // With no types, no examinations are requested and loading stays true, so the list never
        // pages.
        if (typeList != null && !typeList.isEmpty()) {
            categoryUuid = typeList.get(0).getUuid();
            presenter.requestExaminationList(categoryUuid, PAGE_SHOW);
        }
    }

    @Override
    public void resultExaminationList(List<HeathTestBean> examinationList) {
        // A null or empty page leaves loading true, which ends paging for this screen.
        if (examinationList != null && !examinationList.isEmpty()) {
            examinationAdapter.addData(examinationList);
            loading = false;
        }
    }
}
