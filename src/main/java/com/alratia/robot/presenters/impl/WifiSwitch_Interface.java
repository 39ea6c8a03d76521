/*
 * Defines five int Wi-Fi state constants numbered 0 to 4, and a wifiSwitchState callback that
 * takes an int state.
 */
package com.alratia.robot.presenters.impl;

public interface WifiSwitch_Interface {

    /************************************** Tools.WifiSwitch相关方法 ************************************************/
    int WIFI_STATE_ENABLING  = 0; //开启ing
    int WIFI_STATE_ENABLED   = 1; //开启
    int WIFI_STATE_DISABLING = 2; //关闭ing
    int WIFI_STATE_DISABLED  = 3; //关闭
    int WIFI_STATE_UNKNOWN   = 4; //未知
    void wifiSwitchState(int state);

}
