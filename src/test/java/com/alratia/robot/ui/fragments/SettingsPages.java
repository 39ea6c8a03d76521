package com.alratia.robot.ui.fragments;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alratia.LaunchApp;
import com.alratia.R;
import com.alratia.robot.common.PathConstants;
import com.alratia.robot.ui.activitys.MainActivity;

import java.time.Duration;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

/** Test helper: reaches the settings as a user does, from the main screen. */
public final class SettingsPages {
    /** The screen of the handheld: landscape, all menu entries in view. */
    public static final String SCREEN = "w1280dp-h800dp-land-mdpi";

    private SettingsPages() {}

    /** Starts the app with the record folder on this machine's external storage, and returns its main screen. */
    public static MainActivity start() throws Exception {
        PathConstants.BasePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
        PathConstants.USBPath = "";
        PathConstants.MiniPushRecordPath = PathConstants.BasePath + PathConstants.RecordPath;
        List<Activity> chain = LaunchApp.start(Duration.ofSeconds(12));
        return (MainActivity) chain.get(chain.size() - 1);
    }

    /** Starts the app and opens the settings menu with F8's button. */
    public static MainActivity open() throws Exception {
        MainActivity main = start();
        main.findViewById(R.id.img2btnSetting).performClick();
        idle();
        return main;
    }

    /** Taps the settings menu entry titled with the string {@code title}. */
    public static void menu(Activity activity, int title) {
        String text = activity.getString(title);
        RecyclerView list = activity.findViewById(R.id.setting_main_menu).findViewById(R.id.settingMenu_recyclerView);
        row(activity, list, text).performClick();
        idle();
    }

    /** The row showing {@code text} in a settings list, scrolled into view. */
    public static View row(Activity activity, RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            layout(list.getRootView(), activity);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            for (TextView t : texts(row)) {
                if (t.getText().toString().equals(text)) return row;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static void layout(View root, Activity activity) {
        android.util.DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, dm.widthPixels, dm.heightPixels);
    }

    private static List<TextView> texts(View v) {
        List<TextView> out = new java.util.ArrayList<>();
        if (v instanceof TextView) out.add((TextView) v);
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) out.addAll(texts(g.getChildAt(i)));
        }
        return out;
    }

    /** The popup shown last. */
    public static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps a row (cl_menuView1..6) of the popup shown last. */
    public static void pick(int id) {
        popup().getContentView().findViewById(id).performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
