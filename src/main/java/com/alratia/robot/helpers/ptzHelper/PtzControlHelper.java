/*
 * Forwards lens, preset, time and picture commands to one of several camera helpers, chosen by the
 * camera type number read from CameraInfoLiveData when the object is built. The constructor
 * creates only the helper for that type, and each public method switches on the same stored number
 * to reach it. Some calls run on the shared executor or a new thread, others on the caller's
 * thread, and most finish by writing an action log line. ptzMovingControl and carMoveControl share
 * the hasOpenAutoFocuse flag, so the second only undoes what the first turned on.
 */
package com.alratia.robot.helpers.ptzHelper;

import android.util.Log;

import com.alratia.robot.base.BaseApplication;
import com.alratia.robot.common.AppEngin;
import com.alratia.robot.common.HttpUtil;
import com.alratia.robot.model.CameraInfoLiveData;
import com.alratia.robot.model.HkArgs;
import com.alratia.robot.presenters.crawlerControl.Ptz3zConnHelper;
import com.alratia.robot.utils.Debug;
import com.alratia.robot.utils.LogThreadUtil;
import com.alratia.robot.utils.SharePreferenceUtils;
import com.alratia.robot.utils.TimeUtil;
import com.hikvision.netsdk.NET_DVR_TIME;

import java.util.Calendar;

/**
 * @Title: Ptz 镜头
 */

public class PtzControlHelper {


    /**
     * Only the helper that matches bIsHkCamera is created in the constructor; the others stay null
     * for the object's lifetime.
     */
    private ShHelper shHelper;
    private CgiHelper oCgiHelper;
    private JyPtzHelper jyPtzHelper;

    /**
     * Used together for type 0: the set helper issues the commands, and HkArgs supplies the play,
     * login and channel IDs they need.
     */
    private HkSetHelper oHkSetHelper;
    private HkArgs oHkArgs;

    private boolean isTwoReset = false;

    /**
     * Wall-clock time of the last accepted ptzResetControl call; it starts at 0, so the first call
     * passes the 500 ms check.
     */
    private long mLastResetTime;
    private WwaPtzHelper wwaPtzHelper;

    /**
     * Hands camera work to the application's shared executor so the caller is not blocked; nothing
     * from the task is returned to the caller.
     */
    private void runOnThreadPool(Runnable runnable){
        BaseApplication.MAIN_EXECUTOR.execute(runnable);
    }

    //摄像机类型
    private int bIsHkCamera = CameraInfoLiveData.Companion.getInstance().getValue().getTypeNum();

    /**
     * Field initialisers run before this body, so bIsHkCamera is already set; it is read once, and
     * later changes to CameraInfoLiveData do not switch helpers. Type 8 and any unlisted value
     * build no helper here.
     */
    public PtzControlHelper() {
        if(bIsHkCamera==0){
            oHkSetHelper = new HkSetHelper();
            oHkArgs = HkArgs.getInstance();
        }else if(bIsHkCamera==1||bIsHkCamera==9){
            if (null == oCgiHelper) {
                oCgiHelper = new CgiHelper(false, true); //初始化Cgi
            }
        }else if(bIsHkCamera==4) {
            if(shHelper == null) {
                shHelper = new ShHelper(false, true);
            }
        }else if(bIsHkCamera==3) {
            if(jyPtzHelper==null){
                jyPtzHelper = JyPtzHelper.getInstance();
            }
        }else if(bIsHkCamera==2) {
            if(wwaPtzHelper==null){
                wwaPtzHelper = WwaPtzHelper.getInstance();
            }
        }
    }

    /**
     * Only the CGI and SH helpers are released; the JyPtzHelper and WwaPtzHelper objects come from
     * getInstance and are not released here.
     */
    public void release(){
        Debug.e("ptzControlHelper 释放资源！");
        if(null != oCgiHelper){
            oCgiHelper.release();
        }

        if(null != shHelper){
            shHelper.release();
        }
    }

    private long mLastFocuseTime;
    private boolean hasOpenAutoFocuse;
    /**
     * Only type 1 does anything here: the CGI helper's day/night colour call runs off the calling
     * thread.
     */
    public void ptzRsetMove() {
        if(bIsHkCamera ==1) {
            runOnThreadPool(new Runnable() {
                @Override
                public void run() {
                    oCgiHelper.setDayNightColor();
                }
            });
        }

    }

