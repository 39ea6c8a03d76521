/*
 * Holds a defect statistics table as a list of rows, each extending BasicPipeInfo with the
 * float/int pairs struct_ri/struct_rl, func_ri/func_rl, F/struct_level and G/func_level, plus
 * eight per-level counts split into fdl1–fdl4 and sdl1–sdl4. Rows are plain data: no field is
 * derived from another, so callers must fill every value themselves. addRowInfoList skips null
 * rows and creates the list on first use.
 */
package com.alratia.robot.model.doc_bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：缺陷统计信息
 */
public class DefectStatisticsInfo {
    /**
     * Null until setRowInfoList is called or the first non-null row is added.
     */
    private List<RowInfo> rowInfoList;
    public List<RowInfo> getRowInfoList() {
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

    public static class RowInfo extends BasicPipeInfo {
        /**
         * These four fields have no initializer, but Java zeroes numeric fields by default, so
         * they start at 0 just like the explicitly zeroed counts below.
         */
        private float struct_ri ;
        private int struct_rl ;
        private float func_ri ;
        private int func_rl ;
        // 各级缺陷数量
        private int fdl1 = 0;
        private int fdl2 = 0;
        private int fdl3 = 0;
        private int fdl4 = 0;
        /**
         * The sdl1–sdl4 counts are a second, independent set of four; setting an fdl value never
         * changes an sdl value or any total.
         */
        private int sdl1 = 0;
        private int sdl2 = 0;
        private int sdl3 = 0;
        private int sdl4 = 0;

        public float getStruct_ri() {
            return struct_ri;
        }

        public void setStruct_ri(float struct_ri) {
            this.struct_ri = struct_ri;
        }

        public int getStruct_rl() {
            return struct_rl;
        }

        public void setStruct_rl(int struct_rl) {
            this.struct_rl = struct_rl;
        }

        public float getFunc_ri() {
            return func_ri;
        }

        public void setFunc_ri(float func_ri) {
            this.func_ri = func_ri;
        }

        public int getFunc_rl() {
            return func_rl;
        }

        public void setFunc_rl(int func_rl) {
            this.func_rl = func_rl;
        }

        /**
         * F and G are declared among the accessors, but they are ordinary row fields with the same
         * zero default as the rest.
         */
        private float F;
        private int struct_level;
        private float G;
        private int func_level;

        public float getF() {
            return F;
        }

        /**
         * The parameter is a lowercase f, so it does not shadow the field F and the assignment
         * needs no this prefix; setG relies on the same difference.
         */
        public void setF(float f) {
            F = f;
        }

        public int getStruct_level() {
            return struct_level;
        }

        public void setStruct_level(int struct_level) {
            this.struct_level = struct_level;
        }

        public float getG() {
            return G;
        }

        public void setG(float g) {
            G = g;
        }

        public int getFunc_level() {
            return func_level;
        }

        public void setFunc_level(int func_level) {
            this.func_level = func_level;
        }

        public int getFdl1() {
            return fdl1;
        }

        public void setFdl1(int fdl1) {
            this.fdl1 = fdl1;
        }

        public int getFdl2() {
            return fdl2;
        }

        public void setFdl2(int fdl2) {
            this.fdl2 = fdl2;
        }

        public int getFdl3() {
            return fdl3;
        }

        public void setFdl3(int fdl3) {
            this.fdl3 = fdl3;
        }

        public int getFdl4() {
            return fdl4;
        }

        public void setFdl4(int fdl4) {
            this.fdl4 = fdl4;
        }

        public int getSdl1() {
            return sdl1;
        }

        public void setSdl1(int sdl1) {
            this.sdl1 = sdl1;
        }

        public int getSdl2() {
            return sdl2;
        }

        public void setSdl2(int sdl2) {
            this.sdl2 = sdl2;
        }

        public int getSdl3() {
            return sdl3;
        }

        public void setSdl3(int sdl3) {
            this.sdl3 = sdl3;
        }

        public int getSdl4() {
            return sdl4;
        }

        public void setSdl4(int sdl4) {
            this.sdl4 = sdl4;
        }
    }
}
