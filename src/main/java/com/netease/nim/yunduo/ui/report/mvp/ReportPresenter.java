/*
 * Presenter for the health-report screens: it turns screen input into form maps, posts them to the
 * report and binding endpoints through BasePostRequest, and hands the parsed replies to a view or
 * to ReportModel. Each constructor binds exactly one view contract, so a method that reports to a
 * given view must be called on a presenter built with that view. onCreate must run before any
 * request, because it creates the BasePostRequest every request uses. Most success callbacks
 * accept only the code "0000"; the report-type request accepts "0", and the register flows parse
 * the code as an integer. The class also runs a one-second countdown for the SMS code, using
 * handler, runnable, time and isStartTimer.
 */
package com.netease.nim.yunduo.ui.report.mvp;

import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.RegexUtils;
import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.author.bean.report.ReportAllBean;
import com.netease.nim.yunduo.author.bean.report.ReportCatesBean;
import com.netease.nim.yunduo.author.bean.report.ReportPersonalAllBean;
import com.netease.nim.yunduo.author.bean.report.ReportSelfBean;
import com.netease.nim.yunduo.base.BasePostRequest;
import com.netease.nim.yunduo.utils.GsonUtil;
import com.netease.nim.yunduo.utils.LogUtil;
import com.netease.nim.yunduo.utils.SPUtils;
import com.netease.nim.yunduo.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * All view references are interface types from ReportContract, so the same presenter class serves
 * nine different screens, one per instance.
 */
public class ReportPresenter implements ReportContract.presenter{

    /**
     * Only the field matching the constructor that ran is non-null; the other eight stay null for
     * the life of the instance, and a callback that reaches one of them will find it unset.
     */
    private ReportContract.view_type mViewType;
    private ReportContract.view_self mViewSelf;
    private ReportContract.view_other mViewOther;
    private ReportContract.view_second mViewSecond;
    private ReportContract.view_third mViewThird;
    private ReportContract.view_year mViewYearReport;
    private ReportContract.view_submit mViewSubmit;
    private ReportContract.view_info mViewInfo;
    private ReportContract.view_register mViewRegister;
    /**
     * Every constructor creates this model. The code uses it as a parse-and-hold store: a
     * setX(data) call takes the raw reply string, and the matching getX() call afterwards returns
     * the parsed part, so the setter must come first.
     */
    private ReportModel reportModel;
    //基础数据请求
    private BasePostRequest basePostRequest;

    /**
     * The constructors do not create basePostRequest; until onCreate runs, that field is null and
     * any request method would dereference it.
     */
    public ReportPresenter(ReportContract.view_type mViewType) {
        this.mViewType = mViewType;
        reportModel = new ReportModel();
    }

    public ReportPresenter(ReportContract.view_self mViewSelf) {
        this.mViewSelf = mViewSelf;
        reportModel = new ReportModel();
    }

    public ReportPresenter(ReportContract.view_other mViewOther){
        this.mViewOther = mViewOther;
        reportModel = new ReportModel();
    }

    public ReportPresenter(ReportContract.view_second mViewSecond){
        this.mViewSecond = mViewSecond;
        reportModel = new ReportModel();
    }

    public ReportPresenter(ReportContract.view_third mViewThird){
        this.mViewThird = mViewThird;
        reportModel = new ReportModel();
    }

    public ReportPresenter(ReportContract.view_year mViewYearReport){
        this.mViewYearReport = mViewYearReport;
        reportModel = new ReportModel();
    }

    public ReportPresenter(ReportContract.view_submit mViewSubmit){
        this.mViewSubmit = mViewSubmit;
        reportModel = new ReportModel();
    }


    public ReportPresenter(ReportContract.view_info mViewInfo){
        this.mViewInfo = mViewInfo;
        reportModel = new ReportModel();
    }

    public ReportPresenter(ReportContract.view_register mViewRegister){
        this.mViewRegister = mViewRegister;
        reportModel = new ReportModel();
    }

    /**
     * Lazy creation means calling onCreate twice keeps the first BasePostRequest, so its state is
     * not replaced mid-session.
     */
    @Override
    public void onCreate() {
        if(basePostRequest == null){
            basePostRequest = new BasePostRequest();
        }
    }

    /**
     * After this runs, handler, reportModel and basePostRequest are null, so no request, timer or
     * model call may be made on this instance again.
     */
    @Override
    public void onDestroy() {
        // Removing the pending runnable before dropping the handler stops a queued countdown tick
        // from firing later and calling mViewRegister after the screen has gone.
        if(handler != null){
            handler.removeCallbacks(runnable);
            handler = null;
        }
        if(basePostRequest != null){
            basePostRequest = null;
        }
        if(reportModel != null){
            reportModel = null;
        }
        if(basePostRequest != null){
            basePostRequest = null;
        }
    }



    /**===================================第二块：常规健康报告==================================*/
    /**=====================================================================================*/


