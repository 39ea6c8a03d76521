/*
 * Shows the connection state of the car, base, lift, Ptz and far-light devices as connect or
 * disconnect icons. getInstance stores the states in the fragment arguments. doAfterCreateDialog
 * reads them back into fields and draws them. The setters let a caller change one state later and
 * redraw. refreshImgSource is the single place where state values become icons. The close icon
 * dismisses the dialog.
 */
package com.alratia.robot.ui.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alratia.R;
import com.alratia.robot.base.BaseDialogFragment;

/**
 * 设备连接状态显示窗口
 */
public class ConnectStateDialog extends BaseDialogFragment {
    ImageView imgDeviceCarConnectState;
    ImageView imgBaseDevicConnectState;
    ImageView imgLiftConnectState;
    ImageView imgPtzConnectState;
    ImageView imgFarLightConnectState;
    LinearLayout llLift;
    LinearLayout llPtz;
    LinearLayout llFarLight;

    private int deviceCarState;//车控板连接状态
    private int deviceBaseState;//底板连接状态
    private int deviceLiftState;//升降台连接状态
    private int devicePtzState;//云台连接状态
    private int deviceLightState;//远光灯连接状态

    /**
     * Set only by the six-argument getInstance; with the five-argument factory the key is absent
     * and getInt leaves it at 0.
     */
    private int carKind;

    @Override
    public void initView(View view) {
        super.initView(view);
        imgDeviceCarConnectState = view.findViewById(R.id.img_deviceCarConnectState);
        imgBaseDevicConnectState = view.findViewById(R.id.img_baseDevicConnectState);
        imgLiftConnectState = view.findViewById(R.id.img_liftConnectState);
        imgPtzConnectState = view.findViewById(R.id.img_ptzConnectState);
        imgFarLightConnectState = view.findViewById(R.id.img_farLightConnectState);
        llLift = view.findViewById(R.id.ll_lift);
        llPtz = view.findViewById(R.id.ll_ptz);
        llFarLight = view.findViewById(R.id.ll_far_light);

        // The close icon is the only view wired to onViewClicked.
        view.findViewById(R.id.img_cancelOsd).setOnClickListener(this::onViewClicked);
    }

    /**
     * States go into the arguments bundle rather than fields so they are still there if the
     * fragment is recreated; carKind is not stored here.
     */
    public static ConnectStateDialog getInstance(int deviceCarState, int deviceBaseState, int deviceLiftState, int devicePtzState, int deviceLightState) {
        ConnectStateDialog connectStateDialog = new ConnectStateDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("deviceCarState", deviceCarState);
        bundle.putInt("deviceBaseState", deviceBaseState);
        bundle.putInt("deviceLiftState", deviceLiftState);
        bundle.putInt("devicePtzState", devicePtzState);
        bundle.putInt("deviceLightState", deviceLightState);
        connectStateDialog.setArguments(bundle);
        return connectStateDialog;
    }

    /**
     * Same as the five-argument factory, and also stores carKind for doAfterCreateDialog to read.
     */
    public static ConnectStateDialog getInstance(int deviceCarState, int deviceBaseState, int deviceLiftState, int devicePtzState, int deviceLightState, int carKind) {
        ConnectStateDialog connectStateDialog = new ConnectStateDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("deviceCarState", deviceCarState);
        bundle.putInt("deviceBaseState", deviceBaseState);
        bundle.putInt("deviceLiftState", deviceLiftState);
        bundle.putInt("devicePtzState", devicePtzState);
        bundle.putInt("deviceLightState", deviceLightState);
        bundle.putInt("carKind", carKind);
        connectStateDialog.setArguments(bundle);
        return connectStateDialog;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_connect_state;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    protected void doAfterCreateDialog() {
        Bundle bundle = getArguments();
        // With no arguments, every state stays 0 and no refresh runs here, so the icons keep
        // whatever the layout defines.
        if (bundle == null) return;
        deviceCarState = bundle.getInt("deviceCarState");
        deviceBaseState = bundle.getInt("deviceBaseState");
        deviceLiftState = bundle.getInt("deviceLiftState");
        devicePtzState = bundle.getInt("devicePtzState");
        deviceLightState = bundle.getInt("deviceLightState");
        carKind = bundle.getInt("carKind");
        // Runs after the fields are loaded, so each icon matches the argument it was built with.
        refreshImgSource();

    }

    /**
     * Each setter stores one state and redraws. A value set before doAfterCreateDialog runs is
     * overwritten there by the argument value.
     */
    public void setDeviceCarState(int deviceCarState) {
        this.deviceCarState = deviceCarState;
        refreshImgSource();
    }

    public void setDeviceBaseState(int deviceBaseState) {
        this.deviceBaseState = deviceBaseState;
        refreshImgSource();
    }

    public void setDeviceLiftState(int deviceLiftState) {
        this.deviceLiftState = deviceLiftState;
        refreshImgSource();
    }

    public void setDevicePtzState(int devicePtzState) {
        this.devicePtzState = devicePtzState;
        refreshImgSource();
    }

    public void setDeviceLightState(int deviceLightState) {
        this.deviceLightState = deviceLightState;
        refreshImgSource();
    }

    @Override
    protected void doOnDismiss() {

    }

    @Override
    protected float setWidthScale() {
        return 0.4f;
    }

    @Override
    protected float setHeightScale() {
        return 0.6f;
    }

    /**
     * Before initView binds the views this does nothing, so a setter called that early only stores
     * the value. Only the car view is null-checked because initView binds all five image views
     * together.
     */
    private void refreshImgSource() {
        if (imgDeviceCarConnectState == null) return;
        // Any positive value counts as connected; 0 and negatives show disconnect. For example, a
        // state of 2 shows connect and -1 shows disconnect.
        if (deviceCarState > 0)
            imgDeviceCarConnectState.setImageResource(R.mipmap.connect);
        else
            imgDeviceCarConnectState.setImageResource(R.mipmap.disconnect);
        if (deviceBaseState > 0) {
            imgBaseDevicConnectState.setImageResource(R.mipmap.connect);
        } else {
            imgBaseDevicConnectState.setImageResource(R.mipmap.disconnect);
        }
        if (deviceLiftState > 0)
            imgLiftConnectState.setImageResource(R.mipmap.connect);
        else
            imgLiftConnectState.setImageResource(R.mipmap.disconnect);
        if (devicePtzState > 0)
            imgPtzConnectState.setImageResource(R.mipmap.connect);
        else
            imgPtzConnectState.setImageResource(R.mipmap.disconnect);
        if (deviceLightState > 0)
            imgFarLightConnectState.setImageResource(R.mipmap.connect);
        else
            imgFarLightConnectState.setImageResource(R.mipmap.disconnect);
    }

    /**
     * Ids other than the close icon are ignored.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.img_cancelOsd) {
            dismiss();
        }
    }
}
