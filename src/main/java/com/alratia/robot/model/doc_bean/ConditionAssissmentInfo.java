/*
 * Holds a condition-assessment table as a list of rows, each extending BasicPipeInfo with a level
 * and an index for the sd/sr fields and for the fd/fr fields. The list stays null until
 * setRowInfoList is called or addRowInfoList receives its first non-null row, and null rows are
 * ignored. Every numeric field starts at zero.
 */
package com.alratia.robot.model.doc_bean;

import java.util.ArrayList;
import java.util.List;

public class ConditionAssissmentInfo {
    private List<RowInfo> rowInfoList;

    public List<RowInfo> getRowInfoList() {
        // Callers must handle null here, because no list exists before the first row or an
        // explicit set.
        return rowInfoList;
    }

    public void setRowInfoList(List<RowInfo> rowInfoList) {
        this.rowInfoList = rowInfoList;
    }

    public void addRowInfoList(RowInfo rowInfo) {
        if (rowInfo == null) return;
        if (rowInfoList == null) {
            rowInfoList = new ArrayList<>();
        }
        rowInfoList.add(rowInfo);
    }

    /*--------------------------------- 检测行 ---------------------------------*/
    public static class RowInfo extends BasicPipeInfo {
        private int pipe_sd_level = 0;
        /**
         * Indexes are floats and levels are ints; all start at zero, so an unfilled row cannot be
         * told apart from one explicitly given zeros.
         */
        private float pipe_sr_index = 0f;
        private int pipe_sr_level = 0;
        private int pipe_fd_level = 0;
        private float pipe_fr_index = 0f;
        private int pipe_fr_level = 0;

        public int getPipe_sd_level() {
            return pipe_sd_level;
        }

        public void setPipe_sd_level(int pipe_sd_level) {
            this.pipe_sd_level = pipe_sd_level;
        }

        public float getPipe_sr_index() {
            return pipe_sr_index;
        }

        public void setPipe_sr_index(float pipe_sr_index) {
            this.pipe_sr_index = pipe_sr_index;
        }

        public int getPipe_sr_level() {
            return pipe_sr_level;
        }

        public void setPipe_sr_level(int pipe_sr_level) {
            this.pipe_sr_level = pipe_sr_level;
        }

        public int getPipe_fd_level() {
            return pipe_fd_level;
        }

        public void setPipe_fd_level(int pipe_fd_level) {
            this.pipe_fd_level = pipe_fd_level;
        }

        public float getPipe_fr_index() {
            return pipe_fr_index;
        }

        public void setPipe_fr_index(float pipe_fr_index) {
            this.pipe_fr_index = pipe_fr_index;
        }

        public int getPipe_fr_level() {
            return pipe_fr_level;
        }

        public void setPipe_fr_level(int pipe_fr_level) {
            this.pipe_fr_level = pipe_fr_level;
        }
    }
}
