/*
 * Sends a share-poster request through a single BaseHttpRequest created with the view model, and
 * reports the reply in two ways. It publishes a one-key map through getResult(), and it calls
 * onSuccess on each registered OnPosterListener. Listeners are called in the order they were
 * added. They are called only on the requestSuccess path, after the map has been set.
 */
package com.galsalor.lib_shared.view_model;

import com.galsalor.lib_common.base.BaseHttpRequest;
import com.galsalor.lib_common.base.BaseViewModel;
import com.galsalor.lib_common.bean.SharedInfo;
import com.galsalor.lib_common.constants.AppConstants;
import com.galsalor.lib_common.net.bean.ResponseData;
import com.galsalor.lib_common.utils.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SharedViewModel extends BaseViewModel<SharedInfo> {
    private BaseHttpRequest baseHttpRequest;
    /**
     * Filled by addListener, which keeps duplicates, so a listener added twice is called twice.
     * This class has no way to remove one.
     */
    private List<OnPosterListener> onListeners;
    public SharedViewModel(){
        if (baseHttpRequest == null){
            baseHttpRequest = new BaseHttpRequest();
        }
        onListeners = new ArrayList<>();
    }
    /**
     * Posts a share request. articleOrVideoId is sent as both "id" and "uuid", and toUrl is sent as
     * "toUrl". getResult() receives a one-entry map: "success" with the parsed SharedInfo when
     * code is "0", otherwise "fail" with null.
     */
    public void sharedPoster(String url,String articleOrVideoId,String toUrl){
        Map<String,Object> map = new HashMap<>();
        map.put("id",articleOrVideoId);
        map.put("uuid",articleOrVideoId);
        map.put("toUrl",toUrl);
        // shareType and publishChannels are the same for every call; only id, uuid and toUrl
        // change with the arguments.
        map.put("shareType", "articlePosterShare");
        map.put("publishChannels",AppConstants.PUBLISHCHANNEL);
        baseHttpRequest.sendPostData(url, map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {
                Map<String,SharedInfo> map = new HashMap<>();
                if (code.equals("0")){
                    map.put("success", GsonUtil.changeGsonToBean(data.getData(), SharedInfo.class));
                }else{
                    map.put("fail", null);
                }
                getResult().setValue(map);
                // Runs after getResult() has the map, whatever the code, so listeners are told
                // even when the map holds "fail". An empty list just skips the loop.
                if (onListeners.size()>0){
                    for (OnPosterListener listener : onListeners){
                        listener.onSuccess();
                    }
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                // Gives the same {"fail": null} map as a non-"0" code, but no listener is called
                // on this path.
                Map<String,SharedInfo> map = new HashMap<>();
                map.put("fail", null);
                getResult().setValue(map);
            }
        });
    }
    public void addListener(OnPosterListener listener){
        // No null or duplicate check is made. Only listeners added before the reply arrives are
        // called for it.
        onListeners.add(listener);
    }

  public   interface OnPosterListener{
        void onSuccess();
    }
}
