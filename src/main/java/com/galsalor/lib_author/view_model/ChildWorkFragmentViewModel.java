/*
 * Loads one page of an author's related works for one child tab. setArguments reads the tab key,
 * author id and data type from the fragment bundle. requestAuthorDetails must come after it, since
 * it sends those values along with the stored page number. The response is parsed into a WorksBean
 * and published through the inherited result LiveData as a map keyed "success" or "fail".
 */
package com.galsalor.lib_author.view_model;

import android.os.Bundle;

import com.galsalor.lib_author.bean.WorksBean;
import com.galsalor.lib_common.base.BaseHttpRequest;
import com.galsalor.lib_common.base.BaseViewModel;
import com.galsalor.lib_common.constants.AppConstants;
import com.galsalor.lib_common.constants.CommonNet;
import com.galsalor.lib_common.net.bean.ResponseData;
import com.galsalor.lib_common.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面描述：ChildWorkFragmentViewModel
 */
public class ChildWorkFragmentViewModel extends BaseViewModel<WorksBean> {
    private String mKey;
    private String authorId;
    private String dataType;
    /**
     * Starts at 0 and changes only through setPageNum; the request sends it as is.
     */
    private int pageNum;
    private BaseHttpRequest baseHttpRequest;

    public String getmKey() {
        return mKey;
    }
    public String getDataType() {
        return dataType;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
    public ChildWorkFragmentViewModel() {
        if (baseHttpRequest == null) {
            baseHttpRequest = new BaseHttpRequest();
        }
    }

    /**
     * 作者详情
     */
    public void requestAuthorDetails() {
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("authorId", authorId);
        parmas.put("pageSize", 20);
        parmas.put("pageNum", pageNum);
        // The tab key is sent as queryType, so tabs sharing an author differ only in this value
        // and the page.
        parmas.put("queryType", mKey);
        parmas.put("publishChannels", AppConstants.PUBLISHCHANNEL);
        parmas.put("dataType", dataType);

        baseHttpRequest.sendPostData(CommonNet.AUTHOR_RELATED, parmas, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {
                Map<String, WorksBean> resultData = new HashMap<>();
                if (code.equals("0")) {
                    // Code "0" parses the data into a single WorksBean; other codes and transport
                    // failures publish "fail" mapped to null.
                    resultData.put("success", GsonUtil.changeGsonToBean(data.getData(), WorksBean.class));
                } else {
                    resultData.put("fail", null);
                }
                result.setValue(resultData);
            }

            @Override
            public void requestFail(String msg, String code) {
                Map<String, WorksBean> resultData = new HashMap<>();
                resultData.put("fail", null);
                result.setValue(resultData);
            }
        });
    }

    public void setArguments(Bundle bundle) {
        // Missing keys leave the matching field null, which is then sent in the request as is.
        mKey = bundle.getString(AppConstants.WORKS_KEY);
        authorId = bundle.getString("authorId");
        dataType = bundle.getString("dataType");
    }

}
