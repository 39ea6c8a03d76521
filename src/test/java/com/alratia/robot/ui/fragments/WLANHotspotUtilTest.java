package com.alratia.robot.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alratia.LaunchApp;
import com.alratia.R;
import com.alratia.Radios;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Wi-Fi hotspot (job 14): Settings -> WLAN_Hotspot starts the access point and shows its QR code. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Radios.Wifi.class, Radios.BtAdapter.class, Radios.BtDevice.class})
public class WLANHotspotUtilTest {

    @Test
    public void needsEightCharactersThenShowsTheQrCode() throws Exception {
        Radios.reset();
        List<Activity> chain = LaunchApp.start(Duration.ofSeconds(12));
        Activity main = chain.get(chain.size() - 1);
        main.findViewById(R.id.img2btnSetting).performClick();
        idle(300);
        ((RecyclerView) main.findViewById(R.id.settingMenu_recyclerView)).getChildAt(3).performClick(); // WLAN_Hotspot
        idle(300);
        View page = main.findViewById(R.id.setting_main_wifi_connect_app);
        CompoundButton onOff = page.findViewById(R.id.wlan_ON_OFF);
        ImageView qr = page.findViewById(R.id.imgQRCode);
        ((TextView) page.findViewById(R.id.ed_SSidValue)).setText("Pipecam");

        ((TextView) page.findViewById(R.id.ed_PasswordValue)).setText("1234567");
        page.findViewById(R.id.btn_sure).performClick();
        idle(300);
        assertFalse(onOff.isChecked());
        assertNull("7 characters start no access point", Radios.Wifi.apConfig);
        assertEquals(main.getString(R.string.ssid_pwd_8), ShadowToast.getTextOfLatestToast());

        ((TextView) page.findViewById(R.id.ed_PasswordValue)).setText("12345678");
        page.findViewById(R.id.btn_sure).performClick();
        for (int i = 0; i < 400 && qr.getVisibility() != View.VISIBLE; i++) idle(50);
        assertTrue(onOff.isChecked());
        assertEquals("WIFI:T:WPA2;S:Pipecam;P:12345678;H:false;", decode(((BitmapDrawable) qr.getDrawable()).getBitmap()));
        assertEquals(View.VISIBLE, main.findViewById(R.id.imgHotspot).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.imgWifi).getVisibility());

        onOff.setChecked(false);
        idle(300);
        assertEquals(View.GONE, qr.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.imgWifi).getVisibility());
    }

    private static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** lets the app's threads run while the main looper's clock moves on */
    private static void idle(long ms) throws Exception {
        for (long t = 0; t < ms; t += 50) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
