/*
 * Extends OnCancelSureListener with one more callback, cancelWithouPrss.
 */
package com.alratia.robot.base.impls;

public interface OnCancelSureListenerPlus extends OnCancelSureListener {
    void cancelWithouPrss();
}
