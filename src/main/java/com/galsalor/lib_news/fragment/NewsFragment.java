/*
 * Shows news channels as a horizontal tab strip above a ViewPager, one page per channel. Channels
 * arrive first from the local cache and then from the activity-scoped view model's "success" list,
 * and each arrival rebuilds titles and pages through initChannel. Tab taps, page swipes and the
 * channel activity's result all go through changeTab plus a pager move, which keeps the strip's
 * selected row and the visible page in step. mTitleList and mFragments stay parallel, index for
 * index.
 */
package com.galsalor.lib_news.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.CommonPagerAdapter;
import com.galsalor.lib_common.base.MBaseFragment;
import com.galsalor.lib_common.constants.AppConstants;
import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.ITopicService;
import com.galsalor.lib_common.utils.cache.LocalCacheUtils;
import com.galsalor.lib_news.R;
import com.galsalor.lib_news.activity.NewsChanneleActivity;
import com.galsalor.lib_news.adapter.NewsChannelAdapter;
import com.galsalor.lib_news.bean.ChannelBean;
import com.galsalor.lib_news.view_model.NewsActivityViewModel;
import com.galsalor.res_news.databinding.FragmentNewsBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NewsFragment extends MBaseFragment<FragmentNewsBinding> {
    /**
     * Obtained from the host activity, so its channel result is shared with that activity's other
     * users and outlives this fragment's view.
     */
    private NewsActivityViewModel viewModel;
    private NewsChannelAdapter mAdapter;
    private List<String> mTitleList;
    private List<Fragment> mFragments;

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is started.
     */
    ActivityResultLauncher<Intent> channelResultLuncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult activityResult) {
            int preTabIndex = 0;
            if (activityResult.getResultCode() == Activity.RESULT_OK) {
                String channelId = activityResult.getData().getStringExtra("channelId");
                // Looks the id up in the view model's latest "success" list, not in mTitleList, so
                // indexes follow the most recently delivered channel order. Without such a list
                // (not fetched yet, or failed) it falls back to tab 0.
                Map<String, List<ChannelBean>> result = viewModel.getResult().getValue();
                List<ChannelBean> channels = result == null || result.get("success") == null ? new ArrayList<>() : result.get("success");
                for (int i = 0; i < channels.size(); i++) {
                    // There is no break, so with repeated ids the last match wins; no match leaves
                    // tab 0. Example: ids [a, b, c] and a returned "c" give tab 2.
                    if (channels.get(i).getId().equals(channelId)) {
                        preTabIndex = i;
                    }
                }
                // changeTab marks the strip first; setCurrentItem may then fire onPageSelected,
                // which reselects the same index.
                changeTab(preTabIndex);
                dataBinding.viewPager.setCurrentItem(preTabIndex);
            }
        }
    });

    @Override
    protected void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dataBinding.rvMenu.setLayoutManager(manager);
        mAdapter = new NewsChannelAdapter(mContext);
        dataBinding.rvMenu.setAdapter(mAdapter);
        // Cached channels give tabs at once; the fetch below replaces them through the observer
        // set in onListener. The cast assumes the cache holds a List<ChannelBean> under this key,
        // and the fetch relies on viewModel having been assigned in initData.
        if (LocalCacheUtils.getCacheData("home_channels") != null) {
            initChannel((List<ChannelBean>) LocalCacheUtils.getCacheData("home_channels"));
        }
        viewModel.apiGetChannelTitleList();
    }

    @Override
    protected void initData() {
        mTitleList = new ArrayList<>();
        mFragments = new ArrayList<>();
        viewModel = new ViewModelProvider(getActivity()).get(NewsActivityViewModel.class);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_news;
    }

    @Override
    protected void onListener() {
        // Bound to the view lifecycle so the observer goes away with the view; only a non-null
        // "success" entry rebuilds the channels, and other keys are ignored.
        viewModel.getResult().observe(getViewLifecycleOwner(), new Observer<Map<String, List<ChannelBean>>>() {
            @Override
            public void onChanged(Map<String, List<ChannelBean>> map) {
                if (map.containsKey("success")) {
                    List<ChannelBean> bean = map.get("success");
                    if (bean != null) {
                        initChannel(bean);
                    }
                }
            }
        });
        // Relies on mAdapter, which initView creates.
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int position) {
                changeTab(position);
                dataBinding.viewPager.setCurrentItem(position);
            }
        });
        dataBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swipes drive the strip: the tab is marked and scrolled into view so the
                // selection stays visible.
                changeTab(position);
                dataBinding.rvMenu.scrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        dataBinding.ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), NewsChanneleActivity.class);
                // The chosen channel comes back through channelResultLuncher's callback.
                channelResultLuncher.launch(intent);
            }
        });
    }

    /**
     * Picks a page type by channel name: "专题" gets the topic service's list fragment, "ESG" an
     * EsgFragment carrying the channel id under CHANNEL_KEY, "观察家" and "经济学家" channel fragments of
     * type 1 and 2, and any other name type 0 at index 0 or -1 elsewhere. Example: [A, 观察家, B]
     * yields types 0, 1, -1.
     */
    private void initChannel(List<ChannelBean> list) {
        // Rebuild from scratch: this runs for cached channels and again for fetched ones
        mFragments.clear();
        mTitleList.clear();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getNAME().equals("专题")) {
                mFragments.add(JGServiceFactory.getInstance().getService(ITopicService.class).getTopicListFragment());
            } else if (list.get(i).getNAME().equals("ESG")) {
                EsgFragment frag = new EsgFragment();
                Bundle bundle = new Bundle();
                bundle.putString(AppConstants.CHANNEL_KEY, list.get(i).getId());
                frag.setArguments(bundle);
                mFragments.add(frag);
            } else if (list.get(i).getNAME().equals("观察家")) {
                mFragments.add(ChannelFragment.createChannelFragment(list.get(i).getId(), list.get(i).getNAME(), 1));
            } else if (list.get(i).getNAME().equals("经济学家")) {
                mFragments.add(ChannelFragment.createChannelFragment(list.get(i).getId(), list.get(i).getNAME(), 2));
            } else {
                if (i == 0) {
                    mFragments.add(ChannelFragment.createChannelFragment(list.get(i).getId(), list.get(i).getNAME(), 0));
                } else {
                    mFragments.add(ChannelFragment.createChannelFragment(list.get(i).getId(), list.get(i).getNAME(), -1));
                }
            }
            mTitleList.add(list.get(i).getNAME());
        }
        mAdapter.setList(mTitleList);
        // A new pager adapter on each rebuild makes the ViewPager drop the previous pages; the
        // pages live in this fragment's child fragment manager.
        CommonPagerAdapter commonPagerAdapter = new CommonPagerAdapter(getChildFragmentManager(), mFragments);
        dataBinding.viewPager.setAdapter(commonPagerAdapter);
    }

    /**
     * Moves the strip selection and rebinds only the old and new rows. Example: selector 2 and
     * position 5 set 5 and notify rows 2 and 5; the same position notifies one row twice.
     */
    private void changeTab(int position) {

        int preTabIndex = mAdapter.getSetSeletor();

        mAdapter.setSetSeletor(position);

        mAdapter.notifyItemChanged(preTabIndex);

        mAdapter.notifyItemChanged(position);
    }
}
