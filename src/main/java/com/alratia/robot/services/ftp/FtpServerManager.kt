/*
 * An Android service that runs an embedded FTP server for as long as the service exists: onCreate
 * builds and starts the server, and onDestroy stops it. The server has one user, rooted at
 * PathConstants.MiniPushRecordPath with write permission, and listens on PORT 2024. The running
 * server is held in ftpServer, which is shared by startServer, stopServer and restartServer. Bound
 * clients get the service instance through FtpServerBinder, so they can call restartServer.
 */
package com.alratia.robot.services.ftp

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.util.Log

import com.alratia.robot.common.PathConstants
import com.lilincpp.github.libezftp.EZFtpServer
import com.lilincpp.github.libezftp.user.EZFtpUser
import com.lilincpp.github.libezftp.user.EZFtpUserPermission

/**
 * <p>
 *ftp服务
 *
 * </p>
 */
class FtpServerManager : Service() {
    /**
     * 启动FtpServer
     */
    private fun startServer() {
        // baseName and basePassword are declared below this method, but property initializers run
        // during construction, so both are set before onCreate calls this.
        val ftpUser1 =
            EZFtpUser(baseName, basePassword, PathConstants.MiniPushRecordPath, EZFtpUserPermission.WRITE)
        val build = EZFtpServer.Builder().addUser(ftpUser1).setListenPort(PORT).create()
        ftpServer = build
        ftpServer?.start()
    }

    private val baseName = "anonymous"
    private val basePassword = ""
    var ftpServer: EZFtpServer? = null

    companion object {
        val PORT = 2024
    }

    /**
     * 停止FtpServer
     */
    private fun stopServer() {
        ftpServer?.stop()
        // Clearing the reference makes a second stopServer call do nothing, because the
        // null-checked stop is then skipped.
        ftpServer = null
    }

    /**
     * 重新启动ftpserver
     */
    fun restartServer() {
        Log.e("MainActivity", "doAfterContentView: ipAddress = $ftpServer")
        // Stopping first means restartServer never leaves two servers trying to listen on the same
        // port.
        stopServer()
        startServer()
    }


    override fun onBind(intent: Intent): IBinder? {
        return FtpServerBinder()
    }

    override fun onCreate() {
        super.onCreate()
        startServer()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopServer()
    }

    /**
     * 使用binder绑定通知
     */
    inner class FtpServerBinder : Binder() {
        val service: FtpServerManager
            get() = this@FtpServerManager
    }
}
