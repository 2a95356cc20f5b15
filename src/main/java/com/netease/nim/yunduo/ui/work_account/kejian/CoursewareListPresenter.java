/*
 * Loads a user's course list and deletes single entries, reporting the results to a list view. As
 * in the edit presenter, onCreate must create the BasePostRequest before getVideoCourseList,
 * deleteFamily or deleteZhuanJia run, and onDestroy drops it. The list call maps the whole
 * response onto CourseAllListBean. The two delete calls share one flow against different endpoints
 * and branch on code "0000", code "2020" or anything else.
 */
package com.netease.nim.yunduo.ui.work_account.kejian;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.author.bean.CourseAllListBean;
import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.ui.health_mall.HeathMallModel;
import com.netease.nim.yunduo.utils.GsonUtil;
import com.netease.nim.yunduo.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class CoursewareListPresenter implements CoursewareContract.courseListPresenter {

    /**
     * Receives every list, delete and failure callback; assigned only in the constructor.
     */
    private  CoursewareContract.courseListView mView;
    private HeathMallModel model;
    /**
     * Created in onCreate and set to null in onDestroy; request methods dereference it directly.
     */
    private BasePostRequest basePostRequest;

    public CoursewareListPresenter(CoursewareContract.courseListView mView) {
        this.mView = mView;
    }

    @Override
    public void onCreate() {
        // Only creates a new request object when none exists, so calling onCreate twice keeps the
        // first one.
        if(basePostRequest==null){
            basePostRequest = new BasePostRequest();
        }

    }
    @Override
    public void onDestroy() {
        if(model!=null){
            model = null;
        }
        if(basePostRequest!=null){
            basePostRequest = null;
        }

    }

    /**
     * Fetches the course list for the given ids and user type. Code "0000" with a parsable body
     * goes to resultListData. A parse failure or any other code shows the message as a long toast
     * and then calls resultFail.
     */
    @Override
    public void getVideoCourseList(String doctorId, String recordId, String userType) {
        Map<String, Object> map = new HashMap<>();

        map.put("serviceId", doctorId);
        map.put("doctorId", recordId);
        map.put("userType", userType);

        basePostRequest.requestWorkString("https://api.app.example/api/appinteface/familydoctor/train/toMyCourse", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String response, String message, String code) {
                if (code.equals("0000")) {
                    // An empty body or the literal "{}" counts as no data, so the view gets
                    // resultFail with the server message instead of an empty bean.
                    if (StringUtil.isNotNull(response)&&!response.equals("{}")) {
                        CourseAllListBean bean = GsonUtil.changeGsonToBean(response,  CourseAllListBean.class);
                        if (bean != null) {
                            mView.resultListData(bean);
                        } else {
                            ToastUtils.showLong(AppGlobals.getsApplication(), message);
                            mView.resultFail(message);
                        }
                    } else {
                        mView.resultFail(message);
                    }
                } else {
                    ToastUtils.showLong(AppGlobals.getsApplication(), message);
                    mView.resultFail(message);
                }
            }

            @Override
            public void requestFail(String messageHint, String code) {
                mView.resultFail(messageHint);
            }
        });
    }

    /**
     * Deletes one service entry. On "0000" the body is parsed, and resultDeleteListData("0000") is
     * called when its "ret" field equals "success". On "2020" the toast shows the body's own "msg"
     * field instead of the callback message, and the view gets the string "2020" so it can tell
     * this case apart from other failures. Any other code toasts and reports the message.
     */
    @Override
    public void deleteFamily(String serviceId) {
        Map<String, Object> map = new HashMap<>();

        map.put("serviceId", serviceId);

        basePostRequest.requestWorkString("https://api.app.example/api/appinteface/familydoctor/train/deleteFamilyService", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String response, String message, String code) {
                if (code.equals("0000")) {
                    if (StringUtil.isNotNull(response)) {
                        JSONObject object = JSON.parseObject(response);
                        if (object.getString("ret").equals("success")) {
                            mView.resultDeleteListData("0000");
                        }
                    }
                }else if (code.equals("2020")){
                    if (StringUtil.isNotNull(response)){
                        JSONObject object = JSON.parseObject(response);
                        ToastUtils.showLong(AppGlobals.getsApplication(),object.getString("msg"));
                        mView.resultFail("2020");
                    }
                } else {
                    ToastUtils.showLong(AppGlobals.getsApplication(), message);
                    mView.resultFail(message);
                }
            }

            @Override
            public void requestFail(String messageHint, String code) {
                mView.resultFail(messageHint);
            }
        });
    }

    /**
     * Same branches as deleteFamily, but against the expert endpoint. Both report through
     * resultDeleteListData and resultFail, so the view cannot tell which delete produced a result.
     */
    @Override
    public void deleteZhuanJia(String serviceId) {
        Map<String, Object> map = new HashMap<>();

        map.put("serviceId", serviceId);

        basePostRequest.requestWorkString("https://api.app.example/api/appinteface/appexpertdoctortraincontroller/deleteHospitalService", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String response, String message, String code) {
                if (code.equals("0000")) {
                    if (StringUtil.isNotNull(response) ) {
                        JSONObject object = JSON.parseObject(response);
                        if (object.getString("ret").equals("success")) {
                            mView.resultDeleteListData("0000");
                        }
                    }
                }else if (code.equals("2020")){
                    if (StringUtil.isNotNull(response)){
                        JSONObject object = JSON.parseObject(response);
                        ToastUtils.showLong(AppGlobals.getsApplication(),object.getString("msg"));
                        mView.resultFail("2020");
                    }
                } else {
                    ToastUtils.showLong(AppGlobals.getsApplication(), message);
                    mView.resultFail(message);
                }
            }

            @Override
            public void requestFail(String messageHint, String code) {
                mView.resultFail(messageHint);
            }
        });
    }
}
