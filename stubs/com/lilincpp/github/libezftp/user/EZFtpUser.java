/* Stand-in for libezftp (see EZFtpServer): an FTP login with its home directory. */
package com.lilincpp.github.libezftp.user;

public class EZFtpUser {
    private final String name;
    private final String password;
    private final String homeDir;
    private final EZFtpUserPermission permission;

    public EZFtpUser(String name, String password, String homeDir, EZFtpUserPermission permission) {
        this.name = name;
        this.password = password;
        this.homeDir = homeDir;
        this.permission = permission;
    }

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public String getHomeDir() {
        return homeDir;
    }

    public EZFtpUserPermission getPermission() {
        return permission;
    }
}
