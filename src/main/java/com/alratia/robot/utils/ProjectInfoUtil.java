/*
 * Turns the text fields of a RecordTaskInfo into display strings for a recording header. Each
 * field can be preceded by its label string from the app resources and a colon. Three output
 * shapes are offered: a fixed five-row array; lists of non-empty items, which are either filtered
 * by HeadSharePreferenceUtil switches, grouped into fixed top and bottom sets, or tagged with
 * short letter codes; and a RecordHeadInfo filled field by field through the item helpers further
 * down. Several paths check a SharePreferenceUtils switch to decide whether a date appears, and
 * two of them write that date back into the task. getBottomStr works apart from the task and
 * builds a footer line from distance, speed, location and slope values.
 */
package com.alratia.robot.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alratia.R;
import com.alratia.robot.model.RecordHeadInfo;
import com.alratia.robot.model.RecordTaskInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods and no fields. Each call reads the passed task and the current
 * preference switches fresh, so results can differ between calls when a switch changes.
 */
public class ProjectInfoUtil {


    /**
     * 根据任务信息的实体类，生成需要显示的各行文字
     * @param ctx
     * @param recordTaskInfo
     * @return
     */
    public static String[] getRowDataFromRecordTask(Context ctx, RecordTaskInfo recordTaskInfo,
                                                    boolean showHeadFirstName, boolean mIsShowWellDepth) {
        // Returns null when no task is given. Otherwise it always returns exactly five strings,
        // any of which may be empty, in this order: name/number, place/inspector/date,
        // wells/direction, material/radius/kind, and unit plus optional depths and length. Empty
        // rows keep their slots, so a row's meaning depends on its index, not on its content.
        if (recordTaskInfo != null) {
            StringBuilder builder1 = new StringBuilder();
            // Emptiness is decided once per field and reused both for the label part and for the
            // value part. This keeps the separators in the two parts in step.
            boolean isTaskNameEmpty = StringUtils.isStringEmpty(recordTaskInfo.getTask_name());
            boolean isTaskNumEmpty = StringUtils.isStringEmpty(recordTaskInfo.getTask_num());
            // The label part and the value part both join name and number with a slash, and the
            // label part ends in a single colon. Example: name "A", number "7" and labels on give
            // <taskName>/<task_id_a>:A/7. With only "7" the row is <task_id_a>:7. With neither
            // field set, row one stays empty.
            if (!isTaskNameEmpty || !isTaskNumEmpty) {
                if (showHeadFirstName) {
                    if (!isTaskNameEmpty) {
                        builder1.append(ctx.getString(R.string.taskName));
                        if (!isTaskNumEmpty) {
                            builder1.append("/");
                        }
                    }
                    if (!isTaskNumEmpty) {
                        builder1.append(ctx.getString(R.string.task_id_a));
                    }
                    // Exactly one colon closes the label block, however many labels were written
                    // before it.
                    builder1.append(":");
                }
                if (!isTaskNameEmpty) {
                    builder1.append(recordTaskInfo.getTask_name());
                    if (!isTaskNumEmpty) {
                        builder1.append("/");
                    }
                }
                if (!isTaskNumEmpty) {
                    builder1.append(recordTaskInfo.getTask_num());
                }
            }
            // Row two is place, then inspector, then date. Place and inspector each end with a
            // space, so the next item needs no separator of its own. Without a date, the row can
            // end in a trailing space.
            StringBuilder builder2 = new StringBuilder();
            if (!StringUtils.isStringEmpty(recordTaskInfo.getTask_place())) {
                if (showHeadFirstName) {
                    builder2.append(ctx.getString(R.string.taskPlace)).append(":");
                }
                builder2.append(recordTaskInfo.getTask_place()).append(" ");
            }
            if (!StringUtils.isStringEmpty(recordTaskInfo.getTask_inspector())) {
                if (showHeadFirstName) {
                    builder2.append(ctx.getString(R.string.inspector)).append(":");
                }
                builder2.append(recordTaskInfo.getTask_inspector()).append(" ");
            }
            // The date appears only when the video-time switch in SharePreferenceUtils is on. The
            // text is formatted with the yyyy/MM/dd pattern through TimeUtil.
            if(SharePreferenceUtils.getIsVideoShowTime()){
                String taskDate = TimeUtil.getTimeByModel("yyyy/MM/dd");
                if (!StringUtils.isStringEmpty(taskDate)) {
                    if (showHeadFirstName) {
                        builder2.append(ctx.getString(R.string.taskDate)).append(":");
                    }
                    builder2.append(taskDate);
                    if (recordTaskInfo != null) {
                        // Besides being shown, the date is stored in the task through
                        // setTask_date, so this call changes the object passed in, and callers see
                        // the new date afterwards.
                        recordTaskInfo.setTask_date(taskDate);
                    }
                }
            }
            // Row three uses a hyphen instead of a slash between the start and end wells. The well
            // part ends with a space so that the direction can follow it.
            StringBuilder builder3 = new StringBuilder();
            boolean isWellStartEmpty = StringUtils.isStringEmpty(recordTaskInfo.getTask_wellStart());
            boolean isWellEndEmpty = StringUtils.isStringEmpty(recordTaskInfo.getTask_wellEnd());
            // Example: start "W1", end "W2", direction "N" and labels off give "W1-W2 N". With
            // only the end well, the row begins with "W2 " and has no hyphen.
            if (!isWellStartEmpty || !isWellEndEmpty) {
                if (showHeadFirstName) {
                    if (!isWellStartEmpty) {
                        builder3.append(ctx.getString(R.string.task_well_start_a));
                        if (!isWellEndEmpty) {
                            builder3.append("-");
                        }
                    }
                    if (!isWellEndEmpty) {
                        builder3.append(ctx.getString(R.string.task_well_end_a));
                    }
                    builder3.append(":");
                }
                if (!isWellStartEmpty) {
                    builder3.append(recordTaskInfo.getTask_wellStart());
                    if (!isWellEndEmpty) {
                        builder3.append("-");
                    }
                }
                if (!isWellEndEmpty) {
                    builder3.append(recordTaskInfo.getTask_wellEnd());
                }
                // This space is added only when a well value exists, so a row holding only the
                // direction has no leading space.
                builder3.append(" ");
            }
            if (!StringUtils.isStringEmpty(recordTaskInfo.getTask_direction())) {
                if (showHeadFirstName) {
                    builder3.append(ctx.getString(R.string.taskDirection)).append(":");
                }
                builder3.append(recordTaskInfo.getTask_direction());
            }

            // Row four is material, then radius, then kind. Material and radius carry trailing
            // spaces, and kind is last, so it ends the row with no space.
            StringBuilder builder4 = new StringBuilder();
            if (!StringUtils.isStringEmpty(recordTaskInfo.getTask_meterials())) {
                if (showHeadFirstName) {
                    builder4.append(ctx.getString(R.string.pipeMeterrials)).append(":");
                }
                builder4.append(recordTaskInfo.getTask_meterials()).append(" ");
            }
            if (!StringUtils.isStringEmpty(recordTaskInfo.getTask_pipeRadius())) {
                if (showHeadFirstName) {
                    builder4.append(ctx.getString(R.string.pipeRadius1)).append(":");
                }
                // In this row the radius always gets a DN prefix, whether or not labels are shown.
                // Example: radius "300" gives "DN300 ".
                builder4.append("DN").append(recordTaskInfo.getTask_pipeRadius()).append(" ");
            }
            if (!StringUtils.isStringEmpty(recordTaskInfo.getTask_pipeKind())) {
                if (showHeadFirstName) {
                    builder4.append(ctx.getString(R.string.pipeKind)).append(":");
                }
                builder4.append(recordTaskInfo.getTask_pipeKind());
            }


            // Row five starts with the unit followed by a space.
            StringBuilder builder5= new StringBuilder();
            if (!StringUtils.isStringEmpty(recordTaskInfo.getTask_unit())) {
                if (showHeadFirstName) {
                    builder5.append(ctx.getString(R.string.taskUnit)).append(":");
                }
                builder5.append(recordTaskInfo.getTask_unit()).append(" ");
            }
            // Depth and length text goes into row five only when mIsShowWellDepth is set.
            // Otherwise the row holds just the unit, or nothing.
            if(mIsShowWellDepth){
                builder5.append(getPipeLengthHead(ctx, recordTaskInfo, showHeadFirstName));
            }


            // The five builders are turned into strings in fixed order. A builder that received no
            // field gives an empty string rather than null.
            return new String[]{builder1.toString(), builder2.toString(), builder3.toString(), builder4.toString(),builder5.toString()};
        }
        return null;
    }

