/*
 * The start screen either offers an app update or moves on to MainActivity. doAfterContentView
 * reads an AppUpdateInfo from the "data" extra. If there is none, it goes straight to
 * enterMainView. Otherwise it shows the update prompt and prepares a DownFileUtil download, whose
 * callbacks update the progress and speed, rename the finished file with a .apk suffix and hand it
 * to the package installer through FileProvider. enterMainView plays the start animation, caches
 * the camera preview sizes through Util, and after 3 s opens MainActivity and finishes.
 * mUpdateCancelled is shared between onClick and the download callbacks, and mFilePath is shared
 * between updateApk and onActivityResult.
 */
package com.alratia.robot.ui.activitys

import android.app.ActivityOptions
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.hardware.Camera
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.FileProvider

import com.alratia.R
import com.alratia.databinding.ActivityFirstBinding
import com.alratia.robot.base.BaseActivity
import com.alratia.robot.model.AppUpdateInfo
import com.alratia.robot.utils.FileUtil
import com.alratia.robot.utils.NetSpeedUtil
import com.alratia.robot.utils.uiUtil.DownFileUtil
import com.lidroid.xutils.util.LogUtils

import java.io.File

import org.jalrinix.easyipcamera.util.Util

/**
 * 首页
 */
class FirstActivity : BaseActivity(), View.OnClickListener {

    /**
     * These view fields stay null until initView fills them from the binding, so
     * showUpdateRemindView, enterMainView and showUpdateProgress each check one of them before
     * touching the UI.
     */
    private var llUpdateRemindContain: LinearLayout? = null//新版本提醒布局
    private var tvNewAppVersion: TextView? = null//新版本号
    private var tvNewAppMsg: TextView? = null//新版本描述
    private var updateProgressBar: ProgressBar? = null  //下载进度条
    private var tvUpdatePresent: TextView? = null   //下载百分比
    private var tvSpeed: TextView? = null   //网络带宽速度
    private var llUpdatingContain: LinearLayout? = null  //更新中布局
    private var firstContainer: RelativeLayout? = null
    private var tvUpdateingVersion: TextView? = null    //升级中应用版本号
    private var tv2btnUpdateNow: TextView? = null  //两个按钮-立即更新
    private var tv2btnNotUpdate: TextView? = null   //两个按钮-暂不更新
    private var tv2btnCancelUpdate: TextView? = null    //升级界面-取消更新


    var binding: ActivityFirstBinding? = null
    override fun getLayout(): View {
        binding = ActivityFirstBinding.inflate(layoutInflater)
        return binding!!.root
    }

