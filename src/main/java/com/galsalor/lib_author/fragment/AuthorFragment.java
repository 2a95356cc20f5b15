/*
 * Hosts three author lists (recommended, all, followed) in one ViewPager, with two kinds of tab
 * control: a row of custom tabs with underlines, and a MagicIndicator navigator tied to the same
 * pager. initView builds the header and the pages, initData reads the fragment arguments into a
 * ViewModel, and onListener wires the search box, the tab rows and the search entry. The pager
 * index order 0, 1, 2 is shared by fragmentList, titleString and the click handlers. The custom
 * tab row is updated only by its own clicks, through selectorTab.
 */
package com.galsalor.lib_author.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.galsalor.lib_author.R;
import com.galsalor.lib_author.activity.AuthorSearchResultActivity;
import com.galsalor.lib_author.view_model.AuthorFragmentViewModel;
import com.galsalor.lib_common.adapter.CommonPagerAdapter;
import com.galsalor.lib_common.base.MBaseFragment;
import com.galsalor.lib_common.constants.AppConstants;
import com.galsalor.lib_common.router.ARouter;
import com.galsalor.lib_common.utils.DensityUtil;
import com.galsalor.lib_common.utils.view_model_utils.ViewModelBus;
import com.galsalor.lib_common.view.WhiteLinePagerIndicator;
import com.galsalor.res_author.databinding.FragmentAuthorBinding;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class AuthorFragment extends MBaseFragment<FragmentAuthorBinding> {
    public static final String mTag = "AuthorFragment";
    private static final String AUTHOR_RECOMMEND = "recommend";
    private static final String AUTHOR_ALL = "all";
    private static final String AUTHOR_FOLLOW = "follow";
    /**
     * Stays false when the fragment has no arguments, which keeps the back button and label
     * hidden.
     */
    private boolean isBack = false;
    private List<Fragment> fragmentList;
    private CommonPagerAdapter pagerAdapter;
    private ArrayList<String> titleString;
    private AuthorFragmentViewModel viewModel;

    @Override
    protected void initView() {
        // initHeader must run before anything else touches the pager, because it binds the
        // indicator to vpAuthor.
        initHeader();
        // Marks the recommended tab so the custom row matches the pager's starting page, index 0.
        selectorTab(AUTHOR_RECOMMEND);

        // The order here sets the pager indices: recommend is 0, all is 1 and follow is 2. The tab
        // click handlers and titleString depend on this order.
        fragmentList = new ArrayList<>();
        fragmentList.add(AuthorListFragment.createAuthorListFragment(AppConstants.AUTHOR_RECOMEND));
        fragmentList.add(AuthorListFragment.createAuthorListFragment(AppConstants.AUTHOR_ALL));
        fragmentList.add(AuthorListFragment.createAuthorListFragment(AppConstants.AUTHOR_FOLLOW));
        pagerAdapter = new CommonPagerAdapter(getChildFragmentManager(), fragmentList);
        dataBinding.vpAuthor.setAdapter(pagerAdapter);
    }

    @Override
    protected void initData() {
        viewModel = new ViewModelProvider(this).get(AuthorFragmentViewModel.class);
        // Stores the ViewModel in ViewModelBus under mTag, so other code can fetch this same
        // instance by that key.
        ViewModelBus.getInstance().put(mTag, viewModel);
        if (getArguments() != null) {
            // getBoolean returns false when the key is missing. Either string may arrive as null
            // and is passed on to the ViewModel as null.
            isBack = getArguments().getBoolean(AppConstants.AUTHOR_BACK);
            viewModel.setmIdoiType(getArguments().getString(AppConstants.AUTHOR_TYPE));
            viewModel.setTagId(getArguments().getString("tagId"));
        }

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_author;
    }

    @Override
    protected void onListener() {
        dataBinding.etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Every plain space is stripped before the search, so "  foo bar " becomes
                    // "foobar". An empty box still opens the result screen with an empty keyword.
                    String keyword = dataBinding.etInput.getText().toString().replace(" ", "");
                    Intent intent = new Intent(getContext(), AuthorSearchResultActivity.class);
                    intent.putExtra("keyWord", keyword);
                    startActivity(intent);
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the activity starts.
                return false;
            }
        });
        dataBinding.llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectorTab(AUTHOR_ALL);
                // Index 1 is the "all" list. It must stay in step with the order of fragmentList.
                dataBinding.vpAuthor.setCurrentItem(1);
            }
        });
        dataBinding.llRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectorTab(AUTHOR_RECOMMEND);
                dataBinding.vpAuthor.setCurrentItem(0);
            }
        });
        dataBinding.llFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectorTab(AUTHOR_FOLLOW);
                dataBinding.vpAuthor.setCurrentItem(2);
            }
        });
        dataBinding.llHomeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the search screen by its fully qualified class name through the router,
                // with no extras.
                ARouter.getInstance().jumpActivity("com.galsalor.lib_search.activity.NewSearchActivity", null);
            }
        });
    }

    private void initHeader() {
        // The back controls follow isBack as it stands when initHeader runs.
        dataBinding.btnBack.setVisibility(isBack ? View.VISIBLE : View.GONE);
        dataBinding.tvBack.setVisibility(isBack ? View.VISIBLE : View.GONE);
        if (isBack) {
            dataBinding.tvBack.setOnClickListener(v -> getActivity().finish());
            dataBinding.btnBack.setOnClickListener(v -> getActivity().finish());
        }

        // The navigator below replaces tableLayout as the tab strip, so tableLayout is hidden.
        dataBinding.tableLayout.setVisibility(View.GONE);
        // One padded title per page, in the same order as fragmentList.
        titleString = new ArrayList<>();
        titleString.add("  推荐  ");
        titleString.add("  全部  ");
        titleString.add("  关注  ");

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // With adjust mode off, titles keep their own width and the strip scrolls, rather than
        // splitting the width equally.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The null guard gives a count of 0 if the adapter is asked before titleString is
                // built.
                return titleString == null ? 0 : titleString.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titleString.get(index));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setSelectedColor(context.getResources().getColor(R.color.white));
                simplePagerTitleView.setNormalColor(context.getResources().getColor(R.color.white_alpha));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager, and the bound helper then moves the
                        // indicator to follow it.
                        dataBinding.vpAuthor.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                //设置指示器
                WhiteLinePagerIndicator page = new WhiteLinePagerIndicator(context);
                page.setMode(2);
                // Sizes are given in dp and converted to pixels for the current density: a 3 dp
                // tall, 24 dp wide line with 1.5 dp rounded ends.
                page.setLineHeight(DensityUtil.dip2px(context, 3));
                page.setLineWidth(DensityUtil.dip2px(context, 24));
                page.setRoundRadius(DensityUtil.dip2px(context, 1.5f));
                return page;
            }
        });
        dataBinding.magicIndicator.setNavigator(commonNavigator);
        // Links page scroll and selection events from vpAuthor to the indicator, so swiping and
        // title taps keep the two in step.
        ViewPagerHelper.bind(dataBinding.magicIndicator, dataBinding.vpAuthor);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Clears every highlight first, then underlines and bolds only the requested tab. A string
     * matching no case leaves all three tabs plain.
     */
    private void selectorTab(String tab) {
        initTab();
        switch (tab) {
            case AUTHOR_RECOMMEND:
                dataBinding.line1.setVisibility(View.VISIBLE);
                dataBinding.tvRecommend.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                break;
            case AUTHOR_ALL:
                dataBinding.line2.setVisibility(View.VISIBLE);
                dataBinding.tvAll.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                break;
            case AUTHOR_FOLLOW:
                dataBinding.line3.setVisibility(View.VISIBLE);
                dataBinding.tvFollow.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                break;
        }
    }

    /**
     * Resets each tab whose underline is showing. Tabs already hidden are skipped, so the call
     * works whatever state it starts from.
     */
    private void initTab() {
        if (dataBinding.line1.getVisibility() == View.VISIBLE) {
            dataBinding.line1.setVisibility(View.GONE);
            dataBinding.tvRecommend.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        }
        if (dataBinding.line2.getVisibility() == View.VISIBLE) {
            dataBinding.line2.setVisibility(View.GONE);
            dataBinding.tvAll.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        }
        if (dataBinding.line3.getVisibility() == View.VISIBLE) {
            dataBinding.line3.setVisibility(View.GONE);
            dataBinding.tvFollow.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        }
    }

    /**
     * Packs type and tagId under the same keys that initData reads back, so the ViewModel receives
     * both when the fragment starts.
     */
    public static AuthorFragment createAuthorFragment(String type, String tagId) {
        AuthorFragment fragment = new AuthorFragment();
        Bundle bundle = new Bundle();
        // Fragments built here always show the back controls.
        bundle.putBoolean(AppConstants.AUTHOR_BACK, true);
        bundle.putString(AppConstants.AUTHOR_TYPE, type);
        bundle.putString("tagId", tagId);
        fragment.setArguments(bundle);
        return fragment;
    }
}
