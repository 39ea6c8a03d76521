/*
 * Two string helpers: one counts how often a character occurs, and one treats null or zero-length
 * strings as empty.
 */
package com.alratia.robot.utils;

public class StringUtils {
    /**
     * 获取一个字符串内包含多个某字符的个数
     *
     * @param context 输入的字符
     * @param match   被统计的字符
     */
    public static int countMatches(String context, char match) {
        // A null context throws NullPointerException.
        char[] cs = context.toCharArray();
        int cnt = 0;
        for (int i = 0; i < cs.length; i++) {
            if (cs[i] == match) {
                cnt++;
            }
        }
        return cnt;
    }

    /**
     * 判断是否为空
     */
    public static boolean isStringEmpty(String str) {
        // A string of only spaces is not empty here.
        if (str == null || str.equals("") || str.length() <= 0) {
            return true;
        } else {
            return false;
        }
    }
}
