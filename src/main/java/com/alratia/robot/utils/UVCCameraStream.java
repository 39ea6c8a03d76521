package com.alratia.robot.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.alratia.robot.smartpublisher.SmartMediaStream;
import com.alratia.robot.utils.yuvOsd.MediaStream;

/**
 * USB (UVC) camera variant of MediaStream for UVCPushOsdFragment: the same push/record stream,
 * plus a camera helper that follows the USB camera being plugged in and out.
 * Plain stand-in for the USB part: the UVC driver library can't be had here, so the picture is
 * taken through the system camera API as in MediaStream (where the system exposes the USB camera
 * there); plugging a USB video device in opens it, pulling it out closes it.
 */
public class UVCCameraStream extends MediaStream {

    private BroadcastReceiver mUsbReceiver;

    /**
     * Starts the preview and watches for the camera being plugged in or out until
     * clearCameraHelper.
     */
    public void initCameraHelper() {
        if (mUsbReceiver == null && mContext != null) {
            mUsbReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    if (!isVideoDevice((UsbDevice) intent.getParcelableExtra(UsbManager.EXTRA_DEVICE))) {
                        return;
                    }
                    if (UsbManager.ACTION_USB_DEVICE_ATTACHED.equals(intent.getAction())) {
                        if (getCamera() == null) {
                            createCamera();
                        }
                        startPreview();
                    } else {
                        stopPreview();
                        destroyCamera();
                    }
                }
            };
            IntentFilter filter = new IntentFilter(UsbManager.ACTION_USB_DEVICE_ATTACHED);
            filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
            mContext.registerReceiver(mUsbReceiver, filter);
        }
        startPreview();
    }

    public void clearCameraHelper() {
        if (mUsbReceiver != null) {
            mContext.unregisterReceiver(mUsbReceiver);
            mUsbReceiver = null;
        }
        stopPreview();
    }

    private static boolean isVideoDevice(UsbDevice device) {
        if (device == null) {
            return false;
        }
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            if (device.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_VIDEO) {
                return true;
            }
        }
        return false;
    }

    public interface Callback extends SmartMediaStream.Callback {
    }
}
