/*
 * Measures ping round-trip times to fixed hosts in the background and publishes a rolling average
 * for each host. The constructor starts three java.util.Timer tasks. Each task pings its host
 * every 1500 ms through PingNet and collects successful times in its own list. When a list reaches
 * its batch size, the average is passed through NumberUtil.getDecimalDit, replaces the published
 * value, and the list is emptied. Five consecutive failures publish -1 instead. Timer threads
 * write the fields while callers poll the getters, and release stops the started timers.
 */
package com.alratia.robot.utils.ping;

import com.alratia.robot.utils.Debug;
import com.alratia.robot.utils.NumberUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * android ping 测试工具类。主要为了监测网络质量；
 *
 */
public class PingCamera {

    /**
     * Consecutive failed pings per host; any success resets the count to 0, and so does reaching
     * 5.
     */
    private int deviceOutTimeCount;
    private int fCameraOutTimeCount;
    private int bCameraOutTimeCount;
    private int bCameraOut89TimeCount;
    private TimerTask deviceTimerTask;
    private TimerTask fcameraTimerTask;
    private Timer bcameraTimer;
    private TimerTask bcameraTimerTask;
    private Timer fcameraTimer;
    private Timer deviceTimer;
    private Timer bcamera89Timer;
    private TimerTask bcamera89TimerTask;
    /**
     * Batch buffers of successful ping times, one per host; each is filled only by its own timer
     * thread and cleared when a batch completes or after 5 straight failures.
     */
    private List<Float> deviceList = new ArrayList<>();
    private List<Float> fcameraList = new ArrayList<>();
    private List<Float> bcameraList = new ArrayList<>();
    private List<Float> bcamera89List = new ArrayList<>();

    /**
     * Published values per host: 0 until the first full batch, the rounded batch mean after that,
     * or -1 after 5 consecutive failures.
     */
    private float fPingDevice;
    private float fPingFcamera;
    private float fPingBcamera;
    private float fPingBcamera89;

    private Map<String, Float> listResult = new HashMap<>();

    /**
     * Scheduling with delay 0 means the first pings run as soon as the object is built; each
     * instance holds three timer threads until release is called.
     */
    public PingCamera() {
        initFCameraTimer();
        initBCameraTimer();
        initBCamera89Timer();
    }


    /**
     * Cancels the Timer and TimerTask of each started host and nulls them, so a repeated call
     * finds nulls and does nothing; the published values keep their last readings.
     */
    public void release() {
        releaseBCameraTimer();
        releaseFCameraTimer();
        releaseBCamera89Timer();
    }


    /**
     * Same scheme as the camera timers, but it averages 20 samples, so while pings succeed a new
     * value appears about every 30 s (20 × 1500 ms).
     */
    private void initDeviceTimer() {
        deviceTimer = new Timer();
        deviceTimerTask = new TimerTask() {

            @Override
            public void run() {
                // A null ping time from PingNet.ping counts as a failed ping and takes the else
                // branch.
                PingNetEntity pingNetEntity = new PingNetEntity("203.0.113.1", 1, 5, new StringBuffer());
                PingNetEntity pingNetEntity2s = PingNet.ping(pingNetEntity);
                if (pingNetEntity2s.getPingTime() != null) {
                    deviceOutTimeCount = 0;
                    // The ping time must be a numeric string for Float.valueOf; an exception
                    // escaping run ends this Timer, and none of its later runs happen.
                    deviceList.add(Float.valueOf(pingNetEntity2s.getPingTime()));
                    if (deviceList.size() == 20) {
                        float sum = 0f;
                        for (int i = 0; i < deviceList.size(); i++) {
                            sum += deviceList.get(i);
                        }
                        // Example: 20 samples summing to 612 give 612 / 20 = 30.6 before rounding.
                        fPingDevice = sum / deviceList.size();
                        fPingDevice = NumberUtil.getDecimalDit(fPingDevice, 10);
                        deviceList.clear();
                        Debug.e("device ping time = " + pingNetEntity2s.getPingTime());
                    }
                } else {
                    deviceOutTimeCount++;
                    // Example: four timeouts leave the old average in place; the fifth sets -1 and
                    // drops any samples gathered before the failures began.
                    if (deviceOutTimeCount >= 5) {
                        deviceOutTimeCount = 0;
                        fPingDevice = -1f;
                        deviceList.clear();
                    }
                }
            }
        };
        // Timer.schedule with a period uses fixed delay, so a slow ping pushes back the following
        // run instead of causing a burst of catch-up runs.
        deviceTimer.schedule(deviceTimerTask, 0, 1500);
    }

