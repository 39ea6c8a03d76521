/*
 * Checks that checkVersionIsNeedUpdate(new, current) says yes only when the first version is
 * newer. The numbers are compared part by part as integers, and only when they are equal does the
 * suffix rank decide: release, then RC, then Beta, then Alpha, with the suffix number breaking a
 * tie.
 */
package com.alratia.robot.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VersionCheckUtilTest {

    private final VersionCheckUtil check = new VersionCheckUtil();

    @Test
    public void theFirstDifferingNumberDecides() {
        // The numbers differ, so the current version's suffix plays no part.
        assertTrue(check.checkVersionIsNeedUpdate("V1.3.2", "V1.3.1-RC.1"));
        assertTrue(check.checkVersionIsNeedUpdate("V2.0.0", "V1.9.9"));
        // 10 beats 9, so the parts are compared as numbers, not text.
        assertTrue(check.checkVersionIsNeedUpdate("V1.10.0", "V1.9.5"));
        assertFalse(check.checkVersionIsNeedUpdate("V1.2.9", "V1.3.0"));
        assertFalse(check.checkVersionIsNeedUpdate("V1.3.1", "V1.3.1"));
        // a new version without "V" or "." is never taken
        assertFalse(check.checkVersionIsNeedUpdate("2.0.0", "V1.3.1"));
        // V2 is larger but has no dot, so it is still not taken.
        assertFalse(check.checkVersionIsNeedUpdate("V2", "V1.3.1"));
    }

    @Test
    public void releaseBeatsRcBeatsBetaBeatsAlpha() {
        assertTrue(check.checkVersionIsNeedUpdate("V1.3.1", "V1.3.1-RC.1"));
        assertFalse(check.checkVersionIsNeedUpdate("V1.3.1-RC.9", "V1.3.1"));
        assertTrue(check.checkVersionIsNeedUpdate("V1.3.1-RC.2", "V1.3.1-RC.1"));
        // An equal version needs no update, suffix or not.
        assertFalse(check.checkVersionIsNeedUpdate("V1.3.1-RC.1", "V1.3.1-RC.1"));
        assertTrue(check.checkVersionIsNeedUpdate("V1.3.1-RC.1", "V1.3.1-Beta.5"));
        assertTrue(check.checkVersionIsNeedUpdate("V1.3.1-Beta.1", "V1.3.1-Alpha.9"));
        // RC beats Alpha directly, without Beta between them.
        assertTrue(check.checkVersionIsNeedUpdate("V1.3.1-RC.1", "V1.3.1-Alpha.9"));
        assertFalse(check.checkVersionIsNeedUpdate("V1.3.1-Beta.9", "V1.3.1-RC.1"));
        assertFalse(check.checkVersionIsNeedUpdate("V1.3.1-Alpha.9", "V1.3.1-Beta.1"));
    }
}
