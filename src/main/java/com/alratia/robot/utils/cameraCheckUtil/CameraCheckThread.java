package com.alratia.robot.utils.cameraCheckUtil;

import android.util.Log;

import com.alratia.robot.model.CameraInfoLiveData;
import com.alratia.robot.model.Ptz3zInfoLiveData;
import com.alratia.robot.presenters.crawlerControl.Ptz3zConnHelper;
import com.alratia.robot.utils.LogThreadUtil;
import com.alratia.robot.utils.ThreadUtil;
import com.alratia.robot.utils.camera.CameraPlayUtil;

public class CameraCheckThread {
    private final String TAG = "CameraCheckHelper";
    private CameraCheckHttpUtil cameraCheckHttpUtil;

    private OnCameraCheckListener onCameraCheckListener;

    private volatile boolean isDestroy;

    public CameraCheckThread(OnCameraCheckListener cameraCheckListener) {
        CameraInfoLiveData.Companion.getInstance().getValue();
        Ptz3zInfoLiveData.Companion.getInstance().getValue();
        this.onCameraCheckListener = cameraCheckListener;
        cameraCheckHttpUtil = new CameraCheckHttpUtil();
    }


    public void loginDevice() {
        new Thread(() -> {
            Log.e(TAG, "loginDevice: start----------------." + CameraInfoLiveData.Companion.getInstance().getValue().getTypeNum());
            LogThreadUtil.writeRunLog("start check camera.******************." + CameraInfoLiveData.Companion.getInstance().getValue().getTypeNum());
            final Thread hkCheckThread = new Thread(() -> {
                //检测海康设备 海康与 wwa检测
                boolean checkHk = false;
                while (!isDestroy && !checkHk && CameraInfoLiveData.Companion.getInstance().getValue().getTypeNum() == -1) {
                    checkHk = cameraCheckHttpUtil.hkLoginCheck();
                    ThreadUtil.sleep(1000L);
                }
            });
            hkCheckThread.setDaemon(true);
            hkCheckThread.start();

            final Thread hhCheckThread = new Thread(() -> {
                boolean checkHh = false;
                boolean checkJy = false;
                while (!isDestroy && !checkHh && !checkJy && CameraInfoLiveData.Companion.getInstance().getValue().getTypeNum() == -1) {
                    checkHh = cameraCheckHttpUtil.checkHHCamera();
                    checkJy = cameraCheckHttpUtil.checkJYCamera();
                    ThreadUtil.sleep(1000L);
                }
            });
            hhCheckThread.setDaemon(true);
            hhCheckThread.start();
            //check hsyk
            //check RS

            final Thread otherCheckThread = new Thread(() -> {
                boolean checkHsyk = false;
                boolean checkRs = false;
                boolean checkAj = false;
                while (!isDestroy && !checkHsyk && !checkRs && !checkAj && CameraInfoLiveData.Companion.getInstance().getValue().getTypeNum() == -1) {
                    checkHsyk = cameraCheckHttpUtil.checkHsykCamera();
                    checkRs = cameraCheckHttpUtil.checkRsCamera();
                    checkAj = cameraCheckHttpUtil.checkAjBaseCamera();

                    ThreadUtil.sleep(1000L);
                }
            });
            otherCheckThread.setDaemon(true);
            otherCheckThread.start();

            final Thread otherCheckThread2 = new Thread(() -> {
                // check hxsx
                boolean checkHxsx = false;
                while (!isDestroy && !checkHxsx && CameraInfoLiveData.Companion.getInstance().getValue().getTypeNum() == -1) {
                    checkHxsx = cameraCheckHttpUtil.checkHxsxCamera();
                    ThreadUtil.sleep(1000L);
                }
            });
            otherCheckThread2.setDaemon(true);
            otherCheckThread2.start();

            while (!isDestroy) {
                int typeNum = CameraInfoLiveData.Companion.getInstance().getValue().getTypeNum();
                if (typeNum != -1) {
                    CameraInfoLiveData.Companion.getInstance().getValue().setTypeName(CameraPlayUtil.Companion.getPtzName(typeNum));
                    LogThreadUtil.writeRunLog("-------------------------connect Camera:" + CameraPlayUtil.Companion.getPtzName(typeNum));
                    if (onCameraCheckListener != null) {
                        onCameraCheckListener.cameraCheck(typeNum);
                    }
                    break;
                } else {
                    ThreadUtil.sleep(1000L);//一次获取不到检测命令，延迟1s进行几次检测
                }
            }
            Log.e(TAG, "loginDevice: isDestroy = " + isDestroy);
            Log.e(TAG, "loginDevice: ending----------------." + CameraInfoLiveData.Companion.getInstance().getValue().getTypeNum());
            LogThreadUtil.writeRunLog("end check camera------------------------------** " + CameraInfoLiveData.Companion.getInstance().getValue().getTypeNum());

            //摄像头类型是 8 (hxsx) 时不释放 Ptz3z 连接
            if (CameraInfoLiveData.Companion.getInstance().getValue().getTypeNum() != 8) {
                Ptz3zConnHelper.Companion.getInstance().release();
            }
        }).start();
    }

    public void release() {
        CameraInfoLiveData.Companion.getInstance().setTypeNum(-1);
        isDestroy = true;
        if (cameraCheckHttpUtil != null) {
            cameraCheckHttpUtil.release();
        }
    }

    public interface OnCameraCheckListener {
        void cameraCheck(int type);
    }
}
