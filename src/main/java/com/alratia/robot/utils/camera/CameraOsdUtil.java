/*
 * Builds on-screen text overlays for a camera video feed and pushes them through a helper chosen
 * by the current camera kind. setCameraKind runs from the constructor and again at the start of
 * both public show methods. It reads the kind from CameraInfoLiveData, sets the font sizes, row
 * spacing and time position, and creates the matching helper if needed. showAllOsdHead stacks the
 * fixed title lines into the shared osdTexts list, showNormalOsd builds a fresh list of up to four
 * titles plus a status line and a time entry, and clearCameraOsd sends an empty list. Kind 0 takes
 * its own OsdHkInfo path, partly on a background thread, and an optional listener is told when the
 * titles have been sent.
 */
package com.alratia.robot.utils.camera;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alratia.R;
import com.alratia.robot.base.BaseApplication;
import com.alratia.robot.common.AppEngin;
import com.alratia.robot.helpers.ptzHelper.AjHelper;
import com.alratia.robot.helpers.ptzHelper.CgiHelper;
import com.alratia.robot.helpers.ptzHelper.HkSetHelper;
import com.alratia.robot.helpers.ptzHelper.HxsxOsdThread;
import com.alratia.robot.helpers.ptzHelper.JyPtzHelper;
import com.alratia.robot.helpers.ptzHelper.ShHelper;
import com.alratia.robot.helpers.ptzHelper.WwaPtzHelper;
import com.alratia.robot.model.CameraInfoLiveData;
import com.alratia.robot.model.HkArgs;
import com.alratia.robot.model.osdRoom.OsdHkInfo;
import com.alratia.robot.model.osdRoom.OsdText;
import com.alratia.robot.presenters.crawlerControl.Ptz3zConnHelper;
import com.alratia.robot.ui.fragments.DeviceStateSetFragment;
import com.alratia.robot.utils.Debug;
import com.alratia.robot.utils.NumberUtil;
import com.alratia.robot.utils.SharePreferenceUtils;
import com.alratia.robot.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.jalrinix.overlay.bean.OverlayBean;

/**
 * OSD主要分两类，一种是上面固定不变的标题，
 * 另一种是经常会连续变换的（距离、速度、位置、坡度、时间）
 */

public class CameraOsdUtil {

    /**
     * Log tag built from the runtime class name, so it carries the full package path of the
     * instance's class.
     */
    private final String TAG = "BmwL2_" + getClass().getName();

    /**
     * 摄像头型号
     */
    private int mCameraKind;
    /**
     * 标题字体大小
     */
    private int mHeadTextSize;
    /**
     * 小流 标题字体大小
     */
    private int mHeadSubTextSize;

    /**
     * 标题行数间隔
     */
    private int mHeadRowInterval;
    /**
     * 时间显示位置
     */
    private int mTimeX, mTimeY;

    /**
     * 用来保存标题的信息
     */
    private List<OsdText> osdTexts;


    /**
     * Each helper is created only by setCameraKind for its kind and then kept, so more than one
     * can be non-null after the kind changes. Every show or clear branch checks its own helper for
     * null.
     */
    private JyPtzHelper jyPtzHelper;
    private WwaPtzHelper wwaPtzHelper;
    private CgiHelper cgiHelper;
    private ShHelper shHelper;
    private HkSetHelper hkSetHelper;

    /**
     * Requires CameraInfoLiveData to already hold a value, because getTypeNum is called on it
     * directly.
     */
    public CameraOsdUtil() {
        setCameraKind(CameraInfoLiveData.Companion.getInstance().getValue().getTypeNum());
    }

    /******************************* 显示不变的固定的******************************************************************/

    /**
     * 下次发送时是否需要更新数据
     */
    private boolean dataIsNeedUpdate;


    /**
     * Created lazily by showHxsxOsd for kind 8. clearCameraOsd releases and nulls it for kinds 5
     * and 8, so the next show starts a new thread.
     */
    private HxsxOsdThread hxsxOsdThread;


