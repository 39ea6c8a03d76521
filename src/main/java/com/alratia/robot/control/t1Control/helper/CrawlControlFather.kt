/*
 * Base for the crawler controller: it supplies the command frame for the inherited UDP connection
 * and turns movement codes into two axis values. Received datagrams go to a
 * T1CrawlCrawlControlParser, and a connection failure marks the shared T100CrawlInfo offline and
 * posts it again. getCommand writes the frame as hex text onto that shared info and returns the
 * same array, so subclasses change mAllCommand in place. The two action-array methods map a
 * ControlArgs action and a speed ratio to a left/right and up/down pair centred on 128. In
 * automatic wire mode they may also send a take or stop command through T1CableControlHelper.
 */
package com.alratia.robot.control.t1Control.helper

import com.alratia.robot.ConstantEnum.DevArgConstant
import com.alratia.robot.control.baseControl.BaseUdpSocketConn
import com.alratia.robot.control.t1Control.T1CableControlHelper
import com.alratia.robot.control.t1Control.T1CrawlCrawlControlParser
import com.alratia.robot.model.t1Datas.CableT1Info
import com.alratia.robot.model.t1Datas.T100CablelInfoLiveData
import com.alratia.robot.model.t1Datas.T100CrawlInfo
import com.alratia.robot.model.t1Datas.T100CrawlInfoLiveData
import com.alratia.robot.utils.UdpSocketUtil

/**
 * 爬行器控制逻辑
 */
