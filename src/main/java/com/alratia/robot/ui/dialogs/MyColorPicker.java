/*
 * Lets the user pick a color with brightness control and no alpha slider. Each change is previewed
 * as the background of a container and stored in mColor. On dismiss, the last color is written to
 * the activity-scoped SoundColorModel and then passed to the optional listener. setDefaultColor
 * only sets the starting color if it is called before doAfterCreateDialog.
 */
package com.alratia.robot.ui.dialogs;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.lifecycle.ViewModelProviders;

import com.alratia.R;
import com.alratia.robot.base.BaseDialogFragment;
import com.alratia.robot.model.SoundColorModel;

import java.util.Locale;

import top.defaults.colorpicker.ColorObserver;
import top.defaults.colorpicker.ColorPickerView;

public class MyColorPicker extends BaseDialogFragment {
    private OnColorResultListener onColorResultListener;

    ColorPickerView colorPicker;
    RelativeLayout colorContain;
    /**
     * As a color int, -1 is 0xFFFFFFFF, which is opaque white.
     */
    private int defaultColor = -1;//默认颜色
    private int mColor;
    private SoundColorModel soundColorModel;

    @Override
    public void initView(View view) {
        super.initView(view);
        colorPicker = view.findViewById(R.id.colorPicker);
        colorContain = view.findViewById(R.id.colorContain);
    }

    public interface OnColorResultListener {
        void color(int color);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_colorpicker;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    public void setDefaultColor(int defaultColor) {
        this.defaultColor = defaultColor;
    }

    @Override
    protected void doAfterCreateDialog() {
        // The model is scoped to the activity, so other fragments in the same activity see the
        // color published on dismiss.
        soundColorModel = ViewModelProviders.of(getActivity()).get(SoundColorModel.class);
        colorPicker.setEnabledAlpha(false);
        colorPicker.setInitialColor(defaultColor);
        colorPicker.setEnabledBrightness(true);
        colorPicker.subscribe(new ColorObserver() {
            @Override
            public void onColor(int color, boolean fromUser, boolean shouldPropagate) {
                colorContain.setBackgroundColor(color);
                Log.e("asfslfdksdlfksl", "onColor: " + colorHex(color));
                // Only the latest reported color is kept; it is read once, on dismiss.
                mColor = color;
            }
        });

    }

    /**
     * Formats the color as four two-digit hex bytes in alpha, red, green, blue order. For example,
     * opaque red gives 0xFFFF0000.
     */
    private String colorHex(@ColorInt int color) {
        return String.format(Locale.getDefault(), "0x%02X%02X%02X%02X",
                Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color));
    }

    @Override
    protected void doOnDismiss() {
        // The listener is called only when the model was obtained, meaning doAfterCreateDialog has
        // run; otherwise neither the model nor the listener is told anything.
        if (soundColorModel != null) {
            soundColorModel.setColorLiveData(mColor);
            if (onColorResultListener != null) {
                onColorResultListener.color(mColor);
            }
        }

    }

    @Override
    protected float setWidthScale() {
        return 0.4f;
    }

    @Override
    protected float setHeightScale() {
        return 0.55f;
    }

    public void setOnColorResultListener(OnColorResultListener onColorResultListener) {
        this.onColorResultListener = onColorResultListener;
    }
}