    /**
     * 显示上面的固定的
     *
     * @param headStrs 标题
     */

    public void showAllOsdHead(Vector<String> headStrs) {
        // The overlay text data and the title list are both reset before any check, so even an
        // early return leaves no previous titles in osdTexts.
        Log.e(TAG, "showAllOsdHead: start-----");
        //清空上一次的弹幕信息
        OverlayBean.setTxtData(new ArrayList<>());
        // Re-reads the kind so the layout values and helper follow the current camera. This must
        // run before addHeadStrsToList, which reads mHeadRowInterval and the text sizes.
        setCameraKind(CameraInfoLiveData.Companion.getInstance().getValue().getTypeNum());
        //清空之前的标题
        if (osdTexts != null) {
            // The old list is emptied in place before it is replaced, so anything still holding
            // the previous list also sees it empty.
            osdTexts.clear();
        }
        osdTexts = new ArrayList<>();
        //未授权或未恢复时不显示
        if (!WwaPtzHelper.getInstance().getAuthor() || !WwaPtzHelper.getInstance().isResume()) {
            return;
        }

        // A null title vector also returns without notifying the listener.
        if (headStrs == null) {
            return;
        }
        //加入OSD显示
        if (mCameraKind != 0) {
            addHeadStrsToList(headStrs);
        }
        // Time entry with null text and show flag 0 at the kind's time position. Only kinds 1, 9
        // and 3 pass it to a helper.
        OsdText osdText = new OsdText(null, 0, mTimeX, mTimeY, mHeadTextSize);

        // For every kind except 0, the listener is called on the caller's thread right after the
        // send. For kind 0 it is called from the worker thread in showAllHeadInHK, and not at all
        // when hkSetHelper is null.
        switch (mCameraKind) {
            case 2:
                if (wwaPtzHelper != null) {
                    showHeadInfoInWWA();
                }
                if (onCameraOsdShowListener != null) {
                    onCameraOsdShowListener.onAllHeadShowNow();
                }
                break;
            case 0:
                if (hkSetHelper != null) {
                    showAllHeadInHK(headStrs);
                }
                break;
            case 1:
            case 9:
                if (cgiHelper != null) {
                    showHeadInfoInHH(osdText);
                }
                if (onCameraOsdShowListener != null) {
                    onCameraOsdShowListener.onAllHeadShowNow();
                }
                break;
            case 3:
                if (jyPtzHelper != null) {
                    jyPtzHelper.setOsd(osdTexts, null, osdText, "headOsd");
                }
                if (onCameraOsdShowListener != null) {
                    onCameraOsdShowListener.onAllHeadShowNow();
                }
                break;
            case 4:
                if (shHelper != null) {
                    showHeadInfoInSH();
                }
                if (onCameraOsdShowListener != null) {
                    onCameraOsdShowListener.onAllHeadShowNow();
                }
                break;
            case 5:
                // Kind 5 clears the overlay through AjHelper, and the title list built above is
                // not sent.
                AjHelper.getInstance().clearOsd();
                if (onCameraOsdShowListener != null) {
                    onCameraOsdShowListener.onAllHeadShowNow();
                }
                break;
            case 8:
                // Kind 8 passes the titles with an empty status string. On the first call,
                // showHxsxOsd only starts and clears its thread and does not hand over these
                // titles.
                showHxsxOsd(osdTexts, "");
                if (onCameraOsdShowListener != null) {
                    onCameraOsdShowListener.onAllHeadShowNow();
                }
                break;
            default:
                if (onCameraOsdShowListener != null) {
                    onCameraOsdShowListener.onAllHeadShowNow();
                }
                break;
        }
        Log.e(TAG, "showAllOsdHead: end-----");
    }

