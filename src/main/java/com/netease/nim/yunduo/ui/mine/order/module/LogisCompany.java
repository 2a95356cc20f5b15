/*
 * Extends a pick-list entry with a courier code and keeps the parent's Parcel layout, followed by
 * the code.
 */
package com.netease.nim.yunduo.ui.mine.order.module;

import android.os.Parcel;

/** A courier company of the pick list (LogisticsCompanyActionSheetActivity): its name and code. */
public class LogisCompany extends ActionSheet {
    private String code;

    public LogisCompany() {
    }

    protected LogisCompany(Parcel in) {
        // The parent's fields are read first, matching writeToParcel, which writes them before the
        // code.
        super(in);
        code = in.readString();
    }

    public static final Creator<LogisCompany> CREATOR = new Creator<LogisCompany>() {
        @Override
        public LogisCompany createFromParcel(Parcel in) {
            return new LogisCompany(in);
        }

        @Override
        public LogisCompany[] newArray(int size) {
            return new LogisCompany[size];
        }
    };

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the name and flag before the code; the Parcel constructor reads them back in this
        // same order.
        super.writeToParcel(dest, flags);
        dest.writeString(code);
    }
}