    /**
     * Types 1 and 9 share the CGI helper but call different preset methods; type 4 and unlisted
     * types send nothing, though the log line is still written.
     */
    public void setPresetNum(final int int_presetNum) {
        switch (bIsHkCamera) {
            case 0:
                oHkSetHelper.zoom_in(true , oHkArgs.getM_iPlayID());
                break;
            case 1:
                oCgiHelper.setPresetNum(int_presetNum);
                break;
            case 2:
                wwaPtzHelper.callPresetNum(int_presetNum,true);
                break;
            case 3:
                jyPtzHelper.ptzPresetCall(int_presetNum);
                break;
            case 9:
                oCgiHelper.setPresetNumChjz(int_presetNum);
                break;
        }
        LogThreadUtil.writeActionLog("机芯预置位：" + int_presetNum);
    }

    /**
     * Preset deletion is forwarded only for type 1; all other types ignore it without any log
     * line.
     */
    public void deletePresetNum(final int int_presetNum) {
        if (bIsHkCamera == 1) {
            oCgiHelper.deletePresetNum(int_presetNum);
        }
    }

    /**
     * For types 0, 2 and 3, int_state 0 picks one direction and any other value the other; types
     * 1, 4 and 9 pass the raw value to their helper.
     */
    public void ptzZoom(final int int_state) {
        switch (bIsHkCamera) {
            case 0:
                if (int_state == 0) {
                    oHkSetHelper.zoom_in(true, oHkArgs.getM_iPlayID());
                } else {
                    oHkSetHelper.zoom_out(true , oHkArgs.getM_iPlayID());
                }
                break;
            case 1:
                oCgiHelper.ptzZoom(int_state);
                break;
            case 2:
                if (int_state == 0) {
                    // For type 2 the first argument false starts the motion; ptzStop calls the
                    // same method with true to end it.
                    wwaPtzHelper.zoomIn(false,-1);
                }else{
                    wwaPtzHelper.zoomOut(false,-1);
                }
                break;
            case 3:
                // Runs off the calling thread; the result code is only logged, so a failure never
                // reaches the caller.
                runOnThreadPool(new Runnable() {
                    @Override
                    public void run() {
                        int result = -1;
                        if (int_state == 0) {
                            //拉焦距
                            result = jyPtzHelper.zoomOut();
                        } else {
                            result = jyPtzHelper.zoomIn();
                        }
                        Log.e("TAG", "ptzReset run: result = " + result);
                    }
                });
                break;
            case 4:
                shHelper.ptzZoom(int_state);
                break;
            case 9:
                oCgiHelper.ptzZoom(int_state);
                break;
        }
        LogThreadUtil.writeActionLog("机芯变倍：" + int_state);
    }

    /**
     * Same dispatch shape as ptzZoom: state 0 maps to near or in, and any other value to far or
     * out.
     */
    public void ptzFocuse(final int int_state) {

        switch (bIsHkCamera) {
            case 0:
                if (int_state == 0) {
                    oHkSetHelper.focus_near(true, oHkArgs.getM_iPlayID());
                } else {
                    oHkSetHelper.focus_far(true, oHkArgs.getM_iPlayID());
                }
                break;
            case 1:
                oCgiHelper.ptzFocuse(int_state);
                break;
            case 2:
                if (int_state == 0) {
                    wwaPtzHelper.focuseIn(false,-1);
                }else{
                    wwaPtzHelper.focuseOut(false,-1);
                }
                break;
            case 3:
                runOnThreadPool(new Runnable() {
                    @Override
                    public void run() {
                        if (int_state == 0) {
                            jyPtzHelper.focusNear();
                        } else {
                            jyPtzHelper.focusFar();
                        }
                    }
                });


                break;
            case 4:
                shHelper.ptzFocuse(int_state);
                break;
            case 9:
                oCgiHelper.ptzFocuse(int_state);
                break;
        }
        LogThreadUtil.writeActionLog("机芯聚焦：" + int_state);
    }

