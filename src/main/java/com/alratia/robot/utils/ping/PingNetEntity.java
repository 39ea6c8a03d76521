package com.alratia.robot.utils.ping;

/**
 * One ping request and its result: PingNet appends the output of ping to resultBuffer and sets
 * pingTime to the average round trip in ms, or leaves it null when no reply came.
 */
public class PingNetEntity {

    final String ip;
    final int pingCount;
    /**
     * Deadline of the whole ping in seconds.
     */
    final int timeOut;
    final StringBuffer resultBuffer;
    String pingTime;

    public PingNetEntity(String ip, int pingCount, int timeOut, StringBuffer resultBuffer) {
        this.ip = ip;
        this.pingCount = pingCount;
        this.timeOut = timeOut;
        this.resultBuffer = resultBuffer;
    }

    public String getPingTime() {
        return pingTime;
    }
}
