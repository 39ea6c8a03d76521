/*
 * Declares two no-argument operations, downloadDate and realese, for implementing classes to
 * supply.
 */
package com.alratia.robot.presenters.impl;

public interface UpdatePresenter {

    /************************************** Tools.下载版本 ************************************************/

    void downloadDate();

    void realese();
}
