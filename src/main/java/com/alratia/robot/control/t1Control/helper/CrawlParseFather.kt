/*
 * Base for reply parsers that find a frame in a received datagram and list where its sub-frames
 * start. Callers use getFrameHeadPosition first to find the header pair and check a minimum
 * length. Its result feeds getSubFrameHeadList, which reads the big-endian length after the header
 * and walks the sub-frames. Failures are logged and returned as -1 or null.
 */
package com.alratia.robot.control.t1Control.helper

import android.util.Log

abstract class CrawlParseFather {
    private val TAG = "Peek5ParseFather"

    // 命令头 第一位
    private val HEAD_FIRST = 0xA7

    // 命令头 第二位
    private val HEAD_SECOND = 0x7A


    /**
     * framePosition is overwritten on every match, so the last header pair in the buffer wins; A7
     * 7A at 0 and at 10 returns 10. At least six bytes from the header are then required.
     */
    protected fun getFrameHeadPosition(bytes: ByteArray, ip: String): Int {
        var framePosition = -1
        for (i in bytes.indices) {
            val value = bytes[i].toInt() and 0xFF
            if (value == HEAD_FIRST && i + 1 < bytes.size) {
                val valueNext = bytes[i + 1].toInt() and 0xFF
                if (valueNext == HEAD_SECOND) {
                    framePosition = i
                }
            }
        }
        if (framePosition == -1) {
            // 未找到合适的数据头
            log("Control parse control result data fail! error:can't found frameHead!!!")
            val builder = StringBuilder()
            for (b in bytes) {
                builder.append(Integer.toHexString(b.toInt() and 0xFF)).append("  ")
            }
            log(ip + "  " + builder)
            return -1
        }
        if (bytes.size <= framePosition + 5) {
            // 数据长度不足
            log("Control parse control result data fail! error: data length is not enough!!! framePosition = $framePosition bytesSize = ${bytes.size}")
            return -1
        }
        return framePosition
    }


    /**
     * frameHeadPosition should come from getFrameHeadPosition, which guarantees that the two
     * length bytes exist.
     */
    protected fun getSubFrameHeadList(bytes: ByteArray, frameHeadPosition: Int): List<Int>? {
        // 肯定存在命令头 获取整个单子命令长度
        val main = bytes[frameHeadPosition + 2].toInt() and 0xFF
        val mainL = bytes[frameHeadPosition + 3].toInt() and 0xFF
        val frameLength = ControlByteUtil.getHexFromHighAndLow(main, mainL)
        // With the header at 0 and frameLength 20, at least 22 bytes are needed and the walk ends
        // before index 24.
        if (bytes.size < frameHeadPosition + frameLength + 2) {
            // 数据长度不足
            log(
                "Control parse control result data fail! error: data length is not enough2!!! frameHeadPosition = " +
                        frameHeadPosition + " frameLength = " + frameLength +
                        " endPosition = " + (frameHeadPosition + frameLength + 2) +
                        " byteSize = " + bytes.size
            )
            return null
        }
        // 计算整个命令结束位
        val commandEndPosition = frameHeadPosition + frameLength + 5 - 1 // 结束位

        var subFrameHeadList: MutableList<Int>? = null

        // 查询子帧数据
        var index = frameHeadPosition + 6
        while (index < commandEndPosition) {
            if (index + 2 >= bytes.size) break

            val subFrameHead = bytes[index + 2].toInt() and 0xFF

            // A size byte of zero, or one at or past the end, stops the walk.
            if (index + 2 >= commandEndPosition || subFrameHead == 0) break

            if (subFrameHeadList == null) subFrameHeadList = ArrayList()

            subFrameHeadList.add(index)

            // Each sub-frame spans its size byte's value plus 3, e.g. a sub-frame at index 6 whose
            // size byte at 8 is 5 puts the next one at 14.
            index += subFrameHead + 3 // 子寄存器占位符以及校验位
        }

        // A walk that finds nothing returns null without a log message.
        if (subFrameHeadList == null) return null

        if (subFrameHeadList.size == 0) {
            // 子帧不应该为0
            log("Control parse control result data interrupt! error: subframe is zero! ")
            return null
        }

        return subFrameHeadList
    }


    private fun log(msg: String) {
        Log.e(TAG, "log: $msg")
    }
}
