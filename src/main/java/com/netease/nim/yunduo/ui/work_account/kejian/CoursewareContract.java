/*
 * Pairs two screens with their presenters: the course list, which loads and deletes courses, and
 * the course editor, which loads one course, runs the video-cloud calls and saves. Loading,
 * deleting and saving come in two variants, and the activities pick the ZhuanJia one when the user
 * type is expert. In CoursewareEditInfoActivity each video-cloud result triggers the next request.
 */
package com.netease.nim.yunduo.ui.work_account.kejian;

import com.netease.nim.yunduo.author.bean.CourseAllListBean;
import com.netease.nim.yunduo.author.bean.CourseListBean;
import com.netease.nim.yunduo.author.bean.UpLoadCoursewareBean;
import com.netease.nim.yunduo.base.BaseInf;

/** The doctor's courseware: the course list with its deletes, and the edit screen with the video upload. */
public class CoursewareContract {
    public interface courseListView extends BaseInf.BaseView {
        void resultListData(CourseAllListBean bean);

        void resultFail(String msg);

        /**
         * CoursewareListActivity ignores this code and treats any call as a finished delete.
         */
        void resultDeleteListData(String code);
    }

    public interface courseListPresenter extends BaseInf.BasePresenter {
        void getVideoCourseList(String doctorId, String recordId, String userType);

        void deleteFamily(String serviceId);

        void deleteZhuanJia(String serviceId);
    }

    public interface videoEditInfoView extends BaseInf.BaseView {
        void resultEditInfoData(CourseListBean bean);

        void resultFail(String msg);

        void resultCreateData(WangYiResultBeanData data);

        void resultPresetData(WangYiResultBeanData data);

        void resultInitData(WangYiResultBeanData data);

        void resultGetVideoData(WangYiResultBeanData data);

        void resultGetVideoPicData(WangYiResultBeanData data);

        void resultUpdate(String code);
    }

    public interface videoEditInfoPresenter extends BaseInf.BasePresenter {
        void getEditInfo(String serviceUuid);

        void getZhuanJiaEditInfo(String serviceUuid);

        void wangyiCreateuser();

        void preset(String presetName, String desc);

        /**
         * presetId comes from the answer delivered to resultPresetData.
         */
        void uploadInit(String originFileName, int presetId);

        void getVideoList(String vid);

        void getVideoPic(String vid);

        void updateVideo(UpLoadCoursewareBean bean, String url, String doctorId);

        void updateZhuanJiaVideo(UpLoadCoursewareBean bean, String url, String doctorId);
    }
}
