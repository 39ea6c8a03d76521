/*
 * Builds control frames for a T1 device from sub-commands, each a length byte, an id byte and
 * zero-padded arguments. getCommandsAll collects one batch and, if the previous frame went out no
 * more than 1000 ms ago, appends earlier sub-commands that are not exactly repeated and whose
 * prefix is not already present. commandCaculate then adds a 10-byte header (marker, length,
 * count, date, terminal type) and records the batch and send time. mLastCommand and mLastSendTime
 * hold that state between calls, so the carry-over depends on call order.
 */
package com.alratia.robot.control.t1Control.helper

import com.alratia.robot.common.AppEngin
import java.util.Calendar
import java.util.Date

class T1CommandCombine {

    /**
     * 终端类型
     */
    var mTerminalType: Int = 0


    /**
     * last command send time
     */
    private var mLastSendTime: Long = 0
        get() = field
        set(value) {
            field = value
        }


    private var mLastCommand = mutableListOf<ByteArray>()
        get() = field
        set(value) {field = value}


    /**
     *
     * @param commandId 命令id
     * @param commandLength 命令长度
     * @param argsArr 参数
     * @return 子命令字节码
     */
    fun getSubCommands(commandId: Int, commandLength: Int, argsArr: ByteArray): ByteArray {
        //命令长度
        val command = ByteArray(commandLength)
        //命令长度
        command[0] = commandLength.toByte()
        //命令id
        command[1] = commandId.toByte()

        //参数
        for (i in 2..<commandLength) {
            /**
             * 下标 0 1 存储长度和id  所以  这里的参数下标减2
             * 参数不足的部分补0
             */
            val index = i - 2
            command[i] = if (index < argsArr.size) {
                argsArr[index]
            } else {
                0.toByte()
            }
        }
        return command
    }

    /**
     * 多条子命令合并发送
     * @param subArrays
     */
    fun getCommandsAll(subArrays: Array<ByteArray>): ByteArray {
        // The lock is the class object, so every instance shares it, and calls from different
        // instances run one at a time.
        synchronized(T1CommandCombine::class.java) {
            val listCommand: ArrayList<ByteArray> = ArrayList()
            for (item in subArrays) {
                listCommand.add(item)
            }

            /**
             * 功能描述
             *    距上次发送不超过1秒时  把上次发送中未重复的命令合并进本次发送
             */
            if (System.currentTimeMillis() - mLastSendTime <= 1000 && mLastCommand.size > 0) {
                mLastCommand = removeSameCommand(subArrays, mLastCommand)
                if (mLastCommand.size > 0) {
                    mLastCommand.forEach { itemCommand ->
                        if (!checkListHasCommand(listCommand, itemCommand)) {
                            listCommand.add(itemCommand)
                        }
                    }
                }
                // Emptying the filtered list is safe here because commandCaculate replaces
                // mLastCommand with the new merged list afterwards.
                mLastCommand.clear()
            }

            return commandCaculate(listCommand)
        }
    }

    /**
     * Compares hex-string prefixes, cut at the first space at or after index 5 of itemCommand's
     * string. If that string has no such space, substring gets -1 and throws. The lambda return
     * only skips to the next element, and has stays true once set.
     */
    private fun checkListHasCommand(list: MutableList<ByteArray>, itemCommand: ByteArray): Boolean {
        var has = false
        list.forEach { item ->
            val subArr = ControlByteUtil.bytes2HexString(item, item.size)
            val hexCommand = ControlByteUtil.bytes2HexString(itemCommand, itemCommand.size)
            val temp = hexCommand.substring(0, hexCommand.indexOf(" ", 5))
            if (subArr.startsWith(temp)) {
                has = true
                return@forEach
            }
        }
        return has
    }


    /**
     *  子命令加入命令头
     * @param subArrays
     */
    private fun commandCaculate(subArrays: MutableList<ByteArray>): ByteArray {
        val commandCount = subArrays.size
        // Sub-command bytes start at offset 10, right after the header laid out below.
        var commandSize = 10/*命令头*/
        var pos = commandSize
        for (commandItem in subArrays) {
            commandSize += commandItem.size
        }
        /**
         * 功能描述
         *    实例化字节码
         */
        val commandBytes = ByteArray(commandSize)
        //  0      1      2          3          4              5              6     7     8     9          10...
        // 0xA7   0x7A   sizeAll_H  sizeAll_D  numControl_H   numControl_D   年    月    日    终端类型    子命令


        //命令长度的字节码数组
        val tempSize = commandSize - 2
        //头
        commandBytes[0] = 0xA7.toByte()
        commandBytes[1] = 0x7A.toByte()
        //命令长度
        commandBytes[2] = ControlByteUtil.getHighHex(tempSize).toByte()
        commandBytes[3] = ControlByteUtil.getLowHex(tempSize).toByte()

        //命令条数
        commandBytes[4] = ControlByteUtil.getHighHex(commandCount).toByte()
        commandBytes[5] = ControlByteUtil.getLowHex(commandCount).toByte()

        //日期
        val dateArr = getDateArr()
        commandBytes[6] = dateArr[0].toByte()
        commandBytes[7] = dateArr[1].toByte()
        commandBytes[8] = dateArr[2].toByte()
        //终端类型
        commandBytes[9] = getTerminalType()
        /**
         * 功能描述
         *   依次存入各子命令的字节码
         */
        for (commandItem in subArrays) {
            for (itemCommand in commandItem) {
                commandBytes[pos] = itemCommand
                pos++
            }
        }
        /**
         * 功能描述
         *    赋值上次的发送命令
         */
        mLastCommand = subArrays
        this.mLastSendTime = System.currentTimeMillis()
        return commandBytes

    }

