/*
 * Builds framed byte commands for a pan-tilt-zoom device and hands them to a TCP connection
 * inherited from BaseTcpSocketConn. Every frame is made by getCommandByCaculate, which wraps a
 * command code and payload with a header, a length and a checksum. One-shot requests such as
 * version, OSD text and auto focus go straight to runOneCommand. Direction, zoom and focus setters
 * instead store their frame in mCommand0, which getCommand returns to the base connection until a
 * stop method sets it to null. Focus is tracked locally in mFocuseNum, and replies from the device
 * are posted as hex text into Ptz3zInfoLiveData.
 */
package com.alratia.robot.presenters.crawlerControl

import android.util.Log
import com.alratia.robot.base.BaseApplication
import com.alratia.robot.control.baseControl.BaseTcpSocketConn
import com.alratia.robot.model.Ptz3zInfoLiveData
import com.alratia.robot.control.t1Control.helper.ControlByteUtil as ByteUtil
import com.alratia.robot.utils.UdpSocketUtil
import java.nio.charset.Charset

/**
 * The constructor is private, so the one instance comes from getInstance.
 */
class Ptz3zConnHelper private constructor(): BaseTcpSocketConn("", 8888,256,20152) {


    private val TAG: String = ""
    private var mCommands: ByteArray? = null
    private var mCommand0: ByteArray? = null

    init {
        // Each non-empty reply becomes a hex string stored in commandStr of the current LiveData
        // value, and postValue runs whether or not a value was there.
        initConn(object :UdpSocketUtil.OnCommandResultListener{
            override fun result(result: ByteArray?, comeIp: String?) {
                if(result != null && result!!.size > 0){
                    val hexResult = ByteUtil.bytes2HexString(result, result!!.size)
                    //此数据为查询结果
                    val value = Ptz3zInfoLiveData.getInstance().value
                    if(value != null){
                        value!!.commandStr = hexResult
                    }
                    Ptz3zInfoLiveData.getInstance().postValue(value)
                }
            }
            override fun connectException(e: String?) {

            }

        })
    }

    override fun release() {
        super.release()
    }

    /**
     * Returns whatever mCommand0 holds now; the setters replace it and the stop methods set it to
     * null.
     */
    override fun getCommand(): ByteArray? {
        return mCommand0
    }

    /**
     * With an empty payload the frame is 4 bytes: header, length 4, command 0, checksum.
     */
    fun getVersion(){
        runOneCommand(getCommandByCaculate(0, ByteArray(0)))
    }

    /**
     * Frame layout is [0xAA, total length, cmd, payload..., checksum], so the length is payload
     * size + 4; for example, a 3-byte focus payload gives a 7-byte frame with byte 1 set to 7.
     */
    fun getCommandByCaculate(cmd:Int,byteArr:ByteArray):ByteArray{
        val lenSum = byteArr.size + 4
        val sendByteArr = ByteArray(lenSum)
        sendByteArr[0] = 0xAA.toByte()
        sendByteArr[1] = lenSum.toByte()
        sendByteArr[2] = cmd.toByte()
        val endIndex = lenSum-1
        sendByteArr[lenSum - 1] = 0
        // Copies the payload into indexes 3 to lenSum-2; for an empty payload the range is empty
        // and nothing is copied.
        for (i in 3 until endIndex) {
            sendByteArr[i] = byteArr[i-3]
        }
        val sum = caculateSum(sendByteArr)
        sendByteArr[lenSum-1] = sum
        return sendByteArr
    }

    /**
     * The outer loop runs size-1 times, so every byte except the last checksum slot is folded in;
     * a 4-byte frame folds bytes 0, 1 and 2.
     */
    private fun caculateSum(tempArr: ByteArray): Byte {
        var temp = 0
        var temp_i = 0
        var p = 0
        for (index in tempArr.size downTo 2) {
            // A negative byte sign-extends, but those extra bits sit above bit 7 and shifting only
            // moves them further left, so they never reach the 0x80 test and the final mask drops
            // them.
            temp = temp xor tempArr.get(p).toInt()
            p = p + 1
            for (i in 8 downTo 1) {
                // For each of the 8 bits the value shifts left; when the top bit was set, the
                // shifted value is cut to 8 bits and xored with 0xD5.
                if ( (temp and 0x80) != 0) {
                    temp_i = temp shl 1
                    temp = temp_i and 0xff xor 0xD5
                }
                else {
                    temp = temp shl 1
                }
            }
        }
        return (temp and 0xff).toByte()
    }

    /**
     * Each direction setter stores a 4-byte command-5 frame with an empty payload in mCommand0.
     */
    fun setPtzUp(){
        mCommand0 = getCommandByCaculate(5/*0x05*/, ByteArray(0))
    }

    fun setPtzDown(){
        mCommand0 = getCommandByCaculate(/*0x05*/5, ByteArray(0))
    }

    fun setPtzLeft(){
        mCommand0 = getCommandByCaculate(/*0x05*/5, ByteArray(0))
    }

    fun setPtzRight(){
        mCommand0 = getCommandByCaculate(/*0x05*/5, ByteArray(0))
    }

