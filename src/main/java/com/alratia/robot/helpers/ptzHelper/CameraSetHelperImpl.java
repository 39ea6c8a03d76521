/*
 * Declares camera-settings operations: one read returning a CameraSetInfo snapshot, plus setters
 * for exposure, gain, shutter, white balance, fog, backlight, image tuning and a reset to
 * defaults.
 */
package com.alratia.robot.helpers.ptzHelper;

import com.alratia.robot.model.CameraSetInfo;

public interface CameraSetHelperImpl {
    CameraSetInfo getCameraInfo();

    void setExposureMode(int exposureMode);

    void setMaxGain(int maxGain);

    void setShutterSpeed(int shutterSpeed);

    void setWhiteBalance(int whiteBalanceMode, int mRed, int mBlue);

    void setThrougFog(int fognum);

    void setbLightCompensation(int openOrClose);

    void resetCameraArgs();

    void setCamImgSet();
}
