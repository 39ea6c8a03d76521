/*
 * Checks that the main screen's light, sonde, distance and camera controls reach the board that
 * BoardRig keeps on a serial folder, and that the board's reports reach the screen. Each test
 * starts with a fresh rig in a temporary folder and then launches the app, and stopBoard closes
 * the rig after every test. The serial round trip is asynchronous in both directions, so every
 * check waits with until rather than asserting at once.
 */
package com.alratia.robot.ui.activitys;

import static com.alratia.LaunchApp.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alratia.BoardRig;
import com.alratia.LaunchApp;
import com.alratia.R;
import com.alratia.robot.ui.views.Vertical_seekbar;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen's base-board controls, with the board stand-in on the serial port. */
@RunWith(RobolectricTestRunner.class)
public class MainBaseBoardTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private BoardRig rig;
    private MainActivity main;

    @Before
    public void startApp() throws Exception {
        // Built before the launch, so the serial folder and the board exist when the app starts.
        rig = new BoardRig(tmp.newFolder("serial"));
        List<Activity> chain = LaunchApp.start(Duration.ofSeconds(12));
        main = (MainActivity) chain.get(chain.size() - 1);
    }

    @After
    public void stopBoard() {
        rig.close();
    }

    /**
     * The popup most recently shown by the app, where the long presses open their sliders and
     * choosers.
     */
    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void lightStepAndSliderReachTheBoard() throws Exception {
        ImageView light = main.findViewById(R.id.img2btnLight);
        light.performClick();
        // One click sets light step 33 and switches the icon to its active image.
        until("light step 33 on the board", () -> rig.board.light() == 33);
        assertEquals(R.drawable.icon_light_active, shadowOf(light.getDrawable()).getCreatedFromResId());

        light.performLongClick();
        Vertical_seekbar slider = latestPopup().getContentView().findViewById(R.id.sbLight);
        // Setting the slider to 80 sends 80 as the light level.
        slider.setMyProgress(80);
        until("slider level 80 on the board", () -> rig.board.light() == 80);
    }

    @Test
    public void sondeChoiceAndSwitchOffReachTheBoard() throws Exception {
        // The light goes on first, so the check below can show that the sonde command carries the
        // current light too.
        main.findViewById(R.id.img2btnLight).performClick();
        until("light step 33 on the board", () -> rig.board.light() == 33);
        View sonde = main.findViewById(R.id.img2btnSonde);
        sonde.performLongClick();
        // The second menu entry is 640 Hz, which the board holds as frequency 2.
        latestPopup().getContentView().findViewById(R.id.cl_menuView2).performClick();
        until("640 Hz (2) on the board", () -> rig.board.frequency() == 2);
        assertEquals("the base command keeps the light", 33, rig.board.light());
        assertEquals("640Hz", ((TextView) main.findViewById(R.id.tvSonde2)).getText().toString());

        sonde.performClick(); // closes the chooser, which stays open after a choice
        // The next click switches the sonde off, which is frequency 0 on the board.
        sonde.performClick();
        until("sonde off on the board", () -> rig.board.frequency() == 0);
    }

    @Test
    public void frequencyReportedByTheBoardShowsOnceSteady() throws Exception {
        TextView label = main.findViewById(R.id.tvSonde2);
        rig.board.setFrequency(2); // a passing reading, replaced within the second
        // Eight 50 ms steps, about 400 ms of real time, during which the brief 2 must not take the
        // label; then 3 settles and shows as 512Hz.
        for (int i = 0; i < 8; i++) {
            Thread.sleep(50);
            shadowOf(main.getMainLooper()).idle();
        }
        rig.board.setFrequency(3);
        until("512Hz shown", () -> "512Hz".contentEquals(label.getText()));
    }

    @Test
    public void distanceShowsAndZeroingResetsIt() throws Exception {
        TextView position = main.findViewById(R.id.tvPosition);
        rig.board.push(2000); // 2000 counts less the 21.5 % of the table: 1.57 m
        until("1.57m shown", () -> "1.57m".contentEquals(position.getText()));

        // Clicking the position asks for confirmation in a RemindChooseDialog; the idle lets its
        // fragment transaction commit before the lookup.
        main.findViewById(R.id.clPositionContain).performClick();
        shadowOf(main.getMainLooper()).idle();
        DialogFragment ask = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("RemindChooseDialog");
        ask.getDialog().findViewById(R.id.tv2Btn_sureRemind).performClick();
        until("0.0m shown", () -> "0.0m".contentEquals(position.getText()));
    }

    @Test
    public void intervalCountsFromWhereItWasTurnedOn() throws Exception {
        TextView position = main.findViewById(R.id.tvPosition);
        TextView interval = main.findViewById(R.id.tvAbstand);
        View abstand = main.findViewById(R.id.clAbstandContain);
        rig.board.push(2000);
        until("1.57m shown", () -> "1.57m".contentEquals(position.getText()));
        // Turning the interval on takes the current position as its zero.
        abstand.performClick();
        assertEquals("0.0m", interval.getText().toString());
        rig.board.push(8000); // 10000 counts: 7.85 m
        // 7.85 m − 1.57 m = 6.28 m measured from where the interval was turned on.
        until("6.28m interval", () -> "6.28m".contentEquals(interval.getText()));
        assertEquals("7.85m", position.getText().toString());
        // A second click turns the interval off and shows 0.0m again.
        abstand.performClick();
        assertEquals("0.0m", interval.getText().toString());
    }

    @Test
    public void cameraTypeFollowsTheBoard() throws Exception {
        TextView camera = main.findViewById(R.id.tvTitleCameraID);
        // Before any report the screen shows C10; camera id 2 then shows C18 and id 7 shows NONE.
        until("C10 shown", () -> "C10".contentEquals(camera.getText()));
        rig.board.setCameraId(2);
        until("C18 shown", () -> "C18".contentEquals(camera.getText()));
        rig.board.setCameraId(7);
        until("NONE shown", () -> "NONE".contentEquals(camera.getText()));
    }
}
