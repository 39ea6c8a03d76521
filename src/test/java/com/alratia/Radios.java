package com.alratia;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.net.wifi.WifiManager;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.alratia.robot.model.WLANHotspotLiveData;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowWifiManager;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

/**
 * The device's radios for tests, on top of Robolectric's shadows: they answer and broadcast as
 * the system does, so the app's own receivers see scans and bonds happen.
 * Tests take all three: {@code @Config(shadows = {Radios.Wifi.class, Radios.BtAdapter.class,
 * Radios.BtDevice.class})}.
 */
public final class Radios {

    private Radios() {
    }

    /**
     * Switches the access point off, takes the Bluetooth devices out of range, starts the app as a
     * user would and returns its main screen. The hotspot LiveData singleton outlives an app start
     * in this JVM, so it drops the WifiManager of an earlier start as a new process would.
     */
    public static Activity startApp() throws Exception {
        Wifi.apEnabled = false;
        Wifi.apConfig = null;
        BtAdapter.inRange.clear();
        WLANHotspotLiveData.Companion.getInstance().setWifiManager(null);
        List<Activity> chain = LaunchApp.start(Duration.ofSeconds(12));
        return chain.get(chain.size() - 1);
    }

    /** opens Settings from the main screen and there the menu row at {@code item} */
    public static void openSetting(Activity main, int item) throws Exception {
        main.findViewById(R.id.img2btnSetting).performClick();
        LaunchApp.idle(300);
        ((RecyclerView) main.findViewById(R.id.settingMenu_recyclerView)).getChildAt(item).performClick();
        LaunchApp.idle(300);
    }

    /**
     * Wi-Fi: the framework's own RSSI-to-level formula (the plain shadow gives every signal the
     * same level) and an access point that the tethering calls switch on and off.
     */
    @Implements(WifiManager.class)
    public static class Wifi extends ShadowWifiManager {
        private static boolean apEnabled;
        /** the SoftApConfiguration the access point was last started with */
        public static Object apConfig;
        /** set to have the system refuse to start the access point */
        public static boolean apRefused;

        @Implementation
        protected static int calculateSignalLevel(int rssi, int numLevels) {
            return reflector(WifiFramework.class).calculateSignalLevel(rssi, numLevels);
        }

        @Implementation
        protected boolean isWifiApEnabled() {
            return apEnabled;
        }

        @Implementation
        protected boolean startTetheredHotspot(@ClassName("android.net.wifi.SoftApConfiguration") Object config) {
            if (apRefused) return false;
            apConfig = config;
            apEnabled = true;
            return true;
        }

        @Implementation
        protected boolean stopSoftAp() {
            apEnabled = false;
            return true;
        }
    }

    @ForType(WifiManager.class)
    interface WifiFramework {
        @Static
        @Direct
        int calculateSignalLevel(int rssi, int numLevels);
    }

    /** Bluetooth adapter: discovery reports the devices in range with ACTION_FOUND. */
    @Implements(BluetoothAdapter.class)
    public static class BtAdapter extends ShadowBluetoothAdapter {
        public static final List<BluetoothDevice> inRange = new ArrayList<>();

        @Implementation
        protected boolean startDiscovery() {
            boolean started = super.startDiscovery();
            for (BluetoothDevice device : inRange) {
                send(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
            }
            return started;
        }
    }

    /**
     * Bluetooth device: a bond that the device accepts (setCreatedBond(true)) or removes is
     * entered in the adapter's bonded set and broadcast as ACTION_BOND_STATE_CHANGED.
     */
    @Implements(BluetoothDevice.class)
    public static class BtDevice extends ShadowBluetoothDevice {
        @RealObject
        private BluetoothDevice self;

        @Implementation
        protected boolean createBond() {
            boolean bonded = super.createBond();
            if (bonded) bondChanged(BluetoothDevice.BOND_BONDING, BluetoothDevice.BOND_BONDED);
            return bonded;
        }

        @Implementation
        protected boolean removeBond() {
            boolean removed = super.removeBond();
            if (removed) bondChanged(BluetoothDevice.BOND_BONDED, BluetoothDevice.BOND_NONE);
            return removed;
        }

        private void bondChanged(int previous, int state) {
            BluetoothDevice device = self;
            ShadowBluetoothAdapter adapter = Shadow.extract(BluetoothAdapter.getDefaultAdapter());
            Set<BluetoothDevice> bonded = new HashSet<>(BluetoothAdapter.getDefaultAdapter().getBondedDevices());
            if (state == BluetoothDevice.BOND_BONDED) bonded.add(device); else bonded.remove(device);
            adapter.setBondedDevices(bonded);
            send(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                    .putExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, previous)
                    .putExtra(BluetoothDevice.EXTRA_BOND_STATE, state));
        }
    }

    private static void send(Intent intent) {
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
    }
}
