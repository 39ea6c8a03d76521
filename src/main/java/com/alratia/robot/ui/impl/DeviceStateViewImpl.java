/*
 * Declares callbacks that report connection state, authority state and the battery level and
 * charge state of the device and terminal.
 */
package com.alratia.robot.ui.impl;

import com.alratia.robot.base.BaseViewImpl;

public interface DeviceStateViewImpl extends BaseViewImpl {

    void setConnectSuccess();

    void setConnectBreakOff();

    void setConnectWarning();

    void setHasAuthority();

    void setAuthorityWarning();

    void setLoseAuthority();


    void setDeviceBattery(int battery,int charge_state);

    void setTeminalBattery(int battery,int charge_state);

}