    private fun initView() {
        // Without a binding, every view field stays null, and the guarded methods below quietly do
        // nothing.
        if (binding == null) return
        firstContainer = binding!!.firstContainer //首页
        tvNewAppVersion = binding!!.tvNewAppVersion//新版本号
        tvNewAppMsg = binding!!.tvNewAppMsg//新版本描述
        llUpdateRemindContain = binding!!.llUpdateRemindContain//新版本提醒布局
        updateProgressBar = binding!!.updateProgressBar  //下载进度条
        tvUpdatePresent = binding!!.tvUpdatePresent   //下载百分比
        tvSpeed = binding!!.tvSpeed   //网络带宽速度
        tvUpdateingVersion = binding!!.tvUpdateingVersion    //升级中应用版本号
        llUpdatingContain = binding!!.llUpdatingContain  //更新中布局
        tv2btnUpdateNow = binding!!.tv2btnUpdateNow  //两个按钮-立即更新
        tv2btnNotUpdate = binding!!.tv2btnNotUpdate   //两个按钮-暂不更新
        tv2btnCancelUpdate = binding!!.tv2btnCancelUpdate    //升级界面-取消更新

        tv2btnUpdateNow!!.setOnClickListener(this)
        tv2btnNotUpdate!!.setOnClickListener(this)
        tv2btnCancelUpdate!!.setOnClickListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    override fun setLayoutId(): Int {
        return 0
    }

    override fun doAfterContentView() {
        // initView must run first, because the update prompt and the delayed check below both use
        // the view fields it assigns.
        initView()
        //更新信息数据
        mAppUpdateInfo = intent.getSerializableExtra("data") as AppUpdateInfo?
        if (mAppUpdateInfo == null) {
            enterMainView()
            return
        }
        //界面展示
        showUpdateRemindView(mAppUpdateInfo!!)
        //文件名
        val fileName = getString(R.string.app_name) + "_" + mAppUpdateInfo!!.data.num
        //文件保存目录
        val filePath = FileUtil.getFileSavePath()
        //初始化下载模块
        initFileDownload(filePath, fileName)
        //初始化监听流量模块
        netSpeedUtil = NetSpeedUtil()
        //延时如果没有更新信息，直接进入首页
        llUpdatingContain!!.postDelayed({
            if (llUpdateRemindContain == null) {
                return@postDelayed
            }
            if (mAppUpdateInfo == null) {
                enterMainView()
            }
        }, 10000)
    }

    //下载文件模块
    private var downFileUtil: DownFileUtil? = null

    /**
     * 初始化下载模块
     * @param filePath 文件保存目录
     * @param fileName 文件名
     */
    private fun initFileDownload(
        filePath: String,
        fileName: String
    ) {
        //初始化下载工具类
        downFileUtil = DownFileUtil(filePath, fileName, object : DownFileUtil.OnFileDownListener {
            /**
             * 监听程序下载进度
             *
             * @param progress 下载进度（%）
             */
            override fun onDownloading(progress: Int) {
                // showUpdateProgress switches to the UI thread itself, so this callback can be
                // called from the download's thread.
                showUpdateProgress(progress)
            }

            /**
             * 文件下载完毕回调
             *
             * @param path 下载后文件路径
             */
            override fun onSuccess(path: String) {

                // The download is renamed in place, for example "/dir/App_12" becomes
                // "/dir/App_12.apk". startUpdateDownload looks for that same suffix, so it can
                // reuse the file later.
                val oldFile = File(path)
                val apkFilePath = "$path.apk"
                val newFile = File(apkFilePath)
                oldFile.renameTo(newFile)
                // After a cancel the apk is kept for the next update, but not installed.
                if (mUpdateCancelled) {
                    return
                }
                updateApk(newFile.absolutePath)
            }

            /**
             * 文件下载失败回调
             */
            override fun onFailed() {
                LogUtils.e("下载失败！")
                // After a cancel, the cancel button has already called enterMainView, so returning
                // here keeps MainActivity from being started a second time.
                if (mUpdateCancelled) {
                    return
                }
                enterMainView()
            }

            /**
             * 文件大小回调
             * @param max 下载文件大小
             */
            override fun setFileMax(max: Long) {
            }
        })
    }

    /**
     * 进入主页
     */
    private fun enterMainView() {
        if (llUpdateRemindContain != null) {
            // The body runs on the UI thread because this method is also reached from download
            // callbacks.
            runOnUiThread {
                binding?.imageView?.setBackgroundResource(R.drawable.start_animation_frames)
                // The cast needs start_animation_frames to be a frame animation. With isOneShot
                // set, it plays once and stops on its last frame.
                animationDrawable = binding?.imageView!!.background as AnimationDrawable
                animationDrawable?.isOneShot = true
                animationDrawable?.start()
                try {
                    // The camera is opened only while no resolution list is stored. The sizes are
                    // saved as "WxH;" entries, for example "1920x1080;1280x720;".
                    if (Util.getSupportResolution(this@FirstActivity).isEmpty()) {//不用反复去读取分辨率
                        //get the resolution
                        val resolution = StringBuilder()
                        val camera: Camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK)
                        for (s in camera.parameters.supportedPreviewSizes) {
                            resolution.append(s.width.toString() + "x" + s.height).append(";")
                        }
                        Util.saveSupportResolution(this@FirstActivity, resolution.toString())
                        camera.release()
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    // If opening or reading the camera throws, a single default size is stored in
                    // the same "WxH;" format.
                    Util.saveSupportResolution(this@FirstActivity, "1920x1080;")
                }
                // The 3000 ms delay gives the animation time to play. Calling finish after
                // startActivity removes this screen, so Back from MainActivity does not return to
                // it.
                binding?.llUpdateRemindContain?.postDelayed(
                    {
                        val options =
                            ActivityOptions.makeCustomAnimation(
                                context(),
                                R.anim.fade_in2,
                                R.anim.fade_out2
                            )
                                .toBundle()
                        startActivity(Intent(this@FirstActivity, MainActivity::class.java), options)
                        finish()
                    },
                    3000
                )
            }
        }
    }

    //更新信息数据
    private var mAppUpdateInfo: AppUpdateInfo? = null

    //是否已取消更新
    private var mUpdateCancelled = false

    /**
     * 显示更新提醒
     *
     * @param appUpdateInfo 更新信息
     */
    private fun showUpdateRemindView(appUpdateInfo: AppUpdateInfo) {
        if (llUpdateRemindContain == null) {
            return
        }
        runOnUiThread {
            llUpdateRemindContain!!.visibility = View.VISIBLE
            //版本升级
            tvNewAppVersion!!.text = getString(R.string.updateToVersion) + appUpdateInfo.data.num
            tvUpdateingVersion!!.text = getString(R.string.versionNew) + appUpdateInfo.data.num
            // The description is set only for a non-empty remark. The regex matches a literal
            // backslash followed by n, so a remark holding the text "Fix A\nFix B" with those two
            // characters is shown on two lines.
            if (!TextUtils.isEmpty(appUpdateInfo.data.remark)) {
                //更新描述
                tvNewAppMsg!!.text = getString(R.string.updateContent) +
                        appUpdateInfo.data.remark.replace("\\\\n".toRegex(), "\n")
            }
        }
    }

    override fun onClick(view: View) {
        // Each button is handled by its view id, which matches the three listeners that initView
        // registers.
        when (view.id) {
            R.id.tv2btnUpdateNow -> {
                //立即更新
                llUpdateRemindContain!!.visibility = View.GONE
                //更新进度
                llUpdatingContain!!.visibility = View.VISIBLE
                //开始下载
                startUpdateDownload()
            }
            R.id.tv2btnNotUpdate -> {
                //暂不更新
                llUpdateRemindContain!!.visibility = View.GONE
                //进入首页
                enterMainView()
            }
            R.id.tv2btnCancelUpdate -> {
                //取消更新
                mUpdateCancelled = true
                llUpdatingContain!!.visibility = View.GONE
                //进入首页
                enterMainView()
            }
        }
    }

    /**
     * 开始下载
     */
    private fun startUpdateDownload() {
        if (null == mAppUpdateInfo) {
            return
        }
        // With an empty transurl, nothing is started, and the progress layout stays as onClick
        // left it.
        if (!TextUtils.isEmpty(mAppUpdateInfo!!.data.transurl)) {
            val file = File("${downFileUtil!!.getFilePath()}.apk")
            BaseActivity.error("update " + " file exists! " + file.absolutePath)
            //存在就直接安装
            if (file.exists()) {
                llUpdatingContain!!.visibility = View.GONE
                updateApk(file.absolutePath)
            } else {
                //下载
                downFileUtil!!.downloadDate(mAppUpdateInfo!!.data.transurl)
            }
        }
    }


    /**
     * This starts at 0, so the first progress call always shows a speed. Later calls refresh it at
     * most once per second.
     */
    private var mLastNetSpeedTime: Long = 0

    /**
     * 显示更新进度和网速
     *
     * @param progress 更新百分比
     */
    private fun showUpdateProgress(progress: Int) {
        if (updateProgressBar == null) {
            return
        }
        runOnUiThread {
            //更新幅度
            updateProgressBar!!.progress = progress
            //更新数字
            tvUpdatePresent!!.text = "$progress%"
            //每隔1秒更新网速
            if (System.currentTimeMillis() - mLastNetSpeedTime >= 1000) {
                tvSpeed!!.text = netSpeedUtil!!.speed.toString() + "kbps"
                mLastNetSpeedTime = System.currentTimeMillis()
            }
        }
    }

    //更新程序路径
    private var mFilePath: String? = null

    //网速监控工具模块
    private var netSpeedUtil: NetSpeedUtil? = null

    /**
     * 安装软件
     *
     * @param apkPath 安装包路径
     */
    fun updateApk(apkPath: String?) {
        // The path is kept so that onActivityResult can delete the package after the installer
        // returns.
        mFilePath = apkPath
        val intent = Intent(Intent.ACTION_VIEW)
        // The installer receives a content URI rather than a file path. It needs this read grant,
        // and the authority string must match the app's FileProvider declaration.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        val uri = FileProvider.getUriForFile(
            context(), "com.alratia.minipush"
                    + ".fileProvider", File(apkPath)
        )
        intent.setDataAndType(uri, "application/vnd.android.package-archive")
        startActivityForResult(intent, 1)
    }

    //启动动画
    private var animationDrawable: AnimationDrawable? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //检测安装完毕
        if (resultCode == 1) {
            if (mFilePath != null) {
                //删除
                val file = File(mFilePath!!)
                file.delete()
            }
        }
        finish()
    }

    companion object {
        const val KEY_UPDATEINFO = "KEY_UPDATEINFO"
    }
}
