/*
 * A two-button prompt dialog whose title, message and button labels come from the argument bundle
 * built by the static factories. doAfterCreateDialog applies those arguments and, if asked, starts
 * a background countdown that rewrites the cancel button each second and finally closes the
 * dialog. Button taps report to the plain and the extended listener before dismissing. onDismiss
 * uses the mIsPress flag to tell the extended listener when the dialog closed without a button
 * tap. onResume evens out the two button heights once layout is done.
 */
package com.alratia.robot.ui.dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alratia.R;
import com.alratia.robot.base.BaseDialogFragment;
import com.alratia.robot.base.impls.OnCancelSureListener;
import com.alratia.robot.base.impls.OnCancelSureListenerPlus;
import com.alratia.robot.utils.Debug;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 可以左右两个按钮接收消息的通知框
 */
public class ShutdownDialog extends BaseDialogFragment {
    /**
     * These views are bound in initView, so every later method assumes initView has already run.
     */
    TextView tvRemindTitle;
    TextView tvRemindMessage;
    TextView tv2BtnCandelRemind;
    TextView tv2BtnSureRemind;
    private OnCancelSureListener onCancelSureListener;
    private OnCancelSureListenerPlus onCancelSureListenerPlus;
    /**
     * The timer and its task are created only for auto-cancel dialogs; doOnDismiss cancels both
     * and sets them to null.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Seconds left on the countdown; the timer thread decrements it and the UI thread reads it
     * when it posts the cancel label.
     */
    private int mAllShowTime = 6;
    /**
     * Reset to false in onResume and set to true by a button tap, so onDismiss can tell a tap from
     * an outside touch, back press, timeout or setMyDismiss.
     */
    private boolean mIsPress;//是否点击过按键


    @Override
    protected int getLayout() {
        return R.layout.dialog_shutdown;
    }

    @Override
    protected float setWidthScale() {
        return 0.43f;
    }

    @Override
    protected float setHeightScale() {
        return 0.22f;
    }


    @Override
    public void initView(View view) {
        super.initView(view);
        tvRemindTitle = view.findViewById(R.id.tv_remindTitle);
        tvRemindMessage = view.findViewById(R.id.tv_remindMessage);
        tv2BtnCandelRemind = view.findViewById(R.id.tv2Btn_candelRemind);
        tv2BtnSureRemind = view.findViewById(R.id.tv2Btn_sureRemind);
        // Both buttons share one handler, which branches on the view id.
        tv2BtnCandelRemind.setOnClickListener(this::onClick);
        tv2BtnSureRemind.setOnClickListener(this::onClick);
    }

    public void setOnCancelSureListener(OnCancelSureListener onCancelSureListener) {
        this.onCancelSureListener = onCancelSureListener;
    }

    public void setOnCancelSureListenerPlus(OnCancelSureListenerPlus onCancelSureListenerPlus) {
        this.onCancelSureListenerPlus = onCancelSureListenerPlus;
    }


    /**
     * 创建Dialog的方法
     */
    public static ShutdownDialog getInstance(String title, String message, boolean isAutoCancel) {
        ShutdownDialog myDialog = new ShutdownDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("message", message);
        bundle.putBoolean("isAutoCancel", isAutoCancel);
        myDialog.setArguments(bundle);
        return myDialog;
    }

    /**
     * Same as the three-argument factory with isAutoCancel fixed to false.
     */
    public static ShutdownDialog getInstance(String title, String message) {
        ShutdownDialog myDialog = new ShutdownDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("message", message);
        bundle.putBoolean("isAutoCancel", false);
        myDialog.setArguments(bundle);
        return myDialog;
    }