    /**
     *
     * 终端类型
     *
     * @return
     */
    private fun getTerminalType(): Byte {
        return this.mTerminalType.toByte()
    }

    /**
     * 获取命令中的日期并检测合法性
     *
     * @return 包含3个元素（年、月、日）的整型数组
     */
    private fun getDateArr(): IntArray {
        // A nonzero AppEngin.GPS_TIME replaces the device clock. The year is sent as an offset
        // from 2000, and a year of 2000 or earlier becomes 0 and is then sent as 1. Month and day
        // that fall out of range also fall back to 1.
        val cal = Calendar.getInstance()

        // 设置从GPS获取的时间
        if (AppEngin.GPS_TIME != 0L) {
            cal.time = Date(AppEngin.GPS_TIME)
        }

        var year = cal[Calendar.YEAR]
        if (year < 2000) year = 2000
        year -= 2000

        val mon = cal[Calendar.MONTH] + 1
        val day = cal[Calendar.DAY_OF_MONTH]
        val hour = cal[Calendar.HOUR_OF_DAY]
        val min = cal[Calendar.MINUTE]

        val retArr = IntArray(3)

        retArr[0] = if (year <= 0) 1 else year
        retArr[1] = if (mon <= 0 || mon > 12) 1 else mon
        retArr[2] = if (day <= 0 || day > 31) 1 else day
        return retArr
    }

    /**
     * 移除与本次命令完全一致的上次命令
     * 并按命令前缀去重  相同前缀只保留最后一条
     * @param srcCommands 本次命令
     * @param desCommand 上次命令
     * @return
     */
    private fun removeSameCommand(srcCommands: Array<ByteArray>, desCommand: MutableList<ByteArray>): ArrayList<ByteArray> {
        // First drops every previous command that byte-for-byte equals one in the new batch. It
        // then walks the rest backwards, so for each hex prefix the latest command wins. The
        // result is in reverse send order.
        val listCommand = ArrayList<ByteArray>()
        desCommand.forEach { command ->
            if (!justCommandSame(srcCommands, command)) {
                listCommand.add(command)
            }
        }
        val finalListCommand = ArrayList<ByteArray>()
        val checkArr = ArrayList<String>()
        listCommand.asReversed().forEach { item ->
            val tempHexCommand = ControlByteUtil.bytes2HexString(item, item.size)
            val subCommand = tempHexCommand.substring(0, tempHexCommand.indexOf(" ", 5))
            if (!checkArrHas(checkArr, subCommand)) {
                finalListCommand.add(item)
                checkArr.add(subCommand)
            }
        }
        return finalListCommand
    }

    private fun checkAndAddArrHasCommand(checkArr: ArrayList<String>, subArr: ByteArray) {


    }

    /**
     * Uses a substring test rather than equality, so a prefix found inside a longer recorded
     * prefix also counts as present.
     */
    private fun checkArrHas(checkArr: ArrayList<String>, subArrStr: String): Boolean {
        checkArr.forEach { item ->
            if (item.contains(subArrStr)) {
                return true
            }
        }
        return false
    }

    /**
     * 判断两个命令是不是完全一致
     *    比较字节码是否完全一致
     * @param subArrays
     * @param oneCommand
     * @return
     */
    private fun justCommandSame(subArrays: Array<ByteArray>, oneCommand: ByteArray): Boolean {
        // An empty batch (forceGetAuthor) counts as the same, so its frame carries no earlier command.
        if (subArrays.isEmpty()) return true
        // A batch entry matches only when the sizes are equal and every byte agrees; the labelled
        // continue moves on to the next entry at the first differing byte.
        outer@ for (it in subArrays) {
            if (oneCommand.size != it.size) {
                continue
            }
            for (j in it.indices) {
                if (oneCommand[j] != it[j]) {
                    continue@outer
                }
            }
            return true
        }
        return false
    }


}
