package com.alratia.robot.ui.activitys.mainAcUtil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alratia.LaunchApp;
import com.alratia.R;
import com.alratia.Radios;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Radios.Wifi.class, Radios.BtAdapter.class, Radios.BtDevice.class})
public class MainAcChangePageUtilTest {

    @Test
    public void wifiTileLongPressTogglesWifiUnlessTheHotspotIsOn() throws Exception {
        Radios.reset();
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        List<Activity> chain = LaunchApp.start(Duration.ofSeconds(12));
        Activity main = chain.get(chain.size() - 1);
        View tile = main.findViewById(R.id.clWifiContain);
        boolean wasOn = wifi.isWifiEnabled(); // the app turns Wi-Fi off when eth0 has an address
        tile.performLongClick();
        assertEquals(!wasOn, wifi.isWifiEnabled());
        tile.performLongClick();
        assertEquals(wasOn, wifi.isWifiEnabled());

        main.findViewById(R.id.img2btnSetting).performClick();
        idle(300);
        ((RecyclerView) main.findViewById(R.id.settingMenu_recyclerView)).getChildAt(3).performClick(); // WLAN_Hotspot
        idle(300);
        ((TextView) main.findViewById(R.id.ed_PasswordValue)).setText("12345678");
        main.findViewById(R.id.btn_sure).performClick();
        idle(300);
        tile.performLongClick();
        assertEquals("Wi-Fi stays as it is while the hotspot is on", wasOn, wifi.isWifiEnabled());
    }

    /** lets the app's threads run while the main looper's clock moves on */
    private static void idle(long ms) throws Exception {
        for (long t = 0; t < ms; t += 50) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
