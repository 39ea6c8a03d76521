package org.jalrinix.easyipcamera.util;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Log;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Util {

    /**
     * Preference (default preferences, like EasyApplication's port and stream id) holding the
     * camera's preview sizes as "WxH;" entries, e.g. "1920x1080;1280x720;".
     */
    private static final String KEY_SUPPORT_RESOLUTION = "supportResolution";

    /**
     * First IPv4 address of an interface that is up and not loopback; null when there is none.
     */
    public static String getLocalIpAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The saved preview sizes, e.g. ["1920x1080", "1280x720"]; empty when none were saved.
     */
    public static List<String> getSupportResolution(Context context) {
        String saved = PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_SUPPORT_RESOLUTION, "");
        List<String> resolutions = new ArrayList<>();
        for (String item : saved.split(";")) {
            if (!item.trim().isEmpty()) {
                resolutions.add(item.trim());
            }
        }
        return resolutions;
    }

    public static void saveSupportResolution(Context context, String resolutions) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY_SUPPORT_RESOLUTION, resolutions).commit();
    }

    public static void showDbgMsg(String level, String msg) {
        Log.w("EasyIpCamera", level + ": " + msg);
    }
}
