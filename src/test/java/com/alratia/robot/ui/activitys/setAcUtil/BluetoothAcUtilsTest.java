/*
 * Starts the app with the Radios shadows, registers two named devices and walks the Bluetooth
 * page. The BT tile opens the page, the scan button fills its list, and the first row's connect
 * button pairs the headset. That row's unpair button then asks for confirmation before the bond is
 * removed. The main looper is idled after each click so posted work runs before the asserts read
 * the row views.
 */
package com.alratia.robot.ui.activitys.setAcUtil;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alratia.R;
import com.alratia.LaunchApp;
import com.alratia.Radios;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;

/** Bluetooth: the BT tile opens the page that scans, pairs and unpairs. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Radios.Wifi.class, Radios.BtAdapter.class, Radios.BtDevice.class})
public class BluetoothAcUtilsTest {

    @Test
    public void scanListsBothDevicesPairThenUnpairWithConfirmation() throws Exception {
        Activity main = Radios.startApp();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice headset = device(adapter, "00:11:22:33:44:AA", "Headset");
        device(adapter, "00:11:22:33:44:BB", "Speaker");
        ((ShadowBluetoothDevice) Shadow.extract(headset)).setCreatedBond(true); // it accepts pairing

        main.findViewById(R.id.clBtContain).performClick();
        LaunchApp.idle(300);
        View page = main.findViewById(R.id.setting_main_bluetooth);
        RecyclerView list = page.findViewById(R.id.bluetooth_recyclerView);
        page.findViewById(R.id.img2btnStartScan).performClick();
        LaunchApp.idle(300);
        // The expected order is the order the two devices were added to Radios.BtAdapter.inRange.
        assertEquals(Arrays.asList("Headset", "Speaker"), names(list));
        // An unbonded device shows no unpair button.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.btn_unpair).getVisibility());

        list.getChildAt(0).findViewById(R.id.btn_connect).performClick();
        // A three-second idle gives the pairing time to finish before the bond state is read.
        LaunchApp.idle(3000);
        assertEquals(BluetoothDevice.BOND_BONDED, headset.getBondState());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.btn_unpair).getVisibility());
        assertEquals(main.getString(R.string.connected_to, "Headset"), ((TextView) page.findViewById(R.id.tv_main_bluetooth)).getText().toString());
        assertEquals("Disconnect", ((TextView) list.getChildAt(0).findViewById(R.id.btn_connect)).getText().toString());

        list.getChildAt(0).findViewById(R.id.btn_unpair).performClick();
        LaunchApp.idle(300);
        DialogFragment confirm = (DialogFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("unpairDialog");
        // Until the dialog is confirmed, the bond is still in place.
        assertEquals(BluetoothDevice.BOND_BONDED, headset.getBondState());
        confirm.getDialog().findViewById(R.id.tv2Btn_sureRemind).performClick();
        LaunchApp.idle(2000);
        assertEquals(BluetoothDevice.BOND_NONE, headset.getBondState());
        // Unpairing keeps both devices in the list; only the headset's row loses its unpair
        // button.
        assertEquals(Arrays.asList("Headset", "Speaker"), names(list));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.btn_unpair).getVisibility());
    }

    // Gets the adapter's device object for the address, names it through its Robolectric shadow
    // and adds it to Radios.BtAdapter.inRange. It returns that same object so a test can read its
    // bond state later.
    private static BluetoothDevice device(BluetoothAdapter adapter, String address, String name) {
        BluetoothDevice device = adapter.getRemoteDevice(address);
        ((ShadowBluetoothDevice) Shadow.extract(device)).setName(name);
        Radios.BtAdapter.inRange.add(device);
        return device;
    }

    // Collects the name label of each row view currently attached to the RecyclerView, in child
    // order, so only laid-out rows are seen.
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_device_name)).getText().toString());
        }
        return names;
    }
}
