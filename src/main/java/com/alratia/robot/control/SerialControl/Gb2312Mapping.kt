/*
 * Converts ASCII digits and eleven half-width punctuation marks in a string to their full-width
 * forms, one character at a time, and leaves all other characters unchanged. The public method
 * walks the input once, and the private helpers test each mark and map it.
 */
package com.alratia.robot.control.SerialControl

class Gb2312Mapping {
    companion object {
        /**
         * 将字符串中的半角符号和数字转换为全角符号和数字
         * @param input 原始字符串
         * @return 转换后的字符串
         */
        fun convertHalfWidthToFullWidth(input: String): String {
            val result = StringBuilder()
            for (c in input.toCharArray()) {
                when {
                    // 处理数字
                    c in '0'..'9' -> result.append((c.code + 0xFEE0).toChar())
                    // 处理符号
                    isHalfWidthPunctuation(c) -> result.append(convertHalfWidthPunctuation(c))
                    // 其他字符保持不变
                    else -> result.append(c)
                }
            }
            return result.toString()
        }

        private fun isHalfWidthPunctuation(c: Char): Boolean {
            // This set must name the same characters as the when below, because a mark missing
            // here is never converted.
            return c in ":;<>?*+-,./"
        }

        private fun convertHalfWidthPunctuation(c: Char): Char {
            return when (c) {
                ':' -> '：'
                ';' -> '；'
                '<' -> '＜'
                '>' -> '＞'
                '?' -> '？'
                '*' -> '＊'
                '+' -> '＋'
                ',' -> '，'
                '-' -> '－'
                '.' -> '．'
                '/' -> '／'
                else -> c
            }
        }
    }
}
