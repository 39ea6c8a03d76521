/*
 * Sends commands to a device over TCP through SocketSimpleUsage. initConn builds and connects the
 * socket and passes each received TCP frame, tagged with the device ip, to the given listener. The
 * inherited timer loop pulls getCommand and sends any non-empty result. runOneCommand sends a
 * single array outside the loop, and release stops both the loop and the connection.
 */
package com.alratia.robot.control.baseControl

import android.util.Log
import com.torvatec.socketlibrary.SocketSimpleUsage
import com.torvatec.socketlibrary.impl.OnSocketUsageResultListener
import com.alratia.robot.utils.UdpSocketUtil

abstract class BaseTcpSocketConn : BaseControl {

    var tcpSocket: SocketSimpleUsage? = null
    private val ip:String
    private val port: Int
    private val myPort: Int
    private val resultCount: Int

    constructor(ip: String, port: Int, resultCount: Int, myPort: Int) : super() {
        this.ip = ip
        this.port = port
        this.myPort = myPort
        this.resultCount = resultCount
    }


    fun initConn(listener: UdpSocketUtil.OnCommandResultListener) {

        tcpSocket = SocketSimpleUsage(ip, port)
        tcpSocket?.initTcp(resultCount)
        tcpSocket?.setOnSocketUsageResultListener(object : OnSocketUsageResultListener {
            override fun tcpConnectSuccess() {
                Log.e("yyyTcp","tcpConnectSuccess: ")
            }

            override fun tcpSendDataException() {
                Log.e("yyyTcp","tcpSendDataException: ")
            }

            override fun tcpGetDataOutofTime() {
                Log.e("yyyTcp","tcpGetDataOutofTime: ")
            }

            override fun tcpGetData(data: ByteArray?) {
                listener.result(data,ip)
            }

            // UDP data is ignored on this TCP connection.
            override fun udpGetData(bytes: ByteArray?) {

            }

        })
        tcpSocket?.connectSocket()
    }

    public override fun release() {
        super.release()
        tcpSocket?.stopConnect()
    }


    abstract fun getCommand(): ByteArray?

    override fun sendCommand() {
        val commands: ByteArray? = getCommand()
        // Null or empty results are skipped, so a subclass returns null when there is nothing to
        // send on this tick; before initConn the null socket also makes the send a no-op.
        if (commands != null && commands.isNotEmpty()) {
            tcpSocket?.sendData(commands,false)
        }

    }

    fun runOneCommand(byteArray: ByteArray) {
        tcpSocket?.sendData(byteArray,true)
    }


}
