package com.alratia.myloglibrary.dao;

import com.alratia.myloglibrary.orm.LogRunInfo;

import java.util.List;

/**
 * RunInfo 表的数据访问对象
 */
public interface LogRunInfoDao {
    void insert(LogRunInfo entity);


    void insertList(List<LogRunInfo> entityList);

    void updateLogInfo(LogRunInfo entity);

    /**
     * @param id 要删除的记录的主键 uid
     */
    public void deleteLogInfo(long id);


    /**
     * 按 uid 倒序返回全部记录
     */
    List<LogRunInfo> getAll();

    LogRunInfo queryLogInfo(long id);


    LogRunInfo queryLogInfoByDate(String dates);

    /**
     * Row with the lowest uid, which is the oldest, or null when the table is empty.
     */
    LogRunInfo queryFirstLogInfo();


    /**
     * endIndex is a row count, not an end position: (0, 20) returns the 20 newest rows.
     */
    List<LogRunInfo>  getLimitDataByDateDesc(final long startIndex, final long endIndex);

}
