package com.galsalor.lib_news.api;

import androidx.fragment.app.Fragment;

import com.galsalor.lib_common.provider.api.ITopicService;
import com.galsalor.lib_common.utils.cache.LocalCacheUtils;
import com.galsalor.lib_news.bean.ChannelBean;
import com.galsalor.lib_news.fragment.ChannelFragment;

import java.util.List;

/** The topic list page of the news tab: the articles of the "专题" channel among the channels shown. */
public class ApiTopicServiceImpl implements ITopicService {

    @Override
    public Fragment getTopicListFragment() {
        List<ChannelBean> channels = LocalCacheUtils.getCacheData("home_channels");
        for (ChannelBean channel : channels) {
            if (channel.getNAME().equals("专题")) {
                return ChannelFragment.createChannelFragment(channel.getId(), channel.getNAME(), -1);
            }
        }
        return null;
    }
}
