/*
 * Base for dialogs built from a view. onCreateDialog runs doBeforeCreateView, takes getRootView
 * and runs doAfterCreateDialog. It then wraps the view in an AlertDialog and styles the window to
 * the real screen size, with a transparent background, the subclass gravity and FLAG_NOT_FOCUSABLE
 * set. onStart resizes the window and root view by the height and width scales, and onResume hides
 * the navigation bar, installs the back-key rule and clears FLAG_NOT_FOCUSABLE. onDestroyView
 * calls doOnDismiss.
 */
package com.alratia.robot.base;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public abstract class BaseVbDialogFragment extends DialogFragment {
    private View mView;
    protected abstract View getRootView();
    private int mScreenWidth, mScreenHeight;

    /**
     * Measures the view with UNSPECIFIED specs of size 0, so it reports its natural size without a
     * parent; returns {width, height} and leaves those measured values on the view.
     */
    public  static int[] unDisplayViewSize(View view){
        int width = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(width, height);
        width = view.getMeasuredWidth();
        height = view.getMeasuredHeight();
        return new int[] { width, height };
    }

    protected abstract void doAfterCreateDialog();

    protected void doBeforeCreateView(){

    }

    protected abstract void doOnDismiss();

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // getRootView is called after doBeforeCreateView and before doAfterCreateDialog, so the
        // latter works on the same view that becomes the dialog content.
        doBeforeCreateView();
        mView=getRootView();
        doAfterCreateDialog();
        Dialog dialog = new AlertDialog.Builder(getActivity()).setView(mView)
                .create();
        dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside());
        setWindowStyle(dialog);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        initUiSize();
    }

    private void initUiSize(){
        WindowManager wm = (WindowManager)getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getRealSize(size);
        int real_height = size.y;
        int real_width = size.x;
        // The screen size is captured on the first onStart only; later starts reuse it even if the
        // real display size has changed since.
        if(mScreenWidth==0){
            mScreenWidth=real_width;
            mScreenHeight=real_height;
        }
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        // Example: a 1080-pixel-high display with setHeightScale returning 0.5 gives a window
        // height of 540, and the root view below gets the same height.
        layoutParams.height = (int)(mScreenHeight * setHeightScale());
        layoutParams.width = (int)(mScreenWidth * setWidthScale());
        ViewGroup.LayoutParams lp = mView.getLayoutParams();
        lp.height = (int)(mScreenHeight * setHeightScale());
        mView.setLayoutParams(lp);
        getDialog().getWindow().setAttributes(layoutParams);
    }

    protected float setHeightScale() {
        return 1.0f;
    }

    protected float setWidthScale() {
        return 1.0f;
    }

    protected boolean isCanceledOnTouchOutside() {
        return false;
    }

    protected boolean isTransparent(){
        return true;
    }

    private void setWindowStyle(Dialog dialog){
        Window window = dialog.getWindow();

        WindowManager wm = (WindowManager)getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getRealSize(size);
        final int screenHeight = size.y;
        final int screenWidth = size.x;
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // This full-screen size holds only from creation until onStart, which overwrites width and
        // height with the scaled values.
        layoutParams.height = screenHeight;
        layoutParams.width = screenWidth;
        window.setAttributes(layoutParams);

        if(isTransparent()){
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        window.setGravity(setGravity());
        // The window stays unfocusable until onResume clears the flag, which happens after
        // hideBottomUIMenu has set the system UI flags.
        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    protected int setGravity(){
        return Gravity.CENTER;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        doOnDismiss();
    }
    protected boolean canDismissByBackBtn(){
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        hideBottomUIMenu();

        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Only the first back event is judged: it is consumed, keeping the dialog open,
                // unless canDismissByBackBtn returns true; repeats and other keys pass through.
                if (keyCode == KeyEvent.KEYCODE_BACK&& event.getRepeatCount() == 0) {
                    return !canDismissByBackBtn();
                }
                return false;
            }
        });
        getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }



    protected void hideBottomUIMenu() {
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        // On every system UI visibility change the full immersive-sticky flag set is applied
        // again, putting the layout back to full screen with the navigation and status bars
        // hidden.
        getDialog().getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                getDialog().getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        });
    }
}
