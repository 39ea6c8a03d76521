package com.alratia.robot.utils.doc_utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

public class FileSystemReadUtil {

    /**
     * Opens a file, such as a generated .docx report, in an app that can show it. The file is
     * shared through the app's FileProvider; its type comes from the extension, and an unknown
     * extension lets the user choose from every app. Without such an app nothing opens.
     */
    public static void openAndroidFile(String path, Context context) {
        File file = new File(path);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
        // Taken by hand: MimeTypeMap.getFileExtensionFromUrl gives "" for names with Chinese
        // characters or spaces, which report names often have.
        String name = file.getName();
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == null ? "*/*" : type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("FileSystemReadUtil", "openAndroidFile: no app opens " + path);
        }
    }
}
