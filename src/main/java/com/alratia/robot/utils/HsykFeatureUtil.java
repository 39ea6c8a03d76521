/*
 * Operates an infrared camera's buttons over HTTP by posting key commands to the camera's control
 * URL. Each public action starts a new thread that posts a Press for one key, sleeps pressStopTime
 * milliseconds, and then posts a Release for the same key, imitating a short click. One lazily
 * created instance is shared through getInstance, and its HttpHelper and URL are fixed when it is
 * built. Failures are only logged, and callers get no result.
 */
package com.alratia.robot.utils;

import com.alratia.robot.helpers.HttpHelper;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 红外设备按键控制
 */
public class HsykFeatureUtil {
    /**
     * Milliseconds between the Press and Release requests of one click.
     */
    private static int pressStopTime = 100;
    /**
     * F:透明， RIGHT:颜色， A：模式
     */
    private static String F = "F", RIGHT = "RIGHT", M = "A";
    /**
     * State values sent with each key command.
     */
    private static String Press = "Press", Release = "Release";
    private String url = "http://203.0.113.65/cgi-bin/control?Subject=IRImage";
    private HttpHelper httpHelper = HttpHelper.getInstance();
    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialization ensures it is created only once across threads.
     */
    private static class Holder {
        private static final HsykFeatureUtil INSTANCE = new HsykFeatureUtil();
    }

    public static HsykFeatureUtil getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 供界面点击调用的
     * 只是一个点击事件，延时一段时间再发送第二次信息
     */
    public void setJyColor() {
        // The sleep and both requests run on a new thread, off the caller's thread. Quick repeated
        // taps start overlapping threads.
        new Thread(new Runnable() {
            @Override
            public void run() {
                setColor(url, RIGHT, Press);
                try {
                    // If the thread is interrupted here, the Release request is skipped and only
                    // the stack trace is printed.
                    Thread.sleep(pressStopTime);
                    setColor(url, HsykFeatureUtil.RIGHT, Release);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 供界面点击调用的
     * 只是一个点击事件，延时一段时间再发送第二次信息
     */
    public void setJyPellucidity() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                setColor(url, F, Press);
                try {
                    Thread.sleep(pressStopTime);
                    setColor(url, HsykFeatureUtil.F, Release);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 供界面点击调用的
     * 只是一个点击事件，延时一段时间再发送第二次信息
     */
    public void setJyMode() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                setColor(url, M, Press);
                try {
                    Thread.sleep(pressStopTime);
                    setColor(url, HsykFeatureUtil.M, Release);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * 发送按键命令
     * @param requestType   切换颜色、 切换透明、 切换模式
     * @param requestState  按下或松开
     */
    private void setColor(String url, String requestType, String requestState) {
        // The same fixed headers, including a fixed Content-Length and a cookie, go with every
        // command.
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept-Encoding", "gzip,deflate");
        headers.put("Accept-Language", "zh-CN");
        headers.put("Cache-Control", "no-cache");
        headers.put("Connection", "Keep-Alive");
        headers.put("Content-Length", "31");
        headers.put("Cookie", " User=admin; Passwd=admin; Type=Admin");
        headers.put("Host", "203.0.113.65");
        headers.put("Referer", "http://203.0.113.65/");
        headers.put("User-Agent", "Mozilla/5.0 (Windows NT 10.0; WOW64; Trident/7.0; rv:11.0) like Gecko");

        // Command fields: cmd is always Key, State is Press or Release, and Key names the button.
        Map<String, String> cmdValues = new HashMap<>();
        cmdValues.put("cmd", "Key");
        cmdValues.put("State", requestState);
        cmdValues.put("Key", requestType);
        String result = null;
        try {
            // The response is only logged. An IOException is logged and swallowed, so a lost Press
            // or Release is not retried.
            result  = httpHelper.post(url, cmdValues, headers);
            Debug.e("sendCommand_Preset: result = " + result);
        } catch (IOException e) {
            e.printStackTrace();
            Debug.e("sendCommand_Preset error: "+e.toString());
        }

    }


}