    /**
     * 停止转动
     */
    fun setPtzStop(){
        var command05 = getCommandByCaculate(/*0x05*/5, ByteArray(0))
        // Clearing mCommand0 makes getCommand return null, which ends the stored movement command.
        mCommand0 = null
    }

    /**
     * 放大
     */
    fun zoomIn(){
        // Zoom sets the interval to 60 before storing its frame, and zoomStop puts it back to 200.
        mSendCommandTimeInteral = 60
        mCommand0 = getCommandByCaculate(0/*0x00*/, ByteArray(0))
    }
    /**
     * 缩小
     */
    fun zoomOut(){
        mSendCommandTimeInteral = 60
        mCommand0 = getCommandByCaculate(0/*0x00*/, ByteArray(0))
    }
    /**
     * 停止变倍
     */
    fun zoomStop(){
        mSendCommandTimeInteral = 200
        mCommand0 = null
    }

    fun setMoveZero1(){
        runOneCommand(getCommandByCaculate(5/*0x05*/, ByteArray(0)))
    }

    fun setOsd(posx:Int,posy:Int,wenziString:String){
        // The text is encoded as UTF-16BE and then byte-swapped, so "AB" (00 41 00 42) is sent as
        // 41 00 42 00, inside a 10-byte payload and a 14-byte frame.
        val wenziByteArr = wenziString.toByteArray(Charset.forName("UTF-16BE"))
        changeBytesToNotBe(wenziByteArr)
        val resultByteArr = getCommandDataWithWenzi(posx, posy, wenziString.length, wenziByteArr)
        val commands = getCommandByCaculate(9/*0x09*/, resultByteArr)
        runOneCommand(commands)
    }

    /**
     * Starts at 500; the step methods keep it between 0 and 1023.
     */
    private var mFocuseNum = 500
    private var mFocuseKeepStop = false
    /**
     * For example, 500 + 50 = 550 = 0x0226, which gives the payload [5, 2, 38] with the high byte
     * first.
     */
    fun focuseAdd(){
        val num = 50
        mFocuseNum += num
        if(mFocuseNum > 1023){
            mFocuseNum = 1023
        }
        var highHex: Int = getHighHex(mFocuseNum)
        var lowHex: Int = getLowHex(mFocuseNum)
        mCommand0 = getCommandByCaculate(6/*0x06*/, byteArrayOf(
            5,
            highHex.toByte(),
            lowHex.toByte(),
        ))
    }
    /**
     * Subtracting past zero is clamped, so 30 - 50 yields 0.
     */
    fun focuseSub(){
        val num = 50
        mFocuseNum -= num
        if(mFocuseNum < 0){
            mFocuseNum = 0
        }
        var highHex = getHighHex(mFocuseNum)
        var lowHex = getLowHex(mFocuseNum)
        mCommand0 = getCommandByCaculate(6/*0x06*/, byteArrayOf(
            5,
            highHex.toByte(),
            lowHex.toByte(),
        ))
    }

    /**
     * Steps focus up by 10 every 50 ms on the executor, replacing mCommand0 each time, until 1023
     * is reached or focuseKeepStop is called.
     */
    fun focuseKeepAdd() {
        mFocuseKeepStop = false
        BaseApplication.MAIN_EXECUTOR.execute(){
            mSendCommandTimeInteral = 50
            while (mFocuseNum < 1023){
                if(mFocuseKeepStop){
                    break
                }
                val num = 10
                mFocuseNum += num
                if(mFocuseNum > 1023){
                    mFocuseNum = 1023
                }
                val highHex = getHighHex(mFocuseNum)
                val lowHex = getLowHex(mFocuseNum)
                mCommand0 = getCommandByCaculate(6/*0x06*/, byteArrayOf(
                    5,
                    highHex.toByte(),
                    lowHex.toByte(),
                ))
                Thread.sleep(50)
            }
            // Runs after the loop ends for either reason, so the interval always returns to 200.
            mSendCommandTimeInteral = 200
        }
    }
    fun focuseKeepSub(){
        // The flag is reset before the loop starts, so an earlier stop does not end the new loop
        // at once.
        mFocuseKeepStop = false
        BaseApplication.MAIN_EXECUTOR.execute(){
            mSendCommandTimeInteral = 60
            while (mFocuseNum > 0){
                if(mFocuseKeepStop){
                    break
                }
                val num = 10
                mFocuseNum -= num
                if(mFocuseNum < 0){
                    mFocuseNum = 0
                }
                val highHex = getHighHex(mFocuseNum)
                val lowHex = getLowHex(mFocuseNum)
                mCommand0 = getCommandByCaculate(6/*0x06*/, byteArrayOf(
                    5,
                    highHex.toByte(),
                    lowHex.toByte(),
                ))
                Thread.sleep(60)
            }
            mSendCommandTimeInteral = 200
        }
    }

    fun focuseKeepStop(){
        // Only sets the flag: a running loop sees it at its next check, up to one sleep later, and
        // mCommand0 keeps the last frame.
        mFocuseKeepStop = true
    }

