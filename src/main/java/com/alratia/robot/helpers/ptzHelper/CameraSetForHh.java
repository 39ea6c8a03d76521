/*
 * Implements the camera-settings interface for a camera reached over HTTP with Basic
 * authentication. It reads groups of values with GET requests that return XML, and writes them
 * either as GET query parameters or as form POSTs tagged with a "flag" field. getCameraInfo runs
 * synchronously: it reads exposure and basic info, re-sends the fog level and image tuning saved
 * in SharePreferenceUtils, and returns a CameraSetInfo built from both sources. Every setter and
 * resetCameraArgs instead queue their requests on BaseApplication.MAIN_EXECUTOR and return at
 * once; failures are only logged. One header map, built at construction, is shared by all
 * requests.
 */
package com.alratia.robot.helpers.ptzHelper;

import android.text.TextUtils;
import android.util.Log;

import com.alratia.robot.base.BaseApplication;
import com.alratia.robot.common.AppEngin;
import com.alratia.robot.helpers.HttpHelper;
import com.alratia.robot.model.CameraInfoLiveData;
import com.alratia.robot.model.CameraSetInfo;
import com.alratia.robot.utils.SharePreferenceUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Credentials;

public class CameraSetForHh implements CameraSetHelperImpl {
    /**
     * Form endpoint for POSTed settings. The flag value in each body differs by settings block: 4
     * for image tuning, 3 for white balance and 20 for fog level.
     */
    private String url_httpCameraSet = "http://203.0.113.65/form/CameraSet";
    /**
     * Filled once in the constructor with a Basic Authorization header and passed to every
     * request; nothing mutates it afterwards.
     */
    private Map<String, String> mHeaderMap;

    private HttpHelper httpHelper;

    /**
     * Holder-class idiom: the singleton is built lazily and thread-safely on the first getInstance
     * call.
     */
    private static class INSTANCE {
        private static CameraSetForHh cameraSetForHh = new CameraSetForHh();
    }

    public static CameraSetForHh getInstance() {
        return INSTANCE.cameraSetForHh;
    }

    private CameraSetForHh() {
        // Credentials.basic Base64-encodes "user:password" and adds the "Basic " prefix expected
        // in the Authorization header.
        String credential = Credentials.basic("admin", "CAMERA_PASSWORD");
        mHeaderMap = new HashMap<>();
        mHeaderMap.put("Authorization", credential);
        httpHelper = HttpHelper.getInstance();
    }


