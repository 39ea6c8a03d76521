/*
 * Holds the descriptive fields of one recorded inspection task as strings, persisted through
 * xUtils annotations into the RecordTaskInfo table, with the int id stored in the column "key".
 * Instances are filled through one of the constructors or the setters, and nothing in the class
 * converts or validates the string values. getZhStatus and toString render the fields as text,
 * isEmpty tests whether every text field is blank, and isSameAs compares every text field
 * null-safely. Both of those ignore id, while compareTo orders records by id alone.
 */
package com.alratia.robot.model;

import android.text.TextUtils;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

/*
 *  当前已录制任务信息
 */
@Table(name = "RecordTaskInfo",execAfterTableCreated="")
public class RecordTaskInfo implements  Comparable,Serializable {
    /**
     * Primary key column. The long-taking constructors narrow their argument into this int, and
     * compareTo sorts on it, but isEmpty and isSameAs never look at it, so two records with
     * different keys can still count as the same.
     */
    @Id(column = "key")
    private int id;
    // 任务编号
    @Column(column = "task_num")
    private String task_num;
    // 任务名称
    @Column(column = "task_name")
    private String task_name;

    //检测地点
    @Column(column = "task_place")
    private String task_place;
    // 起始井号
    @Column(column = "task_wellStart")
    private String task_wellStart;
    // 结束井号
    @Column(column = "task_wellEnd")
    private String task_wellEnd;
    // 检测方向
    @Column(column = "task_direction")
    private String task_direction;
    // 管道类型
    @Column(column = "task_pipeKind")
    private String task_pipeKind;
    // 管材
    @Column(column = "task_meterials")
    private String task_meterials;
    // 管径
    @Column(column = "task_pipeRadius")
    private String task_pipeRadius;
    //检测单位
    @Column(column = "task_unit")
    private String task_unit;
    // 检测人员
    @Column(column = "task_inspector")
    private String task_inspector;
    //检测日期
    @Column(column = "task_date")
    private String task_date;
    //地区重要性
    @Column(column = "placeImportance")
    private String placeImportance;
    //土质影响
    @Column(column = "soilInfluence")
    private String soilInfluence;
    //井高
    @Column(column = "wellHeight")
    private String wellHeight;
    //管长
    @Column(column = "pipeLength")
    private String pipeLength;
    //电池状态
    @Column(column = "powerState")
    private String powerState;
    //起始井埋深
    @Column(column = "startWellDepth")
    private String startWellDepth;
    //结束井埋深
    @Column(column = "endWellDepth")
    private String endWellDepth;
    /**
     * Lists every field, including id, wellHeight and powerState; unset strings print as the
     * literal text null.
     */
    @Override
    public String toString() {
        return "RecordTaskInfo{" +
                "id=" + id +
                ", task_num='" + task_num + '\'' +
                ", task_name='" + task_name + '\'' +
                ", task_place='" + task_place + '\'' +
                ", task_wellStart='" + task_wellStart + '\'' +
                ", task_wellEnd='" + task_wellEnd + '\'' +
                ", task_direction='" + task_direction + '\'' +
                ", task_pipeKind='" + task_pipeKind + '\'' +
                ", task_meterials='" + task_meterials + '\'' +
                ", task_pipeRadius='" + task_pipeRadius + '\'' +
                ", task_unit='" + task_unit + '\'' +
                ", task_inspector='" + task_inspector + '\'' +
                ", task_date='" + task_date + '\'' +
                ", placeImportance='" + placeImportance + '\'' +
                ", soilInfluence='" + soilInfluence + '\'' +
                ", wellHeight='" + wellHeight + '\'' +
                ", pipeLength='" + pipeLength + '\'' +
                ", powerState='" + powerState + '\'' +
                ", startWellDepth='" + startWellDepth + '\'' +
                ", endWellDepth='" + endWellDepth + '\'' +
                '}';
    }
    /**
     * Builds a labelled summary by appending one segment per non-null field and dropping null
     * fields entirely, while an empty string still yields its label followed by nothing.
     * wellHeight and powerState are never included. Only the first segment lacks the leading
     * separator, so when task_num is null the text starts with a separator. Example: task_num
     * "T1", task_name null, task_place "A" gives "任务编号=T1； 检测地点= A".
     */
    public String getZhStatus() {
        return (task_num == null ? "" : ("任务编号=" + task_num))
                + (task_name == null ? "" : ("； 任务名称= " + task_name))
                + (task_place == null ? "" : ("； 检测地点= " + task_place))
                + (task_wellStart == null ? "" : ("； 起始井号= " + task_wellStart))
                + (task_wellEnd == null ? "" : ("； 结束井号= " + task_wellEnd))
                + (task_direction == null ? "" : ("； 检测方向= " + task_direction))
                + (task_pipeKind == null ? "" : ("； 管道类型= " + task_pipeKind))
                + (task_meterials == null ? "" : ("； 管材= " + task_meterials))
                + (task_pipeRadius == null ? "" : ("； 管径= " + task_pipeRadius))
                + (task_unit == null ? "" : ("； 检测单位= " + task_unit))
                + (task_inspector == null ? "" : ("； 检测员= " + task_inspector))
                + (task_date == null ? "" : ("； 检测日期= " + task_date))
                +(placeImportance == null ? "" : ("； 地区重要性= " + placeImportance))
                +(soilInfluence == null ? "" : ("； 土质影响= " + soilInfluence))
                +(pipeLength == null ? "" : ("； 管长= " + pipeLength))
                +(startWellDepth == null ? "" : ("； 起始井埋深= " + startWellDepth))
                +(endWellDepth == null ? "" : ("； 结束井埋深= " + endWellDepth));
    }
    /**
     * Leaves id at 0 and every string null, so isEmpty on the new object returns true.
     */
    public RecordTaskInfo() {
        super();
    }
    /**
     * Fills id and the eleven basic task fields; task_date, placeImportance, soilInfluence,
     * wellHeight, pipeLength, powerState, startWellDepth and endWellDepth stay null.
     */
    public RecordTaskInfo(long id,String task_num,String task_name,String task_place,String task_wellStart,String task_wellEnd,String task_direction,String task_pipeKind
    ,String task_meterials,String task_pipeRadius,String task_unit,String task_inspector){
        // The cast keeps only the low 32 bits, so 2147483648L becomes -2147483648 and then sorts
        // before every positive id.
        this.id = (int) id;
        this.task_num = task_num;
        this.task_name = task_name;
        this.task_place = task_place;
        this.task_wellStart = task_wellStart;
        this.task_wellEnd = task_wellEnd;
        this.task_direction = task_direction;
        this.task_pipeKind = task_pipeKind;
        this.task_meterials = task_meterials;
        this.task_pipeRadius = task_pipeRadius;
        this.task_unit = task_unit;
        this.task_inspector = task_inspector;
    }

