package com.netease.nim.yunduo.ui.mine.order.actionsheet;

import android.content.Context;

import com.netease.nim.yunduo.ui.mine.order.module.LogisCompany;

import java.util.List;

/** The courier companies to pick from; a tap reports its position. */
public class LogisticsCompanyActionSheetAdapter extends ActionSheetAdapter {
    public LogisticsCompanyActionSheetAdapter(Context mContext, List<LogisCompany> logisCompanyList) {
        super(mContext, logisCompanyList);
    }
}
