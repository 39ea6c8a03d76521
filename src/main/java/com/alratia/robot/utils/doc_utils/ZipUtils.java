package com.alratia.robot.utils.doc_utils;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * A .docx is a zip. The report is the template zip copied entry by entry, with word/document.xml
 * and the pictures swapped for new content.
 */
public class ZipUtils {

    public static ZipInputStream wrapZipInputStream(InputStream inputStream) {
        return new ZipInputStream(inputStream);
    }

    public static ZipOutputStream wrapZipOutputStream(OutputStream outputStream) {
        return new ZipOutputStream(outputStream);
    }

    /**
     * Copies every entry of zipInputStream to zipOutputStream. The entry itemName gets the bytes
     * of itemInputStream, and the entry imageNames[i] gets those of imageStreams[i]; a name the
     * template lacks is added at the end. A null stream leaves the template's entry as it is. All
     * streams are closed afterwards, also on failure.
     */
    public static void replaceItems(ZipInputStream zipInputStream, ZipOutputStream zipOutputStream,
                                    String itemName, InputStream itemInputStream,
                                    String[] imageNames, InputStream[] imageStreams) throws IOException {
        Set<String> written = new HashSet<>();
        try {
            ZipEntry entry;
            while ((entry = zipInputStream.getNextEntry()) != null) {
                String name = entry.getName();
                InputStream replacement = null;
                if (name.equals(itemName)) {
                    replacement = itemInputStream;
                } else {
                    int index = indexOf(imageNames, name);
                    if (index >= 0 && index < imageStreams.length) {
                        replacement = imageStreams[index];
                    }
                }
                // A new entry, not the old one, so that the stored size and crc are not reused.
                zipOutputStream.putNextEntry(new ZipEntry(name));
                copy(replacement != null ? replacement : zipInputStream, zipOutputStream);
                zipOutputStream.closeEntry();
                written.add(name);
            }
            for (int i = 0; i < imageNames.length && i < imageStreams.length; i++) {
                if (imageStreams[i] != null && !written.contains(imageNames[i])) {
                    zipOutputStream.putNextEntry(new ZipEntry(imageNames[i]));
                    copy(imageStreams[i], zipOutputStream);
                    zipOutputStream.closeEntry();
                    written.add(imageNames[i]);
                }
            }
        } finally {
            close(zipInputStream);
            close(zipOutputStream);
            close(itemInputStream);
            for (InputStream stream : imageStreams) {
                close(stream);
            }
        }
    }

    private static int indexOf(String[] names, String name) {
        for (int i = 0; i < names.length; i++) {
            if (name.equals(names[i])) {
                return i;
            }
        }
        return -1;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }

    private static void close(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
