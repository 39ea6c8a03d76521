/*
 * Reports network details: the Wi-Fi IPv4 address, the first IPv4 address of the eth0 interface,
 * the DNS servers of the active network, and whether a host answers one ping. Every method is
 * static and keeps no state. Where data cannot be obtained, the methods return null, or -1 in the
 * case of pingHost. pingHost starts an external process and waits for it, so the caller's thread
 * blocks until it ends.
 */
package com.alratia.robot.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Iterator;

public class InternetUtil {
    /**
     * 获取WIFI IP
     * @param context
     * @return
     */
    public static String getWifiIp(Context context){
        // A null context yields null before any system service lookup.
        if(context == null){
            return null;
        }
        WifiManager wifiManager = ((WifiManager)context.getSystemService(Context.WIFI_SERVICE));
        // With Wi-Fi switched off, the eth0 address is returned instead, and that can itself be
        // null.
        if (!wifiManager.isWifiEnabled()) return InternetUtil.getLocalIp();
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int ipAddress = wifiInfo.getIpAddress();
        // The address arrives as an int, so a value of 0 formats as 0.0.0.0.
        String ip = intToIp(ipAddress);
        return ip;
    }

    /**
     * 获取ethernet IP
     * @return
     */
    public static String getLocalIp () {
        String ethernetIp = null;
        try {
            Enumeration<NetworkInterface > en = NetworkInterface.getNetworkInterfaces();
            if (en == null) {
                return null;
            }
            while (en.hasMoreElements()) {
                NetworkInterface intf = en.nextElement();
                // Only the interface whose display name is exactly eth0 is searched, and the first
                // non-loopback IPv4 address on it is returned at once.
                if (intf.getDisplayName().equals("eth0")) {
                    for (Enumeration<InetAddress> enumIPAddr = intf
                            .getInetAddresses(); enumIPAddr.hasMoreElements(); ) {
                        InetAddress inetAddress = enumIPAddr.nextElement();
                        if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address)) {
                            return inetAddress.getHostAddress();
                        }
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
            return null;
        }
        // Reached when eth0 has no such address. ethernetIp is never assigned, so the result is
        // null.
        return ethernetIp;
    }

    /**
     * 将所有获取的到的IP地址转换为点分十进制的形式
     */
    private static String intToIp(int i) {
        // The int holds the first octet in its lowest byte, so the bytes are read from low to
        // high; for example, 0x0101A8C0 gives 192.168.1.1.
        return (i & 0xFF) + "." + ((i >> 8) & 0xFF) + "." + ((i >> 16) & 0xFF) + "." + (i >> 24 & 0xFF);
    }


    /**
     * 检查链接是否正常，耗时
     */
    public static int pingHost(String ipaddress){
        // Returns 0 if ping exits with 0, 1 for any other exit code, and -1 if the process cannot
        // start or the wait is interrupted.
        int status = -1;
        // Sends one packet (-c 1) with an overall deadline of 3 seconds (-w 3), which bounds how
        // long waitFor normally blocks.
        String ping = "ping -c 1 -w 3 " + ipaddress;
        Process p = null;
        try {
            p = Runtime.getRuntime().exec(ping);
            int j = p.waitFor();
            if (j == 0) {
                status = 0;
            } else {
                status = 1;
            }
        } catch (IOException e) {
        } catch (InterruptedException e) {
        } finally {
            if (p != null) {
                // The process is destroyed on every path, including after an exception.
                p.destroy();
            }
        }

        return status;
    }

    /**
     * 获取DNS服务器地址
     * @param context
     * @return
     */
    public static String getDefaultIpAddresses(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Uses the link properties of the currently active network; formatIpAddresses turns a null
        // result into null.
        LinkProperties prop = connMgr.getLinkProperties(connMgr.getActiveNetwork());
        return formatIpAddresses(prop);
    }

    /**
     * 将DNS服务器地址拼接为按行分隔的字符串
     *
     * @param prop LinkProperties
     */
    private static String formatIpAddresses(LinkProperties prop) {
        if (prop == null) return null;
        Iterator<InetAddress> iter = prop.getDnsServers().iterator();
        // An empty DNS list gives null rather than an empty string.
        if (!iter.hasNext()) {
            return null;
        }
        // Addresses are joined with newlines and no trailing newline; for example, servers A and B
        // give A, a newline, then B.
        String addresses = "";
        while (iter.hasNext()) {
            addresses += iter.next().getHostAddress();
            if (iter.hasNext()) addresses += "\n";
        }
        return addresses;
    }

}
