/*
 * Tests the firmware upgrade of the base board. A .bin in the storage root is the only file
 * offered. Confirming it sends the file to a simulated board that BoardRig runs on a temp folder,
 * and the test compares the bytes the board holds. The dialog must refuse back while the upgrade
 * runs, then show the completed text at 100% and close on back. A fresh BoardRig is made before
 * each test and closed after it.
 */
package com.alratia.robot.ui.dialogs;

import static com.alratia.LaunchApp.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alratia.BoardRig;
import com.alratia.LaunchApp;
import com.alratia.R;
import com.alratia.robot.control.SerialControl.MiniPushControlHelper;
import com.alratia.robot.ui.activitys.MainActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings → STATUS → firmware check: a .bin in the storage root goes to the base board. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeDialogTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BoardRig rig;

    @Before
    public void startBoard() throws Exception {
        rig = new BoardRig(tmp.newFolder("serial"));
    }

    @After
    public void stopBoard() {
        rig.close();
    }

    @Test
    public void firmwareFileIsSentToTheBoardWithProgress() throws Exception {
        byte[] firmware = new byte[1000];
        // The fixed seed gives the same 1000 bytes on every run.
        new Random(6).nextBytes(firmware);
        File root = Environment.getExternalStorageDirectory();
        root.mkdirs();
        Files.write(new File(root, "base_v2.bin").toPath(), firmware);
        Files.write(new File(root, "notes.txt").toPath(), new byte[]{1});
        List<Activity> chain = LaunchApp.start(Duration.ofSeconds(12));
        MainActivity main = (MainActivity) chain.get(chain.size() - 1);
        FragmentManager fm = main.getSupportFragmentManager();

        main.findViewById(R.id.img2btnSetting).performClick();
        shadowOf(main.getMainLooper()).idle();
        View settings = fm.findFragmentById(R.id.fragment_setting_container).getView();
        RecyclerView menu = settings.findViewById(R.id.setting_main_menu).findViewById(R.id.settingMenu_recyclerView);
        // Scrolling binds the Status row, so clickText can find it among the child views.
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1); // Status is the last entry
        shadowOf(main.getMainLooper()).idle();
        clickText(menu, main.getString(R.string.STATUS));
        View firmwareRow = settings.findViewById(R.id.setting_system_firmware);
        // The firmware version shown before any upgrade must read V1.0.3.
        assertEquals("V1.0.3", ((TextView) firmwareRow.findViewById(R.id.tv_firmware)).getText().toString());
        firmwareRow.findViewById(R.id.check_for_updates).performClick();
        shadowOf(main.getMainLooper()).idle();

        DialogFragment dialog = (DialogFragment) fm.findFragmentByTag("upgradeDialog");
        View view = dialog.getDialog().getWindow().getDecorView();
        RecyclerView files = view.findViewById(R.id.rv_files);
        // notes.txt has no .bin name, so it stays out of the list.
        assertEquals("only the .bin file is offered", 1, files.getAdapter().getItemCount());
        files.getChildAt(0).findViewById(R.id.upgrade_button).performClick();
        shadowOf(main.getMainLooper()).idle();
        ((DialogFragment) fm.findFragmentByTag("remindDialog")).getDialog()
                .findViewById(R.id.tv2Btn_sureRemind).performClick();

        // Waits until the helper singleton reports an upgrade in progress, so the back click below
        // hits a running upgrade.
        until("the upgrade to start", () -> MiniPushControlHelper.Companion.getInstance().isUpgrade());
        view.findViewById(R.id.tv_btnGoBack).performClick();
        // Back during the upgrade must leave the dialog showing.
        assertTrue("back is blocked while upgrading", dialog.getDialog().isShowing());

        until("the board to hold the file", () -> rig.board.firmware().length > 0);
        // The board must hold the file byte for byte.
        assertArrayEquals(firmware, rig.board.firmware());
        TextView state = view.findViewById(R.id.tv_update_on);
        // contentEquals compares the shown CharSequence with the completed string.
        until("the completed text", () -> main.getString(R.string.upgradeCompleted).contentEquals(state.getText()));
        assertEquals(100, ((ProgressBar) view.findViewById(R.id.pb_progress)).getProgress());
        view.findViewById(R.id.tv_btnGoBack).performClick();
        shadowOf(main.getMainLooper()).idle();
        // After completion, back removes the dialog fragment.
        assertTrue("back closes the dialog after the upgrade", fm.findFragmentByTag("upgradeDialog") == null);
    }

    /** Clicks the nearest clickable view holding a TextView with this text. */
    private static void clickText(View root, String text) {
        // findText searches depth-first and returns the first match in child order.
        View v = findText(root, text);
        if (v == null) fail("no view shows " + text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }

    private static View findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
