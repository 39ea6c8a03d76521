/*
 * Lists the apk files at the top level of external storage and of a USB path, asks for
 * confirmation when one is picked, then installs it. The chosen file is stored in apkFile, and
 * installApk branches on isSystemApp. With system rights, installWithSystemApi streams the file
 * into a PackageInstaller session on a worker thread, and the result is reported to
 * InstallResultReceiver. Otherwise, or when that session fails, either the system installer screen
 * is started with a FileProvider URI or, if installs may not be requested, the unknown-sources
 * settings screen is opened. After the intent route, a broadcast receiver waits for this app's own
 * package to be added or replaced, relaunches it and closes the dialog; dismissing earlier
 * unregisters that receiver.
 */
package com.alratia.robot.ui.dialogs;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alratia.R;
import com.alratia.robot.base.BaseApplication;
import com.alratia.robot.base.BaseDialogFragment;
import com.alratia.robot.base.impls.OnCancelSureListener;
import com.alratia.robot.common.PathConstants;
import com.alratia.robot.model.FileItem;
import com.alratia.robot.services.InstallResultReceiver;
import com.alratia.robot.ui.adapters.FileAdapter;
import com.alratia.robot.utils.FragmentUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class UpgradeAppDialog extends BaseDialogFragment {

    RecyclerView rvFiles;
    ProgressBar pbProgress;
    TextView remindTitle;
    TextView updateOn;
    ImageView btnGoBack;
    String TAG = "UpgradeAppDialog";
    /**
     * Request code sent with the unknown-sources settings screen in openInstallPermission.
     */
    public static int InstallPermission = 101;
    /**
     * Holds one entry per apk found by loadApkFiles: the bare file name plus whether it came from
     * the USB path. The directory is rebuilt from that flag when the install is confirmed.
     */
    private ArrayList<FileItem> fileItemList = new ArrayList<>();
    /**
     * File chosen in the confirmation callback; installApk takes no argument and reads this field,
     * so it must be set before that call.
     */
    private File apkFile;
    /**
     * Non-null only while the package-added receiver is registered. Both doOnDismiss and the
     * receiver itself set it back to null after a successful unregister, so whichever runs first
     * leaves nothing for the other to unregister.
     */
    private BroadcastReceiver installReceiver;

    @Override
    protected int getLayout() {
        return R.layout.dialog_upgrade;
    }

    @Override
    protected float setWidthScale() {
        return 0.6f;
    }

    @Override
    protected float setHeightScale() {
        return 0.6f;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected void doAfterCreateDialog() {
    }

    @Override
    protected void doOnDismiss() {
        // The install receiver listens only while this dialog is open.
        if (installReceiver != null) {
            requireContext().unregisterReceiver(installReceiver);
            installReceiver = null;
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Any exception in this block is only logged, so a failure leaves the dialog open with
        // whatever was set up before it.
        try {
            rvFiles = view.findViewById(R.id.rv_files);
            pbProgress = view.findViewById(R.id.pb_progress);
            remindTitle = view.findViewById(R.id.tv_remindTitle);
            updateOn = view.findViewById(R.id.tv_update_on);
            btnGoBack = view.findViewById(R.id.tv_btnGoBack);

            // Views are bound first because setupRecyclerView uses rvFiles, and the list is filled
            // before the adapter is built from it.
            remindTitle.setText(getString(R.string.app_info_update));
            // The status line and progress bar stay hidden until an install is confirmed or the
            // file turns out to be missing.
            updateOn.setVisibility(View.GONE);
            pbProgress.setVisibility(View.GONE);

            // 加载APK文件
            loadApkFiles();

            // 设置RecyclerView
            setupRecyclerView();

            btnGoBack.setOnClickListener(v -> dismiss());

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "Error in initView: " + e.getMessage());
        }
    }

    /**
     * 加载APK文件
     */
    private void loadApkFiles() {
        // Only the direct children of each directory are scanned, not subfolders, and the
        // extension test ignores case, so "Robot.APK" is listed too. Internal storage entries come
        // first, then USB ones; a name found in both places appears twice, told apart only by the
        // USB flag.
        try {
            // 从内部存储加载APK文件
            File internalStorage = Environment.getExternalStorageDirectory();
            if (internalStorage.exists() && internalStorage.isDirectory()) {
                // listFiles returns null when the directory can't be read, which just leaves this
                // source without entries.
                File[] files = internalStorage.listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (file.isFile() && file.getName().toLowerCase().endsWith(".apk")) {
                            fileItemList.add(new FileItem(file.getName(), false));
                        }
                    }
                }
            }

            // 从U盘加载APK文件
            if (!PathConstants.USBPath.isEmpty()) {
                // With an empty USBPath this whole scan is skipped.
                File usbDir = new File(PathConstants.USBPath);
                if (usbDir.exists() && usbDir.isDirectory()) {
                    File[] usbFiles = usbDir.listFiles();
                    if (usbFiles != null) {
                        for (File file : usbFiles) {
                            if (file.isFile() && file.getName().toLowerCase().endsWith(".apk")) {
                                fileItemList.add(new FileItem(file.getName(), true));
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "Error loading APK files: " + e.getMessage());
        }
    }

    /**
     * 设置RecyclerView
     */
    private void setupRecyclerView() {
        try {
            // The adapter reports the tapped item's file name and its USB flag, which go straight
            // to initApkPath.
            FileAdapter adapter = new FileAdapter(fileItemList);
            adapter.setOnUpgradeDialogListener((path, isUsb) -> {
                initApkPath(path, isUsb);
            });

            // Without a context the adapter is built but never attached, so nothing appears in the
            // list.
            if (getContext() != null) {
                rvFiles.setLayoutManager(new LinearLayoutManager(getContext()));
                rvFiles.setAdapter(adapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("v", "Error setting up recycler view: " + e.getMessage());
        }
    }

    /**
     * Nothing is installed until the user confirms; cancel does nothing. apkPath is a bare file
     * name, e.g. "robot.apk" with isUSB true becomes new File(PathConstants.USBPath, "robot.apk"),
     * while false resolves it under external storage.
     */
    private void initApkPath(String apkPath, boolean isUSB) {
        try {
            RemindChooseDialog dialog = RemindChooseDialog.getInstance(
                    BaseApplication.context().getString(R.string.remind),
                    BaseApplication.context().getString(R.string.install_apk));
            dialog.setOnCancelSureListener(new OnCancelSureListener() {
                @Override
                public void sure(Object o) {
                    // If the fragment has already left its activity, the confirmation is dropped
                    // without any message.
                    if (getActivity() != null) {
                        // Run on UI thread to update UI
                        getActivity().runOnUiThread(() -> {
                            try {
                                File dir;
                                if (isUSB) {
                                    dir = new File(PathConstants.USBPath);
                                } else {
                                    dir = Environment.getExternalStorageDirectory();
                                }

                                File apkFile = new File(dir, apkPath);
                                updateOn.setVisibility(View.VISIBLE);
                                updateOn.setText(getString(R.string.installing));

                                // The local above shadows the field, so it is copied here
                                // explicitly before installApk reads the field.
                                UpgradeAppDialog.this.apkFile = apkFile;

                                // Start APK installation
                                installApk();
                            }
                            catch (Exception e) {
                                e.printStackTrace();
                                Log.e(TAG, "Error in sure callback: " + e.getMessage());
                            }

                        });
                    }
                }

                @Override
                public void cancel() {
                }
            });
            if (getParentFragmentManager() != null) {
                FragmentUtil.showDialogFragment(getParentFragmentManager(), dialog, "remindDialog");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "Error showing dialog: " + e.getMessage());
        }
    }

    /**
     * 安装APK
     */
    public void installApk() {
        // A missing file, including one deleted after the list was built, shows the not-found
        // status instead of installing.
        if (apkFile != null && apkFile.exists()) {
            if (isSystemApp()) { // 检查平台应用或特权应用
                Log.e(TAG, "installApk: isSystemApp true");
                // A large apk's copy into the session would hold up the screen, so it runs apart.
                File file = apkFile;
                // The file is captured in a local so the worker installs the one chosen now, even
                // if the field changes before the thread reads it.
                new Thread(() -> installWithSystemApi(file)).start();
            } else {
                Log.e(TAG, "installApk: isSystemApp false");
                // Below Android O there is no per-app install permission to check, so installs are
                // treated as allowed.
                boolean canRequestPackageInstalls = true;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    canRequestPackageInstalls = getActivity().getPackageManager().canRequestPackageInstalls();
                }

                if (canRequestPackageInstalls) {
                    installWithIntent(apkFile);
                } else {
                    openInstallPermission();
                }
            }
        } else {
            // runOnUiThread runs the block at once when already on the main thread, as it is when
            // called from the confirmation callback.
            requireActivity().runOnUiThread(() -> {
                pbProgress.setVisibility(View.GONE);
                updateOn.setText(getString(R.string.file_not_found));
                Toast.makeText(getContext(), getString(R.string.file_not_exist), Toast.LENGTH_SHORT).show();
            });
        }
    }

    /**
     * 平台应用或特权应用检查
     */
    private boolean isSystemApp() {
        // Returns true if any one of the three checks passes. If the package lookup fails it
        // returns false, which sends installApk down the intent route.
        try {
            ApplicationInfo appInfo = requireContext().getPackageManager().getApplicationInfo(
                    requireContext().getPackageName(), 0);

            boolean isPlatformApp = (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            // Uids below 10000 belong to system processes rather than to installed apps.
            boolean isPrivilegedApp = (android.os.Process.myUid() < 10000);

            // 检查是否有 android.uid.system 特权
            boolean hasSystemUid = false;
            if (appInfo.sharedLibraryFiles != null) {
                for (String lib : appInfo.sharedLibraryFiles) {
                    if ("android.uid.system".equals(lib)) {
                        hasSystemUid = true;
                        break;
                    }
                }
            }

            return isPlatformApp || isPrivilegedApp || hasSystemUid;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Log.e(TAG, "isSystemApp: " + e.getMessage());
            return false;
        }
    }

    /**
     * PackageInstaller安装
     */
    private void installWithSystemApi(File apkFile) {
        // Runs on the worker thread started by installApk. A full-install session is created, the
        // apk bytes are streamed into it and it is committed. The outcome arrives later as a
        // broadcast to InstallResultReceiver, not as anything returned here.
        try {
            PackageInstaller packageInstaller = requireContext().getPackageManager().getPackageInstaller();
            PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(
                    PackageInstaller.SessionParams.MODE_FULL_INSTALL);

            // 配置参数
            params.setInstallLocation(PackageInfo.INSTALL_LOCATION_AUTO);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                params.setInstallReason(PackageManager.INSTALL_REASON_USER);
            }

            // The session id is reused below as the PendingIntent request code.
            int sessionId = packageInstaller.createSession(params);
            PackageInstaller.Session session = packageInstaller.openSession(sessionId);

            // 写入APK文件
            try (InputStream in = new FileInputStream(apkFile);
                 OutputStream out = session.openWrite("package", 0, -1)) {

                // Copies in 64 KiB chunks; the -1 passed to openWrite means the total size is not
                // declared up front.
                byte[] buffer = new byte[65536];
                int bytesRead;
                while ((bytesRead = in.read(buffer)) != -1) {
                    out.write(buffer, 0, bytesRead);
                }
                // fsync forces the written bytes into the session's storage before commit reads
                // them.
                session.fsync(out);
            }

            // 提交会话
            Intent intent = new Intent(requireContext(), InstallResultReceiver.class);
            intent.setAction("com.alratia.minipush.INSTALL_COMPLETE");

            int flags = PendingIntent.FLAG_UPDATE_CURRENT;
            if (Build.VERSION.SDK_INT >= 31) {
                flags |= 33554432; // Android 12 兼容性
            }

            // Using the session id as request code gives each session its own PendingIntent, so
            // FLAG_UPDATE_CURRENT only replaces the extras of the same session, not another's.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(requireContext(),
                    sessionId, intent, flags);

            // commit hands the session to the system; close afterwards only releases this app's
            // handle to it.
            session.commit(pendingIntent.getIntentSender());
            session.close();

            Log.d(TAG, "System API install started successfully");

        } catch (Exception e) {
            // Any failure, from creating the session through commit, falls back to the same
            // permission check and intent install used for a non-system app.
            Log.e(TAG, "System API install failed: " + e.getMessage());
            // The fallback shows screens, so it goes back to the main thread, unless the dialog
            // has closed meanwhile.
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            activity.runOnUiThread(() -> {
                if (!isAdded()) {
                    return;
                }
                boolean canRequestPackageInstalls = true;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    canRequestPackageInstalls = requireActivity().getPackageManager().canRequestPackageInstalls();
                }

                if (canRequestPackageInstalls) {
                    installWithIntent(apkFile);
                } else {
                    openInstallPermission();
                }
            });
        }
    }

    /**
     * On Android O and later, the unknown-sources screen for this package is opened; older
     * versions get the general security settings with the same package URI. The request is started
     * from the fragment in fragment_setting_container, not from this dialog, so that fragment
     * receives the result with code InstallPermission.
     */
    private void openInstallPermission() {
        Intent intent;
        // 适配高版本系统的动态权限唤醒
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getActivity().getPackageName()));
        } else {
            // 针对低版本系统的处理
            intent = new Intent(Settings.ACTION_SECURITY_SETTINGS, Uri.parse("package:" + getActivity().getPackageName()));
        }

        // The answer goes to SettingsFragment.onActivityResult, which installs the chosen apk.
        getActivity().getSupportFragmentManager().findFragmentById(R.id.fragment_setting_container).startActivityForResult(intent, InstallPermission);
    }

    // 使用Intent安装APK
    public void installWithIntent(File apkFile) {
        // Hands the file to the system installer screen through a content URI from the
        // FileProvider registered as the package name plus ".fileprovider". Returning normally
        // only means the screen was started; the install itself is detected by the receiver
        // registered at the end.
        try {
            // Checked again here because the fallback in installWithSystemApi calls this without
            // going through installApk's check.
            if (apkFile == null || !apkFile.exists()) {
                updateOn.setText(getString(R.string.installation_failed));
                Toast.makeText(getContext(), "无法准备安装文件", Toast.LENGTH_SHORT).show();
                return;
            }

            Intent installIntent = new Intent(Intent.ACTION_INSTALL_PACKAGE);

            // 使用FileProvider获取URI
            Uri apkUri = FileProvider.getUriForFile(
                    requireContext(),
                    requireContext().getPackageName() + ".fileprovider",
                    apkFile);

            // 给所有可能的PackageInstaller授权
            grantUriPermissionToAllInstallers(apkUri);

            installIntent.setData(apkUri);
            // setFlags replaces any earlier flags. NEW_TASK lets the installer start from this
            // context, and the grant flag gives it read access to the URI.
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);

            startActivity(installIntent);
            updateOn.setText(getString(R.string.installation_started));

            // 监听安装结果
            registerInstallReceiver();

        } catch (Exception e) {
            Log.e(TAG, "Error installing APK: " + e.getMessage());
            updateOn.setText(getString(R.string.installation_failed));
            Toast.makeText(getContext(), getString(R.string.installation_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Grants read access to the URI in two passes: first a fixed list of installer package names,
     * then every package whose activity answers ACTION_INSTALL_PACKAGE for apk data. Each grant is
     * tried on its own, so a failure is logged and the remaining packages are still processed.
     */
    private void grantUriPermissionToAllInstallers(Uri apkUri) {
        try {
            // 已知的包安装器包名列表
            String[] installerPackages = {
                    "com.android.packageinstaller",
                    "com.google.android.packageinstaller",
                    "com.google.android.packageinstaller.privileged",
                    "com.samsung.android.packageinstaller",
                    "com.huawei.packageinstaller",
                    "com.miui.packageinstaller",
                    "com.oppo.packageinstaller",
                    "com.vivo.packageinstaller"
            };

            // 对每个可能的包安装器授权
            for (String packageName : installerPackages) {
                try {
                    requireContext().grantUriPermission(
                            packageName,
                            apkUri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Log.d(TAG, "Granted URI permission to: " + packageName);
                } catch (Exception e) {
                    // 包可能不存在，忽略
                    Log.d(TAG, "Package " + packageName + " not found: " + e.getMessage());
                }
            }

            // 通用的授权方法：查询所有能处理APK安装的Activity
            Intent queryIntent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
            // The apk MIME type is set so the query also matches installers that filter on that
            // type.
            queryIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            queryIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            PackageManager pm = requireContext().getPackageManager();
            List<ResolveInfo> resolveInfoList = pm.queryIntentActivities(
                    queryIntent,
                    PackageManager.MATCH_DEFAULT_ONLY);

            for (ResolveInfo resolveInfo : resolveInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                try {
                    requireContext().grantUriPermission(
                            packageName,
                            apkUri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Log.d(TAG, "Granted URI permission to resolver: " + packageName);
                } catch (Exception e) {
                    Log.e(TAG, "Failed to grant permission to " + packageName + ": " + e.getMessage());
                }
            }

            // 额外获取持久化URI读取权限
            try {
                // A failure here is only logged and does not undo the grants made above.
                requireContext().getContentResolver().takePersistableUriPermission(
                        apkUri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (Exception e) {
                Log.e(TAG, "Failed to take persistable URI permission: " + e.getMessage());
            }

        } catch (Exception e) {
            Log.e(TAG, "Error granting URI permissions: " + e.getMessage());
        }
    }

    /**
     * 将APK复制到外部存储
     */
    private File copyApkToExternalStorage(File sourceFile) {
        try {
            // 确保外部存储目录存在
            File externalDir = Environment.getExternalStorageDirectory();

            if (!externalDir.exists()) {
                externalDir.mkdirs();
            }

            File destFile = new File(externalDir, sourceFile.getName());

            // 如果文件已存在，直接返回
            if (destFile.exists()) {
                return destFile;
            }

            // 复制文件
            try (InputStream in = new FileInputStream(sourceFile);
                 OutputStream out = new FileOutputStream(destFile)) {

                byte[] buffer = new byte[65536];
                int length;
                while ((length = in.read(buffer)) > 0) {
                    out.write(buffer, 0, length);
                }
            }

            return destFile;
        } catch (IOException e) {
            Log.e(TAG, "Error copying APK to external storage: " + e.getMessage());
            return null;
        }
    }

    /**
     * 注册安装结果广播接收器
     */
    private void registerInstallReceiver() {
        // One receiver serves every install started from this dialog.
        if (installReceiver != null) return;
        try {
            installReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();

                    Log.e("UpgradeAppDialog", "检查是否是当前应用被安装或更新 intent.getAction(): " +  intent.getAction());
                    Log.e("UpgradeAppDialog", "检查是否是当前应用被安装或更新 currentPackageName: " +  context.getPackageName());

                    // 检查是否是当前应用被安装或更新
                    if (Intent.ACTION_PACKAGE_ADDED.equals(action) ||
                            Intent.ACTION_PACKAGE_REPLACED.equals(action)) {

                        // The changed package comes as a "package:" URI, so the scheme-specific
                        // part is the bare name, e.g. "package:x.y" gives "x.y".
                        String packageName = intent.getData().getSchemeSpecificPart();

                        // 检查是否是当前应用被安装或更新
                        String currentPackageName = context.getPackageName();

                        // Broadcasts for other packages are ignored, and the receiver stays
                        // registered.
                        if (currentPackageName.equals(packageName)) {
                            // 应用安装/更新成功，取消注册接收器
                            try {
                                // The receiver unregisters itself before launching, so a later
                                // dismiss finds installReceiver null.
                                context.unregisterReceiver(this);
                                installReceiver = null;
                            } catch (Exception e) {
                                Log.e(TAG, "Error unregistering receiver: " + e.getMessage());
                            }
                            // 启动应用
                            launchApplication();
                        }
                    }
                }
            };

            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_PACKAGE_ADDED);
            filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
            // Package-added and package-replaced broadcasts carry a package URI, so without this
            // scheme they would not match the filter.
            filter.addDataScheme("package");

            requireContext().registerReceiver(installReceiver, filter);

        } catch (Exception e) {
            Log.e(TAG, "Error registering install receiver: " + e.getMessage());
        }
    }

    /**
     * 启动应用
     */
    private void launchApplication() {
        // Starts this app's launcher activity in a new task, clearing the existing one, then
        // closes the dialog. If the package has no launcher entry, nothing starts and the dialog
        // stays open.
        try {
            String packageName = requireContext().getPackageName();
            Intent launchIntent = requireContext().getPackageManager().getLaunchIntentForPackage(packageName);

            if (launchIntent != null) {
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(launchIntent);

                // 关闭当前对话框
                dismiss();
            }
        } catch (Exception e) {
            Log.e(TAG, "Error launching application: " + e.getMessage());
        }
    }
}
