package com.netease.nim.yunduo.ui.mine.order.module;

import android.os.Parcel;
import android.os.Parcelable;

/** A courier company of the pick list (LogisticsCompanyActionSheetActivity): its code and name. */
public class LogisCompany implements Parcelable {
    private String code;
    private String name;

    public LogisCompany() {
    }

    protected LogisCompany(Parcel in) {
        code = in.readString();
        name = in.readString();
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
    }
}
