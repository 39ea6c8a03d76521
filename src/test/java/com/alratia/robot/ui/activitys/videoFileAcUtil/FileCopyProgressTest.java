/*
 * Copies two files of 100000 and 30 bytes with FileCopyProgress into a "usb" folder. Every
 * progress report must carry the combined total 100030, and the copied count must never fall or
 * pass it. It may equal the total only after b.mp4 is fully written at the target.
 */
package com.alratia.robot.ui.activitys.videoFileAcUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileCopyProgressTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** The copy dialog closes when the progress reaches the total, so it must not get there early. */
    @Test
    public void progressReachesTheTotalOnlyWithTheLastFile() throws Exception {
        File first = tmp.newFile("a.mp4");
        File second = tmp.newFile("b.mp4");
        Files.write(first.toPath(), new byte[100_000]);
        Files.write(second.toPath(), new byte[30]);
        File target = new File(tmp.getRoot(), "usb");
        List<long[]> reports = new ArrayList<>();

        FileCopyProgress.Companion.copyFilesWithProgress(List.of(first, second), target, (copied, total) -> {
            // Also records b.mp4's length at the target at that moment; length() is 0 while the
            // file does not exist.
            reports.add(new long[]{copied, total, new File(target, "b.mp4").length()});
            return kotlin.Unit.INSTANCE;
        });

        long last = 0;
        for (long[] r : reports) {
            assertEquals(100_030, r[1]);
            assertTrue("went back or past the total: " + r[0], r[0] >= last && r[0] <= r[1]);
            // For example, a report of 100030 while the target b.mp4 still holds 0 bytes fails
            // here.
            assertTrue("done before the last file was copied", r[0] < r[1] || r[2] == 30);
            last = r[0];
        }
        // The final report must reach the total exactly.
        assertEquals(100_030, last);
    }
}
