/*
 * Edits a min/max pair kept in shared preferences, for the roll angle, the pitch angle or the air
 * pressure. getInstance stores a label in the arguments. doAfterCreateDialog compares that label
 * with three localized strings to choose the preference keys, unit and defaults, fills both fields
 * and keeps the label in mData. The confirm button runs commit, which matches mData the same way,
 * checks the text with isValueRight and writes both ends. The dialog closes only when commit
 * returns true, and the cancel icon closes it without saving.
 */
package com.alratia.robot.ui.dialogs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alratia.R;
import com.alratia.robot.base.BaseApplication;
import com.alratia.robot.base.BaseDialogFragment;
import com.alratia.robot.ui.fragments.DeviceStateSetFragment;

public class ValueSetDialog extends BaseDialogFragment {


    EditText edtMaxValue;
    EditText edtMinValue;
    TextView tvTitleValueSet;
    TextView tv2BtnMinMaxValueSet;
    TextView tvUnitOfvalue;
    /**
     * Label copied from the arguments. It stays null when no label was given, and commit then
     * refuses to save.
     */
    private String mData;

    /**
     * The label must equal one of the three string resources (roll, pitch, air pressure),
     * otherwise no fields are filled or saved.
     */
    public static ValueSetDialog getInstance(String data) {
        ValueSetDialog valueSetDialog = new ValueSetDialog();
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        valueSetDialog.setArguments(bundle);
        return valueSetDialog;
    }

    @Override
    public void initView(View parentView) {
        super.initView(parentView);
        tvUnitOfvalue = parentView.findViewById(R.id.tv_unitOfvalue);
        edtMinValue = parentView.findViewById(R.id.edt_minValue);
        edtMaxValue = parentView.findViewById(R.id.edt_maxValue);
        tv2BtnMinMaxValueSet = parentView.findViewById(R.id.tv2Btn_minMaxValueSet);
        tvTitleValueSet = parentView.findViewById(R.id.tv_titleValueSet);

        // One listener serves both buttons, and onViewClicked branches on the view id.
        // setClickListener skips any id the layout does not contain.
        View.OnClickListener listener = this::onViewClicked;
        setClickListener(parentView, R.id.img_cancelValueSet, listener);
        setClickListener(parentView, R.id.tv2Btn_minMaxValueSet, listener);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_minmax_set;
    }

    @Override
    protected void doAfterCreateDialog() {

        String data = getArguments().getString("data");
        // Without a label the fields keep their layout text and mData stays null.
        if (data == null) return;
        mData = data;
        int minValue;
        int maxValue;

        if (getActivity() != null && getActivity().getString(R.string.Roll_capsizing_Angle).equals(data)) {
            tvTitleValueSet.setText(getActivity().getString(R.string.Roll_capsizing_Angle));
            // Stored ints are used when present. Unset roll limits default to -35 and 35 degrees.
            minValue = BaseApplication.getSharedPreferences().getInt(DeviceStateSetFragment.KEY_MIN_ANGLE_QINGFU, -35);
            maxValue = BaseApplication.getSharedPreferences().getInt(DeviceStateSetFragment.KEY_MAX_ANGLE_QINGFU, 35);
            tvUnitOfvalue.setText("°");
            edtMinValue.setText(String.valueOf(minValue));
            edtMaxValue.setText(String.valueOf(maxValue));

        } else if (getActivity() != null && getActivity().getString(R.string.Pitching_overturning_Angle).equals(data)) {
            tvTitleValueSet.setText(getActivity().getString(R.string.Pitching_overturning_Angle));
            // Pitch has its own keys but the same -35..35 degree defaults.
            minValue = BaseApplication.getSharedPreferences().getInt(DeviceStateSetFragment.KEY_MIN_ANGLE_PITCH_QINGFU, -35);
            maxValue = BaseApplication.getSharedPreferences().getInt(DeviceStateSetFragment.KEY_MAX_ANGLE_PITCH_QINGFU, 35);
            tvUnitOfvalue.setText("°");
            edtMinValue.setText(String.valueOf((minValue)));
            edtMaxValue.setText(String.valueOf((maxValue)));

        } else if (getActivity() != null && getActivity().getString(R.string.air_presure).equals(data)) {
            tvTitleValueSet.setText(getActivity().getString(R.string.air_presure));
            // Unset air pressure limits default to 0 and 25 PSI.
            minValue = BaseApplication.getSharedPreferences().getInt(DeviceStateSetFragment.KEY_MIN_AIRPRESURE, 0);
            maxValue = BaseApplication.getSharedPreferences().getInt(DeviceStateSetFragment.KEY_MAX_AIRPRESURE, 25);
            tvUnitOfvalue.setText("PSI");
            edtMinValue.setText(String.valueOf((minValue)));
            edtMaxValue.setText(String.valueOf((maxValue)));

        }

    }


