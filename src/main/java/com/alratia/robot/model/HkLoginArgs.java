package com.alratia.robot.model;

/**
 * Login of the Hikvision camera checked by HkCameraCheckUtil: the PTZ camera address, the SDK
 * port 8000 and the camera account.
 */
public class HkLoginArgs {
    private String hk_ip = OutInterface.PTZ_IP;
    private int hk_port = 8000;
    private String hk_account = "admin";
    private String hk_password = "CAMERA_PASSWORD";

    private static class Instance {
        private static final HkLoginArgs instance = new HkLoginArgs();
    }

    public static HkLoginArgs getInstance() {
        return Instance.instance;
    }

    private HkLoginArgs() {
    }

    public String getHk_ip() {
        return hk_ip;
    }

    public int getHk_port() {
        return hk_port;
    }

    public String getHk_account() {
        return hk_account;
    }

    public String getHk_password() {
        return hk_password;
    }
}
