/*
 * Persists on/off flags in the application's shared preferences, reached through BaseApplication,
 * one flag for each field of a manually added inspection task. Each getter reads its flag with a
 * fixed default, which applies until the matching setter has stored a value. Name, number, start
 * well, end well and pipe radius default to true; all other flags default to false. Each setter
 * writes one key and commits it synchronously. Apart from the key strings, instances hold no
 * state, so separate instances read and write the same entries.
 */
package com.alratia.robot.utils;

import com.alratia.robot.base.BaseApplication;

/**
 * Not a singleton and has no static members, so callers create an instance to reach the flags.
 */
public class HeadSharePreferenceUtil {
    /**
     * Preference keys, each equal to its field name. Changing one of these strings orphans any
     * value already saved under the old key.
     */
    private String isAddTaskName="isAddTaskName";
    private String isAddTaskNum="isAddTaskNum";
    private String isAddTaskPlace="isAddTaskPlace";
    private String isAddTaskUnit="isAddTaskUnit";
    private String isAddTaskDirection="isAddTaskDirection";
    private String isAddTaskPeople="isAddTaskPeople";
    private String isAddTaskStartWell="isAddTaskStartWell";
    private String isAddTaskEndWell="isAddTaskEndWell";
    private String isAddTaskPipeKind="isAddTaskPipeKind";
    private String isAddTaskPipeMetric="isAddTaskPipeMetric";
    private String isAddTaskPipeRadius="isAddTaskPipeRadius";

    /**
     * 巡检任务参数 手动添加时，是否勾选任务名称
     */
    public boolean getIsAddTaskName(){
        // Defaults to true when the key has never been written.
        return BaseApplication.getSharedPreferences().getBoolean(isAddTaskName,true);
    }

    /**
     * 巡检任务参数 手动添加时，是否勾选任务名称
     */
    public void setIsAddTaskName(boolean isAddTaskName){
        // commit() writes to storage synchronously and blocks the calling thread until it
        // finishes; its boolean result is ignored.
        BaseApplication.getSharedPreferences().edit().putBoolean(this.isAddTaskName,isAddTaskName).commit();
    }
    /**
     * 巡检任务参数 手动添加时，是否勾选勾选控制编号
     */
    public boolean getIsAddTaskNum(){
        return BaseApplication.getSharedPreferences().getBoolean(isAddTaskNum,true);
    }

    /**
     * 巡检任务参数 手动添加时，是否勾选控制编号
     */
    public void setIsAddTaskNum(boolean isAddTaskNum){
        // Each setter overwrites only its own key, so every other flag keeps its stored or default
        // value.
        BaseApplication.getSharedPreferences().edit().putBoolean(this.isAddTaskNum,isAddTaskNum).commit();
    }
    /**
     * 巡检任务参数 手动添加时，是否勾选巡检位置
     */
    public boolean getIsAddTaskPlace(){
        // Defaults to false, unlike the name and number flags.
        return BaseApplication.getSharedPreferences().getBoolean(isAddTaskPlace,false);
    }

    /**
     * 巡检任务参数 手动添加时，是否勾选巡检位置
     */
    public void setIsAddTaskPlace(boolean isAddTaskPlace){
        BaseApplication.getSharedPreferences().edit().putBoolean(this.isAddTaskPlace,isAddTaskPlace).commit();
    }
    /**
     * 巡检任务参数 手动添加时，是否勾选缺陷单位
     */
    public boolean getIsAddTaskUnit(){
        return BaseApplication.getSharedPreferences().getBoolean(isAddTaskUnit,false);
    }

    /**
     * 巡检任务参数 手动添加时，是否勾选缺陷单位
     */
    public void setIsAddTaskUnit(boolean isAddTaskUnit){
        BaseApplication.getSharedPreferences().edit().putBoolean(this.isAddTaskUnit,isAddTaskUnit).commit();
    }

