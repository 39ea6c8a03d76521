/*
 * Reads a payload framed by a trailer at the end of a file. The last two bytes must be 0xAF 0xFA,
 * the four bytes before them give the payload length in little-endian order, and the payload sits
 * directly before that length. readFileHasHead checks only the marker. readFileFromEnd also checks
 * the length and decodes the payload as UTF-8 after passing it through changeBytesToBe. Both print
 * and swallow I/O errors and close the file in finally.
 */
package com.alratia.robot.utils.xmlutils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

public class ReadFileUtil {
    // 从文件末尾读取带 0xAF 0xFA 结尾标记的数据
    public static String readFileFromEnd(String filePath) {
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(filePath, "r");

            long fileLength = raf.length();
            raf.getFilePointer();

            // In a file shorter than two bytes this position is negative, so seek throws
            // IOException, which is caught below and leads to null.
            raf.seek(fileLength - 2);

            // 读取最后2字节
            byte[] finalBytes = new byte[2];
            raf.read(finalBytes, 0, 2);
            // Masking turns each signed byte into 0..255 so it can be compared with 0xAF and 0xFA.
            int finalBytes1 = (0xFF & finalBytes[0]);
            int finalBytes2 = (0xFF & finalBytes[1]);
            if (finalBytes1 == 0xAF && finalBytes2 == 0xFA) {
                byte[] fileSizeBytes = new byte[4];
                raf.seek(fileLength - 6);
                // 读取标记前的4字节长度(小端)
                raf.read(fileSizeBytes, 0, 4);
                // Length bytes 0A 00 00 00 give 10; a last byte of 0x80 or more makes the int
                // negative, which the next check rejects.
                int fileSize = (0xFF & fileSizeBytes[0])
                        | (0xFF & fileSizeBytes[1]) << 8
                        | (0xFF & fileSizeBytes[2]) << 16
                        | (0xFF & fileSizeBytes[3]) << 24;
                // The payload must fit before the six trailer bytes; in a 16-byte file it can be
                // at most 10 bytes, starting at offset 0.
                if (fileSize < 0 || fileSize > fileLength - 6) {
                    return null;
                }
                byte[] bytesNoNewLine = new byte[fileSize];
                raf.seek(fileLength - 6-fileSize);
                // 读取长度字段前的数据内容
                raf.read(bytesNoNewLine, 0, fileSize);
                byte[] trimmed = new byte[fileSize];
                // Because isBeByte returns true, this returns the same array and the payload is
                // decoded exactly as read.
                byte[] bytesToBe = changeBytesToBe(bytesNoNewLine);
                return new String(bytesToBe, "utf-8");
            }else {
                return null;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (raf != null) {
                    raf.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    // 检查文件末尾2字节是否为 0xAF 0xFA
    public static boolean readFileHasHead(String filePath) {
        RandomAccessFile raf = null;
        try {
            // 以只读模式打开文件
            raf = new RandomAccessFile(filePath, "r");

            long fileLength = raf.length();
            raf.getFilePointer();

            // As in readFileFromEnd, a file under two bytes makes this seek throw, and the method
            // returns false.
            raf.seek(fileLength - 2);

            // 读取最后2字节
            byte[] finalBytes = new byte[2];
            raf.read(finalBytes, 0, 2);
            int finalBytes1 = (0xFF & finalBytes[0]);
            int finalBytes2= (0xFF & finalBytes[1]);
            if (finalBytes1 == 0xAF && finalBytes2 == 0xFA){
                return true;
            } else {
                return false;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (raf != null) {
                    raf.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 转换大端序和小端序字节数组
     */
    public static byte[] changeBytesToBe(byte[] bs) {
        // isBeByte returns true, so the caller gets back the very array it passed in.
        if(isBeByte()) {
            return bs;
        }
        byte[] newBs = new byte[bs.length];
        List<byte[]> beBytes = new ArrayList<byte[]>();
        // A length that is not a multiple of four yields an all-zero array of the same length.
        if(bs.length % 4 != 0) {
            return newBs;
        }
        // Each 4-byte group ends up reversed in place, so 01 02 03 04 05 06 07 08 becomes 04 03 02
        // 01 08 07 06 05.
        for(int i = 0; i < bs.length; i=i+4) {
            byte[] temp = new byte[4];
            temp[0] = bs[bs.length - i - 1];
            temp[1] = bs[bs.length - i - 2];
            temp[2] = bs[bs.length - i - 3];
            temp[3] = bs[bs.length - i - 4];
            beBytes.add(temp);
        }
        int j = 0;
        for(int i = beBytes.size() - 1; i >= 0; i--) {
            byte[] temp = beBytes.get(i);
            newBs[j] = temp[0];
            newBs[j + 1] = temp[1];
            newBs[j + 2] = temp[2];
            newBs[j + 3] = temp[3];
            j = j + 4;
        }
        return newBs;
    }

    /**
     * 判断是否按BE序处理,此检查的结果始终为true
     */
    private static boolean isBeByte() {
        // 'a'的值为0x61:高16位为0,低16位为0x61
        char r = 'a';
        int index = r;
        // Widening a char to int is fixed by the language, so this test gives the same result on
        // every platform.
        int after = index & (0xFFFF0000);//取高16位
        int before = (index & 0x0000FFFF);//取低16位
        if(after == 0x00000000 && before == 0x00000061) {
            return true;
        }else{
            return false;
        }
    }
}
