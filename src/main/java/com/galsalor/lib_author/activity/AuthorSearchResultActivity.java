/*
 * Lists the authors whose names match a search keyword taken from the "keyWord" extra, using one
 * AuthorListFragment of type AUTHOR_ALL. initData puts the keyword and the type into this
 * activity's AuthorFragmentViewModel. The fragment has no parent fragment, so it falls back to the
 * activity and shares this same view model.
 */
package com.galsalor.lib_author.activity;

import androidx.lifecycle.ViewModelProvider;

import com.galsalor.lib_author.R;
import com.galsalor.lib_author.fragment.AuthorListFragment;
import com.galsalor.lib_author.view_model.AuthorFragmentViewModel;
import com.galsalor.lib_common.base.MBaseActivity;
import com.galsalor.lib_common.constants.AppConstants;
import com.galsalor.res_author.databinding.ActivityAuthorSearchResultBinding;

/** The authors whose names match the keyword (extra "keyWord") that AuthorFragment's search box sends. */
public class AuthorSearchResultActivity extends MBaseActivity<ActivityAuthorSearchResultBinding, AuthorFragmentViewModel> {

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_author_search_result;
    }

    @Override
    protected void createViewModel() {
        viewModel = new ViewModelProvider(this).get(AuthorFragmentViewModel.class);
    }

    @Override
    protected void initData() {
        // The same extra is read again in initView for the title, so both show one keyword.
        viewModel.setKeyWord(getIntent().getStringExtra("keyWord"));
        viewModel.setmIdoiType("2");
    }

    @Override
    protected void initView() {
        dataBinding.include.tvTitle.setText(getIntent().getStringExtra("keyWord"));
        // Skips the add when the container already holds a fragment, as after a configuration
        // change restores it, so the list is not stacked twice.
        if (getSupportFragmentManager().findFragmentById(R.id.fl_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, AuthorListFragment.createAuthorListFragment(AppConstants.AUTHOR_ALL)).commit();
        }
    }

    @Override
    protected void onListener() {
        dataBinding.include.btnBack.setOnClickListener(v -> finish());
    }
}
