/*
 * Exercises the base board's serial frame helper through its shared MiniPushControlHelper
 * instance, with a fresh BoardRig on a temporary serial folder for each test. One test builds a
 * command frame from a header and command bytes. One splits a received message into sub-frames by
 * their own length bytes. One cycles the light power through its steps. The helper is one shared
 * object, so the light test expects the steps to begin from off.
 */
package com.alratia.robot.control.SerialControl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alratia.BoardRig;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The frame rules of the base board's serial protocol, with the board stand-in on the port. */
@RunWith(RobolectricTestRunner.class)
public class MiniPushControlHelperTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BoardRig rig;
    private MiniPushControlHelper helper;

    @Before
    public void attachBoard() throws Exception {
        rig = new BoardRig(tmp.newFolder("serial"));
        helper = MiniPushControlHelper.Companion.getInstance();
    }

    @After
    public void detachBoard() {
        rig.close();
    }

    /**
     * Packs int literals into bytes so values above 0x7F need no casts; only the low 8 bits of
     * each int are kept, so 0xFA becomes -6.
     */
    private static byte[] bytes(int... b) {
        byte[] out = new byte[b.length];
        for (int i = 0; i < b.length; i++) out[i] = (byte) b[i];
        return out;
    }

    @Test
    public void commandFrameGetsHeaderLengthAndXor() {
        // The first argument is the command and the second the six-byte header the frame starts
        // with.
        byte[] frame = helper.sendCommandWithChecksum(bytes(0x00, 0x01, 0x00, 0x21, 0x02), bytes(0xFA, 0xAF, 0x00, 0x10, 0x00, 0x01));
        // length 6 = five command bytes and the XOR; XOR of 06 01 00 21 02 = 0x24
        assertArrayEquals(bytes(0xFA, 0xAF, 0x00, 0x10, 0x00, 0x01, 0x06, 0x01, 0x00, 0x21, 0x02, 0x24), frame);
    }

    @Test
    public void framesSplitByTheirOwnLength() {
        // Six header bytes, then sub-frames that each start with their length and group byte: 07
        // 16 at index 6, 07 18 at index 13, and a zero length at index 20.
        byte[] message = bytes(0xFA, 0xAF, 0x00, 0x10, 0x00, 0x01,
                0x07, 0x16, 0, 0, 0x03, 0xE8, 0x00,
                0x07, 0x18, 0, 1, 0, 3, 0x00,
                0x00, 0x17, 0, 0);
        // Each DataFrames holds the group byte and that byte's index, one past its length byte: 6
        // + 1 = 7 for the first, 13 + 1 = 14 for the second.
        List<MiniPushControlHelper.DataFrames> frames = helper.getDataFramesGroup(message);
        assertEquals(2, frames.size()); // stops at the zero length
        assertEquals(0x16, frames.get(0).getGroup());
        assertEquals(7, frames.get(0).getIndex());
        assertEquals(0x18, frames.get(1).getGroup());
        assertEquals(14, frames.get(1).getIndex());
        // A message holding only the header gives an empty list, not an error.
        assertTrue(helper.getDataFramesGroup(bytes(0xFA, 0xAF, 0x00, 0x10, 0x00, 0x01)).isEmpty());
    }

    @Test
    public void lightStepsWrapToOff() {
        // The steps go 33, 66, 100 and then back to 0, so four calls from off bring the light
        // round to off again.
        assertEquals(33, helper.changeLightPower());
        assertEquals(66, helper.changeLightPower());
        assertEquals(100, helper.changeLightPower());
        assertEquals(0, helper.changeLightPower());
        helper.setLight(120); // above the top step: the next step is off
        assertEquals(0, helper.changeLightPower());
    }
}
