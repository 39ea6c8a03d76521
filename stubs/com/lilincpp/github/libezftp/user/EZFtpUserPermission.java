/* Stand-in for libezftp (see EZFtpServer): what an FTP user may do in its home directory. */
package com.lilincpp.github.libezftp.user;

public enum EZFtpUserPermission {
    /** List and download only. */
    READ,
    /** Also upload, rename, delete and make directories. */
    WRITE
}