    /**
     * 生成管道长度的头部
     */
    private static String getPipeLengthHead(Context ctx, RecordTaskInfo recordTaskInfo, boolean showHeadFirstName) {
        // Builds the depth and length fragment. Each part present starts with a space, so the
        // fragment can be appended straight after the unit text. recordTaskInfo must be non-null
        // here; the only caller checks this.
        StringBuilder builder = new StringBuilder();
        boolean isStartWellDepthEmpty = StringUtils.isStringEmpty(recordTaskInfo.getStartWellDepth());
        boolean isEndWellDepthEmpty = StringUtils.isStringEmpty(recordTaskInfo.getEndWellDepth());

        // If both depths are present, one combined label, startEndDepth, is used. If only one is
        // present, just that side's label is used. The label block is followed by a single colon.
        if (!isStartWellDepthEmpty || !isEndWellDepthEmpty) {
            builder.append(" ");
            if (showHeadFirstName) {
                if(!isStartWellDepthEmpty&&!isEndWellDepthEmpty){
                    builder.append(ctx.getString(R.string.startEndDepth));
                }else{
                    if(!isStartWellDepthEmpty){
                        builder.append(ctx.getString(R.string.startWellDepth));
                    }
                    if(!isEndWellDepthEmpty){
                        builder.append(ctx.getString(R.string.endWellDepth));
                    }
                }
                builder.append(":");
            }
            if (!isStartWellDepthEmpty) {
                // Spaces inside the depth values are removed and an m is appended. Example: start
                // "1 .5", end "2" and labels off give " 1.5m-2m".
                builder.append(recordTaskInfo.getStartWellDepth().replaceAll(" ", "")).append("m");
                if (!isEndWellDepthEmpty) {
                    builder.append("-");
                }
            }
            if (!isEndWellDepthEmpty) {
                builder.append(recordTaskInfo.getEndWellDepth().replaceAll(" ", "")).append("m");
            }
            builder.append("");
        }
        // Pipe length is independent of the depths and is added even when both depths are empty.
        // Example: length "30" with labels off appends " 30m ", including the trailing space.
        if (!StringUtils.isStringEmpty(recordTaskInfo.getPipeLength())) {
            builder.append(" ");
            if (showHeadFirstName) {
                builder.append(ctx.getString(R.string.onePipeLength)).append(":");
            }
            builder.append(recordTaskInfo.getPipeLength().replaceAll(" ", "")).append("m ");
        }
        return builder.toString();
    }


