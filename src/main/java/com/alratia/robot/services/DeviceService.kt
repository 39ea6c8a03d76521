/*
 * Runs a TCP server on port 12345 inside an Android service and acts on JSON messages from
 * connected clients. A background accept loop adds each client socket to clientSockets and starts
 * a ClientHandler thread for it. The handler splits the byte stream into JSON objects by brace
 * counting and passes each one to responseData. responseData turns the object into SendData,
 * forwards its command bytes to MiniPushControlHelper, stores video overlay settings and updates
 * OSD state. sendData writes text to connected clients on a new thread, and the companion's
 * instance lets other code reach the service between onCreate and onDestroy.
 */
package com.alratia.robot.services

import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import cn.bmob.v3.helper.GsonUtil
import com.alratia.R
import com.alratia.robot.common.OsdEngin
import com.alratia.robot.control.SerialControl.MiniPushControlHelper
import com.alratia.robot.ui.activitys.MainActivity
import com.alratia.robot.control.t1Control.helper.ControlByteUtil as ByteUtil
import com.alratia.robot.utils.SharePreferenceUtils
import com.alratia.robot.utils.yuvOsd.BitmapOsdUtil
import java.io.ByteArrayOutputStream
import java.net.ServerSocket
import java.net.Socket
import java.util.concurrent.CopyOnWriteArrayList

class DeviceService : Service() {
    private val TAG: String = "DeviceService"
    /**
     * The port is bound when the service object is constructed, so a port already in use throws at
     * that point.
     */
    private val serverSocket = ServerSocket(SERVER_PORT)
    // The accept thread, each client's thread and sendData's thread change and walk this list at
    // once; a copy-on-write list lets each walk its own snapshot.
    private var clientSockets: MutableList<Socket> = CopyOnWriteArrayList()
    /**
     * Volatile so the accept thread sees the false written by stopServer.
     */
    @Volatile
    private var isRunning = true

    override fun onCreate() {
        super.onCreate()
        instance = this
        // 开启服务器监听
        startServer()
    }

