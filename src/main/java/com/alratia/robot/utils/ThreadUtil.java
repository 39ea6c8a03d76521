package com.alratia.robot.utils;

public class ThreadUtil {

    /**
     * Thread.sleep without the checked exception. An interrupt ends the sleep early; the worker
     * loops stop on their own flags.
     */
    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public static void sleep(int millis) {
        sleep((long) millis);
    }
}
