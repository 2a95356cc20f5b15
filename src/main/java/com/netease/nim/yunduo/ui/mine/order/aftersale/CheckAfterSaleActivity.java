/*
 * Builds the returns and after-sale screen as a tabbed pager. Each entry of a string array
 * resource becomes one tab, and that tab's fragment is created with the entry's status and the
 * "order_id" extra. The tab layout's display count is set after the adapter is attached and before
 * the layout is linked to the pager. The back button finishes the activity.
 */
package com.netease.nim.yunduo.ui.mine.order.aftersale;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseActivity;
import com.netease.nim.yunduo.ui.home.widget.ViewPagerAdapter;
import com.netease.nim.yunduo.ui.home.widget.XTabLayout;

import java.util.ArrayList;
import java.util.List;

public class CheckAfterSaleActivity extends BaseActivity {

    @BindView(R.id.bar_title)
    TextView title;

    @BindView(R.id.after_sale_viewpager)
    ViewPager viewpager;

    @BindView(R.id.backBtn)
    ImageView backBtn;

    @BindView(R.id.tab_layout)
    XTabLayout tabLayout;

    /**
     * Both lists are filled in tab order, so index i of titleList and of statusList describe the
     * same page.
     */
    private List<String> titleList;
    private List<String> statusList;


    @Override
    public void doBusiness(Context context) {
        initView();
        Event();
    }

    private void initView() {
        title.setText("退换/售后");

        titleList = new ArrayList<>();
        statusList = new ArrayList<>();

        String[] tab_title_array = mContext.getResources().getStringArray(R.array.check_after_sale_title);

        // Held at zero while the pages are added, then set to the real tab count once the adapter
        // is attached.
        tabLayout.setxTabDisplayNum(0);

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        // each entry is "status-title"
        for (String eachData : tab_title_array) {
            // Each entry needs at least one dash, or mapData[1] does not exist. If there are more
            // dashes, only the first two parts are read. For example, "A-B" gives status "A" and
            // tab title "B".
            String[] mapData = eachData.split("-");
            statusList.add(mapData[0]);
            titleList.add(mapData[1]);
            viewPagerAdapter.addItem(AfterSaleFragment.newInstance(mapData[0], getIntent().getStringExtra("order_id")), mapData[1]);
        }

        viewpager.setAdapter(viewPagerAdapter);
        viewPagerAdapter.notifyDataSetChanged();
        // The count comes from the resource array's length, which equals the number of pages just
        // added to the adapter.
        tabLayout.setxTabDisplayNum(tab_title_array.length);
        tabLayout.setupWithViewPager(viewpager);
    }


    private void Event() {
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_check_after_sale;
    }

    @Override
    public void onDestroyView() {

    }
}
