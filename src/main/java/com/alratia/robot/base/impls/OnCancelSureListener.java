/*
 * sure hands back an untyped Object, which the receiver must cast.
 */
package com.alratia.robot.base.impls;

public interface OnCancelSureListener {
    void cancel();
    void sure(Object entity);
}
