/*
 * Lists firmware .bin files found in the external-storage root and on the USB path, then sends a
 * chosen file through UpgradeBaseSend while showing its progress. initView fills fileItemList
 * before setupRecyclerView hands that same list to FileAdapter, so the scan has to finish first.
 * Picking a row opens a RemindChooseDialog, and confirming there opens the UDP socket and starts
 * the upgrade. The progress and successful callbacks post text and bar updates to the UI thread.
 * MiniPushControlHelper's upgrade flag blocks the back button during an upgrade, and both
 * completion and dismissal release the sender and clear that flag.
 */
package com.alratia.robot.ui.dialogs;

import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alratia.R;
import com.alratia.robot.base.BaseApplication;
import com.alratia.robot.base.BaseDialogFragment;
import com.alratia.robot.base.impls.OnCancelSureListener;
import com.alratia.robot.common.PathConstants;
import com.alratia.robot.control.SerialControl.MiniPushControlHelper;
import com.alratia.robot.model.FileItem;
import com.alratia.robot.services.UpgradeBaseSend;
import com.alratia.robot.ui.adapters.FileAdapter;
import com.alratia.robot.utils.FragmentUtil;

import java.io.File;
import java.util.ArrayList;

public class UpgradeDialog extends BaseDialogFragment {

    ProgressBar pbProgress;
    RecyclerView rvFiles;
    TextView updateOn;

    UpgradeBaseSend upgradeBaseSend;
    /**
     * Filled once by loadFilesAndDirectories. Each FileItem's boolean records whether the file
     * came from the USB path, which later decides its parent directory.
     */
    private final ArrayList<FileItem> fileItemList = new ArrayList<>();
    ImageView btnGoBack;

