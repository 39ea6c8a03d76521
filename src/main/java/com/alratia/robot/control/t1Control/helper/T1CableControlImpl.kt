/*
 * Declares the cable controller commands; setWireAction receives the Cable_Wire codes, as
 * CrawlControlFather passes them.
 */
package com.alratia.robot.control.t1Control.helper

interface T1CableControlImpl {
    fun forceGetAuthor(get:Boolean)
    fun setWireAction(action:Int)


    fun setWireSpeed(speed:Int)

    fun setLiJu(liJu:Int)

    fun setCrawlMoveAction(action:Int)

    fun setClearDisNum()
    fun updateDevCode()
}
