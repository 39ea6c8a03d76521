/*
 * Launches the package installer for each file that DownloadManager reports as finished. A
 * completion broadcast carries a download ID, which is used to query the matching rows. Each row's
 * local URI is turned into a file path, then wrapped in a FileProvider content URI. An install
 * activity is started on that URI with read access granted.
 */
package org.jalrinix.update;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;
import com.alratia.R;

import java.io.File;

/**
 * 下载完成后安装应用
 */
public class CompleteReceiver extends BroadcastReceiver {
    private static final String TAG = "CompleteReceiver";
    private DownloadManager downloadManager;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.d(TAG, "kim DownloadManager. onReceive=" + action);

        if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            // The ID defaults to 0 when the extra is absent.
            long downloadApkId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
            DownloadManager.Query query =
                    new DownloadManager.Query().setFilterById(downloadApkId);
            downloadManager =
                    (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Cursor cursor = downloadManager.query(query);
            String filename;
            int columnCount = cursor.getColumnCount();
            Log.d(TAG, "kim columnCount =" + columnCount);
            while (cursor.moveToNext()) {
                filename = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                if (filename != null) {
                    // COLUMN_LOCAL_URI holds a URI string; getPath keeps only its path part, which
                    // File needs.
                    filename = Uri.parse(filename).getPath();
                }
                // no local file (e.g. the download failed), nothing to install
                if (filename == null) {
                    continue;
                }
                File apkFilename = new File(filename);
                // getUriForFile throws IllegalArgumentException if the file lies outside the paths
                // configured for this authority.
                Uri apkFile = FileProvider.getUriForFile(context, context.getString(R.string.org_jalrinix_update_authorities), apkFilename);
                Intent in = new Intent(Intent.ACTION_VIEW);
                // Required because a receiver's context is not an Activity.
                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Lets the installer read the content URI.
                in.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                in.setDataAndType(apkFile, "application/vnd.android.package-archive");
                context.startActivity(in);
            }
            cursor.close();
        } else if (action.equals(DownloadManager.ACTION_NOTIFICATION_CLICKED)) {
        }
    }


}