    /**
     * 获取所有的默认需要显示的信息
     * @param bean
     * @return
     */
    public static List<String> getAllAlwayShowInfo(Context ctx, RecordTaskInfo bean, boolean showHeadFirstName){
        // Returns null for a null task. Otherwise an item is added only when its
        // HeadSharePreferenceUtil switch is on and its field is non-empty by TextUtils.isEmpty,
        // which counts both null and "" as empty. Items follow a fixed order: name/number, wells,
        // radius, place, unit, direction, inspector, kind, material.
        if(bean!=null){
            HeadSharePreferenceUtil util = new HeadSharePreferenceUtil();
            List<String> addConfigList = new ArrayList<String>();

            // Name and number merge into one item only when both switches are on and both values
            // are non-empty. In that case an empty string item is added right after the merged
            // line, so the list is one item longer than the number of fields shown.
            if(util.getIsAddTaskName() && !TextUtils.isEmpty(bean.getTask_name())
                    && util.getIsAddTaskNum() && !TextUtils.isEmpty(bean.getTask_num())) {
                String itemStr = "";
                if(showHeadFirstName){
                    itemStr = ctx.getResources().getString(R.string.taskName) + "/"
                            + ctx.getResources().getString(R.string.task_id_a) + ":";
                }
                addConfigList.add(itemStr + bean.getTask_name() + "/" + bean.getTask_num());
                addConfigList.add("");
            }else {
                // If the merge rule fails, name and number are each tested on their own. A
                // switched-on name with an empty number therefore still gives a name item.
                if(util.getIsAddTaskName() && !TextUtils.isEmpty(bean.getTask_name())){
                    String itemStr = "";
                    if(showHeadFirstName){
                        itemStr = ctx.getResources().getString(R.string.taskName) + ":";
                    }
                    addConfigList.add(itemStr+bean.getTask_name());
                }
                if(util.getIsAddTaskNum() && !TextUtils.isEmpty(bean.getTask_num())){
                    String itemStr = "";
                    if(showHeadFirstName) {
                        itemStr = ctx.getResources().getString(R.string.task_id_a) + ":";
                    }
                    addConfigList.add(itemStr +bean.getTask_num());
                }
            }

            // Wells follow the same merge rule as name and number, joined with a hyphen, but no
            // empty item is added after them.
            if(util.getIsAddTaskStartWell() && util.getIsAddTaskEndWell() && !TextUtils.isEmpty(bean.getTask_wellStart()) && !TextUtils.isEmpty(bean.getTask_wellEnd())) {
                String itemStr = "";
                if(showHeadFirstName){
                    itemStr = ctx.getResources().getString(R.string.task_well_start_a) + "-"
                            + ctx.getResources().getString(R.string.task_well_end_a) + ":";
                }
                addConfigList.add(itemStr + bean.getTask_wellStart() + "-" + bean.getTask_wellEnd());
            }else {
                if (util.getIsAddTaskStartWell() && !TextUtils.isEmpty(bean.getTask_wellStart())) {
                    String itemStr = "";
                    if(showHeadFirstName) {
                        itemStr = ctx.getResources().getString(R.string.task_well_start_a) + ":";
                    }
                    addConfigList.add(itemStr + bean.getTask_wellStart());
                }
                if (util.getIsAddTaskEndWell() && !TextUtils.isEmpty(bean.getTask_wellEnd())) {
                    String itemStr = "";
                    if(showHeadFirstName) {
                        itemStr = ctx.getResources().getString(R.string.task_well_end_a) + ":";
                    }
                    addConfigList.add(itemStr+ bean.getTask_wellEnd());
                }
            }
            if(util.getIsAddTaskPipeRadius() && !TextUtils.isEmpty(bean.getTask_pipeRadius())) {
                String itemStr = "";
                if(showHeadFirstName) {
                    // Here the DN prefix belongs to the label, so with labels off only the bare
                    // radius value is added. Example: radius "300" gives <pipeRadius1>:DN300 with
                    // labels and 300 without.
                    itemStr = ctx.getResources().getString(R.string.pipeRadius1) + ":DN";
                }
                addConfigList.add(itemStr+ bean.getTask_pipeRadius());
            }

            if(util.getIsAddTaskPlace()  && !TextUtils.isEmpty(bean.getTask_place())) {
                String itemStr = "";
                if(showHeadFirstName) {
                    itemStr = ctx.getResources().getString(R.string.taskPlace) + ":";
                }
                addConfigList.add(itemStr+ bean.getTask_place());
            }

            if(util.getIsAddTaskUnit() && !TextUtils.isEmpty(bean.getTask_unit())) {
                String itemStr = "";
                if(showHeadFirstName) {
                    itemStr = ctx.getResources().getString(R.string.taskUnit) + ":";
                }
                addConfigList.add(itemStr+ bean.getTask_unit());
            }

            if(util.getIsAddTaskDirection() && !TextUtils.isEmpty(bean.getTask_direction())) {
                String itemStr = "";
                if(showHeadFirstName) {
                    itemStr = ctx.getResources().getString(R.string.taskDirection) + ":";
                }
                addConfigList.add(itemStr+ bean.getTask_direction());
            }

            if(util.getIsAddTaskPeople() && !TextUtils.isEmpty(bean.getTask_inspector())) {
                String itemStr = "";
                if(showHeadFirstName) {
                    itemStr = ctx.getResources().getString(R.string.inspector) + ":";
                }
                addConfigList.add(itemStr+ bean.getTask_inspector());
            }

            if(util.getIsAddTaskPipeKind() && !TextUtils.isEmpty(bean.getTask_pipeKind())) {
                String itemStr = "";
                if(showHeadFirstName) {
                   itemStr = ctx.getResources().getString(R.string.pipeKind) + ":";
                }
                addConfigList.add(itemStr+ bean.getTask_pipeKind());
            }
            if(util.getIsAddTaskPipeMetric() && !TextUtils.isEmpty(bean.getTask_meterials())) {
                String itemStr = "";
                if(showHeadFirstName) {
                    itemStr = ctx.getResources().getString(R.string.pipeMeterrials) + ":";
                }
                addConfigList.add(itemStr+ bean.getTask_meterials());
            }
            // The list can be empty, but it is never null for a non-null task.
            return addConfigList;
        }
        return null;
    }

