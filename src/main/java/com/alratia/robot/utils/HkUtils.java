/*
 * Wraps Hikvision HCNetSDK calls that read and set the device clock and read the serial number
 * from the device configuration. getTime and setTime take the login handle and channel from the
 * HkArgs singleton and treat a negative handle as no session, so a login must have stored a handle
 * first. setTime reports its outcome to the user with a toast. getTime and getDeviceCfg signal
 * failure only by returning null.
 */
package com.alratia.robot.utils;

import com.alratia.R;
import com.alratia.robot.base.BaseApplication;
import com.alratia.robot.model.HkArgs;
import com.hikvision.netsdk.HCNetSDK;
import com.hikvision.netsdk.NET_DVR_DEVICECFG_V40;
import com.hikvision.netsdk.NET_DVR_TIME;

import java.util.ArrayList;
import java.util.List;

public class HkUtils {

    /**
     * 获取海康相机时间
     */
    public static NET_DVR_TIME getTime(){
        // A negative login ID means there is no device session, so null is returned without
        // calling the SDK.
        if (HkArgs.getInstance().getM_iLogID()<0){
            return null;
        }

        NET_DVR_TIME m_strTime = new NET_DVR_TIME();
        // If the SDK query fails, null is returned as for a missing session.
        if (!HCNetSDK.getInstance().NET_DVR_GetDVRConfig(HkArgs.getInstance().getM_iLogID(), HCNetSDK.NET_DVR_GET_TIMECFG,HkArgs.getInstance().getM_iChanNum(),m_strTime)) {
            return null;
        }
        return m_strTime;
    }

    /**
     * 设置海康相机时间
     */
    public static boolean setTime(int year,int month,int day,int h,int minute,int second) {
        // Without a session, the user is told the host is not connected and false is returned.
        if (HkArgs.getInstance().getM_iLogID()<0){
            BaseApplication.toast(BaseApplication.context().getString(R.string.hostNotConnect));
            return false;
        }
        NET_DVR_TIME m_strTime = new NET_DVR_TIME();
        m_strTime.dwYear = year;
        m_strTime.dwMonth = month;
        m_strTime.dwDay = day;
        m_strTime.dwHour = h;
        m_strTime.dwMinute = minute;
        m_strTime.dwSecond = second;
        // The values are passed on as given; no range checks are done here.
        boolean b = HCNetSDK.getInstance().NET_DVR_SetDVRConfig(HkArgs.getInstance().getM_iLogID(), HCNetSDK.NET_DVR_SET_TIMECFG,HkArgs.getInstance().getM_iChanNum(),m_strTime);
        if (!b) {
            // The SDK error code is read right after the failing call, so it belongs to that call.
            Debug.e("海康时间设置出错，e = "+HCNetSDK.getInstance().NET_DVR_GetLastError());
            BaseApplication.toast(BaseApplication.context().getString(R.string.setFall));
            return b;
        } else {
            BaseApplication.toast(BaseApplication.context().getString(R.string.setSuccess));
        }
        return b;
    }


    /**
     * Unlike the other methods, this takes the login handle and channel as arguments, so it is not
     * tied to the session held in HkArgs. It returns the serial number, or null when the SDK query
     * fails.
     */
    public static String getDeviceCfg(int Luser, int chanNum) {
        NET_DVR_DEVICECFG_V40 m_strDevice=new NET_DVR_DEVICECFG_V40();
        if (HCNetSDK.getInstance().NET_DVR_GetDVRConfig(Luser, HCNetSDK.NET_DVR_GET_DEVICECFG_V40, chanNum,m_strDevice)){
            String devType=new String(m_strDevice.byDevTypeName) ;//获取设备类型名称：
            List<Byte> byteList = new ArrayList<>();
            // Every zero byte is dropped, not just trailing padding, so the result keeps the
            // non-zero bytes in order; for example, 'A','B',0,0 gives "AB".
            for (byte b : m_strDevice.sSerialNumber) {
                if (b != 0) {
                    byteList.add(b);
                }
            }
            byte[] byteArray = new byte[byteList.size()];
            for (int i = 0; i < byteArray.length; i++) {
                byteArray[i] = byteList.get(i);
            }
            // Decoded with the platform default charset.
            String sSerialNumber = new String(byteArray);
            return sSerialNumber;
        }
        return null;
    }
}
