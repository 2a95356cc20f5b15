/*
 * Fetches the news channel list for PUBLISHCHANNEL and reports it through the inherited result
 * LiveData as a map with one key. On code "0" the parsed list is saved to the local cache under
 * "home_channels" and posted under "success". Any other code, or a failed request, posts a map
 * with "fail" mapped to null. Observers must check which key is present, since both outcomes
 * arrive on the same LiveData.
 */
package com.galsalor.lib_news.view_model;

import com.galsalor.lib_common.base.BaseHttpRequest;
import com.galsalor.lib_common.base.BaseViewModel;
import com.galsalor.lib_common.constants.AppConstants;
import com.galsalor.lib_common.constants.CommonNet;
import com.galsalor.lib_common.net.bean.ResponseData;
import com.galsalor.lib_common.utils.GsonUtil;
import com.galsalor.lib_common.utils.cache.LocalCacheUtils;
import com.galsalor.lib_news.bean.ChannelBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The news tab's channels: asks the server for them, keeps them under "home_channels" and posts them as "success". */
public class NewsActivityViewModel extends BaseViewModel<List<ChannelBean>> {
    private BaseHttpRequest baseHttpRequest = new BaseHttpRequest();

    public void apiGetChannelTitleList() {
        Map<String, Object> args = new HashMap<>();
        args.put("publishChannels", AppConstants.PUBLISHCHANNEL);
        baseHttpRequest.sendPostData(CommonNet.HOME_CHANNEL_TITLE, args, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String msg, String code) {
                Map<String, List<ChannelBean>> map = new HashMap<>();
                if (code.equals("0")) {
                    List<ChannelBean> list = GsonUtil.changeGsonToList(responseData.getData(), ChannelBean.class);
                    LocalCacheUtils.saveCacheData("home_channels", list);
                    map.put("success", list);
                } else {
                    map.put("fail", null);
                }
                // LiveData.setValue must run on the main thread, so this relies on the request
                // callback being delivered there.
                result.setValue(map);
            }

            @Override
            public void requestFail(String msg, String code) {
                Map<String, List<ChannelBean>> map = new HashMap<>();
                map.put("fail", null);
                result.setValue(map);
            }
        });
    }
}
