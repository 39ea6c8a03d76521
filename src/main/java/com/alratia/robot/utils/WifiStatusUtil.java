/*
 * Turns a Wi-Fi scan into lists of WifiInfo entries and maps a signal power to string and image
 * resource IDs. Each public list method calls its private builder, which starts a scan through
 * WifiAdmin, reads the results, drops duplicate SSIDs, and marks an entry connected when it
 * matches the current SSID and WifiAdmin reports that SSID as connected. Power comes from
 * WifiManager.calculateSignalLevel with 100 levels, so it lies in 0–99, the range the three
 * mapping methods bucket.
 */
package com.alratia.robot.utils;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.alratia.R;
import com.alratia.robot.helpers.WifiAdmin;
import com.alratia.robot.model.WifiInfo;

import java.util.ArrayList;
import java.util.List;

public class WifiStatusUtil {

    /**
     * Five labels in 20-point steps: for example 65 gives good and 19 gives veryBad.
     */
    public static int getWifiStatusStrID(int wifPower) {
        if (wifPower >= 80) {
            return R.string.excellent;
        } else if (wifPower >= 60) {
            return R.string.good;
        } else if (wifPower >= 40) {
            return R.string.average;
        } else if (wifPower >= 20) {
            return R.string.bad;
        } else {
            return R.string.veryBad;
        }
    }

    /**
     * Four icons in 25-point steps: for example 30 falls in the 25–49 band and gets
     * signal_wifi_1_bar.
     */
    public static int getWifiStatusImgID(int wifPower) {
        if (wifPower >= 75) {
            return R.mipmap.signal_wifi_4_bar;
        } else if (wifPower >= 50) {
            return R.mipmap.signal_wifi_3_bar;
        } else if (wifPower >= 25) {
            return R.mipmap.signal_wifi_1_bar;
        } else {
            return R.mipmap.signal_wifi_statusba;
        }
    }

    /**
     * Chooses the light icon set when connected; both sets share the thresholds 80/60/40/20/10, so
     * 15 gives active1 and 9 gives active0.
     */
    public static int getWifiSignalImgID(int level, boolean isConnect) {
        if (isConnect) {
            if (level >= 80) {
                return R.drawable.img_wifi_active5_light;
            } else if (level >= 60) {
                return R.drawable.img_wifi_active4_light;
            } else if (level >= 40) {
                return R.drawable.img_wifi_active3_light;
            } else if (level >= 20) {
                return R.drawable.img_wifi_active2_light;
            } else if (level >= 10) {
                return R.drawable.img_wifi_active1_light;
            } else {
                return R.drawable.img_wifi_active0_light;
            }
        } else {
            if (level >= 80) {
                return R.drawable.img_wifi_active5;
            } else if (level >= 60) {
                return R.drawable.img_wifi_active4;
            } else if (level >= 40) {
                return R.drawable.img_wifi_active3;
            } else if (level >= 20) {
                return R.drawable.img_wifi_active2;
            } else if (level >= 10) {
                return R.drawable.img_wifi_active1;
            } else {
                return R.drawable.img_wifi_active0;
            }
        }
    }

    /**
     * Rescans until a non-empty list appears, sleeping via ThreadUtil.sleep(5L) between tries;
     * after 30 retries it returns the last list, which is empty rather than null because the
     * builder always creates one.
     */
    public static List<WifiInfo> getAllWifiList(WifiAdmin wifiAdmin) {
        List<WifiInfo> list = getAllDeviceWifiList(wifiAdmin);
        int cnt = 0;
        while ((list == null || list.size() == 0)) {
            list = getAllDeviceWifiList(wifiAdmin);
            cnt++;
            ThreadUtil.sleep(5L);
            if (cnt >= 30) {
                return list;
            }
        }
        return list;
    }

    /**
     * Same retry scheme restricted to Dolphin/Dolpx networks, so when none are in range it runs
     * all 30 retries before returning an empty list.
     */
    public static List<WifiInfo> getDolphinDeviceList(WifiAdmin wifiAdmin) {
        List<WifiInfo> list = getDeviceWifiList(wifiAdmin);
        int cnt = 0;
        while ((list == null || list.size() == 0)) {
            list = getDeviceWifiList(wifiAdmin);
            cnt++;
            ThreadUtil.sleep(5L);
            if (cnt >= 30) {
                return list;
            }
        }
        return list;
    }

    private static List<WifiInfo> getDeviceWifiList(WifiAdmin wifiAdmin) {
        List<WifiInfo> list = new ArrayList<>();
        wifiAdmin.startScan();
        List<ScanResult> allList = wifiAdmin.getWifiList();
        List<String> oldSsids = new ArrayList<>();
        for (ScanResult scanResult : allList) {
            String ssid = scanResult.SSID;
            if (ssid != null) {
                // Strips quote characters so that a quoted SSID compares equal to its bare name,
                // both in the duplicate check and against getSSID.
                ssid = ssid.replaceAll("\"", "");
            }
            // The first scan result for a name wins; later results with the same SSID are dropped
            // even if their signal is stronger.
            if (!TextUtils.isEmpty(ssid) && (ssid.contains("Dolphin") || ssid.contains("Dolpx")) && !oldSsids.contains(ssid)) {
                oldSsids.add(ssid);
                WifiInfo wifiInfo = new WifiInfo();
                wifiInfo.setSsid(ssid);
                if (ssid.equals(wifiAdmin.getSSID()) && wifiAdmin.isWifiConnect(wifiAdmin.getSSID())) {
                    wifiInfo.setConnectState(1);
                } else {
                    wifiInfo.setConnectState(0);
                }
                // Scales the raw level to 0–99 to match the thresholds of the mapping methods.
                wifiInfo.setWifiPower(WifiManager.calculateSignalLevel(scanResult.level, 100));
                list.add(wifiInfo);
            }
        }
        return list;
    }

    private static List<WifiInfo> getAllDeviceWifiList(WifiAdmin wifiAdmin) {
        List<WifiInfo> list = new ArrayList<>();
        wifiAdmin.startScan();
        List<ScanResult> allList = wifiAdmin.getWifiList();
        List<String> oldSsids = new ArrayList<>();
        for (ScanResult scanResult : allList) {
            String ssid = scanResult.SSID;
            if (ssid != null) {
                ssid = ssid.replaceAll("\"", "");
            }
            if (!TextUtils.isEmpty(ssid) && !oldSsids.contains(ssid)) {
                oldSsids.add(ssid);
                WifiInfo wifiInfo = new WifiInfo();
                // Unlike the Dolphin builder, this one also stores what isConnectConfiguration
                // reports for the SSID.
                wifiInfo.setConfId(wifiAdmin.isConnectConfiguration(ssid));
                wifiInfo.setSsid(ssid);
                if (ssid.equals(wifiAdmin.getSSID()) && wifiAdmin.isWifiConnect(wifiAdmin.getSSID())) {
                    wifiInfo.setConnectState(1);
                } else {
                    wifiInfo.setConnectState(0);
                }
                wifiInfo.setWifiPower(WifiManager.calculateSignalLevel(scanResult.level, 100));
                list.add(wifiInfo);
            }
        }
        return list;
    }
}
