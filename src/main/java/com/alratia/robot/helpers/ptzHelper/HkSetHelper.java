/*
 * Drives a camera through the HCNetSDK singleton. The PTZ and lens methods each queue their SDK
 * calls on BaseApplication.MAIN_EXECUTOR and return at once. The text overlay, time and GPS
 * methods build SDK config structures and call the SDK on the calling thread. Text for fixed-size
 * byte fields is encoded as GB2312, copied in, and the rest of the field is zero-filled. The only
 * state kept is the isShowAllHead flag, which setDistanceOsd reads when it builds its XML body.
 */
package com.alratia.robot.helpers.ptzHelper;

import com.alratia.robot.base.BaseApplication;
import com.alratia.robot.model.HkArgs;
import com.alratia.robot.model.osdRoom.OsdHkInfo;
import com.alratia.robot.utils.Debug;
import com.alratia.robot.utils.SharePreferenceUtils;
import com.hikvision.netsdk.HCNetSDK;
import com.hikvision.netsdk.NET_DVR_PICCFG_V30;
import com.hikvision.netsdk.NET_DVR_SHOWSTRING_V30;
import com.hikvision.netsdk.NET_DVR_TIME;
import com.hikvision.netsdk.NET_DVR_XML_CONFIG_INPUT;
import com.hikvision.netsdk.NET_DVR_XML_CONFIG_OUTPUT;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class HkSetHelper {
    /**
     * When true, setDistanceOsd sends enabled as "false" whatever inputs it got, while still
     * sending the name text it built.
     */
    private boolean isShowAllHead;

    /**
     * Calls return before the SDK acts, and SDK results from queued work are not reported back to
     * the caller.
     */
    private void runOnThreadPool(Runnable runnable) {
        BaseApplication.MAIN_EXECUTOR.execute(runnable);
    }

    /**
     * Sends the stop form (third argument 1) of command 12, as zoom_in does for its stop, and of
     * the pan and tilt commands 21 to 24.
     */
    public void ptzStop(final int iPlay_id) {
        runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                HCNetSDK.getInstance().NET_DVR_PTZControl(iPlay_id, 12, 1);  // stop
                // Stopping every direction command, not just the one last started, means the
                // caller need not track which move is active.
                for (int cmd = 21; cmd <= 24; cmd++) {
                    HCNetSDK.getInstance().NET_DVR_PTZControl(iPlay_id, cmd, 1);  // stop
                }
            }
        });
    }

    /**
     * Third argument 0 is the start form, as in the zoom methods. The stop for this command is sent
     * by ptzStop.
     */
    public void ptzMoveTop(final int iPlay_id) {
        runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                HCNetSDK.getInstance().NET_DVR_PTZControl(iPlay_id, 21, 0);
            }
        });

    }

    public void ptzMoveDown(final int iPlay_id) {
        runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                HCNetSDK.getInstance().NET_DVR_PTZControl(iPlay_id, 22, 0);
            }
        });
    }

    public void ptzMoveLeft(final int iPlay_id) {
        runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                HCNetSDK.getInstance().NET_DVR_PTZControl(iPlay_id, 23, 0);

            }
        });

    }

    public void ptzMoveRight(final int iPlay_id) {
        runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                HCNetSDK.getInstance().NET_DVR_PTZControl(iPlay_id, 24, 0);
            }
        });
    }

    public void zoom_in(final boolean isStart, final int iPlay_id) {
        // A negative play id returns without queuing anything.
        if (iPlay_id < 0) return;
        runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                if (isStart) HCNetSDK.getInstance().NET_DVR_PTZControl(iPlay_id, 12, 0);// start
                else HCNetSDK.getInstance().NET_DVR_PTZControl(iPlay_id, 12, 1);  // stop
            }
        });
    }

    public void zoom_out(final boolean isStart, final int iPlay_id) {
        if (iPlay_id < 0) return;
        runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                if (isStart) HCNetSDK.getInstance().NET_DVR_PTZControl(iPlay_id, 11, 0);  // start
                else HCNetSDK.getInstance().NET_DVR_PTZControl(iPlay_id, 11, 1);  // stop
            }
        });
    }

    /**
     * Same start and stop pattern as zoom_in, with command 14; focus_far uses 13 and zoom_out uses
     * 11.
     */
    public void focus_near(final boolean isStart, final int iPlay_id) {
        if (iPlay_id < 0) return;
        runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                if (isStart) HCNetSDK.getInstance().NET_DVR_PTZControl(iPlay_id, 14, 0);  // start
                else HCNetSDK.getInstance().NET_DVR_PTZControl(iPlay_id, 14, 1);  // stop
            }
        });
    }

    public void focus_far(final boolean isStart, final int iPlay_id) {
        if (iPlay_id < 0) return;
        runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                if (isStart) HCNetSDK.getInstance().NET_DVR_PTZControl(iPlay_id, 13, 0);  // start
                else HCNetSDK.getInstance().NET_DVR_PTZControl(iPlay_id, 13, 1);  // stop
            }
        });
    }

    /**
     * 字符叠加（V30），每次最多添加6条字符叠加信息
     */
    public void setAllZiFuDieJia(List<OsdHkInfo> infos, int iLoginId, int iChanNum) {
        // A null or empty list returns without sending any config.
        if (infos == null || infos.size() == 0) return;
        // 设置字符叠加(每次最多设置6条)
        NET_DVR_SHOWSTRING_V30 mStringCfg = new NET_DVR_SHOWSTRING_V30();
        // Only the first six entries are used and fill slots 0 to 5. Slots past the list size keep
        // the values of a new NET_DVR_SHOWSTRING_V30 and are still sent, so a list of 2 fills
        // slots 0 and 1 and sends the rest as constructed.
        for (int i = 0; i < infos.size() && i < 6; i++) {
            try {
                String osdStrTemp = infos.get(i).getsString();
                byte[] str;
                if (osdStrTemp != null && osdStrTemp.length() > 0) {
                    str = osdStrTemp.getBytes("gb2312");
                } else {
                    str = new byte[44];
                }
                // Copies into the fixed sString array, cutting text longer than the array and
                // zero-padding shorter text. For example, a 10-byte GB2312 string sets every index
                // from 10 onward to 0.
                for (int j = 0; j < mStringCfg.struStringInfo[i].sString.length; j++) {
                    if (j < str.length) {
                        mStringCfg.struStringInfo[i].sString[j] = str[j];
                    } else {
                        mStringCfg.struStringInfo[i].sString[j] = 0;
                    }
                }
                // The size is capped at 44 whatever the array length is, so a 50-byte string
                // records size 44.
                if (str.length <= 44) {
                    mStringCfg.struStringInfo[i].wStringSize = str.length;
                } else {
                    mStringCfg.struStringInfo[i].wStringSize = 44;
                }
                mStringCfg.struStringInfo[i].wShowStringTopLeftX = infos.get(i).getOsdX();
                mStringCfg.struStringInfo[i].wShowStringTopLeftY = infos.get(i).getOsdY();
                mStringCfg.struStringInfo[i].wShowString = infos.get(i).getShowStr();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        // Sent once after the loop, so a single SDK failure covers all slots; it is only logged.
        if (!HCNetSDK.getInstance().NET_DVR_SetDVRConfig(iLoginId, HCNetSDK.getInstance().NET_DVR_SET_SHOWSTRING_V30, iChanNum, mStringCfg)) {
            Debug.e("字符叠加添加版头：NET_DVR_GET_SHOWSTRING_V30 faild!  err: " + HCNetSDK.getInstance().NET_DVR_GetLastError());
        }
    }


    /**
     * Returns null for a negative login id, and when the SDK query fails.
     */
    public NET_DVR_TIME getTime(int mLogId, int iChanNum) {
        if (mLogId < 0) return null;
        // The SDK fills this object in place, and the same object is returned on success.
        NET_DVR_TIME net_dvr_time = new NET_DVR_TIME();
        if (!HCNetSDK.getInstance().NET_DVR_GetDVRConfig(mLogId, HCNetSDK.getInstance().NET_DVR_GET_TIMECFG, iChanNum, net_dvr_time)) {
            return null;
        }
        return net_dvr_time;
    }

    /**
     * Returns false without an SDK call for a negative login id. Otherwise it returns the SDK
     * result, and the fields are passed through without range checks.
     */
    public boolean setTime(int mLogId, int iChanNum, int year, int month, int day, int hour, int min, int second) {
        if (mLogId < 0) return false;
        NET_DVR_TIME net_dvr_time = new NET_DVR_TIME();
        net_dvr_time.dwYear = year;
        net_dvr_time.dwMonth = month;
        net_dvr_time.dwDay = day;
        net_dvr_time.dwHour = hour;
        net_dvr_time.dwMinute = min;
        net_dvr_time.dwSecond = second;
        Debug.e("iLoginId = " + mLogId + " iChanNum = " + iChanNum + " year = " + year + " month = " + month + " day = " + day + " hour = " + hour + " min = " + min + " second = " + second);
        boolean b = HCNetSDK.getInstance().NET_DVR_SetDVRConfig(mLogId, HCNetSDK.getInstance().NET_DVR_SET_TIMECFG, iChanNum, net_dvr_time);
        // A failure is logged with the SDK's last error code and is also returned to the caller.
        if (!b) Debug.e("海康时间设置出错11，e = " + HCNetSDK.getInstance().NET_DVR_GetLastError());
        return b;
    }

    /**
     * 设置通道的OSD标记
     */
    public void setTongDaoName(OsdHkInfo mTongDaoOSDInfo, OsdHkInfo mTimeOSDInfo, int mLogId, int mChanNum) {
        // Login and channel come from HkArgs, not from the mLogId and mChanNum arguments. A
        // negative stored login returns at once.
        if (HkArgs.getInstance().getM_iLogID() < 0) return;
        NET_DVR_PICCFG_V30 pictureCfg = new NET_DVR_PICCFG_V30();
        // The current picture config is read first, so that fields not set below keep the values
        // read when the struct is written back.
        HCNetSDK.getInstance().NET_DVR_GetDVRConfig(HkArgs.getInstance().getM_iLogID(), HCNetSDK.getInstance().NET_DVR_GET_PICCFG_V30, HkArgs.getInstance().getM_iChanNum(), pictureCfg);

        String tmpName = "";
        // A null channel info gives an empty name. That zero-fills sChanName and writes 0 for the
        // show flag and the position.
        if (mTongDaoOSDInfo == null) {
            tmpName = "";
        } else {
            tmpName = mTongDaoOSDInfo.getsString();
        }
        if (tmpName == null) tmpName = "";
        // 设置OSD标记
        byte[] names = null;
        try {
            names = tmpName.getBytes("gb2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // If encoding fails, names stays null and every overlay field keeps the value read above,
        // but the config is still written back.
        if (names != null) {
            for (int j = 0; j < pictureCfg.sChanName.length; j++) {
                if (j < names.length) {
                    pictureCfg.sChanName[j] = names[j];
                } else {
                    pictureCfg.sChanName[j] = 0;
                }
            }
            pictureCfg.dwShowChanName = mTongDaoOSDInfo == null ? 0 : mTongDaoOSDInfo.getShowStr();
            pictureCfg.wShowNameTopLeftX = mTongDaoOSDInfo == null ? 0 : mTongDaoOSDInfo.getOsdX();
            pictureCfg.wShowNameTopLeftY = mTongDaoOSDInfo == null ? 0 : mTongDaoOSDInfo.getOsdY();
            // The time overlay is turned off whenever the stored preference is off, whatever
            // mTimeOSDInfo holds.
            if (!SharePreferenceUtils.getIsVideoShowTime()) {
                pictureCfg.dwShowOsd = 0;
            } else {
                pictureCfg.dwShowOsd = mTimeOSDInfo != null ? mTimeOSDInfo.getShowStr() : 0;
            }
            // Without time info, font size 3 and position (16, 544) are written.
            pictureCfg.byFontSize = mTimeOSDInfo == null ? 3 : (byte) mTimeOSDInfo.getStrSize();
            pictureCfg.wOSDTopLeftX = mTimeOSDInfo == null ? 16 : mTimeOSDInfo.getOsdX();
            pictureCfg.wOSDTopLeftY = mTimeOSDInfo == null ? 544 : mTimeOSDInfo.getOsdY();
        }
        if (!HCNetSDK.getInstance().NET_DVR_SetDVRConfig(HkArgs.getInstance().getM_iLogID(), HCNetSDK.getInstance().NET_DVR_SET_PICCFG_V30, HkArgs.getInstance().getM_iChanNum(), pictureCfg)) {
            Debug.e("OSD标记：e= " + HCNetSDK.getInstance().NET_DVR_GetLastError());
        }
    }

    /**
     * 设置通道1的GPS信息
     */
    public void setDistanceOsd(String distance,String lat,String lon) {
        //添加标记
        NET_DVR_XML_CONFIG_INPUT input = new NET_DVR_XML_CONFIG_INPUT();
        byte[] url = null;
        try {
            // Targets video input channel 1 only, as an ISAPI PUT request sent through
            // NET_DVR_STDXMLConfig.
            url = "PUT /ISAPI/System/Video/inputs/channels/1/GPSoverlays".getBytes("gb2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (url != null) {
            for (int j = 0; j < input.lpRequestUrl.length; j++) {
                if (j < url.length) {
                    input.lpRequestUrl[j] = url[j];
                } else {
                    input.lpRequestUrl[j] = 0;
                }
            }
            // The length is the encoded byte count, so the zero padding after it is not counted.
            input.dwRequestUrlLen = url.length;
        }

        String tmpName="";
        String stmp="false";
        // Picks the name text and the enabled value from which inputs are null. All three present
        // give "distance,lon,lat" with "true". Only lat and lon give "lon,lat" with "gps".
        // Distance without both coordinates gives the distance alone with "distance". Anything
        // else gives "0.00" with "false". For example, distance "12.5", lat "30.1" and lon "120.2"
        // give "12.5,120.2,30.1".
        if(distance !=null && lat!=null&&lon!=null){//都不为空，打印所有项目
            tmpName = distance+","+lon+","+lat;
            stmp = "true";
        }else if(distance ==null&& lat!=null&&lon!=null){//距离为空，
            tmpName = lon+","+lat;
            stmp = "gps";
        }else if(distance !=null&&(lat==null||lon==null)){//无经纬度，
            tmpName = distance;
            stmp = "distance";
        }else {
            tmpName = "0.00";
            stmp = "false";
        }

        String param;
        // With the flag set, enabled is forced to "false" but the name is still sent.
        if(isShowAllHead()){
            param = String.format("<GPSoverlays>\r\n" +
                    "<enabled>%s</enabled>\r\n" +
                    "<name>%s</name>\r\n" +
                    "</GPSoverlays>","false",tmpName);
        }else {
            param = String.format("<GPSoverlays>\r\n" +
                    "<enabled>%s</enabled>\r\n" +
                    "<name>%s</name>\r\n" +
                    "</GPSoverlays>",stmp,tmpName);
        }
        byte[] youxiang = null;
        try {
            youxiang = param.getBytes("gb2312");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (youxiang != null) {
            for (int j = 0; j < input.lpInBuffer.length; j++) {
                if (j < youxiang.length) {
                    input.lpInBuffer[j] = youxiang[j];
                } else {
                    input.lpInBuffer[j] = 0;
                }
            }
            input.dwInBufferSize = youxiang.length;
        }

        input.dwRecvTimeOut = 2000;
        // The output struct is not read; only the boolean result is checked, and a failure is
        // logged.
        NET_DVR_XML_CONFIG_OUTPUT test = new NET_DVR_XML_CONFIG_OUTPUT();
        // Uses the HkArgs login, not a parameter.
        if (!HCNetSDK.getInstance().NET_DVR_STDXMLConfig(HkArgs.getInstance().getM_iLogID(), input, test))
            Debug.e("海康设置出错，e = " + HCNetSDK.getInstance().NET_DVR_GetLastError());

    }

    public boolean isShowAllHead() {
        return isShowAllHead;
    }

    /**
     * Affects only later setDistanceOsd calls; nothing is resent when the flag changes.
     */
    public void setShowAllHead(boolean showAllHead) {
        isShowAllHead = showAllHead;
    }
}
