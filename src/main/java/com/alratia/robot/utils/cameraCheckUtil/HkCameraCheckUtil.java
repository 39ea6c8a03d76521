package com.alratia.robot.utils.cameraCheckUtil;

import com.alratia.robot.model.HkArgs;
import com.alratia.robot.model.HkLoginArgs;
import com.alratia.robot.utils.Debug;
import com.hikvision.netsdk.HCNetSDK;
import com.hikvision.netsdk.NET_DVR_DEVICEINFO_V30;
import com.hikvision.netsdk.NET_DVR_PREVIEWINFO;

public class HkCameraCheckUtil {
    public int m_iLogID = -10;
    public int iStartChan = 0;
    public int iChanNum = 0;

    public void initSDK() {
        if (!HCNetSDK.getInstance().NET_DVR_Init()) {
            Debug.e("海康：HCNetSDK init is failed!");
            return;
        }
        HCNetSDK.getInstance().NET_DVR_SetLogToFile(3, "/mnt/sdcard/sdklog/", true);
        Debug.d("海康：HCNetSDK init is success!");
    }

    public boolean login() {
        m_iLogID = loginNormalDevice();
        if (m_iLogID < 0) {
            return false;
        }
        Debug.d("海康：登录成功！");
        return true;
    }

    public int loginNormalDevice() {
        NET_DVR_DEVICEINFO_V30 m_oNetDvrDeviceInfoV30 = new NET_DVR_DEVICEINFO_V30();
        int iLogID = HCNetSDK.getInstance().NET_DVR_Login_V30(HkLoginArgs.getInstance().getHk_ip(), HkLoginArgs.getInstance().getHk_port(), HkLoginArgs.getInstance().getHk_account(),
                HkLoginArgs.getInstance().getHk_password(), m_oNetDvrDeviceInfoV30);
        if (iLogID < 0) {
            Debug.e("海康：登录失败!Err:" + HCNetSDK.getInstance().NET_DVR_GetLastError() + " " + iLogID);
            return -1;
        }
        if (m_oNetDvrDeviceInfoV30.byChanNum > 0) {
            iStartChan = m_oNetDvrDeviceInfoV30.byStartChan;
            iChanNum = m_oNetDvrDeviceInfoV30.byChanNum;
        } else if (m_oNetDvrDeviceInfoV30.byIPChanNum > 0) {
            iStartChan = m_oNetDvrDeviceInfoV30.byStartDChan;
            iChanNum = m_oNetDvrDeviceInfoV30.byIPChanNum + m_oNetDvrDeviceInfoV30.byHighDChanNum * 256;
        }
        HkArgs.getInstance().setM_iLogID(iLogID);
        HkArgs.getInstance().setM_iStartChan(iStartChan);
        HkArgs.getInstance().setM_iChanNum(iChanNum);
        //Preview
        NET_DVR_PREVIEWINFO m_oNetDvrPreviewInfo = new NET_DVR_PREVIEWINFO();
        m_oNetDvrPreviewInfo.lChannel = HkArgs.getInstance().getM_iStartChan();
        m_oNetDvrPreviewInfo.dwStreamType = 0;
        int iPlayID = HCNetSDK.getInstance().NET_DVR_RealPlay_V40(iLogID, m_oNetDvrPreviewInfo, null);
        if (iPlayID < 0) {
            Debug.e("海康：HkHkPreviewPresenter: NET_DVR_RealPlay is failed!Err:" + HCNetSDK.getInstance().NET_DVR_GetLastError());
            return iLogID;
        }
        HkArgs.getInstance().setM_iPlayID(iPlayID);
        return iLogID;
    }

    public void logout() {
        if (m_iLogID < 0) {
            return;
        }
        if (!HCNetSDK.getInstance().NET_DVR_Logout_V30(m_iLogID)) {
            Debug.e("海康： 退出登录失败!");
            return;
        }
        Debug.d("海康：退出登录成功!");
    }
}
