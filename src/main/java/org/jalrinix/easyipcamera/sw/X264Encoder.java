package org.jalrinix.easyipcamera.sw;

/**
 * Software H.264 encoder of the camera module. SmartMediaStream holds a field of this type but
 * encodes through the publisher and never uses it, so no member is called.
 */
public class X264Encoder {
}
