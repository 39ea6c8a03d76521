/*
 * Drives the app's Wi-Fi settings page through Robolectric's WifiManager shadow. Each test fakes
 * the scan results and the current connection, opens the network list as a user would, then checks
 * one of three things: the list order, the network suggestion added on connect, or which saved
 * configurations remain. The before method fetches the WifiManager and starts the app, so every
 * test begins on the main screen. The helpers build scan results, set the connection info, and
 * find rows by the SSID each row shows.
 */
package com.alratia.robot.ui.activitys.setAcUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSuggestion;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alratia.R;
import com.alratia.LaunchApp;
import com.alratia.Radios;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

/** Wi-Fi client: Settings -> WIFI lists the radio's scan and joins a network. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Radios.Wifi.class, Radios.BtAdapter.class, Radios.BtDevice.class})
public class WifiAcUtilsTest {

    // The shadowed system WifiManager; tests set its scan results and connection info, and read
    // back its suggestions and configured networks.
    private WifiManager wifi;
    private Activity main;

    @Before
    public void start() throws Exception {
        wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        main = Radios.startApp();
    }

    @Test
    public void listsConnectedFirstThenBySignal() throws Exception {
        // Home is connected but has the weakest signal (-85). The expected order puts it first,
        // then Office (-50) before Cafe (-75), so the rest are sorted by RSSI, strongest first.
        connectedTo("Home", -85);
        scan(ap("Home", -85), ap("Cafe", -75), ap("Office", -50));
        assertEquals(Arrays.asList("Home", "Office", "Cafe"), names(openWifiList()));
    }

    @Test
    public void tapAsksForThePasswordAndConnects() throws Exception {
        scan(ap("Cafe", -75), ap("Office", -50));
        RecyclerView list = openWifiList();
        // Tapping a row expands it, which shows the password area checked below.
        row(list, "Office").findViewById(R.id.llOnClickItemContain).performClick();
        LaunchApp.idle(300);
        View row = row(list, "Office");
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_wifiItemContain).getVisibility());

        row.findViewById(R.id.connectPwd).performClick();
        // With the password field still empty, the connect click must add no suggestion.
        assertTrue("an empty password joins nothing", wifi.getNetworkSuggestions().isEmpty());

        ((TextView) row.findViewById(R.id.ed_main_wifiPassword)).setText("secret123");
        // a scan while the password is typed, with the signals the other way round
        scan(ap("Cafe", -40), ap("Office", -90));
        // The broadcast after the reversed signals (Cafe -40, Office -90) may reorder the list
        // while the row is open. The test keeps the View it captured earlier, so the suggestion
        // must still name Office, not whichever network now sits in that row.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.RSSI_CHANGED_ACTION));
        LaunchApp.idle(500);
        row.findViewById(R.id.connectPwd).performClick();
        List<WifiNetworkSuggestion> added = wifi.getNetworkSuggestions();
        assertEquals(1, added.size());
        assertEquals("Office", added.get(0).getSsid());
        assertEquals("secret123", added.get(0).getPassphrase());
    }

    @Test
    public void wrongPasswordForgetsThatNetworkOnly() throws Exception {
        // addNetwork returns each saved config's network id, kept to compare with the ids the app
        // enables or keeps.
        int home = save("Home");
        int cafe = save("Cafe");
        scan(ap("Home", -60), ap("Cafe", -70));
        RecyclerView list = openWifiList();
        row(list, "Home").findViewById(R.id.llOnClickItemContain).performClick();
        LaunchApp.idle(300);
        // For a saved network the connect button enables its existing config; the shadow's last
        // enabled pair holds that id first.
        row(list, "Home").findViewById(R.id.connect).performClick();
        assertEquals(home, (int) shadowOf(wifi).getLastEnabledNetwork().first);

        connectedTo("Home", -60);
        // An authentication error while connected to Home must remove Home's config and leave
        // Cafe's.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, WifiManager.ERROR_AUTHENTICATING));
        LaunchApp.idle(500);
        assertEquals(Arrays.asList("Cafe"), savedSsids());

        // later the radio joins Cafe, and the user comes back to the Wi-Fi page
        connectedTo("Cafe", -70);
        // Two back clicks move back past the menu; the Wi-Fi tile on the main screen then reopens
        // the page.
        main.findViewById(R.id.img2btnGoBack).performClick();
        main.findViewById(R.id.img2btnGoBack).performClick();
        LaunchApp.idle(300);
        main.findViewById(R.id.clWifiContain).performClick();
        LaunchApp.idle(1000);
        // Reopening must not apply the earlier authentication error to Cafe, now the connected
        // network, and Cafe keeps its id.
        assertEquals("the old refusal is not applied to Cafe", Arrays.asList("Cafe"), savedSsids());
        assertEquals(cafe, wifi.getConfiguredNetworks().get(0).networkId);
    }

    // Opens setting 1 and taps the popup's first row. It then idles in up to 40 steps of 50 until
    // the list has children, and returns the list even if it is still empty.
    private RecyclerView openWifiList() throws Exception {
        Radios.openSetting(main, 1); // WIFI
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.cl_menuView1).performClick();
        RecyclerView list = ((ViewGroup) main.findViewById(R.id.setting_main_wifi)).findViewById(R.id.settingMenu_recyclerView);
        for (int i = 0; i < 40 && list.getChildCount() == 0; i++) LaunchApp.idle(50);
        return list;
    }

    // Reads only the children laid out, in screen order, not every adapter item.
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_main_wifiName)).getText().toString());
        }
        return names;
    }

    private static View row(RecyclerView list, String ssid) {
        // For an SSID not shown, indexOf gives -1 and getChildAt(-1) gives null, so the caller
        // fails on a null row.
        return list.getChildAt(names(list).indexOf(ssid));
    }

    private List<String> savedSsids() {
        List<String> ssids = new ArrayList<>();
        // Configs store the SSID in quotes, and the quotes are stripped to compare with plain
        // names.
        for (WifiConfiguration c : wifi.getConfiguredNetworks()) ssids.add(c.SSID.replace("\"", ""));
        return ssids;
    }

    private int save(String ssid) {
        WifiConfiguration config = new WifiConfiguration();
        config.SSID = "\"" + ssid + "\"";
        return wifi.addNetwork(config);
    }

    private void scan(ScanResult... results) {
        shadowOf(wifi).setScanResults(Arrays.asList(results));
    }

    private static ScanResult ap(String ssid, int rssi) {
        // The BSSID comes from the absolute RSSI, so -75 gives "02:00:00:00:00:75", and two
        // networks with equal signals share a BSSID; every network is WPA2-PSK on 2412 MHz.
        return ShadowScanResult.newInstance(ssid, "02:00:00:00:00:" + Math.abs(rssi), "[WPA2-PSK-CCMP][ESS]", rssi, 2412);
    }

    private void connectedTo(String ssid, int rssi) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setRssi(rssi);
        // The COMPLETED supplicant state marks the connection as established, not just in
        // progress.
        shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
        shadowOf(wifi).setConnectionInfo(info);
    }
}
