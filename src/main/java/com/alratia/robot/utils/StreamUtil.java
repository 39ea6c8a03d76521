/*
 * Small file and Base64 helpers: text writers in GB2312 or UTF-8 that end each string with a line
 * break, a raw byte appender, Base64 encode and decode of UTF-8 text, and a GB2312 reader that
 * joins all lines. I/O errors are printed and logged rather than thrown, so callers see failure
 * only as a missing, partial or empty result. Each call opens and closes its own streams.
 */
package com.alratia.robot.utils;

import android.util.Base64;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;

public class StreamUtil {
    private static final String TAG = "StreamUtil";


    // 以gb2312编码写入文件
    public static void writeWord2File(String str, String path, boolean append) {
        // A null string writes nothing and creates no file.
        if (str == null) {
            return;
        }

        File file = new File(path);
        File parent = file.getParentFile();

        // Missing directories are created before the file itself.
        if (!parent.exists()) {
            parent.mkdirs();
        }
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                Log.e(TAG, "writeWord2File: "+e.toString());
                e.printStackTrace();
            }
        }
        FileOutputStream fops = null;
        OutputStreamWriter opsr = null;
        BufferedWriter outtextstream = null;
        try {
            // With append false the file is truncated; either way a line separator follows str.
            fops = new FileOutputStream(new File(path), append);
            opsr = new OutputStreamWriter(fops, "gb2312");
            outtextstream = new BufferedWriter(opsr);
            outtextstream.write(str);
            outtextstream.newLine();
            // Buffers are flushed and closed outermost first so all characters reach the file; the
            // finally block closes the raw stream again in case an exception skipped this.
            outtextstream.flush();
            opsr.flush();
            fops.flush();
            outtextstream.close();
            opsr.close();
            fops.close();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "写入数据错误：" + e.toString());
        } finally {
            if (fops != null) {
                try {
                    fops.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // 以utf-8编码写入文件
    public static void writeWord2FileUtf8(String str, String path, boolean append, boolean isNewLineFirst) {


        File file = new File(path);

        // Parent directories are not created here; if one is missing, the stream open below throws
        // and the error is only logged.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        FileOutputStream fops = null;
        OutputStreamWriter opsr = null;
        BufferedWriter outtextstream = null;
        try {
            fops = new FileOutputStream(new File(path), append);
            opsr = new OutputStreamWriter(fops, "utf-8");
            outtextstream = new BufferedWriter(opsr);
            // Writing the separator first starts the record on its own line even when the existing
            // file does not end with one.
            if (isNewLineFirst) {
                outtextstream.newLine();
            }
            outtextstream.write(str);
            outtextstream.newLine();
            outtextstream.flush();
            opsr.flush();
            fops.flush();
            outtextstream.close();
            opsr.close();
            fops.close();
        } catch (IOException e) {
            e.printStackTrace();
            Log.e(TAG, "写入数据错误：" + e.toString());
        } finally {
            if (fops != null) {
                try {
                    fops.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void writeStream2File(byte[] b, int off, int len, String fpath) {

        File pFile = new File(fpath);
        if (!pFile.exists()) {
            try {
                pFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(TAG, "create file is failed!!!");
            }
        }
        FileOutputStream fout = null;
        BufferedOutputStream out = null;

        try {
            // Always appends, writing len bytes of b starting at off, so off + len must lie within
            // b.
            fout = new FileOutputStream(pFile, true);
            out = new BufferedOutputStream(fout);
            out.write(b, off, len);
            out.flush();
            out.close();
            fout.close();
        } catch (FileNotFoundException e) {
            Log.e(TAG, "write stream failed!!!!" + "FileNotFoundException" + "  e = " + e.toString());
            e.printStackTrace();
        } catch (IOException e) {
            Log.e(TAG, "write stream failed!!!!" + " IOException" + " e = " + e.toString());
            e.printStackTrace();
        } finally {
            if (fout != null) {
                try {
                    fout.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 做Base64编码
     *
     * @param input 待编码的字符串
     * @return 编码好的字符串
     */
    public static String Base64(String input) {
        try {
            // NO_WRAP keeps the output on one line; if UTF-8 were unavailable the input would come
            // back unencoded.
            return Base64.encodeToString(input.getBytes("utf-8"), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return input;
        }
    }

    /**
     * 做Base64解码
     *
     * @param input 待解码的字符串
     * @return 解码好的字符串
     */
    public static String DecodeBase64(String input) {
        try {
            // Malformed Base64 makes decode throw IllegalArgumentException, which this catch does
            // not handle.
            return new String(Base64.decode(input, Base64.NO_WRAP), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return input;
        }
    }

    /**
     * 读取文件内容
     */
    public static String readFileContent(String path) {
        File file = new File(path);

        StringBuffer sBuff = new StringBuffer();

        FileInputStream fip = null;
        InputStreamReader ipr = null;
        BufferedReader bur = null;
        // 用Reader的readLine方法更方便，可以一次性读一行
        String line;
        try {
            fip = new FileInputStream(path);
            ipr = new InputStreamReader(fip, "gb2312");
            bur = new BufferedReader(ipr);
            // readLine drops line terminators, so lines are joined with nothing between them:
            // "a\nb" reads as "ab".
            while ((line = bur.readLine()) != null) {
                sBuff.append(line);
            }
            bur.close();
            ipr.close();
            fip.close();
            // On an IOException, such as a missing file, control falls through to return whatever
            // was read, possibly an empty string.
            return sBuff.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Each stream is closed again here in case an exception skipped the closes above.
            if (bur != null) {
                try {
                    bur.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (ipr != null) {
                try {
                    ipr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fip != null) {
                try {
                    fip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sBuff.toString();
    }

}
