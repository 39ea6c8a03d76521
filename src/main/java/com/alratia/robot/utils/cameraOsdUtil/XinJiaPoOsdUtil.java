/*
 * Builds the lists of TxtBean text rows drawn over camera video for a RecordTaskInfo, together
 * with live distance, pitch angle, speed and an optional prompt. getNormalOsdByPlayer builds the
 * running overlay: task rows stacked at the left from the top, a fixed pipe-details row near the
 * bottom, and a time, date and distance row at the very bottom. getHeadOsdByPlayer builds a title
 * screen that stacks each non-empty task field one per row. Both track the next row's vertical
 * position in offsetPercent, which grows by 0.04 for each row added. Both read display toggles
 * from SharePreferenceUtils, pass the finished list to OsdObjUtil.Companion.setTxtBeanToDaniu, and
 * then return it.
 */
package com.alratia.robot.utils.cameraOsdUtil;

import android.graphics.Color;
import android.text.TextUtils;

import com.alratia.robot.model.RecordTaskInfo;
import com.alratia.robot.utils.NumberUtil;
import com.alratia.robot.utils.SharePreferenceUtils;
import com.cylavik.smartpublisher.LayerBitmapHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.jalrinix.overlay.bean.TxtBean;

/**
 * 新加坡路管
 */
public class XinJiaPoOsdUtil {