    @Override
    public void initView(View parentView) {
        super.initView(parentView);
        rvFiles = parentView.findViewById(R.id.rv_files);
        pbProgress = parentView.findViewById(R.id.pb_progress);
        updateOn = parentView.findViewById(R.id.tv_update_on);
        btnGoBack = parentView.findViewById(R.id.tv_btnGoBack);

        // The bar stays hidden until the user confirms an upgrade.
        pbProgress.setVisibility(View.GONE);

        // The scan runs before the adapter is built so the list already holds every file when it
        // is shown.
        loadFilesAndDirectories();
        setupRecyclerView();

        btnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // Back closes the dialog only while no upgrade is running, so an ongoing transfer
                 // is not cut short from here.
                 if(!MiniPushControlHelper.Companion.getInstance().isUpgrade()){
                     dismiss();
                 }
            }
        });
    }

    // Collects firmware (.bin) files from internal storage and, if mounted, the USB drive
    private void loadFilesAndDirectories() {
        File externalStorage = Environment.getExternalStorageDirectory();
        if (externalStorage.exists()) {
            File[] internalStorageList = externalStorage.listFiles();
            if (null != internalStorageList) {
                for (File internalStorageChild : internalStorageList) {
                    // Takes the index of the last '.' in the path, and the tail from there must
                    // contain ".bin". For example "/sdcard/fw.bin" gives the tail ".bin" and is
                    // kept, while a path with no dot gives -1 and is skipped. This match is
                    // case-sensitive and does not check isFile.
                    final int lastSlashIndex = internalStorageChild.getAbsolutePath().lastIndexOf('.');
                    if (lastSlashIndex > 0 &&
                            internalStorageChild.getAbsolutePath().substring(lastSlashIndex, internalStorageChild.getAbsolutePath().length()).contains(".bin")) {
                        fileItemList.add(new FileItem(internalStorageChild.getName(), false));
                    }
                }
            }
        }

        // An empty USBPath means there is no drive to scan. Here names match ".bin" in any letter
        // case, and only regular files are listed.
        if (!PathConstants.USBPath.isEmpty()) {
            final File usbStorage = new File(PathConstants.USBPath);
            if (usbStorage.exists() && usbStorage.isDirectory()) {
                final File[] files = usbStorage.listFiles();
                if (null != files) {
                    for (File file : files) {
                        if (file.isFile() && file.getName().toLowerCase().endsWith(".bin")) {
                            fileItemList.add(new FileItem(file.getName(), true));
                        }
                    }
                }
            }
        }
    }

    private void setupRecyclerView() {
        upgradeBaseSend = new UpgradeBaseSend();
        upgradeBaseSend.setUpgradeProgress(new UpgradeBaseSend.UpgradeProgress() {
            @Override
            public void progress(int offset, int all) {
                // Percent done from offset over all, for example 512 of 2048 gives 25.0, which the
                // bar receives as 25.
                float progressNum = (float) offset / all * 100;
                String progressText = getString(R.string.upgradeProgress) + ":" + offset + "/" + all;
                // Views are changed only through runOnUiThread, so the callback may run on any
                // thread.
                getActivity().runOnUiThread(() -> {
                    updateOn.setText(progressText);
                    pbProgress.setProgress((int)progressNum);
                });
            }

            @Override
            public void successful(boolean isWholePlate) {
                // Releases the sender and clears the helper's upgrade flag, which lets the back
                // button close the dialog again.
                upgradeBaseSend.release();
                MiniPushControlHelper.Companion.getInstance().setUpgradeComplete();
                String completeText = getString(R.string.upgradeCompleted);
                getActivity().runOnUiThread(() -> {
                    updateOn.setText(completeText);
                    pbProgress.setVisibility(View.GONE);
                });
            }
        });

        final FileAdapter fileAdapter = new FileAdapter(fileItemList);
        // The adapter reports the chosen name and whether it came from USB. Nothing starts until
        // the user confirms in RemindChooseDialog.
        fileAdapter.setOnUpgradeDialogListener((fileName, isUsbFIle) -> {
            final RemindChooseDialog remindChooseDialog =
                    RemindChooseDialog.getInstance(BaseApplication.context().getString(R.string.remind),
                            BaseApplication.context().getString(R.string.upgradeFirmware));
            remindChooseDialog.setOnCancelSureListener(new OnCancelSureListener() {
                @Override
                public void sure(Object data) {
                    getActivity().runOnUiThread(() -> {
                        File parentDir;
                        // The source flag picks the same directory the scan listed the file from.
                        if (isUsbFIle)
                            parentDir = new File(PathConstants.USBPath);
                        else
                            parentDir = Environment.getExternalStorageDirectory();
                        final File file = new File(parentDir, fileName);
                        Toast.makeText(getContext(), file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                        pbProgress.setVisibility(View.VISIBLE);
                        try {
                            // If the file is missing or the sender is null, the bar stays visible
                            // but no transfer starts. Otherwise the socket is set up first, then
                            // the transfer starts from the file's absolute path.
                            if (file.exists() && upgradeBaseSend != null) {
                                upgradeBaseSend.initUdpSocket();
                                upgradeBaseSend.startUpgrade(getContext(), file.getAbsolutePath(), 0);
                            }
                        } catch (InterruptedException e) {
                            // An InterruptedException is rethrown unchecked, inside the UI-thread
                            // runnable.
                            throw new RuntimeException(e);
                        }
                    });
                }

                @Override
                public void cancel() {

                }
            });
            FragmentUtil.showDialogFragment(getParentFragmentManager(), remindChooseDialog, "remindDialog");
        });

        rvFiles.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFiles.setAdapter(fileAdapter);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_upgrade;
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
        // Every dismissal releases the sender and clears the upgrade flag, even when no upgrade
        // ran or successful has already done both.
        upgradeBaseSend.release();
        MiniPushControlHelper.Companion.getInstance().setUpgradeComplete();
    }

    @Override
    protected float setWidthScale() {
        // The dialog takes 0.6 of the width and 0.6 of the height.
        return 0.6f;
    }

    @Override
    protected float setHeightScale() {
        return 0.6f;
    }
}
