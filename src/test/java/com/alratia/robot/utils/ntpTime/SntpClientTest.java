package com.alratia.robot.utils.ntpTime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SntpClientTest {

    @Test
    public void exchangeGivesTheServersTimeAtTheReference() throws Exception {
        long server = System.currentTimeMillis() + 3_600_000L;
        try (SntpResponder responder = new SntpResponder(server)) {
            SntpClient client = new SntpClient();
            assertTrue(client.requestTime(responder.address(), 2000));
            long now = client.getNtpTime() + SystemClock.elapsedRealtime() - client.getNtpTimeReference();
            assertEquals(server, now, 1000);
        }
    }

    @Test
    public void silentServerTimesOutAndKeepsTheEarlierResult() throws Exception {
        try (SntpResponder responder = new SntpResponder(System.currentTimeMillis())) {
            SntpClient client = new SntpClient();
            assertTrue(client.requestTime(responder.address(), 2000));
            long earlier = client.getNtpTime();
            responder.silent();
            assertFalse(client.requestTime(responder.address(), 300));
            assertEquals(earlier, client.getNtpTime());
        }
    }

    @Test
    public void replyFromAClientIsRefused() throws Exception {
        try (SntpResponder responder = new SntpResponder(System.currentTimeMillis())) {
            responder.mode(3);
            assertFalse(new SntpClient().requestTime(responder.address(), 2000));
        }
    }
}
