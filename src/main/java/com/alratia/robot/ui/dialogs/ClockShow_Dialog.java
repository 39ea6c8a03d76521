/*
 * Builds an AlertDialog that closes when the user touches outside it and shows it at once. It then
 * gives the window a transparent, centred background and replaces its content with the clock
 * layout. dismiss closes it.
 */
package com.alratia.robot.ui.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.alratia.R;

public class ClockShow_Dialog {
    private static final String TAG = "YMH";
    private final AlertDialog dialog;

    public ClockShow_Dialog(final Context context) {

        dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(true);

        final EditText et = new EditText(context);
        Window window = dialog.getWindow();
        dialog.setView(et);
        // The dialog is shown before the window is styled because the AlertDialog installs its own
        // layout on show. The setContentView call below then replaces that layout with the clock
        // layout.
        dialog.show();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);

        window.setAttributes(dialog.getWindow().getAttributes());

        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setContentView(R.layout.dialog_clock_show);
    }

    /**
     * 关闭对话框
     */
    public void dismiss() {
        dialog.dismiss();
    }
}