    /**
     * The value is neither clamped nor stored in mFocuseNum, so later steps start from the old
     * count; 1100 (0x044C) sends high 4 and low 76.
     */
    fun setFocuse(value:Int){
        val highHex = getHighHex(value)
        val lowHex = getLowHex(value)
        Log.e(TAG, "setFocuse: $value", )
        mCommand0 = getCommandByCaculate(6/*0x06*/, byteArrayOf(
            5,
            highHex.toByte(),
            lowHex.toByte(),
        ))
    }

    private var mLastAutoFocuseTime: Long = 0

    fun setAutoFocuse(){
        // Drops calls within 2600 ms of the last accepted one; a call at 2000 ms after the last is
        // ignored and does not move the timestamp.
        if(System.currentTimeMillis() - mLastAutoFocuseTime <= 2600){
            return
        }
        mLastAutoFocuseTime = System.currentTimeMillis()
        runOneCommand(getCommandByCaculate(6/*0x06*/, byteArrayOf(
        )))
    }

    /**
     * 清除字符叠加
     */
    fun clearOsdPos(posx: Int,posy: Int,xLen:Int,yLen:Int){
        // Payload is 1 followed by low-then-high byte pairs; for example, posx 300 (0x012C) gives
        // 44 then 1.
        val xPosHigh = getHighHex(posx)
        val xPosLow = getLowHex(posx)
        val yPosHigh = getHighHex(posy)
        val yPosLow = getLowHex(posy)
        val xLenHigh = getHighHex(xLen)
        val xLenLow = getLowHex(xLen)
        val yLenHigh = getHighHex(yLen)
        val yLenLow = getLowHex(yLen)
        val resultByteArr = byteArrayOf(
            1,
            xPosLow.toByte(),
            xPosHigh.toByte(),
            yPosLow.toByte(),
            yPosHigh.toByte(),
            xLenLow.toByte(),
            xLenHigh.toByte(),
            yLenLow.toByte(),
            yLenHigh.toByte(),
        )
        //清除字符叠加功能 0x09
        val commands = getCommandByCaculate(9/*0x09*/, resultByteArr)
        runOneCommand(commands)
    }

    /**
     * 清除所有字符叠加
     */
    fun clearAllOsdPos(){
        // An empty payload makes a 4-byte command-9 frame.
        val resultByteArr = byteArrayOf(
        )
        //清除所有字符叠加 0x09
        val commands = getCommandByCaculate(9/*0x09*/, resultByteArr)
        runOneCommand(commands)
    }

    /**
     * 设置字符叠加颜色
     */
    fun setOsdColor(colorNum:Int){
        // toByte keeps only the low 8 bits of colorNum.
        val resultByteArr = byteArrayOf(
            3,
            colorNum.toByte(),
        )
        //字符叠加颜色 0x09
        val commands = getCommandByCaculate(9/*0x09*/, resultByteArr)
        runOneCommand(commands)
    }

    /**
     * Swaps each byte pair in place; UTF-16 output has an even length, so index + 1 always exists.
     */
    private fun changeBytesToNotBe(wenziByteArr:ByteArray){
        var t: Byte = 0
        for (index in 0 until wenziByteArr.size step 2) {
            t = wenziByteArr[index]
            wenziByteArr[index] = wenziByteArr[index + 1]
            wenziByteArr[index + 1] = t
        }
    }

    /**
     * Payload is [2, xLow, xHigh, yLow, yHigh, char count, text bytes]; the count is the string's
     * char count, cut to one byte.
     */
    private fun getCommandDataWithWenzi(posx: Int,posy:Int,wenziLength:Int,wenziByteArr:ByteArray):ByteArray{
        val dataLenth = 6+wenziByteArr.size
        val resultByteArr = ByteArray(dataLenth)
        val posXL = getLowHex(posx)
        val posXH = getHighHex(posx)
        val posYL = getLowHex(posy)
        val posYH = getHighHex(posy)
        resultByteArr[0] = 2
        resultByteArr[1] = posXL.toByte()
        resultByteArr[2] = posXH.toByte()
        resultByteArr[3] = posYL.toByte()
        resultByteArr[4] = posYH.toByte()
        resultByteArr[5] = wenziLength.toByte()
        var index = 6
        for (bin in wenziByteArr) {
            resultByteArr[index] = bin
            index++
        }
        return resultByteArr
    }

    /**
     * Masks bits 8 to 15 and shifts them down: 1023 gives 3, and bits above 15 are lost.
     */
    fun getHighHex(value:Int):Int{
        return value and 0xFF00 shr 8
    }
    fun getLowHex(value:Int):Int{
        return value and 0x00FF
    }

    companion object{
        /**
         * Volatile plus the second null check inside synchronized lets only one instance be
         * created across threads.
         */
        @Volatile private var instance: Ptz3zConnHelper? = null
        fun getInstance(): Ptz3zConnHelper{
            return instance
                ?: synchronized(this){
                instance
                    ?: Ptz3zConnHelper().also { instance = it }
            }
        }
    }
}
