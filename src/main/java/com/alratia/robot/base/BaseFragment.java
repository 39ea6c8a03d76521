/*
 * Base for the app's fragments. onCreateView inflates the layout from getLayout, or takes
 * getLayoutView when that returns 0, binds ButterKnife views to it, calls initView and installs a
 * touch listener that hides the soft keyboard. onViewCreated then creates one reusable toast and
 * calls doAfterCreateView, so subclass setup runs with the views already bound. onAttach wraps the
 * context with the stored system language before the fragment uses it, and onDestroyView releases
 * the ButterKnife binding made in onCreateView.
 */
package com.alratia.robot.base;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alratia.robot.utils.LanguageUtil;
import com.alratia.robot.utils.SharePreferenceUtils;

public abstract class BaseFragment extends Fragment {
    public View mView;
    protected abstract int getLayout();
    private Toast mToast;
    private Unbinder unbinder;

    protected View getLayoutView() {
        return null;
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // A subclass that returns 0 here must override getLayoutView to supply the view, since the
        // default returns null and that value is what gets bound.
        if (getLayout() != 0) {
            mView = inflater.inflate(getLayout(), container, false);
        } else {
            mView = getLayoutView();
        }
        // The Unbinder kept here is the one onDestroyView releases, so each view creation has its
        // own binding.
        unbinder = ButterKnife.bind(this, mView);
        initView(mView);
        setupTouchListenerToHideKeyboard(mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The toast is created only here, so toast() may be called only after onViewCreated; its
        // empty text is replaced on each call.
        mToast = Toast.makeText(getActivity(), "", Toast.LENGTH_SHORT);
        doAfterCreateView();
    }

    public void initView( View mView){};

    public abstract void renewData();

    protected abstract void doAfterCreateView();

    @Override
    public void onAttach(Context context) {
        if (context != null) {
            // Replacing the context before super.onAttach makes the fragment attach to the
            // language-wrapped context instead of the raw one.
            context=LanguageUtil.setLanguage(context, SharePreferenceUtils.getSysLanguage());
        }
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Reuses the single toast from onViewCreated, so a new message replaces its text instead of
     * creating a second toast.
     */
    public void toast(String s){
        mToast.setText(s);
        mToast.show();
    }

    public void finishFragment(){}

    /**
     * Not a Fragment callback: returns true for a back-key ACTION_DOWN so that a caller forwarding
     * key events can treat it as consumed; every other key or action returns false.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return true;
        }
        return false;
    }

    private void setupTouchListenerToHideKeyboard(@Nullable View view) {
        if (view != null) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    hideKeyboard(view);
                    // Returning false leaves the touch unconsumed, so the view's own touch
                    // handling still runs after the keyboard is hidden.
                    return false;
                }
            });
        }
    }

    private void hideKeyboard(View view) {
        // requireActivity throws if the fragment is detached when the touch arrives; flag 0 hides
        // the keyboard with no extra conditions.
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void hideSystemBars() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController insetsController = requireActivity().getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.navigationBars());
                insetsController.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
        } else {
            requireActivity().getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                            View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    private void handleKeyboardToggle() {
        View contentView = requireActivity().findViewById(android.R.id.content);
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        int screenHeight = contentView.getHeight();
        int keypadHeight = screenHeight - rect.height();

        // the keyboard is taken as shown when it covers more than 15% of the content view
        if (keypadHeight > screenHeight * 0.15) {
            new Handler(Looper.getMainLooper()).postDelayed(this::hideSystemBars, 100);
        }
    }
}
