/*
 * Reassembles a byte stream that arrives in chunks into frames marked by the hex pair "A7 7A",
 * then decodes each frame's subframes into the shared T100CrawlInfo held by T100CrawlInfoLiveData.
 * parseF is the entry point: it keeps chunks as hex text in mRebackData and hands a finished frame
 * to parse when the next chunk containing the marker arrives. parse finds the frame head and the
 * subframe heads, reads each subframe's order byte, and calls parseSubFrame. parseSubFrame
 * switches on the order code and writes one group of fields: registration, chassis, lift,
 * pan-tilt, communication or settings. The info object is changed in place and then posted, so any
 * field a frame does not carry keeps its earlier value.
 */
package com.alratia.robot.control.t1Control

import android.util.Log

import com.alratia.robot.control.t1Control.helper.ControlByteUtil
import com.alratia.robot.control.t1Control.helper.CrawlParseFather
import com.alratia.robot.model.t1Datas.T100CrawlInfo
import com.alratia.robot.model.t1Datas.T100CrawlInfoLiveData

import okhttp3.internal.toHexString

/**
 * Holds the partial frame between parseF calls, so an instance is tied to one incoming stream;
 * chunks from two sources fed to the same instance would be joined into one buffer.
 */
class T1CrawlCrawlControlParser : CrawlParseFather() {

    private val TAG="Peek5ControlParser"


    /**
     * Hex text of the frame being collected. Empty means no marker has been seen yet, so chunks
     * that arrive before the first marker are dropped. Otherwise it holds the latest marker chunk
     * plus any marker-free chunks that came after it.
     */
    private var mRebackData:String=""
    /**
     * A frame is parsed one step late: it is released only when the next chunk containing the
     * marker arrives, so the newest frame stays buffered until then. Example: chunk A has the
     * marker, B does not, C has it. After B the buffer is "A B"; C triggers parse of A+B and the
     * buffer becomes C. Null input returns at once and leaves the buffer unchanged.
     */
    fun parseF(data:ByteArray?,servIp:String?){
        if (data==null) return
        // The chunk becomes hex text so the marker can be found by a string search anywhere in the
        // chunk, not only at its start.
        val header = ControlByteUtil.bytes2HexString(data, data.size)!!
        when(header.contains("A7 7A")){
            true -> {
                // The first marker chunk only starts the buffer; nothing is parsed yet.
                if(mRebackData.isEmpty()){
                    mRebackData = header
                }else {
                    // The buffered text is turned back into bytes before mRebackData is
                    // overwritten, so the finished frame is not lost when the new chunk starts the
                    // next buffer.
                    val bytes = ControlByteUtil.getByteFromHexStr(mRebackData)
                    mRebackData = header
                    parse(bytes,servIp)
                }
            }
            false -> {
                // Continuation chunks are kept only after a frame has started. Joining with a
                // space keeps the buffer as one hex string, which getByteFromHexStr later reads
                // back into bytes.
                if(mRebackData.isNotEmpty()) {
                    mRebackData="$mRebackData $header"
                }
            }
        }
    }

