/*
 * Sends invoice-related requests from one view to four server endpoints and passes each reply back
 * to that view. Each request method posts the caller's parameter map through the shared
 * BaseHttpRequest. Success data goes to a view callback that is specific to that request, and
 * every failure goes to requestFail. onCreate must run before any request because it creates the
 * HTTP helper. onDestroy drops both the helper and the view, and any reply that arrives after that
 * is ignored.
 */
package com.netease.nim.yunduo.ui.mine.order.invoice;

import com.alibaba.fastjson.JSON;
import com.netease.nim.yunduo.author.bean.ResponseData;
import com.netease.nim.yunduo.base.BaseHttpRequest;
import com.netease.nim.yunduo.ui.mine.order.module.Company;

import java.util.Map;

public class InvoicePresenter implements InvoiceContract.presenter {

    /**
     * Created by onCreate and nulled by onDestroy. The request methods use it without checking it,
     * so each request depends on onCreate having run and onDestroy not having run yet.
     */
    private BaseHttpRequest baseHttpRequest;
    /**
     * Cleared by onDestroy. Every callback checks it, so a reply that lands after teardown is
     * discarded instead of reaching a closed screen.
     */
    private InvoiceContract.view invoiceView;


    public InvoicePresenter(InvoiceContract.view invoiceView) {
        this.invoiceView = invoiceView;
    }

    @Override
    public void requestVatDataShow(Map<String, Object> map) {
        baseHttpRequest.sendPostData("https://mall.example/api/user/center/v0/vatDataShow/app", map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String msg, String code) {

                if (invoiceView == null) return;

                // The raw data string is passed on unparsed, and the view decides how to read it.
                invoiceView.vatDataShowData(responseData.getData());
            }

            @Override
            public void requestFail(String msg, String code) {
                if (invoiceView == null) return;
                invoiceView.requestFail(msg, code);
            }
        });
    }

    @Override
    public void requestInvoiceModeShow(Map<String, Object> map) {
        baseHttpRequest.sendPostData("https://mall.example/api/user/order/v0/getInvoiceMode/app", map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String msg, String code) {

                if (invoiceView == null) return;

                invoiceView.vatInvoiceModeData(responseData.getData());
            }

            @Override
            public void requestFail(String msg, String code) {
                if (invoiceView == null) return;
                invoiceView.requestFail(msg, code);
            }
        });
    }

    @Override
    public void requestVatDataCommit(Map<String, Object> map) {
        baseHttpRequest.sendPostData("https://mall.example/api/user/center/v0/applyInvoice/app", map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String msg, String code) {

                if (invoiceView == null) return;

                // Submits the invoice application. As with the two display requests above, the
                // reply string is handed over unchanged.
                invoiceView.vatDataCommitData(responseData.getData());
            }

            @Override
            public void requestFail(String msg, String code) {
                if (invoiceView == null) return;
                invoiceView.requestFail(msg, code);
            }
        });
    }

    @Override
    public void requestAllCompany(Map<String, Object> map) {
        baseHttpRequest.sendPostData("https://mall.example/api/user/center/v0/getAllCompany/app", map, new BaseHttpRequest.HttpCallBackData() {
            @Override
            public void requestSuccess(ResponseData responseData, String msg, String code) {

                if (invoiceView == null) return;

                // Unlike the other three replies, this one is parsed here with fastjson into a
                // list of Company objects, so the view receives typed items.
                invoiceView.allCompanyData(JSON.parseArray(responseData.getData(), Company.class));
            }

            @Override
            public void requestFail(String msg, String code) {
                if (invoiceView == null) return;
                invoiceView.requestFail(msg, code);
            }
        });
    }

    @Override
    public void onCreate() {
        // The guard lets repeated onCreate calls reuse the existing helper.
        if (baseHttpRequest == null) {
            baseHttpRequest = new BaseHttpRequest();
        }
    }

    @Override
    public void onDestroy() {
        if (baseHttpRequest != null) {
            baseHttpRequest = null;
        }
        // Nulling the view is what makes later callbacks return early.
        if (invoiceView != null) {
            invoiceView = null;
        }

    }

}
