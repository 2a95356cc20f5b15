/*
 * Defines the contract between the health-report screens and their presenter: one view interface
 * per screen, each extending BaseInf.BaseView, plus one presenter interface holding every request.
 * A screen calls a presenter request and receives the answer on its own view's callbacks; for
 * example, ReportTypeActivity calls requestReportType and receives reportTypeData. Most answers
 * are lists of ReportCatesBean, which serves alike for types, categories, years, reports, test
 * items and pictures.
 */
package com.netease.nim.yunduo.ui.report.mvp;

import android.graphics.Bitmap;
import android.widget.EditText;

import com.netease.nim.yunduo.author.bean.report.ReportCatesBean;
import com.netease.nim.yunduo.author.bean.report.ReportPersonalAllBean;
import com.netease.nim.yunduo.base.BaseInf;

import java.io.File;
import java.util.List;

/** The health-report screens: one view per screen, all served by ReportPresenter. */
public class ReportContract {
    public interface view_type extends BaseInf.BaseView {
        void reportTypeData(List<ReportCatesBean> list);
    }

    public interface view_self extends BaseInf.BaseView {
        void familyDoctorData(List<ReportCatesBean> doctors);

        void healthTop(List<ReportCatesBean> contents);

        void reportFirstCatesData(List<ReportCatesBean> cates);

        void HealthManagerData(List<ReportCatesBean> ads);

        void hotGoodsData(List<ReportCatesBean> goods);

        void healthMessageData(List<ReportCatesBean> messages);

        void terminate(String code);
    }

    /**
     * Implemented by ReportSecondActivity. getSecondListData answers requestReportSecondCates, and
     * fail carries the message that screen puts in its status view.
     */
    public interface view_second extends BaseInf.BaseView {
        void getSecondListData(List<ReportCatesBean> list);

        void fail(String msg);
    }

    /**
     * Implemented by ReportYearsActivity. The answer is a single bean whose name, templateId and
     * list of years are all read by that screen.
     */
    public interface view_third extends BaseInf.BaseView {
        void resultReportYears(ReportCatesBean bean);

        void fail(String msg);
    }

    /**
     * Implemented by YearReportsActivity, which reads each bean's time, name and address.
     */
    public interface view_year extends BaseInf.BaseView {
        void resultReportListByYears(List<ReportCatesBean> list);
    }

    public interface view_other extends BaseInf.BaseView {
        void resultBindList(List<ReportCatesBean> customerInfos, List<ReportCatesBean> masterCustomerInfos, List<ReportCatesBean> subCustomerInfos);

        void resultHandRequest();

        void reportFail();
    }

    public interface view_info extends BaseInf.BaseView {
        void resultInfo(ReportPersonalAllBean bean);

        void resultBind();

        void fail();
    }

    public interface view_register extends BaseInf.BaseView {
        void resultPicCode(Bitmap bitmap);

        void startTimer();

        void retureTimers(String time);

        void resultRegister();

        void fail(String code, String msg);
    }

    /**
     * Implemented by UploadReportActivity. resultReportSubmit fills its list, addReportPicture
     * hands back the uploaded picture names, and saveResult hands back the uuid of the saved
     * report.
     */
    public interface view_submit extends BaseInf.BaseView {
        void resultReportSubmit(List<ReportCatesBean> list);

        void addReportPicture(List<ReportCatesBean> list);

        void saveResult(String reportUuid);

        void fail(String msg);
    }

    public interface presenter extends BaseInf.BasePresenter {
        void requestStmartMessage(int type, String isDelete, String isFindSys, String readState, String messageKey, String customerBindUuid);

        void requestReportType();

        void requestReportFirstCates(String showUuid, String doctorId);

        void requestReportSecondCates(String showUuid, String parentMenuName);

        /**
         * The three arguments travel as extras from ReportSecondActivity to ReportYearsActivity.
         * The overload below adds a jsonType.
         */
        void requestThirdYear(String showUuid, String basicTemp, String templateId);

        void requestThirdYear(String showUuid, String basicTemp, String templateId, String jsonType);

        void requestReportByYears(String showUuid, String chooseYear, String templateId);

        void requestBindList(int type);

        void requestHandleBindApply(String type, String masterUser, String messUuid);

        void requestBindsInfo(int type, String idCard);

        /**
         * Takes the nickname EditText itself rather than a string, as requestReportSendCode and
         * requestEditBindNickName also take views.
         */
        void requestApplyBind(int type, String idCard, String subUserName, String subUserUuid, EditText nickNameView);

        void requestUnbind(String subUserUuid);

        void requestReportSendCode(EditText pictureCodeView, EditText mobileView);

        void requestPicCode(int type);

        void startTimer();

        void stopTimer();

        void requestRegisterForOther(String mobile, String name, String idCard, String mobileCode, String pictureCode, int type);

        void requestNewDoctorAdviceWithOrder(String showCustomerUuid);

        void requestDoctorAdviceList();

        void requestInquireAdviceDetails(String messageUuid);

        void requestEditBindNickName(String subUserUuid, EditText newNick);

        void terminate(String customerUuid, String doctorId);

        /**
         * UploadReportActivity passes imageKey as the uploaded picture names joined with commas.
         */
        void addPhotoReport(String date, String physicAddress, String templateId, String imageKey);

        /**
         * Receives image files that UploadReportActivity has copied into its cache directory.
         */
        void upload_report(List<File> imageaReportPath);

        /**
         * Called by UploadReportActivity from start, with its templateId extra.
         */
        void requestTestTypeList(String templateId);
    }
}
