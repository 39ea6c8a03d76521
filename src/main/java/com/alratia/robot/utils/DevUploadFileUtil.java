/*
 * Keeps a device-info file at mPath holding one encoded JSON DevInfo record per line. writeData
 * reads the last line with readLastLine, decodes it with StreamUtil.DecodeBase64 and parses it
 * with Gson, then appends, replaces or skips the new record, so a same-day record either replaces
 * the last line or is dropped. readLastLine stores where the last line starts in mLastPos, and
 * removeLastLine truncates from that offset. removeLastLine must therefore follow a readLastLine
 * on the same instance with no write in between.
 */
package com.alratia.robot.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import com.alratia.robot.model.DevInfo;
import com.alratia.robot.model.OutInterface;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class DevUploadFileUtil {

    /**
     * Offset of the newline before the last line, or 0 when the last line starts the file; set by
     * readLastLine and consumed by removeLastLine.
     */
    private long mLastPos;
    private String mPath = OutInterface.NEUTRAL_SAVE_PATH + "sx.txt";

    /**
     * 根据指定字符集编码读取最后一行
     *
     * @param charset 字符集编码，如utf8、GB2312、GBK等
     * @return 返回最后一行记录，文件为空时返回空字符串，文件打不开时返回null
     * @throws IOException
     */
    public String readLastLine(String charset) throws IOException {

        // The parent directory is everything before the last '/'; it is created together with an
        // empty file, so the read below always finds a file.
        String p = mPath.substring(0, mPath.lastIndexOf("/"));
        File tempFile = new File(p);
        File file = new File(mPath);
        // 如果文件不存在，就进行创建
        if (!file.exists()) {
            tempFile.mkdirs();
            file.createNewFile();
        }

        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(file, "r");
            long len = raf.length();
            if (len == 0L) {
                return "";
            } else {
                // pos is decremented before each read, so the final byte, usually the trailing
                // newline, is never tested. For "AB\nCD\n" (length 6) the scan reads offsets 4, 3
                // and 2 and stops at the newline at 2 with the pointer at 3, so the 3 bytes "CD\n"
                // are returned and mLastPos becomes 2.
                long pos = len - 1;
                while (pos > 0) {
                    pos--;
                    raf.seek(pos);
                    if (raf.readByte() == '\n') {
                        break;
                    }
                }
                // No newline was found before offset 0, or the file is one byte long, so the whole
                // file is read as the last line.
                if (pos == 0) {
                    raf.seek(0);
                }
                byte[] bytes = new byte[(int) (len - raf.getFilePointer())];
                mLastPos = pos;
                raf.read(bytes);
                Log.e("DevUploadFileUtil", "readLastLine: lastPos =  " + mLastPos);
                // A null charset decodes with the platform default.
                if (charset == null) {
                    return new String(bytes);
                } else {
                    return new String(bytes, charset);
                }
            }
        } catch (FileNotFoundException e) {
            return null;
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (Exception e2) {
                }
            }
        }
    }

    @SuppressLint("SuspiciousIndentation")
    public void writeData(DevInfo devInfo) throws IOException {
        DevInfo lastDevInfo = null;

        //是否更新时间
        if (TextUtils.isEmpty(devInfo.getTime()) || devInfo.getTime() == null) {
            //时间为空，用当前时间
            devInfo.setTime(TimeUtil.getYMD(System.currentTimeMillis()));
        }

        //取当前数据的时间
        String curDate = devInfo.getTime();

        Gson gson = new Gson();
        String curData = gson.toJson(devInfo);
        String lastStrData = readLastLine(null);
        if (!TextUtils.isEmpty(lastStrData)) {
            // Only text up to the first '}' is parsed, so whatever follows it in the decoded line
            // is dropped; a line without braces leaves lastDevInfo null and the record is
            // appended.
            String temp = StreamUtil.DecodeBase64(lastStrData);
            if (temp.contains("{") && temp.contains("}")) {
                if (temp.indexOf("}") != temp.length() - 1) {
                    temp = temp.substring(0, temp.indexOf("}") + 1);
                }
                lastDevInfo = gson.fromJson(temp, DevInfo.class);
            }

        }

        //上次没有数据，直接追加到文件末尾
        if (null == lastDevInfo) {
            StreamUtil.writeWord2FileUtf8(StreamUtil.Base64(curData), mPath, true, false);
        } else {
            //上次有数据
            boolean isRmLastLs = false;
            //判断上次数据时间与当前时间是不是一天
            if (null != lastDevInfo.getTime() && lastDevInfo.getTime().contains(curDate)) {
                //是同一天
                //上次GPS为空，或当前数据比上次多且有GPS，则覆盖上次最后一行，否则不保存
                String s = StreamUtil.Base64(curData);
                // && binds tighter than ||, so the last line is replaced when it has no GPS, or
                // when the new encoded record is longer than the stored line and carries GPS;
                // otherwise the new same-day record is discarded. Same day means the stored time
                // string contains curDate.
                if (TextUtils.isEmpty(lastDevInfo.getGps()) || "".equals(lastDevInfo.getGps())
                        || (null != s && null != lastStrData && s.length() > lastStrData.length()) && null != devInfo.getGps() && !TextUtils.isEmpty(devInfo.getGps())) {
                    // Relies on the mLastPos set by the readLastLine call above; the result
                    // reports whether the removed line began at the start of the file.
                    isRmLastLs = removeLastLine();
                    StreamUtil.writeWord2FileUtf8(s, mPath, true, !isRmLastLs);
                }

            } else {
                //不是同一天，追加到文件末尾
                StreamUtil.writeWord2FileUtf8(StreamUtil.Base64(curData), mPath, true, false);
            }
        }
    }

    /**
     * 删除文件的最后一行
     */
    private boolean removeLastLine() {
        File file = new File(mPath);
        RandomAccessFile raf = null;
        try {
            // Failures are swallowed, and the return value depends only on mLastPos, not on
            // whether truncation succeeded.
            raf = new RandomAccessFile(file, "rw");
            long len = raf.length();
            raf.seek(mLastPos);
            // For "AB\nCD\n" with mLastPos 2, 4 bytes are zeroed and the file is cut to "AB", so
            // the newline before the last line goes too.
            int byteCount = (int) (len - mLastPos);
            byte[] bytes = new byte[byteCount];     //最后一行字节数组
            raf.write(bytes);                       //写0清除
            raf.setLength(len - byteCount);         //设置新的总长度
        } catch (FileNotFoundException e) {
            //empty
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (raf != null) {
                try {
                    raf.close();
                } catch (Exception e2) {
                }
            }
        }
        //返回最后一行是否从文件开头开始
        return mLastPos == 0L;
    }
}
