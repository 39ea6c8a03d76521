package com.alratia.robot.utils.cameraCheckUtil;

import android.text.TextUtils;
import android.util.Log;

import com.alratia.cjy.JySDK;
import com.alratia.myloglibrary.MyLogDbHelper;
import com.alratia.robot.helpers.HttpHelper;
import com.alratia.robot.model.CameraInfoLiveData;
import com.alratia.robot.model.Ptz3zInfoLiveData;
import com.alratia.robot.presenters.crawlerControl.Ptz3zConnHelper;
import com.alratia.robot.utils.HkUtils;
import com.alratia.robot.utils.ThreadUtil;
import com.hikvision.netsdk.HCNetSDK;
import com.hikvision.netsdk.NET_DVR_TIME;
import com.hikvision.netsdk.NET_DVR_USER_V30;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Credentials;

public class CameraCheckHttpUtil {
    private final String TAG = "CameraCheckHttpUtil";
    private String jyUrl = "http://" + "203.0.113.65" + "/js/shared/Config.js";
    private HttpHelper httpHelper;
    private HkCameraCheckUtil hkCameraCheckUtil;

    public CameraCheckHttpUtil() {
        httpHelper = HttpHelper.getInstance();
        hkCameraCheckUtil = new HkCameraCheckUtil();
        hkCameraCheckUtil.initSDK();
    }

    public boolean hkLoginCheck() {
        boolean b = hkCameraCheckUtil.login();
        Log.e(TAG, "hkLoginCheck: " + b);
        if (b) {
            //sdk sucesss
            return hkLoginOk();
        }
        return false;
    }

    private boolean hkLoginOk() {
        // login ok
        ThreadUtil.sleep(1000L);
        boolean b = checkHkCommand();
        Log.e(TAG, "hkLoginOk: " + b);
        if (b) {
            // hkCamera
            String devcfg = getCameraInfo(0);
            Log.e(TAG, "HK get dev name:" + devcfg);
            if (devcfg != null && (devcfg.contains("MCJ20") || devcfg.contains("MSJ10") || devcfg.contains("MCJ25") ||devcfg.contains("MCJ10") || devcfg.contains("MC800"))) {
                if (getAjCamPassword() == null) {
                    ThreadUtil.sleep(500L);
                }
                String s = getAjCamPassword();

                if (s != null) {
                    CameraInfoLiveData.Companion.getInstance().setPassword(s);
                    CameraInfoLiveData.Companion.getInstance().setTypeNum(5);
                    MyLogDbHelper.getInstance().writeCamType("AJ");

                    return true;
                }
                return false;
            } else {
                //海康摄像头
                CameraInfoLiveData.Companion.getInstance().setTypeNum(0);
                MyLogDbHelper.getInstance().writeCamType("HK");

                return true;
            }
        } else {
            //check wowoan
            if (checkWowoanCommand()) {
                getCameraInfo(2);
                CameraInfoLiveData.Companion.getInstance().setTypeNum(2);
                MyLogDbHelper.getInstance().writeCamType("WWA");

                return true;
            } else {
                return checkHHCamera();
            }
        }
    }

    //check hik type
    private boolean checkHkCommand() {
        boolean b = false;//是否存在海康命令
        int i = 0;
        while (!b) {
            b = HCNetSDK.getInstance().NET_DVR_GetDVRConfig(hkCameraCheckUtil.m_iLogID, 1006, hkCameraCheckUtil.iChanNum, new NET_DVR_USER_V30());
            i++;
            if (i >= 4) {
                break;
            }
            ThreadUtil.sleep(500L);
        }
        return b;
    }

    /**
     * 通过 getuid 接口检测 AJ 摄像头
     */
    public boolean checkAjBaseCamera() {
        Log.e(TAG, "checkAjBaseCamera: --start");
        String s = getAjCamPassword();
        if (s != null) {
            JySDK.getInstance().initCamera();
            CameraInfoLiveData.Companion.getInstance().setTypeNum(5);
            CameraInfoLiveData.Companion.getInstance().setPassword(s);
            MyLogDbHelper.getInstance().writeCamType("AJ");

            return true;
        }
        return false;
    }

    private String getAjCamPassword() {
        try {
            String b = httpHelper.Get("http://" + "203.0.113.65" + "/cgi-bin/getuid" + "?username=admin&password=" + "123456", null);
            Log.e(TAG, "checkAjBaseCamera: 123rsult = " + b);
            if (b != null && b.contains("<uid>")) {
                return "123456";
            }

            String bmw = httpHelper.Get("http://" + "203.0.113.65" + "/cgi-bin/getuid" + "?username=admin&password=" + "CAMERA_PASSWORD", null);
            Log.e(TAG, "checkAjBaseCamera: bmwrsult = " + bmw);
            if (bmw != null && bmw.contains("<uid>")) {
                return "CAMERA_PASSWORD";
            }
            Log.e(TAG, "checkAjBaseCamera: rsult = " + bmw);
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "checkAjBaseCamera: " + e.toString());
        }


