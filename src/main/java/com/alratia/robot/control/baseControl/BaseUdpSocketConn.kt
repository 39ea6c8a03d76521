/*
 * Sends commands to a device over UDP. initConn creates a UdpSocketUtil, logs in with ip, port,
 * resultCount and local port, and attaches the result listener. The inherited timer loop sends
 * each non-empty getCommand result, and release stops the loop and the socket.
 */
package com.alratia.robot.control.baseControl

import com.alratia.robot.utils.UdpSocketUtil

abstract class BaseUdpSocketConn : BaseControl {

    var udpSocket: UdpSocketUtil? = null
    private val resultCount: Int
    private val ip: String
    private val myPort: Int
    private val port: Int

    constructor(ip: String, port: Int, resultCount: Int, myPort: Int) : super() {
        this.ip = ip
        this.port = port
        this.myPort = myPort
        this.resultCount = resultCount
    }


    fun initConn(listener: UdpSocketUtil.OnCommandResultListener) {
        udpSocket = UdpSocketUtil()
        udpSocket?.socketLogin(ip, port, resultCount, myPort)
        udpSocket?.setOnCommandResultListener(listener)

    }

    override fun release() {
        super.release()
        udpSocket?.release()
    }

    abstract fun getCommand(): ByteArray?

    override fun sendCommand() {
        val commands: ByteArray? = getCommand()
        if (commands != null && commands.isNotEmpty()) {
            // Ticks before initConn do nothing because udpSocket is still null.
            udpSocket?.sendCommands(commands)
        }

    }


}
