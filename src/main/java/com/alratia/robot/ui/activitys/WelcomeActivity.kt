/*
 * Launch screen that gets the runtime permissions, then either checks for an app update or plays a
 * start animation before opening the next screen. Permissions are checked in doAfterContentView.
 * If any are missing they are requested, and the answer comes back through
 * onRequestPermissionsResult and possibly the write-settings screen via onActivityResult. Every
 * successful route initializes the database log and calls checkHasPermission. Delayed runnables
 * and update callbacks share mAppUpdateInfo and mIsFinish, which decide whether FirstActivity
 * (update found) or MainActivity is started and keep a finished activity from starting another.
 */
package com.alratia.robot.ui.activitys

import android.app.ActivityOptions
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.AnimationDrawable
import android.hardware.Camera
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.core.app.ActivityCompat
import com.alratia.R
import com.alratia.databinding.ActivityWelcomeBinding
import com.alratia.robot.ConstantEnum.DeviceNameEmun
import com.alratia.robot.base.BaseActivity
import com.alratia.robot.base.BaseApplication
import com.alratia.robot.base.impls.OnCancelSureListener
import com.alratia.robot.common.DefaultArgsConstant
import com.alratia.robot.common.OsdEngin
import com.alratia.robot.helpers.WifiAdmin
import com.alratia.robot.model.AppUpdateInfo
import com.alratia.robot.ui.dialogs.RemindChooseDialog
import com.alratia.robot.utils.FragmentUtil
import com.alratia.robot.utils.InternetUtil
import com.alratia.robot.utils.LogThreadUtil
import com.alratia.robot.utils.uiUtil.UpdateCheckUtil
import java.io.Serializable
import org.jalrinix.easyipcamera.util.Util

class WelcomeActivity : BaseActivity() {

    /**
     * View binding created in getLayout; callbacks test it and its views for null before touching
     * the UI.
     */
    private var vb: ActivityWelcomeBinding? = null
    private var animationDrawable: AnimationDrawable? = null
    /**
     * Set only by hasUpdate; once non-null it suppresses both the 5 second fallback and the
     * MainActivity launch.
     */
    private var mAppUpdateInfo: AppUpdateInfo? = null
    /**
     * Becomes true only after a next screen was started and finish() called, so later delayed
     * callbacks do nothing.
     */
    private var mIsFinish = false
    private var mHasPermission = false
    private var updateCheckUtil: UpdateCheckUtil? = null

    override fun setLayoutId(): Int = 0

    override fun getLayout(): View {
        vb = ActivityWelcomeBinding.inflate(LayoutInflater.from(this))
        return vb!!.root
    }

    /**
     * recordState is reset on every start. The database log is initialized here only when every
     * permission is already held; otherwise the permission callbacks do it.
     */
    override fun doAfterContentView() {
        super.doAfterContentView()
        LogThreadUtil.writeRunLogOnThread("App Start***********************************************************")
        OsdEngin.recordState = 0
        mHasPermission = checkPermission()
        if (mHasPermission) {
            BaseApplication.context().initDbLog()
            checkHasPermission()
        } else {
            requestPermission()
        }
    }

    private fun checkHasPermission() {
        // The extra defaults to true, so a plain launch checks for updates; only an intent passing
        // false skips straight to the main view.
        if (intent.getBooleanExtra("isNeedUpdate", true)) {
            checkUpdate()
        } else {
            enterMainView()
        }
        // Runs in both branches; the update check and the main view launch are both delayed, so
        // this executes before either screen change.
        connectCheck()
    }

    override fun onResume() {
        super.onResume()
    }


    private fun checkUpdate() {
        // The shared device name is set first because the checker is built with its current value.
        DefaultArgsConstant.DeviceNameForUpdate = DeviceNameEmun.ONE_AIO
        updateCheckUtil = UpdateCheckUtil(DefaultArgsConstant.DeviceNameForUpdate, getVersion(),
            object : UpdateCheckUtil.OnUpdateCheckListener {
                override fun netOk() {}
                override fun netFailed() {}
                override fun hasUpdate(info: AppUpdateInfo) {
                    if (vb?.llCheckingContain == null) return
                    mAppUpdateInfo = info
                    enterUpdateView()
                }
                override fun noUpdate() {
                    if (vb?.llCheckingContain == null) return
                    // No update only changes the status text; leaving the screen is left to the 5
                    // second fallback below.
                    changUpdateState(getString(R.string.updateIsNoNeed))
                }
            })
        // Fall back to the main screen if no update was reported within the delay
        vb!!.llCheckingContain.postDelayed(Runnable {
            // Example: hasUpdate at 2 s sets mAppUpdateInfo, so this does nothing; with no answer
            // or noUpdate, enterMainView runs at 5 s and MainActivity opens about 3 s later.
            if (vb?.llCheckingContain == null || mIsFinish) return@Runnable
            if (mAppUpdateInfo == null) {
                enterMainView()
            }
        }, 5000L)
    }

    /**
     * runOnUiThread lets this be called from any thread while the label is changed on the UI
     * thread.
     */
    private fun changUpdateState(text: String) {
        if (vb?.tvUpdateCheck == null) return
        runOnUiThread(Runnable {
            vb?.tvUpdateCheck?.setText(text)
        })
    }

