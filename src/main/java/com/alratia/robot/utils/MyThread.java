/*
 * Worker thread that runs queued Runnables one at a time on itself. When the queue is empty it
 * sleeps mSleepTime milliseconds between checks. Adding a fourth pending task drops the oldest
 * one. release ends the loop and discards whatever is still queued.
 */
package com.alratia.robot.utils;

import java.util.concurrent.ConcurrentLinkedQueue;

public class MyThread extends Thread {
    private volatile boolean isStop;
    // 待执行任务队列，最多保留3个
    private ConcurrentLinkedQueue<Runnable> mListRunnable = new ConcurrentLinkedQueue<>();

    private int mSleepTime;

    public MyThread(int sleepTime) {
        this.mSleepTime = sleepTime;
    }

    public void release() {
        this.isStop = true;
        mListRunnable.clear();
    }

    public void addRunnable(Runnable runnable) {
        if (isStop) return;
        mListRunnable.add(runnable);
        if(mListRunnable.size()>3) {
            mListRunnable.poll();
        }
    }

    @Override
    public void run() {
        super.run();
        while (!isStop) {
            if (mListRunnable.size() > 0) {
                Runnable runnable = mListRunnable.poll();
                runnable.run();
            } else {
                try {
                    // This sleep bounds both how late a newly added task starts and how long
                    // release takes to end the loop.
                    Thread.sleep(mSleepTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        }
    }
}