    /**
     * 获取所有的顶部标准信息
     * @param bean
     * @return
     */
    public static List<String> getNormalShowInfoUp(Context ctx, RecordTaskInfo bean){
        // Unlike the filtered version, this method always adds labels and checks no preference
        // switches. Because of the if/else below, the list holds zero or one item.
        if(bean==null){
            return null;
        }
        List<String> addConfigList = new ArrayList<String>();

        // When both name and number are present, they form one item joined by slashes. Otherwise
        // whichever one exists is added alone.
        if(!TextUtils.isEmpty(bean.getTask_name()) && !TextUtils.isEmpty(bean.getTask_num())){
            String itemStr = ctx.getResources().getString(R.string.taskName) + "/"
                    + ctx.getResources().getString(R.string.task_id_a) + ":";
            addConfigList.add(itemStr + bean.getTask_name() + "/" + bean.getTask_num());
        }else {
            if(!TextUtils.isEmpty(bean.getTask_name())){
                String itemStr = ctx.getResources().getString(R.string.taskName) + ":";
                addConfigList.add(itemStr+bean.getTask_name());
            }

            if(!TextUtils.isEmpty(bean.getTask_num())){
                String itemStr = ctx.getResources().getString(R.string.task_id_a) + ":";
                addConfigList.add(itemStr +bean.getTask_num());
            }
        }

        return addConfigList;
    }

    public static List<String> getNormalShowInfoUp2(Context ctx, RecordTaskInfo bean){
        // Returns null for a null task. Otherwise the start and end wells become separate items,
        // up to two. They are labelled with the wellStart and wellEnd strings, not the task_well_*
        // strings used by the other methods.
        if(bean==null){
            return null;
        }
        List<String> addConfigList = new ArrayList<String>();
        if(!TextUtils.isEmpty(bean.getTask_wellStart())) {
            String itemStr = ctx.getResources().getString(R.string.wellStart) + ":";

            addConfigList.add(itemStr + bean.getTask_wellStart());
        }
        if(!TextUtils.isEmpty(bean.getTask_wellEnd())) {
            String itemStr = ctx.getResources().getString(R.string.wellEnd) + ":";

            addConfigList.add(itemStr+ bean.getTask_wellEnd());
        }
        return addConfigList;
    }

    public static List<String> getNormalShowInfoUp3(Context ctx, RecordTaskInfo bean,boolean isCcdDo){
        // Returns null for a null task. The inspector item comes first. A date item follows only
        // when both isCcdDo and the video-time switch are true.
        if(bean==null){
            return null;
        }
        List<String> addConfigList = new ArrayList<String>();
        if(!TextUtils.isEmpty(bean.getTask_inspector())) {
            String itemStr = ctx.getResources().getString(R.string.inspector) + ":";

            addConfigList.add(itemStr+ bean.getTask_inspector());
        }
        if(isCcdDo){
            if(SharePreferenceUtils.getIsVideoShowTime()) {
                String itemStr = ctx.getResources().getString(R.string.taskDate) + ":";
                // The date item holds the literal text <TIME> after the label, not a date from
                // TimeUtil. The task's date is left unchanged.
                addConfigList.add(itemStr + "<TIME>");
            }
        }

        return addConfigList;
    }

