/*
 * Declares three no-argument operations, startLocate, stopLocate and destroy, that implementing
 * classes must supply.
 */
package com.alratia.robot.presenters.impl;

public interface LocatePresentImpl {

    /************************************** GPS相关方法 ************************************************/

    //开始定位
    void startLocate();

    //停止定位
    void stopLocate();

    void destroy();



}
