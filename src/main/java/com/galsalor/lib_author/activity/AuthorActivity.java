/*
 * Builds an author listing screen with a horizontal tab strip of titles above a pager of
 * AuthorFragment pages, both set up from the AUTHOR_TYPE and tagId Intent extras. initData stores
 * those extras in AuthorFragmentViewModel, creates the first fragment and then calls initHeader.
 * initHeader picks the titles, may add a second fragment, and attaches both adapters. onListener
 * uses titleTypeAdapter, which initHeader creates, so it depends on initData having run. For app
 * type 1, onResume pulls layout_2 up by the notch height.
 */
package com.galsalor.lib_author.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galsalor.lib_author.R;
import com.galsalor.lib_author.databinding.ActivityAuthorBinding;
import com.galsalor.lib_author.fragment.AuthorFragment;
import com.galsalor.lib_author.view_model.AuthorFragmentViewModel;
import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.CommonPagerAdapter;
import com.galsalor.lib_common.adapter.TitleTypeAdapter;
import com.galsalor.lib_common.base.MBaseActivity;
import com.galsalor.lib_common.constants.AppConstants;
import com.galsalor.lib_common.screen.NotchTools;
import com.galsalor.lib_common.utils.DensityUtil;
import com.galsalor.lib_common.utils.StatusBarUtils;
import com.jhzl.configer.AppValueService;

import io.github.prototypez.appjoint.AppJoint;

import java.util.ArrayList;
import java.util.List;

public class AuthorActivity extends MBaseActivity<ActivityAuthorBinding, AuthorFragmentViewModel> {


    /**
     * Created in initHeader; onListener attaches the tab click handler to it.
     */
    private TitleTypeAdapter titleTypeAdapter;
    /**
     * The pager's pages; a tab click uses the tab position directly as the page index.
     */
    private List<Fragment> fragments;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_author;
    }

    @Override
    protected void initView() {


    }

    @Override
    protected void onResume() {
        // For app type 1 only, layout_2 is shifted up by the notch height. When no notch is
        // reported (height 0), a 25 dp fallback is used, which is about 75 px at density 3, giving
        // topMargin -75. The cast requires layout_2's parent to be a FrameLayout.
        if (AppJoint.service(AppValueService.class).getAppType() == 1) {
            NotchTools.getInstance().checkNotch();
            int notchHeight = NotchTools.getInstance().getNotchScreenSupport().getNotchHeight(getWindow());
            if (notchHeight == 0) {
                notchHeight = DensityUtil.dip2px(this, 25);
            }
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) dataBinding.layout_2.getLayoutParams();
            params.topMargin = -notchHeight;
            dataBinding.layout_2.setLayoutParams(params);
        }
        super.onResume();
    }

    @Override
    protected void initData() {
        fragments = new ArrayList<>();
        String mIdoiType = getIntent().getStringExtra(AppConstants.AUTHOR_TYPE);
        String tagId = getIntent().getStringExtra("tagId");
        viewModel.setmIdoiType(mIdoiType);
        viewModel.setTagId(tagId);
        // A null type gives the fragment type "2", but the view model keeps null, so initHeader
        // takes its final branch and hides the header while the page still shows type "2" content.
        AuthorFragment authorFragment = AuthorFragment.createAuthorFragment(mIdoiType == null ? "2" : mIdoiType, tagId);

        fragments.add(authorFragment);

        // Must follow fragments.add, because initHeader may append a second fragment and then
        // builds the pager adapter from this list.
        initHeader();
    }

    @Override
    protected void onListener() {
        titleTypeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int position) {
                // The whole strip is redrawn so the previously highlighted tab is cleared, and
                // then the pager is moved to the matching page.
                titleTypeAdapter.setSeletorPosition(position);
                titleTypeAdapter.notifyDataSetChanged();
                dataBinding.vpAuthor.setCurrentItem(position);
            }
        });
    }

    @Override
    protected void createViewModel() {
        viewModel = new ViewModelProvider(this).get(AuthorFragmentViewModel.class);
    }

    @Override
    protected boolean isFullScreen() {
        // Full screen for any app type other than 2, 3 or 4, for example 1.
        return (AppJoint.service(AppValueService.class).getAppType() != 3 && AppJoint.service(AppValueService.class)
                .getAppType() != 4 && AppJoint.service(AppValueService.class).getAppType() != 2);
    }


    private void initHeader() {
        List<String> titleList = new ArrayList<>();
        titleTypeAdapter = new TitleTypeAdapter((this));
        titleTypeAdapter.setMarginLeft(DensityUtil.dip2px(this, 90));
        titleTypeAdapter.setmTextSize(17);
        dataBinding.rvAuthorType.setAdapter(titleTypeAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        dataBinding.rvAuthorType.setLayoutManager(layoutManager);
        // When the type is "1", tagId must be non-null, because equals is called on it directly.
        if (viewModel.getmIdoiType() != null && viewModel.getmIdoiType().equals("1")) {
            if (viewModel.getTagId().equals("111")){
                titleList.add(getResources().getString(R.string.observation));
            }else if (viewModel.getTagId().equals("222")){
                titleList.add(getResources().getString(R.string.economist));
            }else if (viewModel.getTagId().equals("101")){
                titleList.add(getResources().getString(R.string.authorTitle));
                // Tag "101" produces two tabs and two pages; the second page is a type "3"
                // fragment with an empty tag, so tab index 1 maps to it.
                titleList.add("专题专栏");
                AuthorFragment authorFragment2 = AuthorFragment.createAuthorFragment("3","");
                fragments.add(authorFragment2);
            }else{
                // For any other tag under type "1", the header is pushed below the status bar by
                // its height and the back button is hidden. This cast requires llLayout's parent
                // to be a LinearLayout.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dataBinding.llLayout.getLayoutParams();
                params.topMargin = StatusBarUtils.getHeight(this);
                dataBinding.llLayout.setLayoutParams(params);
                titleList.add(getResources().getString(R.string.authorTitle));
                dataBinding.btnBack.setVisibility(View.GONE);
            }
        } else if (viewModel.getmIdoiType() != null && viewModel.getmIdoiType().equals("2")) {
            titleList.add(getResources().getString(R.string.brandTitle));


        } else

        {
            // Types other than "1" and "2", including null, hide the header and leave the title
            // list empty, but the pager still holds the first fragment.
            dataBinding.llLayout.setVisibility(android.view.View.GONE);

        }

        titleTypeAdapter.setList(titleList);

        // The pager adapter takes the fragment list as it stands after the branches above, so
        // later changes to the list are not part of this setup.
        CommonPagerAdapter vpAdapter = new CommonPagerAdapter(getSupportFragmentManager(), fragments);
        dataBinding.vpAuthor.setAdapter(vpAdapter);
        dataBinding.ivMenu.setImageResource(R.mipmap.icon_title_menu);
        dataBinding.line.setVisibility(View.GONE);

        dataBinding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
