/*
 * Fetches and saves the details of one course entry for an edit view, and wraps the video-service
 * calls for user creation, upload init, video lookup, snapshot and transcoding preset. Each method
 * builds a parameter map, posts it through the shared BasePostRequest and reports back only
 * through callbacks on the view passed to the constructor. The calls made with requestWorkString
 * check the response code and unwrap one JSON field into CourseListBean. The calls made with
 * requestNoPwdString parse the whole response into WangYiResultBeanData without looking at the
 * code. onCreate has to run before any request method, because it creates the BasePostRequest that
 * each method dereferences; onDestroy clears it again.
 */
package com.netease.nim.yunduo.ui.work_account.kejian;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.author.bean.CourseListBean;
import com.netease.nim.yunduo.author.bean.UpLoadCoursewareBean;
import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.ui.health_mall.HeathMallModel;
import com.netease.nim.yunduo.utils.GsonUtil;
import com.netease.nim.yunduo.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class CoursewareEditInfoPresenter implements CoursewareContract.videoEditInfoPresenter {

    /**
     * Set once in the constructor; every success and failure from the callbacks below goes to this
     * view.
     */
    private  CoursewareContract.videoEditInfoView mView;
    private HeathMallModel model;
    /**
     * Null until onCreate runs and again after onDestroy, so each request method depends on the
     * lifecycle order.
     */
    private BasePostRequest basePostRequest;

    public CoursewareEditInfoPresenter(CoursewareContract.videoEditInfoView mView) {
        this.mView = mView;
    }

    @Override
    public void onCreate() {
        // The null check keeps a repeated onCreate from replacing the request object that is
        // already in use.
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
     * Asks the training endpoint for the edit data of one service and takes the result from the
     * "serviceSetModel" object inside the response string. An empty response or a missing object
     * sends the server message to resultFail. A code other than "0000" also shows that message as
     * a long toast before reporting the failure.
     */
    @Override
    public void getEditInfo(String serviceUuid) {
        Map<String, Object> map = new HashMap<>();
        map.put("serviceUuid", serviceUuid);
        basePostRequest.requestWorkString("https://api.app.example/api/appinteface/familydoctor/train/toUpdate", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String response, String message, String code) {
                if ("0000".equals(code)) {
                    if (StringUtil.isNotNull(response)) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        JSONObject dataObject = jsonObject.getJSONObject("serviceSetModel");
                        if (dataObject != null) {
                            // The fastjson object is turned back into a string so GsonUtil can map
                            // it onto CourseListBean.
                            CourseListBean bean = GsonUtil.changeGsonToBean(dataObject.toString(), CourseListBean.class);
                            if (bean != null) {
                                mView.resultEditInfoData(bean);
                            }
                        } else {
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
     * Same flow as getEditInfo, but against the expert endpoint and reading the "detailModel" key.
     * Both methods feed resultEditInfoData, so the view handles either source through one
     * callback.
     */
    @Override
    public void getZhuanJiaEditInfo(String serviceUuid) {
        Map<String, Object> map = new HashMap<>();
        map.put("serviceUuid", serviceUuid);
        basePostRequest.requestWorkString("https://api.app.example/api/appinteface/appexpertdoctortraincontroller/toUpdate", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String response, String message, String code) {
                if ("0000".equals(code)) {
                    if (StringUtil.isNotNull(response)) {
                        JSONObject jsonObject = JSON.parseObject(response);
                        JSONObject dataObject = jsonObject.getJSONObject("detailModel");
                        if (dataObject != null) {
                            CourseListBean bean = GsonUtil.changeGsonToBean(dataObject.toString(), CourseListBean.class);
                            if (bean != null) {
                                mView.resultEditInfoData(bean);
                            }
                        } else {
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
     * Sends the current account id from StringUtil.getYunXinAccid, with type "1", to the
     * user-create endpoint. The response code is not checked. If the body cannot be mapped to
     * WangYiResultBeanData, the view gets a fixed text instead of the server message.
     */
    @Override
    public void wangyiCreateuser() {
        Map<String, Object> map = new HashMap<>();
        map.put("accid", StringUtil.getYunXinAccid());
        map.put("type", "1");
        basePostRequest.requestNoPwdString("https://vcloud.163.com/app/vod/thirdpart/user/create", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String response, String message, String code) {
                WangYiResultBeanData data = GsonUtil.changeGsonToBean(response, WangYiResultBeanData.class);
                if (data != null) {
                    mView.resultCreateData(data);
                } else {
                    mView.resultFail("网络数据异常");
                }
            }

            @Override
            public void requestFail(String messageHint, String code) {
                mView.resultFail(messageHint);
            }
        });
    }

    /**
     * Starts an upload for the given file name and preset; presetId goes into the map as an
     * Integer, not a string. A body that cannot be parsed reports an empty string to resultFail.
     */
    @Override
    public void uploadInit(String originFileName, int presetId) {
        Map<String, Object> map = new HashMap<>();
        map.put("originFileName", originFileName);
        map.put("presetId", presetId);
        basePostRequest.requestNoPwdString("https://vcloud.163.com/app/vod/upload/init", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String response, String message, String code) {
                WangYiResultBeanData data = GsonUtil.changeGsonToBean(response, WangYiResultBeanData.class);
                if (data != null) {
                    mView.resultInitData(data);
                } else {
                    mView.resultFail("");
                }
            }

            @Override
            public void requestFail(String messageHint, String code) {
                mView.resultFail(messageHint);
            }
        });
    }

    /**
     * Looks up one video by id. When parsing yields null, resultFail receives the response code
     * rather than a message text, so the view sees a code in the same slot where other methods
     * pass a message.
     */
    @Override
    public void getVideoList(String vid) {
        Map<String, Object> map = new HashMap<>();
        map.put("vid", vid);//视频ID
        basePostRequest.requestNoPwdString("https://vcloud.163.com/app/vod/video/get", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String response, String message, String code) {
                WangYiResultBeanData data = GsonUtil.changeGsonToBean(response, WangYiResultBeanData.class);
                if (data != null) {
                    mView.resultGetVideoData(data);
                } else {
                    mView.resultFail(code);
                }
            }

            @Override
            public void requestFail(String messageHint, String code) {
                mView.resultFail(messageHint);
            }
        });
    }

    /**
     * Asks for a snapshot of the video, with size and offset both sent as the string "0". The
     * result and failure handling match getVideoList.
     */
    @Override
    public void getVideoPic(String vid) {
        Map<String, Object> map = new HashMap<>();
        map.put("vid", vid);//视频ID
        map.put("size", "0");//截图方式
        map.put("offset", "0");//截图位置
        basePostRequest.requestNoPwdString("https://vcloud.163.com/app/vod/snapshot/create", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String response, String message, String code) {
                WangYiResultBeanData data = GsonUtil.changeGsonToBean(response, WangYiResultBeanData.class);
                if (data != null) {
                    mView.resultGetVideoPicData(data);
                } else {
                    mView.resultFail(code);
                }
            }

            @Override
            public void requestFail(String messageHint, String code) {
                mView.resultFail(messageHint);
            }
        });
    }

    /**
     * Posts the edited bean under "serviceSet", together with url and doctorId. On code "0000"
     * only the code reaches resultUpdate and the response body is ignored. Any other code shows
     * the message as a toast and reports it to resultFail.
     */
    @Override
    public void updateVideo(UpLoadCoursewareBean bean ,String url, String doctorId) {
        Map<String, Object> map = new HashMap<>();
        map.put("serviceSet", bean);
        map.put("url", url);
        map.put("doctorId", doctorId);
        basePostRequest.requestWorkString("https://api.app.example/api/appinteface/familydoctor/train/update", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String response, String message, String code) {
                if ("0000".equals(code)) {
                    mView.resultUpdate(code);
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
     * Same as updateVideo, but the bean goes under "detailModel" to the expert endpoint. Both
     * methods report through resultUpdate.
     */
    @Override
    public void updateZhuanJiaVideo(UpLoadCoursewareBean bean, String url, String doctorId) {
        Map<String, Object> map = new HashMap<>();
        map.put("detailModel", bean);
        map.put("url", url);
        map.put("doctorId", doctorId);
        basePostRequest.requestWorkString("https://api.app.example/api/appinteface/appexpertdoctortraincontroller/updatezhibo", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String response, String message, String code) {
                if ("0000".equals(code)) {
                    mView.resultUpdate(code);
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
     * Creates a transcoding preset with the given name. The response is parsed without checking
     * the code, and an empty string goes to resultFail when parsing fails.
     */
    @Override
    public void preset(String presetName,String desc ) {
        Map<String, Object> map = new HashMap<>();
        map.put("presetName", presetName);//预设名称
        // Of the nine format flags that follow, only hdMp4 and hdFlv are "1"; all others are "0".
        map.put("sdMp4", "0");//标清MP4
        map.put("hdMp4", "1");//高清MP4
        map.put("shdMp4", "0");//超清MP4
        map.put("sdFlv", "0");//标清FLV
        map.put("hdFlv", "1");//高清FLV
        map.put("shdFlv", "0");//超清FLV
        map.put("sdHls", "0");//标清HLS
        map.put("hdHls", "0");//高清HLS
        map.put("shdHls", "0");//超清HLS
        basePostRequest.requestNoPwdString("https://vcloud.163.com/app/vod/preset/create", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String response, String message, String code) {
                WangYiResultBeanData data = GsonUtil.changeGsonToBean(response, WangYiResultBeanData.class);
                if (data != null) {
                    mView.resultPresetData(data);
                } else {
                    mView.resultFail("");
                }
            }

            @Override
            public void requestFail(String messageHint, String code) {
                mView.resultFail(messageHint);
            }
        });
    }
}
