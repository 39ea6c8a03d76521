package com.alratia.myloglibrary.dao;

import com.alratia.myloglibrary.orm.LogDevInfo;

import java.util.List;

/**
 * DevInfo 表的数据访问对象
 */
public interface LogDevInfoDao {
    void insert(LogDevInfo entity);


    void insertList(List<LogDevInfo> entityList);

    void updateLogInfo(LogDevInfo entity);

    /**
     * @param id 要删除的记录的主键 uid
     */
    public void deleteLogInfo(long id);


    /**
     * 按 uid 倒序返回全部记录
     */
    List<LogDevInfo> getAll();

    LogDevInfo queryLogInfo(long id);


    LogDevInfo queryLogInfoByDate(String dates);

    /**
     * Row with the lowest uid, which is the oldest, or null when the table is empty.
     */
    LogDevInfo queryFirstLogInfo();


    /**
     * endIndex is a row count, not an end position: (0, 20) returns the 20 newest rows.
     */
    List<LogDevInfo>  getLimitDataByDateDesc(final long startIndex, final long endIndex);

}
