package com.alratia.robot.helpers;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSuggestion;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Wraps WifiManager for the Wi-Fi list, the status tiles and the connect dialog. SSIDs are handed
 * out without the quotes WifiManager puts around them. Before Android 10 a network is joined as a
 * saved WifiConfiguration; from Android 10 on it is offered as a network suggestion, and its
 * password is kept in WifiCredentialStore so that the same suggestion can be rebuilt and withdrawn.
 */
public class WifiAdmin {

    private static final String TAG = "WifiAdmin";
    private static final int TYPE_WEP = 2;
    private static final int TYPE_WPA = 3;

    private final Context mContext;
    private final WifiManager mWifiManager;
    private final WifiCredentialStore mCredentialStore;
    /**
     * SSID of the network added last; a wrong-password report refers to it.
     */
    private String mLastSsid;

    public WifiAdmin(Context context) {
        mContext = context.getApplicationContext();
        mWifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        mCredentialStore = new WifiCredentialStore(mContext);
    }

    public void openWifi() {
        if (!mWifiManager.isWifiEnabled()) {
            mWifiManager.setWifiEnabled(true);
        }
    }

    public void closeWifi() {
        if (mWifiManager.isWifiEnabled()) {
            mWifiManager.setWifiEnabled(false);
        }
    }

    public int checkState() {
        return mWifiManager.getWifiState();
    }

    public boolean isWifiEnabled() {
        return mWifiManager.isWifiEnabled();
    }

    public void startScan() {
        mWifiManager.startScan();
    }

    public List<ScanResult> getWifiList() {
        List<ScanResult> results = mWifiManager.getScanResults();
        return results != null ? results : new ArrayList<>();
    }

    public String getSSID() {
        WifiInfo info = mWifiManager.getConnectionInfo();
        return info == null || info.getSSID() == null ? null : info.getSSID().replace("\"", "");
    }

    /**
     * Signal of the current network on the 0-99 scale used by WifiStatusUtil.
     */
    public int getRssi() {
        WifiInfo info = mWifiManager.getConnectionInfo();
        return info == null ? 0 : WifiManager.calculateSignalLevel(info.getRssi(), 100);
    }

    /**
     * Dotted IPv4 address of the Wi-Fi interface, "0.0.0.0" while not connected.
     */
    public String getIpAddress() {
        WifiInfo info = mWifiManager.getConnectionInfo();
        int ip = info == null ? 0 : info.getIpAddress();
        return (ip & 0xFF) + "." + (ip >> 8 & 0xFF) + "." + (ip >> 16 & 0xFF) + "." + (ip >> 24 & 0xFF);
    }

    public int getNetworkId() {
        WifiInfo info = mWifiManager.getConnectionInfo();
        return info == null ? -1 : info.getNetworkId();
    }

    public boolean isWifiConnect(String ssid) {
        WifiInfo info = mWifiManager.getConnectionInfo();
        return ssid != null && info != null && info.getSupplicantState() == SupplicantState.COMPLETED
                && ssid.equals(getSSID());
    }

    /**
     * networkId of the saved configuration with this SSID, or -1 if there is none.
     */
    public int isConnectConfiguration(String ssid) {
        WifiConfiguration config = findConfiguration(ssid);
        return config == null ? -1 : config.networkId;
    }

    public void connectConfiguration(int networkId) {
        mWifiManager.enableNetwork(networkId, true);
        mWifiManager.reconnect();
    }

    public void disconnectWifi(int networkId) {
        mWifiManager.disableNetwork(networkId);
        mWifiManager.disconnect();
    }

    /**
     * Builds the configuration of a network. Type 1 is open, 2 WEP, 3 WPA/WPA2 with a passphrase.
     * A saved configuration with the same SSID is removed first, so a new password replaces it.
     */
    public WifiConfiguration CreateWifiInfo(String ssid, String password, int type) {
        WifiConfiguration old = findConfiguration(ssid);
        if (old != null) {
            mWifiManager.removeNetwork(old.networkId);
        }
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        if (type == TYPE_WPA) {
            config.preSharedKey = "\"" + password + "\"";
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        } else if (type == TYPE_WEP) {
            config.wepKeys[0] = "\"" + password + "\"";
            config.wepTxKeyIndex = 0;
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            config.allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED);
        } else {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        return config;
    }

    /**
     * Saves the configuration and connects to it (before Android 10).
     */
    public boolean addNetwork(WifiConfiguration config) {
        if (config == null) {
            return false;
        }
        mLastSsid = config.SSID.replace("\"", "");
        int networkId = mWifiManager.addNetwork(config);
        Log.d(TAG, "addNetwork " + mLastSsid + ": networkId = " + networkId);
        return networkId != -1 && mWifiManager.enableNetwork(networkId, true);
    }

    /**
     * Offers a WPA/WPA2 network as a suggestion (Android 10 and later). A suggestion made earlier
     * for the SSID is withdrawn first, so a new password replaces it.
     */
    public boolean addNetwork(String ssid, String password) {
        mLastSsid = ssid;
        removeSuggestion(ssid);
        int status = mWifiManager.addNetworkSuggestions(Collections.singletonList(buildSuggestion(ssid, password, TYPE_WPA)));
        Log.d(TAG, "addNetworkSuggestions " + ssid + ": status = " + status);
        if (status != WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS) {
            return false;
        }
        mCredentialStore.save(ssid, password, TYPE_WPA);
        return true;
    }

    /**
     * Forgets the network whose password was refused, so the list asks for the password again.
     */
    public void handleWrongPassword() {
        String ssid = mLastSsid != null ? mLastSsid : getSSID();
        Log.e(TAG, "handleWrongPassword: " + ssid);
        if (ssid == null) {
            return;
        }
        int networkId = isConnectConfiguration(ssid);
        if (networkId != -1) {
            mWifiManager.removeNetwork(networkId);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            removeSuggestion(ssid);
        }
        mLastSsid = null;
    }

    public boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return locationManager.isLocationEnabled();
        }
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * The permissions that scanning and joining need and that are not granted yet.
     */
    public String[] getRequiredPermissions() {
        String[] needed = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_WIFI_STATE};
        List<String> missing = new ArrayList<>();
        for (String permission : needed) {
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }

    private WifiConfiguration findConfiguration(String ssid) {
        List<WifiConfiguration> configs = mWifiManager.getConfiguredNetworks();
        if (ssid == null || configs == null) {
            return null;
        }
        for (WifiConfiguration config : configs) {
            if (config.SSID != null && ssid.equals(config.SSID.replace("\"", ""))) {
                return config;
            }
        }
        return null;
    }

    private WifiNetworkSuggestion buildSuggestion(String ssid, String password, int type) {
        WifiNetworkSuggestion.Builder builder = new WifiNetworkSuggestion.Builder().setSsid(ssid);
        if (type == TYPE_WPA) {
            builder.setWpa2Passphrase(password);
        }
        return builder.build();
    }

    /**
     * Withdraws the suggestion stored for the SSID; it is rebuilt from the saved credentials,
     * because WifiManager only removes a suggestion equal to the one it was given.
     */
    private void removeSuggestion(String ssid) {
        WifiCredentialStore.Saved saved = mCredentialStore.load(ssid);
        if (saved == null) {
            return;
        }
        mWifiManager.removeNetworkSuggestions(Collections.singletonList(buildSuggestion(ssid, saved.password, saved.type)));
        mCredentialStore.remove(ssid);
    }
}
