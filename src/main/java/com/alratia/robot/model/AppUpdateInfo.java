package com.alratia.robot.model;

import java.io.Serializable;

/**
 * Reply of the update server: {"code":0,"data":{"num":"V1.3.2","transurl":"/...apk","remark":"..."}}.
 * code 0 means data holds the newest version. It is handed to FirstActivity as the Serializable
 * extra "data".
 */
public class AppUpdateInfo implements Serializable {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    @Override
    public String toString() {
        return "AppUpdateInfo{code=" + code + ", data=" + data + "}";
    }

    public static class DataBean implements Serializable {
        /**
         * Version name, compared by VersionCheckUtil.
         */
        private String num;
        /**
         * Download path of the apk; UpdateCheckUtil prefixes the server address.
         */
        private String transurl;
        private String remark;

        public String getNum() {
            return num;
        }

        public String getTransurl() {
            return transurl;
        }

        public void setTransurl(String transurl) {
            this.transurl = transurl;
        }

        public String getRemark() {
            return remark;
        }

        @Override
        public String toString() {
            return "{num=" + num + ", transurl=" + transurl + ", remark=" + remark + "}";
        }
    }
}