    /**
     * Works on one reassembled frame. It finds the frame head, gets the positions of its subframe
     * heads, decodes each subframe into the shared info object, then marks the device online and
     * posts the object.
     */
    private fun parse(data:ByteArray?,servIp:String?) {
        if (data==null||data.isEmpty()) return

        //获取帧头位置
        var startIndex = getFrameHeadPosition(data,servIp!!)
        // A result of -1 means no frame head was found; the whole frame is discarded with an error
        // log and nothing is posted.
        if (startIndex==-1){
            Log.e(TAG,"获取帧头失败！")
            return
        }
        //获取包含的子帧的位置
        val subFrameHeadList = getSubFrameHeadList(data, startIndex)
        // A null or empty list also discards the frame before any field is touched, so the
        // LiveData is not posted for it.
        if (subFrameHeadList==null||subFrameHeadList.isEmpty()) {
            Log.e(TAG, "获取子帧位置失败----")
            return
        }

        // Fields are written straight onto the object the LiveData currently holds. If it holds
        // null, every write below is skipped and null is posted.
        val liveData=T100CrawlInfoLiveData.getInstance().value
        // Keeps the whole raw frame as hex text next to the decoded fields.
        liveData?.resultCommand=ControlByteUtil.bytes2HexString(data,data.size)



        // A head at position p gives the order code at p+1 and the length byte at p+2.
        // parseSubFrame counts field offsets from that length byte. Example: a head at 10 reads
        // the order at 11 and the length at 12, so field +1 is index 13.
        subFrameHeadList.forEach { subframeHead->

            val subframeBeginIndex=subframeHead.toInt()+2
            // Skips a head whose length byte would lie past the end of the frame. The order byte
            // at p+1 is then also in range, since it comes one byte earlier.
            if (subframeBeginIndex >= data.size) return@forEach

            // Both bytes are read as unsigned, so 0x80 to 0xFF give 128 to 255 rather than
            // negative numbers.
            val subframeLength=data[subframeBeginIndex].toUByte().toInt()
            val frameOrder=data[subframeHead.toInt()+1].toUByte().toInt()

            parseSubFrame(servIp,subframeHead.toInt()+2, subframeLength,frameOrder,data,liveData)

        }

        // Set for every frame that passed both head checks, even when no subframe order code
        // matched.
        liveData?.crawlStateOnline=true
        // postValue allows the update to come from a background thread; observers receive it later
        // on the main thread, and several posts made before delivery collapse into the latest one.
        T100CrawlInfoLiveData.getInstance().postValue(liveData)

    }