    //任务信息
    public static List<TxtBean> getNormalOsdByPlayer(RecordTaskInfo taskInfo, float curDistance, float angle, float showSpeed, String remind, String unit1, String unit2, String unit3, String unit4) {
        // With no task, an empty queue is passed to LayerBitmapHelper's addOsdTest and null is
        // returned without calling setTxtBeanToDaniu, so callers must handle a null list.
        if (taskInfo == null) {
            LayerBitmapHelper.Companion.getInstance().addOsdTest(new ConcurrentLinkedQueue<>());
            return null;
        }
        String place = taskInfo.getTask_place();//所在地点
        String taskId = taskInfo.getTask_name();//任务id
        String partId = taskInfo.getTask_num();//检查井id
        String startWellDepth = taskInfo.getStartWellDepth();
        String endWellDepth = taskInfo.getEndWellDepth();//井深度
        String startPointDepth = taskInfo.getTask_wellStart();//检查井起始地点
        String endPointDepth = taskInfo.getTask_wellEnd();//检查井终点
        // This string is used only when the raw radius is non-empty, which is checked where
        // contentTemp is built, so a null radius never shows as "nullMM".
        String tempRadius = taskInfo.getTask_pipeRadius() + "MM";//管径
        String drainLineMaterial = taskInfo.getTask_meterials();//管道材质
        String task_direction = taskInfo.getTask_direction();//检查方向
        String task_unit = taskInfo.getTask_unit();//组织部门单位
        String powerState = taskInfo.getPowerState();
        // Defaulting to "" keeps the literal text "null" out of the comma-joined pipe-details row.
        if (powerState == null) {
            powerState = "";
        }

        List<TxtBean> list = new ArrayList<>();

        float offsetPercent;
        int size = 28;

        // A company row takes the first slot at 0.04, so the location row starts at 0.08; without
        // one, the location row moves up to 0.04.
        if (task_unit != null && !TextUtils.isEmpty(task_unit)) {
            list.add(new TxtBean("COMPANY            :" + task_unit, Color.RED, size, 0.05, 0.04f));
            offsetPercent = 0.08f;
        } else {
            offsetPercent = 0.04f;
        }

        //地点
        if (place != null && !TextUtils.isEmpty(place)) {
            list.add(new TxtBean("LOCATION            :" + place, Color.RED, size, 0.05, offsetPercent));
            offsetPercent += 0.04f;
        }

        // endWellDepth is shown under the DRAINLINE ID label and startWellDepth under TYPE OF
        // SURVEY, the same mapping getHeadOsdByPlayer uses.
        if (endWellDepth != null && !TextUtils.isEmpty(endWellDepth)) {//下游检查井
            list.add(new TxtBean("DRAINLINE ID      :" + endWellDepth, Color.RED, size, 0.05, offsetPercent));
            offsetPercent += 0.04f;
        }
        // This step advances by two rows (0.08) so that a blank line follows the survey type.
        if (startWellDepth != null && !TextUtils.isEmpty(startWellDepth)) {//调查类型
            list.add(new TxtBean("TYPE OF SURVEY:" + startWellDepth, Color.RED, size, 0.05, offsetPercent));
            // 留出一行空白
            offsetPercent = offsetPercent + 0.04f + 0.04f;
        }
        // This row sits at a fixed 0.86 and ignores offsetPercent, so the stacked header rows do
        // not move it; null endpoints print as empty.
        list.add(new TxtBean("START:" + (startPointDepth == null ? "" : startPointDepth) + " TO END:" + (endPointDepth == null ? "" : endPointDepth), Color.RED, size, 0.05, 0.86));
        //管道大小
        String contentTemp = (task_direction == null ? "" : task_direction) + "," + (TextUtils.isEmpty(taskInfo.getTask_pipeRadius()) ? "" : "DN" + tempRadius) + "," + (drainLineMaterial == null ? "" : drainLineMaterial) + "," + powerState;
        // The four fields are always joined with commas, even when empty; for example, direction
        // "UP", radius "300", material "PVC" and no power state give "UP,DN300MM,PVC,".
        TxtBean txtBean = new TxtBean(contentTemp, Color.RED, size, 0.62, 0.86);
        list.add(txtBean);

        //坡度角
        String angleStr = "T:" + angle + "°";

        // The slope is the tangent of the pitch angle in degrees, passed through getDecimalDit
        // with a factor of 100000; for example, 45 gives a value near 1.0. It is computed even
        // when the toggle below is off.
        double v = NumberUtil.getDecimalDit(Math.tan(Math.toRadians(angle)), 100000);
        // The angle and slope row is added and takes a stack slot only when the pitch toggle is
        // on; otherwise the unit rows below move up one slot.
        if (SharePreferenceUtils.getIsShowPicthAngle()) {
            angleStr += " Slope:" + v;
            TxtBean offsetTxtBean = new TxtBean(angleStr, Color.RED, size, 0.05, offsetPercent);
            list.add(offsetTxtBean);
            offsetPercent += 0.04f;
        }
        //距离速度
        String distanceStr = NumberUtil.getDecimalDit(curDistance, 100) + "";
        // A value with exactly one digit after the point is padded to two, so "12.5" becomes
        // "12.50" and then "12.50m".
        if (distanceStr.contains(".")) {
            String substring = distanceStr.substring(distanceStr.indexOf(".") + 1);
            if (substring.length() == 1) {
                distanceStr += "0";
            }
        }
        distanceStr += "m";
        // The speed is appended after two spaces and is not padded to two decimals the way the
        // distance is.
        if (SharePreferenceUtils.getIsShowCrawlerSpeed()) {
            distanceStr += "  " + NumberUtil.getDecimalDit(showSpeed, 100) + "m/s";
        }

        // The distance sits at the bottom right, on the same 0.94 line as the time and date rows
        // that follow.
        TxtBean disTxtBean = new TxtBean(distanceStr, Color.RED, size, 0.85, 0.94);
        list.add(disTxtBean);

        // The text holds a date pattern behind a <TIME> marker rather than a formatted time; no
        // clock value is computed here. This overlay includes seconds, while the head overlay does
        // not.
        TxtBean timeOsd = new TxtBean("<TIME>HH:mm:ss", Color.RED, size, 0.05, 0.94);
        list.add(timeOsd);
        TxtBean yearOsd = new TxtBean("<TIME>dd/MM/yyyy", Color.RED, size, 0.45, 0.94);
        list.add(yearOsd);

        // Only null is skipped, so an empty prompt still adds a row. Prompt rows use the larger
        // size 33 near the middle of the frame.
        if (remind != null) {
            TxtBean txtBean2 = new TxtBean(remind, Color.RED, 33, 0.4, 0.45);
            list.add(txtBean2);
        }

        // Up to four extra lines continue the left-hand stack below the last task row, and each
        // empty one is skipped without taking a slot.
        if (unit1 != null && !TextUtils.isEmpty(unit1)) {
            TxtBean unitTxtBean = new TxtBean(unit1, Color.RED, size, 0.05, offsetPercent);
            list.add(unitTxtBean);
            offsetPercent += 0.04f;
        }
        if (unit2 != null && !TextUtils.isEmpty(unit2)) {
            TxtBean unitTxtBean = new TxtBean(unit2, Color.RED, size, 0.05, offsetPercent);
            list.add(unitTxtBean);
            offsetPercent += 0.04f;
        }
        if (unit3 != null && !TextUtils.isEmpty(unit3)) {
            TxtBean unitTxtBean = new TxtBean(unit3, Color.RED, size, 0.05, offsetPercent);
            list.add(unitTxtBean);
            offsetPercent += 0.04f;
        }
        if (unit4 != null && !TextUtils.isEmpty(unit4)) {
            TxtBean unitTxtBean = new TxtBean(unit4, Color.RED, size, 0.05, offsetPercent);
            list.add(unitTxtBean);
        }

        // The same list object is given to OsdObjUtil and also returned to the caller.
        OsdObjUtil.Companion.setTxtBeanToDaniu(list);
        return list;
    }