    /**
     * 获取底部第一行数据
     * @param ctx
     * @param bean
     * @return
     */
    public static List<String> getNormalShowInfoBoottom1(Context ctx, RecordTaskInfo bean){
        // Returns null for a null task. Otherwise it gives the labelled unit and then the labelled
        // place, up to two items, with no preference switch checked.
        if(bean==null){
            return null;
        }
        List<String> addConfigList = new ArrayList<String>();
        if(!TextUtils.isEmpty(bean.getTask_unit())) {
            String itemStr = ctx.getResources().getString(R.string.taskUnit) + ":";
            addConfigList.add(itemStr+ bean.getTask_unit());
        }
        if(!TextUtils.isEmpty(bean.getTask_place())) {
            String itemStr = ctx.getResources().getString(R.string.taskPlace) + ":";
            addConfigList.add(itemStr+ bean.getTask_place());
        }

        return addConfigList;
    }

    /**
     * 获取底部第二行数据
     * @param ctx
     * @param bean
     * @return
     */
    public static List<String> getNormalShowInfoBoottom2(Context ctx, RecordTaskInfo bean){
        // Returns null for a null task. Otherwise it gives direction, kind, material and radius in
        // that order, each labelled, up to four items. The radius has no DN prefix here.
        if(bean==null){
            return null;
        }
        List<String> addConfigList = new ArrayList<String>();

        if(!TextUtils.isEmpty(bean.getTask_direction())) {
            String itemStr = ctx.getResources().getString(R.string.taskDirection) + ":";
            addConfigList.add(itemStr+ bean.getTask_direction());
        }
        if(!TextUtils.isEmpty(bean.getTask_pipeKind())) {
            String itemStr = ctx.getResources().getString(R.string.pipeKind) + ":";
            addConfigList.add(itemStr+ bean.getTask_pipeKind());
        }
        if(!TextUtils.isEmpty(bean.getTask_meterials())) {
            String itemStr = ctx.getResources().getString(R.string.pipeMeterrials) + ":";
            addConfigList.add(itemStr+ bean.getTask_meterials());
        }
        if(!TextUtils.isEmpty(bean.getTask_pipeRadius())) {
            String itemStr = ctx.getResources().getString(R.string.pipeRadius1) + ":";
            addConfigList.add(itemStr+ bean.getTask_pipeRadius());
        }
        return addConfigList;
    }



