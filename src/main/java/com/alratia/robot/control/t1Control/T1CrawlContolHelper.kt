/*
 * Keeps the last requested control state for a tracked chassis, a pan-tilt head, a lift arm and
 * several lights in one shared instance, and turns each change into an encoded command frame. Each
 * setter first updates its part of the state. It then rebuilds the inherited mAllCommand field by
 * passing a device number, a length argument and a byte payload to
 * commandCombineUtil.getSubCommands, and wrapping the result with getCommandsAll. Every call
 * replaces the frame held before it, so a frame has to be read before the next setter runs. The
 * payload is always rebuilt from the stored state, so fields not touched by a call keep their
 * previous values in the new frame.
 */
package com.alratia.robot.control.t1Control

import android.util.Log

import com.alratia.robot.control.t1Control.helper.ControlArgs
import com.alratia.robot.control.t1Control.helper.ControlByteUtil
import com.alratia.robot.control.t1Control.helper.CrawkControlImpl
import com.alratia.robot.control.t1Control.helper.CrawlControlFather
import com.alratia.robot.model.t1Datas.T100CrawlInfoLiveData
import com.alratia.robot.utils.Debug

/**
 * 描述：履带车的控制命令组装工具类(PTZ, 机械臂, 灯光)
 */
class T1CrawlContolHelper private constructor(): CrawlControlFather(),CrawkControlImpl {

    /**
     * Speed and its ceiling are passed unchanged to the inherited action-array builders, which
     * turn them into the two motion bytes; 20 is the ceiling used until setCrawlSpeed supplies
     * another.
     */
    private  var mCrawlSpeed: Int = 0
    private  var mCrawlSpeedMax = 20 // 当前的速度设置以及设置的最大值
    private  var mPtzControlInfo = PtzControlArgs()// 云台控制
    private  var mLiftCraneCInfo = LiftCraneArgs()// 机械臂控制

    private var mLightPowerTiaoshi = LightPowerNumTiaoshi()// 各个灯光的调试数值
    private var mLightPowerMaxMinSet = LightPowerMaxMinSet()// 灯光的调试最大值与最小值

    /**
     * Remembered so that setCrawlSpeed can replay the current motion with the new speed; it starts
     * as the stop action.
     */
    private var mLastAction = ControlArgs.action_Stop// 履带车最后设置的底盘运动数值
    /**
     * Chooses which inherited builder setCrawlAction uses, and how it behaves when the pose-over
     * flag is set. It is public and not tied to any setter here, so it takes effect on the next
     * crawler action.
     */
    var mIsUseBigCrawler = false// 是否使用大履带底盘
    /**
     * The two motion bytes of the crawler payload; both start at 128 and keep their last values
     * when only the clutch changes.
     */
    private var mCrawlMoveAcitonArr = intArrayOf(128, 128)// 履带运动控制

    /**
     * First byte of the crawler payload; it starts at 1 and is resent together with the current
     * motion bytes on every crawler frame.
     */
    private var mClutchSwitch = 1

    companion object {
        @Volatile
        private var instance: T1CrawlContolHelper?=null
        fun getInstance():T1CrawlContolHelper{
            // The first null check skips the lock once the instance exists; the second check
            // inside the lock catches a thread that created it while this one was waiting.
            return instance?: synchronized(this){
                instance ?: T1CrawlContolHelper().also {
                    instance=it
                }
            }
        }

    }

    /************************************************ 履带车 控制 **********************************************/
    /************************************************ 履带车 控制 **********************************************/

