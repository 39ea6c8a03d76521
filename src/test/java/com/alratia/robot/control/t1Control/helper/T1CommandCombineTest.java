package com.alratia.robot.control.t1Control.helper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.alratia.robot.common.AppEngin;

import java.util.Arrays;
import java.util.GregorianCalendar;

import org.junit.After;
import org.junit.Test;

public class T1CommandCombineTest {

    @After
    public void clearGpsTime() {
        AppEngin.GPS_TIME = 0;
    }

    /**
     * Sub-commands are [length, id, args padded with 0]; the frame is A7 7A, length less 2,
     * count, the GPS date (year - 2000, month from 1), terminal type, then the sub-commands.
     * Within a second a new frame carries the last one's sub-commands of other ids, and a
     * sub-command of the same id gives way to the new one.
     */
    @Test
    public void frameHeadAndMergeOfTheLastCommands() {
        AppEngin.GPS_TIME = new GregorianCalendar(2024, 2, 9).getTimeInMillis();
        T1CommandCombine combine = new T1CommandCombine();
        combine.setMTerminalType(7);
        byte[] drive = combine.getSubCommands(5, 6, new byte[]{1, 2});
        assertArrayEquals(new byte[]{6, 5, 1, 2, 0, 0}, drive);

        byte[] frame = combine.getCommandsAll(new byte[][]{drive});
        assertArrayEquals(new byte[]{(byte) 0xA7, 0x7A, 0, 14, 0, 1, 24, 3, 9, 7}, Arrays.copyOf(frame, 10));
        assertArrayEquals(drive, Arrays.copyOfRange(frame, 10, 16));

        byte[] light = combine.getSubCommands(6, 4, new byte[]{9, 9});
        frame = combine.getCommandsAll(new byte[][]{light});
        assertEquals("A7 7A 00 12 00 02", hex(frame).substring(0, 17));
        assertEquals("04 06 09 09 06 05 01 02 00 00", hex(frame).substring(30));

        byte[] drive2 = combine.getSubCommands(5, 6, new byte[]{3, 4});
        frame = combine.getCommandsAll(new byte[][]{drive2});
        assertEquals("06 05 03 04 00 00 04 06 09 09", hex(frame).substring(30));
    }

    private static String hex(byte[] b) {
        return ControlByteUtil.Companion.bytes2HexString(b, b.length);
    }
}