    /**
     * The guards are checked here and again inside the runnable, since the view or state may
     * change before it runs.
     */
    private fun enterUpdateView() {
        if (vb?.llCheckingContain == null) return
        if (mIsFinish) return
        runOnUiThread(Runnable {
            if (vb?.tvUpdateCheck == null) return@Runnable
            val bundle = ActivityOptions.makeCustomAnimation(context(), R.anim.fade_in2, R.anim.fade_out2).toBundle()
            val startIntent = Intent(context(), FirstActivity::class.java)
            startIntent.putExtra("data", mAppUpdateInfo as Serializable?)
            try {
                ActivityCompat.startActivity(context(), startIntent, bundle)
                finish()
                // The flag is set only after the start succeeds; if startActivity throws, the
                // activity stays open and the flag stays false.
                mIsFinish = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
    }

    /**
     * Synchronized on the activity, so concurrent calls run one at a time.
     */
    @Synchronized
    private fun enterMainView() {
        vb?.imageView?.setBackgroundResource(R.drawable.start_animation_frames)
        val animBg = vb!!.imageView.background as AnimationDrawable
        animationDrawable = animBg
        // One-shot: the frame animation plays once and stops on its last frame.
        animBg.isOneShot = true
        animationDrawable?.start()
        run {
            // Cache the camera's supported preview sizes once; default to 1920x1080 on failure
            try {
                val resolutionList = Util.getSupportResolution(this)
                // The camera is opened only when nothing has been saved yet; sizes are stored as
                // "WxH;" entries, for example "1280x720;1920x1080;".
                if (resolutionList.size == 0) {
                    val sb = StringBuilder()
                    val camera = Camera.open(0)
                    val sizes = camera.parameters.supportedPreviewSizes
                    for (size in sizes) {
                        sb.append(size.width.toString()).append("x").append(size.height.toString()).append(";")
                    }
                    Util.saveSupportResolution(this, sb.toString())
                    camera.release()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                val sb = StringBuilder()
                sb.append("1920x1080").append(";")
                Util.saveSupportResolution(this, sb.toString())
            }
        }
        if (vb?.llCheckingContain == null) {
            return
        }
        if (mIsFinish) return
        // After 3 s MainActivity is started only if no update info arrived; otherwise nothing
        // happens here and the update path owns navigation.
        vb?.llCheckingContain?.postDelayed(Runnable {
            if (vb?.tvUpdateCheck == null) return@Runnable
            try {
                val bundle = ActivityOptions.makeCustomAnimation(this, R.anim.start_in2, R.anim.start_out2).toBundle()
                if (mAppUpdateInfo == null) {
                    val startIntent = Intent(context(), MainActivity::class.java)
                    ActivityCompat.startActivity(context(), startIntent, bundle)
                    finish()
                    mIsFinish = true
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 3000L)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * WifiAdmin is always created, but Wi-Fi is turned off only when getLocalIp returns a non-null
     * address; with null it returns untouched.
     */
    private fun connectCheck() {
        val wifiAdmin = WifiAdmin(this)
        if (InternetUtil.getLocalIp() == null) {
            return
        }
        wifiAdmin.closeWifi()
    }

    private fun checkPermission(): Boolean {
        val permissions = NEEDED_PERMISSIONS
        for (permission in permissions) {
            // The check stops at the first permission not granted.
            val isGranted = ActivityCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
            if (!isGranted) {
                return false
            }
        }
        return true
    }

    private fun requestPermission() {
        ActivityCompat.requestPermissions(this, NEEDED_PERMISSIONS, PERMISSION_REQUEST_CODE)
    }

    /**
     * resultCode is only logged; permissions are re-checked instead, and if any is still missing
     * the runtime request is made again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PERMISSION_WRITE_SETTINGS) {
            Log.e(TAG, "onActivityResult: resultCode = $resultCode")
            mHasPermission = checkPermission()
            if (mHasPermission) {
                BaseApplication.context().initDbLog()
                checkHasPermission()
            } else {
                requestPermission()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // all returns true for an empty array, so an empty result is handled as fully granted.
            var hasAllGranted = grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            for (result in grantResults) {
                Log.e(TAG, "onRequestPermissionsResult: $result")
            }
            if (hasAllGranted) {
                BaseApplication.context().initDbLog()
                mHasPermission = true
                checkHasPermission()
                return
            }
            // With some permission denied, the app goes to the system write-settings screen if it
            // may not modify system settings; the result returns to onActivityResult under code
            // 200.
            if (!Settings.System.canWrite(this)) {
                val intent = Intent("android.settings.action.MANAGE_WRITE_SETTINGS", Uri.parse("package:" + this.getPackageName()))
                startActivityForResult(intent, PERMISSION_WRITE_SETTINGS)
                return
            }
            // Reached when some permission was denied but system settings are writable; startup
            // continues anyway with mHasPermission set to true.
            BaseApplication.context().initDbLog()
            mHasPermission = true
            checkHasPermission()
            return
        }
    }

    /**
     * Both buttons of the dialog close this activity.
     */
    private fun showAlterDialog(title: String, message: String) {
        val dialog = RemindChooseDialog.getInstance(title, message)
        dialog.setOnCancelSureListener(object : OnCancelSureListener {
            override fun sure(any: Any) {
                finish()
            }
            override fun cancel() {
                finish()
            }
        })
        FragmentUtil.showDialogFragment(
            supportFragmentManager,
            dialog,
            "WifiListDialog"
        )
    }

    companion object {
        /**
         * The same array feeds checkPermission and requestPermissions, so an entry added here is
         * both checked and requested.
         */
        private val NEEDED_PERMISSIONS = arrayOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_NETWORK_STATE", "android.permission.ACCESS_WIFI_STATE", "android.permission.CHANGE_WIFI_STATE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.CAMERA", "android.permission.FLASHLIGHT", "android.permission.RECORD_AUDIO", "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT")
        /**
         * The two request codes let onRequestPermissionsResult and onActivityResult tell their own
         * results apart.
         */
        private const val PERMISSION_REQUEST_CODE = 0
        private const val PERMISSION_WRITE_SETTINGS = 200
    }
}