    /***
     * 履带操作
     * @param action
     */
    override fun setCrawlAction(action: Int) {
        // Stored before any override, so a later speed change replays the action that was asked
        // for, even if it was replaced by stop here.
        mLastAction = action
        // Both builders are inherited and take the same action, speed and ceiling; only the
        // chassis flag decides which one runs.
        var tempActionArr=if (mIsUseBigCrawler)
            getBigCrawlActionArr(action,mCrawlSpeed,mCrawlSpeedMax)
        else getCrawlActionArr(action,mCrawlSpeed, mCrawlSpeedMax)
        // The LiveData value can be null before any crawler state has been posted; in that case
        // the requested action is used unchanged.
        val crawlerState=T100CrawlInfoLiveData.getInstance().value
        if(crawlerState!=null){
            // While the pose-over flag is set, a small chassis gets the stop array whatever action
            // was asked for, and a big chassis still gets the requested action rebuilt.
            if(crawlerState.crawlPoseOverState){
                tempActionArr= if(mIsUseBigCrawler){
                    getBigCrawlActionArr(action,mCrawlSpeed,mCrawlSpeedMax)
                }else{
                    getCrawlActionArr(ControlArgs.action_Stop,mCrawlSpeed, mCrawlSpeedMax)
                }
            }
        }
        // Stored so that setClutch can later rebuild the frame with this same motion.
        mCrawlMoveAcitonArr = tempActionArr
        crawlerActionControl()
    }

    override fun setClutch(isOpen: Int) {
        // The clutch value is sent together with the last motion bytes, so toggling it does not
        // change or stop the current movement.
        mClutchSwitch=isOpen
        crawlerActionControl()
    }

    override fun getclutchState(): Int {
       return mClutchSwitch
    }

    // 子命令参数: 设备号, 数据长度, 数据
    private fun crawlerActionControl(){
        // One slot is filled on the next line, so requireNoNulls below passes.
        val mCrawlerSubCommands = arrayOfNulls<ByteArray>(1)
        // Sub-command 1 payload is clutch, then the two motion bytes. Int.toByte keeps only the
        // low 8 bits, so 128 becomes -128, which has the bit pattern 0x80.
        mCrawlerSubCommands[0] = commandCombineUtil.getSubCommands(
            1,
            10,
            byteArrayOf(mClutchSwitch.toByte(), mCrawlMoveAcitonArr[0].toByte(), mCrawlMoveAcitonArr[1].toByte())
        )
        mAllCommand = commandCombineUtil.getCommandsAll(mCrawlerSubCommands.requireNoNulls())
    }

    /**
     * 设置履带车运动速度
     */
    override fun setCrawlSpeed(speed: Int, maxSpeed: Int) {
        // No range check is done here; the inherited builder receives both values as given.
        this.mCrawlSpeed = speed
        this.mCrawlSpeedMax = maxSpeed
        // Replays the last action, so a speed change takes effect at once on a vehicle that is
        // already moving.
        setCrawlAction(mLastAction)
    }
    /******************************************** PTZ 控制 *******************************************/
    /******************************************** PTZ 控制 *******************************************/

    /** PTZ 运动  */
    override fun setPtzAction(action: Int) {
        // The PTZ setters from here on each change one field and resend the whole eight-byte PTZ
        // payload, so the other PTZ settings are repeated unchanged.
        mPtzControlInfo.action = action
        sendPtzCommand()
    }

    /** PTZ 速度  */
    override fun setPtzSpeed(speed: Int) {
        mPtzControlInfo.speed = speed
        sendPtzCommand()
    }

    /** PTZ 加热板开关(1:打开 0:关闭)  */
    override fun setPtzPeHeaterSwitch(control: Int) {
        mPtzControlInfo.peHeaterSwitch = control
        sendPtzCommand()
    }

    /** PTZ 测距激光开关(1:打开 0:关闭)  */
    override fun setPtzLaserSwitch(control: Int) {
        mPtzControlInfo.laserSwitch = control
        sendPtzCommand()
    }

    /** 云台校准  */
    override fun setPtzCalibration(control: Int, state: Int) {
        // Both calibration values are stored, so the next PTZ frame carries them until they are
        // set again.
        mPtzControlInfo.calibrationControl = control
        mPtzControlInfo.calibrationPos = state
        sendPtzCommand()
    }

    /*** PTZ 补光灯   */
    override fun setPtzLight(power: Int) {
        mPtzControlInfo.lightPower = power
        sendPtzCommand()
    }