open class CrawlControlFather : BaseUdpSocketConn(DevArgConstant.T1_CRAWL_IP,DevArgConstant.T1_CRAWL_UDP_PORT,DevArgConstant.T1_CRAWL_UDP_DATANUM,
    DevArgConstant.T1_CRAWL_UDP_LOCALPORT
) {

    /**
     * Two header bytes, a two-byte length that reads 4, and a two-byte checksum left at zero. The
     * header pair matches the one CrawlParseFather searches for in replies.
     */
    var mAllCommand: ByteArray = byteArrayOf(
        0xa7.toByte(), //帧头
        0x7a.toByte(),
        0x00.toByte(),//总长度 高位
        0x04.toByte(),//总长度 低位
        0x00.toByte(),//校验和高位
        0x00.toByte() //校验和低位
    )

    var commandCombineUtil: T1CommandCombine = T1CommandCombine()
    private var t1CrawlParseFatherT1: T1CrawlCrawlControlParser? = T1CrawlCrawlControlParser()
    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the parser above
     * already exists when initConn registers the listener.
     */
    init {
        initConn(object : UdpSocketUtil.OnCommandResultListener {
            override fun result(data: ByteArray, ip: String) {
                t1CrawlParseFatherT1?.parseF(data, ip)
            }

            override fun connectException(result: String) {
                // The flag is set on the stored object itself; when no value exists yet, null is
                // posted again. postValue, unlike setValue, may be called from any thread.
                val t100CrawlInfo: T100CrawlInfo? = T100CrawlInfoLiveData.getInstance().value
                t100CrawlInfo?.crawlStateOnline= false
                T100CrawlInfoLiveData.getInstance().postValue(t100CrawlInfo)
            }
        })
    }


    override fun getCommand(): ByteArray {
        //刷新命令
        val t100CableInfo: T100CrawlInfo? = T100CrawlInfoLiveData.getInstance().value
        // The hex text is written into the stored object without a post. The returned array is the
        // live field, so later edits change what is sent next.
        t100CableInfo?.sendCommand = ControlByteUtil.bytes2HexString(mAllCommand, mAllCommand.size)
        return mAllCommand
    }



    override fun release() {
        super.release()
    }

    /**
     * Returns {leftRight, upDown} with 128 as neutral. Each direction first picks a raw value of
     * 0, 128 or 255, normalises it with (v-128)/128, then scales it by 128*speed/speedMax.
     * Example: Action_Right with speed 50 of 100 gives leftRight 0.992*64+128 = 191, and upDown
     * 128.
     */
    fun getCrawlActionArr(action:Int,speed:Int,speedMax:Int):IntArray{
        var leftRightFactor=0f
        var upDownFactor=0f
        if (action==ControlArgs.Action_Up){
            upDownFactor=255f
            leftRightFactor=128f
        }else if (action==ControlArgs.Action_Down){
            upDownFactor=0f
            leftRightFactor=128f
            //自动收放线逻辑
            val cableT1Info: CableT1Info? = T100CablelInfoLiveData.getInstance().value
            // With automatic wire mode on, moving down also sends a take command; Up, Left and
            // Right send no wire command here.
            if(cableT1Info?.autoWireMoveModel ==true){
                T1CableControlHelper.instance.setWireAction(ControlArgs.Cable_Wire_Take)
            }

        }else if (action==ControlArgs.Action_Left){
            upDownFactor=128f
            leftRightFactor=0f
        }else if(action==ControlArgs.Action_Right){
            upDownFactor=128f
            leftRightFactor=255f
        }else{
            upDownFactor=128f
            leftRightFactor=128f
            //自动收放线逻辑
            val cableT1Info: CableT1Info? = T100CablelInfoLiveData.getInstance().value
            // Any other code, including action_Stop, is handled as a stop and sends
            // Cable_Wire_Stop in automatic mode.
            if(cableT1Info?.autoWireMoveModel ?:false){
                T1CableControlHelper.instance.setWireAction(ControlArgs.Cable_Wire_Stop)
            }
        }

        leftRightFactor=(leftRightFactor-128)/128f
        upDownFactor=(upDownFactor-128)/128f
        // speedMax must be nonzero, otherwise the scale is infinite or NaN.
        val currSpeed=128f/speedMax*speed
        // Zero speed forces both axes to exactly 128, whatever the direction.
        if(currSpeed==0f){
            leftRightFactor=128f
            upDownFactor=128f
        }else{
            leftRightFactor*=currSpeed
            upDownFactor*=currSpeed
            // A moving axis below 10 in magnitude is raised to ±10, e.g. Right at speed 1 of 100
            // gives 1.27, which becomes 10 and then 138.
            if (leftRightFactor>0&&leftRightFactor<10){
                leftRightFactor=10f
            }
            if (leftRightFactor<0&&leftRightFactor>-10){
                leftRightFactor=-10f
            }
            if (upDownFactor>0&&upDownFactor<10){
                upDownFactor=10f
            }
            if (upDownFactor<0&&upDownFactor>-10){
                upDownFactor=-10f
            }
            leftRightFactor+=128
            upDownFactor+=128
        }
        // toInt truncates, so Right at full speed gives 127+128 = 255 and Left gives 0; a speed
        // above speedMax leaves 0..255.
        return intArrayOf(leftRightFactor.toInt(),upDownFactor.toInt())
    }
    /**
     * Same computation with the directions mirrored: Up uses raw 0 and Down 255, Left 255 and
     * Right 0. The automatic take command goes with Up instead of Down. Example: Action_Up at full
     * speed gives upDown -1*128+128 = 0.
     */
    fun getBigCrawlActionArr(action:Int,speed:Int,speedMax:Int):IntArray{
        var leftRightFactor=0f
        var upDownFactor=0f
        if (action==ControlArgs.Action_Up){
            upDownFactor=0f
            leftRightFactor=128f
            //自动收放线逻辑
            val cableT1Info: CableT1Info? = T100CablelInfoLiveData.getInstance().value
            if(cableT1Info?.autoWireMoveModel ==true){
                T1CableControlHelper.instance.setWireAction(ControlArgs.Cable_Wire_Take)
            }
        }else if (action==ControlArgs.Action_Down){
            upDownFactor=255f
            leftRightFactor=128f

        }else if (action==ControlArgs.Action_Left){
            upDownFactor=128f
            leftRightFactor=255f
        }else if(action==ControlArgs.Action_Right){
            upDownFactor=128f
            leftRightFactor=0f
        }else{
            upDownFactor=128f
            leftRightFactor=128f
            //自动收放线逻辑
            val cableT1Info: CableT1Info? = T100CablelInfoLiveData.getInstance().value
            if(cableT1Info?.autoWireMoveModel ?:false){
                T1CableControlHelper.instance.setWireAction(ControlArgs.Cable_Wire_Stop)
            }
        }

        leftRightFactor=(leftRightFactor-128)/128f
        upDownFactor=(upDownFactor-128)/128f
        val currSpeed=128f/speedMax*speed
        if(currSpeed==0f){
            leftRightFactor=128f
            upDownFactor=128f
        }else{
            leftRightFactor*=currSpeed
            upDownFactor*=currSpeed
            if (leftRightFactor>0&&leftRightFactor<10){
                leftRightFactor=10f
            }
            if (leftRightFactor<0&&leftRightFactor>-10){
                leftRightFactor=-10f
            }
            if (upDownFactor>0&&upDownFactor<10){
                upDownFactor=10f
            }
            if (upDownFactor<0&&upDownFactor>-10){
                upDownFactor=-10f
            }
            leftRightFactor+=128
            upDownFactor+=128
        }
        return intArrayOf(leftRightFactor.toInt(),upDownFactor.toInt())
    }
}
