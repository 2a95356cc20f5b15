package com.galsalor.lib_common.utils;

import com.galsalor.lib_common.adapter.bean.ItemBean;

import java.util.Iterator;
import java.util.List;

/** Finds and drops the rows of one type in a list of ItemBean. */
public class ItemUtil {
    /** The index of the first row of the type, or -1. */
    public static int getIndex(int type, List list) {
        for (int i = 0; i < list.size(); i++) {
            if (((ItemBean) list.get(i)).getItem_type() == type) {
                return i;
            }
        }
        return -1;
    }

    public static boolean isExists(int type, List list) {
        return getIndex(type, list) != -1;
    }

    /** Removes every row of the type. */
    public static void clearCurrentList(int type, List list) {
        for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
            if (((ItemBean) iterator.next()).getItem_type() == type) {
                iterator.remove();
            }
        }
    }
}
