/*
 * Checks that a base-board firmware upgrade with nothing answering leaves upgrade mode without
 * reporting anything. The serial device folder is pointed at an empty folder, a 300-byte firmware
 * file is written, and a counting listener is attached. After startUpgrade the test waits for the
 * helper to enter upgrade mode and then leave it, and expects zero listener calls.
 */
package com.alratia.robot.services;

import static com.alratia.LaunchApp.until;
import static org.junit.Assert.assertEquals;

import com.alratia.BoardRig;
import com.alratia.robot.base.BaseApplication;
import com.alratia.robot.control.SerialControl.MiniPushControlHelper;
import com.alratia.robot.utils.SharePreferenceUtils;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UpgradeBaseSendTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void anUnansweredBlockEndsTheUpgradeMode() throws Exception {
        // try-with-resources closes the rig even when a wait fails.
        try (BoardRig rig = new BoardRig(tmp.newFolder("serial"))) {
            // the serial probe finds no port: nothing answers the blocks
            BaseApplication.getSharedPreferences().edit()
                    .putString(SharePreferenceUtils.KEY_SERIAL_DEV_DIR, tmp.newFolder("none").getPath()).commit();
            File firmware = tmp.newFile("fw.bin");
            Files.write(firmware.toPath(), new byte[300]);
            // An AtomicInteger counts calls, since the callbacks may come from another thread.
            AtomicInteger calls = new AtomicInteger();
            UpgradeBaseSend send = new UpgradeBaseSend();
            send.setUpgradeProgress(new UpgradeBaseSend.UpgradeProgress() {
                @Override
                public void progress(int offset, int all) {
                    calls.incrementAndGet();
                }

                @Override
                public void successful(boolean isWholePlate) {
                    calls.incrementAndGet();
                }
            });
            send.initUdpSocket();
            send.startUpgrade(RuntimeEnvironment.getApplication(), firmware.getPath(), 0);
            MiniPushControlHelper helper = MiniPushControlHelper.Companion.getInstance();
            // Waiting for the mode to begin first keeps the next wait from passing before
            // startUpgrade has taken effect.
            until("upgrade mode", helper::isUpgrade);
            until("upgrade mode to end", () -> !helper.isUpgrade());
            // Neither progress nor successful may fire when no block is answered.
            assertEquals("no progress and no success reported", 0, calls.get());
        }
    }
}
