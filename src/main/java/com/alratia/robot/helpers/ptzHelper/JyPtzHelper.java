/*
 * Wraps the JySDK singleton behind PtzImpl as a lazily created singleton that keeps SDK-init,
 * connection-handle and PTZ-open state between calls. Most commands first run judgeSdkInit, which
 * calls init on demand, and then judgePtzOpen, which connects if there is no handle and opens PTZ
 * once. After that they call JySDK and return its code. Preset calls and OSD updates are instead
 * queued on a MyThread worker started by init, retried up to four more times, and report 0 at
 * once. connOut and the connect callback reset the handle to 0, so the next command that checks
 * PTZ reconnects.
 */
package com.alratia.robot.helpers.ptzHelper;

import android.util.Log;

import com.alratia.cjy.JyOsdSetInfo2;
import com.alratia.cjy.JySDK;
import com.alratia.cjy.JyTimeInfo;
import com.alratia.robot.model.osdRoom.OsdText;
import com.alratia.robot.utils.Debug;
import com.alratia.robot.utils.MyThread;
import com.alratia.robot.utils.ThreadUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class JyPtzHelper implements PtzImpl {
    private boolean mIsSdkInit;//sdk是否初始化成功
    private boolean mIsPtzOpen;//云台是否打开
    /**
     * -1 before any connection and 0 after connOut or the connect callback. judgePtzOpen tests for
     * <= 0, so it treats both as no handle.
     */
    private int mHandle = -1;//视频句柄
    private JySDK jySDK;//静阳sdk
    /**
     * Latest OSD input set by setOsd. Queued tasks read these fields when they run, so two quick
     * calls both send the most recent values.
     */
    private List<OsdText> mOsdTextsCur = new ArrayList<>();
    private OsdText mTimeOsd = new OsdText();
    /**
     * Created and started in init, stopped and dropped in release. While it is null, preset calls
     * and OSD updates are skipped but still return 0.
     */
    private MyThread myThread;//执行云台命令的线程

    private JyPtzHelper() {
        jySDK = JySDK.getInstance();
    }

    /**
     * Holder class: the instance is built on first use of getInstance, and class initialization
     * makes that creation happen once.
     */
    private static class INSTANCE {
        private static JyPtzHelper instance = new JyPtzHelper();
    }

    /**
     * Returns 0 when this call initializes the SDK, 1 when it was already initialized, and -1 when
     * JySDK.init fails. The worker thread is created even if SDK init fails.
     */
    @Override
    public int init() {
        if (myThread == null) {
            myThread = new MyThread(50);
            try {
                myThread.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (mIsSdkInit) {
            return 1;
        } else {
            int ret = jySDK.init();
            if (ret == 0) {
                mIsSdkInit = true;
                return 0;
            } else {
                mIsSdkInit = false;
                return -1;
            }
        }
    }

    @Override
    public int quit() {
        // Only the SDK flag is cleared; the handle and the PTZ flag keep their values, and the
        // worker keeps running until release.
        jySDK.quit();
        mIsSdkInit = false;
        return 0;
    }

    @Override
    public int connIn(String ip, int port, String usrname, String pwd) {
        if (!judgeSdkInit()) {
            return -1;
        }
        // An existing handle is closed first; 0 and -1 both mean there is none.
        if (mHandle != 0 && mHandle != -1) {
            connOut();
        }
        mIsPtzOpen = false;
        // The callback sets mHandle to 0, which makes the next judgePtzOpen connect again.
        mHandle = jySDK.conn(ip, port, usrname, pwd, new JySDK.OnConnListener() {
            @Override
            public void sdk_disconn_cb(int i) {
                mHandle = 0;
            }
        });
        // A handle of 0 from conn is treated as failure.
        if (mHandle == 0) {
            return -1;
        } else {
            return 0;
        }
    }

    @Override
    public int getConnStatus() {
        if (!judgeSdkInit()) {
            return -1;
        }
        // The SDK gets whatever mHandle holds, including -1 or 0 when nothing is connected.
        return jySDK.getConnSta(mHandle);
    }

    @Override
    public int connOut() {
        if (!judgeSdkInit()) {
            return -1;
        }
        if (mHandle == 0) {
            return -1;
        }
        // PTZ is closed before the connection. mHandle then becomes 0, so the next judgePtzOpen
        // reconnects.
        if (mIsPtzOpen) {
            jySDK.ptzClose(mHandle);
        }
        mIsPtzOpen = false;
        jySDK.connClose(mHandle);
        mHandle = 0;
        return 0;
    }

    /**
     * Each lens and PTZ method follows the same gate: it returns -1 if the SDK cannot be
     * initialized or PTZ cannot be opened, and otherwise returns the SDK's own code.
     */
    @Override
    public int zoomIn() {
        if (!judgeSdkInit()) {
            return -1;
        }
        if (!judgePtzOpen()) {
            com.alratia.robot.utils.Debug.e("jingyang open ptz failed!");
            return -1;
        }
        return jySDK.ptzZoomIn(mHandle, 1, 64);
    }

    @Override
    public int zoomOut() {
        if (!judgeSdkInit()) {
            return -1;
        }
        if (!judgePtzOpen()) {
            return -1;
        }
        int ret = jySDK.ptzZoomOut(mHandle, 1, 64);
        com.alratia.robot.utils.Debug.e("yyyyyy  mhandle = " +mHandle + " "+ mIsSdkInit+ " "+mIsPtzOpen + " "+ret+" "+ getConnStatus());
        return ret;
    }

    @Override
    public int focusNear() {
        if (!judgeSdkInit()) {
            return -1;
        }
        if (!judgePtzOpen()) {
            return -1;
        }
        return jySDK.ptzFocuseNear(mHandle, 1);
    }

    @Override
    public int focusFar() {
        if (!judgeSdkInit()) {
            return -1;
        }
        if (!judgePtzOpen()) {
            return -1;
        }
        return jySDK.ptzFocuseFar(mHandle, 1);
    }

    @Override
    public int ptzAutoFocus() {
        if (!judgeSdkInit()) {
            return -1;
        }
        if (!judgePtzOpen()) {
            return -1;
        }
        return jySDK.ptzAutoFocus(mHandle, 1);
    }

    @Override
    public int ptzStop(){
        if (!judgeSdkInit()) {
            return -1;
        }
        if (!judgePtzOpen()) {
            return -1;
        }
        return jySDK.ptzStop(mHandle, 1);
    }

    @Override
    public int ptzPresetCall(final int presetID) {
        if (!judgeSdkInit()) {
            return -1;
        }
        if (!judgePtzOpen()) {
            return -1;
        }
        // Queued rather than run inline, and 0 is returned at once regardless of the outcome. The
        // task retries every 100 ms, up to 4 more times, until a call returns 0.
        if (myThread != null){
            myThread.addRunnable(new Runnable() {
                @Override
                public void run() {
                    // Reads mHandle when the task runs, so a reconnect in between changes the
                    // handle it targets.
                    int result = jySDK.ptzPresetCall(mHandle, 1, presetID);
                    int count = 0;
                    while (result != 0 && count < 4){
                        result = jySDK.ptzPresetCall(mHandle, 1, presetID);
                        ThreadUtil.sleep(100);
                        count++;
                    }
                }
            });
        }
        return 0;
    }

    @Override
    public int setOsd(List<OsdText> texts, OsdText zoomOsd, OsdText timeOsd, String timeTextFmt) {
        // Saved before the SDK check, so they are kept even when -1 is returned.
        mOsdTextsCur = texts;
        mTimeOsd = timeOsd;
        if (!judgeSdkInit()) {
            return -1;
        }
        if (myThread != null){
            myThread.addRunnable(() -> {
                // Built inside the task, so the JSON reflects the fields at run time, not at queue
                // time.
                JyOsdSetInfo2 osdInfo = changeOsdTextToJyInfo(mOsdTextsCur,mTimeOsd);
                Gson gson = new Gson();
                String json = gson.toJson(osdInfo);
                int ret = JySDK.getInstance().setOsd(mHandle, json);
                //防止失败，失败多次尝试
                int count = 0;
                // At most five attempts in all, the same as ptzPresetCall; the final result is not
                // reported.
                while (ret != 0 && count < 4){
                    ret = JySDK.getInstance().setOsd(mHandle, json);
                    ThreadUtil.sleep(100);
                    count++;
                }
            });
        }
        return 0;
    }
    /**
     * 将OsdText对象转换成JyInfo
     */
    private JyOsdSetInfo2 changeOsdTextToJyInfo(List<OsdText> osdTextList, OsdText mTimeOsdInfo) {
        // Starts from a new JyOsdSetInfo2 and edits the canvases of its first OSDUserParam entry,
        // so it relies on the new object already holding these lists. Canvas 0 takes the time text
        // and canvas i+1 takes list item i.
        JyOsdSetInfo2 mJyOsdSetInfo = new JyOsdSetInfo2();
        //时间字符
        if (mTimeOsdInfo != null) {
            //修改OSD
            JyOsdSetInfo2.OSDUserParamBean.CanvasProperListBean mTimeOsdBean = mJyOsdSetInfo.getOSDUserParam().get(0).getCanvasProperList().get(0);
            // Only the size and visibility of the time canvas change; its position and text keep
            // their defaults. A non-zero show state turns it on.
            mTimeOsdBean.setFrontWidth(mTimeOsdInfo.getTextSize());
            mTimeOsdBean.setFrontHeight(mTimeOsdInfo.getTextSize());
            mTimeOsdBean.getOSDInfoList().get(0).setEnableFlag(mTimeOsdInfo.getShowState() != 0);
        }
        //经纬度字符(只修改经纬度，其他默认)
        if (osdTextList != null && osdTextList.size() > 0) {
            for (int i = 0; i < osdTextList.size(); i++) {
                OsdText mOsdText = osdTextList.get(i);
                String text = mOsdText.getTextContent();
                //个数+1
                JyOsdSetInfo2.OSDUserParamBean.CanvasProperListBean mTextInfo = mJyOsdSetInfo.getOSDUserParam().get(0).getCanvasProperList().get(i + 1);
                mTextInfo.setFrontWidth(mOsdText.getTextSize());
                mTextInfo.setFrontHeight(mOsdText.getTextSize());
                mTextInfo.getOSDInfoList().get(0).setEnableFlag(mOsdText.getShowState() != 0);
                mTextInfo.getAreaParam().setTopX(mOsdText.getOsdX());
                mTextInfo.getAreaParam().setTopY(mOsdText.getOsdY());
                mTextInfo.getOSDInfoList().get(0).setInfo(text);

            }
        }
        return mJyOsdSetInfo;
    }

    @Override
    public int setTime(long longTime, boolean isCheckTime) {
        if (!judgeSdkInit()) {
            return -1;
        }
        // Splits the millis in the default time zone. Month gets +1 because Calendar months start
        // at 0.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(longTime);
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH) + 1;
        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        final int hour = calendar.get(Calendar.HOUR_OF_DAY);
        final int minute = calendar.get(Calendar.MINUTE);
        final int second = calendar.get(Calendar.SECOND);
        final int mSec = calendar.get(Calendar.MILLISECOND);
        // With isCheckTime, the device is left alone when date and hour match and the minutes
        // differ by less than 10. For example, device 14:03 against 14:12 returns 0, while 14:02
        // against 14:12, or 13:58 against 14:02, sets the time. A null device time falls through
        // to setting it.
        if (isCheckTime){
            JyTimeInfo jyTime = JySDK.getInstance().getDevTime(mHandle);
            if (jyTime != null){
                if (jyTime.getYear() == year && jyTime.getMon() == month && jyTime.getDay() == day
                        && jyTime.getHour() == hour && Math.abs(jyTime.getMin() - minute) < 10){
                    return 0;//时间基本一致，不需要再设置
                }
            }
        }
        // Seconds are sent; milliseconds are not.
        return JySDK.getInstance().setDevTime(mHandle, year, month, day, hour, minute, second);
    }

    public static JyPtzHelper getInstance() {
        return INSTANCE.instance;
    }

    /**
     * 判断sdk是否初始化完成
     */
    private boolean judgeSdkInit() {
        // Short-circuits on the flag, so init runs only while the SDK is uninitialized. Init
        // cannot return 1 here, because the flag would then be true.
        return mIsSdkInit || init() == 0;
    }

    /**
     * 判断JY云台是否打开
     * 检测到没有连接的话会自动执行连接操作（即使当前没使用云台）
     */
    private boolean judgePtzOpen() {
        // Connects with the fixed address and login shown when there is no handle, ignoring
        // connIn's result. ptzOpen then gets whatever handle that left.
        if (mHandle <= 0){
            JyPtzHelper.getInstance().connIn("203.0.113.65", 30001, "admin", "PASSWORD_PLACEHOLDER");//临时连接
        }
        // The open state is cached, so ptzOpen runs once per connection; connIn and connOut clear
        // the flag.
        if (!mIsPtzOpen) {
            com.alratia.robot.utils.Debug.e("jingyang  mhandle = " + mHandle);
            int ret = jySDK.ptzOpen(mHandle);
            if (ret != 0) {
                return false;
            }
            mIsPtzOpen = true;
        }
        return true;
    }

    /**
     * 静阳接口 获取设置参数
     */
    public String getVideoParam(){
        // No init or connection check is made; the SDK gets the current handle as it is.
        String result = JySDK.getInstance().getVideoParam(mHandle, 1, " ");
        return result;
    }
    /**
     * 静阳接口 设置参数
     */
    public int setVideoParam(String str){

        int result = JySDK.getInstance().setVideoParam(mHandle, str);
        return result;
    }
    /**
     * 静阳接口 设置白平衡
     */
    public void setBaipingheng(int balance,  int redOffset, int blueOffset){
        if (mHandle <= 0){
            JyPtzHelper.getInstance().connIn("203.0.113.65", 30001, "admin", "PASSWORD_PLACEHOLDER");//临时连接
        }
        //参数修改平衡
        if (balance == 3) {
            balance = 9;
        } else if (balance == 2){
            balance = 3;
        }
        // Builds JSON for channel 1 with three pairs keyed 768, 770 and 771, holding the balance,
        // red offset and blue offset. For example, balance 2 with offsets 5 and -3 gives para
        // "(768,3)(770,5)(771,-3)".
        String bstr = "{\"channel_id\":1,\"para\":\"(768,"+balance+")(770,"+redOffset+")(771,"+blueOffset+")\"}";
        Log.e("jybalanceSet", "setBaipingheng: "+bstr );
    jySDK.setSensorParam(mHandle,bstr);
    }

    public void release() {
        // Stops the worker and sets it to null, so later preset and OSD work is skipped until init
        // creates a new thread.
        if (myThread != null) {
            myThread.release();
            myThread = null;
        }
    }
}
