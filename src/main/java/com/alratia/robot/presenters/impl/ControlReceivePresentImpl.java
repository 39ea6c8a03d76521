/*
 * Declares one method, release, that implementing classes must provide.
 */
package com.alratia.robot.presenters.impl;

public interface ControlReceivePresentImpl {

    /************************************** 数据广播处理相关方法 ************************************************/

    void release();
}
