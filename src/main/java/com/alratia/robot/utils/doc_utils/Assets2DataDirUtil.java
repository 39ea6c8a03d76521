/*
 * Makes sure a given set of files bundled in the app's assets exists under
 * OutInterface.NEUTRAL_SAVE_PATH. isAllAssetsFileExistInDir reports whether every named file is
 * already there, and it also creates the target and report directories. copyAssets2Dir streams
 * each named asset to a same-named file there, stopping at the first copy that fails.
 */
package com.alratia.robot.utils.doc_utils;

import android.content.Context;

import com.alratia.robot.common.PathConstants;
import com.alratia.robot.model.OutInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class Assets2DataDirUtil {

    /**
     * 是否assets文件夹的文件都存在固定地址
     *
     * @return 是否都存在
     */
    public static boolean isAllAssetsFileExistInDir(Context context, String[] assets_doc_datas) {
        // Directories are created as a side effect, even though this method only checks for files.
        String copy_target_dir_path = OutInterface.NEUTRAL_SAVE_PATH;
        File file = new File(copy_target_dir_path);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The report folder goes under PathConstants.MiniPushRecordPath rather than the copy
        // target.
        File reportFileDir = new File(PathConstants.MiniPushRecordPath + "Report/");

        if (!reportFileDir.exists()) {
            reportFileDir.mkdirs();
        }

        boolean isExists = false;
        // Returns false at the first missing name; an empty name array yields true.
        for (int i = 0; i < assets_doc_datas.length; i++) {
            File file_item = new File(copy_target_dir_path, assets_doc_datas[i]);
            if (!file_item.exists()) {
                return isExists;
            }
        }
        isExists = true;

        return isExists;
    }


    /**
     * 复制数据到主文件夹
     *
     * @return 是否都复制成功
     */
    public static boolean copyAssets2Dir(Context context, String[] assets_doc_datas) {
        String copy_target_dir_path = OutInterface.NEUTRAL_SAVE_PATH;
        boolean isCopy = true;
        // Stops at the first failed copy, and files copied before it stay on disk; an empty array
        // returns true.
        for (int i = 0; i < assets_doc_datas.length; i++) {
            boolean copy_result = copy(context, copy_target_dir_path, assets_doc_datas[i]);
            isCopy = copy_result;
            if (!copy_result) {
                return isCopy;
            }
        }
        return isCopy;
    }

    /**
     * 复制 assets文件夹下文件
     *
     * @param context    上下文
     * @param targetPath 要复制到的文件夹路径
     */
    private static boolean copy(Context context, String targetPath, String assetsPath) {
        // The file keeps the asset's relative name under targetPath, and only targetPath itself is
        // created below.
        String dirPath = targetPath + "/" + assetsPath;
        boolean resultState = false;//数据保存状态
        File dir = new File(targetPath);
        if (!dir.exists()) {
            dir.mkdirs();// 创建文件夹
        }
        try (InputStream is = context.getResources().getAssets().open(assetsPath);
             FileOutputStream fos = new FileOutputStream(dirPath)) {
            // Copies in 7168-byte chunks until read returns no more bytes.
            byte[] buffer = new byte[7168];
            int count = 0;
            while ((count = is.read(buffer)) > 0) {
                fos.write(buffer, 0, count);
            }
            fos.close();
            is.close();
            // Success is recorded only after every byte has been written.
            resultState = true;//数据保存状态

        } catch (Exception e) {
            // Any failure, such as a missing asset or a write error, is logged and makes the
            // method return false, which may leave a partly written file behind.
            e.printStackTrace();
        }
        return resultState;
    }
}