    /**
     * Unlike the shorter constructor, task_inspector is the last parameter here, after the five
     * added fields, so positional callers must keep this order. task_date, wellHeight and
     * powerState are not taken and stay null.
     */
    public RecordTaskInfo(long id,String task_num,String task_name,String task_place,String task_wellStart,String task_wellEnd,String task_direction,String task_pipeKind
            ,String task_meterials,String task_pipeRadius,String task_unit,String placeImportance,String soilInfluence,String pipeLength,String startWellDepth,String endWellDepth,String task_inspector){
        // Same narrowing as the shorter constructor: a long outside int range wraps.
        this.id = (int) id;
        this.task_num = task_num;
        this.task_name = task_name;
        this.task_place = task_place;
        this.task_wellStart = task_wellStart;
        this.task_wellEnd = task_wellEnd;
        this.task_direction = task_direction;
        this.task_pipeKind = task_pipeKind;
        this.task_meterials = task_meterials;
        this.task_pipeRadius = task_pipeRadius;
        this.task_unit = task_unit;
        this.task_inspector = task_inspector;
        this.placeImportance = placeImportance ;
        this.soilInfluence = soilInfluence;
        this.pipeLength = pipeLength;
        this.startWellDepth = startWellDepth;
        this.endWellDepth = endWellDepth;
    }

