package com.alratia.robot.utils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class FragmentUtil {

    /**
     * Adds the dialog under the given tag. A missing manager does nothing, and a dialog that is
     * already added is left as it is, so showing the same instance twice is harmless.
     * commitAllowingStateLoss still shows it when the activity has already saved its state.
     */
    public static void showDialogFragment(FragmentManager manager, DialogFragment dialog, String tag) {
        if (manager == null || dialog == null || dialog.isAdded()) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(dialog, tag);
        transaction.commitAllowingStateLoss();
    }
}
