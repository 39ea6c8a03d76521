/*
 * Copies files while reporting progress as (bytes copied, total bytes) through a callback. Each
 * copy reads the source in 64 KiB chunks, flushes after every chunk and syncs the descriptor. It
 * then checks the result: the sizes must match, and files under 10 MiB are also compared byte for
 * byte. On an IOException the partial destination is deleted and the exception is rethrown. The
 * companion batch copy wraps a single instance whose callback adds the bytes of files already
 * finished, which turns progress for one file into progress over the whole list.
 */
package com.alratia.robot.ui.activitys.videoFileAcUtil

import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

class FileCopyProgress(private val onProgressUpdate: (Long, Long) -> Unit) {
    fun copy(source: File, destination: File) {
        try {
            // The callback fires once per chunk read. For example, reads of 64, 64, 64 and 8 KiB
            // for a 200 KiB file give four updates before the final one.
            val buffer = ByteArray(65536)
            var bytesCopied = 0L
            // The length is read once before copying and is reported as the total in every
            // callback.
            val fileLength = source.length()

            FileInputStream(source).use { input ->
                FileOutputStream(destination).use { output ->
                    var bytesRead: Int
                    while (input.read(buffer).also { bytesRead = it } != -1) {
                        output.write(buffer, 0, bytesRead)
                        bytesCopied += bytesRead

                        // 更新进度，确保进度值不超过总长度
                        if (bytesCopied > fileLength) {
                            // Clamps to the length read at the start, so if the source grows
                            // during the copy, the reported progress never passes the total.
                            bytesCopied = fileLength
                        }

                        // 强制刷新以确保数据写入存储
                        output.flush()
                        onProgressUpdate(bytesCopied, fileLength)
                    }

                    // 确保所有数据都写入到存储
                    output.fd.sync()
                }
            }

            // 验证文件是否完整复制
            if (!verifyFileCopy(source, destination)) {
                // This throw lands in the catch below, so a failed check also removes the
                // destination.
                throw IOException("文件复制验证失败")
            }

            // 设置最终进度
            onProgressUpdate(fileLength, fileLength)
        } catch (e: IOException) {
              if (destination.exists()) {
                  destination.delete() // 删除不完整文件
              }
            e.printStackTrace()
            // Rethrown, so a batch copy stops at the first failed file; files already copied stay
            // in place.
            throw e
        }
    }

    private fun verifyFileCopy(source: File, destination: File): Boolean {
        try {
            if (!destination.exists()) return false

            // 验证文件大小
            val sourceSize = source.length()
            val destSize = destination.length()
            if (sourceSize != destSize) {
                println("文件大小不匹配: 源文件=$sourceSize, 目标文件=$destSize")
                return false
            }


            // 10 * 1024 * 1024 = 10,485,760 bytes; below that, both files are read fully into
            // memory to be compared.
            return if (sourceSize < 10 * 1024 * 1024) { // 小于10MB的文件进行完整内容校验
                verifyFileContent(source, destination)
            } else {
                true // 大文件只验证大小
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only when an exception was caught, so any error during the check counts as a
        // failed copy.
        return false
    }

    // 验证文件内容是否一致
    @Throws(IOException::class)
    private fun verifyFileContent(source: File, destination: File): Boolean {
        val sourceBytes = source.readBytes() // 读取源文件内容
        val destBytes = destination.readBytes() // 读取目标文件内容
        return sourceBytes.contentEquals(destBytes) // 比较两个文件是否一致
    }

    companion object {
        // 批量复制文件，并回调总体进度
        fun copyFilesWithProgress(
            fileList: List<File>,
            destDirectory: File,
            onProgressUpdate: (Long, Long) -> Unit
        ) {
            // 创建目标目录（如果不存在）
            if (!destDirectory.exists() && !destDirectory.mkdirs()) {
                // A failed mkdirs is only logged; the copies that follow will then fail when they
                // open their output streams.
                Log.e("PadStateLifecycle", "文件夹创建失败 copyFilesWithProgress:destDirectory =  ${destDirectory.absoluteFile}")
            }
            var totalSize = 0L
            var copiedTotal = 0L
             // 计算总大小
            for (file in fileList) {
                // The total is summed from the source lengths before copying and passed unchanged
                // to every callback.
                totalSize += file.length()
            }
            // 清理目标目录中的同名文件
            for (file in fileList) {
                // Every same-named destination is deleted before the first copy starts.
                val destFile = File(destDirectory, file.name)
                if (destFile.exists()) {
                    destFile.delete()
                }
            }
            // Worked example: for files of 100 and 50 bytes, totalSize is 150; while the second
            // file copies, copied=20 is reported as 120 of 150, because the lambda reads the
            // updated copiedTotal.
            val fileCopyProgress = FileCopyProgress { copied, total ->
                // 已复制完的文件总量加上当前文件已复制量
                val totalCopied = copiedTotal + copied
                // 通知外部更新
                onProgressUpdate(totalCopied, totalSize)
            }
            // 遍历文件列表，逐个复制文件
            for (file in fileList) {
                // 创建目标文件对象
                val destFile = File(destDirectory, file.name)
                // 开始复制文件到目标位置
                fileCopyProgress.copy(file, destFile)
                // 当前文件复制完成后累加到已复制总量
                copiedTotal += file.length()
            }
        }


    }
}
