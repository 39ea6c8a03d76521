package com.alratia.robot.presenters.crawlerControl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Ptz3zConnHelperTest {

    /**
     * Frames are AA, length, command, data, then a CRC-8 of all before it with polynomial 0xD5
     * (the DVB-S2 one: "123456789" gives BC); the expected sums are from that standard. Focus
     * steps by 50 either way, and each step sends the new position (mended: minus sent the old).
     */
    @Test
    public void frameChecksumAndFocusSteps() {
        Ptz3zConnHelper ptz = Ptz3zConnHelper.Companion.getInstance();
        try {
            assertArrayEquals(new byte[]{(byte) 0xAA, 4, 0, (byte) 0xE3}, ptz.getCommandByCaculate(0, new byte[0]));
            assertArrayEquals(new byte[]{(byte) 0xAA, 7, 6, 5, 2, 0x26, 0x49}, ptz.getCommandByCaculate(6, new byte[]{5, 2, 0x26}));

            ptz.focuseAdd();
            int up = position(ptz.getCommand());
            ptz.focuseSub();
            assertEquals(up - 50, position(ptz.getCommand()));
        } finally {
            ptz.release();
        }
    }

    private static int position(byte[] frame) {
        return (frame[4] & 0xFF) << 8 | (frame[5] & 0xFF);
    }
}
