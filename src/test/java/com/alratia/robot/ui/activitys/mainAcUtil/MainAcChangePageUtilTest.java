/*
 * Starts the app with the Wi-Fi and Bluetooth shadows from Radios and checks that a long press on
 * the Wi-Fi tile flips WifiManager's enabled state on each press.
 */
package com.alratia.robot.ui.activitys.mainAcUtil;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.view.View;

import com.alratia.R;
import com.alratia.Radios;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Radios.Wifi.class, Radios.BtAdapter.class, Radios.BtDevice.class})
public class MainAcChangePageUtilTest {

    @Test
    public void wifiTileLongPressTogglesWifi() throws Exception {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        Activity main = Radios.startApp();
        View tile = main.findViewById(R.id.clWifiContain);
        // The start state is read rather than assumed, so the two presses prove a toggle in both
        // directions whatever it was.
        boolean wasOn = wifi.isWifiEnabled();
        tile.performLongClick();
        assertEquals(!wasOn, wifi.isWifiEnabled());
        tile.performLongClick();
        assertEquals(wasOn, wifi.isWifiEnabled());
    }
}
