package com.alratia.robot.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alratia.robot.model.FileGroupInfo;
import com.alratia.robot.model.RecordTaskInfo;
import com.alratia.robot.model.VideoInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecordFilesTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * Each rule digit picks a task field ('3': both wells); parts join with '_', characters a
     * file name cannot hold become '-', spaces go, the time stamp ends it. A name of 175 bytes
     * or more is built again with each part cut to 50 bytes.
     */
    @Test
    public void recordFileNameFollowsTheRule() {
        RecordTaskInfo task = new RecordTaskInfo();
        task.setTask_name("A/B:C");
        task.setTask_wellStart("W1");
        task.setTask_wellEnd("W2");
        task.setTask_place("North Road");
        SharePreferenceUtils.setFileRule("135");
        assertTrue(RecordFileNameUtil.getRecorFileName(task), RecordFileNameUtil.getRecorFileName(task).matches("A-B-C_W1_W2_NorthRoad_\\d{14}"));

        task.setTask_name("x".repeat(180));
        SharePreferenceUtils.setFileRule("15");
        assertTrue(RecordFileNameUtil.getRecorFileName(task).matches("x{50}_NorthRoad_\\d{14}"));
    }

    /** A record XML is read from the file beside it, or else from the end of the video behind its length and AF FA. */
    @Test
    public void recordXmlBesideOrAtTheEndOfTheVideo() throws Exception {
        File xml = dir.newFile("pipe_01.xml");
        Files.writeString(xml.toPath(), "<VideoInfo><VideoFilename>/v/pipe_01.mp4</VideoFilename>"
                + "<CapturePicture><Filename>a.jpg</Filename><PipedefectCode>PL2</PipedefectCode></CapturePicture>"
                + "<CapturePicture><Filename>b.jpg</Filename></CapturePicture></VideoInfo>");
        VideoInfo info = PullXmlParseUtil.getVideoRecordXml(xml.getAbsolutePath(), false);
        assertEquals("/v/pipe_01.mp4", info.getVideoFilename());
        assertEquals(2, info.getCapturePictures().size());
        assertEquals("PL2", info.getCapturePictures().get(0).getPipedefectCode());
        assertNull(info.getCapturePictures().get(1).getPipedefectCode());

        byte[] tail = "<VideoInfo><CapturePicture><Filename>c.jpg</Filename></CapturePicture></VideoInfo>".getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream video = new ByteArrayOutputStream();
        video.write("frames".getBytes(StandardCharsets.UTF_8));
        video.write(tail);
        video.write(new byte[]{(byte) tail.length, 0, 0, 0, (byte) 0xAF, (byte) 0xFA});
        File mp4 = dir.newFile("pipe_02.mp4");
        Files.write(mp4.toPath(), video.toByteArray());
        assertNull(PullXmlParseUtil.getVideoRecordXml(mp4.getAbsolutePath(), false));
        info = PullXmlParseUtil.getVideoRecordXml(mp4.getAbsolutePath(), true);
        assertEquals(mp4.getAbsolutePath(), info.getVideoFilename());
        assertEquals("c.jpg", info.getCapturePictures().get(0).getFilename());
    }

    /** Date folders sort newest first; a name that is no date counts as the oldest. */
    @Test
    public void fileGroupsNewestFirst() {
        List<FileGroupInfo> groups = new ArrayList<>();
        for (String name : new String[]{"2024-01-05", "other", "2024-03-01"}) {
            FileGroupInfo group = new FileGroupInfo();
            group.setFileDir(name);
            groups.add(group);
        }
        groups.sort(new FileGroupComparator());
        List<String> order = new ArrayList<>();
        for (FileGroupInfo group : groups) order.add(group.getFileDir());
        assertEquals(List.of("2024-03-01", "2024-01-05", "other"), order);
    }
}
