/*
 * Pairs the invoice screen with its presenter. The presenter has one request per step (VAT data,
 * modes, companies, commit). The view has one callback per answer, plus requestFail for a failed
 * request.
 */
package com.netease.nim.yunduo.ui.mine.order.invoice;

import com.netease.nim.yunduo.base.BaseInf;
import com.netease.nim.yunduo.ui.mine.order.module.Company;

import java.util.List;
import java.util.Map;

/** The invoice form: the VAT data, the invoice modes, the companies, and the application. */
public class InvoiceContract {
    public interface view extends BaseInf.BaseView {
        /**
         * Gets the answer as raw JSON text, which the view parses itself.
         */
        void vatDataShowData(String data);

        void vatInvoiceModeData(String data);

        void vatDataCommitData(String data);

        void allCompanyData(List<Company> companies);

        void requestFail(String msg, String code);
    }

    public interface presenter extends BaseInf.BasePresenter {
        void requestVatDataShow(Map<String, Object> map);

        void requestInvoiceModeShow(Map<String, Object> map);

        void requestVatDataCommit(Map<String, Object> map);

        void requestAllCompany(Map<String, Object> map);
    }
}