    /**
     * Returns null when either read reply is empty or any request throws IOException; otherwise it
     * returns a filled CameraSetInfo. Besides reading, it writes the stored fog level and image
     * tuning back to the camera, so each call also re-applies those preferences.
     */
    @Override
    public CameraSetInfo getCameraInfo() {
        CameraSetInfo cameraSetInfo = new CameraSetInfo();
        try {
            String url_exposureInfo = "http://203.0.113.65/cgi/camera_get?Channel=1&Group=ExposureInfo";
            String result_exposureInfo = httpHelper.Get(url_exposureInfo, mHeaderMap);
            String url_basicInfo = "http://203.0.113.65/cgi/camera_get?Channel=1&Group=BasicInfo";
            String result_basicInfo = httpHelper.Get(url_basicInfo, mHeaderMap);
            // Both replies must be non-empty. A missing tag inside a non-empty reply does not fail
            // here; getIntValueFromXml returns -1 for it instead.
            if (!TextUtils.isEmpty(result_exposureInfo) && !TextUtils.isEmpty(result_basicInfo)) {
                //背光补偿
                int bLightCompensation = this.getIntValueFromXml(result_exposureInfo, "<BLCSwitch><int>", "</int></BLCSwitch>");
                cameraSetInfo.setbLightCompensation(bLightCompensation);
                // The fog field first holds the switch value (0, 1, or -1 if the tag is absent).
                // It is overwritten with the mapped level only when the switch is 1. For example,
                // switch 1 with stored preference 3 gives 100, while switch 0 leaves 0.
                int isOpenThIntofrough = this.getIntValueFromXml(result_basicInfo, "<AFGSwitch><int>", "</int></AFGSwitch>");
                cameraSetInfo.setThrougFog(isOpenThIntofrough);
                int sharedPrefFog = SharePreferenceUtils.getThroughFog();
                int fogningLevel = this.getThroughFogLevel(sharedPrefFog);
                //若开关为开，则设置透雾等级即可
                if (isOpenThIntofrough == 1) {
                    cameraSetInfo.setThrougFog(fogningLevel);
                }
                Map<String, String> params = new HashMap<>();
                params.put("AFGLevel", String.valueOf(fogningLevel));
                params.put("flag", "20");
                // The preference fog level is posted even when the camera's switch is off. For an
                // unmapped preference value this posts 0.
                this.httpHelper.post(this.url_httpCameraSet, params, mHeaderMap);

                //白平衡
                int whiteBalance = this.getIntValueFromXml(result_basicInfo, "<WBMode><int>", "</int></WBMode>");
                // A camera white-balance mode of 1 is reported as 0. Every other value, including
                // -1 for a missing tag, passes through unchanged.
                cameraSetInfo.setWhiteBalance(whiteBalance == 1 ? 0 : whiteBalance);
                //曝光模式
                int exposureMode = this.getIntValueFromXml(result_exposureInfo, "<ExposureMode><int>", "</int></ExposureMode>");
                int maxGain = this.getIntValueFromXml(result_exposureInfo, "<AGCMax><int>", "</int></AGCMax>");
                int shutterSpeed = this.getIntValueFromXml(result_exposureInfo, "<ShutterMax><int>", "</int></ShutterMax>");
                cameraSetInfo.setExposureMode(exposureMode);
                cameraSetInfo.setMaxGain(maxGain);
                cameraSetInfo.setShutterSpeed(shutterSpeed);


                //对比度
                int ptzContrastNum = SharePreferenceUtils.getPtzContrastNum();
                //锐度
                int sharpness = SharePreferenceUtils.getSharpness();
                //3D降噪
                int _3DDenoise = SharePreferenceUtils.get3DDenoise();
                //亮度
                int ptzBrightnessNum = SharePreferenceUtils.getBrightness();
                //饱和度
                int ptzSaturationNum = SharePreferenceUtils.getSaturation();
                Map<String, String> imgParams = new HashMap<>();
                imgParams.put("flag", "4");
                imgParams.put("EdgeStrength_G", String.valueOf(sharpness));
                imgParams.put("ImgDenoise_G", String.valueOf(_3DDenoise));
                imgParams.put("ImgContrast_G", String.valueOf(ptzContrastNum));
                imgParams.put("ImgBrightness_G", String.valueOf(ptzBrightnessNum));
                imgParams.put("ImgSaturation_G", String.valueOf(ptzSaturationNum));
                // The underscore-suffixed fields and both hue fields are always sent as 128, while
                // only the five preference-backed fields vary.
                imgParams.put("EdgeStrength_G_", "128");
                imgParams.put("ImgBrightness_G_", "128");
                imgParams.put("ImgContrast_G_", "128");
                imgParams.put("ImgDenoise_G_", "128");
                imgParams.put("ImgHue_G", "128");
                imgParams.put("ImgHue_G_", "128");
                imgParams.put("ImgSaturation_G_", "128");
                this.httpHelper.post(this.url_httpCameraSet, imgParams, mHeaderMap);
                cameraSetInfo.setContrast(ptzContrastNum);
                cameraSetInfo.setSharpness(sharpness);
                cameraSetInfo.setDenoise3D(_3DDenoise);

                cameraSetInfo.setBrightness(ptzBrightnessNum);
                cameraSetInfo.setSaturation(ptzSaturationNum);
            } else {
                // Null tells the caller the read failed, so callers must check the result before
                // using it.
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return cameraSetInfo;
    }

    @Override
    public void setCamImgSet() {
        runOnThreadPool(() -> {
            try {
                Map<String, String> imgParams = new HashMap<>();
                imgParams.put("flag", "4");
                imgParams.put("EdgeStrength_G", String.valueOf(SharePreferenceUtils.getSharpness()));
                imgParams.put("ImgDenoise_G", String.valueOf(SharePreferenceUtils.get3DDenoise()));
                imgParams.put("ImgContrast_G", String.valueOf(SharePreferenceUtils.getPtzContrastNum()));
                imgParams.put("ImgBrightness_G", String.valueOf(SharePreferenceUtils.getBrightness()));
                imgParams.put("ImgSaturation_G", String.valueOf(SharePreferenceUtils.getSaturation()));
                imgParams.put("ImgBrightness_G_", "128");
                imgParams.put("ImgContrast_G_", "128");
                imgParams.put("ImgDenoise_G_", "128");
                imgParams.put("EdgeStrength_G_", "128");
                imgParams.put("ImgHue_G", "128");
                imgParams.put("ImgHue_G_", "128");
                imgParams.put("ImgSaturation_G_", "128");
                this.httpHelper.post(this.url_httpCameraSet, imgParams, mHeaderMap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * This and the other single-value GET setters put the raw argument into the query without a
     * range check, and they return before the request runs.
     */
    @Override
    public void setExposureMode(int exposureMode) {
        runOnThreadPool(() -> {
            String url = "http://203.0.113.65/cgi/camera_set?Channel=1&Group=ExposureInfo&ExposureMode=" + exposureMode;
            try {
                this.httpHelper.Get(url, mHeaderMap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void setMaxGain(int maxGain) {
        runOnThreadPool(() -> {
            String url = "http://203.0.113.65/cgi/camera_set?Channel=1&Group=ExposureInfo&AGCMax=" + maxGain;
            try {
                this.httpHelper.Get(url, mHeaderMap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void setShutterSpeed(int shutterSpeed) {
        runOnThreadPool(() -> {
            String url = "http://203.0.113.65/cgi/camera_set?Channel=1&Group=ExposureInfo&ShutterMax=" + shutterSpeed;
            try {
                this.httpHelper.Get(url, mHeaderMap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void setWhiteBalance(int whiteBalanceMode, int mRed, int mBlue) {
        // The mode logged here is the caller's value, before the translation below.
        Log.e("slfjsldfjslf", "setWhiteBalance: " + whiteBalanceMode);

        runOnThreadPool(() -> {
            // Translates the caller's mode to the value sent in WBMode_Select: 1 becomes 4, 2
            // becomes 5 and 3 becomes 1. Any other value, for example 0, is sent unchanged.
            int whiteBalanceMode1 = whiteBalanceMode;
            if (whiteBalanceMode == 1) {
                whiteBalanceMode1 = 4;
            } else if (whiteBalanceMode == 2) {
                whiteBalanceMode1 = 5;
            } else if (whiteBalanceMode == 3) {
                whiteBalanceMode1 = 1;
            }
            try {
                Map<String, String> params2 = new HashMap<>();
                params2.put("flag", "3");
                // Besides the mode and the caller's red and blue gains, every request carries
                // fixed WBBG, WBM and WBRG values.
                params2.put("WBBG", "26");
                params2.put("WBM", "0");
                params2.put("WBRG", "24");
                params2.put("WBMode_Select", String.valueOf(whiteBalanceMode1));
                params2.put("WhiteBalanceBlueGain", "" + mBlue);
                params2.put("WhiteBalanceRedGain", "" + mRed);
                this.httpHelper.post(this.url_httpCameraSet, params2, mHeaderMap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void setThrougFog(int fognum) {
        runOnThreadPool(() -> {
            try {
                Map<String, String> params = new HashMap<>();
                params.put("AFGLevel", String.valueOf(fognum));
                params.put("flag", "20");
                // Posts to the same address held in url_httpCameraSet, written out literally here.
                this.httpHelper.post("http://203.0.113.65/form/CameraSet", params, mHeaderMap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void setbLightCompensation(int b) {
        runOnThreadPool(() -> {
            // The argument goes into BLCSwitch as given; getCameraInfo reads the same field back
            // as the backlight-compensation value.
            String url = "http://203.0.113.65/cgi/camera_set?Channel=1&Group=ExposureInfo&BLCSwitch=" + b;
            try {
                this.httpHelper.Get(url, mHeaderMap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void resetCameraArgs() {
        runOnThreadPool(() -> {
            int contrastnum;
            // Contrast defaults to 180 only when the camera-info type number is 1 and the device's
            // cno contains either of the two listed model strings; otherwise it is 128. DEV_INFO
            // and its cno are null-checked first, so an unknown device falls back to 128.
            if (CameraInfoLiveData.Companion.getInstance().getValue().getTypeNum() == 1 && AppEngin.DEV_INFO != null && AppEngin.DEV_INFO.getCno() != null && (AppEngin.DEV_INFO.getCno().contains("IPD-C34Y00") || AppEngin.DEV_INFO.getCno().contains("IPD-D53Y00"))) {
                contrastnum = 180;
            } else {
                contrastnum = 128;
            }
            // The reset steps each sit in their own try block, so a failure in one still lets the
            // later steps run.
            try {
                Map<String, String> params = new HashMap<>();
                params.put("flag", "4");
                params.put("EdgeStrength_G", "150");
                params.put("ImgDenoise_G", "70");
                params.put("ImgContrast_G", String.valueOf(contrastnum));
                params.put("EdgeStrength_G_", "128");
                params.put("ImgBrightness_G", "128");
                params.put("ImgBrightness_G_", "128");
                params.put("ImgContrast_G_", "128");
                params.put("ImgDenoise_G_", "128");
                params.put("ImgHue_G", "128");
                params.put("ImgHue_G_", "128");
                params.put("ImgSaturation_G", "128");
                params.put("ImgSaturation_G_", "128");
                this.httpHelper.post(this.url_httpCameraSet, params, mHeaderMap);
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                String url_setWhiteBalance = "http://203.0.113.65/cgi/camera_set?Channel=1&Group=BasicInfo";
                // Sends a BasicInfo camera_set request that carries no value parameters, then
                // posts fog level 0 to the form endpoint.
                this.httpHelper.Get(url_setWhiteBalance, mHeaderMap);
                Map<String, String> params = new HashMap<>();
                params.put("AFGLevel", String.valueOf(0));
                params.put("flag", "20");
                this.httpHelper.post(this.url_httpCameraSet, params, mHeaderMap);
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                // Exposure is sent twice, first with mode 2 and then with mode 0, using the same
                // gain, shutter and backlight values; the second request carries the final mode.
                String url_exposureInfo = "http://203.0.113.65/cgi/camera_set?Channel=1&Group=ExposureInfo&ExposureMode=2&AGCMax=32&ShutterMax=100&BLCSwitch=0";
                this.httpHelper.Get(url_exposureInfo, mHeaderMap);
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                String url_exposureInfo = "http://203.0.113.65/cgi/camera_set?Channel=1&Group=ExposureInfo&ExposureMode=0&AGCMax=32&ShutterMax=100&BLCSwitch=0";
                this.httpHelper.Get(url_exposureInfo, mHeaderMap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }


    private void runOnThreadPool(Runnable r) {
        // All asynchronous work in this class goes through the shared application executor.
        BaseApplication.MAIN_EXECUTOR.execute(r);
    }

    /**
     * Returns the integer between the first keyStart and the first keyEnd, or -1 when the xml is
     * empty, lacks keyStart, or the text between is empty or not a number. For example,
     * "<AGCMax><int>32</int></AGCMax>" with this method's AGCMax keys gives 32.
     */
    private int getIntValueFromXml(String xml, String keyStart, String keyEnd) {
        int value = -1;
        if (!TextUtils.isEmpty(xml) && xml.contains(keyStart)) {
            String _value = xml.substring(xml.indexOf(keyStart) + keyStart.length(), xml.indexOf(keyEnd));
            if (TextUtils.isEmpty(_value)) {
                return -1;
            }
            try {
                value = Integer.valueOf(_value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return value;
    }

    /**
     * Maps stored preference levels 1 to 6 to 10, 50, 100, 150, 200 and 250. Any other value,
     * including 0 or -1, gives 0.
     */
    private int getThroughFogLevel(int sharedPrefFog) {
        switch (sharedPrefFog) {
            case 1:
                return 10;
            case 2:
                return 50;
            case 3:
                return 100;
            case 4:
                return 150;
            case 5:
                return 200;
            case 6:
                return 250;
            default:
                return 0;
        }
    }
}
