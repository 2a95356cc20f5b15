/*
 * Shows one author's detail page as a two-row vertical list, a header row and a works row, filled
 * from data the view model loads by the author id from the Intent. initData hands the Intent to
 * the view model, requests details only when nothing is cached yet, and publishes the view model
 * in ViewModelBus under TAG. onListener observes the result map and forwards refresh flags to the
 * AuthorFragment view model found in the same bus. It also builds the gesture detector that
 * dispatchTouchEvent feeds, so that a rightward fling closes the screen.
 */
package com.galsalor.lib_author.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galsalor.lib_author.R;
import com.galsalor.lib_author.adapter.AuthorDetailAdapter;
import com.galsalor.lib_author.bean.AuthorBean;
import com.galsalor.lib_author.fragment.AuthorFragment;
import com.galsalor.lib_author.view_model.AuthorDetailsActivityViewModel;
import com.galsalor.lib_author.view_model.AuthorFragmentViewModel;
import com.galsalor.lib_author.view_model.IAuthorDetailViewModel;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.MBaseActivity;
import com.galsalor.lib_common.utils.view_model_utils.ViewModelBus;
import com.galsalor.res_author.databinding.ActivityAuthorDetailsBinding;
import com.jhzl.configer.AppValueService;

import io.github.prototypez.appjoint.AppJoint;

import java.util.Map;

public class AuthorDetailsActivity extends MBaseActivity<ActivityAuthorDetailsBinding, IAuthorDetailViewModel> {
    /**
     * Key under which this screen's view model is registered in ViewModelBus.
     */
    public static final String TAG = AuthorDetailsActivity.class.getName();
    private AuthorDetailAdapter mAdapter;
    private GestureDetector mGestureDetector;



    /**
     * Passing any non-null dataType makes the title read 专题专栏; startAuthorDetailsActivity leaves
     * the extra unset, which gives 作者专栏.
     */
    public static void startSpecialDetailsActivity(Context context, String authorId, String dataType) {
        Intent intent = new Intent(context, AuthorDetailsActivity.class);
        intent.putExtra("authorId", authorId);
        intent.putExtra("dataType", dataType);
        context.startActivity(intent);
    }


    public static void startAuthorDetailsActivity(Context context, String authorId) {
        Intent intent = new Intent(context, AuthorDetailsActivity.class);
        intent.putExtra("authorId", authorId);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_author_details;
    }


    @Override
    protected void initData() {
        if (getIntent() != null) {
            viewModel.setIntent(getIntent());
        }
        // Skips the request when the LiveData already holds a value, for example when
        // ViewModelProvider hands back the same view model after a configuration change.
        if (viewModel.getAuthorDeatilData().getValue() == null) {
            viewModel.requestAuthorDetails(viewModel.getAuthorId());
        }
        // The cast holds because createViewModel always builds an AuthorDetailsActivityViewModel.
        ViewModelBus.getInstance().put(TAG, (AuthorDetailsActivityViewModel) viewModel);
    }

    @Override
    protected void initView() {
        dataBinding.include.ivMenu.setImageResource(R.mipmap.search);
        dataBinding.include.ivMenu.setVisibility(View.GONE);
        dataBinding.include.tvTitle.setText(viewModel.getDataType() == null ? "作者专栏" : "专题专栏");
        // App types 3 and 4 replace either title with 作者 and switch the bar to a background image
        // with white text and a white back icon.
        if (AppJoint.service(AppValueService.class).getAppType() == 3 || AppJoint.service(AppValueService.class)
                .getAppType() == 4) {
            dataBinding.include.tvTitle.setText("作者");
            dataBinding.include.rlLayout.setBackgroundResource(R.mipmap.bg_fragment_in_main);
            dataBinding.include.line.setVisibility(View.GONE);
            dataBinding.include.tvTitle.setTextColor(getResources().getColor(R.color.white));
            dataBinding.include.btnBack.setImageResource(R.mipmap.icon_white_back);
        }
        initRecycler();


    }

