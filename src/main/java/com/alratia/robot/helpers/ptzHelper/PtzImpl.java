/*
 * Declares the operations a camera lens controller must offer: connect and disconnect, set time
 * and OSD, call presets, zoom, focus, stop and quit, each returning an int code.
 */
package com.alratia.robot.helpers.ptzHelper;

import com.alratia.robot.model.osdRoom.OsdText;

import java.util.List;

public interface PtzImpl {
    // init
    int init();

    int connIn(String ip, int port, String userName, String pwd);

    int getConnStatus();

    int connOut();

    int setTime(long reqTime, boolean isCheckCameraTime);

    int ptzStop();

    int ptzPresetCall(int presetNum);

    int setOsd(List<OsdText>osdRoomList,OsdText osdTime,OsdText osdGps,String siteName);

    int zoomIn();

    int zoomOut();

    int focusNear();

    int focusFar();

    int ptzAutoFocus();

    int quit();
}