    /**
     * Types 0 and 2 stop a motion by repeating its start call with the flag flipped, so the caller
     * must pass the ifZoom and int_state it started with; e.g. after ptzFocuse(1), ptzStop(false,
     * 1) sends focus_far(false, ...) for type 0. Other types ignore both arguments.
     */
    public void ptzStop(boolean ifZoom , final int int_state) {
        switch (bIsHkCamera) {
            case 0:
                if (int_state == 0) {
                    if (ifZoom)
                        oHkSetHelper.zoom_in(false , oHkArgs.getM_iPlayID());
                    else{
                        oHkSetHelper.focus_near(false , oHkArgs.getM_iPlayID());
                    }
                } else {
                    if (ifZoom)
                        oHkSetHelper.zoom_out(false , oHkArgs.getM_iPlayID());
                    else
                        oHkSetHelper.focus_far(false , oHkArgs.getM_iPlayID());
                }
                break;
            case 1:
                oCgiHelper.ptzStop();
                break;
            case 2:
                if (int_state == 0) {
                    if (ifZoom)
                        wwaPtzHelper.zoomIn(true,-1 );
                    else
                        wwaPtzHelper.focuseIn(true,-1);
                }else {
                    if (ifZoom)
                        wwaPtzHelper.zoomOut(true,-1);
                    else
                        wwaPtzHelper.focuseOut(true,-1);
                }
                break;
            case 3:
                runOnThreadPool(new Runnable() {
                    @Override
                    public void run() {
                        jyPtzHelper.ptzStop();
                    }
                });

                break;
            case 4:
                shHelper.ptzStop();
                break;
            case 9:
                oCgiHelper.ptzStop();
                break;
        }
        LogThreadUtil.writeActionLog("机芯变倍聚焦动作-停止");
    }

