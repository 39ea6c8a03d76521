package com.alratia.robot.base.impls;

public interface OnCancelSureListenerPlus {
    void cancel();
    void cancelWithouPrss();
    void sure(Object entity);
}