    /**
     * Dispatches on the order code, and codes other than 0x01 to 0x06 write nothing. Each branch
     * first checks a minimum frame length and returns without writing if the frame is too short.
     * That return ends only this subframe; parse goes on with the next head.
     */
    private fun parseSubFrame(servIp:String,subframeBeginIndex:Int,subframeLength:Int,frameOrder:Int,data:ByteArray,ob: T100CrawlInfo?){
        when(frameOrder){
            0x01->{//注册信息
                // Needs index begin+9, the error byte, to exist.
                if(data.size<=(subframeBeginIndex+9)){
                    return
                }
                // The five ID bytes become unpadded lowercase hex strung together. Example: 0x05
                // 0x1F 0x00 0xA0 0x0B gives "51f0a0b", so the text length varies and byte
                // boundaries cannot be read back from it.
                val uid =
                    data[subframeBeginIndex + 1].toUByte()
                        .toInt().toHexString() +
                            data[subframeBeginIndex + 2].toUByte().toInt().toHexString() +
                            data[subframeBeginIndex + 3].toUByte().toInt().toHexString() +
                            data[subframeBeginIndex + 4].toUByte().toInt().toHexString() +
                            data[subframeBeginIndex + 5].toUByte().toInt().toHexString()
                ob?.registerInfo?.uid=uid
                //0-255
                val year = data[subframeBeginIndex + 6].toUByte().toInt()
                //1-12
                val month = data[subframeBeginIndex + 7].toUByte().toInt()
                //1-31
                val day = data[subframeBeginIndex + 8].toUByte().toInt()

                // Date parts are stored as raw byte values with no offset added.
                ob?.registerInfo?.year=year
                ob?.registerInfo?.month=month
                ob?.registerInfo?.day=day

                ob?.registerInfo?.error=data[subframeBeginIndex+9].toUByte().toInt()
            }
            0x02->{//底盘信息
                // Requires index begin+36, the online-state byte, which is the furthest field this
                // branch reads.
                if(data.size<=(subframeBeginIndex+36)){
                    return
                }
                //0x00：未知； 0x01:输出插孔 0x02:输入插孔
                val connectorAlarm = data[subframeBeginIndex+1].toUByte().toInt()
                // Pitch, roll and course pass the high byte as a raw Byte, while speeds and
                // currents pass it as an unsigned Int, so the two groups go through different
                // getHexFromHighAndLow overloads.
                val pitch = ControlByteUtil.getHexFromHighAndLow(data[subframeBeginIndex+2], data[subframeBeginIndex+3].toUByte().toInt())
                val roll = ControlByteUtil.getHexFromHighAndLow(data[subframeBeginIndex+4], data[subframeBeginIndex+5].toUByte().toInt())
                val course = ControlByteUtil.getHexFromHighAndLow(data[subframeBeginIndex+6], data[subframeBeginIndex+7].toUByte().toInt())
                val leftTemp = data[subframeBeginIndex + 8].toUByte().toInt()
                val rightTemp = data[subframeBeginIndex + 9].toUByte().toInt()
                val leftValue = ControlByteUtil.getHexFromHighAndLow(data[subframeBeginIndex + 10].toUByte().toInt(), data[subframeBeginIndex + 11].toUByte().toInt())
                val rightValue = ControlByteUtil.getHexFromHighAndLow(data[subframeBeginIndex + 12].toUByte().toInt(), data[subframeBeginIndex + 13].toUByte().toInt())
                val leftMotorRotateElect = ControlByteUtil.getHexFromHighAndLow(data[subframeBeginIndex + 14].toUByte().toInt(), data[subframeBeginIndex + 15].toUByte().toInt())
                val rightMotorRotateElect = ControlByteUtil.getHexFromHighAndLow(data[subframeBeginIndex + 16].toUByte().toInt(), data[subframeBeginIndex + 17].toUByte().toInt())
                val crawlTemp = data[subframeBeginIndex + 18].toUByte().toInt()
                val voltage36V = data[subframeBeginIndex + 19].toUByte().toInt()
//排气阀或者掉头电机的电流
                val electric36VIadc = ControlByteUtil.getHexFromHighAndLow(data[subframeBeginIndex + 20].toUByte().toInt(), data[subframeBeginIndex + 21].toUByte().toInt())

                //单位0.01A
                val electric12V = ControlByteUtil.getHexFromHighAndLow(data[subframeBeginIndex + 22].toUByte().toInt(), data[subframeBeginIndex + 23].toUByte().toInt())//排气阀或者掉头电机的电流

                val gasNum = data[subframeBeginIndex + 24].toUByte().toInt()//减速电机最近一次的故障码
                val backElectForceState = data[subframeBeginIndex + 25].toUByte().toInt()//0x02 代表远程急停开启！
                val driverOnlineState = data[subframeBeginIndex + 26].toUByte().toInt()   //0x0a 清机  0x03 接上包   0x01  离开包
                val driverPowerState = data[subframeBeginIndex + 27].toUByte().toInt()

                // Like the angles, this passes its high byte as a raw Byte; it is read from
                // begin+28 and begin+29.
                val motorMaxControlElect =
                    ControlByteUtil.getHexFromHighAndLow(data[subframeBeginIndex + 28], data[subframeBeginIndex + 29].toUByte().toInt())

                val onlineState = data[subframeBeginIndex + 36].toUByte().toInt()//离线  2为在线

                // The four version bytes sit at begin+32 to begin+35, written as 33-1 to 36-1,
                // just before the online-state byte at begin+36.
                val version1 = data[subframeBeginIndex + 33 - 1].toUByte().toInt()
                val version2 = data[subframeBeginIndex + 34 - 1].toUByte().toInt()
                val version3 = data[subframeBeginIndex + 35 - 1].toUByte().toInt()
                val version4 = data[subframeBeginIndex + 36 - 1].toUByte().toInt()
                val version= ControlByteUtil.getVersion(version1,version2,version3,version4)
                ob?.basePlateInfo?.connectorAlarm=connectorAlarm
                // Angles arrive in tenths: a raw 123 becomes 12.3.
                ob?.basePlateInfo?.posePitch=pitch/10f
                ob?.basePlateInfo?.poseRoll=roll/10f
                ob?.basePlateInfo?.poseCourse=course/10f
                ob?.basePlateInfo?.leftMotorTemp=leftTemp
                ob?.basePlateInfo?.leftMotorRotateSpeed=leftValue
                ob?.basePlateInfo?.leftMotorRotateElect=leftMotorRotateElect
                ob?.basePlateInfo?.rightMotorTemp=rightTemp
                ob?.basePlateInfo?.rightMotorRotateSpeed=rightValue
                ob?.basePlateInfo?.rightMotorRotateElect=rightMotorRotateElect
                ob?.basePlateInfo?.crawlTemp=crawlTemp
                // The voltage byte is also in tenths: a raw 240 becomes 24.0. The currents and
                // speeds are stored unscaled.
                ob?.basePlateInfo?.voltage36V=voltage36V/10f
                ob?.basePlateInfo?.electric36VIadc=electric36VIadc
                ob?.basePlateInfo?.electric12V=electric12V
                ob?.basePlateInfo?.gasNum=gasNum
                ob?.basePlateInfo?.motorMaxControlElect=motorMaxControlElect
                ob?.basePlateInfo?.backElectForceState=backElectForceState
                ob?.basePlateInfo?.driverOnlineState=driverOnlineState
                ob?.basePlateInfo?.driverPowerState=driverPowerState
                ob?.basePlateInfo?.version=version
                ob?.basePlateInfo?.onlineState=onlineState
            }
            0x03->{
                // Requires begin+36, the lift state byte written as 37-1, which is the furthest
                // field this branch reads.
                if(data.size<=(subframeBeginIndex+36)){
                    return
                }
                //升降
                val liftHeight =ControlByteUtil.getHexFromHighAndLow(data[subframeBeginIndex + 1].toUByte().toInt(), data[subframeBeginIndex + 2].toUByte().toInt())
                //仰角
                val liftAngle =ControlByteUtil.getHexFromHighAndLow(data[subframeBeginIndex + 3], data[subframeBeginIndex + 4].toUByte().toInt())
                //升降支架温度
                val liftTempNum = data[subframeBeginIndex + 5].toUByte().toInt()

                //减速电机异常故障码    误差 0：2: 温度  3:电流  4:过流  5: 码盘反馈  6: 参数位置超出， 7. 系统错误
                val gasNum = data[subframeBeginIndex + 6].toUByte().toInt()

                //工作电流
                val workElectricity = ControlByteUtil.getHexFromHighAndLow(data[subframeBeginIndex + 7].toUByte().toInt(), data[subframeBeginIndex + 8].toUByte().toInt())
                //电机电流
                val liftMotorElect = ControlByteUtil.getHexFromHighAndLow(
                    data[subframeBeginIndex + 9].toUByte().toInt(),
                    data[subframeBeginIndex + 10].toUByte().toInt())
                //上灯珠头温度
                val lightTopTemp = data[subframeBeginIndex + 11].toUByte().toInt()
                //下灯珠头温度
                val lightBottomTemp = data[subframeBeginIndex + 12].toUByte().toInt()
                //灯珠头转换码（待用）
                val lightHeadTranslationCode = data[subframeBeginIndex + 13].toUByte().toInt()
                //上灯珠头电流
                val lightTopElect = ControlByteUtil.getHexFromHighAndLow(
                    data[subframeBeginIndex + 14].toUByte().toInt(),
                    data[subframeBeginIndex + 15].toUByte().toInt())
                //下灯珠头电流
                val lightBottomElect = ControlByteUtil.getHexFromHighAndLow(data[subframeBeginIndex + 16].toUByte().toInt(), data[subframeBeginIndex + 17].toUByte().toInt())
                //后部灯珠板电流
                val lightBackElect = ControlByteUtil.getHexFromHighAndLow(data[subframeBeginIndex + 18].toUByte().toInt(), data[subframeBeginIndex + 19].toUByte().toInt())
                //升降支架电机温度
                val liftMotorsTemp = data[subframeBeginIndex + 21 - 1].toUByte().toInt()
                //升降支架电机转速
                val liftMotorsRotateSpeed = ControlByteUtil.getHexFromHighAndLow(data[subframeBeginIndex + 22 - 1].toUByte().toInt(), data[subframeBeginIndex + 23 - 1].toUByte().toInt())
                // From here on, offsets written as n-1 step back one byte. The version bytes are
                // at begin+30 to begin+33, after the motor temperature at begin+20 and the speed
                // at begin+21 and begin+22.
                val version1 = data[subframeBeginIndex + 31 - 1].toUByte().toInt()
                val version2 = data[subframeBeginIndex + 32 - 1].toUByte().toInt()
                val version3 = data[subframeBeginIndex + 33 - 1].toUByte().toInt()
                val version4 = data[subframeBeginIndex + 34 - 1].toUByte().toInt()
                val version=ControlByteUtil.getVersion(version1,version2,version3,version4)

                // Three state bytes follow at begin+34, begin+35 and begin+36, in the order top
                // light, bottom light, lift.
                val lightTopState = data[subframeBeginIndex + 35 - 1].toUByte().toInt()
                //状态(在线 2）
                val lightBottomState = data[subframeBeginIndex + 36 - 1].toUByte().toInt()
                //状态(在线 2）
                val liftState = data[subframeBeginIndex + 37 - 1].toUByte().toInt()
                //状态(在线 2）
                ob?.liftInfo?.height=liftHeight
                // Divided by the integer 10, not by 10f as the angles in the other groups are. The
                // height is stored unscaled.
                ob?.liftInfo?.angle=liftAngle/10
                ob?.liftInfo?.liftTempNum=liftTempNum
                ob?.liftInfo?.gasNum=gasNum
                ob?.liftInfo?.workElectricity=workElectricity
                ob?.liftInfo?.liftMotorElect=liftMotorElect
                ob?.liftInfo?.lightTopTemp=lightTopTemp
                ob?.liftInfo?.lightBottomTemp=lightBottomTemp
                ob?.liftInfo?.lightTopElect=lightTopElect
                ob?.liftInfo?.lightBottomElect=lightBottomElect
                ob?.liftInfo?.lightBackElect=lightBackElect
                ob?.liftInfo?.version=version
                ob?.liftInfo?.lightTopOnline=lightTopState
                ob?.liftInfo?.lightBottomOnline=lightBottomState
                ob?.liftInfo?.liftOnline=liftState
                ob?.liftInfo?.liftMotorTemp=liftMotorsTemp
                ob?.liftInfo?.liftMotorRotateSpeed=liftMotorsRotateSpeed
            }
            0x04->{
                // Uses the same begin+36 length check as the chassis and lift groups; the fields
                // this branch reads end at begin+27.
                if(data.size<=(subframeBeginIndex+36)){
                    return
                }
                //	俯仰角度
                val pitchAngle =ControlByteUtil.getHexFromHighAndLow(data[subframeBeginIndex + 1], data[subframeBeginIndex + 2].toUByte().toInt())
                //横滚角度
                val rollAngle =ControlByteUtil.getHexFromHighAndLow(data[subframeBeginIndex + 3], data[subframeBeginIndex + 4].toUByte().toInt())
                //	减速电机故障码
                val gasNum = data[subframeBeginIndex + 5].toUByte().toInt()
                //电流
                val elect12V = ControlByteUtil.getHexFromHighAndLow(data[subframeBeginIndex + 6].toUByte().toInt(), data[subframeBeginIndex + 7].toUByte().toInt())
                //俯仰机构本体电流
                val pitchMachineElect = ControlByteUtil.getHexFromHighAndLow(data[subframeBeginIndex + 8].toUByte().toInt(), data[subframeBeginIndex + 9].toUByte().toInt())
                //横滚机构本体电流
                val rollMachineElect = ControlByteUtil.getHexFromHighAndLow(data[subframeBeginIndex + 10].toUByte().toInt(), data[subframeBeginIndex + 11].toUByte().toInt())
                //云台灯电流
                val lightPtzElect = ControlByteUtil.getHexFromHighAndLow(data[subframeBeginIndex + 12].toUByte().toInt(), data[subframeBeginIndex + 13].toUByte().toInt())
                //云台加热电流
                val peHeaterElect = ControlByteUtil.getHexFromHighAndLow(data[subframeBeginIndex + 14].toUByte().toInt(), data[subframeBeginIndex + 15].toUByte().toInt())
//云台位置
                val ptzPosState = data[subframeBeginIndex + 16].toUByte().toInt()
                // The version bytes are at begin+18 to begin+21, then the main and back board
                // states at begin+22 and begin+23.
                val version1 = data[subframeBeginIndex + 19 - 1].toUByte().toInt()
                val version2 = data[subframeBeginIndex + 20 - 1].toUByte().toInt()
                val version3 = data[subframeBeginIndex + 21 - 1].toUByte().toInt()
                val version4 = data[subframeBeginIndex + 22 - 1].toUByte().toInt()
                val version=ControlByteUtil.getVersion(version1,version2,version3,version4)
                val mainBoardState = data[subframeBeginIndex + 23 - 1].toUByte().toInt()
                //状态(在线 2）
                val backBoardState = data[subframeBeginIndex + 24 - 1].toUByte().toInt()

                // A second angle pair follows the board states. Roll comes from begin+24 and
                // begin+25 and pitch from begin+26 and begin+27, the reverse of the first pair,
                // where pitch comes first.
                val frameHigh2=data[subframeBeginIndex+26]
                val frameLow2=data[subframeBeginIndex+27].toUByte().toInt()
                val frameHigh=data[subframeBeginIndex+24]
                val frameLow=data[subframeBeginIndex+25].toUByte().toInt()


                val pitchAngle2 =ControlByteUtil.getHexFromHighAndLow(frameHigh2, frameLow2)
                //横滚角度
                val rollAngle2 =ControlByteUtil.getHexFromHighAndLow(frameHigh, frameLow)

                // All four angles are scaled from tenths, so a raw 450 becomes 45.0. The currents
                // are stored unscaled.
                ob?.ptzInfo?.pitchAngle=pitchAngle/10f
                ob?.ptzInfo?.rollAngle=rollAngle/10f
                ob?.ptzInfo?.pitchPoseAngle=pitchAngle2/10f
                ob?.ptzInfo?.rollPoseAngle=rollAngle2/10f
                ob?.ptzInfo?.gasNum=gasNum
                ob?.ptzInfo?.elect12V=elect12V
                ob?.ptzInfo?.pitchMachineElect=pitchMachineElect
                ob?.ptzInfo?.rollMachineElect=rollMachineElect
                ob?.ptzInfo?.lightPtzElect=lightPtzElect
                ob?.ptzInfo?.peHeaterElect=peHeaterElect
                ob?.ptzInfo?.ptzPosState=ptzPosState
                ob?.ptzInfo?.version=version
                ob?.ptzInfo?.mainBoardOnline=mainBoardState
                ob?.ptzInfo?.backBoardOnline=backBoardState
            }
            0x05->{//通信信息
                // Only needs begin+3, the device-kind byte.
                if(data.size<=(subframeBeginIndex+3)){
                    return
                }
                //通信连接数量 pc端登录数量
                val connNum = data[subframeBeginIndex + 1].toUByte().toInt()

                //控制的ip编号	0:192.168.11.XXX  1:192.168.12.XXX…
                val contorlIp = data[subframeBeginIndex + 2].toUByte().toInt()
                //设备型号 //0:老款  1: 升级款，传输中
                val deviceKind = data[subframeBeginIndex + 3].toUByte().toInt()
                // Stored as raw codes. The meaning of the control IP number and the device kind is
                // left to whoever reads crawlInfo.
                ob?.crawlInfo?.connNum=connNum
                ob?.crawlInfo?.contorlIp=contorlIp
                ob?.crawlInfo?.deviceKind=deviceKind

            }
            0x06->{ //设置状态
                // The first twelve setting bytes, begin+1 to begin+12, need only this length.
                if(data.size<=(subframeBeginIndex+12)){
                    return
                }
                //履带动作（行驶）X
                ob?.crawlSetStateInfo?.crawlActionX=data[subframeBeginIndex + 1].toUByte().toInt()
                //履带动作（行驶）Y
                ob?.crawlSetStateInfo?.crawlActionY=data[subframeBeginIndex + 2].toUByte().toInt()
                //履带离合
                ob?.crawlSetStateInfo?.crawlCluthState=data[subframeBeginIndex + 3].toUByte().toInt()//0X01离合片锁死
                //云台动作
                ob?.crawlSetStateInfo?.ptzAction=data[subframeBeginIndex + 4].toUByte().toInt()
                //云台速度
                ob?.crawlSetStateInfo?.ptzSpeed=data[subframeBeginIndex + 5].toUByte().toInt()
                //云台防摔状态参数
                ob?.crawlSetStateInfo?.ptzPeState=data[subframeBeginIndex + 6].toUByte().toInt()
                //激光 0x00 关闭  ,0x01  开启
                ob?.crawlSetStateInfo?.ptzLaser=data[subframeBeginIndex + 7].toUByte().toInt()
                //照明灯 0x00 关闭  0x01 开大灯 0x02开小灯
                ob?.crawlSetStateInfo?.ptzLight=data[subframeBeginIndex + 8].toUByte().toInt()
                //升降动作
                ob?.crawlSetStateInfo?.liftCraneAction=data[subframeBeginIndex + 9].toUByte().toInt()
                //升降速度
                ob?.crawlSetStateInfo?.liftCraneSpeed=data[subframeBeginIndex + 10].toUByte().toInt()
                //左灯强度(标准值）
                ob?.crawlSetStateInfo?.lightFrontNum=data[subframeBeginIndex + 11].toUByte().toInt()
                //中灯强度(标准值）
                ob?.crawlSetStateInfo?.lightBackNum=data[subframeBeginIndex + 12].toUByte().toInt()

                // The power block is written only when the frame also reaches begin+28. On a
                // shorter frame these fields keep whatever values the shared object already held,
                // because nothing here clears them.
                if(data.size> (subframeBeginIndex + 28)){
                    //+灯强度(标准值）
                    ob?.crawlSetStateInfo?.lightPlusNum=data[subframeBeginIndex + 13].toUByte().toInt()
                    //灯珠头防烧机制（超出以下温度将灯光改为最大值的50%）

                    //云台灯最大功率
                    ob?.crawlSetStateInfo?.lightPtzPowerMax=data[subframeBeginIndex + 14].toUByte().toInt()
                    //左灯最大功率
                    ob?.crawlSetStateInfo?.lightFrontPowerMax=data[subframeBeginIndex + 15].toUByte().toInt()
                    //中灯最大功率
                    ob?.crawlSetStateInfo?.lightBackPowerMax=data[subframeBeginIndex + 16].toUByte().toInt()
                    //后灯最大功率
                    ob?.crawlSetStateInfo?.lightPlusPowerMax=data[subframeBeginIndex + 17].toUByte().toInt()

                    //云台灯最小功率
                    ob?.crawlSetStateInfo?.lightPtzPowerMin=data[subframeBeginIndex + 18].toUByte().toInt()
                    //左灯最小功率
                    ob?.crawlSetStateInfo?.lightFrontPowerMin=data[subframeBeginIndex + 19].toUByte().toInt()
                    //中灯最小功率
                    ob?.crawlSetStateInfo?.lightBackPowerMin=data[subframeBeginIndex + 20].toUByte().toInt()
                    //后灯最小功率
                    ob?.crawlSetStateInfo?.lightPlusPowerMin=data[subframeBeginIndex + 21].toUByte().toInt()

                    //云台灯当前功率
                    ob?.crawlSetStateInfo?.lightPtzPowerCur=data[subframeBeginIndex + 22].toUByte().toInt()

                    //左灯当前功率
                    ob?.crawlSetStateInfo?.lightFrontPowerCur=data[subframeBeginIndex + 23].toUByte().toInt()
                    //中灯当前功率
                    ob?.crawlSetStateInfo?.lightBackPowerCur=data[subframeBeginIndex + 24].toUByte().toInt()
                    //后灯当前功率
                    ob?.crawlSetStateInfo?.lightPlusPowerCur=data[subframeBeginIndex + 25].toUByte().toInt()
                    //泛光灯当前功率
                    ob?.crawlSetStateInfo?.lightFloodPowerCur=data[subframeBeginIndex + 26].toUByte().toInt()

                    //泛光灯最大功率
                    ob?.crawlSetStateInfo?.lightFloodPowerMax=data[subframeBeginIndex + 27].toUByte().toInt()
                    //泛光灯最小功率
                    ob?.crawlSetStateInfo?.lightFloodPowerMin=data[subframeBeginIndex + 28].toUByte().toInt()
                }
            }


        }
    }
}