    /**
     * 巡检任务参数 手动添加时，是否勾选中遍方向
     */
    public boolean getIsAddTaskDirection(){
        return BaseApplication.getSharedPreferences().getBoolean(isAddTaskDirection,false);
    }

    /**
     * 巡检任务参数 手动添加时，是否勾选中遍方向
     */
    public void setIsAddTaskDirection(boolean isAddTaskDirection){
        BaseApplication.getSharedPreferences().edit().putBoolean(this.isAddTaskDirection,isAddTaskDirection).commit();
    }

    /**
     * 巡检任务参数 手动添加时，是否勾选单项选择
     */
    public boolean getIsAddTaskPeople(){
        return BaseApplication.getSharedPreferences().getBoolean(isAddTaskPeople,false);
    }

    /**
     * 巡检任务参数 手动添加时，是否勾选单项选择
     */
    public void setIsAddTaskPeople(boolean isAddTaskPeople){
        BaseApplication.getSharedPreferences().edit().putBoolean(this.isAddTaskPeople,isAddTaskPeople).commit();
    }

    /**
     * 巡检任务参数 手动添加时，是否勾选起始井
     */
    public boolean getIsAddTaskStartWell(){
        // The start well and end well flags both default to true.
        return BaseApplication.getSharedPreferences().getBoolean(isAddTaskStartWell,true);
    }

    /**
     * 巡检任务参数 手动添加时，是否勾选起始井
     */
    public void setIsAddTaskStartWell(boolean isAddTaskStartWell){
        BaseApplication.getSharedPreferences().edit().putBoolean(this.isAddTaskStartWell,isAddTaskStartWell).commit();
    }
    /**
     * 巡检任务参数 手动添加时，是否勾选终止井
     */
    public boolean getIsAddTaskEndWell(){
        return BaseApplication.getSharedPreferences().getBoolean(isAddTaskEndWell,true);
    }

    /**
     * 巡检任务参数 手动添加时，是否勾选终止井
     */
    public void setIsAddTaskEndWell(boolean isAddTaskEndWell){
        BaseApplication.getSharedPreferences().edit().putBoolean(this.isAddTaskEndWell,isAddTaskEndWell).commit();
    }
    /**
     * 巡检任务参数 手动添加时，是否勾选管道特征
     */
    public boolean getIsAddTaskPipeKind(){
        // Pipe kind and pipe material default to false, while pipe radius defaults to true.
        return BaseApplication.getSharedPreferences().getBoolean(isAddTaskPipeKind,false);
    }

    /**
     * 巡检任务参数 手动添加时，是否勾选管道特征
     */
    public void setIsAddTaskPipeKind(boolean isAddTaskPipeKind){
        BaseApplication.getSharedPreferences().edit().putBoolean(this.isAddTaskPipeKind,isAddTaskPipeKind).commit();
    }
    /**
     * 巡检任务参数 手动添加时，是否勾选管道材质
     */
    public boolean getIsAddTaskPipeMetric(){
        return BaseApplication.getSharedPreferences().getBoolean(isAddTaskPipeMetric,false);
    }

    /**
     * 巡检任务参数 手动添加时，是否勾选管道材质
     */
    public void setIsAddTaskPipeMetric(boolean isAddTaskPipeMetric){
        BaseApplication.getSharedPreferences().edit().putBoolean(this.isAddTaskPipeMetric,isAddTaskPipeMetric).commit();
    }
    /**
     * 巡检任务参数 手动添加时，是否勾选管道半径
     */
    public boolean getIsAddTaskPipeRadius(){
        return BaseApplication.getSharedPreferences().getBoolean(isAddTaskPipeRadius,true);
    }

    /**
     * 巡检任务参数 手动添加时，是否勾选管道半径
     */
    public void setIsAddTaskPipeRadius(boolean isAddTaskPipeRadius){
        BaseApplication.getSharedPreferences().edit().putBoolean(this.isAddTaskPipeRadius,isAddTaskPipeRadius).commit();
    }
}
