/*
 * Builds a recording file name from a RecordTaskInfo by walking a rule string read from
 * preferences, where each digit character selects one task field. The parts are cleaned of
 * characters unusable in file names, joined with underscores and followed by a time stamp from
 * TimeUtil. If the joined parts reach 175 bytes, the name is rebuilt with each part cut to at most
 * 50 bytes. Spaces are removed from the final result.
 */
package com.alratia.robot.utils;

import android.text.TextUtils;

import com.alratia.robot.model.RecordTaskInfo;

/**
 * 生成文件名
 * 文件名称为按规则取出的各字段加_相连，最后附加时间
 */
public class RecordFileNameUtil {


    public static String getRecorFileName(RecordTaskInfo recordTaskInfo) {
        StringBuilder builder = new StringBuilder();
        if (recordTaskInfo != null) {
            String rule = SharePreferenceUtils.getFileRule();
            if (!TextUtils.isEmpty(rule)) {
                char[] chs = rule.toCharArray();
                for (int i = 0; i < chs.length; i++) {
                    char ch = chs[i];
                    String name = getNamePartByChar(ch,recordTaskInfo,false);
                    // The separator depends on whether anything has been written yet, so empty
                    // leading parts vanish, but an empty part after a filled one leaves a doubled
                    // underscore: rule "132" with no wells gives "name__num".
                    if (TextUtils.isEmpty(builder.toString())) {
                        builder.append(name);
                    } else {
                        builder.append("_").append(name);
                    }
                }
            }
            String tempName = builder.toString();
            if (!TextUtils.isEmpty(tempName)) {
                // getBytes uses the platform default charset, UTF-8 on Android, so each Chinese
                // character counts as three bytes.
                byte[] byteNum = tempName.getBytes();
                if (byteNum.length >= 175) {
                    builder = new StringBuilder();
                    if (!TextUtils.isEmpty(rule)) {
                        char[] chs = rule.toCharArray();
                        for (int i = 0; i < chs.length; i++) {
                            char ch = chs[i];
                            String name = getNamePartByChar(ch,recordTaskInfo,true);
                            if (TextUtils.isEmpty(builder.toString())) {
                                builder.append(name);
                            } else {
                                builder.append("_").append(name);
                            }
                        }
                    }
                }
            }
        }
        // With a null task, an empty rule or all parts empty, the name is the time stamp alone,
        // with no leading underscore.
        if (!TextUtils.isEmpty(builder.toString())) {
            builder.append("_");
        }
        builder.append(TimeUtil.getTimeNum());
        // Spaces are stripped after joining, from field values and time stamp alike.
        return builder.toString().replaceAll(" ", "");
    }

    /**
     * 根据不同的字符，返回不同的名称解析
     * @param ch 字符标识
     * @param recordTaskInfo 对象
     * @param isLimit50 是否限制长度不超过50字节
     * @return
     */
    private static String getNamePartByChar(char ch,RecordTaskInfo recordTaskInfo,boolean isLimit50) {
        // Characters outside '1' to '8' leave the part empty.
        String name = "";
        switch (ch) {
            case '1':
                name = recordTaskInfo.getTask_name();
                break;
            case '2':
                name = recordTaskInfo.getTask_num();
                break;
            case '3':
                // Start and end wells are joined with '_' when both are present; if only one is
                // present, it stands alone.
                String mWellStart = recordTaskInfo.getTask_wellStart();
                String mWellEnd = recordTaskInfo.getTask_wellEnd();
                StringBuilder wellRule = new StringBuilder();
                if (mWellStart != null && !TextUtils.isEmpty(mWellStart)) {
                    wellRule.append(mWellStart);
                }
                if (mWellEnd != null && !TextUtils.isEmpty(mWellEnd)) {
                    if (!TextUtils.isEmpty(mWellStart)) {
                        wellRule.append("_");
                    }
                    wellRule.append(mWellEnd);
                }
                name = wellRule.toString();
                break;
            case '4':
                name = recordTaskInfo.getTask_pipeRadius();
                break;
            case '5':
                name = recordTaskInfo.getTask_place();
                break;
            case '6':
                name = recordTaskInfo.getTask_direction();
                break;
            case '7':
                name = recordTaskInfo.getTask_pipeKind();
                break;
            case '8':
                name = recordTaskInfo.getTask_meterials();
                break;
        }
        // Each of / \ | * : ; ? " < > becomes '-'; replaceAll takes a regex, so backslash, pipe,
        // star and question mark are escaped.
        if (name != null && !TextUtils.isEmpty(name)) {
            if (name.contains("/")) {
                name = name.replaceAll("/", "-");
            }
            if (name.contains("\\")) {
                name = name.replaceAll("\\\\", "-");
            }
            if (name.contains("|")) {
                name = name.replaceAll("\\|", "-");
            }
            if (name.contains("*")) {
                name = name.replaceAll("\\*", "-");
            }
            if (name.contains(":")) {
                name = name.replaceAll(":", "-");
            }
            if (name.contains(";")) {
                name = name.replaceAll(";", "-");
            }
            if (name.contains("?")) {
                name = name.replaceAll("\\?", "-");
            }
            if (name.contains("\"")) {
                name = name.replaceAll("\"", "-");
            }
            if (name.contains("<")) {
                name = name.replaceAll("<", "-");
            }
            if (name.contains(">")) {
                name = name.replaceAll(">", "-");
            }
        }
        if (isLimit50 && name != null && !TextUtils.isEmpty(name)) {
            // Trims one character at a time from the end until the byte length is at most 50, so
            // 20 Chinese characters (60 bytes) end as 16 (48 bytes).
            while (name.getBytes().length > 50) {
                name = name.substring(0, name.length() - 1);
            }
        }


        // A getter that returned null yields an empty part.
        return name == null ? "" : name;
    }



}
