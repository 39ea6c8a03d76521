/*
 * Extends the task record with the path of its audio recording, stored in column record_file_path
 * of the TaskRmemberInfo table next to the inherited columns. The full constructor forwards the
 * task fields to the seventeen-argument parent constructor and then sets the date separately.
 * recordPath has no setter, and the inherited isEmpty and isSameAs do not check it.
 */
package com.alratia.robot.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

@Table(name = "TaskRmemberInfo",execAfterTableCreated="")
/*
 *  录入任务的数据结构
 */
public class TaskRmemberInfo extends RecordTaskInfo implements  Serializable ,Comparable {
    //保存录音文件路径
    @Column(column = "record_file_path")
    private String recordPath;

    public TaskRmemberInfo(){

    }
    public TaskRmemberInfo(long id, String task_num, String task_name, String task_place, String task_wellStart, String task_wellEnd, String task_direction, String task_pipeKind
            , String task_meterials, String task_pipeRadius, String task_unit, String task_inspecto,String placeImportance,String soilInfluence,
                           String pipeLength,String startWellDepth,String endWellDepth,String recordPath,String date) {
        // task_inspecto is moved to the end here to match the parent's parameter order.
        super(id, task_num, task_name, task_place, task_wellStart, task_wellEnd, task_direction, task_pipeKind, task_meterials, task_pipeRadius, task_unit,placeImportance,soilInfluence,pipeLength ,startWellDepth,endWellDepth,task_inspecto);
        this.recordPath = recordPath;
        this.setTask_date(date);
    }


    public String getRecordPath() {
        return recordPath;
    }


}
