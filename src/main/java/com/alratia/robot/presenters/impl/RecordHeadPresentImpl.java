/*
 * Declares the list operations an implementing class supplies for recorded tasks: loading by
 * position, stepping, starting, pausing, deleting one or all entries, and the import and export
 * hooks. Only addItem, commite and changeItem take a RecordTaskInfo.
 */
package com.alratia.robot.presenters.impl;

import com.alratia.robot.model.RecordTaskInfo;

public interface RecordHeadPresentImpl {

    /************************************** 录音显示列表相关方法 ************************************************/

    //备注键
    void ItemContextExport();

    //添加备注
    void ItemContextImport();

    //获取数据库
    void getDbData(int position);

    //删除
    void deleteItem();

    //开始
    void startItem();

    //暂停
    void endItem();

    //下一个
    void nextItem();

    //上一个
    void lastItem();

    //初始化数据
    void initRecyData();

    //添加
    void addItem(RecordTaskInfo recordTaskInfo);

    void commite(RecordTaskInfo recordTaskInfo);

    void changeItem(RecordTaskInfo recordTaskInfo);

    void deleteAllItem();
}
