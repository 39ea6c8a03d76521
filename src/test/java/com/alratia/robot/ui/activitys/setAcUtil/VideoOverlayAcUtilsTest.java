package com.alratia.robot.ui.activitys.setAcUtil;

import static com.alratia.robot.ui.fragments.SettingsPages.idle;
import static com.alratia.robot.ui.fragments.SettingsPages.menu;
import static com.alratia.robot.ui.fragments.SettingsPages.pick;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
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
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = SettingsPages.SCREEN)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoOverlayAcUtilsTest {

    /** Video overlay → date/time at the bottom middle, large black font: the OSD frame draws it there. */
    @Test
    public void overlaySettingsMoveAndRestyleTheOsd() throws Exception {
        MainActivity main = SettingsPages.open();
        menu(main, R.string.VIDEO_UBERLAGERUNG);
        choose(main, R.id.settingVideo_recyclerView1, R.string.font_color, R.id.cl_menuView2);
        choose(main, R.id.settingVideo_recyclerView1, R.string.font_size, R.id.cl_menuView3);
        choose(main, R.id.settingVideo_recyclerView2, R.string.date_time_position, R.id.cl_menuView5);

        BitmapOsdUtil osd = BitmapOsdUtil.Companion.getInstance();
        osd.showVideoOverlay();
        Bitmap frame = osd.getBitmap(1920, 1080);
        assertTrue("date/time at the bottom middle", drawn(frame, 600, 900, 1320, 990, Color.BLACK));
        assertFalse("nothing left at the top left", drawn(frame, 0, 0, 640, 200, Color.BLACK));
    }

    /** Taps the value of the row titled {@code title}, then the popup row {@code choice}. */
    private static void choose(MainActivity main, int list, int title, int choice) {
        RecyclerView rows = main.findViewById(list);
        SettingsPages.row(main, rows, main.getString(title)).findViewById(R.id.tv_main_overlayValue).performClick();
        idle();
        pick(choice);
    }

    private static boolean drawn(Bitmap frame, int left, int top, int right, int bottom, int color) {
        for (int y = top; y < bottom; y++) {
            for (int x = left; x < right; x++) {
                if (frame.getPixel(x, y) == color) return true;
            }
        }
        return false;
    }
}
