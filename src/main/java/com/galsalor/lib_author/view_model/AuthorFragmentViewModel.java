/*
 * Backs an author list screen with three tabs, all, recommended and followed, each with its own
 * LiveData and page number. requestAuthorList builds a paged query from the keyword, idol type and
 * tag set through the setters. It routes the result to the tab's LiveData by the type string it
 * was called with. The idol type must be set before any request, since both requests call equals
 * on it. Follow and unfollow calls report success through isRefersh.
 */
package com.galsalor.lib_author.view_model;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.galsalor.lib_author.bean.AuthorBean;
import com.galsalor.lib_common.base.BaseHttpRequest;
import com.galsalor.lib_common.base.BaseViewModel;
import com.galsalor.lib_common.constants.AppConstants;
import com.galsalor.lib_common.constants.CommonNet;
import com.galsalor.lib_common.net.bean.ResponseData;
import com.galsalor.lib_common.utils.GsonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 页面描述：AuthorFragmentViewModel
 */

public class AuthorFragmentViewModel extends BaseViewModel {
    private BaseHttpRequest baseHttpRequest;
    /**
     * Page numbers keyed by tab type string; a tab never set reads as page 0.
     */
    private Map<String, Integer> pageInfo = new HashMap<>();
    private MutableLiveData<Map<String, List<AuthorBean>>> all = new MutableLiveData<>();
    private MutableLiveData<Map<String, List<AuthorBean>>> recommended = new MutableLiveData<>();
    private MutableLiveData<Map<String, List<AuthorBean>>> follow = new MutableLiveData<>();
    /**
     * Set to true only when a follow call returns code "0".
     */
    private MutableLiveData<Boolean> isRefersh = new MutableLiveData<>();
    private String mIdoiType;
    private String tagId;
    private String keyWord;
    private boolean isContinuous;

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }
    public boolean isContinuous() {
        return isContinuous;
    }

    public void setContinuous(boolean continuous) {
        isContinuous = continuous;
    }
    public void setmIdoiType(String mIdoiType) {
        this.mIdoiType = mIdoiType;
    }

    public String getTagId() {
        return tagId;
    }

    public String getmIdoiType() {
        return mIdoiType;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public MutableLiveData<Map<String, List<AuthorBean>>> getAll() {
        return all;
    }

    public MutableLiveData<Map<String, List<AuthorBean>>> getRecommended() {
        return recommended;
    }

    public MutableLiveData<Map<String, List<AuthorBean>>> getFollow() {
        return follow;
    }

    public MutableLiveData<Boolean> getIsRefersh() {
        return isRefersh;
    }

    public void setPageNum(String key, int pageNum) {
        pageInfo.put(key, pageNum);
    }

    /**
     * Example: before setPageNum("x", 2), getPageNum("x") returns 0; afterwards it returns 2. The
     * containsKey check also avoids unboxing a null Integer.
     */
    public int getPageNum(String key) {
        if (!pageInfo.containsKey(key)) {
            return 0;
        }
        return pageInfo.get(key);
    }

    public AuthorFragmentViewModel() {
        if (baseHttpRequest == null) {
            baseHttpRequest = new BaseHttpRequest();
        }
    }

    /**
     * @param mType      all recommended focusOn
     */
    public void requestAuthorList(final String mType) {
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("keyWord", keyWord);
        parmas.put("searchType", mType);
        // Fixed page size of 20. The page number is the one stored for this tab type, so callers
        // advance it with setPageNum before loading more.
        parmas.put("pageSize", 20);
        parmas.put("pageNum", getPageNum(mType));
        // When the idol type is "3" the request carries dataType "1" and no queryType; otherwise
        // queryType carries the idol type itself. Example: "3" sends dataType=1, "2" sends
        // queryType=2.
        if (mIdoiType.equals("3")) {
            parmas.put("dataType", "1");
        }else {
            parmas.put("queryType", mIdoiType);
        }
        // Only the tag ids "111" and "222" are passed on; null or any other tag is sent as an
        // empty string.
        if (tagId != null&&(tagId.equals("111")||tagId.equals("222"))){
            parmas.put("tagId", tagId);
        }else {
            parmas.put("tagId","");
        }
        baseHttpRequest.sendPostData(CommonNet.AUTHOR_LIST, parmas, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {
                Map<String, List<AuthorBean>> resultData = new HashMap<>();
                if (code.equals("0")) {
                    // Code "0" parses the data into a list of AuthorBean; any other code publishes
                    // "fail" mapped to null.
                    resultData.put("success", GsonUtil.changeGsonToList(data.getData(), AuthorBean.class));
                } else {
                    resultData.put("fail", null);
                }
                // The result goes to the LiveData matching mType; a type matching none of the
                // three constants is dropped with no notice.
                if (AppConstants.AUTHOR_ALL.equals(mType)) {
                    getAll().setValue(resultData);
                } else if (AppConstants.AUTHOR_RECOMEND.equals(mType)) {
                    getRecommended().setValue(resultData);
                } else if (AppConstants.AUTHOR_FOLLOW.equals(mType)) {
                    getFollow().setValue(resultData);
                }

            }

            @Override
            public void requestFail(String msg, String code) {
                // Transport failures are reported the same way as a non-zero code, as a map
                // holding only "fail" mapped to null.
                Map<String, List<AuthorBean>> resultData = new HashMap<>();
                resultData.put("fail", null);
                if (AppConstants.AUTHOR_ALL.equals(mType)) {
                    getAll().setValue(resultData);
                } else if (AppConstants.AUTHOR_RECOMEND.equals(mType)) {
                    getRecommended().setValue(resultData);
                } else if (AppConstants.AUTHOR_FOLLOW.equals(mType)) {
                    getFollow().setValue(resultData);
                }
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
        // Same idol type rule as the list request, but no idolType parameter is sent here.
        if (mIdoiType.equals("3")) {
            parmas.put("dataType", "1");
        }else {
            parmas.put("queryType", mIdoiType);
        }
        baseHttpRequest.sendPostData(CommonNet.AUTHOR_FOUCS_OPERATION, parmas, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData data, String msg, String code) {
                if (code.equals("0")) {
                    getIsRefersh().setValue(true);
                }

            }

            @Override
            public void requestFail(String msg, String code) {
                // Failure only logs the message; observers of isRefersh see nothing.
                Log.e("fail", msg);
            }
        });
    }
}
