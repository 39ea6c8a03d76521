/*
 * Base for the app's activities. onCreate applies the saved language and fullscreen window flags,
 * lets a subclass hook in before and after the layout is set, binds ButterKnife views and
 * registers the activity with ActivityManager. onDestroy undoes the binding and the registration.
 * While resumed, the activity listens for battery broadcasts and writes the percentage into the
 * shared MiniPushInfo live data, and it reapplies the stored brightness and locale. Subclasses
 * supply the layout through setLayoutId or, when that returns 0, through getLayout.
 */
package com.alratia.robot.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alratia.R;
import com.alratia.robot.common.ActivityManager;
import com.alratia.robot.common.Constants;
import com.alratia.robot.common.OsdEngin;
import com.alratia.robot.model.MiniPushInfo;
import com.alratia.robot.model.MiniPushInfoLiveData;
import com.alratia.robot.utils.Debug;
import com.alratia.robot.utils.LanguageUtil;
import com.alratia.robot.utils.SharePreferenceUtils;

public abstract class BaseActivity extends AppCompatActivity {
    public static String TAG = "MiniPush_debug.BaseActivity";
    private BaseApplication application;
    private View decorView;
    Toast mToast;
    private BaseActivity oContext;
    private int uiOptions;
    private Unbinder unbinder;
    /**
     * onResume registers this receiver and onPause unregisters it, so battery updates reach
     * MiniPushInfoLiveData only while this activity is in the foreground. Nothing is posted until
     * the live data already holds a value.
     */
    private final BroadcastReceiver batteryDataReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            MiniPushInfo oldInfo = MiniPushInfoLiveData.Companion.getInstance().getValue();
            if (oldInfo != null && intent != null) {
                int mLevel = intent.getIntExtra("level", -1);
                int mScale = intent.getIntExtra("scale", -1);
                if (mLevel != -1 && mScale != -1) {
                    // The cast to float comes before the division so the ratio is not truncated:
                    // level 45 on scale 50 gives 0.9 × 100 = 90.0, which is stored as 90.
                    float sysBattery = (float) mLevel / mScale * 100.0f;
                    Log.v(BaseActivity.TAG, "SerialHelper 电量 sysBattery = " + sysBattery);
                    if (sysBattery >= 0.0f && sysBattery <= 100.0f) {
                        oldInfo.setBattery((int) sysBattery);
                    }
                }
                // The info is posted even when the extras were missing, so observers are then
                // notified with unchanged info.
                MiniPushInfoLiveData.Companion.getInstance().postValue(oldInfo);
            }
        }
    };

    protected void doBeforeContentView() {
    }

    protected void doAfterContentView() {
    }

    protected void release() {
    }

    protected abstract int setLayoutId();

    protected View getLayout() {
        return null;
    }

    public boolean isNeedHideBottomUiMenu() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Constants.isExitApp = false;
        // The language is applied before any layout is inflated, so the content view resolves
        // strings in the stored locale.
        LanguageUtil.setLanguage(this, SharePreferenceUtils.getSysLanguage());
        // Fullscreen, translucent status and navigation bars, keep the screen on
        getWindow().setFlags(1024, 1024);
        getWindow().addFlags(67108864);
        getWindow().addFlags(134217728);
        getWindow().addFlags(128);
        doBeforeContentView();
        // setLayoutId is called twice here, so it should return the same value on both calls.
        if (setLayoutId() != 0) {
            setContentView(setLayoutId());
        } else {
            setContentView(getLayout());
        }
        if (this.application == null) {
            this.application = (BaseApplication) getApplication();
        }
        this.oContext = this;
        addActivity();
        // Binding must follow setContentView, because ButterKnife looks up views in the layout
        // that is already inflated.
        this.unbinder = ButterKnife.bind(this, this.oContext);
        doAfterContentView();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Wraps the incoming context in a configuration that carries the stored locale, so this
     * activity's resources resolve in the chosen language from the start.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        if (newBase != null) {
            Configuration configuration = newBase.getResources().getConfiguration();
            configuration.setLocale(LanguageUtil.getLanguageLocal(SharePreferenceUtils.getSysLanguage()));
            super.attachBaseContext(newBase.createConfigurationContext(configuration));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideBottomUIMenu();
        OsdEngin.Companion.setAppOnResume(true);
        if ("minipush".equals("minipush")) {
            initBroadcastReceiver();
        }
        // The stored brightness is scaled by 1/100 into screenBrightness, which Android reads as 0
        // to 1: a stored 75 becomes 0.75.
        setAttributes(SharePreferenceUtils.getBrightnessSeekBar() / 100.0f);
        setMyLanguage();
    }

    @Override
    protected void onPause() {
        if (isNeedHideBottomUiMenu()) {
            hideBottomUIMenu();
        }
        super.onPause();
        if ("minipush".equals("minipush")) {
            // Balances the registration made in onResume. Each resume registers the receiver
            // again, so the two calls must stay paired.
            unregisterReceiver(this.batteryDataReceiver);
        }
    }

    private void setAttributes(float brightness) {
        Window window = getWindow();
        WindowManager.LayoutParams localLayoutParams = window.getAttributes();
        // Below API level 31 the brightness is not written, and the attributes are set back
        // unchanged.
        if (Build.VERSION.SDK_INT >= 31) {
            localLayoutParams.screenBrightness = brightness;
        }
        window.setAttributes(localLayoutParams);
    }

    private void initBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // Besides battery changes, the filter also matches broadcasts whose action is the package
        // name. Those go through the same handler and only re-post the info unless they carry
        // level and scale extras.
        intentFilter.addAction(getPackageName());
        intentFilter.addAction("android.intent.action.BATTERY_CHANGED");
        if (Build.VERSION.SDK_INT >= 33) {
            // 4 = RECEIVER_NOT_EXPORTED
            registerReceiver(this.batteryDataReceiver, intentFilter, 4);
        } else {
            registerReceiver(this.batteryDataReceiver, intentFilter);
        }
    }

    // Immersive sticky fullscreen with hidden navigation bar
    protected void hideBottomUIMenu() {
        getWindow().getDecorView().setSystemUiVisibility(5894);
    }

    /**
     * Writes the stored locale into the activity configuration and pushes it into both the
     * application resources and this activity's resources, so strings looked up through either
     * context match. It is called from onResume and onConfigurationChanged, so a system
     * configuration change does not leave a different locale in place.
     */
    public final void setMyLanguage() {
        Resources activityRes = getResources();
        Resources appRes = BaseApplication.context().getResources();
        Configuration localConfiguration = activityRes.getConfiguration();
        DisplayMetrics activityMetric = activityRes.getDisplayMetrics();
        DisplayMetrics appMetric = appRes.getDisplayMetrics();
        localConfiguration.locale = LanguageUtil.getLanguageLocal(SharePreferenceUtils.getSysLanguage());
        appRes.updateConfiguration(localConfiguration, appMetric);
        activityRes.updateConfiguration(localConfiguration, activityMetric);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setMyLanguage();
    }

    public Context context() {
        return this.oContext;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ButterKnife view references are released after super.onDestroy. Removing the activity
        // keeps ActivityManager's list in step with the live activities, and release lets the
        // subclass free its own resources last.
        this.unbinder.unbind();
        removeActivity();
        release();
    }

    /**
     * One Toast is kept and its text replaced, so a new message takes the place of the one on
     * screen instead of queueing behind it. Null or empty text is ignored.
     */
    public void toast(String info) {
        if (!TextUtils.isEmpty(info)) {
            if (this.mToast == null) {
                this.mToast = Toast.makeText(getApplicationContext(), info, Toast.LENGTH_SHORT);
            } else {
                this.mToast.setText(info);
            }
            this.mToast.show();
        }
    }

    /**
     * Shares the cached Toast with the string overload, so either overload replaces the other's
     * message.
     */
    public void toast(int resId) {
        if (this.mToast == null) {
            this.mToast = Toast.makeText(getApplicationContext(), resId, Toast.LENGTH_SHORT);
        } else {
            this.mToast.setText(resId);
        }
        this.mToast.show();
    }

    public static void error(String msg) {
        Log.e(TAG, "=================BaseActivity Error Start====================");
        Log.e(TAG, msg);
        Log.e(TAG, "=================BaseActivity Error End======================");
    }

    public static void log(String msg) {
    }

    public void addActivity() {
        ActivityManager.getInstance().addActivity(this.oContext);
    }

    public void removeActivity() {
        ActivityManager.getInstance().removeActivity(this.oContext);
    }

    public void removeALLActivity(Class clz) {
        Debug.d("remove all");
        ActivityManager.getInstance().exit(clz);
    }

    public void removeOtherActivity() {
        ActivityManager.getInstance().removeOtherActivity(this.oContext);
    }

    /**
     * Reads versionName from the package manager. If the package cannot be found, the noVersion
     * string resource is returned instead.
     */
    public String getVersion() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return getString(R.string.noVersion);
        }
    }
}