    private fun startServer() {
        isRunning = true
        // An accept failure is printed and the loop goes on; after stopServer closes the socket,
        // the pending accept throws and the loop exits on the next isRunning check.
        Thread {
            while (isRunning) {
                try {
                    val clientSocket = serverSocket.accept()
                    clientSockets.add(clientSocket)
                    // 处理客户端连接
                    ClientHandler(clientSocket).start()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    private fun showNotification(message: String) {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = NotificationCompat.Builder(this, "server_channel")
            .setContentTitle("Device Server")
            .setContentText(message)
            .setSmallIcon(R.drawable.icon_nsp3ct)
            .build()
        // The fixed id 1 makes each call replace the previous notification.
        notificationManager.notify(1, notification)
    }

    override fun onBind(intent: Intent?): IBinder {
        return DeviceServiceBinder()
    }

    override fun onDestroy() {
        super.onDestroy()
        instance = null
        stopServer()
    }

    private fun stopServer() {
        // The flag is set before the sockets close, so the failures this causes end the loops
        // instead of being retried.
        isRunning = false
        for(item:Socket in clientSockets){
            item.close()
        }
        serverSocket.close()
    }

    inner class DeviceServiceBinder : Binder() {
        val service: DeviceService
            get() = this@DeviceService
    }

    inner class ClientHandler(private val clientSocket: Socket) : Thread() {

        override fun run() {
            val inputStream = clientSocket.getInputStream()
            val buffer = ByteArray(1024)
            var bytes: Int
            var errorCount = 0
            // A message is one JSON object with nothing between messages, so its bytes are kept
            // across reads until its outer braces close (braces inside strings don't count).
            val message = ByteArrayOutputStream()
            var depth = 0
            var inString = false
            var escaped = false
            while (!clientSocket.isClosed) {
                try {
                    // read blocks until data arrives; -1 means the peer closed the stream.
                    bytes = inputStream.read(buffer)
                    if (bytes > 0) {
                        for (i in 0 until bytes) {
                            // Bytes above 0x7F become non-ASCII chars, so multi-byte UTF-8 text
                            // never matches a brace, quote or backslash. For ab{"k":"}"}, a and b
                            // are skipped, the brace inside quotes is ignored, and the last brace
                            // emits {"k":"}"}.
                            val c = buffer[i].toInt().toChar()
                            if (depth == 0 && c != '{') continue
                            message.write(buffer[i].toInt())
                            // The char after a backslash is kept with no effect, so an escaped
                            // quote does not end the string.
                            if (escaped) escaped = false
                            else if (inString) { if (c == '\\') escaped = true else if (c == '"') inString = false }
                            else if (c == '"') inString = true
                            else if (c == '{') depth++
                            else if (c == '}' && --depth == 0) {
                                // 这里你可以处理接收到的数据
                                responseData(message.toString("UTF-8"))
                                // Bytes after the closing brace in the same read keep being
                                // scanned for the next message.
                                message.reset()
                            }
                        }
                    } else if (bytes < 0) {
                        // 对端已断开
                        break
                    }
                } catch (e:Exception){
                    e.printStackTrace()
                    // The count is never reset, so the tenth exception over the connection's life
                    // ends it, not ten in a row.
                    errorCount++
                    if(errorCount > 9){
                        break
                    }
                }
            }
            // Runs on every exit path of the loop, so the socket also leaves the list sendData
            // walks.
            clientSockets.remove(clientSocket)
            clientSocket.close()
        }

        private fun responseData(json:String){
            try {
                // A malformed message throws into the catch below, so only that message is dropped
                // and the connection stays open.
                val sendData = GsonUtil.toObject(json, SendData::class.java)
                sendData?.let {
                    if(it.sendCommand.size >= 0){
                        Log.d(TAG, "responseData data: "+ByteUtil.bytes2HexString(it.sendCommand,it.sendCommand.size))
                        MiniPushControlHelper.getInstance().sendDeviceCommand(it.sendCommand)
                    }
                    it.videoOverlay?.let {item->
                        SharePreferenceUtils.setVideoOverlay_ModeON_OFF(item.modeON_OFF)
                        SharePreferenceUtils.setVideoOverlay_FontColor(item.colorFont)
                        SharePreferenceUtils.setVideoOverlay_TextHighLighting(item.colorHig)
                        SharePreferenceUtils.setVideoOverlay_FontSize(item.sizeFont)

                        SharePreferenceUtils.setVideoOverlayPosition1(item.pos1)
                        SharePreferenceUtils.setVideoOverlayPosition2(item.pos2)
                        SharePreferenceUtils.setVideoOverlayPosition3(item.pos3)

                        // Replaces the string arrays that OsdEngin holds with the ones from the
                        // message.
                        OsdEngin.osdHeadStrArr = item.osdHeadStrArr;
                        OsdEngin.osdNormalStrArr = item.osdNormalStrArr;

                        // isShowOSD picks head OSD display; otherwise the non-record OSD mode is
                        // set.
                        if(item.isShowOSD){
                            BitmapOsdUtil.getInstance()?.setShowHeadOsd()
                        } else {
                            BitmapOsdUtil.getInstance()?.setNonRecordOsd()
                        }
                    }
                    it.miniPushInfo?.let {item->
                        if(item.currentDistance != null){
                            // Only whether currentDistance is present matters; its value is not
                            // used.
                            MainActivity.differenceDistance = MainActivity.totalDistance
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun test():String{
        return TAG+" test ok"
    }

    /**
     * Each call starts its own thread, and the message is written as UTF-8 bytes with no added
     * delimiter.
     */
    fun sendData(message:String) {
        var isContinue = true
        Thread{
            try {
                // The iterator walks a snapshot, so removals during the walk do not disturb it.
                val iterator = clientSockets.iterator()
                while (iterator.hasNext() && isContinue) {
                    var item:Socket? = null
                    try {
                        item = iterator.next()
                        if (!item.isClosed()) {
                            val out = item.getOutputStream()
                            out.write(message.toByteArray());
                            out.flush();
                        } else {
                            clientSockets.remove(item)
                            Log.d("DeviceService", "Removed closed socket")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        item?.let {
                            clientSockets.remove(item)
                        }
                        // A failed write removes that socket and also ends the walk, so clients
                        // later in the list miss this message.
                        isContinue = false
                    }
                }
            } catch (e:Exception){
                e.printStackTrace()
                isContinue = false
                Log.d("DeviceService", "Removed socket due to exception: " + e.message)
            }
        }.start()
    }

    companion object {
        const val SERVER_PORT = 12345
        private var instance: DeviceService? = null

        // 静态方法获取单例实例
        fun getInstance(): DeviceService? {
            // Returns null before onCreate or after onDestroy.
            return instance
        }
    }
}
