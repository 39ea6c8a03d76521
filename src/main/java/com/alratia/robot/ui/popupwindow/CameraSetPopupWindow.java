/*
 * Shows a popup for tuning camera image settings and keeps three things in step: the on-screen
 * controls, values stored through SharePreferenceUtils, and the camera, reached through a
 * CameraSetHelperImpl. The caller runs init once to inflate the layout, wire the listeners, fill
 * the spinners from stored indexes and build the popup, then calls show. A background task then
 * reads the camera's current settings and writes them into the controls, or closes the popup if
 * nothing comes back. Slider and button changes store the new value and then call setCamImgSet.
 * Spinner changes store the chosen position and pass it, or a value mapped from it, to a dedicated
 * helper setter.
 */
package com.alratia.robot.ui.popupwindow;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alratia.R;
import com.alratia.robot.common.AppEngin;
import com.alratia.robot.helpers.ptzHelper.CameraSetForHh;
import com.alratia.robot.helpers.ptzHelper.CameraSetHelperImpl;
import com.alratia.robot.model.CameraInfoLiveData;
import com.alratia.robot.model.CameraSetInfo;
import com.alratia.robot.ui.adapters.TestArrayAdapter2;
import com.alratia.robot.ui.views.CompositeImageTextMatch;
import com.alratia.robot.utils.SharePreferenceUtils;

/**
 * All methods here touch views, so they are meant for the main thread; only
 * GetCameraInfoAsyn.doInBackground runs elsewhere.
 */
public class CameraSetPopupWindow {
    /**
     * Shared by every *ToCamera method, the reset branch and the background task; it is first
     * assigned in init, so none of them can run before init.
     */
    private CameraSetHelperImpl cameraSetHelper;
    ImageView imgContrastSub;
    ImageView imgContrastAdd;
    SeekBar sbContrast;
    TextView tvContrastNum;
    SeekBar sbBrightness;
    TextView tvBrightnessNum;
    SeekBar sbSaturation;
    TextView tvSaturationNum;
    ImageView imgSharpnessSub;
    ImageView imgSharpnessAdd;
    SeekBar sbSharpness;
    TextView tvSharpnessNum;
    ImageView img3DdenoiseSub;
    ImageView img3DdenoiseAdd;
    SeekBar sb3Ddenoise;
    TextView tv3DdenoiseNum;
    Spinner mspMaxGain;
    Spinner mspShutterSpeed;
    Spinner mspThroughFog;
    Spinner mspWhiteBalance;
    Spinner mspExposureMode;
    Spinner mspBackLightCompensation;
    CompositeImageTextMatch cmtCameraSetSave;
    CompositeImageTextMatch cmtCameraSetReset;
    /**
     * Created only in init, so show and every dismiss call depend on init having run first.
     */
    private MyPopupWindow mPopupWindowCameraSet;
    /**
     * One listener instance serves all five seek bars and tells them apart by view id.
     */
    private SeekBar.OnSeekBarChangeListener seekBarChangeListener;

