/*
 * Computes a 16-bit CRC over data[offset..offset+length). It shifts right with 0xA001 from a start
 * value of 0xFFFF. Length 0 returns 0xFFFF, and a range past the end of the array throws.
 */
package com.alratia.robot.services.util;

/**
 * 计算CRC16校验码的工具类
 */
public class CRC16Util {
    private static final int POLYNOMIAL = 0xA001; // 标准CRC16多项式

    /**
     * 计算CRC16校验码
     *
     * @param data   要计算校验码的数据数组
     * @param offset 要计算校验码的数据起始位置
     * @param length 要计算校验码的数据长度
     * @return CRC16校验码
     */
    public static int calculateCRC16(byte[] data, int offset, int length) {
        int crc = 0xFFFF;

        for (int i = offset; i < offset + length; i++) {
            // Masking stops a negative byte from sign-extending into the upper bits of crc.
            crc = crc ^ (data[i] & 0xFF);
            for (int j = 0; j < 8; j++) {
                if ((crc & 0x0001) != 0) {
                    crc = (crc >> 1) ^ POLYNOMIAL;
                } else {
                    crc = crc >> 1;
                }
            }
        }

        return crc & 0xFFFF;
    }
}