    /**
     * Returns null for a missing task, without the queue reset that getNormalOsdByPlayer does, and
     * builds the title overlay that lists the task fields.
     */
    public static List<TxtBean> getHeadOsdByPlayer(RecordTaskInfo taskInfo, float realMiles, float picthAngle, float showSpeed, String text) {
        if (taskInfo == null) {
            return null;
        }
        List<TxtBean> list = new ArrayList<>();
        String task_unit = taskInfo.getTask_unit();//组织部门单位
        String taskId = taskInfo.getTask_name();//管道id
        String task_num = taskInfo.getTask_num();//管道线id
        String startWellDepth = taskInfo.getStartWellDepth();//勘察方式
        String place = taskInfo.getTask_place();//地点
        String startId = taskInfo.getTask_wellStart();//沟道起始id
        String endId = taskInfo.getTask_wellEnd();//沟道终点id
        String projectId = taskInfo.getEndWellDepth();//工程id
        String pipeRadius = taskInfo.getTask_pipeRadius();//管径
        String pipeMaterial = taskInfo.getTask_meterials();//管材
        String direction = taskInfo.getTask_direction();//方向
        String taskType = taskInfo.getTask_pipeKind();//管道用途
        String inspector = taskInfo.getTask_inspector();//记录员姓名

        int size = 28;

        TxtBean unitTitleTxtBean = new TxtBean("START OF SURVEY", Color.RED, size, 0.05, 0.05f);
        list.add(unitTitleTxtBean);

        // The title row sits at 0.05 and the field rows start at 0.13, which leaves a gap under
        // the title.
        float offsetPercent = 0.13f;//标题

        if (task_unit != null && !TextUtils.isEmpty(task_unit)) {
            TxtBean txtBean = new TxtBean("COMPANY              :" + task_unit, Color.RED, size, 0.05, offsetPercent);
            list.add(txtBean);
            offsetPercent += 0.04f;
        }

        //检查井
        if (task_num != null && !TextUtils.isEmpty(task_num)) {
            list.add(new TxtBean("PROJECT REF.NO. :" + task_num, Color.RED, size, 0.05, offsetPercent));
            offsetPercent += 0.04f;
        }
        //地点
        if (place != null && !TextUtils.isEmpty(place)) {
            list.add(new TxtBean("LOCATION              :" + place, Color.RED, size, 0.05, offsetPercent));
            offsetPercent += 0.04f;
        }

        if (projectId != null && !TextUtils.isEmpty(projectId)) {//工程id
            list.add(new TxtBean("DRAINLINE ID        :" + projectId, Color.RED, size, 0.05, offsetPercent));
            offsetPercent += 0.04f;
        }

        if (startId != null && !TextUtils.isEmpty(startId)) {//沟道起点
            list.add(new TxtBean("START ID                :" + startId, Color.RED, size, 0.05, offsetPercent));
            offsetPercent += 0.04f;
        }


        if (endId != null && !TextUtils.isEmpty(endId)) {//沟道终点
            list.add(new TxtBean("END ID                     :" + endId, Color.RED, size, 0.05, offsetPercent));
            offsetPercent += 0.04f;
        }

        if (startWellDepth != null && !TextUtils.isEmpty(startWellDepth)) {//勘察
            list.add(new TxtBean("TYPE OF SURVEY  :" + startWellDepth, Color.RED, size, 0.05, offsetPercent));
            offsetPercent += 0.04f;
        }

        if (taskType != null && !TextUtils.isEmpty(taskType)) {//管道用途
            list.add(new TxtBean("USE                          :" + taskType, Color.RED, size, 0.05, offsetPercent));
            offsetPercent += 0.04f;
        }

        if (pipeMaterial != null && !TextUtils.isEmpty(pipeMaterial)) {//管材
            list.add(new TxtBean("MATERIAL              :" + pipeMaterial, Color.RED, size, 0.05, offsetPercent));
            offsetPercent += 0.04f;
        }

        // Unlike the running overlay, an empty power state here drops the METHOD row entirely
        // instead of printing an empty field.
        String powerState = taskInfo.getPowerState();
        if (powerState != null && !TextUtils.isEmpty(powerState)) {//动力
            list.add(new TxtBean("METHOD                 :" + powerState, Color.RED, size, 0.05, offsetPercent));
            offsetPercent += 0.04f;
        }


        if (pipeRadius != null && !TextUtils.isEmpty(pipeRadius)) {//管径
            // For example, a radius of "300" prints as "DIAMETER :DN300MM" after the label
            // padding.
            list.add(new TxtBean("DIAMETER              :DN" + pipeRadius + "MM", Color.RED, size, 0.05, offsetPercent));
            offsetPercent += 0.04f;
        }
        //方向
        if (direction != null && !TextUtils.isEmpty(direction)) {
            list.add(new TxtBean("DIRECTION             :" + direction, Color.RED, size, 0.05, offsetPercent));
            offsetPercent += 0.04f;
        }

        if (inspector != null && !TextUtils.isEmpty(inspector)) {//记录人
            list.add(new TxtBean("OPERATOR             :" + inspector, Color.RED, size, 0.05, offsetPercent));
            offsetPercent += 0.04f;
        }

        //坡度角
        String angleStr = "T:" + picthAngle + "°";

        // The slope row is the last stacked row, so offsetPercent is not advanced after it.
        double v = NumberUtil.getDecimalDit(Math.tan(Math.toRadians(picthAngle)), 100000);
        if (SharePreferenceUtils.getIsShowPicthAngle()) {
            angleStr += " Slope:" + v;
            TxtBean offsetTxtBean = new TxtBean(angleStr, Color.RED, size, 0.05, offsetPercent);
            list.add(offsetTxtBean);
        }

        // The head overlay shows the time without seconds.
        TxtBean timeOsd = new TxtBean("<TIME>HH:mm", Color.RED, size, 0.05, 0.94);
        list.add(timeOsd);

        TxtBean yearOsd = new TxtBean("<TIME>dd/MM/yyyy", Color.RED, size, 0.45, 0.94);
        list.add(yearOsd);

        //距离速度
        String distanceStr = NumberUtil.getDecimalDit(realMiles, 100) + "";
        // The distance gets the same one-to-two-decimal padding as in the running overlay, so
        // "3.5" becomes "3.50m".
        if (distanceStr.contains(".")) {
            String substring = distanceStr.substring(distanceStr.indexOf(".") + 1);
            if (substring.length() == 1) {
                distanceStr += "0";
            }
        }
        distanceStr += "m";
        if (SharePreferenceUtils.getIsShowCrawlerSpeed()) {
            distanceStr += "  " + NumberUtil.getDecimalDit(showSpeed, 100) + "m/s";
        }
        TxtBean disTxtBean = new TxtBean(distanceStr, Color.RED, size, 0.85, 0.94);
        list.add(disTxtBean);

        // An empty but non-null text still adds a centred row at size 33.
        if (text != null) {
            TxtBean txtBean2 = new TxtBean(text, Color.RED, 33, 0.4, 0.45);
            list.add(txtBean2);
        }

        // The list is handed to OsdObjUtil before it is returned, matching getNormalOsdByPlayer.
        OsdObjUtil.Companion.setTxtBeanToDaniu(list);
        return list;
    }

}
