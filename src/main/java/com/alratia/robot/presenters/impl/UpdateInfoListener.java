/*
 * Callback receiving an UpdateInfo, an UpdateFalse signal and a finish notice.
 */
package com.alratia.robot.presenters.impl;

import com.alratia.robot.model.UpdateInfo;

public interface UpdateInfoListener {
    void setUpdateInfo(UpdateInfo info);
    void UpdateFalse();
    void finish();
}