    //设置摄像头时间
    public void setCameraTime(final long millisecond , boolean isCheckTime) {
        // millisecond is an epoch time; only type 3 uses isCheckTime.
        switch (bIsHkCamera) {
            case 0:
                // Splits the instant into local calendar fields on a new thread; the SDK call
                // takes no milliseconds, so sub-second precision is dropped. Calendar months start
                // at 0, so March (2) is sent as 3.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(millisecond);
                        int year = calendar.get(Calendar.YEAR);
                        int month = calendar.get(Calendar.MONTH) + 1;//月份从0开始
                        int day = calendar.get(Calendar.DAY_OF_MONTH);
                        int hour = calendar.get(Calendar.HOUR_OF_DAY);
                        int minute = calendar.get(Calendar.MINUTE);
                        int second = calendar.get(Calendar.SECOND);
                        int millsecond = calendar.get(Calendar.MILLISECOND);
                        oHkSetHelper.setTime(oHkArgs.getM_iLogID() , oHkArgs.getM_iChanNum() , year , month , day , hour , minute , second);
                    }
                }).start();
                break;
            case 1:
                oCgiHelper.setCameraTime(millisecond);
                break;
            case 2:
                wwaPtzHelper.setTime(millisecond);
                break;
            case 3:
                runOnThreadPool(new Runnable() {
                    @Override
                    public void run() {
                        jyPtzHelper.setTime(millisecond,isCheckTime);
                    }
                });
                break;
            case 4:
                shHelper.setCameraTime(millisecond);
                break;
            case 9:
                oCgiHelper.setCameraTime(millisecond);
                break;
        }
        // Written at once, before the types that use a thread or the executor have actually set
        // the time.
        LogThreadUtil.writeActionLog("设置机芯时间：" + TimeUtil.getTimeHanZi(millisecond));
    }

    //获取摄像头时间
    public long getCameraTime() {
        // Stays 0 for types other than 0 and 1, or when the type 0 SDK returns null, so callers
        // must treat 0 as no reading.
        long millisecond = 0;
        if (bIsHkCamera == 1) {
            millisecond = oCgiHelper.getCameraTime();
        } else if (bIsHkCamera == 0) {
            NET_DVR_TIME net_dvr_time = oHkSetHelper.getTime(oHkArgs.getM_iLogID(), oHkArgs.getM_iChanNum());
            if (net_dvr_time == null) return millisecond;
            int year = net_dvr_time.dwYear;
            int month = net_dvr_time.dwMonth;
            int day = net_dvr_time.dwDay;
            int hour = net_dvr_time.dwHour;
            int minute = net_dvr_time.dwMinute;
            int second = net_dvr_time.dwSecond;
            Calendar instance = Calendar.getInstance();
            // The SDK month starts at 1, hence the minus one; set leaves MILLISECOND alone, so the
            // result keeps the millisecond part of the current instant.
            instance.set(year, month - 1, day, hour, minute, second);
            millisecond = instance.getTimeInMillis();
        }
        return millisecond;
    }

    //清楚摄像头osd
    public void clearOsd() {
        // Only type 2 supports clearing the OSD; other types do nothing.
        if (bIsHkCamera == 2) {
            if(wwaPtzHelper!=null)
                wwaPtzHelper.clearOsd();
        }
    }

    //设置码流
    public void setCBR() {
        // Type 2 with a helper returns right after the CBR call. For type 1, VBR is set unless the
        // device model string contains either listed code; a null DEV_INFO, model string or helper
        // also skips it.
        if(bIsHkCamera ==2){
            if(wwaPtzHelper!=null){
                wwaPtzHelper.setCbr();
                return;
            }
        }
        if (bIsHkCamera == 1) {
            if (AppEngin.DEV_INFO != null
                    && oCgiHelper != null&&AppEngin.DEV_INFO.getCno()!=null) {
                if(!AppEngin.DEV_INFO.getCno().contains("IPD-E2A5Y18")&&!AppEngin.DEV_INFO.getCno().contains("IPD-E2A5L18")){
                    oCgiHelper.setVbr();
                }
            }
        }
    }

    /**
     * downPressTime matters only for type 8: auto-focus fires when the preference is on and the
     * value exceeds 600, so 800 triggers it and 600 does not.
     */
    public void ptzStopMoveControl(long downPressTime) {
        switch (bIsHkCamera) {
            case 3:
                runOnThreadPool(new Runnable() {
                    @Override
                    public void run() {
                        if (jyPtzHelper != null) {
                            int autoFocusResult = jyPtzHelper.ptzAutoFocus();
                            Log.e("TAG", "ptzReset run: autoFocusResult = " + autoFocusResult);
                            if(autoFocusResult != 0){
                                Debug.e("自动聚焦设置失败！");
                            }
                        }
                    }
                });
                break;
            case 8:
                if(SharePreferenceUtils.getIsOpenAutoFocuse()&&downPressTime>600) {
                    Ptz3zConnHelper.Companion.getInstance().setAutoFocuse();
                }
                break;
            case 9:
                oCgiHelper.ptzChjzAutoFocuse();
                break;

        }
    }

    public void ptzResetControl() {
        // Calls within 500 ms of the last accepted one are dropped, and only accepted calls move
        // the timestamp; calls every 300 ms starting at 0 pass at 0, 600, 1200 and so on.
        if (System.currentTimeMillis() - mLastResetTime <= 500) {
            //不处理
            return;
        }
        mLastResetTime = System.currentTimeMillis();

        switch (bIsHkCamera) {
            case 3:
                // Type 3 sends the request on a new thread; the returned value is discarded and
                // exceptions are only printed.
                new Thread(()->{
                    try {
                        double ptzInitJY = getPtzInitJY();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }).start();
                break;
            case 8:
                break;
            // Types other than 3 and 8 reset through ptzZoom(0), which also writes its own log
            // line.
            default:
                ptzZoom(0);
                break;
        }
    }

    //向机芯发送setPosition请求
    private double getPtzInitJY() {
        // Sends a setPosition GET through HttpUtil with the camera login; the response string is
        // only logged, and 0 is returned.
        double resultDouble = 0;
        String strRequest = HttpUtil.httpGetRequest("admin", "<camera-password>", "setPosition", 1);
        Log.e("TAG", "ptzReset run: strRequest = " + strRequest);
        return resultDouble;
    }

    /**
     * With the auto-focus preference off and type 1, setting preset 203 turns auto-focus on;
     * hasOpenAutoFocuse records this for carMoveControl.
     */
    public void ptzMovingControl() {
        //3的时候不需要处理
        if(!SharePreferenceUtils.getIsOpenAutoFocuse()) {
            if (bIsHkCamera == 1) {
                if (oCgiHelper != null) {
                    //打开自动聚焦
                    oCgiHelper.setPresetNum(203);
                }
                hasOpenAutoFocuse = true;
            }
        }
    }

    //车走的时候 停止聚焦
    public void carMoveControl() {
        // Deletes preset 203 only after ptzMovingControl set the flag; the flag is cleared even if
        // oCgiHelper is null, so repeated calls send at most one delete.
        if(!SharePreferenceUtils.getIsOpenAutoFocuse()&&hasOpenAutoFocuse) {
            if (bIsHkCamera == 1) {
                if (oCgiHelper != null) {
                    //关闭自动聚焦
                    oCgiHelper.deletePresetNum(203);
                }
                hasOpenAutoFocuse = false;
            }
        }
    }

    /**
     * The contrast value goes only to the type 1 CGI helper, which handles any range limits.
     */
    public void setPtzImgContrast(int num) {
        if (bIsHkCamera == 1) {
            oCgiHelper.ptzSetImgContrast(num);
        }
    }
}
