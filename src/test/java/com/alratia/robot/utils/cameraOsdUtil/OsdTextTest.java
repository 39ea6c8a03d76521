/*
 * Checks the survey overlay text two ways: the items built for the player show the distance with
 * two decimals and the speed, and the time item the overlay places in the encoder's layer
 * singleton carries the time code, its pattern and its position.
 */
package com.alratia.robot.utils.cameraOsdUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alratia.robot.model.RecordTaskInfo;
import com.alratia.robot.utils.SharePreferenceUtils;
import com.cylavik.data.DnOsdInfo;
import com.cylavik.smartpublisher.LayerBitmapHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

import org.jalrinix.overlay.bean.TxtBean;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OsdTextTest {

    /**
     * The survey overlay shows the distance with two decimals (and the speed when set); a
     * "&lt;TIME&gt;pattern" text reaches the encoder's layer as the time code with the pattern
     * apart, positions in percent.
     */
    @Test
    public void surveyOverlayDistanceAndTimeItems() throws Exception {
        // The speed part of the text only appears with this setting on.
        SharePreferenceUtils.setIsShowCrawlerSpeed(true);
        RecordTaskInfo task = new RecordTaskInfo();
        task.setTask_place("Main St");
        List<String> texts = new ArrayList<>();
        // 12.5f is the distance and 0.35f the speed that the expected text shows.
        for (TxtBean bean : XinJiaPoOsdUtil.getNormalOsdByPlayer(task, 12.5f, 0f, 0.35f, null, null, null, null, null)) {
            texts.add(bean.getContent());
        }
        // Two spaces separate the distance from the speed.
        assertTrue(texts.toString(), texts.contains("12.50m  0.35m/s"));

        // osdList is private, so it is read by reflection from the singleton after the call above
        // has filled it.
        Field field = LayerBitmapHelper.class.getDeclaredField("osdList");
        field.setAccessible(true);
        DnOsdInfo time = null;
        // A queue of queues of items; each inner queue is searched.
        for (Queue<DnOsdInfo> shown : (Queue<Queue<DnOsdInfo>>) field.get(LayerBitmapHelper.Companion.getInstance())) {
            // The time item is found by its pattern, not by its place in the queue.
            for (DnOsdInfo info : shown) if (info.getOtherMsg().equals("HH:mm:ss")) time = info;
        }
        assertEquals("<TIME>", time.getContent());
        // The expected position in percent of the frame.
        assertEquals(5, time.getOsdX());
        assertEquals(94, time.getOsdY());
    }
}
