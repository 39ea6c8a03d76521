/*
 * Holds a repair-advice summary made of a total defect count, four per-grade counts and a list of
 * per-pipe rows. Each row adds two advice strings to the fields it inherits from BasicPipeInfo.
 * The counts start at zero and change only through their setters; nothing here keeps them in step
 * with the rows in the list. Rows are either appended one at a time with addPipeAdviceInfoList or
 * replaced wholesale with setPipeAdviceInfoList.
 */
package com.alratia.robot.model.doc_bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：修复建议摘要信息
 */
public class AdviceSynopsisInfo extends EssentialInfo {
    // 缺陷数量
    private int defect_count = 0;
    // I级缺陷数量
    private int defect_1_count = 0;
    // II级缺陷数量
    private int defect_2_count = 0;
    // III级缺陷数量
    private int defect_3_count = 0;
    // IV级缺陷数量
    private int defect_4_count = 0;
    // 检测报告的每一项检测行
    private List<PipeAdviceInfo> pipeAdviceInfoList;

    public AdviceSynopsisInfo() {
    }

    public int getDefect_count() {
        return defect_count;
    }

    public void setDefect_count(int defect_count) {
        this.defect_count = defect_count;
    }

    public int getDefect_1_count() {
        return defect_1_count;
    }

    public void setDefect_1_count(int defect_1_count) {
        this.defect_1_count = defect_1_count;
    }

    public int getDefect_2_count() {
        return defect_2_count;
    }

    public void setDefect_2_count(int defect_2_count) {
        this.defect_2_count = defect_2_count;
    }

    public int getDefect_3_count() {
        return defect_3_count;
    }

    public void setDefect_3_count(int defect_3_count) {
        this.defect_3_count = defect_3_count;
    }

    public int getDefect_4_count() {
        return defect_4_count;
    }

    public void setDefect_4_count(int defect_4_count) {
        this.defect_4_count = defect_4_count;
    }

    public List<PipeAdviceInfo> getPipeAdviceInfoList() {
        // Returns null, not an empty list, until a row has been added or a list has been set.
        return pipeAdviceInfoList;
    }

    public void setPipeAdviceInfoList(List<PipeAdviceInfo> pipeAdviceInfoList) {
        this.pipeAdviceInfoList = pipeAdviceInfoList;
    }

    /**
     * Null rows are dropped silently, and the list is created on the first non-null add, so a
     * summary never given a row keeps a null list.
     */
    public void addPipeAdviceInfoList(PipeAdviceInfo pipeAdviceInfo) {
        if (pipeAdviceInfo == null) return;
        if (pipeAdviceInfoList == null) {
            pipeAdviceInfoList = new ArrayList<>();
        }
        pipeAdviceInfoList.add(pipeAdviceInfo);
    }

    /*--------------------------------- 检测报告的每一项检测行 ---------------------------------*/
    public static class PipeAdviceInfo extends BasicPipeInfo {
        /**
         * Both advice strings default to the empty string, so getters return "" rather than null
         * unless a setter is passed null.
         */
        private String pipe_fd_advice = "";
        private String pipe_sd_advice = "";

        public String getPipe_fd_advice() {
            return pipe_fd_advice;
        }

        public void setPipe_fd_advice(String pipe_fd_advice) {
            this.pipe_fd_advice = pipe_fd_advice;
        }

        public String getPipe_sd_advice() {
            return pipe_sd_advice;
        }

        public void setPipe_sd_advice(String pipe_sd_advice) {
            this.pipe_sd_advice = pipe_sd_advice;
        }
    }

}
