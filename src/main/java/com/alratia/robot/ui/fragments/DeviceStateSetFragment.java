/*
 * Shows a device-state screen with a specialist-mode switch and a list of readings whose rows can
 * open a threshold dialog. The switch state is saved in shared preferences under
 * KEY_IS_SPECIALIST_MODEL, and while it is on a PingCamera instance is kept for ping results.
 * setAdapterList appends front-camera, back-camera and Wi-Fi rows to the list it receives when
 * that instance exists, then hands the list to the adapter. Redraws are held back while the list
 * is dragged or settling, and one is made when scrolling stops.
 */
package com.alratia.robot.ui.fragments;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alratia.R;
import com.alratia.robot.base.BaseApplication;
import com.alratia.robot.base.BaseFragment;
import com.alratia.robot.helpers.DeviceArgHelper;
import com.alratia.robot.helpers.WifiAdmin;
import com.alratia.robot.model.SpecialistModelInfo;
import com.alratia.robot.ui.adapters.SpecialistAdapter;
import com.alratia.robot.ui.dialogs.ValueSetDialog;
import com.alratia.robot.utils.Debug;
import com.alratia.robot.utils.FragmentUtil;
import com.alratia.robot.utils.WifiStatusUtil;
import com.alratia.robot.utils.ping.PingCamera;

import java.util.List;

public class DeviceStateSetFragment extends BaseFragment {
    //Key
    @NonNull
    public static final String KEY_IS_OPEN_RECORD_PAUSE = "DeviceStateSetFragment.KEY_IS_OPEN_RECORD_PAUSE";
    @NonNull
    public static final String KEY_IS_OPEN_VIDEO_MINOR = "DeviceStateSetFragment.KEY_IS_OPEN_VIDEO_MINOR";
    @NonNull
    public static final String KEY_IS_SHOW_WARNING = "DeviceStateSetFragment.KEY_IS_SHOW_WARNING";

    /**
     * Read in doAfterCreateView with a default of false, and rewritten on every switch change, so
     * the screen reopens in the last chosen mode.
     */
    @NonNull
    public static final String KEY_IS_SPECIALIST_MODEL = "DeviceStateSetFragmentKEY_IS_SPECIALIST_MODEL";

    //high and low voltage
    public static final int VOLTAGE_MAX = 85;// 电压最大值
    public static final int VOLTAGE_MIN = 45;// 电压最小值

    public static final int ELECTRICITY_MAX = 4500;// 电流最大值
    public static final int ELECTRICITY_MIN = 0;// 电流最小值

    public static final int TEMPERATURE_MAX = 80;// 温度最大值
    public static final int TEMPERATURE_MIN = 0;// 温度最小值

    public static final int SPEED_MAX = 2000;// 轮速最大值
    public static final int SPEED_MIN = 0;// 轮速最小值

    public static final int AIRPRESURE_MAX = 25; // 气压
    public static final int AIRPRESURE_MIN = 0;

    //倾覆角度
    public static final int QINGFU_MAX = 35;
    public static final int QINGFU_MIN = -35;

    //俯仰角度
    public static final int QINGFU_PITCH_MAX = 35;
    public static final int QINGFU_PITCH_MIN = -35;

    @NonNull
    public static final String KEY_MAX_VOLTAGE = "DeviceStateSetFragmentKEY_MAX_VOLTAGE";
    @NonNull
    public static final String KEY_MIN_VOLTAGE = "DeviceStateSetFragmentKEY_MIN_VOLTAGE";

    //倾覆阈值
    @NonNull
    public static final String KEY_MAX_ANGLE_QINGFU = "DeviceStateSetFragmentKEY_MAX_ANGLE_QINGFU";
    @NonNull
    public static final String KEY_MIN_ANGLE_QINGFU = "DeviceStateSetFragmentKEY_MIN_ANGLE_QINGFU";

