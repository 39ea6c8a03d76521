/*
 * Holds one Wi-Fi network's name, connection state, signal strength, a configuration id and an IP
 * address as plain mutable fields with no checks.
 */
package com.alratia.robot.model;

/**
 * 本类用于记录Wifi的信息
 */

public class WifiInfo {
    /**
     * wifi名
     */
    private String ssid;
    /**
     * 连接状态
     */
    private int connectState;
    /**
     * wifi强度
     */
    private int wifiPower;
    private int confId;
    private String ipAddress;

    public WifiInfo() {
    }

    /**
     * Fills only name, state and strength; confId stays 0 and ipAddress null until their setters
     * run.
     */
    public WifiInfo(String ssid, int connectState, int wifiPower) {
        this.ssid = ssid;
        this.connectState = connectState;
        this.wifiPower = wifiPower;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public int getConnectState() {
        return connectState;
    }

    public void setConnectState(int connectState) {
        this.connectState = connectState;
    }

    public int getWifiPower() {
        return wifiPower;
    }

    public void setWifiPower(int wifiPower) {
        this.wifiPower = wifiPower;
    }

    public int getConfId() {
        return confId;
    }

    public void setConfId(int confId) {
        this.confId = confId;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }
}