    private void initRecycler() {
        mAdapter = new AuthorDetailAdapter(mContext);
        mAdapter.setBaseActivity(this);
        dataBinding.rvWorksList.setAdapter(mAdapter);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dataBinding.rvWorksList.setLayoutManager(mLinearLayoutManager);
        // Two placeholder rows with null objects at positions 0 and 1; the observer fills them by
        // index, so this order must match the adapter's view types.
        mAdapter.add(new ItemBean(AuthorDetailAdapter.TYPE_HEARDE, null));
        mAdapter.add(new ItemBean(AuthorDetailAdapter.TYPE_WROKS, null));
    }

    @Override
    protected void onListener() {
        viewModel.getAuthorDeatilData().observe(this, new Observer<Map<String, AuthorBean>>() {
            @Override
            public void onChanged(Map<String, AuthorBean> stringAuthorListBeanMap) {
                // Only the "success" key is handled; any other key, or a null bean under it,
                // leaves the rows unchanged.
                if (stringAuthorListBeanMap.containsKey("success")) {
                    AuthorBean authorBean = stringAuthorListBeanMap.get("success");
                    if (authorBean == null) {
                        return;
                    }
                    mAdapter.getItem(0).setObject(authorBean);
                    mAdapter.getItem(1).setObject(authorBean);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        viewModel.getIsRefersh().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isFollow) {
                // The AuthorFragment view model is looked up by AuthorFragment.mTag; if none is
                // registered, the flag is dropped.
                AuthorFragmentViewModel fragmentViewModel = (AuthorFragmentViewModel) ViewModelBus.getInstance().get(AuthorFragment.mTag);
                if (fragmentViewModel != null) {
                    fragmentViewModel.getIsRefersh().setValue(isFollow);
                }
            }
        });
        dataBinding.include.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The detector is created here, and dispatchTouchEvent uses it, so touches must not arrive
        // before onListener has run.
        getmove();

    }

    @Override
    protected void createViewModel() {
        viewModel = new ViewModelProvider(this).get(AuthorDetailsActivityViewModel.class);
    }

    /*
     * 监听触屏事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Log.e("Tracer", "切换前---0-是否反应" + viewModel.getSeletorPosition());

        // Every event goes to the detector before normal dispatch, and the method reports false
        // whatever the children did.
        mGestureDetector.onTouchEvent(ev);
        super.dispatchTouchEvent(ev);
        return false;
    }


    /*
     * 右滑时关闭页面
     */
    private void getmove() {
        Log.e("Tracer", "切换前---3-是否反应");
        mGestureDetector = new GestureDetector(mContext, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

                // Flings that move more than 200 px vertically, or whose horizontal speed is under
                // 100 px/s, are consumed without action. For example, a fling from x=100 to x=350
                // with 50 px of vertical drift at 800 px/s passes both checks and reaches the
                // rightward case below.
                if (Math.abs(e2.getRawY() - e1.getRawY()) > 200) {

                    return true;
                }
                if (Math.abs(velocityX) < 100) {
                    return true;
                }
                if (e2.getRawX() - e1.getRawX() > 200) {
                    Log.e("Tracer", "切换前---4-是否反应");
                    if (viewModel != null) {
                        if (viewModel.getSeletorPosition() == 0) {//由于左右滑吧横向的recycleview也当成了左右滑事件，所以后面这里这里在严格一层if，表示横向那个按钮的滑动位置为0时才触发跳转
                            finish();
                        }
                    }
                    return true;
                }
                // A leftward fling longer than 200 px is consumed and does nothing.
                if (e1.getRawX() - e2.getRawX() > 200) {
                    return true;
                }

                // Horizontal flings of 200 px or less fall through to the default handling.
                return super.onFling(e1, e2, velocityX, velocityY);
            }
        });
    }
}