    private void setClickListener(View parentView, int res, View.OnClickListener listener) {
        View view = parentView.findViewById(res);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    public void onViewClicked(View v) {
        int i = v.getId();
        if (i == R.id.img_cancelValueSet) {
            dismiss();
        } else if (i == R.id.tv2Btn_minMaxValueSet) {
            // When commit fails, the dialog stays open after its toast so the user can correct the
            // text.
            if (commit())
                dismiss();
        }
    }

    private boolean commit() {
        // Covers a dialog whose arguments carried no label, so the confirm button then does
        // nothing.
        if (mData == null)
            return false;
        String diD;
        String diS;
        if (getActivity() != null && getActivity().getString(R.string.Roll_capsizing_Angle).equals(mData)) {
            diD = edtMinValue.getText().toString();
            diS = edtMaxValue.getText().toString();
            // Validation runs before any write, so a rejected pair leaves both stored values
            // unchanged.
            if (!this.isValueRight(diD,diS)){
                BaseApplication.toast(getString(R.string.valueWrong));
                return false;
            }
            // Min and max are written in two separate commits. Integer.valueOf cannot fail here
            // because isValueRight has already parsed both strings; for example "-20" and "30"
            // store -20 and 30.
            BaseApplication.getSharedPreferences().edit()
                    .putInt(DeviceStateSetFragment.KEY_MIN_ANGLE_QINGFU,
                            Integer.valueOf(diD)).commit();
            BaseApplication.getSharedPreferences().edit()
                    .putInt(DeviceStateSetFragment.KEY_MAX_ANGLE_QINGFU,
                            Integer.valueOf(diS)).commit();
            
        } else if (getActivity() != null && getActivity().getString(R.string.Pitching_overturning_Angle).equals(mData)) {
            diD = edtMinValue.getText().toString();
            diS = edtMaxValue.getText().toString();
            if (!this.isValueRight(diD,diS)){
                BaseApplication.toast(getString(R.string.valueWrong));
                return false;
            }
            BaseApplication.getSharedPreferences().edit()
                    .putInt(DeviceStateSetFragment.KEY_MIN_ANGLE_PITCH_QINGFU,
                            Integer.valueOf(diD)).commit();
            BaseApplication.getSharedPreferences().edit()
                    .putInt(DeviceStateSetFragment.KEY_MAX_ANGLE_PITCH_QINGFU,
                            Integer.valueOf(diS)).commit();
        }else if (getActivity() != null && getActivity().getString(R.string.air_presure).equals(mData)) {
            diD = edtMinValue.getText().toString();
            diS = edtMaxValue.getText().toString();
            if (!this.isValueRight(diD,diS)){
                BaseApplication.toast(getString(R.string.valueWrong));
                return false;
            }
            BaseApplication.getSharedPreferences().edit()
                    .putInt(DeviceStateSetFragment.KEY_MIN_AIRPRESURE,
                            Integer.valueOf(diD)).commit();
            BaseApplication.getSharedPreferences().edit()
                    .putInt(DeviceStateSetFragment.KEY_MAX_AIRPRESURE,
                            Integer.valueOf(diS)).commit();
            
        }

        // Also reached when mData matches none of the three labels, so the dialog closes without
        // saving anything.
        return true;
    }

    /**
     * Equal ends such as "5","5" pass. Empty text fails, and so does min above max, as with
     * "10","-10". Non-numeric or out-of-int-range text such as "99999999999" also fails.
     */
    private boolean isValueRight(String minVlue,String maxValue){
        // TextUtils.isEmpty rejects both null and empty text.
        if (TextUtils.isEmpty(minVlue)||minVlue.equals(""))
            return false;
        if (TextUtils.isEmpty(maxValue)||maxValue.equals(""))
            return false;
        try {
            // Both sides are parsed as ints and compared numerically, so "9" against "10" passes.
            if (Integer.valueOf(minVlue)> Integer.valueOf(maxValue))
                return false;
        } catch (NumberFormatException e) {
            return false;
        }
        return true;

    }

    @Override
    protected float setWidthScale() {
        // This dialog is narrower, at 0.35 of the width and 0.6 of the height.
        return 0.35f;
    }

    @Override
    protected float setHeightScale() {
        return 0.6f;
    }

    @Override
    protected void doOnDismiss() {

    }
}
