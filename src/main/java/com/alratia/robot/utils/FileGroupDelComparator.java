/*
 * Sorts FileGroupInfo in descending order of getmMinDelTime, so the largest value comes first and
 * equal values compare as 0.
 */
package com.alratia.robot.utils;

import com.alratia.robot.model.FileGroupInfo;

import java.util.Comparator;

public class FileGroupDelComparator implements Comparator<FileGroupInfo> {

    @Override
    public int compare(FileGroupInfo preElement, FileGroupInfo nextElement) {
        long mPrreTime = preElement.getmMinDelTime();
        long mNexrTime = nextElement.getmMinDelTime();
        // Comparing rather than subtracting the two longs cannot overflow.
        if (mPrreTime > mNexrTime) {
            return -1;
        } else if (mPrreTime == mNexrTime) {
            return 0;
        }
        return 1;
    }

}
