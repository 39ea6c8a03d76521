/*
 * Singleton that turns cable-reel actions into inherited operator calls, each with a position, a
 * second argument and a value. It covers torque, wire direction, wire speed, distance reset, crawl
 * action, device-code update and control takeover. Torque is cached, so an unchanged value is
 * neither resent nor logged.
 */
package com.alratia.robot.control.t1Control

import com.alratia.robot.control.t1Control.helper.ControlArgs
import com.alratia.robot.control.t1Control.helper.ControlByteUtil
import com.alratia.robot.control.t1Control.helper.T1CableControlFather
import com.alratia.robot.control.t1Control.helper.T1CableControlImpl
import com.alratia.robot.model.t1Datas.T100CablelInfoLiveData
import com.alratia.robot.utils.LogThreadUtil

class T1CableControlHelper private constructor() : T1CableControlFather(), T1CableControlImpl {
    private var mLijuValue = 0
    private var mJimiClearState = 0

    /**
     * 设置力矩
     */
    override fun setLiJu(liJu: Int) {
        if (liJu != mLijuValue) {
            mLijuValue = liJu
            // The torque is shifted left by four bits, e.g. 3 becomes 0x30.
            operator(9, 0x0f, liJu shl 4)
            LogThreadUtil.writeActionLog("设置力矩为：$liJu")
        }
    }

    /**
     * 缆绳控制
     */
    override fun setWireAction(action: Int) {

        when(action){
            ControlArgs.Cable_Wire_Stop->operator(8, 0x0f, 0)
            ControlArgs.Cable_Wire_Take->    operator(8, 0x0f, 0x10)
            ControlArgs.Cable_Wire_Put-> operator(8, 0x0f, 0x20)
        }
    }

    /**
     * 缆绳速度
     */
    override fun setWireSpeed(speed: Int) {
        // Speed takes two calls: the getLowHex result goes to 20, then the getHighHex result goes
        // to 21.
        operator(20, 0, ControlByteUtil.getLowHex(speed))
        operator(21, 0, ControlByteUtil.getHighHex(speed))
    }

    /**
     * 清除记录距离
     */
    override fun setClearDisNum() {
        // The clear value alternates between 1 and 0 on each call, so every request sends a value
        // different from the one before.
        mJimiClearState = if (mJimiClearState == 0) {
            1
        } else {
            0
        }
        // The shared live data is updated and its last-clear time stamped before the new clear
        // value is sent.
        T100CablelInfoLiveData.getInstance().addDistanceToAll()
        T100CablelInfoLiveData.getInstance().value?.mLastAddJimiTime=System.currentTimeMillis()
        operator(12, 0, mJimiClearState)
    }

    override fun setCrawlMoveAction(action: Int) {
        operator(34, 0, action)
    }

    override fun updateDevCode() {
        operator(42, 240, 0x06)
    }

    override fun forceGetAuthor(get: Boolean) {
        operator(44, 0, if (get) 0xFF else 0x00)
    }

    companion object {
        val instance: T1CableControlHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            return@lazy T1CableControlHelper()
        }
    }
}