    /*****************  机械臂 Crane控制  ********************/
    /*****************  机械臂 Crane控制  ********************/
    /* 机械臂 Lift控制Crane */
    override fun setLiftCran(action: Int) {
        mLiftCraneCInfo.action = action
        sendLiftCraneCommand()
    }

    /** 前补光灯开启(0~100)  */
    override fun setFarLight(open: Int) {
        // The front and back light values travel inside the lift-arm payload, so changing one
        // resends the arm action and calibration as well.
        mLiftCraneCInfo.lightFrontNum = open
        sendLiftCraneCommand()
    }

    /** 后补光灯开启(0~100)  */
    override fun setbackLight(open: Int) {
        mLiftCraneCInfo.lightBackNum = open
        sendLiftCraneCommand()
    }

    /*** 机械臂 校准  */
    override fun setLiftCraneCalibration(control: Int, state: Int) {
        mLiftCraneCInfo.calibrationControl = control
        mLiftCraneCInfo.calibrationPos = state
        sendLiftCraneCommand()
    }

    /*******************  标准接口  **********************************/
    /*******************  补光灯  **********************************/
    /* PTZ 泛光灯(前泛光灯+后泛光灯 同步控制)  */
    override fun setFloodLight(power: Int) {
        // The flood light value goes in the last byte of the PTZ payload, after the calibration
        // fields.
        mPtzControlInfo.floodLight = power
        sendPtzCommand()
    }

    /**
     * Returns the value last set through setPtzCalibration, or 0 if it was never set, not a value
     * read from the device.
     */
    fun getPtzCalibrationState(): Int {
        return mPtzControlInfo.calibrationControl
    }

    fun getLiftCalibrationState(): Int {
        return mLiftCraneCInfo.calibrationControl
    }


    /*************************** 限位告警及恢复    */
    // 清除告警
    override fun clearPlugAlarm(clearType: Int) {
        // A one-byte payload on sub-command 5; this builds a single standalone frame and stores no
        // state.
        mAllCommand = commandCombineUtil.getCommandsAll(
            arrayOf(commandCombineUtil.getSubCommands(
                5,
                8,
                byteArrayOf(clearType.toByte())
            ))
        )
    }

    /**
     * Sends the device object and the control value as two bytes on sub-command 6; any value above
     * 255 loses its upper bits through toByte.
     */
    override fun updateDevCode(devObj: Int, cotrol: Int) {
        mAllCommand = commandCombineUtil.getCommandsAll(
            arrayOf(commandCombineUtil.getSubCommands(
                6,
                8,
                byteArrayOf(devObj.toByte(), cotrol.toByte())
            ))
        )
    }

    /***************************** 设置该次连接唯一代码  */
    override fun setRegistrationCode(code: String) {
        // Null means the code did not split into exactly 12 pairs; mAllCommand is then left as it
        // was.
        val tempBytes=getRegistrationCodeByStr(code)
        if(tempBytes!=null){
            // The twelve parsed pairs are copied in order into a 12-byte payload on sub-command 4.
            mAllCommand = commandCombineUtil.getCommandsAll(
                arrayOf(
                    commandCombineUtil.getSubCommands(
                        4,
                        14,
                        byteArrayOf(
                            tempBytes[0],
                            tempBytes[1],
                            tempBytes[2],
                            tempBytes[3],
                            tempBytes[4],
                            tempBytes[5],
                            tempBytes[6],
                            tempBytes[7],
                            tempBytes[8],
                            tempBytes[9],
                            tempBytes[10],
                            tempBytes[11]
                        )
                    )
                )
            )
        }

    }

    /*******************************调试 ************************/
    //**********手柄 踩下提示 *****************//
    override fun forceGetAuthor(open: Boolean) {
        // The terminal type is set on the shared commandCombineUtil before the frame is built, and
        // it stays set after this call returns.
        if (open) {
            commandCombineUtil?.mTerminalType = 0xFF
        } else {
            commandCombineUtil?.mTerminalType = 0
        }
        // An empty sub-command array, so this frame has no device payload.
        mAllCommand = commandCombineUtil!!.getCommandsAll(emptyArray())
        Log.e("sdfsdfsdfsd", "forceGetAuthor: "+ControlByteUtil.bytes2HexString(mAllCommand,mAllCommand!!.size) )
    }

