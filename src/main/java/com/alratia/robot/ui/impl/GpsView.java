/*
 * Receives one GPS reading: latitude, longitude, lat_safe and satellite count.
 */
package com.alratia.robot.ui.impl;

public interface GpsView {
    void onGpsCoordinate(double lat, double lng, long lat_safe, int num_sat);
}