    //俯仰角度
    @NonNull
    public static final String KEY_MAX_ANGLE_PITCH_QINGFU = "DeviceStateSetFragmentKEY_MAX_ANGLE_PITCH_QINGFU";
    @NonNull
    public static final String KEY_MIN_ANGLE_PITCH_QINGFU = "DeviceStateSetFragmentKEY_MIN_ANGLE_PITCH_QINGFU";
    //气压
    @NonNull
    public static final String KEY_MAX_AIRPRESURE = "DeviceStateSetFragmentKEY_MAX_AIRPRESURE";
    @NonNull
    public static final String KEY_MIN_AIRPRESURE = "DeviceStateSetFragmentKEY_MIN_AIRPRESURE";

    /**
     * Created in doAfterCreateView, so a setAdapterList call that comes earlier adds no Wi-Fi row.
     */
    private WifiAdmin wifiAdmin;//wifi管理类
    Switch switchOffset;
    RecyclerView recyclerView;
    private SpecialistAdapter mAdapter;

    @Override
    protected int getLayout() {
        return R.layout.fragment_devicestate;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        switchOffset = view.findViewById(R.id.switch_offset);
        recyclerView = view.findViewById(R.id.recyclerView);
    }


    /**
     * Non-null only while specialist mode is on; each new instance is made after releasing the old
     * one, and setAdapterList reads its ping results.
     */
    private PingCamera mPingCamera;

