/*
 * Provides a loading indicator in two forms: a dialog fragment using the dialog_loading layout,
 * and a static helper that builds a plain AlertDialog from the same layout with a transparent
 * window background.
 */
package com.alratia.robot.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import androidx.appcompat.app.AlertDialog;

import com.alratia.R;
import com.alratia.robot.base.BaseDialogFragment;

/**
 * 加载dialog工具类
 */
public class DialogUtils extends BaseDialogFragment {
    // Public, as the fragment manager rebuilds a shown dialog through it when the activity is
    // recreated.
    public DialogUtils() {
    }

    /**
     * Returns a fresh fragment on each call; nothing is cached.
     */
    public static DialogUtils getInstance() {
        return new DialogUtils();
    }

    /**
     * Creates but does not show the dialog, so the caller must call show(); create() has built the
     * window, so getWindow() can be styled here.
     */
    public static AlertDialog showLoadingDialog(Context context) {
        AlertDialog.Builder mDailog = new AlertDialog.Builder(context);
        mDailog.setView(R.layout.dialog_loading);
        AlertDialog dialog = mDailog.create();
        // 设置背景透明
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_loading;
    }

    @Override
    protected void doAfterCreateDialog() {

    }

    @Override
    protected void doOnDismiss() {

    }
}
