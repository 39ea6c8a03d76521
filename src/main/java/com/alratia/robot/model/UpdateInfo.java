package com.alratia.robot.model;

/**
 * One record of the update table, read by UpdateInfoImpl from JSON with Gson: the version and the
 * name of the apk it belongs to.
 */
public class UpdateInfo {
    private String version;
    private String apkName;

    public String getVersion() {
        return version;
    }

    public String getApkName() {
        return apkName;
    }
}
