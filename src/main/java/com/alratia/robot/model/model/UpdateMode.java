package com.alratia.robot.model.model;

import com.alratia.robot.presenters.impl.UpdateInfoListener;

/**
 * Source of update records; the result goes to the listener.
 */
public interface UpdateMode {
    void getUpdateInfo(UpdateInfoListener updateInfoListener);
}
