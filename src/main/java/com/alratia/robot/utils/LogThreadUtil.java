/*
 * Passes log writes to MyLogDbHelper as tasks on BaseApplication.MAIN_EXECUTOR, so the database
 * write does not run on the caller's thread. Each public method reads the current time before
 * queuing, so the stored time is when the event was reported, not when the write ran. Whether
 * entries keep call order depends on that executor.
 */
package com.alratia.robot.utils;

import com.alratia.myloglibrary.MyLogDbHelper;
import com.alratia.robot.base.BaseApplication;

/**
 * 将日志库的日志写入放在线程池中，防止卡界面，该工具包含所有日志
 */
public class LogThreadUtil {

    private static void runOnThreadPool(Runnable r) {
        BaseApplication.MAIN_EXECUTOR.execute(r);
    }

    /**
     * 写设置日志
     * @param setContent 日志
     */
    public static void writeSetLog(final String setContent) {
        // Captured before queuing, so a busy executor does not shift the timestamp.
        final long time = System.currentTimeMillis();
        runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                MyLogDbHelper.getInstance().writeSetInfoOnThread(time,setContent);
            }
        });
    }


    /**
     * 写运行日志，一般用在机器或相机，或后台接口返回参数
     * @param setContent 日志内容
     */
    public static void writeRunLogOnThread(final String setContent) {
        // Behaves the same as writeRunLog; both store through writeRunInfoOnThread.
        final long time = System.currentTimeMillis();
        runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                MyLogDbHelper.getInstance().writeRunInfoOnThread(time,setContent);
            }
        });
    }

    /**
     * 写运行日志，一般用在机器或相机，或后台接口返回参数
     * @param setContent 日志内容
     */
    public static void writeRunLog(final String setContent) {
        final long time = System.currentTimeMillis();
        runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                MyLogDbHelper.getInstance().writeRunInfoOnThread(time,setContent);
            }
        });
    }


    /**
     * 写操作日志，一般用在按钮点击
     * @param action 操作内容
     */
    public static void writeActionLog(final String action){
        final long time = System.currentTimeMillis();
        runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                // The third argument is always an empty string here.
                MyLogDbHelper.getInstance().writeOperatorInfoOnThread(time,action,"");
            }
        });
    }
}
