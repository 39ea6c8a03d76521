/*
 * Holds a list of per-stream video settings as a plain data object. The outer type owns an
 * ArrayList of inner entries, and each entry carries a channel number, stream number, width,
 * height, several integer encoding settings and a stream name. Nothing here parses, checks or
 * sends values; they go in and out only through getters and setters. The outer toString walks the
 * list and calls each entry's own toString.
 */
package com.alratia.cjy;

import java.util.ArrayList;

/**
 * @description: 视频流信息
 */
public class JyVideoInfo {

    /**
     * Starts as an empty list, so getData returns a list even before setData is called. setData
     * stores the caller's list reference itself, so later changes the caller makes to that list
     * show up here.
     */
    private ArrayList<JySubVideoInfo> data=new ArrayList<>();

    public ArrayList<JySubVideoInfo> getData() {
        return data;
    }

    public void setData(ArrayList<JySubVideoInfo> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // toString is called on the field directly, so after setData(null) this throws
        // NullPointerException. With two entries the result reads
        // JyVideoInfo{data=[JySubVideoInfo{...}, JySubVideoInfo{...}]}.
        return "JyVideoInfo{" +
                "data=" + data.toString() +
                '}';
    }


    /**
     * Declared as an inner (non-static) class, so each instance needs an enclosing JyVideoInfo and
     * is created as outer.new JySubVideoInfo().
     */
    public class JySubVideoInfo {
        /**
         * The int fields start at 0 and the name at null. No setter checks a range, so a stored 0
         * looks the same as a value never set.
         */
        private int chn;
        private int stream;
        private int width;
        private int height;
        private int v_enc;
        private int fps;
        private int bps;
        private int if_int;
        private int quality;
        private int bit_type;
        private int v_enc_level;
        private int i_unit;
        private int a_enc;
        private String streamname;

        public int getChn() {
            return chn;
        }

        public void setChn(int chn) {
            this.chn = chn;
        }


        public int getStream() {
            return stream;
        }

        public void setStream(int stream) {
            this.stream = stream;
        }


        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }


        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }


        public int getV_enc() {
            return v_enc;
        }

        public void setV_enc(int v_enc) {
            this.v_enc = v_enc;
        }


        public int getFps() {
            return fps;
        }

        public void setFps(int fps) {
            this.fps = fps;
        }


        public int getBps() {
            return bps;
        }

        public void setBps(int bps) {
            this.bps = bps;
        }


        public int getIf_int() {
            return if_int;
        }

        public void setIf_int(int if_int) {
            this.if_int = if_int;
        }


        public int getQuality() {
            return quality;
        }

        public void setQuality(int quality) {
            this.quality = quality;
        }


        public int getBit_type() {
            return bit_type;
        }

        public void setBit_type(int bit_type) {
            this.bit_type = bit_type;
        }


        public int getV_enc_level() {
            return v_enc_level;
        }

        public void setV_enc_level(int v_enc_level) {
            this.v_enc_level = v_enc_level;
        }


        public int getI_unit() {
            return i_unit;
        }

        public void setI_unit(int i_unit) {
            this.i_unit = i_unit;
        }


        public int getA_enc() {
            return a_enc;
        }

        public void setA_enc(int a_enc) {
            this.a_enc = a_enc;
        }


        public String getStreamname() {
            return streamname;
        }

        public void setStreamname(String streamname) {
            this.streamname = streamname;
        }

        @Override
        public String toString() {
            // streamname is wrapped in single quotes, so an unset name prints as
            // streamname='null'. A fresh entry prints every number as 0.
            return "JySubVideoInfo{" +
                    "chn=" + chn +
                    ", stream=" + stream +
                    ", width=" + width +
                    ", height=" + height +
                    ", v_enc=" + v_enc +
                    ", fps=" + fps +
                    ", bps=" + bps +
                    ", if_int=" + if_int +
                    ", quality=" + quality +
                    ", bit_type=" + bit_type +
                    ", v_enc_level=" + v_enc_level +
                    ", i_unit=" + i_unit +
                    ", a_enc=" + a_enc +
                    ", streamname='" + streamname + '\'' +
                    '}';
        }
    }

}
