/*
 * Shows a cached media list as text, one title per line. On each resume it reads the list that
 * LocalCacheUtils holds under "multi_media_" + showType(). Subclasses override showType to show
 * another list on the same layout.
 */
package com.netease.nim.yunduo.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.galsalor.lib_common.utils.cache.LocalCacheUtils;
import com.netease.nim.yunduo.R;
import com.netease.nim.yunduo.base.BaseFragment;
import com.netease.nim.yunduo.ui.home.bean.HeadLinesModel;

import java.util.List;

/** The home page's head lines: the list PreloadingData cached under "multi_media_" + showType. */
public class HeadLineFragment extends BaseFragment {
    public static final String SHOW_TYPE = "headline";
    private TextView list;

    public static HeadLineFragment newInstance() {
        return new HeadLineFragment();
    }

    /** The showType whose list this page shows. */
    protected String showType() {
        return SHOW_TYPE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_media;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        list = view.findViewById(R.id.tv_media_list);
    }

    /**
     * The cache is reread on every resume, so the text follows the latest cached list.
     */
    @Override
    public void onResume() {
        super.onResume();
        List<HeadLinesModel> models = LocalCacheUtils.getCacheData("multi_media_" + showType());
        StringBuilder text = new StringBuilder();
        // A missing cache entry is treated as an empty list, which leads to the placeholder text.
        for (HeadLinesModel model : models == null ? java.util.Collections.<HeadLinesModel>emptyList() : models) {
            text.append(model.title).append('\n');
        }
        // trim drops the trailing newline: titles A and B give "A\nB\n", which becomes "A\nB".
        list.setText(text.length() == 0 ? getString(R.string.home_media_empty) : text.toString().trim());
    }

    @Override
    public void DetoryViewAndThing() {
    }
}
