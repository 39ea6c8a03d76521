/*
 * Checks the settings' status page against values the test plants: a firmware property, plus the
 * Wi-Fi name and IP in AppEngin. It also checks the elapsed-time text that SystemInfoAcUtils
 * formats.
 */
package com.alratia.robot.ui.activitys.setAcUtil;

import static com.alratia.robot.ui.fragments.SettingsPages.menu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;
import android.widget.TextView;

import com.alratia.R;
import com.alratia.robot.common.AppEngin;
import com.alratia.robot.ui.activitys.MainActivity;
import com.alratia.robot.ui.fragments.SettingsPages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = SettingsPages.SCREEN)
public class SystemInfoAcUtilsTest {

    /** Status: the page shows this device's values. */
    @Test
    public void statusPageShowsThisDevice() throws Exception {
        // The property is overridden before the screen opens, while the AppEngin fields are set
        // after open but before the status menu shows them.
        ShadowSystemProperties.override("ro.build.firmware.version", "AIO-2.4");
        MainActivity main = SettingsPages.open();
        AppEngin.mSSID = "site-wlan";
        AppEngin.mIpAddress = "192.168.4.20";
        menu(main, R.string.STATUS);

        assertEquals(Build.DEVICE, text(main, R.id.tv_configuration));
        assertEquals(Build.ID, text(main, R.id.tv_serialNumber));
        assertEquals("site-wlan", text(main, R.id.tv_wifiSSid));
        // The FTP address is built from the planted IP with port 2024.
        assertEquals("ftp://192.168.4.20:2024/", text(main, R.id.tv_ftpAddress));
        assertEquals("V1.3.1-RC.1", text(main, R.id.tv_appVersion));
        assertEquals("AIO-2.4", text(main, R.id.tv_systemVersion));
        assertTrue(text(main, R.id.tv_daysUntieDue), text(main, R.id.tv_daysUntieDue).matches("7\\d years .*"));
    }

    /** Years count 365 days and months 30 days; the days are what is left after both. */
    @Test
    public void elapsedTimeSplitsIntoYearsMonthsDaysHours() {
        // Both constructor arguments are null; formatElapsedTime works without them here.
        SystemInfoAcUtils info = new SystemInfoAcUtils(null, null);
        // 400 days and 3 hours: 365 days make one year and 30 one month, leaving 5 days, which
        // gives 1 year 1 month 5 days 3 hours.
        assertEquals("1年 1月 5天 3小时", info.formatElapsedTime((400L * 24 + 3) * 3600 * 1000));
        // A negative duration gives only a zero-hour text.
        assertEquals("0小时", info.formatElapsedTime(-1000));
    }

    /**
     * Scoped to the system settings panel, so ids are looked up only there.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(R.id.setting_main_system).findViewById(id)).getText().toString();
    }
}
