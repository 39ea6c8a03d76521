/*
 * Sets the font colour, font size and date/time position in the video-overlay settings, then
 * checks the values the OSD singleton holds. Its private overlay1 and textColor fields are read by
 * reflection, since the graphics here draw no text to inspect.
 */
package com.alratia.robot.ui.activitys.setAcUtil;

import static com.alratia.robot.ui.fragments.SettingsPages.idle;
import static com.alratia.robot.ui.fragments.SettingsPages.menu;
import static com.alratia.robot.ui.fragments.SettingsPages.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.alratia.R;
import com.alratia.robot.ui.activitys.MainActivity;
import com.alratia.robot.ui.fragments.SettingsPages;
import com.alratia.robot.utils.yuvOsd.BitmapOsdUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = SettingsPages.SCREEN)
public class VideoOverlayAcUtilsTest {

    /**
     * Video overlay → date/time at the bottom middle, large black font: the OSD's next frame takes
     * them as what it draws (legacy graphics here draw no text pixels).
     */
    @Test
    public void overlaySettingsMoveAndRestyleTheOsd() throws Exception {
        MainActivity main = SettingsPages.open();
        menu(main, R.string.VIDEO_UBERLAGERUNG);
        choose(main, R.id.settingVideo_recyclerView1, R.string.font_color, R.id.cl_menuView2);
        choose(main, R.id.settingVideo_recyclerView1, R.string.font_size, R.id.cl_menuView3);
        choose(main, R.id.settingVideo_recyclerView2, R.string.date_time_position, R.id.cl_menuView5);

        BitmapOsdUtil osd = BitmapOsdUtil.Companion.getInstance();
        // Building an overlay frame makes the OSD take up the saved settings before its fields are
        // read.
        osd.showVideoOverlay();
        BitmapOsdUtil.Overlays date = ReflectionHelpers.getField(osd, "overlay1");
        // The bottom-middle position puts the date at y 0.9 with x between 0.3 and 0.5.
        assertEquals(0.9f, date.getY(), 0f);
        assertTrue("centred: " + date.getX(), date.getX() > 0.3f && date.getX() < 0.5f);
        assertEquals(40, date.getSize());
        assertEquals(Color.BLACK, (int) ReflectionHelpers.getField(osd, "textColor"));
    }

    /** Taps the value of the row titled {@code title}, then the popup row {@code choice}. */
    private static void choose(MainActivity main, int list, int title, int choice) {
        // Finds the row by its title text in the given list and opens its value field's popup. It
        // idles so the popup shows, then picks the choice row.
        RecyclerView rows = main.findViewById(list);
        SettingsPages.row(main, rows, main.getString(title)).findViewById(R.id.tv_main_overlayValue).performClick();
        idle();
        pick(choice);
    }
}