    /**
     * Empties osdTexts and sends the empty list through the current kind's helper so its titles
     * disappear. Kind 0 has no branch here.
     */
    public void clearCameraOsd() {
        if (osdTexts == null) {
            osdTexts = new ArrayList<>();
        }
        osdTexts.clear();
        //海康威视的不用清除
        switch (mCameraKind) {
            case 1:
            case 9:
                if (cgiHelper != null) {
                    try {
                        cgiHelper.sendOsdShowByPost(osdTexts, null, null);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 2:
                if (wwaPtzHelper != null) {
                    // osdTexts was emptied just above, so the else branch runs and only the time
                    // is updated, with a null time entry.
                    if (osdTexts != null && osdTexts.size() > 0) {
                        wwaPtzHelper.sendOsdShowByPost(osdTexts, null, dataIsNeedUpdate);
                        dataIsNeedUpdate = false;
                    } else {
                        wwaPtzHelper.onlyUpdateTime(null, true);
                    }
                }
                break;
            case 3:
                if (jyPtzHelper != null) {
                    //清除OSD
                    OsdText osdText = new OsdText(null, 0, mTimeX, mTimeY, mHeadTextSize);
                    jyPtzHelper.setOsd(osdTexts, null, osdText, "normalOsd");
                }
                break;
            case 4:
                if (shHelper != null) {
                    try {
                        shHelper.sendOsdShowByPost(osdTexts, null, null);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 5:
                AjHelper.getInstance().clearOsd();
                //继续执行下面的清除
            case 8:

                // Nulling the thread after release makes the next showHxsxOsd create and start a
                // fresh one. clearAllOsdPos then resets the positions held by Ptz3zConnHelper.
                if (hxsxOsdThread != null) {
                    hxsxOsdThread.release();
                    hxsxOsdThread = null;
                }
                Ptz3zConnHelper.Companion.getInstance().clearAllOsdPos();
                break;
        }
    }

    /**
     * 标题个数是不确定的 所以要一个一个的加入
     **/
    private void addHeadStrsToList(Vector<String> headStrs) {
        // j counts only the rows actually used, so skipped strings leave no gaps.
        OsdText osdText;
        //用来记录OSD进行第几行。
        int j = 0;
        // When the minor-stream preference is on, the smaller subtitle size is used for every
        // title.
        int tempTextSize = mHeadTextSize;
        if (BaseApplication.getSharedPreferences().getBoolean(DeviceStateSetFragment.KEY_IS_OPEN_VIDEO_MINOR, false)) {
            tempTextSize = mHeadSubTextSize;
        }
        // Null or empty strings are skipped. With interval 5 and inputs A, empty, B, title A goes
        // to y 5 and B to y 10.
        for (int i = 0; i < headStrs.size(); i++) {
            if (headStrs.get(i) == null || StringUtils.isStringEmpty(headStrs.get(i))) {
                continue;
            }
            osdText = new OsdText();
            // Every title is left-aligned at x 3 with show state 1.
            osdText.setOsdX(3);
            osdText.setOsdY((j + 1) * mHeadRowInterval);
            osdText.setShowState(1);
            osdText.setTextContent(headStrs.get(i));
            osdText.setTextSize(tempTextSize);
            j++;
            osdTexts.add(osdText);
        }
    }

    /**
     * 根据摄像头型号设置显示参数
     *
     * @param cameraKind 摄像头型号
     */
    public void setCameraKind(int cameraKind) {
        // Stores the kind, then sets the layout per kind. Kinds without a case, such as 8, keep
        // the values left by the previous kind. Kind 5 creates no helper because AjHelper is
        // reached through getInstance.
        mCameraKind = cameraKind;
        switch (cameraKind) {
            case 0:
                //海康威视的
                mHeadTextSize = 3;
                mHeadSubTextSize = 1;
                mHeadRowInterval = 32;
                mTimeX = 512;
                mTimeY = 544;
                if (hkSetHelper == null) {
                    hkSetHelper = new HkSetHelper();
                }
                break;
            case 1:
            case 9:
                mHeadTextSize = 3;
                // With this AppEngin flag set, the title size becomes 6 instead of 3.
                if (AppEngin.HH_IS_500w) {
                    mHeadTextSize = 6;
                }
                mHeadSubTextSize = 1;
                mHeadRowInterval = 5;
                mTimeX = 77;
                mTimeY = 95;
                if (cgiHelper == null) {
                    cgiHelper = new CgiHelper(true, false);
                }
                break;
            case 2:
                // Kind 2 sets every layout value to zero, so any titles laid out with them get y 0
                // and size 0.
                mHeadTextSize = 0;
                mHeadSubTextSize = 0;
                mHeadRowInterval = 0;
                mTimeX = 0;
                mTimeY = 0;
                if (wwaPtzHelper == null) {
                    wwaPtzHelper = WwaPtzHelper.getInstance();
                }
                break;
            case 3:
                //标题字体大小是32，小流是16，间距5
                mHeadTextSize = 32;
                mHeadSubTextSize = 16;
                mHeadRowInterval = 5;
                mTimeX = 93;
                mTimeY = 95;
                if (jyPtzHelper == null) {
                    jyPtzHelper = JyPtzHelper.getInstance();
                }
                break;
            case 4:
                //标题字体大小为3，间距为5
                mHeadTextSize = 3;
                mHeadSubTextSize = 1;
                mHeadRowInterval = 5;
                mTimeX = 77;
                mTimeY = 95;
                if (shHelper == null) {
                    shHelper = new ShHelper(true, false);
                }
                break;
            case 5:
                mHeadTextSize = 3;
                mHeadSubTextSize = 1;
                mHeadRowInterval = 5;
                mTimeX = 77;
                mTimeY = 95;
                break;
            default:
                break;
        }
    }

    /**
     * 海康威视的固定OSD
     *
     * @param headStrs
     */
    private void showAllHeadInHK(Vector<String> headStrs) {
        // Entries are built on the caller's thread, with both x and y taken from mHeadRowInterval.
        // For kind 0 (interval 32), the first two titles go to (32, 32) and (32, 64).
        hkSetHelper.setShowAllHead(true);
        //用来记录OSD进行第几行。
        int j = 0;
        List<OsdHkInfo> todoOsdInfos = new ArrayList<>();
        for (int i = 0; i < headStrs.size(); i++) {
            if (headStrs.get(i) == null || StringUtils.isStringEmpty(headStrs.get(i))) {
                continue;
            }
            OsdHkInfo osdHkInfo = new OsdHkInfo();
            osdHkInfo.setsString(headStrs.get(i));
            osdHkInfo.setOsdX(mHeadRowInterval);
            osdHkInfo.setOsdY((j + 1) * mHeadRowInterval);
            osdHkInfo.setShowStr(1);
            todoOsdInfos.add(osdHkInfo);
            j++;
        }
        // The helper calls run on a new thread in this order: hide the channel name with show flag
        // 0, clear the distance overlay with nulls, send all titles, and then notify the listener
        // from this worker thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                hkSetHelper.setShowAllHead(true);
                //隐藏通道名称
                OsdHkInfo osdHkInfo11 = new OsdHkInfo();
                osdHkInfo11.setStrSize(mHeadTextSize);
                osdHkInfo11.setsString("");
                osdHkInfo11.setShowStr(0);
                osdHkInfo11.setOsdX(512);
                osdHkInfo11.setOsdY(544);
                // Uses the login and channel ids that HkArgs holds at the moment the thread runs.
                hkSetHelper.setTongDaoName(null, osdHkInfo11, HkArgs.getInstance().getM_iLogID(), HkArgs.getInstance().getM_iChanNum());
                hkSetHelper.setDistanceOsd(null, null, null);
                hkSetHelper.setAllZiFuDieJia(todoOsdInfos, HkArgs.getInstance().getM_iLogID(), HkArgs.getInstance().getM_iChanNum());

                if (onCameraOsdShowListener != null) {
                    onCameraOsdShowListener.onAllHeadShowNow();
                }
            }
        }).start();
    }


    /**
     * 显示OSD
     *
     * @param mTitle1        标题一
     * @param mTitle2        标题2
     * @param mTitle3        标题3
     * @param mTitle4        标题4
     * @param mDistanceStr   距离
     * @param mDisatancSpeed 速度
     * @param pitchAngle     俯仰角
     * @param mLatitude      纬度
     * @param mLontitude     经度
     */

    public void showNormalOsd(Context context, boolean isdo, String mTitle1, String mTitle2, String mTitle3, String mTitle4, String mDistanceStr, float mDisatancSpeed, float pitchAngle, double mLatitude, double mLontitude) {
        // Speed and pitch reach only the non-zero kinds. Kind 0 is updated only when hkSetHelper
        // exists, and isdo then decides whether time and titles are resent.
        setCameraKind(CameraInfoLiveData.Companion.getInstance().getValue().getTypeNum());
        if (mCameraKind != 0) {
            showNormalInHH(context, mTitle1, mTitle2, mTitle3, mTitle4, mDistanceStr, mDisatancSpeed, pitchAngle, mLatitude, mLontitude);
        } else {
            if (hkSetHelper == null) {
                return;
            }
            showNormalInHK(isdo, mTitle1, mTitle2, mTitle3, mTitle4, mDistanceStr, mLatitude, mLontitude);
        }
    }

    private void showNormalInHH(Context context, String mTitle1, String mTitle2, String mTitle3, String mTitle4, String mDistanceStr, float mDisatancSpeed, float pitchAngle, double mLatitude, double mLontitude) {
        // The minor-stream preference picks the subtitle size for both the titles and the status
        // line.
        boolean isVideoMinor = BaseApplication.getSharedPreferences().getBoolean(DeviceStateSetFragment.KEY_IS_OPEN_VIDEO_MINOR, false);
        int realTitleSize = isVideoMinor ? mHeadSubTextSize : mHeadTextSize;

        OsdText osdText = getNormalHHTimeInfo(isVideoMinor);

        // This local list hides the field osdTexts, so a normal update never changes the titles
        // kept by showAllOsdHead.
        List<OsdText> osdTexts = getNormalOsdListHH(realTitleSize, mTitle1, mTitle2, mTitle3, mTitle4);
        OsdText osdText1;
        // disAndSpeedStr gathers every part for kinds 1, 9, 3, 4 and 8. Kind 2 instead gets
        // distance and speed in one string and location and slope in another.
        StringBuilder todoUpdateDisAndSpeedStr = new StringBuilder();
        StringBuilder disAndSpeedStr = new StringBuilder();
        StringBuilder latitudeStr = new StringBuilder();

        // Distance is added only when the string is non-empty and a context is given. For "12.5"
        // it becomes the distance label followed by 12.5M.
        if (!TextUtils.isEmpty(mDistanceStr) && !mDistanceStr.equals("") && context != null) {
            disAndSpeedStr.append(context.getString(R.string.distance_e)).append(mDistanceStr).append("M");
            todoUpdateDisAndSpeedStr.append(context.getString(R.string.distance_e)).append(mDistanceStr).append("M");
        }
        if (SharePreferenceUtils.getIsShowCrawlerSpeed() && context != null) {
            disAndSpeedStr.append(" ").append(context.getString(R.string.crawlerSpeed))
                    .append(NumberUtil.getDecimalDit(mDisatancSpeed, 100))
                    .append("M/S");
            todoUpdateDisAndSpeedStr.append(" ").append(context.getString(R.string.crawlerSpeed))
                    .append(NumberUtil.getDecimalDit(mDisatancSpeed, 100))
                    .append("M/S");
        }
        // Location needs both coordinates strictly positive, so zero or negative values are never
        // shown. Longitude is written before latitude.
        if (mLatitude > 0 && mLontitude > 0 && context != null) {
            disAndSpeedStr.append(" ").append(context.getString(R.string.location_e)).append(mLontitude).append(",").append(mLatitude);
            latitudeStr.append(" ").append(context.getString(R.string.location_e)).append(mLontitude).append(",").append(mLatitude);
        }
        //-100000表示没有俯仰角
        if (pitchAngle != -100000.0F && SharePreferenceUtils.getIsShowPicthAngle() && context != null) {
          // The slope shown is the tangent of the pitch angle in degrees. A pitch of 45 gives 1,
          // and 0 gives 0.
          double  pitchingValue = Math.tan(Math.toRadians(pitchAngle));
            double tempPitchAngle = NumberUtil.getDecimalDit( pitchingValue, 100_000);
            disAndSpeedStr.append(" ").append(context.getString(R.string.slope)).append(tempPitchAngle);
            latitudeStr.append(" ").append(context.getString(R.string.slope)).append(tempPitchAngle);
        }

        // For kind 2, dataIsNeedUpdate is sent along with the titles and then reset to false, so a
        // requested full refresh goes out once. With no titles, only the time is refreshed.
        switch (mCameraKind) {
            case 2:
                if (wwaPtzHelper != null) {
                    wwaPtzHelper.setTitleDistance(todoUpdateDisAndSpeedStr.toString());
                    wwaPtzHelper.setTitleLocate(latitudeStr.toString());
                    if (osdTexts != null && osdTexts.size() > 0) {
                        wwaPtzHelper.sendOsdShowByPost(osdTexts, osdText, dataIsNeedUpdate);
                        dataIsNeedUpdate = false;
                    } else {
                        wwaPtzHelper.onlyUpdateTime(osdText, true);
                    }
                }
                break;
            case 1:
            case 9:
                // Kinds 1 and 9 put the status line at (1, 95), and kinds 3 and 4 put it at (2,
                // 95). It is appended after the titles only when non-empty.
                osdText1 = new OsdText(disAndSpeedStr.toString(), 1, 1, 95, realTitleSize);
                if (!TextUtils.isEmpty(disAndSpeedStr.toString()) && !disAndSpeedStr.toString().equals("")) {
                    osdTexts.add(osdText1);
                }
                if (cgiHelper != null) {
                    try {
                        cgiHelper.sendOsdShowByPost(osdTexts, null, osdText);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }

                break;
            case 3:
                osdText1 = new OsdText(disAndSpeedStr.toString(), 1, 2, 95, realTitleSize);
                if (!TextUtils.isEmpty(disAndSpeedStr.toString()) && !disAndSpeedStr.toString().equals("")) {
                    osdTexts.add(osdText1);
                }
                if (jyPtzHelper != null) {
                    jyPtzHelper.setOsd(osdTexts, null, osdText, "normalOsd");
                }
                break;
            case 4:
                osdText1 = new OsdText(disAndSpeedStr.toString(), 1, 2, 95, realTitleSize);
                if (!TextUtils.isEmpty(disAndSpeedStr.toString()) && !disAndSpeedStr.toString().equals("")) {
                    osdTexts.add(osdText1);
                }
                if (shHelper != null) {
                    try {
                        shHelper.sendOsdShowByPost(osdTexts, null, osdText);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }

                break;
            case 5:
                // Kind 5 clears the overlay on every normal update, and the strings built above go
                // unused.
                AjHelper.getInstance().clearOsd();
                break;
            case 8:
                showHxsxOsd(osdTexts, disAndSpeedStr.toString());
                break;
        }
    }

    /**
     * The first call creates, starts and clears the thread, dropping the given titles and status
     * text. Later calls reset positions, replace the title list, clear when the list is empty, and
     * queue the status string.
     */
    private void showHxsxOsd(List<OsdText> osdTexts, String toUpdateDisAndSpeedStr) {
        if (osdTexts == null) {
            osdTexts = new ArrayList<>();
        }
        if (toUpdateDisAndSpeedStr == null) {
            toUpdateDisAndSpeedStr = "";
        }
        if (hxsxOsdThread == null) {
            hxsxOsdThread = new HxsxOsdThread();
            hxsxOsdThread.start();
            hxsxOsdThread.clearOsd();
        } else {
            hxsxOsdThread.resetPos();
            hxsxOsdThread.setOsdText(osdTexts);
            if (osdTexts.size() == 0) {
                hxsxOsdThread.clearOsd();
            }
            hxsxOsdThread.addChangeData(toUpdateDisAndSpeedStr);
        }
    }

    /**
     * Stacks up to four non-empty titles at x 3 with a fixed row step of 5, whatever
     * mHeadRowInterval is. If only titles 1 and 3 are given, they go to y 5 and 10.
     */
    private List<OsdText> getNormalOsdListHH(int realTitleSize, String mTitle1, String mTitle2, String mTitle3, String mTitle4) {
        //用来记录OSD进行第几行。
        int j = 0;
        List<OsdText> osdTexts = new ArrayList<>();
        OsdText osdText;
        //上面叠字
        if (!TextUtils.isEmpty(mTitle1) && !mTitle1.equals("")) {

            osdText = new OsdText(mTitle1, 1, 3, (j + 1) * 5, realTitleSize);
            osdTexts.add(osdText);
            j++;
        }
        if (!TextUtils.isEmpty(mTitle2) && !mTitle2.equals("")) {
            osdText = new OsdText(mTitle2, 1, 3, (j + 1) * 5, realTitleSize);

            osdTexts.add(osdText);
            j++;
        }
        if (!TextUtils.isEmpty(mTitle3) && !mTitle3.equals("")) {
            osdText = new OsdText(mTitle3, 1, 3, (j + 1) * 5, realTitleSize);
            osdTexts.add(osdText);
            j++;
        }
        if (!TextUtils.isEmpty(mTitle4) && !mTitle4.equals("")) {
            osdText = new OsdText(mTitle4, 1, 3, (j + 1) * 5, realTitleSize);
            osdTexts.add(osdText);
        }

        return osdTexts;
    }

    /**
     * With the time preference on, show flag is 1, and the minor stream moves x left by 7: a time
     * x of 77 becomes 70. With it off, the time is hidden with show flag 0 at the normal position.
     */
    private OsdText getNormalHHTimeInfo(boolean isVideoMinorUse) {
        if (SharePreferenceUtils.getIsVideoShowTime()) {
            if (isVideoMinorUse) {
                return new OsdText(null, 1, mTimeX - 7, mTimeY, mHeadSubTextSize);
            } else {
                return new OsdText(null, 1, mTimeX, mTimeY, mHeadTextSize);
            }
        } else {
            return new OsdText(null, 0, mTimeX, mTimeY, mHeadTextSize);
        }
    }

    /**
     * Titles go to x 32, with rows spaced by mHeadRowInterval, so for kind 0 three titles sit at y
     * 32, 64 and 96. A default OsdHkInfo is always appended after them.
     */
    private void showNormalInHK(final boolean isdo, String mTitle1, String mTitle2, String
            mTitle3, String mTitle4, String mDistanceStr, double mLatitude, double mLontitude) {
        //用来记录OSD进行第几行。
        int j = 0;
        List<OsdHkInfo> todoOsdInfos = new ArrayList<>();
        OsdHkInfo osdHkInfo;
        //上面叠字
        if (!TextUtils.isEmpty(mTitle1) && !mTitle1.equals("")) {

            osdHkInfo = new OsdHkInfo(mTitle1, 1, 32, (j + 1) * mHeadRowInterval, 0);
            todoOsdInfos.add(osdHkInfo);
            j++;
        }
        if (!TextUtils.isEmpty(mTitle2) && !mTitle2.equals("")) {
            osdHkInfo = new OsdHkInfo(mTitle2, 1, 32, (j + 1) * mHeadRowInterval, 0);
            todoOsdInfos.add(osdHkInfo);
            j++;
        }
        if (!TextUtils.isEmpty(mTitle3) && !mTitle3.equals("")) {
            osdHkInfo = new OsdHkInfo(mTitle3, 1, 32, (j + 1) * mHeadRowInterval, 0);
            todoOsdInfos.add(osdHkInfo);
            j++;
        }
        if (!TextUtils.isEmpty(mTitle4) && !mTitle4.equals("")) {
            osdHkInfo = new OsdHkInfo(mTitle4, 1, 32, (j + 1) * mHeadRowInterval, 0);
            todoOsdInfos.add(osdHkInfo);
        }

        //末尾追加一个空的OSD
        todoOsdInfos.add(new OsdHkInfo());
        // Time and titles are sent only when isdo is true. Otherwise only the distance overlay
        // below is updated.
        if (isdo) {
            Debug.e("海康，设置osd 时间，字体");
            //显示时间
            OsdHkInfo osdHkInfo1 = new OsdHkInfo();
            osdHkInfo1.setStrSize(mHeadTextSize);
            osdHkInfo1.setsString("");
            osdHkInfo1.setShowStr(1);
            osdHkInfo1.setOsdX(mTimeX);
            osdHkInfo1.setOsdY(mTimeY);

            hkSetHelper.setTongDaoName(null, osdHkInfo1, HkArgs.getInstance().getM_iLogID(), HkArgs.getInstance().getM_iChanNum());
            //叠字
            hkSetHelper.setAllZiFuDieJia(todoOsdInfos, HkArgs.getInstance().getM_iLogID(), HkArgs.getInstance().getM_iChanNum());
        }


        // Each coordinate is checked on its own and passed as null when not positive. The other
        // kinds drop the location unless both are positive.
        String mLatitudeStr = null, mLontitudeStr = null;
        if (mLatitude > 0) {
            mLatitudeStr = String.valueOf(mLatitude);
        }
        if (mLontitude > 0) {
            mLontitudeStr = String.valueOf(mLontitude);
        }
        hkSetHelper.setDistanceOsd(mDistanceStr, mLatitudeStr, mLontitudeStr);

    }


    /**
     * Always sends with the update flag true, whatever dataIsNeedUpdate holds.
     */
    private void showHeadInfoInWWA() {
        wwaPtzHelper.sendOsdShowByPost(osdTexts, null, true);
    }

    private void showHeadInfoInSH() {
        try {
            shHelper.sendOsdShowByPost(osdTexts, null, null);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the title list together with the hidden time entry built in showAllOsdHead.
     */
    private void showHeadInfoInHH(OsdText osdText) {
        try {
            cgiHelper.sendOsdShowByPost(osdTexts, null, osdText);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the cgi and sh helpers are released here. The other helpers and the Hxsx thread are
     * left as they are.
     */
    public void release() {
        if (cgiHelper != null) {
            cgiHelper.release();
        }
        if (shHelper != null) {
            shHelper.release();
        }
    }

    /**
     * Sets the show-all-head flag to false, the opposite of what showAllHeadInHK sets before it
     * sends.
     */
    public void setShowHkHead() {
        if (hkSetHelper != null) {
            hkSetHelper.setShowAllHead(false);
        }
    }


    /**
     * Called either on the caller's thread or on the kind-0 worker thread, so an implementation
     * should not assume it runs on the UI thread.
     */
    private OnCameraOsdShowListener onCameraOsdShowListener;


    public void setOnCameraOsdShowListener(OnCameraOsdShowListener
                                                   onCameraOsdShowListener) {
        this.onCameraOsdShowListener = onCameraOsdShowListener;
    }

    public interface OnCameraOsdShowListener {
        void onAllHeadShowNow();
    }

    /**
     * Requests a full resend for kind 2. The next kind-2 send in showNormalInHH that has titles
     * consumes it and resets it to false.
     */
    public void setDataIsNeedUpdate(boolean dataIsNeedUpdate) {
        this.dataIsNeedUpdate = dataIsNeedUpdate;
    }
}
