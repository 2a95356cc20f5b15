/*
 * Carries one pick-list entry, a name and a selected flag, between screens as a Parcelable.
 * LogisCompany extends it, so the two parcel layouts must stay in step.
 */
package com.netease.nim.yunduo.ui.mine.order.module;

import android.os.Parcel;
import android.os.Parcelable;

/** One entry of a pick list (ActionSheetActivity): its name, and whether it is the current pick. */
public class ActionSheet implements Parcelable {
    private String name;
    private boolean selected;

    public ActionSheet() {
    }

    /**
     * Reads the fields in the order writeToParcel writes them: the name first, then the flag as
     * one byte. A subclass reads its own fields after this.
     */
    protected ActionSheet(Parcel in) {
        name = in.readString();
        // Any non-zero byte reads as true.
        selected = in.readByte() != 0;
    }

    /**
     * Lets Android rebuild entries from a Parcel; LogisCompany declares its own so that its
     * entries come back as LogisCompany.
     */
    public static final Creator<ActionSheet> CREATOR = new Creator<ActionSheet>() {
        @Override
        public ActionSheet createFromParcel(Parcel in) {
            return new ActionSheet(in);
        }

        @Override
        public ActionSheet[] newArray(int size) {
            return new ActionSheet[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        // The boolean is stored as one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