    /**
     * 获取专门针对特定项目的信息
     * @param context
     * @param recordTaskInfo
     * @return
     */
    public static List<String> getZmRowDataFromRecordTask(Context context, RecordTaskInfo recordTaskInfo, boolean addTitle){
        // Returns null for a null task. Otherwise each row goes into the list only if its builder
        // holds text, so absent fields leave no gaps and later rows move up. With addTitle,
        // several labels carry a fixed letter code in parentheses before the colon.
        if(recordTaskInfo!=null){
            List<String> resultList = new ArrayList<String>();
            StringBuilder builder1 = new StringBuilder();
            boolean isTaskNameEmpty = StringUtils.isStringEmpty(recordTaskInfo.getTask_name());
            boolean isTaskNumEmpty = StringUtils.isStringEmpty(recordTaskInfo.getTask_num());
            if (!isTaskNameEmpty || !isTaskNumEmpty) {
                if (addTitle) {
                    if (!isTaskNameEmpty) {
                        builder1.append(context.getString(R.string.taskName));
                        if (!isTaskNumEmpty) {
                            builder1.append("/");
                        }
                    }
                    if (!isTaskNumEmpty) {
                        builder1.append(context.getString(R.string.task_id_a));
                    }
                    // The name/number label block ends with the fixed suffix (RWMC/XX): instead of
                    // a bare colon. Slash joining works as in getRowDataFromRecordTask.
                    builder1.append("(RWMC/XX):");
                }
                if (!isTaskNameEmpty) {
                    builder1.append(recordTaskInfo.getTask_name());
                    if (!isTaskNumEmpty) {
                        builder1.append("/");
                    }
                }
                if (!isTaskNumEmpty) {
                    builder1.append(recordTaskInfo.getTask_num());
                }
            }
            // This non-empty check before adding is repeated for every row below. It is what keeps
            // empty strings out of this list.
            if(!TextUtils.isEmpty(builder1.toString())){
                resultList.add(builder1.toString());
            }

            StringBuilder builder2 = new StringBuilder();
            if (!StringUtils.isStringEmpty(recordTaskInfo.getTask_place())) {
                if (addTitle) {
                    builder2.append(context.getString(R.string.taskPlace)).append("(JCDD):");
                }
                builder2.append(recordTaskInfo.getTask_place()).append(" ");
            }

            if(!TextUtils.isEmpty(builder2.toString())){
                resultList.add(builder2.toString());
            }

            // As in the array version, the date row depends on the video-time switch, and the date
            // is written back into the task through setTask_date.
            if(SharePreferenceUtils.getIsVideoShowTime()) {
                StringBuilder builder3 = new StringBuilder();
                String taskDate = TimeUtil.getTimeByModel("yyyy/MM/dd");
                if (!StringUtils.isStringEmpty(taskDate)) {
                    if (addTitle) {
                        builder3.append(context.getString(R.string.taskDate)).append(":");
                    }
                    builder3.append(taskDate);
                    if (recordTaskInfo != null) {
                        recordTaskInfo.setTask_date(taskDate);
                    }
                }
                if(!TextUtils.isEmpty(builder3.toString())){
                    resultList.add(builder3.toString());
                }
            }

            StringBuilder builder5 = new StringBuilder();
            boolean isWellStartEmpty = StringUtils.isStringEmpty(recordTaskInfo.getTask_wellStart());
            boolean isWellEndEmpty = StringUtils.isStringEmpty(recordTaskInfo.getTask_wellEnd());
            // Each side of the well pair gets its own label. The " - " separator is written in front
            // of the end label, or between the two values when addTitle is not set.
            if (!isWellStartEmpty || !isWellEndEmpty) {
                if (!isWellStartEmpty) {
                    if (addTitle) {
                        builder5.append(context.getString(R.string.task_well_start_a)).append(":");
                    }
                    builder5.append(recordTaskInfo.getTask_wellStart());
                }

                // Example with labels off: start "W1" and end "W2" give "W1 - W2"; only end "W2"
                // gives "W2". With labels on and only the end well, the item begins with " - "
                // before the end label.
                if (!isWellEndEmpty) {
                    if (addTitle) {
                        builder5.append(" - ").append(context.getString(R.string.task_well_end_a)).append(":");
                    } else if (!isWellStartEmpty) {
                        builder5.append(" - ");
                    }
                    builder5.append(recordTaskInfo.getTask_wellEnd());
                }
            }
            if(!TextUtils.isEmpty(builder5.toString())){
                resultList.add(builder5.toString());
            }

            StringBuilder builder6 = new StringBuilder();
            if (!StringUtils.isStringEmpty(recordTaskInfo.getTask_direction())) {
                if (addTitle) {
                    builder6.append(context.getString(R.string.taskDirection)).append("(JCFX):");
                }
                builder6.append(recordTaskInfo.getTask_direction());
            }
            if(!TextUtils.isEmpty(builder6.toString())){
                resultList.add(builder6.toString());
            }

            StringBuilder builder7 = new StringBuilder();
            if (!StringUtils.isStringEmpty(recordTaskInfo.getTask_pipeKind())) {
                if (addTitle) {
                    builder7.append(context.getString(R.string.pipeKind)).append("(GDLX):");
                }
                builder7.append(recordTaskInfo.getTask_pipeKind());
            }
            if(!TextUtils.isEmpty(builder7.toString())){
                resultList.add(builder7.toString());
            }


            StringBuilder builder8 = new StringBuilder();
            if (!StringUtils.isStringEmpty(recordTaskInfo.getTask_meterials())) {

                if (addTitle) {
                    builder8.append(context.getString(R.string.pipeMeterrials)).append("(GC):");
                }
                // Material keeps a trailing space in its item, unlike the direction, kind and
                // radius items.
                builder8.append(recordTaskInfo.getTask_meterials()).append(" ");
            }
            if(!TextUtils.isEmpty(builder8.toString())){
                resultList.add(builder8.toString());
            }


            StringBuilder builder9 = new StringBuilder();
            if (!StringUtils.isStringEmpty(recordTaskInfo.getTask_pipeRadius())) {

                if (addTitle) {
                    builder9.append(context.getString(R.string.pipeRadius1)).append("(GJ/mm):");
                }
                // The radius is written as stored, with no DN prefix. Only the label carries the
                // (GJ/mm) code.
                builder9.append(recordTaskInfo.getTask_pipeRadius());
            }
            if(!TextUtils.isEmpty(builder9.toString())){
                resultList.add(builder9.toString());
            }

            StringBuilder builder10 = new StringBuilder();
            if (!StringUtils.isStringEmpty(recordTaskInfo.getTask_unit())) {
                if (addTitle) {
                    builder10.append(context.getString(R.string.taskUnit)).append(":");
                }
                // Unit and inspector labels use a bare colon with no letter code. The unit value
                // keeps a trailing space.
                builder10.append(recordTaskInfo.getTask_unit()).append(" ");
            }
            if(!TextUtils.isEmpty(builder10.toString())){
                resultList.add(builder10.toString());
            }

            StringBuilder builder13 = new StringBuilder();
            if (!StringUtils.isStringEmpty(recordTaskInfo.getTask_inspector())) {
                if (addTitle) {
                    builder13.append(context.getString(R.string.inspector)).append(":");
                }
                builder13.append(recordTaskInfo.getTask_inspector());
            }
            if(!TextUtils.isEmpty(builder13.toString())){
                resultList.add(builder13.toString());
            }
            // The list can be empty when every field is empty, but it is never null for a non-null
            // task.
            return resultList;
        }
        return null;
    }

