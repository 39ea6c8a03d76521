/*
 * Callbacks for UDP results: received bytes, or the exception from a failed send.
 */
package com.torvatec.socketlibrary.impl;

public interface OnUdpResultListener {
    void dataResult(byte[] b);

    void sendDataException(Exception e);
}
