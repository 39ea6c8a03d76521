/*
 * Singleton front end to the native library "jy". Its native methods take an int connection handle
 * for connecting, PTZ moves, device time, video parameters, OSD and sensor settings. initCamera
 * connects and sets the device clock through JyPtzHelper on the app's main executor.
 * resetJyVideoParam rewrites one stream's video settings as JSON.
 */
package com.alratia.cjy;

import com.alratia.robot.base.BaseApplication;
import com.alratia.robot.helpers.ptzHelper.JyPtzHelper;
import com.alratia.robot.utils.SharePreferenceUtils;
import com.google.gson.Gson;

import java.util.Calendar;
import java.util.List;

public class JySDK {

    static {
        // Runs once, when the class is first loaded; if the library cannot be found, an
        // UnsatisfiedLinkError is thrown at that point.
        System.loadLibrary("jy");
    }


    public native void quit();

    public native int init();


    public native int conn(String ip, int port, String user, String pw, OnConnListener listener);


    public native void connClose(int conn);


    public native int getConnSta(int conn);


    public native int ptzOpen(int conn);


    public native int ptzClose(int conn);


    public native int ptzAutoFocus(int conn, int channel);

    public native int ptzZoomOut(int conn, int channel, int t);


    public native int ptzZoomIn(int conn, int channel, int t);


    public native int ptzFocuseFar(int conn, int channel);


    public native int ptzFocuseNear(int conn, int channel);


    public native int ptzStop(int conn, int channel);


    public native int ptzPresetCall(int conn, int channel, int pos_id);


    public native JyTimeInfo getDevTime(int conn);


    public native int setDevTime(int conn, int year, int mon, int day, int hour, int min, int sec);


    public native String getVideoParam(int conn, int channel, String service);


    public native int setVideoParam(int conn, String ms);


    public native String getOsd(int conn);


    public native int setOsd(int conn, String ms);


    public native void setSensorParam(int conn, String str);

    /**
     * Handed to conn together with the credentials; its single method receives a connection
     * handle.
     */
    public interface OnConnListener {
        void sdk_disconn_cb(int conn);
    }


    private JySDK() {

    }

    private static class INSTANCE {
        /**
         * Created on the first getInstance call, relying on the holder class being initialized
         * only once.
         */
        private static JySDK instance = new JySDK();


    }

    public static JySDK getInstance() {
        return INSTANCE.instance;
    }

    public void initCamera() {
        BaseApplication.MAIN_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                int handle = JyPtzHelper.getInstance().init();
                // A handle of -1 skips the connection attempt, but the clock is still set below in
                // either case.
                if (handle != -1) {
                    JyPtzHelper.getInstance().connIn("203.0.113.65", 30001, "admin", "PASSWORD_PLACEHOLDER");
                }
                {//设置时间
                    Calendar ca = Calendar.getInstance();
                    long now = ca.getTimeInMillis();
                    // Sends the current time in milliseconds, after the connect attempt and within
                    // the same task.
                    JyPtzHelper.getInstance().setTime(now, true);
                }
            }
        });
    }

    public void resetJyVideoParam() {
        try {
            String jyVideoParamInitStr = JyPtzHelper.getInstance().getVideoParam();
            Gson gson = new Gson();
            JyVideoInfo jyVideoInfo = gson.fromJson(jyVideoParamInitStr, JyVideoInfo.class);
            // Gson returns null for a null or empty string, so a missing answer ends here with
            // nothing sent.
            if (jyVideoInfo == null || jyVideoInfo.getData() == null || jyVideoInfo.getData().size() <= 0) {
                return;
            }
            List<JyVideoInfo.JySubVideoInfo> list = jyVideoInfo.getData();
            JyVideoInfo.JySubVideoInfo pushInfo = null;
            for (int i = 0; i < list.size(); i++) {
                // Only the first entry whose stream is 1 is modified and sent, because the break
                // stops the search there.
                if (list.get(i).getStream() == 1) {
                    pushInfo = list.get(i);

                    pushInfo.setA_enc(109);
                    // An OSD model of 1 selects 1920x1080, and any other value selects 2592x1520.
                    if (SharePreferenceUtils.getOsdModel() == 1) {
                        pushInfo.setWidth(1920);
                        pushInfo.setHeight(1080);
                    } else {
                        pushInfo.setWidth(2592);
                        pushInfo.setHeight(1520);
                    }
                    break;
                }
            }
            if (pushInfo != null) {
                // Only the chosen entry is serialized, not the whole JyVideoInfo wrapper.
                String jyVideoParam = gson.toJson(pushInfo);
                JyPtzHelper.getInstance().setVideoParam(jyVideoParam);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