    public String getPlaceImportance() {
        return placeImportance;
    }

    public void setPlaceImportance(String placeImportance) {
        this.placeImportance = placeImportance;
    }

    public String getSoilInfluence() {
        return soilInfluence;
    }

    public void setSoilInfluence(String soilInfluence) {
        this.soilInfluence = soilInfluence;
    }

    public String getWellHeight() {
        return wellHeight;
    }

    public void setWellHeight(String wellHeight) {
        this.wellHeight = wellHeight;
    }

    public String getPipeLength() {
        return pipeLength;
    }

    public void setPipeLength(String pipeLength) {
        this.pipeLength = pipeLength;
    }

    public String getPowerState() {
        return powerState;
    }

    public void setPowerState(String powerState) {
        this.powerState = powerState;
    }

    public String getTask_date() {
        return task_date;
    }

    public void setTask_date(String task_date) {
        this.task_date = task_date;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Sets only task_num; id stays 0 and every other field null.
     */
    public RecordTaskInfo(String task_num) {
        this.task_num = task_num;
    }

    public String getTask_num() {
        return task_num;
    }

    public void setTask_num(String task_num) {
        this.task_num = task_num;
    }

    public String getTask_name() {
        return task_name;
    }

    public void setTask_name(String task_name) {
        this.task_name = task_name;
    }

    public String getTask_place() {
        return task_place;
    }

    public void setTask_place(String task_place) {
        this.task_place = task_place;
    }

    public String getTask_wellStart() {
        return task_wellStart;
    }

    public void setTask_wellStart(String task_wellStart) {
        this.task_wellStart = task_wellStart;
    }

    public String getTask_wellEnd() {
        return task_wellEnd;
    }

    public void setTask_wellEnd(String task_wellEnd) {
        this.task_wellEnd = task_wellEnd;
    }

    public String getTask_direction() {
        return task_direction;
    }

    public void setTask_direction(String task_direction) {
        this.task_direction = task_direction;
    }

    public String getTask_pipeKind() {
        return task_pipeKind;
    }

    public void setTask_pipeKind(String task_pipeKind) {
        this.task_pipeKind = task_pipeKind;
    }

    public String getTask_meterials() {
        return task_meterials;
    }

    public void setTask_meterials(String task_meterials) {
        this.task_meterials = task_meterials;
    }

    public String getTask_pipeRadius() {
        return task_pipeRadius;
    }

    public void setTask_pipeRadius(String task_pipeRadius) {
        this.task_pipeRadius = task_pipeRadius;
    }

    public String getTask_unit() {
        return task_unit;
    }

    public void setTask_unit(String task_unit) {
        this.task_unit = task_unit;
    }

    public String getTask_inspector() {
        return task_inspector;
    }

    public void setTask_inspector(String task_inspector) {
        this.task_inspector = task_inspector;
    }

    public String getStartWellDepth() {
        return startWellDepth;
    }

    public void setStartWellDepth(String startWellDepth) {
        this.startWellDepth = startWellDepth;
    }

    public String getEndWellDepth() {
        return endWellDepth;
    }

    public void setEndWellDepth(String endWellDepth) {
        this.endWellDepth = endWellDepth;
    }

    /**
     * Casts the argument, so passing another type throws ClassCastException and passing null
     * throws NullPointerException at getId. Ordering is ascending by id: ids 3 and 7 give -1, 7
     * and 3 give 1. Equal ids give 0 whatever the other fields hold, so sorted collections treat
     * such records as duplicates.
     */
    @Override
    public int compareTo(Object o) {
        // The three branches below cover less, equal and greater, so exactly one of them always
        // replaces this starting value.
        int compareInt = -1;
        RecordTaskInfo recordTaskInfo = (RecordTaskInfo) o;
        //识别ID进行升序排列
        if ((Integer.valueOf(this.id).compareTo(Integer.valueOf(recordTaskInfo.getId()))) == 0) {
            compareInt = 0;
        } else if ((Integer.valueOf(this.id).compareTo(Integer.valueOf(recordTaskInfo.getId()))) < 0) {
            compareInt = -1;
        } else if((Integer.valueOf(this.id).compareTo(Integer.valueOf(recordTaskInfo.getId()))) > 0) {
            compareInt = 1;
        }
        return  compareInt;
    }

    /**
     * Returns true only when all nineteen string fields are null or empty per TextUtils.isEmpty;
     * id is not checked. A value of a single space counts as filled, so such a record is not
     * empty.
     */
    public boolean isEmpty(){
        if (TextUtils.isEmpty(task_num) && TextUtils.isEmpty(task_name)
                && TextUtils.isEmpty(task_place) && TextUtils.isEmpty(task_wellStart)
                && TextUtils.isEmpty(task_wellEnd) && TextUtils.isEmpty(task_direction)
                && TextUtils.isEmpty(task_pipeKind) && TextUtils.isEmpty(task_meterials)
                && TextUtils.isEmpty(task_pipeRadius) && TextUtils.isEmpty(task_unit)
                && TextUtils.isEmpty(task_inspector) && TextUtils.isEmpty(task_date)
                && TextUtils.isEmpty(placeImportance) && TextUtils.isEmpty(soilInfluence)
                && TextUtils.isEmpty(wellHeight) && TextUtils.isEmpty(pipeLength)
                && TextUtils.isEmpty(powerState) && TextUtils.isEmpty(startWellDepth)
                && TextUtils.isEmpty(endWellDepth)){
            return  true;
        }else{
            return  false;
        }
    }

    //判断两个对象是否相同
    public boolean isSameAs(RecordTaskInfo recordTaskInfo){
        // A null argument is never the same. Otherwise all nineteen string fields are compared
        // through isSame, and the && chain stops at the first mismatch. Here null and "" differ,
        // whereas isEmpty treats both as blank.
        if (recordTaskInfo == null) return  false;
        if ( isSame(task_num,recordTaskInfo.getTask_num())
                && isSame(task_name,recordTaskInfo.getTask_name())
                && isSame(task_place,recordTaskInfo.getTask_place())
                && isSame(task_wellStart,recordTaskInfo.getTask_wellStart())
                && isSame(task_wellEnd,recordTaskInfo.getTask_wellEnd())
                && isSame(task_direction,recordTaskInfo.getTask_direction())
                && isSame(task_pipeKind,recordTaskInfo.getTask_pipeKind())
                && isSame(task_meterials,recordTaskInfo.getTask_meterials())
                && isSame(task_pipeRadius,recordTaskInfo.getTask_pipeRadius())
                && isSame(task_unit,recordTaskInfo.getTask_unit())
                && isSame(task_inspector,recordTaskInfo.getTask_inspector())
                && isSame(task_date,recordTaskInfo.getTask_date())
                && isSame(placeImportance,recordTaskInfo.getPlaceImportance())
                && isSame(soilInfluence,recordTaskInfo.getSoilInfluence())
                && isSame(wellHeight,recordTaskInfo.getWellHeight())
                && isSame(pipeLength,recordTaskInfo.getPipeLength())
                && isSame(powerState,recordTaskInfo.getPowerState())
                && isSame(startWellDepth,recordTaskInfo.getStartWellDepth())
                && isSame(endWellDepth,recordTaskInfo.getEndWellDepth())){
            return  true;
        }else {
            return  false;
        }
    }

    /**
     * Null-safe equality used for every field despite the parameter name: both null gives true,
     * exactly one null gives false, and two non-null values must be equal by String.equals, so "A"
     * and "a" differ.
     */
    private boolean isSame(String taskNum,String other) {
        if (taskNum ==null && other==null){
            return true;
        }
        if (taskNum != null && other!= null  && taskNum.equals(other)){
            return true;
        }
        return  false;
    }
}
