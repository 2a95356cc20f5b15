/*
 * Shows the first page of one channel's articles as a vertical list. createChannelFragment stores
 * the channel id in the arguments, and onCreateView builds the list and its adapter. requestNews
 * then posts the channel id to HOME_NEWS_LIST, and a "0" code replaces the adapter's rows with the
 * parsed NewsBean items.
 */
package com.galsalor.lib_news.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galsalor.lib_common.adapter.BaseRecyclerAdapter;
import com.galsalor.lib_common.adapter.bean.ItemBean;
import com.galsalor.lib_common.base.BaseHttpRequest;
import com.galsalor.lib_common.base.BaseViewHolder;
import com.galsalor.lib_common.constants.AppConstants;
import com.galsalor.lib_common.constants.CommonNet;
import com.galsalor.lib_common.net.bean.ResponseData;
import com.galsalor.lib_common.provider.JGServiceFactory;
import com.galsalor.lib_common.provider.api.INewsService;
import com.galsalor.lib_common.utils.GsonUtil;
import com.galsalor.lib_news.bean.NewsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** One channel's page of the news tab: the channel's articles, in article rows. */
public class ChannelFragment extends Fragment {
    private BaseRecyclerAdapter<ItemBean> mAdapter;

    /**
     * The fragment keeps its arguments when it is recreated, so the channel id survives
     * configuration changes.
     */
    public static ChannelFragment createChannelFragment(String channelId, String name, int type) {
        ChannelFragment fragment = new ChannelFragment();
        Bundle bundle = new Bundle();
        bundle.putString(AppConstants.CHANNEL_KEY, channelId);
        bundle.putString("name", name);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        mAdapter = new BaseRecyclerAdapter<ItemBean>(inflater.getContext()) {
            @NonNull
            @Override
            public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // viewType is ignored: every row gets the article holder that the news service
                // supplies through JGServiceFactory.
                return JGServiceFactory.getInstance().getService(INewsService.class).getArticleViewHolder(mContext, parent);
            }

            @Override
            public void onInitView(BaseRecyclerViewHolder holder, ItemBean bean, int position) {
                ((BaseViewHolder) holder).init(mContext, bean, position);
            }
        };
        recyclerView.setAdapter(mAdapter);
        // This runs after mAdapter is assigned because the callback writes into it; each new view
        // sends a fresh request.
        requestNews();
        return recyclerView;
    }

    private void requestNews() {
        Map<String, Object> args = new HashMap<>();
        // getArguments() is null unless the fragment came from createChannelFragment, and in that
        // case this line throws.
        args.put("channelId", getArguments().getString(AppConstants.CHANNEL_KEY));
        // The request always asks for page 1 with 20 items; this class requests no further pages.
        args.put("pageNum", 1);
        args.put("pageSize", 20);
        args.put("publishChannels", AppConstants.PUBLISHCHANNEL);
        new BaseHttpRequest().sendPostData(CommonNet.HOME_NEWS_LIST, args, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {
                // Only code "0" fills the list; other codes and failures leave the current rows as
                // they were.
                if (code.equals("0")) {
                    List<ItemBean> rows = new ArrayList<>();
                    for (NewsBean news : GsonUtil.changeGsonToList(data.getData(), NewsBean.class)) {
                        // Every row gets type 0, since the adapter creates only one kind of
                        // holder.
                        rows.add(new ItemBean(0, news));
                    }
                    mAdapter.setList(rows);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
            }
        });
    }
}