    /********************************** 灯光配置参数调试   */
    /*************************** 灯光最大值设置  **********************************************/

    override fun lightPowerPtzMax(power: Int) {
        // Each max or min setter stores one value and then resends the whole max/min payload on
        // sub-command 9.
        mLightPowerMaxMinSet.lightPtzPowerMax = power
        setLightPowerMaxMin()
    }

    override fun lightPowerFrontMax(power: Int) {
        mLightPowerMaxMinSet.lightFrontPowerMax = power
        setLightPowerMaxMin()
    }

    override fun lightPowerBackMax(power: Int) {
        mLightPowerMaxMinSet.lightBackPowerMax = power
        setLightPowerMaxMin()
    }

    override fun lightPowerPlusMax(power: Int) {
        mLightPowerMaxMinSet.lightPlusPowerMax = power
        setLightPowerMaxMin()
    }

    override fun lightPowerFloodMax(power: Int) {
        mLightPowerMaxMinSet.lightFloodPowerMax = power
        setLightPowerMaxMin()
    }

    /*************************** 灯光最小值设置  */
    override fun lightPowerFloodMin(power: Int) {
        mLightPowerMaxMinSet.lightFloodPowerMin = power
        setLightPowerMaxMin()
    }

    override fun lightPowerPtzMin(power: Int) {
        mLightPowerMaxMinSet.lightPtzPowerMin = power
        setLightPowerMaxMin()
    }

    override fun lightPowerFrontMin(power: Int) {
        mLightPowerMaxMinSet.lightFrontPowerMin = power
        setLightPowerMaxMin()
    }

    override fun lightPowerBackMin(power: Int) {
        mLightPowerMaxMinSet.lightBackPowerMin = power
        setLightPowerMaxMin()
    }

    override fun lightPowerPlusMin(power: Int) {
        mLightPowerMaxMinSet.lightPlusPowerMin = power
        setLightPowerMaxMin()
    }

    /************************** 灯光调试值  */
    override fun lightPtzPowerTs(power: Int) {
        // Each debug-value setter stores one value and then resends four debug bytes on
        // sub-command 9, the same number the max/min frame uses.
        mLightPowerTiaoshi.lightPtzPower = power
        setLightPowerAllNumTiaoshi()
    }

    override fun lightFrontPowerTs(power: Int) {
        mLightPowerTiaoshi.lightFrontPower = power
        setLightPowerAllNumTiaoshi()
    }

    override fun lightBackPowerTs(power: Int) {
        mLightPowerTiaoshi.lightBackPower = power
        setLightPowerAllNumTiaoshi()
    }

    override fun lightPlusPowerTs(power: Int) {
        mLightPowerTiaoshi.lightPlusPower = power
        setLightPowerAllNumTiaoshi()
    }

    override fun lightFloodPowerTs(power: Int) {
        mLightPowerTiaoshi.lightFloodPower = power
        setLightPowerAllNumTiaoshi()
    }

    override fun setMotorControlElect(electNum: Int) {
        // The current value is split by ControlByteUtil into a signed high byte and a low byte,
        // followed by six zero bytes, on sub-command 11; nothing is stored.
        mAllCommand = commandCombineUtil.getCommandsAll(
            arrayOf(commandCombineUtil.getSubCommands(
                11,
                10,
                byteArrayOf(
                    ControlByteUtil.getHighHexWithSymbol(electNum).toByte(),
                    ControlByteUtil.getLowHex(electNum).toByte(),
                    0.toByte(), 0.toByte(), 0.toByte(), 0.toByte(), 0.toByte(), 0.toByte()
                )
            ))
        )
    }