    /**
     * Caches the seek bars, labels, spinners and buttons from the inflated content view, then
     * routes the plus/minus and save/reset buttons to onViewClicked.
     */
    public void initView(View view) {
        imgContrastSub = view.findViewById(R.id.img_contrast_sub);
        imgContrastAdd = view.findViewById(R.id.img_contrast_add);
        sbContrast = view.findViewById(R.id.sb_contrast);
        tvContrastNum = view.findViewById(R.id.tv_contrast_num);
        sbBrightness = view.findViewById(R.id.sbBrightness);
        tvBrightnessNum = view.findViewById(R.id.tvBrightnessNum);
        sbSaturation = view.findViewById(R.id.sbSaturation);
        tvSaturationNum = view.findViewById(R.id.tvSaturationNum);
        imgSharpnessSub = view.findViewById(R.id.img_sharpness_sub);
        imgSharpnessAdd = view.findViewById(R.id.img_sharpness_add);
        sbSharpness = view.findViewById(R.id.sb_sharpness);
        tvSharpnessNum = view.findViewById(R.id.tv_sharpness_num);
        img3DdenoiseSub = view.findViewById(R.id.img_3Ddenoise_sub);
        img3DdenoiseAdd = view.findViewById(R.id.img_3Ddenoise_add);
        sb3Ddenoise = view.findViewById(R.id.sb_3Ddenoise);
        tv3DdenoiseNum = view.findViewById(R.id.tv_3Ddenoise_num);
        mspExposureMode = view.findViewById(R.id.msp_exposureMode);
        mspMaxGain = view.findViewById(R.id.msp_maxGain);
        mspShutterSpeed = view.findViewById(R.id.msp_shutterSpeed);
        mspWhiteBalance = view.findViewById(R.id.msp_whiteBalance);
        mspThroughFog = view.findViewById(R.id.msp_throughFog);
        mspBackLightCompensation = view.findViewById(R.id.msp_backLightCompensation);
        cmtCameraSetSave = view.findViewById(R.id.cmt_camera_set_save);
        cmtCameraSetReset = view.findViewById(R.id.cmt_camera_set_reset);
        //button set onclick
        View.OnClickListener onClickListener = this::onViewClicked;
        // The saturation and brightness buttons are registered by id only and have no field,
        // because onViewClicked needs only their ids.
        setClickListener(view, R.id.img_contrast_sub, onClickListener);
        setClickListener(view, R.id.img_contrast_add, onClickListener);
        setClickListener(view, R.id.img_sharpness_sub, onClickListener);
        setClickListener(view, R.id.img_sharpness_add, onClickListener);
        setClickListener(view, R.id.img_3Ddenoise_sub, onClickListener);
        setClickListener(view, R.id.img_3Ddenoise_add, onClickListener);
        setClickListener(view, R.id.cmt_camera_set_save, onClickListener);
        setClickListener(view, R.id.cmt_camera_set_reset, onClickListener);
        setClickListener(view, R.id.imgSaturationSub, onClickListener);
        setClickListener(view, R.id.imgSaturationAdd, onClickListener);
        setClickListener(view, R.id.imgBrightnessSub, onClickListener);
        setClickListener(view, R.id.imgBrightnessAdd, onClickListener);
    }

