/*
 * Drives one networked camera through HTTP GET requests to its CGI endpoints, with HttpHelper
 * doing the transport. A session uid is fetched with the login password from the shared
 * camera-info LiveData, cached in mUid and appended to every later request. clearUid drops the
 * cache so the next call fetches it again. clearOsd turns off the user overlay titles and the
 * title/time overlay, and setVideoDao pushes a fixed set of flip, encoder, wide-dynamic-range,
 * day/night and colour settings. All calls block the calling thread on network I/O, and the uid
 * lookup can also block on retry sleeps.
 */
package com.alratia.robot.helpers.ptzHelper;

import android.util.Log;

import com.alratia.robot.helpers.HttpHelper;
import com.alratia.robot.model.CameraInfoLiveData;

import java.io.IOException;

/**
 * AJ摄像头帮助类
 */
public class AjHelper {
    private final String TAG = "AjPtzHelper";
    /**
     * Cached session uid. Null means it was never fetched or was cleared, and only then does
     * sendUidCommand query the camera.
     */
    private String mUid = null;

    private HttpHelper httpHelper = null;

    /**
     * Holder-class idiom: the JVM creates the singleton lazily and thread-safely on the first
     * getInstance call.
     */
    private static class Instance {
        private static AjHelper instance = new AjHelper();
    }

    public static AjHelper getInstance() {
        return Instance.instance;
    }

    private AjHelper() {
        httpHelper = HttpHelper.getInstance();
    }

    public String getuid() {
        return mUid;
    }

    /**
     * The uid is fetched first because both clear steps put it in their URLs. clearUserOsd already
     * ends by calling clearOsdTitleAndTime, so the title/time check is sent twice.
     */
    public void clearOsd() {
        sendUidCommand();
        clearUserOsd();
        clearOsdTitleAndTime();
    }

    public void clearUid() {
        mUid = null;
    }

    //获取Uid
    private void sendUidCommand() {
        // Only the first call, or the first after clearUid, does any network work here.
        if (null == mUid) {
            try {
                String url = "http://203.0.113.65/cgi-bin/getuid?username=admin&password=" + CameraInfoLiveData.Companion.getInstance().getValue().getLoginPassword();
                String result = httpHelper.Get(url, null);
                Log.e(TAG, "sendUidCommand: aj 获取uid：" + result);
                int index = 0;
                // Retries while the reply lacks a "<uid>" tag, for up to 11 more attempts (index 0
                // through 10) with a 500 ms sleep after each, so the worst case adds about 5.5 s
                // plus request time. An IOException on any attempt leaves the loop and the method.
                while ((result == null || !result.contains("<uid>")) && index <= 10) {
                    url = "http://203.0.113.65/cgi-bin/getuid?username=admin&password=" + CameraInfoLiveData.Companion.getInstance().getValue().getLoginPassword();
                    result = httpHelper.Get(url, null);
                    Log.e(TAG, "sendUidCommand: aj 获取uid：" + result);
                    index++;
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                if (null != result && result.contains("<uid>")) {
                    // Takes the text between the first "<uid>" and the last "</uid>". For example,
                    // "<uid>ab12</uid>" yields "ab12"; the +5 skips the five characters of the
                    // opening tag.
                    this.mUid = result.substring(result.indexOf("<uid>") + 5, result.lastIndexOf("</uid>"));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void clearUserOsd() {
        // Checks title indices 0 through 4. Each index whose reply contains enable="1" is switched
        // off with a second request. A failed request for one index is logged and the loop moves
        // on to the next.
        for (int index = 0; index < 5; index++) {
            String url = "http://203.0.113.65/cgi-bin/userosd?title_index=" + index + "&uid=" + this.mUid;
            try {
                String result = httpHelper.Get(url, null);
                if (result != null && result.contains("enable=\"1\"")) {
                    String url2 = "http://203.0.113.65/cgi-bin/userosd?title_index=" + index + "&enable=0&uid=" + this.mUid;
                    String closeResult = httpHelper.Get(url2, null);
                    Log.e(TAG, "run111111: " + closeResult);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        clearOsdTitleAndTime();
    }

    //清空osd时间
    private void clearOsdTitleAndTime() {
        String url = "http://203.0.113.65/cgi-bin/osd?uid=" + this.mUid;
        try {
            String result = httpHelper.Get(url, null);
            // The disable request is sent only when the overlay currently reports enabled, so
            // nothing is written otherwise.
            if (result != null && result.contains("enable=\"1\"")) {
                String url2 = "http://203.0.113.65/cgi-bin/osd?enable=0&uid=" + this.mUid;
                httpHelper.Get(url2, null);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 in every case, including on failure. An IOException stops the remaining settings
     * at the step where it occurs, so the later settings in this sequence are not sent.
     */
    public int setVideoDao() {
        sendUidCommand();
        //设置翻转方式
        try {
            String url = "http://203.0.113.65/cgi-bin/set_flip?vertical_flip=0&horizon_flip=0&uid=" + this.mUid;
            String result = httpHelper.Get(url, null);
            Log.e(TAG, "sendUidCommand: aj 设置翻转模式：" + result);
            //设置分辨率
            String url2 = "http://203.0.113.65/cgi-bin/videoencoder/stream1?encode_mode=H264&resolution=1080P&framerate=25&govlength=100&bitrate=5120&bitrate_control=CBR&uid=" + this.mUid;
            String result2 = httpHelper.Get(url2, null);
            Log.e(TAG, "sendUidCommand: aj 设置分辨率：" + result2);
            //设置宽动态
            String url3 = "http://203.0.113.65/cgi-bin/set_wdr?enable=1&wdr_value=128&uid=" + this.mUid;
            String result3 = httpHelper.Get(url3, null);
            Log.e(TAG, "sendUidCommand: aj 设置宽动态：" + result3);
            //设置日夜模式
            String url4 = "http://203.0.113.65/cgi-bin/set_ircut?ircutmode=3&time=night&daynight=1&uid=" + this.mUid;
            httpHelper.Get(url4, null);
            String url5 = "http://203.0.113.65/cgi-bin/set_ircut?ircutmode=2&time=night&daynight=1&uid=" + this.mUid;
            String result5 = httpHelper.Get(url5, null);
            Log.e(TAG, "sendUidCommand: aj 设置日夜模式2：" + result5);
            //设置颜色参数
            String url6 = "http://203.0.113.65/cgi-bin/image?brightness=128&contrast=128&saturation=80&sharpness=128&hlc=0&blc=0&nr2d=179&nr3d=78&uid=" + this.mUid;
            String result6 = httpHelper.Get(url6, null);
            Log.e(TAG, "sendUidCommand: aj 设置颜色参数：" + result6);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Empty; the singleton holds nothing here that needs releasing.
     */
    public void release() {

    }
}
