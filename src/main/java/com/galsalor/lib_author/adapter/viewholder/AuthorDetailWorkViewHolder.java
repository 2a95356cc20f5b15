/*
 * Shows the author's works as four tabs over a ViewPager of list fragments and keeps the tab strip
 * and pager in step. The constructor builds four titles and four ChildWorksListFragment pages in
 * the same order, so tab index i matches page i. Each page gets the author id and data type from
 * the detail view model found in ViewModelBus. init attaches a horizontal title list and a pager
 * adapter over the activity's fragment manager. Tab clicks and page swipes both end in changeTab,
 * which records the selection in the adapter and the view model and redraws the affected rows.
 */
package com.galsalor.lib_author.adapter.viewholder;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.galsalor.lib_author.activity.AuthorDetailsActivity;
import com.galsalor.lib_author.fragment.ChildWorksListFragment;
import com.galsalor.lib_author.view_model.AuthorDetailsActivityViewModel;
import com.galsalor.lib_common.adapter.CommonPagerAdapter;
import com.galsalor.lib_common.adapter.TitleTypeAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.BaseViewHolder;
import com.galsalor.lib_common.base.MBaseActivity;
import com.galsalor.lib_common.constants.AppConstants;
import com.galsalor.lib_common.utils.view_model_utils.ViewModelBus;
import com.galsalor.res_author.databinding.LayoutDetailWorksBinding;

import java.util.ArrayList;
import java.util.List;

public class AuthorDetailWorkViewHolder extends BaseViewHolder<LayoutDetailWorksBinding> {

    /**
     * Its support fragment manager hosts the page fragments.
     */
    private MBaseActivity mBaseActivity;
    private List<String> mWorksTypeList;
    private TitleTypeAdapter mTypeAdapter;
    private List<Fragment> fragments;
    private CommonPagerAdapter mCommonPagerAdapter;

    private AuthorDetailsActivityViewModel viewModel;


    public AuthorDetailWorkViewHolder(LayoutDetailWorksBinding dataBinding, MBaseActivity mBaseActivity) {
        super(dataBinding);
        this.mBaseActivity = mBaseActivity;
        mWorksTypeList = new ArrayList<>();
        fragments = new ArrayList<>();
        mWorksTypeList.add("直播");
        mWorksTypeList.add("视频");
        mWorksTypeList.add("文章");
        mWorksTypeList.add("推荐");

        // Cast to the concrete class because getAuthorId, getDataType and setSeletorPosition are
        // called on it. The model registered under the activity's TAG must therefore be an
        // AuthorDetailsActivityViewModel.
        viewModel = (AuthorDetailsActivityViewModel) ViewModelBus.getInstance().get(AuthorDetailsActivity.TAG);
        //初始化fragment
        fragments.add(ChildWorksListFragment.createChildWorksListFragment(AppConstants.WORKS_TYPE_LIVING, viewModel.getAuthorId(),viewModel.getDataType()));
        fragments.add(ChildWorksListFragment.createChildWorksListFragment(AppConstants.WORKS_TYPE_VIDEO, viewModel.getAuthorId(),viewModel.getDataType()));
        fragments.add(ChildWorksListFragment.createChildWorksListFragment(AppConstants.WORKS_TYPE_ARTICLE,viewModel.getAuthorId(),viewModel.getDataType()));
        fragments.add(ChildWorksListFragment.createChildWorksListFragment(AppConstants.WORKS_TYPE_RECOMMEND,viewModel.getAuthorId(),viewModel.getDataType()));
    }

    @Override
    public void init(Context context, ItemBean bean, int position) {
        // Each bind builds a fresh layout manager, title adapter and pager adapter. The fragment
        // list is reused from the constructor.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dataBinding.rvWorksTypeList.setLayoutManager(manager);
        mTypeAdapter = new TitleTypeAdapter(context);
        dataBinding.rvWorksTypeList.setAdapter(mTypeAdapter);
        //给头部的条目赋值
        mTypeAdapter.setList(mWorksTypeList);
        Log.e("SampleDev", "切换前---2-是否反应");
        mCommonPagerAdapter = new CommonPagerAdapter(mBaseActivity.getSupportFragmentManager(), fragments);
        dataBinding.vpList.setAdapter(mCommonPagerAdapter);

        //条目点击事件
        mTypeAdapter.setOnItemClickListener((holder, tabPosition) -> {
            changeTab( tabPosition);
            // A click also moves the pager. If the page actually changes, onPageSelected calls
            // changeTab again with the same position, which repeats the same update.
            dataBinding.vpList.setCurrentItem(tabPosition);
        });
        //viewpage滚动事件
        dataBinding.vpList.clearOnPageChangeListeners();
        dataBinding.vpList.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                changeTab( position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
    }

    private void changeTab(int position) {
        // The old position is read before it is overwritten so that both rows can be redrawn.
        // Moving from tab 0 to tab 2 notifies row 0 to show as unselected and row 2 to show as
        // selected.
        int seletorPosition = mTypeAdapter.getSeletorPosition();
        mTypeAdapter.setSeletorPosition(position);
        viewModel.setSeletorPosition(position);
        mTypeAdapter.notifyItemChanged(seletorPosition);
        mTypeAdapter.notifyItemChanged(position);
    }
}