    /**********************************  PTZ各组灯光 *************************/
    /**
     * 灯光调试
     */
    private fun setLightPowerAllNumTiaoshi() {
        // Sends the PTZ, front, back and plus light values in that order; lightFloodPower is kept
        // in the state but is not part of this payload.
        mAllCommand = commandCombineUtil.getCommandsAll(
            arrayOf(commandCombineUtil.getSubCommands(
                9,
                10,
                byteArrayOf(
                    mLightPowerTiaoshi.lightPtzPower.toByte(),
                    mLightPowerTiaoshi.lightFrontPower.toByte(),
                    mLightPowerTiaoshi.lightBackPower.toByte(),
                    mLightPowerTiaoshi.lightPlusPower.toByte()
                )
            ))
        )
    }

    /**
     * 灯光最大 最小值设置
     */
    private fun setLightPowerMaxMin() {
        // The order is the four maximums, then the four minimums, each as PTZ, front, back, plus;
        // the flood max and min are not sent.
        mAllCommand = commandCombineUtil.getCommandsAll(
            arrayOf(commandCombineUtil.getSubCommands(
                9,
                10,
                byteArrayOf(
                    mLightPowerMaxMinSet.lightPtzPowerMax.toByte(),
                    mLightPowerMaxMinSet.lightFrontPowerMax.toByte(),
                    mLightPowerMaxMinSet.lightBackPowerMax.toByte(),
                    mLightPowerMaxMinSet.lightPlusPowerMax.toByte(),
                    mLightPowerMaxMinSet.lightPtzPowerMin.toByte(),
                    mLightPowerMaxMinSet.lightFrontPowerMin.toByte(),
                    mLightPowerMaxMinSet.lightBackPowerMin.toByte(),
                    mLightPowerMaxMinSet.lightPlusPowerMin.toByte()
                )
            ))
        )
    }

    //<editor-fold desc="设备命令 控制星光云台" defaultstate="collapsed">
    /** PTZ  */
    private fun sendPtzCommand() {
        // Byte order: action, speed, light power, heater, laser, calibration control, calibration
        // result, flood light. A receiver has to read the bytes in this order.
        mAllCommand = commandCombineUtil.getCommandsAll(
            arrayOf(commandCombineUtil.getSubCommands(
                2,
                10,
                byteArrayOf(
                    mPtzControlInfo.action.toByte(),
                    mPtzControlInfo.speed.toByte(),
                    mPtzControlInfo.lightPower.toByte(),
                    mPtzControlInfo.peHeaterSwitch.toByte(),
                    mPtzControlInfo.laserSwitch.toByte(),
                    mPtzControlInfo.calibrationControl.toByte(),
                    mPtzControlInfo.calibrationPos.toByte(),
                    mPtzControlInfo.floodLight.toByte()
                )
            ))
        )
    }
    //</editor-fold>

    //<editor-fold desc="设备命令 控制机械臂" defaultstate="collapsed">
    /* 机械臂 Crane控制 */
    private fun sendLiftCraneCommand() {
        // Byte order: action, speed, front light, back light, calibration control, calibration
        // result. No code in this class changes speed, so it stays at its default of 50.
        mAllCommand = commandCombineUtil.getCommandsAll(
            arrayOf(commandCombineUtil.getSubCommands(
                3,
                10,
                byteArrayOf(
                    mLiftCraneCInfo.action.toByte(),
                    mLiftCraneCInfo.speed.toByte(),
                    mLiftCraneCInfo.lightFrontNum.toByte(),
                    mLiftCraneCInfo.lightBackNum.toByte(),
                    mLiftCraneCInfo.calibrationControl.toByte(),
                    mLiftCraneCInfo.calibrationPos.toByte()
                )
            ))
        )
    }
    //</editor-fold>

