/*
 * Stand-in for libezftp (com.lilincpp.github.libezftp), a small FTP-server wrapper that no
 * registry serves. It hands on to Apache FtpServer (org.apache.ftpserver:ftpserver-core): one
 * listener on the given port, the users added with their home directories (created when missing)
 * and permissions, kept in memory. The user "anonymous" allows anonymous login.
 */
package com.lilincpp.github.libezftp;

import android.util.Log;

import com.lilincpp.github.libezftp.user.EZFtpUser;
import com.lilincpp.github.libezftp.user.EZFtpUserPermission;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.filesystem.nativefs.NativeFileSystemFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

import java.util.ArrayList;
import java.util.List;

public class EZFtpServer {
    private static final String TAG = "EZFtpServer";

    private final FtpServer server;

    private EZFtpServer(FtpServer server) {
        this.server = server;
    }

    /** Starts listening; a failure (such as the port in use) is logged and the server stays stopped. */
    public void start() {
        try {
            server.start();
        } catch (FtpException | RuntimeException e) {
            Log.e(TAG, "start failed", e);
        }
    }

    public void stop() {
        if (!server.isStopped()) {
            server.stop();
        }
    }

    public static class Builder {
        private final List<EZFtpUser> users = new ArrayList<>();
        private int port = 21;

        public Builder addUser(EZFtpUser user) {
            users.add(user);
            return this;
        }

        public Builder setListenPort(int port) {
            this.port = port;
            return this;
        }

        public EZFtpServer create() {
            FtpServerFactory factory = new FtpServerFactory();
            ListenerFactory listener = new ListenerFactory();
            listener.setPort(port);
            factory.addListener("default", listener.createListener());
            NativeFileSystemFactory fs = new NativeFileSystemFactory();
            fs.setCreateHome(true);
            factory.setFileSystem(fs);
            for (EZFtpUser user : users) {
                BaseUser u = new BaseUser();
                u.setName(user.getName());
                u.setPassword(user.getPassword());
                u.setHomeDirectory(user.getHomeDir());
                List<Authority> authorities = new ArrayList<>();
                if (user.getPermission() == EZFtpUserPermission.WRITE) {
                    authorities.add(new WritePermission());
                }
                u.setAuthorities(authorities);
                try {
                    factory.getUserManager().save(u);
                } catch (FtpException e) {
                    Log.e(TAG, "can't add user " + user.getName(), e);
                }
            }
            return new EZFtpServer(factory.createServer());
        }
    }
}
