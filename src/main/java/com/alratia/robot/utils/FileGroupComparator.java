/*
 * Sorts FileGroupInfo newest first, by the time TimeUtil.getTimeByDate derives from each group's
 * file directory string.
 */
package com.alratia.robot.utils;

import com.alratia.robot.model.FileGroupInfo;

import java.util.Comparator;

public class FileGroupComparator  implements Comparator<FileGroupInfo> {

    @Override
    public int compare(FileGroupInfo preElement, FileGroupInfo nextElement) {
        long preTime = TimeUtil.getTimeByDate(preElement.getFileDir());
        long NextTime = TimeUtil.getTimeByDate(nextElement.getFileDir());
        // Times 200 and 100 give -1, placing 200 first.
        if (preTime > NextTime) {
            return -1;
        } else if (preTime == NextTime) {
            return 0;
        }
        return 1;
    }
}
