/*
 * Holds one BaseGasInfo reading each for O2, CO, CH4, H2S and CO2. All five are created when the
 * object is built, so the getters never return null unless a setter was given null.
 */
package com.alratia.robot.model;

import java.io.Serializable;

public class GasInfo implements Serializable {
    /**
     * Each getter returns the live BaseGasInfo, so callers can update a reading in place instead
     * of replacing it.
     */
    private BaseGasInfo o2 = new BaseGasInfo();
    private BaseGasInfo co = new BaseGasInfo();
    private BaseGasInfo ch4 = new BaseGasInfo();
    private BaseGasInfo h2s = new BaseGasInfo();
    private BaseGasInfo co2 = new BaseGasInfo();

    public BaseGasInfo getO2() {
        return o2;
    }

    public void setO2(BaseGasInfo o2) {
        this.o2 = o2;
    }

    public BaseGasInfo getCo() {
        return co;
    }

    public void setCo(BaseGasInfo co) {
        this.co = co;
    }

    public BaseGasInfo getCh4() {
        return ch4;
    }

    public void setCh4(BaseGasInfo ch4) {
        this.ch4 = ch4;
    }

    public BaseGasInfo getH2s() {
        return h2s;
    }

    public void setH2s(BaseGasInfo h2s) {
        this.h2s = h2s;
    }

    public BaseGasInfo getCo2() {
        return co2;
    }

    public void setCo2(BaseGasInfo co2) {
        this.co2 = co2;
    }


    @Override
    public String toString() {
        return "GasInfo{" +
                "o2=" + o2.toString() +
                ", co=" + co.toString() +
                ", ch4=" + ch4.toString() +
                ", h2s=" + h2s.toString() +
                ", co2=" + co2.toString() +
                '}';
    }
}
