/*
 * Read and write operations for the bug log table, keyed by the millisecond uid.
 */
package com.alratia.myloglibrary.dao;

import com.alratia.myloglibrary.orm.LogBugInfo;

import java.util.List;

/**
 * BugInfo 表的数据访问对象
 */
public interface LogBugInfoDao {
    void insert(LogBugInfo entity);


    void insertList(List<LogBugInfo> entityList);

    void updateLogInfo(LogBugInfo entity);

    /**
     * @param id 要删除的记录的主键 uid
     */
    public void deleteLogInfo(long id);


    /**
     * 按 uid 倒序返回全部记录
     */
    List<LogBugInfo> getAll();

    LogBugInfo queryLogInfo(long id);


    LogBugInfo queryLogInfoByDate(String dates);

    /**
     * Returns the row with the lowest uid, or null when the table is empty.
     */
    LogBugInfo queryFirstLogInfo();


    List<LogBugInfo>  getLimitDataByDateDesc(final long startIndex, final long endIndex);

}
