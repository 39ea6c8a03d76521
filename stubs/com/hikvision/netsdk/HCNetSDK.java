/*
 * Stand-in for the Hikvision HCNetSDK (com.hikvision.netsdk), a device SDK whose native library
 * speaks the camera maker's private protocol. No registry serves it, so this plain stand-in only
 * lets the app run: it keeps the calls' shapes, never reaches a camera, and answers every device
 * call with false or -1 and a last-error code, as the real SDK does when no device answers.
 */
package com.hikvision.netsdk;

public class HCNetSDK {
    public static final int NET_DVR_GET_TIMECFG = 118;
    public static final int NET_DVR_SET_TIMECFG = 119;
    public static final int NET_DVR_GET_PICCFG_V30 = 1002;
    public static final int NET_DVR_SET_PICCFG_V30 = 1003;
    public static final int NET_DVR_SET_SHOWSTRING_V30 = 1031;
    public static final int NET_DVR_GET_DEVICECFG_V40 = 1100;

    /** Last-error codes of this stand-in. */
    public static final int NET_DVR_NOERROR = 0;
    public static final int NET_DVR_NOINIT = 3;
    public static final int NET_DVR_NOT_LOGGED_IN = 47;
    public static final int NET_DVR_NO_DEVICE_SUPPORT = 800;

    private static final HCNetSDK INSTANCE = new HCNetSDK();

    private volatile boolean inited;
    private volatile int lastError = NET_DVR_NOERROR;

    public static HCNetSDK getInstance() {
        return INSTANCE;
    }

    public boolean NET_DVR_Init() {
        inited = true;
        lastError = NET_DVR_NOERROR;
        return true;
    }

    /** The stand-in writes no SDK log, so this only asks for NET_DVR_Init first. */
    public boolean NET_DVR_SetLogToFile(int level, String dir, boolean autoDelete) {
        return inited || fail(NET_DVR_NOINIT);
    }

    /** No device protocol is available here, so no login ever succeeds. */
    public int NET_DVR_Login_V30(String ip, int port, String user, String pwd, NET_DVR_DEVICEINFO_V30 info) {
        fail(inited ? NET_DVR_NO_DEVICE_SUPPORT : NET_DVR_NOINIT);
        return -1;
    }

    public boolean NET_DVR_Logout_V30(int loginId) {
        return fail(inited ? NET_DVR_NOT_LOGGED_IN : NET_DVR_NOINIT);
    }

    /** callback: the real-data callback, or null for none. */
    public int NET_DVR_RealPlay_V40(int loginId, NET_DVR_PREVIEWINFO info, Object callback) {
        fail(inited ? NET_DVR_NOT_LOGGED_IN : NET_DVR_NOINIT);
        return -1;
    }

    public boolean NET_DVR_PTZControl(int playId, int command, int stop) {
        return fail(inited ? NET_DVR_NOT_LOGGED_IN : NET_DVR_NOINIT);
    }

    public boolean NET_DVR_GetDVRConfig(int loginId, int command, int channel, NET_DVR_CONFIG out) {
        return fail(inited ? NET_DVR_NOT_LOGGED_IN : NET_DVR_NOINIT);
    }

    public boolean NET_DVR_SetDVRConfig(int loginId, int command, int channel, NET_DVR_CONFIG in) {
        return fail(inited ? NET_DVR_NOT_LOGGED_IN : NET_DVR_NOINIT);
    }

    public boolean NET_DVR_STDXMLConfig(int loginId, NET_DVR_XML_CONFIG_INPUT in, NET_DVR_XML_CONFIG_OUTPUT out) {
        return fail(inited ? NET_DVR_NOT_LOGGED_IN : NET_DVR_NOINIT);
    }

    public int NET_DVR_GetLastError() {
        return lastError;
    }

    private boolean fail(int error) {
        lastError = error;
        return false;
    }
}