    @Override
    protected void doAfterCreateView() {
        // The adapter must exist before any setAdapterList call, or that call stores nothing and
        // redraws nothing.
        iniRecycler();
        boolean specialistModel = BaseApplication.getSharedPreferences().getBoolean(KEY_IS_SPECIALIST_MODEL, false);
        switchOffset.setChecked(specialistModel);

        wifiAdmin = new WifiAdmin(getContext());

        // The release guards against an instance left from an earlier run of this method, which
        // would otherwise be replaced without being released.
        if (specialistModel) {//专家模式
            if (mPingCamera != null) {
                mPingCamera.release();
            }
            mPingCamera = new PingCamera();
        }
        switchOffset.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {// 打开
                    // Turning the switch on calls writeHtmlHead and turning it off calls
                    // writeHtmlEnd, so these calls pair up with the on and off states.
                    DeviceArgHelper.getInstance().writeHtmlHead();
                    // 启动用于打印 ping
                    if (mPingCamera != null) {
                        mPingCamera.release();
                    }
                    mPingCamera = new PingCamera();
                } else {
                    DeviceArgHelper.getInstance().writeHtmlEnd();
                    // 终止用于打印的 ping
                    if (mPingCamera != null) {
                        mPingCamera.release();
                        mPingCamera = null;
                    }
                }
                // commit writes synchronously, so the saved value is in place before the next
                // doAfterCreateView reads it.
                BaseApplication.getSharedPreferences().edit().putBoolean(KEY_IS_SPECIALIST_MODEL, isChecked).commit();
            }
        });
    }

    /**
     * 初始化
     */
    private void iniRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new SpecialistAdapter(getContext());
        recyclerView.setAdapter(mAdapter);
        mAdapter.setListSetMaxMinClickListener(new SpecialistAdapter.OnListSetMaxMinClickListener() {
            @Override
            public void click(String dataStyle, String device) {
                // Only a dataStyle exactly equal to "Ping" opens no dialog; any other value,
                // including "PING", opens the threshold dialog.
                if (!"Ping".equals(dataStyle)) {
                    showValueSetDialog(dataStyle);
                }
            }
        });

        /*recyclerView滚动时停止刷新*/
        recyclerView.setNestedScrollingEnabled(true);
        // Sets isRecyclerPress, which setAdapterList checks before redrawing; the idle branch
        // makes one redraw so lists stored during the scroll appear.
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) { //滑动
                    isRecyclerPress = true;
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {  //拖动
                    isRecyclerPress = true;
                } else {/*自动停止，点击停止*/
                    isRecyclerPress = false;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mAdapter != null) {
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * True while the list is dragged or settling, and false once it goes idle.
     */
    private boolean isRecyclerPress;

    /**
     * 设置 阈值
     *
     * @param dataStyle
     */
    private void showValueSetDialog(@NonNull String dataStyle) {
        // The dialog is built for the given dataStyle, and the tag passed on identifies it in the
        // fragment manager.
        ValueSetDialog dialog = ValueSetDialog.getInstance(dataStyle);
        FragmentUtil.showDialogFragment(getFragmentManager(), dialog, "ValueSetDialog");
    }

    /**
     * Appends rows to the caller's own list rather than to a copy; a null list is ignored, and the
     * ping and Wi-Fi rows are added only while mPingCamera is non-null.
     */
    public void setAdapterList(List<SpecialistModelInfo> list) {
        if (list == null) {
            return;
        }
        Debug.e("更新list");
        if (mPingCamera != null) {
            Debug.e("更新 ping 值！---");
            float fPingFcamera = mPingCamera.getfPingFcamera();
            // A front ping of 0 yields a waiting row, -1 (compared as the text "-1.0") a timeout
            // row marked abnormal, and any other value a normal row with range 0 to 120. Example:
            // 35.0 gives a normal row showing "35.0".
            if (fPingFcamera != 0) {
                if (!"-1.0".equals(String.valueOf(fPingFcamera))) {
                    list.add(new SpecialistModelInfo(getString(R.string.camera_front), "PING", fPingFcamera, 0, 120, false, false, String.valueOf(fPingFcamera), getString(R.string.normal), false));
                } else {
                    list.add(new SpecialistModelInfo(getString(R.string.camera_front), "PING", 0, 0, 0, false, true, getString(R.string.outTime), getString(R.string.unNormal), true));
                }
            } else {
                // Here the ping is 0, so the value text shown is "0.0".
                list.add(new SpecialistModelInfo(getString(R.string.camera_front), "PING", 0, 0, 0, false, true, String.valueOf(fPingFcamera), getString(R.string.waitTime), false));
            }


            float fPingBcamera = mPingCamera.getfPingBcamera();
            float fPingBcamera89 = mPingCamera.getfPingBcamera89();

            if (fPingBcamera != 0 || fPingBcamera89 != 0) {
                // The back camera has two ping results: the first is used unless it is -1 or still
                // 0, then the second, and a timeout row when the second is -1 as well.
                if (fPingBcamera != 0 && !"-1.0".equals(String.valueOf(fPingBcamera))) {
                    list.add(new SpecialistModelInfo(getString(R.string.camera_back), "PING", fPingBcamera, 0, 120, false, false, String.valueOf(fPingBcamera), getString(R.string.normal), false));
                } else {
                    if (!"-1.0".equals(String.valueOf(fPingBcamera89))) {
                        list.add(new SpecialistModelInfo(getString(R.string.camera_back), "PING", fPingBcamera89, 0, 120, false, false, String.valueOf(fPingBcamera89), getString(R.string.normal), false));
                    } else {
                        list.add(new SpecialistModelInfo(getString(R.string.camera_back), "PING", 0, 0, 0, false, true, getString(R.string.outTime), getString(R.string.unNormal), true));
                    }
                }
            } else {
                // Reached only when both back-camera results are 0, so the waiting row shows
                // "0.0".
                list.add(new SpecialistModelInfo(getString(R.string.camera_back), "PING", 0, 0, 0, false, true, String.valueOf(fPingBcamera89), getString(R.string.waitTime), false));
            }

            if (wifiAdmin != null) {
                // The RSSI value is shown as raw text, and WifiStatusUtil maps the same number to
                // a status string.
                int signalLevel = wifiAdmin.getRssi();
                list.add(new SpecialistModelInfo(getString(R.string.cableCar), "WIFI", 0, 0, 0, false, true, String.valueOf(signalLevel), getString(WifiStatusUtil.getWifiStatusStrID(signalLevel)), false));
            }
        }
        if (mAdapter != null) {
            mAdapter.setList(list);
            // The new list is stored even during a scroll; only the redraw waits, and the idle
            // branch of the scroll listener makes it.
            if (!isRecyclerPress) { //刷新
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        // The ping helper is released and cleared before the base class finishes destroying the
        // fragment.
        if (mPingCamera != null) {
            mPingCamera.release();
            mPingCamera = null;
        }
        super.onDestroy();
    }

    @Override
    public void renewData() {

    }
}
