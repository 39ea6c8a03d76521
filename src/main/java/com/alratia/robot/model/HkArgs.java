package com.alratia.robot.model;

/**
 * Hikvision session of the app: login, preview and channel ids that HkCameraCheckUtil sets after
 * logging in. A login id below 0 means there is no session.
 */
public class HkArgs {
    private int m_iLogID = -1;
    private int m_iPlayID = -1;
    private int m_iChanNum = 0;
    private int m_iStartChan = 0;

    private static class Instance {
        private static final HkArgs instance = new HkArgs();
    }

    public static HkArgs getInstance() {
        return Instance.instance;
    }

    private HkArgs() {
    }

    public int getM_iLogID() {
        return m_iLogID;
    }

    public void setM_iLogID(int m_iLogID) {
        this.m_iLogID = m_iLogID;
    }

    public int getM_iPlayID() {
        return m_iPlayID;
    }

    public void setM_iPlayID(int m_iPlayID) {
        this.m_iPlayID = m_iPlayID;
    }

    public int getM_iChanNum() {
        return m_iChanNum;
    }

    public void setM_iChanNum(int m_iChanNum) {
        this.m_iChanNum = m_iChanNum;
    }

    public int getM_iStartChan() {
        return m_iStartChan;
    }

    public void setM_iStartChan(int m_iStartChan) {
        this.m_iStartChan = m_iStartChan;
    }
}
