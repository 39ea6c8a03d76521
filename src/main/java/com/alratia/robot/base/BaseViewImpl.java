package com.alratia.robot.base;

/**
 * Common parent of the view interfaces in ui.impl (DeviceStateViewImpl, MainViewImpl). It holds
 * no methods: the callbacks each screen needs are declared in the sub-interfaces.
 */
public interface BaseViewImpl {
}
