/*
 * Declares the callbacks that a main control screen implements to update its UI. They cover
 * show/hide pairs for control panels and warnings, recording and capture results, and clutch,
 * laser and light toggles. They also carry lift and angle readings, connection, authority and
 * battery state, gas readings and registration results. Every method except showM2Switch returns
 * nothing.
 */
package com.alratia.robot.ui.impl;

import android.graphics.Bitmap;

import com.alratia.robot.base.BaseViewImpl;
import com.alratia.robot.model.GasInfo;

public interface MainViewImpl extends BaseViewImpl {


    void showZoomContainer();

    void hideZoomContainer();

    void showLightContainer();

    void hideLightContainer();

    void showFocuseContainer();

    void hideFocuseContainer();

    void showExtendContainer();

    void hideExtecdContainer();

    void showFragmentClickContainer();

    void hideFragmentClickContainer();

    void setPtzColockNumTv(float v1, float v2);

    void showQingfuWarning();

    void hideQingfuWarning();

    void showQiyaWarning();

    void hideQiyaWarning();

    void showHangChaWarning();

    void hideHangChaWarning();




    void setStartRecord();

    void setStopRecord();

    void captureDone(String fileName);

    /**
     * Takes the start and end points of one segment, while setAllMiDistance takes a single total.
     */
    void setCurrentMiDistance(float startX, float startY, float stopX, float stopY);

    void setAllMiDistance(float allDistance);

    void clickImgClutch();

    void setCluthOpen();

    void setCluthClose();

    void setLaserOpen();

    void setLaserClose();

    void setLocationOpen();

    void setLocationClose();

    void setDiareekOpen();

    void setDiareekClose();

    void setWheelChooseInfo(String choose, String speed);

    void setLiftHeight(int level);
    void setPicthAngle(float state);
    void setRollAngle(float state);
    /**
     * Takes both angles together, where setPicthAngle and setRollAngle take one each.
     */
    void setPtzColockNum(float picthAngle, float rollAngle);

    /**
     * These connection, authority and battery callbacks repeat the DeviceStateViewImpl signatures,
     * but this interface does not extend it.
     */
    void setConnectSuccess();

    void setConnectWarning();

    void setConnectBreakOff();

    void setHasAuthority();

    void setAuthorityWarning();

    void setLoseAuthority();

    void setDeviceBattery(int battery, int charge_state);

    void setTeminalBattery(int battery, int charge_state);

    void setCrawlerSpeedModel();

    void setWireModelAuto();

    void setWireModelInching();

    void setWireSpeedModel();

    void setPipeDiameter(String size);

    void setLiftHeightTv(float pos);

    void setPicthAngleTv(float pos);

    void setRollAngleTv(float pos);

    void setRecordTime(String time);

    void initPtzControl(boolean ptzAble);

    void setStopWireGet();

    void stopPtzMove();

    void showGasInfo(GasInfo gasInfo);

    void hideGasInfo();

    void closeHangChaWarning(int stringId, int iconId);

    void resetZoom();

    void setCarKind(int carKind);

    void crawlerConn(boolean isConn);

    void showUid(String uid);



    void showAlarmDate(long alarmTime);

    /**
     * The only callback here that returns a value to its caller.
     */
    boolean showM2Switch();

    void sendTimeNow();

    void showHSYKController(boolean isShow);

    void crawlerProtect();

    void showProHeadEditBtn();

    void hideM2Switch();

    void showDlProtectState(int lkpState);

    void playPtzSuccess();

    void showWirePutMissCable();

    void showNormalCable();

    void hideRegister();

    void showRegistResult(long result);

    void backDistanceCapture(Bitmap bitmap);

    void stopMove();

}
