/*
 * Fetches health-examination index data and paged examination lists by POST and hands the parsed
 * results to a view. onCreate must run before either request, because it is the only place the
 * shared BasePostRequest is created. onDestroy clears the model and the request object so that
 * late replies are dropped. Each successful reply is stored in the model first, and the view then
 * reads the parsed banner, category or examination data back from it.
 */
package com.netease.nim.yunduo.ui.health_examination;

import android.text.TextUtils;

import com.galsalor.lib_common.constants.AppGlobals;
import com.galsalor.lib_common.utils.ToastUtils;
import com.netease.nim.yunduo.base.BasePostRequest;

import java.util.HashMap;
import java.util.Map;

public class HealthTestPresenter implements HealthTestContract.presenter {
    private HealthTestContract.view mView;
    /**
     * Next page to ask for in requestExaminationList. It starts at 1 and moves forward by one only
     * after a non-empty reply.
     */
    private int nowPage = 1;
    private HealthTestModel model;
    private BasePostRequest basePostRequest;

    public HealthTestPresenter(HealthTestContract.view view) {
        model = new HealthTestModel();
        mView = view;
    }

    @Override
    public void requestHealthTestProductList() {
        // The index call sends no parameters, so the empty map only satisfies requestString.
        HashMap<String, String> map = new HashMap<>();
        basePostRequest.requestString("https://api.health.example/api/appinteface/apphealthexamination/healthExaminationIndex/7e308075ec8b476cba0115ec0b6ff7dc?",
                map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String des, String info) {
                // A reply that comes after onDestroy finds no model and is dropped.
                if (model == null) {
                    return;
                }
                // An empty body shows a long retry toast and leaves the view as it was.
                if (TextUtils.isEmpty(result)) {
                    ToastUtils.showLong(AppGlobals.getsApplication(), "网络不给力,稍后请重试!");
                    return;
                }
                // The model must be filled before its getters are read, because the banner and
                // category data are derived from this parsed string.
                model.setHealthTestList(result);
                mView.resultBannerList(model.getBannerData());
                mView.resultTypeAndChildList(model.getParentCategory());
            }

            @Override
            public void requestFail(String msg, String code) {

            }
        });

    }

    @Override
    public void onCreate() {
        if (basePostRequest == null) {
            basePostRequest = new BasePostRequest();
        }
    }

    @Override
    public void onDestroy() {
        if (model != null) {
            model = null;
        }
        if (basePostRequest != null) {
            basePostRequest = null;
        }
    }

    @Override
    public void requestExaminationList(String categoryUuid, int pageShow) {
        Map<String, String> map = new HashMap<>();
        // On the first call nowPage is 1. After one non-empty reply the next call sends 2, while
        // an empty or failed reply leaves it at 1, so the same page is asked for again.
        map.put("nowPage", "" + nowPage);
        map.put("categoryUuid", categoryUuid);
        map.put("pageShow", "" + pageShow);
        basePostRequest.requestString("https://api.health.example/api/appinteface/apphealthexamination/getExaminationList?",
                map, new BasePostRequest.CallBackString() {
            @Override
            public void requestSuccess(String result, String des, String info) {
                // A reply that comes after onDestroy finds no model and is dropped.
                if (model == null) {
                    return;
                }
                if (TextUtils.isEmpty(result)) {
                    ToastUtils.showLong(AppGlobals.getsApplication(), "网络不给力,稍后请重试!");
                    return;
                }
                // The page advances only here, before the list reaches the view, so an empty reply
                // never skips a page.
                nowPage ++;
                model.setExaminationString(result);
                mView.resultExaminationList(model.getExamination());
            }
            @Override
            public void requestFail(String msg, String code) {
            }
        });
    }
}
