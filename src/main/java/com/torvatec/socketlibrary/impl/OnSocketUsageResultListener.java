/*
 * Callbacks reporting a TCP connect, a read timeout, received data and a send failure, as well as
 * received UDP data.
 */
package com.torvatec.socketlibrary.impl;

public interface OnSocketUsageResultListener {
    void tcpConnectSuccess();

    void tcpGetDataOutofTime();

    void tcpGetData(byte[] datas);

    void tcpSendDataException();

    void udpGetData(byte[] datas);
}