    private void initFCameraTimer() {
        fcameraTimer = new Timer();
        fcameraTimerTask = new TimerTask() {

            @Override
            public void run() {
                PingNetEntity pingNetEntity = new PingNetEntity("203.0.113.65", 1, 5, new StringBuffer());
                PingNetEntity pingNetEntity2s = PingNet.ping(pingNetEntity);
                // With batches of 5 at 1500 ms, a fresh average appears about every 7.5 s; e.g.
                // 10, 12, 11, 13, 14 sum to 60 and publish 12.
                if (pingNetEntity2s.getPingTime() != null) {
                    fCameraOutTimeCount = 0;
                    fcameraList.add(Float.valueOf(pingNetEntity2s.getPingTime()));
                    if (fcameraList.size() == 5) {
                        float sum = 0f;
                        for (int i = 0; i < fcameraList.size(); i++) {
                            sum += fcameraList.get(i);
                        }
                        fPingFcamera = (float) sum / fcameraList.size();
                        fPingFcamera = NumberUtil.getDecimalDit(fPingFcamera, 10);
                        fcameraList.clear();
                        // Logs the latest raw sample, not the average just stored.
                        Debug.e("fcamera ping time = " + pingNetEntity2s.getPingTime());
                    }
                } else {
                    fCameraOutTimeCount++;
                    // The partial batch is discarded, so the next published mean uses only samples
                    // taken after the outage.
                    if (fCameraOutTimeCount >= 5) {
                        fCameraOutTimeCount = 0;
                        fPingFcamera = -1f;
                        fcameraList.clear();
                    }
                }
            }
        };
        fcameraTimer.schedule(fcameraTimerTask, 0, 1500);
    }

    private void initBCameraTimer() {
        bcameraTimer = new Timer();
        bcameraTimerTask = new TimerTask() {

            @Override
            public void run() {
                PingNetEntity pingNetEntity = new PingNetEntity("203.0.113.88", 1, 5, new StringBuffer());
                PingNetEntity pingNetEntity2s = PingNet.ping(pingNetEntity);
                // Same batching and failure rules as the front-camera task, with state kept in the
                // bcamera fields.
                if (pingNetEntity2s.getPingTime() != null) {
                    bCameraOutTimeCount = 0;
                    bcameraList.add(Float.valueOf(pingNetEntity2s.getPingTime()));
                    if (bcameraList.size() == 5) {
                        float sum = 0f;
                        for (int i = 0; i < bcameraList.size(); i++) {
                            sum += bcameraList.get(i);
                        }
                        fPingBcamera = (float) sum / bcameraList.size();
                        fPingBcamera = NumberUtil.getDecimalDit(fPingBcamera, 10);
                        bcameraList.clear();
                        Debug.e("bcamera ping time = " + pingNetEntity2s.getPingTime());
                    }
                } else {
                    bCameraOutTimeCount++;
                    if (bCameraOutTimeCount >= 5) {
                        bCameraOutTimeCount = 0;
                        fPingBcamera = -1f;
                        bcameraList.clear();
                    }
                }
            }
        };
        bcameraTimer.schedule(bcameraTimerTask, 0, 1500);
    }