    /**
     * This factory stores no isAutoCancel, so getBoolean falls back to false and no countdown
     * starts.
     */
    public static ShutdownDialog getInstance(String title, String message, String sureBtnText, String cancelBtnText) {
        ShutdownDialog myDialog = new ShutdownDialog();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("message", message);
        bundle.putString("sureBtnText", sureBtnText);
        bundle.putString("cancelBtnText", cancelBtnText);
        myDialog.setArguments(bundle);
        return myDialog;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected boolean canDismissByBackBtn() {
        return true;
    }


    /**
     * Calls cancel on both listeners but leaves mIsPress false, so onDismiss also calls
     * cancelWithouPrss on the extended listener.
     */
    public void setMyDismiss() {
        if (onCancelSureListener != null) {
            onCancelSureListener.cancel();
        }
        if (onCancelSureListenerPlus != null) {
            onCancelSureListenerPlus.cancel();
        }
        dismiss();
    }

    @Override
    protected void doAfterCreateDialog() {
        //获取初始化参数
        Bundle bundle = getArguments();
        // With no arguments the layout's default texts stay and no timer starts.
        if (bundle == null)
            return;
        //获取标题和提示消息
        String title = bundle.getString("title");
        String message = bundle.getString("message");
        boolean isAutoCancel = bundle.getBoolean("isAutoCancel", false);
        if (title != null)
            tvRemindTitle.setText(title);
        if (message != null)
            tvRemindMessage.setText(message);
        if (isAutoCancel)//6秒自动关闭
            initTimer();
        //初始化两个按钮
        String leftBtn = bundle.getString("cancelBtnText");
        String rightBtn = bundle.getString("sureBtnText");
        // Each label is overridden only when its key was supplied; only the four-argument factory
        // supplies them.
        if (rightBtn != null)
            tv2BtnSureRemind.setText(rightBtn);
        if (leftBtn != null)
            tv2BtnCandelRemind.setText(leftBtn);
    }

    @Override
    protected void doOnDismiss() {
        // Cancelling the task and the timer stops later ticks from posting label updates or a
        // second dismiss after the dialog has closed.
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * TextView的点击响应事件,调用onCancelSureListener的接口,根据不同的view的id选择调用
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv2Btn_candelRemind) {
            if (onCancelSureListener != null)
                onCancelSureListener.cancel();
            if (onCancelSureListenerPlus != null) {
                onCancelSureListenerPlus.cancel();
            }
            // Set before dismiss() so onDismiss skips cancelWithouPrss.
            mIsPress = true;
        } else if (id == R.id.tv2Btn_sureRemind) {
            if (onCancelSureListener != null)
                onCancelSureListener.sure(null);
            if (onCancelSureListenerPlus != null) {
                onCancelSureListenerPlus.sure(null);
            }
            mIsPress = true;
        }
        dismiss();

    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs for every way of closing, including the countdown timeout, which notifies only the
        // plain listener directly.
        if (!mIsPress && onCancelSureListenerPlus != null) {
            onCancelSureListenerPlus.cancelWithouPrss();
        }
    }

    /**
     * 布局完成后让两个按钮高度一致
     */
    @Override
    public void onResume() {
        super.onResume();
        mIsPress = false;
        tv2BtnCandelRemind.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first callback, so the heights are matched
                // once per onResume.
                tv2BtnCandelRemind.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv2BtnSureRemind.getLayoutParams();
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) tv2BtnCandelRemind.getLayoutParams();
                // For example, heights of 40 and 56 pixels give both buttons a height of 56.
                int maxHeight = Math.max(tv2BtnSureRemind.getHeight(), tv2BtnCandelRemind.getHeight());
                // A height of zero means the buttons are not laid out yet, so the params are left
                // as they are.
                if (maxHeight > 0) {
                    layoutParams.height = maxHeight;
                    layoutParams2.height = maxHeight;
                    tv2BtnSureRemind.setLayoutParams(layoutParams);
                    tv2BtnCandelRemind.setLayoutParams(layoutParams2);
                }
            }
        });
    }

    /**
     * 计时器  6秒后自动关闭 每秒更新一次界面
     */
    private void initTimer() {
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // The label update is posted and may run after the decrement below, so it can show
                // the decremented count.
                setCancelBtnText();
                --mAllShowTime;
                // From 6 the count goes below zero on the seventh tick, about seven seconds after
                // scheduling, because the first tick waits one second.
                if (mAllShowTime < 0) {
                    // This cancels only the task; the Timer object is cancelled later in
                    // doOnDismiss.
                    cancel();
                    // dismiss() touches views, so it is posted to the UI thread instead of being
                    // called from the timer thread.
                    tv2BtnCandelRemind.post(new Runnable() {
                        @Override
                        public void run() {
                            if (onCancelSureListener != null) {
                                onCancelSureListener.cancel();
                            }
                            // A null context means the fragment is already detached, so dismiss is
                            // skipped; exceptions from a late dismiss are logged rather than
                            // thrown.
                            if (getContext() != null) {
                                try {
                                    dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Debug.e(e.toString());
                                }
                            }
                        }
                    });
                }
            }
        };

        // The first run comes after one second, then one run each second on the timer's own
        // thread.
        mTimer.schedule(mTimerTask, 1000, 1000);
    }


    /**
     * 更新界面(倒计时功能)
     */
    private void setCancelBtnText() {
        if (tv2BtnCandelRemind != null) {
            tv2BtnCandelRemind.post(new Runnable() {
                @Override
                public void run() {
                    Context context = getContext();
                    if (context != null) {
                        String cancelString = context.getString(R.string.cancel);
                        // The label is the localized cancel text with the remaining seconds in
                        // brackets.
                        tv2BtnCandelRemind.setText(cancelString + "(" + mAllShowTime + ")");
                    }
                }
            });
        }
    }
}
