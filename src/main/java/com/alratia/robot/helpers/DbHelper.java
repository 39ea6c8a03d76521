package com.alratia.robot.helpers;

import android.content.Context;

import com.lidroid.xutils.DbUtils;

/**
 * Holds the app's xUtils database of recorded tasks (RecordTaskInfo, TaskRmemberInfo). init runs
 * once from BaseApplication.onCreate, before any getDbUtils.
 */
public class DbHelper {
    private static final String DB_NAME = "robot_task.db";
    private static DbUtils dbUtils;

    public static void init(Context context) {
        dbUtils = DbUtils.create(context, DB_NAME);
    }

    public static DbUtils getDbUtils() {
        return dbUtils;
    }
}
