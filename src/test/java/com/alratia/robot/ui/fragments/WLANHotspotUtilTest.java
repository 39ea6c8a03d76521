/*
 * Tests the hotspot page. A password under 8 characters is refused with a toast and starts no
 * access point. With 8 characters the switch turns on, the QR code encodes the network, and the
 * main screen swaps its Wi-Fi icon for the hotspot icon; switching off hides the QR again. A
 * second test sets the Radios Wifi shadow to refuse the start. decode reads the QR bitmap back
 * with ZXing.
 */
package com.alratia.robot.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alratia.R;
import com.alratia.LaunchApp;
import com.alratia.Radios;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Wi-Fi hotspot: Settings -> WLAN_Hotspot starts the access point and shows its QR code. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Radios.Wifi.class, Radios.BtAdapter.class, Radios.BtDevice.class})
public class WLANHotspotUtilTest {

    @Test
    public void needsEightCharactersThenShowsTheQrCode() throws Exception {
        // Used only to compare Wi-Fi's enabled state before and after the long click.
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        Activity main = Radios.startApp();
        Radios.openSetting(main, 3); // WLAN_Hotspot
        View page = main.findViewById(R.id.setting_main_wifi_connect_app);
        CompoundButton onOff = page.findViewById(R.id.wlan_ON_OFF);
        ImageView qr = page.findViewById(R.id.imgQRCode);
        ((TextView) page.findViewById(R.id.ed_SSidValue)).setText("Pipecam");

        ((TextView) page.findViewById(R.id.ed_PasswordValue)).setText("1234567");
        page.findViewById(R.id.btn_sure).performClick();
        LaunchApp.idle(300);
        assertFalse(onOff.isChecked());
        // The shadow's apConfig staying null shows that no access point was requested.
        assertNull("7 characters start no access point", Radios.Wifi.apConfig);
        assertEquals(main.getString(R.string.ssid_pwd_8), ShadowToast.getTextOfLatestToast());

        ((TextView) page.findViewById(R.id.ed_PasswordValue)).setText("12345678");
        page.findViewById(R.id.btn_sure).performClick();
        // Polls up to 400 idle steps of 50 until the QR is shown, since starting the hotspot can
        // take several steps.
        for (int i = 0; i < 400 && qr.getVisibility() != View.VISIBLE; i++) LaunchApp.idle(50);
        assertTrue(onOff.isChecked());
        // The standard Wi-Fi QR payload: T is the security type, S the SSID, P the password, and
        // H:false marks a network that is not hidden.
        assertEquals("WIFI:T:WPA2;S:Pipecam;P:12345678;H:false;", decode(((BitmapDrawable) qr.getDrawable()).getBitmap()));
        assertEquals(View.VISIBLE, main.findViewById(R.id.imgHotspot).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.imgWifi).getVisibility());
        boolean wifiOn = wifi.isWifiEnabled();
        // A long click on the Wi-Fi tile must not change Wi-Fi's state while the hotspot is on.
        main.findViewById(R.id.clWifiContain).performLongClick();
        assertEquals("the Wi-Fi tile leaves Wi-Fi alone while the hotspot is on", wifiOn, wifi.isWifiEnabled());

        // setChecked fires the switch's listener, as a user toggle would.
        onOff.setChecked(false);
        LaunchApp.idle(300);
        assertEquals(View.GONE, qr.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.imgWifi).getVisibility());
    }

    @Test
    public void aRefusedStartLeavesTheHotspotShownOff() throws Exception {
        Activity main = Radios.startApp();
        Radios.openSetting(main, 3); // WLAN_Hotspot
        View page = main.findViewById(R.id.setting_main_wifi_connect_app);
        ((TextView) page.findViewById(R.id.ed_SSidValue)).setText("Pipecam");
        ((TextView) page.findViewById(R.id.ed_PasswordValue)).setText("12345678");
        // apRefused is static on the shadow. It is reset in finally so later tests start the
        // hotspot normally even if the click throws.
        Radios.Wifi.apRefused = true;
        try {
            page.findViewById(R.id.btn_sure).performClick();
            LaunchApp.idle(300);
        } finally {
            Radios.Wifi.apRefused = false;
        }
        assertFalse(((CompoundButton) page.findViewById(R.id.wlan_ON_OFF)).isChecked());
        // After a refused start, the last toast must be the WLAN_OFF text.
        assertEquals(main.getString(R.string.WLAN_OFF), ShadowToast.getTextOfLatestToast());
        assertEquals("the main screen shows no hotspot", View.GONE, main.findViewById(R.id.imgHotspot).getVisibility());
    }

    private static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // getPixels fills ARGB ints row by row with the bitmap width as stride, the layout
        // RGBLuminanceSource takes. QRCodeReader decodes the binarized image and throws if it
        // finds no code.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