    @Override
    public void requestStmartMessage(int type,String isDelete, String isFindSys, String readState, String messageKey, String customerBindUuid){
        // The mapped string goes out as showType; for example, type 2 becomes "child". isDelete is
        // not put into the map, and both callbacks are empty, so the reply is discarded.
        String child = getShowType(type,true);
        Map<String, String> map = new HashMap<>();
        map.put("isFindSys",isFindSys);
        map.put("readState",readState);
        map.put("messageKey",messageKey);
        map.put("showType",child);
        map.put("customerBindUuid",customerBindUuid);
        basePostRequest.requestString("https://api.example/api/appinteface/innerMessageNew/getNoticeCount", map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String code) {

            }

            @Override
            public void requestFail(String msg, String code) {

            }
        });
    }

    @Override
    public void requestReportType() {
        HashMap<String, String> parsms = new HashMap<>();
        basePostRequest.requestString("https://api.example/api/appinteface/apphomePage/toIndexThree?", parsms, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String code) {
                // This endpoint signals success with "0" rather than the "0000" used by most other
                // calls here; any other code, and any transport failure, leaves the view with no
                // callback.
                if(code.equals("0")){
                    if(StringUtil.isNotNull(data)){
                        // The reply is a JSON object, and only its dayCategoryList field is used.
                        // That field is pulled out as a JSON string and then parsed by Gson into
                        // ReportCatesBean items. The resulting list goes to the view without a
                        // null check.
                        JSONObject jsHealth = JSON.parseObject(data);
                        String health = jsHealth.getString("dayCategoryList");
                        List<ReportCatesBean> list = GsonUtil.changeGsonToList(health, ReportCatesBean.class);
                        mViewType.reportTypeData(list);
                    }
                }
            }

            @Override
            public void requestFail(String msg, String code) {

            }
        });
    }

    /**
     * mViewSelf 请求一级分类及页面数据
     */
    @Override
    public void requestReportFirstCates(String showUuid,String doctorId) {
        Map<String, String> parsms = new HashMap<>();
        parsms.put("showUuid",showUuid);//当前用户id
        // The showType key is filled from the doctorId argument, while showUuid and the fixed
        // terminal value "APP" go under their own keys.
        parsms.put("showType",doctorId);//当前用户类型
        parsms.put("terminal","APP");//终端类型
        basePostRequest.requestString("https://api.example/api/appinteface/appHealthReport/getFirstHealthCates", parsms, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String code) {
                if(code.equals("0000")){
                    if(StringUtil.isNotNull(data)){
                        // The reply is parsed twice. The bean supplies the two header parts
                        // directly, while the raw string goes into reportModel. The three section
                        // getters then read from the model, so setSelfReportData has to run before
                        // them.
                        ReportSelfBean self = GsonUtil.changeGsonToBean(data, ReportSelfBean.class);
                        if(self != null){
                            //头部家庭医生
                            mViewSelf.familyDoctorData(self.getCallDoctor());
                            //头部健康号
                            mViewSelf.healthTop(self.getContentList());
                            //当前页面所有信息
                            reportModel.setSelfReportData(data);
                            //第一块数据
                            mViewSelf.reportFirstCatesData(reportModel.getReportFirstCates());
                            //第二块数据
                            mViewSelf.HealthManagerData(reportModel.getHealthmanageAd());
                            //第三块数据
                            mViewSelf.hotGoodsData(reportModel.getHotData());
                        }
                    }

                }else {
                    // On a non-success code only a toast is shown; none of the mViewSelf methods
                    // is called, so the screen keeps whatever it showed before.
                    ToastUtils.showLong(AppGlobals.getsApplication(),msg);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                ToastUtils.showLong(AppGlobals.getsApplication(),msg);
            }
        });
    }


    @Override
    public void requestReportSecondCates(String showUuid, String parentMenuName) {
        // An empty or null showUuid falls back to the customer uuid stored under "sp_customerUuid"
        // in the "sp_user" preferences.
        String showUuidtemp = TextUtils.isEmpty(showUuid) ? SPUtils.getInstance("sp_user").getString("sp_customerUuid") : showUuid;
        Map<String, String> parsms = new HashMap<>();
        parsms.put("showUuid",showUuidtemp);//当前用户id
        parsms.put("parentMenuName",parentMenuName);//一级菜单名称

        basePostRequest.requestString("https://api.example/api/appinteface/appHealthReport/getSecondHealthCates", parsms, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String code) {
                // Three failure paths all end in mViewSecond.fail(msg): a bad code shows the
                // server message, while empty data or an unparsable secondCates list shows a
                // generic network toast. Transport failures reach requestFail, which is empty, so
                // they give no view callback.
                if(code.equals("0000")){
                    if(StringUtil.isNotNull(data)){
                        JSONObject jsHealth = JSON.parseObject(data);
                        String health = jsHealth.getString("secondCates");
                        List<ReportCatesBean> list = GsonUtil.changeGsonToList(health, ReportCatesBean.class);
                        if(list != null){
                            mViewSecond.getSecondListData(list);
                        }else {
                            ToastUtils.showLong(AppGlobals.getsApplication(),"网络异常");
                            mViewSecond.fail(msg);
                        }
                    }else {
                        ToastUtils.showLong(AppGlobals.getsApplication(),"网络异常");
                        mViewSecond.fail(msg);
                    }
                }else {
                    ToastUtils.showLong(AppGlobals.getsApplication(),msg);
                    mViewSecond.fail(msg);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
            }
        });
    }
    /**
     * 第三块  根据templateId 分组返回所有的当前模板的报告
     *
     * @param showUuid
     * @param basicTemp
     * @param templateId
     */

    @Override
    public void requestThirdYear(String showUuid, String basicTemp, String templateId) {
        // This overload fetches all years' reports for one template. The four-argument overload
        // below sends the same keys plus jsonType to a different endpoint, but both deliver
        // through the same resultReportYears callback.
        Map<String, String> parsms = new HashMap<>();
        parsms.put("showUuid",showUuid);
        parsms.put("basicTemp",basicTemp);
        parsms.put("templateId",templateId);
        basePostRequest.requestString("https://api.example/api/appinteface/appHealthReport/getAllYearsAllReportbyList", parsms, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String code) {
                // Every failure path here calls fail with an empty string and shows the toast
                // separately. The view therefore never receives the server message, only the
                // signal that the request failed.
                if(code.equals("0000")){
                    if(StringUtil.isNotNull(data)){
                        ReportCatesBean report = GsonUtil.changeGsonToBean(data, ReportCatesBean.class);
                        if(report != null){
                            mViewThird.resultReportYears(report);
                        }else {
                            mViewThird.fail("");
                            ToastUtils.showLong(AppGlobals.getsApplication(),"网络异常");
                        }
                    }else {
                        mViewThird.fail("");
                        ToastUtils.showLong(AppGlobals.getsApplication(),"网络异常");
                    }
                }else{
                    mViewThird.fail("");
                    ToastUtils.showLong(AppGlobals.getsApplication(),msg);
                }

           }

            // Unlike the four-argument overload, a transport failure here calls nothing on
            // mViewThird.
            @Override
            public void requestFail(String msg, String code) {
            }
        });
    }

    /**
     * The extra jsonType narrows the request to one report type via getOneTypeReport. The reply is
     * parsed into one ReportCatesBean and handled exactly like the grouped request.
     */
    @Override
    public void requestThirdYear(String showUuid, String basicTemp, String templateId, String jsonType) {
        Map<String, String> parsms = new HashMap<>();
        parsms.put("showUuid",showUuid);
        parsms.put("basicTemp",basicTemp);
        parsms.put("templateId",templateId);
        parsms.put("jsonType",jsonType);
        basePostRequest.requestString("https://api.example/api/appinteface/appHealthReport/getOneTypeReport", parsms, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String code) {
                if(code.equals("0000")){
                    if(StringUtil.isNotNull(data)){
                        ReportCatesBean entity = GsonUtil.changeGsonToBean(data, ReportCatesBean.class);
                        if(entity != null){
                            mViewThird.resultReportYears(entity);
                        }else {
                            mViewThird.fail("");
                            ToastUtils.showLong(AppGlobals.getsApplication(),"网络异常");
                        }
                    }else {
                        mViewThird.fail("");
                        ToastUtils.showLong(AppGlobals.getsApplication(),"网络异常");
                    }
                }else{
                    mViewThird.fail("");
                    ToastUtils.showLong(AppGlobals.getsApplication(),msg);
                }

            }

            @Override
            public void requestFail(String msg, String code) {
                // A transport failure still clears the view's loading state through fail(""), but
                // no toast is shown.
                mViewThird.fail("");
            }
        });
    }

    /**
     * 点击按年限查看次数据
     * @param showUuid
     * @param chooseYear
     * @param templateId
     */
    @Override
    public void requestReportByYears(String showUuid, String chooseYear, String templateId) {
        Map<String, String> parsms = new HashMap<>();
        parsms.put("showUuid",showUuid);
        parsms.put("chooseYear",chooseYear);
        parsms.put("templateId",templateId);
        basePostRequest.requestString("https://api.example/api/appinteface/appHealthReport/getHealthReportList", parsms, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String code) {
                // Only the emptiness of data is checked; the code is not. Any non-empty body is
                // stored in the model, whatever code came with it, and then handed to the view.
                if(TextUtils.isEmpty(data)){
                    ToastUtils.showShort(AppGlobals.getsApplication(),"网络不给力,稍后请重试!");
                    return;
                }
                // The raw reply is parsed by reportModel, and the year view receives the list that
                // getThirdReportList returns from that stored parse.
                reportModel.setThirdReportList(data);
                mViewYearReport.resultReportListByYears(reportModel.getThirdReportList());
            }

            @Override
            public void requestFail(String msg, String code) {

            }
        });
    }



    /**=====================================================================================*/
    /**===================================查看其他人报告==================================*/
    /***=====================================================================================*/




    /**
     * mViewOther 获取绑定列表
     * @param type
     */
    @Override
    public void requestBindList(int type) {
        // The relation type becomes showType; for example, type 0 sends "myself". An unmapped type
        // sends an empty string.
        String showType = getShowType(type,true);
        Map<String, String> parsms = new HashMap<>();
        parsms.put("showType",showType);
        basePostRequest.requestString("https://api.example/api/appinteface/appHealthReport/getBindList", parsms, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String code) {
                if(code.equals("0000")){
                    if(TextUtils.isEmpty(data)){
                        ToastUtils.showLong(AppGlobals.getsApplication(),"网络不给力,稍后请重试!");
                        mViewOther.reportFail();
                        return;
                    }
                    // The reply holds up to three groups of people: customerInfos,
                    // masterCustomerInfos and subCustomerInfos. Each group is handled the same way
                    // below.
                    ReportAllBean bean = GsonUtil.changeGsonToBean(data, ReportAllBean.class);
                    if(bean != null){
                        List<ReportCatesBean> customerInfos = null;
                        // An empty list prints as "[]", so a group that is null or empty is passed
                        // to the view as null. For example, "customerInfos":[] in the reply
                        // arrives at the view as customerInfos == null.
                        if(bean.getCustomerInfos() != null && !bean.getCustomerInfos().toString().equals("[]")){
                            customerInfos = bean.getCustomerInfos();
                            for(ReportCatesBean entity : customerInfos){
                                // setState marks every entity in place with the name of the group
                                // it came from, so each item still carries its group once the view
                                // has the lists.
                                entity.setState("customerInfos");
                            }
                        }
                        List<ReportCatesBean> masterCustomerInfos = null;
                        if(bean.getMasterCustomerInfos() != null && !bean.getMasterCustomerInfos().toString().equals("[]")){
                            masterCustomerInfos = bean.getMasterCustomerInfos();
                            for(ReportCatesBean entity : masterCustomerInfos){
                                entity.setState("masterCustomerInfos");
                            }
                        }

                        List<ReportCatesBean> subCustomerInfos = null;
                        if(bean.getSubCustomerInfos() != null && !bean.getSubCustomerInfos().toString().equals("[]")){
                            subCustomerInfos = bean.getSubCustomerInfos();
                            for(ReportCatesBean entity : subCustomerInfos){
                                entity.setState("subCustomerInfos");
                            }
                        }
                        // Any of the three arguments may be null, including all three at once,
                        // when the reply had no people in any group.
                        mViewOther.resultBindList(customerInfos,masterCustomerInfos,subCustomerInfos);
                    }else {
                        mViewOther.reportFail();
                    }
                }else {
                    ToastUtils.showShort(AppGlobals.getsApplication(),msg);
                    mViewOther.reportFail();
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                mViewOther.reportFail();
            }
        });
    }

    /**
     * 处理绑定申请
     */
    @Override
    public void requestHandleBindApply(String type,String masterUser,String messUuid){
        Map<String, String> parsms = new HashMap<>();
        parsms.put("type",type);
        parsms.put("masterUser",masterUser);
        parsms.put("messUuid",messUuid);
        basePostRequest.requestString("https://api.example/api/appinteface/appHealthBind/handleBindApply", parsms, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String code) {
                // The reply is only logged. resultHandRequest fires on any successful transport
                // whatever the code, and a transport failure fires nothing.
                LogUtil.i(data);
                mViewOther.resultHandRequest();
            }

            @Override
            public void requestFail(String msg, String code) {
            }
        });
    }



    /**=====================================================================================*/
    /**===================================绑定他人==================================*/
    /**=====================================================================================*/



    /**
     * mViewInfo 根据身份证查询绑定人信息
     * @param type 孩子，父母等关系
     * @param idCard
     */
    @Override
    public void requestBindsInfo(int type,String idCard) {
        // showType is added before the checks, but the checks return early with only a toast, so
        // invalid input sends no request and calls no view method.
        String showType = getShowType(type,false);
        Map<String, String> parsms = new HashMap<>();
        parsms.put("showType",showType);
        if(TextUtils.isEmpty(idCard)){
            ToastUtils.showLong(AppGlobals.getsApplication(),"请您输入您要申请绑定人的身份证!");
            return;
        }
        // RegexUtils.isIDCard18 accepts only the 18-character ID card format, so a 15-character
        // number is rejected here with a toast.
        if(!RegexUtils.isIDCard18(idCard)){
            ToastUtils.showLong(AppGlobals.getsApplication(),"身份证格式不正确,请重新输入!");
            return;
        }
        parsms.put("idCard",idCard);
        basePostRequest.requestString("https://api.example/api/appinteface/appHealthBind/findBindPeopleInfo", parsms, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String code) {
                if(code.equals("0000")){
                    if(StringUtil.isNotNull(data)){
                        ReportPersonalAllBean all = GsonUtil.changeGsonToBean(data, ReportPersonalAllBean.class);
                        // The parsed bean is passed without a null check. A "0000" reply with
                        // empty data calls neither resultInfo nor fail, so the view gets no
                        // answer.
                        mViewInfo.resultInfo(all);
                    }
                }else{
                    ToastUtils.showLong(AppGlobals.getsApplication(), msg);
                    mViewInfo.fail();
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                ToastUtils.showLong(AppGlobals.getsApplication(), msg);
                mViewInfo.fail();
            }
        });
    }

    /**
     * 申请绑定
     *
     * @param type  父母，孩子等关系
     * @param idCard
     * @param subUserName
     * @param subUserUuid
     * @param nickNameView
     */
    @Override
    public void requestApplyBind(int type,String idCard, String subUserName, String subUserUuid, EditText nickNameView) {
        Map<String,String> parsms = new HashMap<>();
        // Unlike most calls here, the relation goes out as its decimal number under bindType; type
        // 3 is sent as "3", not mapped through getShowType.
        parsms.put("bindType",type + "");
        parsms.put("subUserName",subUserName);
        parsms.put("idCard",idCard);
        // The nickname is read from the EditText at call time and sent unchecked, so it may be
        // empty.
        parsms.put("nickName",nickNameView.getText().toString());
        parsms.put("subUserUuid",subUserUuid);
        basePostRequest.requestString("https://api.example/api/appinteface/appHealthBind/applyBind", parsms, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String code) {
                // Writing the literal first makes a null code fall into the else branch instead of
                // throwing. Only success reaches the view; both failure paths just show a toast.
                if("0000".equals(code)){
                    mViewInfo.resultBind();
                }else{
                    ToastUtils.showLong(AppGlobals.getsApplication(), msg);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                ToastUtils.showLong(AppGlobals.getsApplication(), msg);
            }
        });
    }


    /**
     * 解除绑定
     */
    @Override
    public void requestUnbind(String subUserUuid) {
        Map<String,String> parsms = new HashMap<>();
        parsms.put("subUserUuid",subUserUuid);
        basePostRequest.requestString("https://api.example/api/appinteface/appHealthBind/unbind", parsms, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String code) {
                // No view method is called on either path, so the caller must refresh its own list
                // after an unbind.
                if("0000".equals(code)){
                    ToastUtils.showLong(AppGlobals.getsApplication(),"解除绑定成功!");
                }else{
                    ToastUtils.showLong(AppGlobals.getsApplication(), msg);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
            }
        });
    }


    /**
     * 请求发送验证码
     * @param pictureCodeView 图形验证码
     * @param mobileView      手机号
     */
    @Override
    public void requestReportSendCode(EditText pictureCodeView, EditText mobileView) {
        // The phone number is checked for presence and then with RegexUtils.isMobileExact. Either
        // failure shows a short toast and returns before any request, while the picture code is
        // sent as typed, even if empty.
        if(mobileView.getText() == null || TextUtils.isEmpty(mobileView.getText().toString())){
            ToastUtils.showShort(AppGlobals.getsApplication(),"请输入您的手机号!");
            return;
        }
        String mobile = mobileView.getText().toString();
        if(!RegexUtils.isMobileExact(mobile)){
            ToastUtils.showShort(AppGlobals.getsApplication(),"手机号格式不正确,请重新输入!");
            return;
        }
        Map<String,String> parsms = new HashMap<>();
        parsms.put("mobile",mobile);
        parsms.put("pictureCode",pictureCodeView.getText().toString());
        basePostRequest.requestString("https://api.example/api/appinteface/appHealthBindNew/sendMobileCode", parsms, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String code) {
                // The code is compared as an integer, so "0" and "0000" both count as success.
                // Success starts the view's countdown and returns; an empty or non-zero code falls
                // through to fail with the server's code and message.
                if(!TextUtils.isEmpty(code)){
                    if(Integer.parseInt(code) == 0){
                        mViewRegister.startTimer();
                        ToastUtils.showLong(AppGlobals.getsApplication(),"验证码发送成功");
                        return;
                    }
                }
                mViewRegister.fail(code,msg);
            }

            @Override
            public void requestFail(String msg, String code) {
                // A transport failure passes a fixed failure text instead of the server message,
                // together with whatever code the request layer supplied.
                mViewRegister.fail(code,"发送失败");
            }
        });
    }

    /**==================================================================================*/
    /**=====================================全局===========================================*/
    /**=====================================================================================*/
    /**
     * 请求图形验证码
     */
    @Override
    public void requestPicCode(int type) {
        // Only type 2 selects getPictureCode; every other value, including 0 and 1, uses
        // getInsteadPictureCode.
        String url = type == 2?"https://api.example/api/appinteface/appHealthBind/getPictureCode":"https://api.example/api/appinteface/appHealthBind/getInsteadPictureCode";
        Map<String,String> parsms = new HashMap<>();
        String customerUuid = SPUtils.getInstance("sp_user").getString("sp_customerUuid");
        // The customer uuid is sent only when one is stored; otherwise the map stays empty.
        if(!TextUtils.isEmpty(customerUuid)){
            parsms.put("customerUuid",customerUuid);
        }
        basePostRequest.requestBitmap(url, parsms, new BasePostRequest.CallBackBitmap() {
            @Override
            public void requestSuccess(Bitmap data, String msg, String code) {
                // The image is delivered only if this presenter was built for the register view.
                // On any other presenter the fetched bitmap is dropped, while failures still show
                // a toast.
                if(mViewRegister != null){
                    mViewRegister.resultPicCode(data);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                ToastUtils.showLong(AppGlobals.getsApplication(), msg);
            }
        });
    }

    /**==================================================================================*/
    /**=====================================倒计时===========================================*/
    /**=====================================================================================*/
    Handler handler = new Handler();
    /**
     * Each tick sends the current time to the register view as a string, decrements it, and posts
     * itself again one second later. Starting from 60, the view receives "60", "59" and so on down
     * to "0", which is 61 updates. The next tick sees -1 and stops the chain without reposting.
     */
    Runnable runnable = new Runnable(){
        @Override
        public void run() {
            // Both exits end the chain, because this is the only place the runnable reposts
            // itself; returning here means no further tick is queued.
            if(time <0 || !isStartTimer){
                return;
            }
            mViewRegister.retureTimers(time + "");
            time --;
            handler.postDelayed(this, 1 * 1000);
        }
    };

    /**
     * Starts true, so a tick would count even before startTimer is called. stopTimer clears it,
     * and startTimer sets it again.
     */
    private boolean isStartTimer = true;
    
    @Override
    public void startTimer() {
        // These guarded assignments behave the same as plain ones: afterwards the flag is true and
        // time is 60.
        if(!isStartTimer){
            isStartTimer = true;
        }
        if(time != 60){
            time = 60;
        }
        // The first tick comes one second after the call, so the view shows nothing until then.
        // The flag and the reset to 60 must be set before posting, or that tick would read the old
        // values. A tick still pending from an earlier start is removed, so one chain runs.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 1000);
    }

    /**
     * Only the flag is cleared. The tick already queued still fires once, sees the flag and
     * returns without reposting, so the countdown ends within a second. time keeps its last value
     * until startTimer resets it to 60.
     */
    @Override
    public void stopTimer(){
        if(isStartTimer){
            isStartTimer = false;
        }
    }

    /**
     * Seconds left on the countdown. It is written by startTimer and decremented by the runnable
     * on the handler's thread; its declaration after the runnable is fine because the runnable
     * reads it only when it runs.
     */
    private int time = 60;

    /**=====================================================================================*/
    /**===================================代他人注册==================================*/
    /**=====================================================================================*/

    /**
     * 代他人申请注册
     */
    @Override
    public void requestRegisterForOther(String mobile, String name, String idCard, String mobileCode, String pictureCode, int type) {
        Map<String,String> parsms = new HashMap<>();
        parsms.put("mobile",mobile);
        parsms.put("realName",name);
        parsms.put("idCard",idCard);
        // The picture code is optional and sent only when non-empty, while email is always sent as
        // an empty string and activeType is always "1".
        if(!TextUtils.isEmpty(pictureCode)){
            parsms.put("pictureCode",pictureCode);
        }
        parsms.put("mobileCode",mobileCode);
        parsms.put("email","");
        parsms.put("showType",getShowType(type,true));
        parsms.put("activeType","1");
        basePostRequest.requestString("https://api.example/api/appinteface/appHealthBindNew/insteadRegister", parsms, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String code) {
                // The code is compared as an integer: 0 calls resultRegister. 5004 is the one
                // failure that passes the reply body (data) to the view in place of msg. Any other
                // code passes msg, and an empty code is reported as "-1".
                if(!TextUtils.isEmpty(code)){
                    if(Integer.parseInt(code) == 0){
                        mViewRegister.resultRegister();
                    }else{
                        if(Integer.parseInt(code) == 5004){
                            mViewRegister.fail(code,data);
                        }else {
                            mViewRegister.fail(code,msg);
                        }
                    }
                }else {
                    mViewRegister.fail("-1",msg);
                }


            }

            @Override
            public void requestFail(String msg, String code) {
                // Transport failures use the same fail callback as server-side failures, so the
                // view tells them apart only by the code.
                mViewRegister.fail(code,msg);
            }
        });
    }


    /**
     * 申明
     */
    public String getRegisterInstruction(){
        // The text contains an inline font tag around one word, so it needs a widget that renders
        // HTML markup; shown as plain text, the tag would appear literally.
        return "恭喜您拥有了跟随您一生的终身健康管理平台,为了确保您一生的健康报告、治疗康复报告、保险理赔信息的准确无误,我们将使用<font color='red' size='18'>身份证</font>,"+
                "作为唯一的登录认证码。同时,Acme之家承诺:会采取严格的信息保密措施,绝不会把您的信息泄露给任何不相关的人,更不会向任何机构出售您的信息。";
    }


    /**
     * 方法描述：根据关系类型取showType字段值
     * @param type
     * @param b
     * @return
     */
    public String getShowType(int type,boolean b){
        // The result depends only on type; b is never read. Types 0 to 7 map to fixed strings, for
        // example 5 to "friend", and any other value, such as -1 or 8, returns the empty string.
        String showType = "";
        if(type == 0){
            showType = "myself";
        }else if(type == 1){
            showType = "mate";
        }else if(type == 2){
            showType = "child";
        }else if(type == 3){
            showType = "parent";
        }else if(type == 4){
            showType = "relative";
        }else if(type == 5){
            showType = "friend";
        }else if(type == 6){
            showType = "colleague";
        }else if(type == 7){
            showType = "others";
        }
        return showType;
    }


    /**
     * 健康信息提醒
     */
    @Override
    public void requestNewDoctorAdviceWithOrder(String showCustomerUuid) {
        HashMap<String, String> parsms = new HashMap<>();
        parsms.put("showCustomerUuid",showCustomerUuid);
        basePostRequest.requestString("https://api.example/api/appinteface/appHealthReport/healthRemind", parsms, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String code) {
                // On success with data, the self view always receives a list: a missing or
                // unparsable newHealthyMessageList gives an empty ArrayList rather than null, so
                // the view can clear old messages.
                if(code.equals("0000")){
                    if(StringUtil.isNotNull(data)){
                        JSONObject js = JSON.parseObject(data);
                        if(StringUtil.isNotNull(js.getString("newHealthyMessageList"))){
                            List<ReportCatesBean> list = GsonUtil.changeGsonToList(js.getString("newHealthyMessageList"),ReportCatesBean.class);
                            if(list != null ){
                                mViewSelf.healthMessageData(list);
                            }else {
                                mViewSelf.healthMessageData(new ArrayList<>());
                            }
                        }else {
                            mViewSelf.healthMessageData(new ArrayList<>());
                        }
                    }else {
                        // Empty data and non-success codes only show a toast, so the previous
                        // message list stays on screen; transport failures are silent.
                        ToastUtils.showLong(AppGlobals.getsApplication(),"网络异常");
                    }
                }else{
                    ToastUtils.showLong(AppGlobals.getsApplication(),msg);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
            }
        });
    }

    /**
     * 医生建议列表
     */
    @Override
    public void requestDoctorAdviceList() {
        HashMap<String, String> parsms = new HashMap<>();
        basePostRequest.requestString("https://api.example/api/appinteface/appHealthReport/findDoctorAdviceList", parsms, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String code) {
                // The advice list is only stored in reportModel; no view method is called, so a
                // screen must read it back from the model after the reply arrives.
                if(TextUtils.isEmpty(data)){
                    ToastUtils.showLong(AppGlobals.getsApplication(),"网络不给力,稍后请重试!");
                    return;
                }
                reportModel.setDoctorAdviceList(data);
            }

            @Override
            public void requestFail(String msg, String code) {
            }
        });
    }

    /**
     * 医生建议详情查询
     */
    @Override
    public void requestInquireAdviceDetails(String messageUuid) {
        Map<String,String> parsms = new HashMap<>();
        parsms.put("messageUuid",messageUuid);
        basePostRequest.requestString("https://api.example/api/appinteface/appHealthReport/findDoctorAdviceDetail", parsms, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String code) {
                // As with the advice list, the detail is stored in reportModel and no view is
                // notified; an empty reply only shows a toast.
                if(TextUtils.isEmpty(data)){
                    ToastUtils.showLong(AppGlobals.getsApplication(),"网络不给力,稍后请重试!");
                    return;
                }
                reportModel.setInquireAdviceDetails(data);
            }

            @Override
            public void requestFail(String msg, String code) {
            }
        });
    }

    /**
     * 修改绑定人昵称
     * */
    @Override
    public void requestEditBindNickName(String subUserUuid, EditText new_nick) {
        // An empty nickname and one longer than nine characters are both rejected before sending.
        // For example, a 10-character name is refused and a 9-character name is sent; the count
        // uses String.length, so it counts UTF-16 units.
        if(TextUtils.isEmpty(new_nick.getText().toString())){
            ToastUtils.showLong(AppGlobals.getsApplication(),"请您输入绑定人的昵称!");
            return;
        }
        if(new_nick.getText().toString().length() > 9){
            ToastUtils.showLong(AppGlobals.getsApplication(),"绑定人的昵称过长,请重新输入!");
            return;
        }
        Map<String,String> parsms = new HashMap<>();
        parsms.put("subUserUuid",subUserUuid);
        parsms.put("editNickName",new_nick.getText().toString());
        basePostRequest.requestString("https://api.example/api/appinteface/appHealthBind/editBindNickName", parsms, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String code) {
                // Apart from the empty-reply toast, success and failure look the same to the
                // caller, since no view method is called either way.
                if(TextUtils.isEmpty(data)){
                    ToastUtils.showLong(AppGlobals.getsApplication(),"网络不给力,稍后请重试!");
                    return;
                }
            }

            @Override
            public void requestFail(String msg, String code) {
            }
        });
    }

    /**
     * 解除家庭医生签约
     * @param customerUuid
     * @param doctorId
     */
    @Override
    public void terminate(String customerUuid, String doctorId) {
        Map<String,String> parsms = new HashMap<>();
        parsms.put("showCustomerUuid",customerUuid);
        parsms.put("doctorId",doctorId);
        basePostRequest.requestString("https://api.example/api/appinteface/appFamilyDoctor/removeContractFamilyDoctor", parsms, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String code) {
                // Only "0000" reaches the view, which is handed the code itself; other codes and
                // transport failures just show the message.
                if(code.equals("0000")){
                    mViewSelf.terminate(code);
                }else {
                    ToastUtils.showLong(AppGlobals.getsApplication(), msg);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                ToastUtils.showLong(AppGlobals.getsApplication(), msg);
            }
        });
    }

    /**
     * 第一步 提交想要添加的Type和图片集合
     * @param date
     * @param physicAddress
     * @param templateId
     * @param imageKey
     */
    @Override
    public void addPhotoReport(String date, String physicAddress, String templateId, String imageKey) {
      // The date goes out under physicTime and the image key under imgNames, next to the address
      // and template id, as one form post.
      Map<String,String> parsms = new HashMap<>();
        parsms.put("physicTime",date);
        parsms.put("physicAddress",physicAddress);
        parsms.put("templateId",templateId);
        parsms.put("imgNames",imageKey);
        basePostRequest.requestString("https://api.example/api/appinteface/appHealthReport/addPhotoReport", parsms, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String code) {
                if(code.equals("0000")){
                    if(StringUtil.isNotNull(data)){
                        JSONObject jsonObject = JSON.parseObject(data);
                        // The new report's uuid reaches the view only when the reply carries a
                        // non-empty reportUuid. A success reply without it triggers neither
                        // saveResult nor fail.
                        if(StringUtil.isNotNull(jsonObject.getString("reportUuid"))){
                            mViewSubmit.saveResult(jsonObject.getString("reportUuid"));
                        }
                    }else {
                        ToastUtils.showLong(AppGlobals.getsApplication(),"网络异常");
                    }
                }else{
                    mViewSubmit.fail("");
                    ToastUtils.showLong(AppGlobals.getsApplication(), msg);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                mViewSubmit.fail("");
                ToastUtils.showLong(AppGlobals.getsApplication(),msg);
            }
        });
    }

    /**
     * upload  第二步
     *
     * @param imageaReportPath
     */
    @Override
    public void upload_report(List<File> imageaReportPath) {
        basePostRequest.requestFileString("https://api.example/api/appuploadfile/appHealthReport/uploadFilePhone", imageaReportPath, "myfiles", "image/*", new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String code) {
                if(code.equals("0000")){
                    if(StringUtil.isNotNull(data)){
                        JSONObject js = JSON.parseObject(data);
                        // The uploaded pictures come back in the pictureModel field. That field is
                        // parsed into ReportCatesBean items and handed to addReportPicture, and
                        // any missing piece takes the fail path with a network toast.
                        String files = js.getString("pictureModel");
                        if(StringUtil.isNotNull(files)){
                            List<ReportCatesBean> list = GsonUtil.changeGsonToList(files,ReportCatesBean.class);
                            if(list != null){
                                mViewSubmit.addReportPicture(list);
                            }else {
                                mViewSubmit.fail("");
                                ToastUtils.showLong(AppGlobals.getsApplication(), "网络异常");
                            }
                        }else {
                            mViewSubmit.fail("");
                            ToastUtils.showLong(AppGlobals.getsApplication(),"网络异常");
                        }
                    }else {
                        mViewSubmit.fail("");
                        ToastUtils.showLong(AppGlobals.getsApplication(),"网络异常");
                    }
                }else{
                    mViewSubmit.fail("");
                    ToastUtils.showLong(AppGlobals.getsApplication(), msg);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                ToastUtils.showLong(AppGlobals.getsApplication(),msg);
                mViewSubmit.fail("");
            }
        });
    }

    /**
     * 获取上传图片的Type集合
     *
     * @param templateId
     */
    @Override
    public void requestTestTypeList(String templateId) {
        Map<String,String> parsms = new HashMap<>();
        parsms.put("templateId",templateId);
        basePostRequest.requestString("https://api.example/api/appinteface/appHealthReport/toAddPhotoReport", parsms, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String code) {
                if(code.equals("0000")){
                    if(StringUtil.isNotNull(data)){
                        JSONObject js = JSON.parseObject(data);
                        // The templateDetailList field holds the types that can be filled for this
                        // template. It is parsed into a list for resultReportSubmit, and every
                        // missing or unparsable step ends in fail("") with a toast.
                        String list = js.getString("templateDetailList");
                        if(StringUtil.isNotNull(list)){
                            List<ReportCatesBean> listData = GsonUtil.changeGsonToList(list,ReportCatesBean.class);
                            if(listData != null){
                                mViewSubmit.resultReportSubmit(listData);
                            }else {
                                mViewSubmit.fail("");
                                ToastUtils.showLong(AppGlobals.getsApplication(), "网络异常");
                            }
                        }else {
                            mViewSubmit.fail("");
                            ToastUtils.showLong(AppGlobals.getsApplication(),"网络异常");
                        }
                    }else {
                        mViewSubmit.fail("");
                        ToastUtils.showLong(AppGlobals.getsApplication(),"网络异常");
                    }
                }else{
                    mViewSubmit.fail("");
                    ToastUtils.showLong(AppGlobals.getsApplication(), msg);
                }
            }

            @Override
            public void requestFail(String msg, String code) {
                ToastUtils.showLong(AppGlobals.getsApplication(),msg);
                mViewSubmit.fail("");
            }
        });
    }


    public void toInsteadRegister(){
        HashMap<String, String> parsms = new HashMap<>();
        basePostRequest.requestString("https://api.example/api/appinteface/appHealthBindNew/toInsteadRegister", parsms, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String data, String msg, String code) {

            }

            @Override
            public void requestFail(String msg, String code) {

            }
        });
    }
}
