package com.alratia.robot.model;

import java.io.Serializable;

/**
 * One gas channel of GasInfo as GasPresenter reads it from the sensor: the measured value, the
 * percent byte and the state, 1 while the sensor reports and 0 when it is offline or the
 * connection failed.
 */
public class BaseGasInfo implements Serializable {
    private int value;
    private int percent;
    private int state;

    public BaseGasInfo() {
    }

    public void setData(int value, int percent, int isOnLine) {
        this.value = value;
        this.percent = percent;
        this.state = isOnLine;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "BaseGasInfo{" +
                "value=" + value +
                ", percent=" + percent +
                ", state=" + state +
                '}';
    }
}
