package com.alratia.robot.control.t1Control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alratia.robot.model.t1Datas.CableT1Info;
import com.alratia.robot.model.t1Datas.T100CablelInfoLiveData;
import com.alratia.robot.model.t1Datas.T100CrawlInfo;
import com.alratia.robot.model.t1Datas.T100CrawlInfoLiveData;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class T1ParserTest {

    /**
     * A crawler frame read in two pieces is parsed once the next header arrives. Sub-frames
     * [?, order, length, payload]: 0x05 link info, 0x02 chassis with a signed pitch in tenths and
     * the 36 V voltage in tenths.
     */
    @Test
    public void crawlFrameIsJoinedAndEachSubFrameReadAtItsOffsets() {
        byte[] f = new byte[53];
        f[0] = (byte) 0xA7; f[1] = 0x7A; f[3] = 51; f[5] = 2;
        f[7] = 0x05; f[8] = 3; f[9] = 4; f[10] = 1; f[11] = 1;
        f[13] = 0x02; f[14] = 36; f[16] = (byte) 0xFF; f[17] = (byte) 0x83; f[33] = (byte) 0xF0;
        T1CrawlCrawlControlParser parser = new T1CrawlCrawlControlParser();
        T100CrawlInfo info = T100CrawlInfoLiveData.Companion.getInstance().getValue();
        parser.parseF(Arrays.copyOf(f, 20), "127.0.0.1");
        parser.parseF(Arrays.copyOfRange(f, 20, 53), "127.0.0.1");
        assertEquals(-1, info.getCrawlInfo().getDeviceKind());

        parser.parseF(new byte[]{(byte) 0xA7, 0x7A}, "127.0.0.1");
        assertEquals(4, info.getCrawlInfo().getConnNum());
        assertEquals(1, info.getCrawlInfo().getContorlIp());
        assertEquals(1, info.getCrawlInfo().getDeviceKind());
        assertEquals(-12.5f, info.getBasePlateInfo().getPosePitch(), 0.001f);
        assertEquals(24.0f, info.getBasePlateInfo().getVoltage36V(), 0.001f);
        assertTrue(info.getCrawlStateOnline());
    }

    /** Cable reel: battery at 13, distance little-endian at 14-17, controller address at 36-39, bytes unsigned. */
    @Test
    public void cablePacketFields() {
        byte[] b = new byte[40];
        b[13] = 80; b[14] = (byte) 0xC8; b[15] = 1;
        b[36] = 10; b[38] = (byte) 200; b[39] = 7;
        new T1CableParser().parse(b, "127.0.0.1");
        CableT1Info cable = T100CablelInfoLiveData.Companion.getInstance().getValue();
        assertEquals(456, cable.getDistanceNum());
        assertEquals(80, cable.getBatteryNum());
        assertEquals("10.0.200.7", cable.getControlIp());
        assertTrue(cable.getCableOnline());
    }
}
