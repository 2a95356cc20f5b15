/*
 * Holds the state of an author detail screen. setIntent takes either a whole AuthorBean, which is
 * published at once as a success result, or an author id and data type for a later
 * requestAuthorDetails call. Detail results reach observers through the AUTHOR_DETAIL LiveData as
 * a one-entry map keyed "success" or "fail". Follow or unfollow calls signal a successful change
 * through isRefersh. Both requests send the dataType read from the intent.
 */
package com.galsalor.lib_author.view_model;

import android.content.Intent;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.galsalor.lib_author.bean.AuthorBean;
import com.galsalor.lib_common.base.BaseHttpRequest;
import com.galsalor.lib_common.base.BaseNewViewModel;
import com.galsalor.lib_common.constants.CommonNet;
import com.galsalor.lib_common.net.bean.ResponseData;
import com.galsalor.lib_common.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面描述：ActivityViewModel
 */
public class AuthorDetailsActivityViewModel extends BaseNewViewModel implements IAuthorDetailViewModel {
    /**
     * Key under which init builds the author detail result and every getResult call in this class
     * reads or writes it.
     */
    public static final String AUTHOR_DETAIL = "author_detail";
    private String authorId;
    private String dataType;



    /**
     * Set to true only after a follow or unfollow call returns code "0"; nothing here sets it back
     * to false.
     */
    public MutableLiveData<Boolean> getIsRefersh() {
        return isRefersh;
    }

    private MutableLiveData<Boolean> isRefersh = new MutableLiveData<>();


    /**
     * 作者详情
     */
    public void requestAuthorDetails(String authorId) {
        // Both keys are sent even when null; dataType stays null unless setIntent read it from
        // plain extras.
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("authorId", authorId);
        parmas.put("dataType", dataType);

        baseHttpRequest.sendPostData(CommonNet.AUTHOR_DETAILS, parmas, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {
                Map<String, AuthorBean> resultData = new HashMap<>();
                // Only code "0" counts as success. Any other code, like a transport failure,
                // publishes a map whose only entry is "fail" mapped to null, so observers must
                // tell outcomes apart by key, not by value.
                if (code.equals("0")) {
                    resultData.put("success", GsonUtil.changeGsonToBean(data.getData(), AuthorBean.class));
                } else {
                    resultData.put("fail", null);
                }
                getResult(AUTHOR_DETAIL, AuthorBean.class).setValue(resultData);
            }

            @Override
            public void requestFail(String msg, String code) {
                Map<String, AuthorBean> resultData = new HashMap<>();
                resultData.put("fail", null);
                getResult(AUTHOR_DETAIL, AuthorBean.class).setValue(resultData);
            }
        });
    }

    /**
     * 关注和取关
     */
    public void requestFollow(String id, String authorId, int type) {
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("id", id);
        parmas.put("authorId", authorId);
        parmas.put("type", type);
        // Unlike the list screen, the idol type here is a fixed constant rather than a per-screen
        // value.
        parmas.put("idolType", CommonNet.IDOITYPE);
        parmas.put("dataType", dataType);
        baseHttpRequest.sendPostData(CommonNet.AUTHOR_FOUCS_OPERATION, parmas, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {
                if (code.equals("0")) {
                    getIsRefersh().setValue(true);
                }

            }

            @Override
            public void requestFail(String msg, String code) {
                // A failed follow call only logs; isRefersh is untouched, so the screen keeps its
                // current state.
                Log.e("fail", msg);
            }
        });
    }

    private int seletorPosition;

    @Override
    public void setIntent(Intent intent) {
        if (intent != null) {
            // A passed bean takes priority: its id is kept and it is shown at once without a
            // network request, while dataType is left as it was.
            AuthorBean itenBean = (AuthorBean) intent.getSerializableExtra("itemBean");
            if (itenBean != null) {
                authorId = itenBean.getAuthorId();

                Map<String, AuthorBean> resultData = new HashMap<>();
                resultData.put("success", itenBean);
                getResult(AUTHOR_DETAIL, AuthorBean.class).setValue(resultData);
            } else {
                // Without a bean, id and data type come from plain extras, and nothing is
                // published until requestAuthorDetails runs.
                authorId = intent.getStringExtra("authorId");
                dataType = intent.getStringExtra("dataType");
            }
        }
    }


    @Override
    public String getAuthorId() {
        // Maps a missing id to an empty string, so callers never get null from this getter.
        return authorId == null ? "" : authorId;
    }

    @Override
    public String getDataType() {
        return dataType;
    }

    public void setSeletorPosition(int seletorPosition) {
        this.seletorPosition = seletorPosition;
    }

    @Override
    public int getSeletorPosition() {
        return seletorPosition;
    }

    @Override
    protected void init() {
        bulidResult(AUTHOR_DETAIL, AuthorBean.class);
    }

    @Override
    public LiveData<Map<String, AuthorBean>> getAuthorDeatilData() {
        return getResult(AUTHOR_DETAIL, AuthorBean.class);
    }
}
