/*
 * Shows a two-button confirm dialog. Its title, message and optional button labels come from the
 * arguments Bundle that the getInstance factories build, and doAfterCreateDialog applies them. A
 * button click notifies whichever of the two listener types are registered, sets mIsPress and
 * dismisses. onDismiss uses mIsPress to tell a button press from any other dismissal and reports
 * the latter through cancelWithouPrss. With isAutoCancel set, a Timer ticks once a second and
 * relabels the cancel button with a countdown; when the count drops below zero it cancels and
 * dismisses on the UI thread, and doOnDismiss stops that Timer.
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

public class RemindChooseDialog extends BaseDialogFragment {

    TextView tvRemindTitle;
    TextView tvRemindMessage;
    TextView tv2BtnCandelRemind;
    TextView tv2BtnSureRemind;

    private OnCancelSureListenerPlus onCancelSureListenerPlus;
    private OnCancelSureListener onCancelSureListener;
    /**
     * True only once a cancel or sure button has been clicked since the last onResume; onDismiss
     * reads it to decide whether the dismissal came without a press.
     */
    private boolean mIsPress;

    @Override
    public void initView(View view) {
        super.initView(view);
        tvRemindTitle = (TextView) view.findViewById(R.id.tv_remindTitle);
        tvRemindMessage = (TextView) view.findViewById(R.id.tv_remindMessage);
        tv2BtnCandelRemind = (TextView) view.findViewById(R.id.tv2Btn_candelRemind);
        tv2BtnSureRemind = (TextView) view.findViewById(R.id.tv2Btn_sureRemind);

        View.OnClickListener listener = this::onClick;
        tv2BtnCandelRemind.setOnClickListener(listener);
        tv2BtnSureRemind.setOnClickListener(listener);
    }

    public void setOnCancelSureListener(OnCancelSureListener onCancelSureListener) {
        this.onCancelSureListener = onCancelSureListener;
    }

    public void setOnCancelSureListenerPlus(OnCancelSureListenerPlus onCancelSureListenerPlus) {
        this.onCancelSureListenerPlus = onCancelSureListenerPlus;
    }


    /**
     * Only this factory can turn on the auto-cancel countdown; the other two leave isAutoCancel
     * false, either explicitly or by omitting the key.
     */
    public static RemindChooseDialog getInstance(String title, String message, boolean isAutoCancel) {
        RemindChooseDialog tip = new RemindChooseDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putBoolean("isAutoCancel", isAutoCancel);
        tip.setArguments(args);
        return tip;
    }

    /**
     * Adds custom button labels but no isAutoCancel key, so doAfterCreateDialog reads its default
     * of false and no countdown starts.
     */
    public static RemindChooseDialog getInstance(String title,
                                                 String message,
                                                 String sureBtn,
                                                 String cancelBtn) {
        RemindChooseDialog tip = new RemindChooseDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("sureBtnText", sureBtn);
        args.putString("cancelBtnText", cancelBtn);
        tip.setArguments(args);
        return tip;
    }

    /**
     * Fires cancel on both listeners and then dismisses, but leaves mIsPress untouched, so unless
     * a button was pressed onDismiss also calls cancelWithouPrss on the Plus listener.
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
    protected boolean canDismissByBackBtn() {
        return true;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Cleared on each resume so that a press from an earlier showing cannot hide a later
        // dismissal without a press.
        mIsPress = false;
        // One-shot layout pass that gives both buttons the height of the taller one. For example,
        // with sure at 80 px and cancel at 120 px, both are set to 120 px.
        tv2BtnCandelRemind.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, because setLayoutParams triggers another
                // layout pass that would otherwise call it again.
                tv2BtnCandelRemind.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                LinearLayout.LayoutParams sureLp = (LinearLayout.LayoutParams) tv2BtnSureRemind.getLayoutParams();
                LinearLayout.LayoutParams cancelLp = (LinearLayout.LayoutParams) tv2BtnCandelRemind.getLayoutParams();
                int height = Math.max(tv2BtnSureRemind.getHeight(), tv2BtnCandelRemind.getHeight());

                // A height of 0 means the buttons have not been measured yet, so their layout
                // params are left as they are.
                if (height > 0) {
                    sureLp.height = height;
                    cancelLp.height = height;
                    tv2BtnSureRemind.setLayoutParams(sureLp);
                    tv2BtnCandelRemind.setLayoutParams(cancelLp);
                }
            }
        });
    }

    @Override
    protected float setWidthScale() {
        return 0.4f;
    }

    @Override
    protected float setHeightScale() {
        return 0.5f;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_remind_choose;
    }

    public static RemindChooseDialog getInstance(String title, String message) {
        RemindChooseDialog tip = new RemindChooseDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putBoolean("isAutoCancel", false);
        tip.setArguments(args);
        return tip;
    }


    @Override
    protected void doAfterCreateDialog() {
        Bundle bundle = getArguments();
        // Without arguments nothing is applied, and the layout's own texts remain.
        if (bundle == null) {
            return;
        }
        String title = bundle.getString("title");
        String message = bundle.getString("message");
        boolean isAutoCancel = bundle.getBoolean("isAutoCancel", false);
        if (title != null) tvRemindTitle.setText(title);
        if (message != null) tvRemindMessage.setText(message);
        // The countdown starts only after the texts are set, so the first tick overwrites the
        // cancel label with the countdown.
        if (isAutoCancel) initTimer();

        String cancelBtn = bundle.getString("cancelBtnText");
        String sureBtn = bundle.getString("sureBtnText");

        // Null labels leave the layout defaults in place; for the 4-argument factory this happens
        // when a caller passes null.
        if (sureBtn != null) tv2BtnSureRemind.setText(sureBtn);
        if (cancelBtn != null) tv2BtnCandelRemind.setText(cancelBtn);
    }

    @Override
    protected void doOnDismiss() {
        // Both the task and the Timer are cancelled and nulled, so no tick can touch the views
        // once the dialog is gone.
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv2Btn_candelRemind) {
            if (onCancelSureListener != null) {
                onCancelSureListener.cancel();
            }
            if (onCancelSureListenerPlus != null) {
                onCancelSureListenerPlus.cancel();
            }
            mIsPress = true;
        } else if (id == R.id.tv2Btn_sureRemind) {
            if (onCancelSureListener != null) {
                onCancelSureListener.sure(null);
            }
            if (onCancelSureListenerPlus != null) {
                onCancelSureListenerPlus.sure(null);
            }
            mIsPress = true;
        }
        // Clicks on other views still dismiss without setting mIsPress, so onDismiss treats them
        // as a dismissal without a press.
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!mIsPress) {
            if (onCancelSureListenerPlus != null) {
                onCancelSureListenerPlus.cancelWithouPrss();
            }
        }
    }


    /**
     * Countdown seconds left. It starts at 6 and drops by one per tick, so the seventh tick, about
     * 7 s after start, takes it to -1 and ends the countdown.
     */
    private int mAllShowTime = 6;
    private Timer mTimer;
    private TimerTask mTimerTask;

    private void initTimer() {
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // The relabel is posted to the view, so it may run after the decrement below and
                // show the already lowered number.
                setCancelBtnText();
                mAllShowTime--;
                if (mAllShowTime < 0) {
                    cancel();
                    // TimerTask runs on the Timer's background thread, so the listener call and
                    // dismiss are posted to the UI thread. Only the plain listener's cancel is
                    // called here.
                    tv2BtnCandelRemind.post(new Runnable() {
                        @Override
                        public void run() {
                            if (onCancelSureListener != null) {
                                onCancelSureListener.cancel();
                            }
                            // A null context means the fragment is detached; dismiss is skipped
                            // then, and any exception from it is logged rather than thrown into
                            // the posted runnable.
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
        // First tick after 1 s, then one every second until the task cancels itself or doOnDismiss
        // stops it.
        mTimer.schedule(mTimerTask, 1000L, 1000L);
    }


    private void setCancelBtnText() {
        if (tv2BtnCandelRemind != null) {
            // Posted so that the TextView is updated on the UI thread; it is skipped when the
            // fragment is detached and getString would have no context.
            tv2BtnCandelRemind.post(new Runnable() {
                @Override
                public void run() {
                    Context context = getContext();
                    if (context != null) {
                        String text = context.getString(R.string.cancel);
                        tv2BtnCandelRemind.setText(text + "(" + mAllShowTime + ")");
                    }
                }
            });
        }
    }
}