    public static RecordHeadInfo getReocrdHeadAll(RecordTaskInfo recordTaskInfo, boolean showHeadFirstName,Context context){
        // Returns null for a null task. Otherwise it fills each text field of RecordHeadInfo
        // through a StringBuilder, so an absent field becomes an empty string rather than null.
        // The date head is the only field whose setter may not be called at all.
        if(recordTaskInfo!=null){
            RecordHeadInfo recordHeadInfo = new RecordHeadInfo();
            recordHeadInfo.setName(itemReocrdTaskProjName(recordTaskInfo,showHeadFirstName,context));
            recordHeadInfo.setPlace(itemRecordTaskPlace(recordTaskInfo,showHeadFirstName,context));
            // Only the date label is stored, not the date itself, and the task's date is not
            // updated here. With labels off, or when TimeUtil returns empty text, the date head is
            // set to an empty string.
            if(SharePreferenceUtils.getIsVideoShowTime()) {
                StringBuilder buildDate = new StringBuilder();
                String taskDate = TimeUtil.getTimeByModel("yyyy/MM/dd");
                if (!StringUtils.isStringEmpty(taskDate) && showHeadFirstName) {
                    buildDate.append(context.getString(R.string.taskDate)).append(":");
                }
                recordHeadInfo.setDateHead(buildDate.toString());
            }

            // The start and end wells go into separate fields through their own helpers, so no
            // separator is added between them.
            recordHeadInfo.setPipeStart(itemRecordTaskWellStart(recordTaskInfo,showHeadFirstName,context));
            recordHeadInfo.setPipeEnd(itemRecordTaskWellEnd(recordTaskInfo,showHeadFirstName,context));
            StringBuilder builderDired = new StringBuilder();
            if (!StringUtils.isStringEmpty(recordTaskInfo.getTask_direction())) {
                if (showHeadFirstName) {
                    builderDired.append(context.getString(R.string.taskDirection)).append(":");
                }
                builderDired.append(recordTaskInfo.getTask_direction());
            }
            recordHeadInfo.setPipeDirection(builderDired.toString());

            StringBuilder builderKind = new StringBuilder();
            if (!StringUtils.isStringEmpty(recordTaskInfo.getTask_pipeKind())) {
                if (showHeadFirstName) {
                    builderKind.append(context.getString(R.string.pipeKind)).append(":");
                }
                builderKind.append(recordTaskInfo.getTask_pipeKind());
            }
            recordHeadInfo.setPipeType(builderKind.toString());

            StringBuilder builderMe = new StringBuilder();
            if (!StringUtils.isStringEmpty(recordTaskInfo.getTask_meterials())) {

                if (showHeadFirstName) {
                    builderMe.append(context.getString(R.string.pipeMeterrials)).append(":");
                }
                // Material and unit keep the trailing space used by the row builders. Direction,
                // kind, radius and inspector do not.
                builderMe.append(recordTaskInfo.getTask_meterials()).append(" ");
            }
            recordHeadInfo.setPipeMeterials(builderMe.toString());

            StringBuilder builderRe = new StringBuilder();
            if (!StringUtils.isStringEmpty(recordTaskInfo.getTask_pipeRadius())) {

                if (showHeadFirstName) {
                    builderRe.append(context.getString(R.string.pipeRadius1)).append(":");
                }
                builderRe.append(recordTaskInfo.getTask_pipeRadius());
            }
            // The radius is stored without a DN prefix. The label, when shown, is pipeRadius1 and
            // a colon.
            recordHeadInfo.setPipeDiameter(builderRe.toString());

            StringBuilder builderUte = new StringBuilder();
            if (!StringUtils.isStringEmpty(recordTaskInfo.getTask_unit())) {
                if (showHeadFirstName) {
                    builderUte.append(context.getString(R.string.taskUnit)).append(":");
                }
                builderUte.append(recordTaskInfo.getTask_unit()).append(" ");
            }
            recordHeadInfo.setUnit(builderUte.toString());

            StringBuilder builderInspector = new StringBuilder();
            if (!StringUtils.isStringEmpty(recordTaskInfo.getTask_inspector())) {
                if (showHeadFirstName) {
                    builderInspector.append(context.getString(R.string.inspector)).append(":");
                }
                builderInspector.append(recordTaskInfo.getTask_inspector());
            }
            recordHeadInfo.setInspetor(builderInspector.toString());
            // Each RecordHeadInfo is newly built, so its fields reflect the task only at the time
            // of the call.
            return recordHeadInfo;
        }
        return null;
    }

    public static String itemRecordTaskWellEnd(RecordTaskInfo recordTaskInfo, boolean showHeadFirstName,Context context){
        // recordTaskInfo must be non-null, since it is used without a check. The result is an
        // empty string when the end well is empty; otherwise it is the end well value, preceded by
        // the label and a colon when labels are on.
        StringBuilder builderWellEnd = new StringBuilder();
        if (!StringUtils.isStringEmpty(recordTaskInfo.getTask_wellEnd())) {
            if (showHeadFirstName) {
                builderWellEnd.append(context.getString(R.string.task_well_end_a)).append(":");
            }
            builderWellEnd.append(recordTaskInfo.getTask_wellEnd());
        }
        return builderWellEnd.toString();
    }

