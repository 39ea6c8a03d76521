/*
 * Runs SntpClient against an SntpResponder on loopback. A failed request must return false and
 * leave the last good time in place, and a reply not sent in server mode is refused.
 */
package com.alratia.robot.utils.ntpTime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SntpClientTest {

    @Test
    public void silentServerTimesOutAndKeepsTheEarlierResult() throws Exception {
        try (SntpResponder responder = new SntpResponder(System.currentTimeMillis())) {
            SntpClient client = new SntpClient();
            // The first request succeeds, which sets the time kept later.
            assertTrue(client.requestTime(responder.address(), 2000));
            long earlier = client.getNtpTime();
            responder.silent();
            // The short timeout keeps the silent case quick.
            assertFalse(client.requestTime(responder.address(), 300));
            assertEquals(earlier, client.getNtpTime());
        }
    }

    @Test
    public void replyFromAClientIsRefused() throws Exception {
        try (SntpResponder responder = new SntpResponder(System.currentTimeMillis())) {
            // Mode 3 is client mode, which no server reply uses.
            responder.mode(3);
            assertFalse(new SntpClient().requestTime(responder.address(), 2000));
        }
    }
}