    // 注册码按两个字符一组转为数字, 共需12组
    private fun getRegistrationCodeByStr(registCode:String):ByteArray?{
        // Each pair of characters is read as a decimal number, so the text must be 23 or 24
        // characters long. For example, "123456789012345678901234" gives the bytes 12, 34, 56, 78,
        // 90, 12, 34, 56, 78, 90, 12, 34.
        val temp=registCode.uppercase()
        val tempByteStrArr=ArrayList<CharArray>()
        val tempCharArr=temp.toCharArray()
        // Steps two characters at a time, so an odd-length string leaves a final pair with only
        // one character filled in.
        for(i in tempCharArr.indices step 2){
            val bytesCharArr=CharArray(2)
            bytesCharArr[0]=tempCharArr[i]
            if(i+1<tempCharArr.size){
                bytesCharArr[1]=tempCharArr[i+1]
            }
            tempByteStrArr.add(bytesCharArr)
        }
        val resultBytes=ByteArray(tempByteStrArr.size)
        for(i in 0 until tempByteStrArr.size){
            val curBytesStr=String(tempByteStrArr[i])
            var curByte=0
            // A pair that is not a number, such as "AB", is logged and stored as 0; parsing goes
            // on with the remaining pairs.
            try {
                curByte=Integer.parseInt(curBytesStr)
            }catch (e:Exception){
                Debug.e("device registCode turn to number wrong! $curBytesStr")
            }
            // Two decimal digits give at most 99, which fits in a byte without wrapping.
            resultBytes[i]=curByte.toByte()
        }
        // The length is checked only after all pairs are parsed. For example, a 20-character code
        // gives 10 pairs and returns null.
        if(resultBytes.size!=12){
            Debug.e("device registCode length is wrong! length = ${resultBytes.size}")
            return null
        }
        return resultBytes
    }

    /*** PTZ控制信息  */
    data class PtzControlArgs(
        var action: Int  = 0, // 动作
        var speed : Int  = 0, // 速度
        var lightPower : Int  = 0, // 设置补光灯亮度(0-100)
        var peHeaterSwitch: Int  = 0, // PT电机加热控制 1开启加热 0:停止加热
        var laserSwitch: Int =  0, // PTZ 测距激光开关 1:打开测距激光, 0停止测距激光
        var calibrationControl : Int =  0, // PTZ 校准 0:非校准指令 1:校准(等待归位到水平向前位置)
        var calibrationPos : Int =  0, // PTZ 校准结果返回值 0:校准中 1:校准成功 2:校准失败
        var floodLight : Int = 0 // 泛光灯 0~100亮度
    )

    /*** 升降机械臂 单独控制指令  */
    data class LiftCraneArgs(
        var action : Int = 0,     // 动作
        var speed :  Int = 50,             // 速度
        var lightFrontNum : Int = 0,  // 前补光灯(0-100)
        var lightBackNum:  Int = 0,   // 后补光灯(0~100)

        // 机械臂 校准
        var calibrationControl : Int = 0,  // 机械臂 校准 0:非校准指令 1:机械臂校准(等待归位到水平向前位置)
        var calibrationPos : Int = 0     // 机械臂校准结果返回值 0:校准中 1:校准成功 2:校准失败
    )

    /*** 灯光   */
    data class LightPowerNumTiaoshi(
        // 云台，前灯， 后灯， 补光灯， 泛光灯
        var lightPtzPower : Int = 0,
        var lightFrontPower : Int = 0,
        var lightBackPower  : Int= 0,
        var lightPlusPower  : Int= 0,
        var lightFloodPower  : Int= 0
    )

    /**
     * The fields are declared with the four maximums first and then the four minimums. The flood
     * max and min come last and are stored by their setters, but setLightPowerMaxMin does not send
     * them.
     */
    data class LightPowerMaxMinSet(
        var lightPtzPowerMax  : Int= 0,
        var lightFrontPowerMax  : Int= 0,
        var lightBackPowerMax  : Int= 0,
        var lightPlusPowerMax  : Int= 0,
        var lightPtzPowerMin : Int = 0,
        var lightFrontPowerMin : Int = 0,
        var lightBackPowerMin : Int = 0,
        var lightPlusPowerMin : Int = 0,
        var lightFloodPowerMax : Int = 0,
        var lightFloodPowerMin : Int = 0
    )
}