    public static String itemRecordTaskWellStart(RecordTaskInfo recordTaskInfo, boolean showHeadFirstName,Context context){
        // Mirrors itemRecordTaskWellEnd for the start well. It has the same non-null requirement
        // and returns an empty string when the start well is absent.
        StringBuilder builderWellStart = new StringBuilder();
        if (!StringUtils.isStringEmpty(recordTaskInfo.getTask_wellStart())) {
            if (showHeadFirstName) {
                builderWellStart.append(context.getString(R.string.task_well_start_a)).append(":");
            }
            builderWellStart.append(recordTaskInfo.getTask_wellStart());
        }
        return builderWellStart.toString();
    }

    public static String itemRecordTaskPlace(RecordTaskInfo recordTaskInfo, boolean showHeadFirstName,Context context){
        // The place value ends with a trailing space, as in the row builders. An empty place gives
        // an empty string. recordTaskInfo must be non-null.
        StringBuilder builder = new StringBuilder();
        if (!StringUtils.isStringEmpty(recordTaskInfo.getTask_place())) {
            if (showHeadFirstName) {
                builder.append(context.getString(R.string.taskPlace)).append(":");
            }
            builder.append(recordTaskInfo.getTask_place()).append(" ");
        }
        return builder.toString();
    }

    public static String itemReocrdTaskProjName(RecordTaskInfo recordTaskInfo, boolean showHeadFirstName,Context context){
        StringBuilder builder1 = new StringBuilder();
        boolean isTaskNameEmpty = StringUtils.isStringEmpty(recordTaskInfo.getTask_name());
        boolean isTaskNumEmpty = StringUtils.isStringEmpty(recordTaskInfo.getTask_num());
        // The label part joins the two labels with a slash, but the value part joins name and
        // number with a hyphen. Example: name "A", number "7" and labels on give
        // <taskName>/<task_id_a>:A-7. With labels off the result is "A-7".
        if (!isTaskNameEmpty || !isTaskNumEmpty) {
            if (showHeadFirstName) {
                if (!isTaskNameEmpty) {
                    builder1.append(context.getString(R.string.taskName));
                    if (!isTaskNumEmpty) {
                        builder1.append("/");
                    }
                }

                if (!isTaskNumEmpty) {
                    builder1.append(context.getString(R.string.task_id_a));
                }
                builder1.append(":");
            }

            if (!isTaskNameEmpty) {
                builder1.append(recordTaskInfo.getTask_name());
                if (!isTaskNumEmpty) {
                    builder1.append("-");
                }
            }

            if (!isTaskNumEmpty) {
                builder1.append(recordTaskInfo.getTask_num());
            }

        }
        // The result is empty when both name and number are empty. recordTaskInfo must be
        // non-null, since it is used without a check.
        return builder1.toString();
    }



    /**
     * 获取图片底部需要显示的内容 M
     * @param distanceString
     * @param crawSpeed
     * @param lat
     * @param lg
     * @return
     */
    public static String getBottomStr(Context context,String distanceString, float crawSpeed, double lat, double lg, float poseSlope) {
        // Each part is added on its own condition. Only the distance part has no leading space, so
        // when the distance is absent but other parts appear, the result begins with a space. A
        // null context skips every part and returns an empty string.
        StringBuilder mBottomStr = new StringBuilder();
        if (!TextUtils.isEmpty(distanceString)&&!distanceString.equals("")
                && context != null) {
            // Example: distance "12.5" gives <distance_e>12.5M, with the unit letter appended
            // right after the value.
            mBottomStr.append(context.getString(R.string.distance_e)).append(distanceString).append("M");
        }
        if (SharePreferenceUtils.getIsShowCrawlerSpeed() && context != null) {
            // Appears only under the crawler-speed switch. The speed is formatted by
            // NumberUtil.getDecimalDit with 100 as its second argument and followed by M/S.
            mBottomStr.append(" ").append(context.getString(R.string.crawlerSpeed)).append(NumberUtil.getDecimalDit(crawSpeed, 100)).append("M/S");
        }
        // Both coordinates must be strictly positive, so a value of zero or below hides the
        // location. Longitude is written before latitude. Example: lat 30.5 and lg 120.1 give
        // <location_e>120.1,30.5.
        if (lat > 0 && lg > 0 && context != null) {
            mBottomStr.append(" ").append(context.getString(R.string.location_e)).append(lg).append(",").append(lat);
        }
        if(SharePreferenceUtils.getIsShowPicthAngle() && context != null){
            // Appears only under the pitch-angle switch. The slope is written in the float's
            // default string form, with no rounding.
            mBottomStr.append(" ").append(context.getString(R.string.slope)).append(poseSlope);
        }

        return mBottomStr.toString();
    }



}