    private void initBCamera89Timer() {
        bcamera89Timer = new Timer();
        bcamera89TimerTask = new TimerTask() {

            @Override
            public void run() {
                // Tracks a second host with its own list, counter and published value, independent
                // of the other timers.
                PingNetEntity pingNetEntity = new PingNetEntity("203.0.113.89", 1, 5, new StringBuffer());
                PingNetEntity pingNetEntity2s = PingNet.ping(pingNetEntity);
                if (pingNetEntity2s.getPingTime() != null) {
                    bCameraOut89TimeCount = 0;
                    bcamera89List.add(Float.valueOf(pingNetEntity2s.getPingTime()));
                    if (bcamera89List.size() == 5) {
                        float sum = 0f;
                        for (int i = 0; i < bcamera89List.size(); i++) {
                            sum += bcamera89List.get(i);
                        }
                        fPingBcamera89 = (float) sum / bcamera89List.size();
                        fPingBcamera89 = NumberUtil.getDecimalDit(fPingBcamera89, 10);
                        bcamera89List.clear();
                        // The log text matches the other rear task, so the two hosts can't be told
                        // apart in this output.
                        Debug.e("bcamera ping time = " + pingNetEntity2s.getPingTime());
                    }
                } else {
                    bCameraOut89TimeCount++;
                    if (bCameraOut89TimeCount >= 5) {
                        bCameraOut89TimeCount = 0;
                        fPingBcamera89 = -1f;
                        bcamera89List.clear();
                    }
                }
            }
        };
        bcamera89Timer.schedule(bcamera89TimerTask, 0, 1500);
    }

    /**
     * Same shape as the other release helpers; cancelling both objects and nulling them makes a
     * second call a no-op.
     */
    private void releaseDeviceTimer() {
        if (deviceTimerTask != null) {
            deviceTimerTask.cancel();
            deviceTimerTask = null;
        }
        if (deviceTimer != null) {
            deviceTimer.cancel();
            deviceTimer = null;
        }
    }

    private void releaseFCameraTimer() {
        if (fcameraTimerTask != null) {
            fcameraTimerTask.cancel();
            fcameraTimerTask = null;
        }
        if (fcameraTimer != null) {
            fcameraTimer.cancel();
            fcameraTimer = null;
        }
    }

    /**
     * Cancelling the Timer first discards its scheduled tasks; the task is then cancelled as well,
     * so either object alone being non-null is handled.
     */
    private void releaseBCameraTimer() {
        if (bcameraTimer != null) {
            bcameraTimer.cancel();
            bcameraTimer = null;

        }
        if (bcameraTimerTask != null) {
            bcameraTimerTask.cancel();
            bcameraTimerTask = null;
        }
    }

    private void releaseBCamera89Timer() {
        if (bcamera89Timer != null) {
            bcamera89Timer.cancel();
            bcamera89Timer = null;

        }
        if (bcamera89TimerTask != null) {
            bcamera89TimerTask.cancel();
            bcamera89TimerTask = null;
        }
    }

    /**
     * Returns the last published mean; -1 means five straight failures, and 0 means no batch has
     * finished yet.
     */
    public float getfPingDevice() {
        return fPingDevice;
    }

    /**
     * A value set here lasts only until the timer thread publishes the next batch mean or -1.
     */
    public void setfPingDevice(float fPingDevice) {
        this.fPingDevice = fPingDevice;
    }

    public float getfPingFcamera() {
        return fPingFcamera;
    }

    public void setfPingFcamera(float fPingFcamera) {
        this.fPingFcamera = fPingFcamera;
    }

    public float getfPingBcamera() {
        return fPingBcamera;
    }

    public void setfPingBcamera(float fPingBcamera) {
        this.fPingBcamera = fPingBcamera;
    }

    public float getfPingBcamera89() {
        return fPingBcamera89;
    }

    public void setfPingBcamera89(float fPingBcamera89) {
        this.fPingBcamera89 = fPingBcamera89;
    }
}
