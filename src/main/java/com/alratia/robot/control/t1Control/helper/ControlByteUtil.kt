/*
 * Converts between raw command bytes and space-separated upper-case hex text. It also joins and
 * splits 16-bit values as high and low bytes, and the frame parsers use this to read two-byte
 * length fields.
 */
package com.alratia.robot.control.t1Control.helper

import java.util.Locale

class ControlByteUtil {
    companion object {
        /**
         * Only the first length bytes are printed, so length must not exceed b.size. Each byte is
         * masked to 0..255 and padded to two digits, e.g. {0x0A, 0xFF} with length 2 gives "0A FF"
         * with no trailing space.
         */
        fun bytes2HexString(b: ByteArray, length: Int): String {
            val ret = StringBuffer()
            for (i in 0..<length) {
                var hex = Integer.toHexString(b[i].toInt() and 0xFF)
                if (hex.length == 1) {
                    hex = '0' + hex
                }
                if (i != length - 1) {
                    ret.append(hex.uppercase(Locale.getDefault()) + " ")
                } else {
                    ret.append(hex.uppercase(Locale.getDefault()))
                }
            }
            return ret.toString()
        }

        /**
         * Splits on single spaces; a token that is not valid hex is logged and left as 0, so "0A
         * zz FF" gives {0x0A, 0, 0xFF}. A double space yields an empty token that also becomes 0,
         * and "100" keeps only its low byte, 0.
         */
        fun getByteFromHexStr(receiveResult: String): ByteArray {
            val strArray: Array<String> =
                receiveResult.split(" ".toRegex()).toTypedArray()
            val byteLength = strArray.size
            //定义发送byte数组的长
            val sendArray = ByteArray(byteLength)
            for (i in 0..<sendArray.size) {
                //初始化 默认值为0
                sendArray[i] = 0
                try {
                    sendArray[i] = Integer.valueOf(strArray[i], 16).toByte()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return sendArray
        }

        /**
         * Pads each part to at least two digits and joins them without separators, e.g. (1, 2, 10,
         * 3) gives "01021003"; a part of 100 or more adds three digits.
         */
        fun getVersion(v1: Int, v2: Int, v3: Int, v4: Int): String {
            var version = ""
            var version2 = v1.toString()
            var version3 = v2.toString()
            var version4 = v3.toString()
            var version5 = v4.toString()
            version2 = if (version2.length == 1) "0$version2" else version2
            version3 = if (version3.length == 1) "0$version3" else version3
            version4 = if (version4.length == 1) "0$version4" else version4
            version5 = if (version5.length == 1) "0$version5" else version5
            version = version2 + version3 + version4 + version5
            return version
        }

        /**
         * low is not masked, so it must already be in 0..255; e.g. (0x01, 0x2C) gives 300.
         */
        fun getHexFromHighAndLow(high: Int, low: Int): Int {
            return (high shl 8) or low
        }

        // A signed high byte is sign-extended, as Java widening would do.
        fun getHexFromHighAndLow(high: Byte, low: Int): Int = getHexFromHighAndLow(high.toInt(), low)

        /**
         * The arithmetic shift keeps the sign, so -256 gives -1, while getHighHex masks first and
         * gives 255 for the same input.
         */
        fun getHighHexWithSymbol(value: Int): Int {
            return value shr 8
        }

        fun getHighHex(value: Int): Int {
            return (value and 0xff00) shr 8
        }

        fun getLowHex(value: Int): Int {
            return value and 0xff
        }
    }
}