        return null;
    }

    //check wowoan type
    private boolean checkWowoanCommand() {
        NET_DVR_TIME net_dvr_time = new NET_DVR_TIME();
        boolean b = false;
        int i = 0;
        while (!b) {
            b = HCNetSDK.getInstance().NET_DVR_GetDVRConfig(hkCameraCheckUtil.m_iLogID, 118, hkCameraCheckUtil.iChanNum, net_dvr_time);
            i++;
            if (i >= 6) {
                break;
            }
            ThreadUtil.sleep(100L);
        }
        return b;
    }

    private String getCameraInfo(int type) {
        String DN = "";
        if (type != 0) {
            if (type == 1) {//hh
                try {
                    String s = httpHelper.Get("http://" + "203.0.113.65" + "/cgi/sys_get?Group=DeviceInfo", null);
                    String SerialNum = "";
                    String DeviceID = "";

                    String Firmware = "";

                    String Model = "";
                    int start = 0;
                    int end = 0;
                    if (!TextUtils.isEmpty(s) && s.contains("<SerialNum>")) {
                        start = s.indexOf("<SerialNum><string>");
                        end = s.indexOf("</string></SerialNum>");
                        SerialNum = s.substring(start + "<SerialNum><string>".length(), end);
                    }
                    if (!TextUtils.isEmpty(s) && s.contains("<DeviceID>")) {
                        start = s.indexOf("<DeviceID><string>");
                        end = s.indexOf("</string></DeviceID>");
                        DeviceID = s.substring(start + "<DeviceID><string>".length(), end);
                    }
                    if (!TextUtils.isEmpty(s) && s.contains("<Firmware>")) {
                        start = s.indexOf("<Firmware><string>");
                        end = s.indexOf("</string></Firmware>");
                        Firmware = s.substring(start + "<Firmware><string>".length(), end);
                    }
                    if (!TextUtils.isEmpty(s) && s.contains("<Model>")) {
                        start = s.indexOf("<Model><string>");
                        end = s.indexOf("</string></Model>");
                        Model = s.substring(start + "<Model><string>".length(), end);
                    }
                    DN = Model + "_" + DeviceID + "_" + Firmware + "_" + SerialNum;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            DN = HkUtils.getDeviceCfg(hkCameraCheckUtil.m_iLogID, hkCameraCheckUtil.iChanNum);
        }
        MyLogDbHelper.getInstance().writeCamCode(DN);
        return DN;
    }


    public boolean checkHHCamera() {
        if (checkHhCType()) {
            if (checkChjzType()) {
                CameraInfoLiveData.Companion.getInstance().setTypeNum(9);
                MyLogDbHelper.getInstance().writeCamType("CHJZ");
            } else {
                getCameraInfo(1);
                CameraInfoLiveData.Companion.getInstance().setTypeNum(1);
                MyLogDbHelper.getInstance().writeCamType("HH");
            }
            return true;
        }
        return false;
    }

    private boolean checkChjzType() {
        String credential = Credentials.basic("admin", "CAMERA_PASSWORD");
        Map<String, String> headerHashMap = new HashMap<>();
        headerHashMap.put("Authorization", credential);
        try {
            String b = httpHelper.Get("http://" + "203.0.113.65" + "/cgi/sys_get?Channel=1&Group=TempInfo", headerHashMap);
            int i = 0;
            while (b == null) {
                b = httpHelper.Get("http://" + "203.0.113.65" + "/cgi/sys_get?Channel=1&Group=TempInfo", headerHashMap);
                i++;
                if (i >= 3) {
                    break;
                }
                ThreadUtil.sleep(100L);
            }
            if (b == null) {
                return false;
            }
            if (b.contains("Successfully")) {
                Map<String, String> paramsMap = new HashMap<>();
                paramsMap.put("command", "55");
                paramsMap.put("ZFSpeed", "0");
                paramsMap.put("PTSpeed", "0");
                paramsMap.put("panSpeed", "6");
                paramsMap.put("tiltSpeed", "6");
                paramsMap.put("focusSpeed", "2");
                paramsMap.put("FocusMode", "3");
                paramsMap.put("zoomSpeed", "0");
                httpHelper.post("http://" + "203.0.113.65" + "/form/setPTZCfg?_=1716363326286", paramsMap, headerHashMap);
                return true;
            }
            return false;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    private boolean checkHhCType() {
        String credential = Credentials.basic("admin", "CAMERA_PASSWORD");
        Map<String, String> headerHashMap = new HashMap<>();
        headerHashMap.put("Authorization", credential);
        try {
            String b = httpHelper.Get("http://" + "203.0.113.65" + "/cgi/sys_get?Group=DeviceInfo", headerHashMap);
            int i = 0;
            while (b == null) {
                b = httpHelper.Get("http://" + "203.0.113.65" + "/cgi/sys_get?Group=DeviceInfo", headerHashMap);
                i++;
                if (i >= 3) {
                    break;
                }
                ThreadUtil.sleep(100L);
            }
            if (b == null) {
                return false;
            }
            if (b != null && b.contains("<Model><string>IPD-D53Y00</string></Model>")) {
                CameraInfoLiveData.Companion.getInstance().setCamModel("IPD-D53Y00");
            } else if (b != null && b.contains("<Model><string>IPD-C34Y00</string></Model>")) {
                CameraInfoLiveData.Companion.getInstance().setCamModel("IPD-C34Y00");
            } else if (b != null && b.contains("<Model><string>IPD-E2A5Y10</string></Model>")) {
                CameraInfoLiveData.Companion.getInstance().setCamModel("IPD-E2A5Y10");
            } else if (b != null && b.contains("<Model><string>IPC-E2A5Y10</string></Model>")) {
                CameraInfoLiveData.Companion.getInstance().setCamModel("IPC-E2A5Y10");
            }
            return b.contains("<Model>") || b.contains("<result code=\"200\"");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * hxsx 摄像头检测（通过 Ptz3z 版本查询）
     */
    public boolean checkHxsxCamera() {
        Ptz3zConnHelper.Companion.getInstance().getVersion();
        if (!TextUtils.isEmpty(Ptz3zInfoLiveData.Companion.getInstance().getValue().getCommandStr())) {
            MyLogDbHelper.getInstance().writeCamType("hxsx");
            CameraInfoLiveData.Companion.getInstance().setTypeNum(8);
            return true;
        }
        return false;
    }

    /**
     * RS 摄像头检测
     */
    public boolean checkRsCamera() {
        if (checkRsType("admin", "")) {
            MyLogDbHelper.getInstance().writeCamType("RS");
            CameraInfoLiveData.Companion.getInstance().setTypeNum(7);
            return true;
        }
        if (checkRsType("admin", "CAMERA_PASSWORD")) {
            MyLogDbHelper.getInstance().writeCamType("RS");
            CameraInfoLiveData.Companion.getInstance().setTypeNum(7);
            return true;
        }
        return false;
    }

    private boolean checkRsType(String name, String password) {
        String credential = Credentials.basic(name, password);
        Map<String, String> headerHashMap = new HashMap<>();
        headerHashMap.put("Authorization", credential);
        try {
            String result = httpHelper.Get("http://" + "203.0.113.65" + "/System/DeviceInfo", headerHashMap);
            if (result != null && result.contains("DeviceName")) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * check jy camera
     */
    public boolean checkJYCamera() {
        Log.e(TAG, "checkJYCamera: --start");
        String s = null;
        try {
            s = httpHelper.Get(jyUrl, null);
            Log.e(TAG, "checkJYCamera: rsult = " + s);

        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "checkJYCamera: " + e.toString());

        }
        if (s != null && s.contains("new Object()")) {
            getCameraInfo(3);
            JySDK.getInstance().initCamera();
            CameraInfoLiveData.Companion.getInstance().setTypeNum(3);

            MyLogDbHelper.getInstance().writeCamType("JY");

            return true;
        }
        return false;
    }

    public boolean checkHsykCamera() {
        String s = null;
        try {
            s = httpHelper.Get("http://" + "203.0.113.65" + "/", null);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (s != null && s.contains("Infrared Thermal Network Camera")) {
            CameraInfoLiveData.Companion.getInstance().setTypeNum(6);

            MyLogDbHelper.getInstance().writeCamType("HSYK");

            return true;
        }
        return false;
    }

    public boolean checkAjCamera() {
        if (checkAjType()) {
            MyLogDbHelper.getInstance().writeCamType("AJ");

            CameraInfoLiveData.Companion.getInstance().setTypeNum(5);
            return true;
        }
        return false;
    }

    private boolean checkAjType() {
        String credential = Credentials.basic("admin", "");
        Map<String, String> headerHashMap = new HashMap<>();
        headerHashMap.put("Authorization", credential);
        try {
            String result = httpHelper.Get("http://" + "203.0.113.65" + "/cgi-bin/getinfo?", headerHashMap);
            if (result != null && result.contains("<info model=")) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void release() {
        if (hkCameraCheckUtil != null) {
            hkCameraCheckUtil.logout();
        }
    }
}
