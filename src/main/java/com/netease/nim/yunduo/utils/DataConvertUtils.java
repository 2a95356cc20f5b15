package com.netease.nim.yunduo.utils;

import android.content.Context;

import com.netease.nim.yunduo.ui.mine.order.module.ActionSheet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Reads string arrays whose entries are "code-name", e.g. "1-不想要了". */
public class DataConvertUtils {

    /** One sheet entry per array entry, showing its name. */
    public static List<ActionSheet> arrayToActionList(Context context, int arrayRes) {
        List<ActionSheet> list = new ArrayList<>();
        for (String entry : context.getResources().getStringArray(arrayRes)) {
            ActionSheet sheet = new ActionSheet();
            sheet.setName(entry.split("-")[1]);
            list.add(sheet);
        }
        return list;
    }

    /** Name to code, for sending the code of the name shown. */
    public static Map<String, String> arrayToMap(Context context, int arrayRes) {
        Map<String, String> map = new HashMap<>();
        for (String entry : context.getResources().getStringArray(arrayRes)) {
            String[] pair = entry.split("-");
            map.put(pair[1], pair[0]);
        }
        return map;
    }

    /** Marks the entry whose name is selectedName, and only that one. */
    public static void actionSheetDataSelect(List<ActionSheet> list, String selectedName) {
        for (ActionSheet sheet : list) {
            sheet.setSelected(sheet.getName().equals(selectedName));
        }
    }
}