    /**
     * Order matters: the views must be found before the seek bar and spinner setup dereference
     * them, and the helper must be set before the task whose results trigger camera writes.
     */
    public void init(Context context, View parent) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.camera_set_popupwindow, null);
        ButterKnife.bind(this, contentView);
        initView(contentView);
        initSeekBarListener();
        initExposureModeSpinner(context);
        initMaxGainSpinner(context);
        initShutterSpeedSpinner(context);
        initWhiteBalanceSpinner(context);
        initThroughFogSpinner(context);
        initBackLightCompensationSpinner(context);
        // Sized from the parent's measured size, so the parent should already have been laid out;
        // before a layout pass both values are 0.
        mPopupWindowCameraSet = new MyPopupWindow(contentView, parent.getMeasuredWidth(),
                parent.getMeasuredHeight(), true, 0, 0);
        // cameraSetHelper is assigned here on the main thread before the task starts, so the
        // *ToCamera calls do not depend on the task having finished.
        cameraSetHelper = CameraSetForHh.getInstance();
        // Runs getCameraInfo off the main thread; initData applies the result later on the main
        // thread.
        new GetCameraInfoAsyn().execute();
    }

    /**
     * Ids missing from the inflated layout are skipped silently instead of throwing.
     */
    private void setClickListener(View view, int id, View.OnClickListener listener) {
        View vt = view.findViewById(id);
        if (null != vt)
            vt.setOnClickListener(listener);
    }

    /**
     * Dispatches by view id. The plus/minus buttons move one slider a single step, save only
     * closes the popup because each change was already stored and sent, and reset restores
     * defaults everywhere.
     */
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.imgBrightnessAdd) {
            setBrightnessAdd();
        } else if (viewId == R.id.imgBrightnessSub) {
            setBrightnessSub();
        } else if (viewId == R.id.imgSaturationAdd) {
            setSaturationAdd();
        } else if (viewId == R.id.imgSaturationSub) {
            setSaturationSub();
        } else if (viewId == R.id.img_contrast_sub) {
            setContrastSub();
        } else if (viewId == R.id.img_contrast_add) {
            setContrastAdd();
        } else if (viewId == R.id.img_sharpness_sub) {
            setSharpnessSub();
        } else if (viewId == R.id.img_sharpness_add) {
            setSharpnessAdd();
        } else if (viewId == R.id.img_3Ddenoise_sub) {
            set3DdenoiseSub();
        } else if (viewId == R.id.img_3Ddenoise_add) {
            set3DdenoiseAdd();
        } else if (viewId == R.id.cmt_camera_set_save) {
            // No extra write is needed here, since every slider and spinner change stored its
            // value when it happened.
            mPopupWindowCameraSet.dismiss();
        } else if (viewId == R.id.cmt_camera_set_reset) {
            // 기본값으로 초기화
            int defValueContrast = 128;
            // The device info and its cno are null-checked before contains is called, so a missing
            // device record keeps the 128 default.
            if (CameraInfoLiveData.Companion.getInstance().getValue().getTypeNum() == 1) {
                if (null != AppEngin.DEV_INFO) {
                    if (null != AppEngin.DEV_INFO.getCno())
                        if (AppEngin.DEV_INFO.getCno().contains("IPD-C34Y00") || AppEngin.DEV_INFO.getCno().contains("IPD-D53Y00")) {
                            defValueContrast = 180;
                        }
                }
            }
            // The helper is reset first, then the stored defaults are rewritten, then the controls
            // are moved, and setCamImgSet is called last so it runs after every preference holds
            // its default.
            cameraSetHelper.resetCameraArgs();
            // Slider defaults: contrast as chosen above, sharpness 150, 3D denoise 70, brightness
            // and saturation 128. Spinner defaults are stored as list positions, not camera
            // values.
            SharePreferenceUtils.setPtzContrastNum(defValueContrast);
            SharePreferenceUtils.setSharpness(150);
            SharePreferenceUtils.set3DDenoise(70);
            SharePreferenceUtils.setBrightness(128);
            SharePreferenceUtils.setSaturation(128);
            SharePreferenceUtils.setExposureMode(0);
            SharePreferenceUtils.setMaxGain(2);
            SharePreferenceUtils.setShutterSpeed(2);
            SharePreferenceUtils.setWhiteBalance(0);
            SharePreferenceUtils.setThroughFog(0);
            SharePreferenceUtils.setBackLightCompensation(0);
            // Moving the sliders in code fires onProgressChanged, which updates the number labels;
            // camera writes from the sliders happen only in onStopTrackingTouch, so this step does
            // not send each one separately.
            sbContrast.setProgress(defValueContrast);
            sbSharpness.setProgress(150);
            sb3Ddenoise.setProgress(70);
            sbBrightness.setProgress(128);
            sbSaturation.setProgress(128);
            mspExposureMode.setSelection(0, true);
            mspMaxGain.setSelection(2, true);
            mspShutterSpeed.setSelection(2, true);
            mspWhiteBalance.setSelection(0, true);
            mspThroughFog.setSelection(0, true);
            mspBackLightCompensation.setSelection(0, true);

            // Receives no argument; the default image values reach it only through the preferences
            // written above.
            cameraSetHelper.setCamImgSet();
        }
    }

    /**
     * 初始化快慢门设置
     *
     * @param context
     */
    public void initExposureModeSpinner(Context context) {

        // Each spinner init follows the same pattern: string array resource, adapter with the
        // setting text size, stored index as the starting selection, then a listener that stores
        // the new position and forwards it.
        int layoutId = android.R.layout.simple_spinner_item;
        int lableId = android.R.id.text1;
        String[] resulArray = context.getResources().getStringArray(R.array.exposureMode);

        TestArrayAdapter2 arrayAdapter2 = new TestArrayAdapter2(context, layoutId, lableId, resulArray, R.dimen.setting_tvSize);
        arrayAdapter2.setDropDownViewResource(R.layout.spinner_item2);

        // The stored value is a list position, so it must lie within the exposureMode array's
        // bounds for setSelection to be meaningful.
        int exposureMode = SharePreferenceUtils.getExposureMode();
        mspExposureMode.setAdapter(arrayAdapter2);
        mspExposureMode.setSelection(exposureMode, true);
        mspExposureMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The position is stored before it is sent, so the preference and the camera see
                // the same index.
                SharePreferenceUtils.setExposureMode(position);
                setExposureModeToCamera(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * 初始化MaxGain
     *
     * @param context
     */
    public void initMaxGainSpinner(Context context) {
        String[] tempAr2;
        int layoutId = android.R.layout.simple_spinner_item;
        int lableId = android.R.id.text1;
        // Position to gain value mapping happens only when sending, in getMaxGainByPos; the
        // preference keeps the raw position.
        tempAr2 = context.getResources().getStringArray(R.array.maxGainMode);

        TestArrayAdapter2 arrayAdapter2 = new TestArrayAdapter2(context, layoutId, lableId, tempAr2, R.dimen.setting_tvSize);
        arrayAdapter2.setDropDownViewResource(R.layout.spinner_item2);

        int maxGain = SharePreferenceUtils.getMaxGain();
        mspMaxGain.setAdapter(arrayAdapter2);
        mspMaxGain.setSelection(maxGain, true);
        mspMaxGain.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // For example, choosing position 3 stores 3 and sends 48 through setMaxGain.
                SharePreferenceUtils.setMaxGain(position);
                setMaxGainToCamera(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * 初始化快门
     *
     * @param context
     */
    public void initShutterSpeedSpinner(Context context) {
        String[] tempAr2;
        int layoutId = android.R.layout.simple_spinner_item;
        int lableId = android.R.id.text1;
        tempAr2 = context.getResources().getStringArray(R.array.shutterSpeed);

        TestArrayAdapter2 arrayAdapter2 = new TestArrayAdapter2(context, layoutId, lableId, tempAr2, R.dimen.setting_tvSize);
        arrayAdapter2.setDropDownViewResource(R.layout.spinner_item2);

        // As with max gain, the raw position is stored and getShutterSpeedByPos converts it only
        // when sending.
        int shutterSpeed = SharePreferenceUtils.getShutterSpeed();
        mspShutterSpeed.setAdapter(arrayAdapter2);
        mspShutterSpeed.setSelection(shutterSpeed, true);
        mspShutterSpeed.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SharePreferenceUtils.setShutterSpeed(position);
                setshutterSpeedToCamera(position);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    /**
     * 初始化白平衡
     *
     * @param context
     */
    public void initWhiteBalanceSpinner(Context context) {
        String[] tempAr2;
        int layoutId = android.R.layout.simple_spinner_item;
        int lableId = android.R.id.text1;
        tempAr2 = context.getResources().getStringArray(R.array.whiteBalance);

        TestArrayAdapter2 arrayAdapter2 = new TestArrayAdapter2(context, layoutId, lableId, tempAr2, R.dimen.setting_tvSize);
        arrayAdapter2.setDropDownViewResource(R.layout.spinner_item2);

        int whiteBalance = SharePreferenceUtils.getWhiteBalance();
        mspWhiteBalance.setAdapter(arrayAdapter2);
        // Only this spinner opens its drop-down shifted 500 pixels upward.
        mspWhiteBalance.setDropDownVerticalOffset(-500);
        mspWhiteBalance.setSelection(whiteBalance, true);
        mspWhiteBalance.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SharePreferenceUtils.setWhiteBalance(position);
                setWhiteBalanceToCamera(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    /**
     * 初始化透雾功能
     *
     * @param context
     */
    public void initThroughFogSpinner(Context context) {
        String[] tempAr2;
        int layoutId = android.R.layout.simple_spinner_item;
        int lableId = android.R.id.text1;
        tempAr2 = context.getResources().getStringArray(R.array.throughFog);

        TestArrayAdapter2 arrayAdapter2 = new TestArrayAdapter2(context, layoutId, lableId, tempAr2, R.dimen.setting_tvSize);
        arrayAdapter2.setDropDownViewResource(R.layout.spinner_item2);

        // The raw position is stored; getThrougFogByPos gives the value sent to the camera.
        int throughFog = SharePreferenceUtils.getThroughFog();
        mspThroughFog.setAdapter(arrayAdapter2);
        mspThroughFog.setSelection(throughFog, true);
        mspThroughFog.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                SharePreferenceUtils.setThroughFog(position);
                setThroughFogToCamera(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    /**
     * 背光补偿
     *
     * @param context
     */
    public void initBackLightCompensationSpinner(Context context) {
        String[] tempAr2;
        int layoutId = android.R.layout.simple_spinner_item;
        int lableId = android.R.id.text1;
        tempAr2 = context.getResources().getStringArray(R.array.backLightCompensation);

        TestArrayAdapter2 arrayAdapter2 = new TestArrayAdapter2(context, layoutId, lableId, tempAr2, R.dimen.setting_tvSize);
        arrayAdapter2.setDropDownViewResource(R.layout.spinner_item2);

        // This position is sent to the helper unchanged, with no mapping step.
        int backLightCompensation = SharePreferenceUtils.getBackLightCompensation();
        mspBackLightCompensation.setAdapter(arrayAdapter2);
        mspBackLightCompensation.setSelection(backLightCompensation, true);
        mspBackLightCompensation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                SharePreferenceUtils.setBackLightCompensation(position);
                setBLightCompensationToCamera(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    //初始化滑动进度条
    public void initSeekBarListener() {
        // The text views must already be found by initView, because the shared listener writes to
        // them.
        seekBarChangeListener = new MySeekBarChangedListener();

        sbContrast.setOnSeekBarChangeListener(seekBarChangeListener);
        sbSharpness.setOnSeekBarChangeListener(seekBarChangeListener);
        sb3Ddenoise.setOnSeekBarChangeListener(seekBarChangeListener);
        sbSaturation.setOnSeekBarChangeListener(seekBarChangeListener);
        sbBrightness.setOnSeekBarChangeListener(seekBarChangeListener);
    }

    /**
     * Updates the label, moves the slider and stores and sends the value for the seek bar whose id
     * matches; any other id does nothing.
     */
    public void setSeekBarProgress(int seekBarId, int progress) {
        if (seekBarId == R.id.sbSaturation) {
            tvSaturationNum.setText(String.valueOf(progress));
            sbSaturation.setProgress(progress);
            setSaturationToCamera(progress);
        } else if (seekBarId == R.id.sbBrightness) {
            tvBrightnessNum.setText(String.valueOf(progress));
            sbBrightness.setProgress(progress);
            setBrightnessToCamera(progress);
        } else if (seekBarId == R.id.sb_contrast) {
            tvContrastNum.setText(String.valueOf(progress));
            sbContrast.setProgress(progress);
            setContrastToCamera(progress);
        } else if (seekBarId == R.id.sb_sharpness) {
            tvSharpnessNum.setText(String.valueOf(progress));
            sbSharpness.setProgress(progress);
            setSharpnessToCamera(progress);
        } else if (seekBarId == R.id.sb_3Ddenoise) {
            tv3DdenoiseNum.setText(String.valueOf(progress));
            sb3Ddenoise.setProgress(progress);
            setDenoiseToCamera(progress);
        }

    }

    /**
     * Requires init to have run, since the popup window is created there.
     */
    public void show(View parent) {
        mPopupWindowCameraSet.showUpGoneViewAlway(parent);
    }

    /**
     * Steps down by one but never below 0; at 0 the value stays 0 and is still stored and sent
     * again.
     */
    private void setSaturationSub() {
        int saturation = sbSaturation.getProgress();
        if (saturation > 0) {
            saturation--;
        }
        sbSaturation.setProgress(saturation);
        tvSaturationNum.setText(String.valueOf(saturation));
        setSaturationToCamera(saturation);
    }

    /**
     * Steps up by one up to the slider's own maximum, so the upper bound comes from the layout
     * rather than from a constant here.
     */
    private void setSaturationAdd() {
        int saturation = sbSaturation.getProgress();
        if (saturation < sbSaturation.getMax()) {
            saturation++;
        }
        sbSaturation.setProgress(saturation);
        tvSaturationNum.setText(String.valueOf(saturation));
        setSaturationToCamera(saturation);
    }

    /**
     * Same clamped step as saturation: progress 5 becomes 4, progress 0 stays 0.
     */
    private void setBrightnessSub() {
        int brightness = sbBrightness.getProgress();
        if (brightness > 0) {
            brightness--;
        }
        sbBrightness.setProgress(brightness);
        tvBrightnessNum.setText(String.valueOf(brightness));
        setBrightnessToCamera(brightness);
    }

    /**
     * Capped at sbBrightness.getMax(); at the maximum the same value is stored and sent again.
     */
    private void setBrightnessAdd() {
        int brightness = sbBrightness.getProgress();
        if (brightness < sbBrightness.getMax()) {
            brightness++;
        }
        sbBrightness.setProgress(brightness);
        tvBrightnessNum.setText(String.valueOf(brightness));
        setBrightnessToCamera(brightness);
    }

    /**
     * Same floor-at-zero step for contrast, then the label is set and the value stored and sent.
     */
    private void setContrastSub() {
        int contrast_Num = sbContrast.getProgress();
        if (contrast_Num > 0) {
            contrast_Num--;
        }
        sbContrast.setProgress(contrast_Num);
        tvContrastNum.setText(String.valueOf(contrast_Num));
        setContrastToCamera(contrast_Num);
    }

    /**
     * Contrast increment capped at the slider's maximum.
     */
    private void setContrastAdd() {
        int contrast_Num = sbContrast.getProgress();
        if (contrast_Num < sbContrast.getMax()) {
            contrast_Num++;
        }
        sbContrast.setProgress(contrast_Num);
        tvContrastNum.setText(String.valueOf(contrast_Num));
        setContrastToCamera(contrast_Num);
    }


    /**
     * Sharpness decrement with the same floor at 0.
     */
    private void setSharpnessSub() {
        int sharpness_Num = sbSharpness.getProgress();
        if (sharpness_Num > 0) {
            sharpness_Num--;
        }
        sbSharpness.setProgress(sharpness_Num);
        tvSharpnessNum.setText(String.valueOf(sharpness_Num));
        setSharpnessToCamera(sharpness_Num);
    }

    /**
     * Sharpness increment capped at the slider's maximum.
     */
    private void setSharpnessAdd() {
        int sharpness_Num = sbSharpness.getProgress();
        if (sharpness_Num < sbSharpness.getMax()) {
            sharpness_Num++;
        }
        sbSharpness.setProgress(sharpness_Num);
        tvSharpnessNum.setText(String.valueOf(sharpness_Num));
        setSharpnessToCamera(sharpness_Num);
    }

    /**
     * 3D denoise decrement, floored at 0, then stored and sent through setDenoiseToCamera.
     */
    private void set3DdenoiseSub() {
        int denoiseNum = sb3Ddenoise.getProgress();
        if (denoiseNum > 0)
            denoiseNum--;
        sb3Ddenoise.setProgress(denoiseNum);
        tv3DdenoiseNum.setText(String.valueOf(denoiseNum));
        setDenoiseToCamera(denoiseNum);
    }

    /**
     * 3D denoise increment, capped at the slider's maximum.
     */
    private void set3DdenoiseAdd() {
        int denoiseNum = sb3Ddenoise.getProgress();
        if (denoiseNum < sb3Ddenoise.getMax())
            denoiseNum++;
        sb3Ddenoise.setProgress(denoiseNum);
        tv3DdenoiseNum.setText(String.valueOf(denoiseNum));
        setDenoiseToCamera(denoiseNum);
    }

    /**
     * 获取各个属性后更新到UI
     */
    private void initData(CameraSetInfo info) {
        // A null result leaves the controls as they are. In the fields below, -1 is treated as 0,
        // so a camera reporting -1 contrast shows 0 on both slider and label.
        if (info == null) {
            return;
        }
        //对比度
        sbContrast.setProgress(info.getContrast() == -1 ? 0 : info.getContrast());
        //锐度
        sbSharpness.setProgress(info.getSharpness() == -1 ? 0 : info.getSharpness());
        //3d降噪
        sb3Ddenoise.setProgress(info.getDenoise3D() == -1 ? 0 : info.getDenoise3D());

        //亮度
        sbBrightness.setProgress(info.getBrightness() == -1 ? 0 : info.getBrightness());
        //饱和度
        sbSaturation.setProgress(info.getSaturation() == -1 ? 0 : info.getSaturation());


        // Labels are also set directly, since onProgressChanged fires only when the progress
        // really changes; without this a value equal to the current progress would leave a label
        // out of date.
        tvContrastNum.setText(String.valueOf(info.getContrast() == -1 ? 0 : info.getContrast()));
        tvSharpnessNum.setText(String.valueOf(info.getSharpness() == -1 ? 0 : info.getSharpness()));
        tv3DdenoiseNum.setText(String.valueOf(info.getDenoise3D() == -1 ? 0 : info.getDenoise3D()));
        tvBrightnessNum.setText(String.valueOf(info.getBrightness() == -1 ? 0 : info.getBrightness()));
        tvSaturationNum.setText(String.valueOf(info.getSaturation() == -1 ? 0 : info.getSaturation()));
        //快慢门
        mspExposureMode.setSelection(info.getExposureMode() == -1 ? 0 : info.getExposureMode(), true);
        //设置最大增益
        mspMaxGain.setSelection(info.getMaxGainSpPos(), true);
        //设置快门速度
        mspShutterSpeed.setSelection(info.getshutterSpPos(), true);
        //白平衡
        mspWhiteBalance.setSelection(info.getWhiteBalance() == -1 ? 0 : info.getWhiteBalance(), true);
        //背光补偿
        mspBackLightCompensation.setSelection(info.getbLightCompensation() == -1 ? 0 : info.getbLightCompensation(), true);
        //透雾
        mspThroughFog.setSelection(info.getThroughFogSpPos(), true);


    }

    /**
     * All five image setters share one pattern: write the value to preferences, then call
     * setCamImgSet, which receives no argument.
     */
    private void setSaturationToCamera(int num) {
        SharePreferenceUtils.setSaturation(num);
        cameraSetHelper.setCamImgSet();
    }

    private void setBrightnessToCamera(int num) {
        SharePreferenceUtils.setBrightness(num);
        cameraSetHelper.setCamImgSet();
    }

    private void setContrastToCamera(int contrast_Num) {
        SharePreferenceUtils.setPtzContrastNum(contrast_Num);
        cameraSetHelper.setCamImgSet();
    }

    private void setSharpnessToCamera(int sharpness_Num) {
        SharePreferenceUtils.setSharpness(sharpness_Num);
        cameraSetHelper.setCamImgSet();
    }

    private void setDenoiseToCamera(int denoiseNum) {
        SharePreferenceUtils.set3DDenoise(denoiseNum);
        cameraSetHelper.setCamImgSet();
    }

    /**
     * Exposure mode and back-light compensation pass the spinner position through unchanged.
     */
    private void setExposureModeToCamera(int position) {
        cameraSetHelper.setExposureMode(position);
    }

    /**
     * The helper receives the mapped gain value, not the list position.
     */
    private void setMaxGainToCamera(int position) {
        cameraSetHelper.setMaxGain(getMaxGainByPos(position));
    }

    private void setshutterSpeedToCamera(int position) {
        cameraSetHelper.setShutterSpeed(getShutterSpeedByPos(position));
    }

    private void setWhiteBalanceToCamera(int position) {

    }

    private void setThroughFogToCamera(int position) {
        cameraSetHelper.setThrougFog(getThrougFogByPos(position));
    }

    private void setBLightCompensationToCamera(int position) {
        cameraSetHelper.setbLightCompensation(position);
    }

    /**
     * Positions 1 to 4 map to 16, 32, 48 and 64; position 0 and any other value fall to the
     * default of 8.
     */
    private int getMaxGainByPos(int position) {
        switch (position) {
            case 1:
                return 16;
            case 2:
                return 32;
            case 3:
                return 48;
            case 4:
                return 64;
            default:
                return 8;

        }
    }

    /**
     * Position 2 has no case and so falls to the default of 100, between 50 at position 1 and 150
     * at position 3; any position above 6 also gives 100.
     */
    private int getShutterSpeedByPos(int position) {
        switch (position) {
            case 0:
                return 25;
            case 1:
                return 50;
            case 3:
                return 150;
            case 4:
                return 200;
            case 5:
                return 250;
            case 6:
                return 500;
            default:
                return 100;
        }
    }

    /**
     * Position 3 has no case and so falls to the default of 100, between 50 and 150; position 0
     * sends 0.
     */
    private int getThrougFogByPos(int position) {
        switch (position) {
            case 0:
                return 0;
            case 1:
                return 10;
            case 2:
                return 50;
            case 4:
                return 150;
            case 5:
                return 200;
            case 6:
                return 250;
            default:
                return 100;
        }
    }

    /**
     * Splits work between two callbacks: labels follow every progress change, while the stored and
     * sent value is updated only when a drag ends, so dragging does not send each intermediate
     * step.
     */
    private class MySeekBarChangedListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            // The progress is read back from the seek bar rather than taken from the argument;
            // both give the same value here.
            if (seekBar.getId() == R.id.sb_contrast) {
                tvContrastNum.setText(String.valueOf(seekBar.getProgress()));
            } else if (seekBar.getId() == R.id.sb_sharpness) {
                tvSharpnessNum.setText(String.valueOf(seekBar.getProgress()));
            } else if (seekBar.getId() == R.id.sb_3Ddenoise) {
                tv3DdenoiseNum.setText(String.valueOf(seekBar.getProgress()));
            } else if (seekBar.getId() == R.id.sbBrightness) {
                tvBrightnessNum.setText(String.valueOf(seekBar.getProgress()));
            } else if (seekBar.getId() == R.id.sbSaturation) {
                tvSaturationNum.setText(String.valueOf(seekBar.getProgress()));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {


        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Routes through setSeekBarProgress, which sets the progress again and stores and
            // sends the final value.
            setSeekBarProgress(seekBar.getId(), seekBar.getProgress());
        }
    }

    /**
     * Fetches the camera's current settings once when the popup is initialised.
     */
    private class GetCameraInfoAsyn extends AsyncTask<Void, Void, CameraSetInfo> {

        @Override
        protected CameraSetInfo doInBackground(Void... voids) {
            // The helper is normally already set by init; it is only created here if still
            // missing. Later calls from the UI use this instance.
            if (cameraSetHelper == null) {
                cameraSetHelper = CameraSetForHh.getInstance();
            }
            // Runs on a worker thread, so getCameraInfo may block without freezing the UI.
            return cameraSetHelper.getCameraInfo();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(CameraSetInfo cameraSetInfo) {
            super.onPostExecute(cameraSetInfo);
            // A null result closes the popup instead of leaving controls that do not reflect the
            // camera; otherwise initData fills them on the main thread.
            if (cameraSetInfo == null) {
                mPopupWindowCameraSet.dismiss();
            } else {
                initData(cameraSetInfo);
            }
        }
    }
}
