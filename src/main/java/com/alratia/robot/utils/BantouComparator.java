/*
 * Orders RecordTaskInfo objects by id, highest first, for list sorting; equal ids compare as 0.
 */
package com.alratia.robot.utils;

import com.alratia.robot.model.RecordTaskInfo;

import java.util.Comparator;

public class BantouComparator implements Comparator<RecordTaskInfo> {

    @Override
    public int compare(RecordTaskInfo preElement, RecordTaskInfo nextElement) {
        // Ids 7 and 3 give -1, so 7 sorts before 3.
        if (preElement.getId() > nextElement.getId()) {
            return -1;
        } else if (preElement.getId() < nextElement.getId()) {
            return 1;
        }
        return 0;
    }

    private int lastNumberCompare(String preName, String nextName) {
        try {
            // Parses the text after the last underscore as a long, so "a_12" against "b_3" gives
            // 1; a non-number returns -100.
            return Long.valueOf(preName.substring(preName.lastIndexOf("_") + 1, preName.length())).compareTo(
                    Long.valueOf(nextName.substring(nextName.lastIndexOf("_") + 1, nextName.length())));
        } catch (NumberFormatException e) {
            Debug.e("日期排序 Error：" + e.toString());
        }
        return -100;
    }
}
