/*
 * Returns one page of a directory's entries as File objects by slicing the name array from list()
 * by page number and page size.
 */
package com.alratia.robot.utils

import java.io.File
import kotlin.math.min

class FilePageUtil {

    companion object {
        /**
         * 获取指定目录下的文件分页数据
         * @param directoryPath 目录路径
         * @param page 当前页码（从0开始）
         * @param pageSize 每页的文件数量
         * @return 当前页的文件列表
         */
        fun getFilesPageQuery(directoryPath: String, page: Int, pageSize: Int): List<File> {
            // 创建一个File对象表示目录
            val directory = File(directoryPath)

            // 检查是否是有效的目录
            if (!directory.exists() || !directory.isDirectory) {
                throw IllegalArgumentException("The provided path is not a valid directory.")
            }

            // 获取所有文件名
            val fileNames = directory.list() ?: return emptyList()


            // 计算分页的起始和结束索引
            val startIndex = page * pageSize
            // With 25 entries and pageSize 10, page 2 spans indices 20 until 25, which is 5 files;
            // page 3 starts at 30, past the end, so the range is empty.
            val endIndex = min(startIndex + pageSize, fileNames.size)

            // 创建一个新的文件列表，并填充当前页的数据
            val pagedFiles: MutableList<File> = ArrayList()
            for (i in startIndex until endIndex) {
                // Entries include subdirectories, in whatever order list() returns, which is not
                // guaranteed to be sorted.
                pagedFiles.add(File(directory, fileNames[i]))
            }

            return pagedFiles
        }
    }
}
