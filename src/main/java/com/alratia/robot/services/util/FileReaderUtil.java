/*
 * Splits a file into byte chunks and computes MD5 digests, either of an array in memory or by
 * streaming a file. The two file readers report failure through their return value instead of
 * throwing.
 */
package com.alratia.robot.services.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public class FileReaderUtil {

    // 以指定的块大小分割文件file并返回保存各块数据的列表
    public static ArrayList<byte[]> readFileInChunks(Context mContext, File file, int chunkSize) {

        ArrayList<byte[]> chunks = new ArrayList<>();
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            byte[] buffer = new byte[chunkSize];
            int bytesRead;

            while ((bytesRead = fis.read(buffer)) != -1) {
                // Each chunk is trimmed to the bytes that one read returned, so a 2500-byte file
                // with chunkSize 1024 gives chunks of 1024, 1024 and 452.
                byte[] chunk = new byte[bytesRead];
                System.arraycopy(buffer, 0, chunk, 0, bytesRead);
                chunks.add(chunk);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // A read failure discards the chunks already read, so callers get an empty list rather
            // than a truncated file.
            chunks.clear();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return chunks;
    }

    public static byte[] calculateMD5(byte[] data) throws NoSuchAlgorithmException {
        final MessageDigest md5 = MessageDigest.getInstance("MD5");
        return md5.digest(data);
    }

    public static byte[] calculateMD5(File file) {
        try (FileInputStream fis = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[1024];
            int bytesRead;

            while ((bytesRead = fis.read(buffer)) != -1) {
                md.update(buffer, 0, bytesRead);
            }

            return md.digest();
        } catch (NoSuchAlgorithmException | IOException e) {
            e.printStackTrace();
            // An MD5 digest is 16 bytes, so an empty array marks a failed read.
            return new byte[0];
        }
    }
}
