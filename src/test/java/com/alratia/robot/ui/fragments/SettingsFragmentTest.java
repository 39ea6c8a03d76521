/*
 * Tests two settings flows through the SettingsPages helpers, on a landscape screen large enough
 * to lay out every menu entry. The advanced menu's first popup row starts the home screen and
 * writes a system property. Back first closes a popup, then leaves a page for the menu, then
 * removes the settings fragment.
 */
package com.alratia.robot.ui.fragments;

import static com.alratia.robot.ui.fragments.SettingsPages.idle;
import static com.alratia.robot.ui.fragments.SettingsPages.menu;
import static com.alratia.robot.ui.fragments.SettingsPages.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemProperties;
import android.view.View;

import com.alratia.R;
import com.alratia.robot.ui.activitys.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = SettingsPages.SCREEN)
public class SettingsFragmentTest {

    /** Advanced settings → go home: the system UI comes back and the home screen is started. */
    @Test
    public void goHomeStartsTheHomeScreen() throws Exception {
        MainActivity main = SettingsPages.open();
        menu(main, R.string.advanced_setting);
        // The first row of the advanced-settings popup is the go-home action.
        pick(R.id.cl_menuView1);

        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        // The go-home path also writes persist.sys.top_app, which must read back as "com".
        assertEquals("com", SystemProperties.get("persist.sys.top_app"));
    }

    /** Back closes the open popup first, then leaves a page for the menu, then leaves the settings. */
    @Test
    public void backGoesFromPopupToMenuToTheMainScreen() throws Exception {
        MainActivity main = SettingsPages.open();
        menu(main, R.string.SPEICHER);
        // SPEICHER opens a popup. The first back only closes it, and the menu stays visible.
        back(main);
        assertFalse(SettingsPages.popup().isShowing());
        assertEquals(View.VISIBLE, main.findViewById(R.id.setting_main_menu).getVisibility());

        menu(main, R.string.STATUS);
        // STATUS opens a page that hides the menu.
        assertEquals(View.GONE, main.findViewById(R.id.setting_main_menu).getVisibility());
        back(main);
        assertEquals(View.VISIBLE, main.findViewById(R.id.setting_main_menu).getVisibility());

        back(main);
        // The third back leaves the settings, so no fragment remains in the container.
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.fragment_setting_container));
    }

    private static void back(MainActivity main) {
        main.findViewById(R.id.img2btnGoBack).performClick();
        // Idling after each back lets the change take effect before the asserts.
        idle();
    }
}
