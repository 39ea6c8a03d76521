/*
 * Base for the app's dialogs. onCreateDialog inflates the layout from getLayout or, when that
 * returns 0, from getLayoutView, binds ButterKnife, runs the subclass hooks and wraps the view in
 * an AlertDialog sized to the real screen. onStart then scales the window by setWidthScale and
 * setHeightScale. onResume hides the system bars, installs a back key filter and makes the window
 * focusable, and onDestroyView calls doOnDismiss before unbinding.
 */
package com.alratia.robot.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseDialogFragment extends DialogFragment {
    private int mScreenHeight;
    private int mScreenWidth;
    private View mView;
    private Unbinder unbinder;

    protected View getLayoutView() {
        return null;
    }

    protected abstract int getLayout();

    protected boolean isTransparent() {
        return true;
    }

    protected float setHeightScale() {
        return 1.0f;
    }

    protected float setWidthScale() {
        return 1.0f;
    }

    protected void doBeforeCreateView() {
    }

    protected boolean isCanceledOnTouchOutside() {
        return false;
    }

    protected abstract void doAfterCreateDialog();

    protected abstract void doOnDismiss();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        doBeforeCreateView();
        // doBeforeCreateView runs first so a subclass can prepare state before its view is built.
        // Binding and initView follow inflation because they need the finished view tree.
        if (getLayout() != 0) {
            this.mView = LayoutInflater.from(getActivity()).inflate(getLayout(), (ViewGroup) null, false);
        } else {
            this.mView = getLayoutView();
        }
        this.unbinder = ButterKnife.bind(this, this.mView);
        initView(this.mView);
        setupTouchListenerToHideKeyboard(this.mView);
        doAfterCreateDialog();
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(this.mView);
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        setWindowStyle(dialog);
        return dialog;
    }

    public void initView(View view) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        initUiSize();
    }

    /**
     * The real screen size is captured only on the first onStart and reused afterwards, even if
     * the display later reports a different size. On a 1920 × 1080 screen with a height scale of
     * 0.5, both the window and the root view get 540 pixels of height, while the width scale only
     * affects the window.
     */
    private void initUiSize() {
        Display mDisplay = ((WindowManager) getActivity().getSystemService("window")).getDefaultDisplay();
        Point realSize = new Point();
        mDisplay.getRealSize(realSize);
        int height = realSize.y;
        int width = realSize.x;
        if (this.mScreenWidth == 0) {
            this.mScreenWidth = width;
            this.mScreenHeight = height;
        }
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.height = (int) (this.mScreenHeight * setHeightScale());
        params.width = (int) (this.mScreenWidth * setWidthScale());
        ViewGroup.LayoutParams layoutParams = this.mView.getLayoutParams();
        layoutParams.height = (int) (this.mScreenHeight * setHeightScale());
        this.mView.setLayoutParams(layoutParams);
        getDialog().getWindow().setAttributes(params);
    }

    protected int setGravity() {
        return Gravity.CENTER;
    }

    /**
     * The window first covers the whole real screen, and initUiSize resizes it in onStart. The
     * background is made transparent only when isTransparent returns true, which is the default.
     */
    private void setWindowStyle(Dialog dialog) {
        Window window = dialog.getWindow();
        Display mDisplay = ((WindowManager) getActivity().getSystemService("window")).getDefaultDisplay();
        Point realSize = new Point();
        mDisplay.getRealSize(realSize);
        int height = realSize.y;
        int width = realSize.x;
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = height;
        lp.width = width;
        window.setAttributes(lp);
        if (isTransparent()) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        window.setGravity(setGravity());
        // Not focusable until resumed, so the system bars stay hidden while the dialog appears
        window.setFlags(8, 8);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The subclass cleanup runs before the ButterKnife bindings are released, so doOnDismiss
        // can still reach bound views.
        doOnDismiss();
        Log.e("sdflksjdlfksjlf", "onDestroyView: ");
        this.unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        hideBottomUIMenu();
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {

            // Swallows the back key unless the dialog allows dismissing with it
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent e) {
                // Returning true consumes the event. Only the first press, with no repeat, is
                // caught, and when canDismissByBackBtn returns true the key passes on to the
                // default handling, which dismisses the dialog.
                return keyCode == 4 && e.getRepeatCount() == 0 && !BaseDialogFragment.this.canDismissByBackBtn();
            }
        });
        // Makes the window focusable again now that the dialog is resumed, clearing the flag set
        // in setWindowStyle.
        getDialog().getWindow().clearFlags(8);
    }

    protected void hideBottomUIMenu() {
        getDialog().getWindow().getDecorView().setSystemUiVisibility(2);
        // Whenever the system UI visibility changes, the immersive flags are applied again so the
        // bars are hidden once more.
        getDialog().getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {

            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                BaseDialogFragment.this.getDialog().getWindow().getDecorView().setSystemUiVisibility(5894);
            }
        });
    }

    /**
     * Defaults to false, so the back key is swallowed unless a subclass overrides this.
     */
    protected boolean canDismissByBackBtn() {
        return false;
    }

    private void setupTouchListenerToHideKeyboard(View view) {
        if (view != null) {
            view.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returns false so the touch is not consumed, and the view still handles it
                    // after the keyboard is hidden.
                    BaseDialogFragment.this.hideKeyboard(v);
                    return false;
                }
            });
        }
    }

    private void hideKeyboard(View view) {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity at that moment.
        InputMethodManager inputMethodManager = (InputMethodManager) requireActivity().getSystemService("input_method");
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
