/*
 * Gathers the app's shared constants: the storage paths, camera and device addresses, RTSP stream
 * URLs, the subfolder names for saved files, and the report template and logo file names. Most are
 * final, but NEUTRAL_SAVE_PATH, Checkout_Equipment and PTZ_RTSP_HXSX are plain static fields that
 * other code can reassign while the app runs.
 */
package com.alratia.robot.model;

public class OutInterface {
    /**
     * It is not final, so whatever value is assigned at runtime is the one every later reader
     * sees.
     */
    public static String NEUTRAL_SAVE_PATH = "mnt/sdcard/Android/obj/com.alratia.robot/";


    public static final String BASE_PATH = "/ExampleMaker/MiniPush/";
    public static String Checkout_Equipment = "ONE";


    public static final String PTZ_IP = "203.0.113.65";

    /**
     * Every PTZ stream URL is built by joining strings around PTZ_IP when the class is
     * initialised, so changing PTZ_IP changes all of them together.
     */
    public static final String PTZ_RTSP_HH = "rtsp://admin:CAMERA_PASSWORD@" + PTZ_IP + ":554/1/h264major";
    // HH--sub
    public static final String PTZ_RTSP_HH_SUB = "rtsp://admin:CAMERA_PASSWORD@" + PTZ_IP + ":554/1/h264minor";
    public static final String PTZ_RTSP_WWA = "rtsp://admin:CAMERA_PASSWORD@" + PTZ_IP + ":554/ch1/main/av_stream";

    // WWA --sub
    public static final String PTZ_RTSP_WWA_SUB = "rtsp://admin:CAMERA_PASSWORD@" + PTZ_IP + ":554/ch1/sub/av_stream";

    /**
     * Unlike most PTZ URLs, this one has no credentials and carries its stream settings in the
     * query string. It is also not final, so it can be replaced at runtime.
     */
    public static String PTZ_RTSP_HXSX = "rtsp://" + PTZ_IP + ":554/H264?W=1920&H=1080&FPS=30&BR=6000000";
    public static final String PTZ_RTSP_HSYK = "rtsp://" + PTZ_IP + ":554/majorAV";
    public static final String PTZ_RTSP_RS =  "rtsp://admin:CAMERA_PASSWORD@" + PTZ_IP + ":554/live/0/main";
    public static final String PTZ_RTSP_JY =  "rtsp://admin:CAMERA_PASSWORD@" + PTZ_IP + ":554/snl/live/1/1";
    public static final String PTZ_RTSP_JY_SUB =  "rtsp://admin:CAMERA_PASSWORD@" + PTZ_IP + ":554/snl/live/1/2";
    public static final String PTZ_RTSP_SH =  "rtsp://admin:CAMERA_PASSWORD@" + PTZ_IP + "/live0";
    public static final String PTZ_RTSP_SH_SUB =  "rtsp://admin:CAMERA_PASSWORD@" + PTZ_IP + "/live0";

    public static final String BCAMERA_IP = "203.0.113.88";
    /**
     * The back camera URLs are built from BCAMERA_IP and follow the same patterns as the HH and
     * HXSX PTZ URLs, with their own credentials and query settings.
     */
    public static final String BCAMERA_RTSP_HH = "rtsp://admin:BACK_CAMERA_PASSWORD@" + BCAMERA_IP + ":554/1/h264major";
    public static final String BCAMERA_RTSP_HXSX = "rtsp://" + BCAMERA_IP + ":554/H264?W=1280&H=720&FPS=25&BR=2000000";

    public static final String CAMERA_BACK_IP_89 = "203.0.113.89";

    /**
     * It holds the same value as PTZ_IP but is a separate constant, so editing one does not update
     * the other or the PTZ URLs.
     */
    public static final String FCAMERA_IP = "203.0.113.65";

    public static final String DEVICE_IP = "203.0.113.1";

    //目录设置
    public static final String CAPTURE_PATH_NAME = "Pictures/";
    /**
     * These subfolder names end with a slash, so they are meant to be joined directly onto a base
     * path ending in a slash.
     */
    public static final String RECORD_PATH_NAME = "Videos/";
    public static final String Debug_PATH_NAME = "Debug/";
    public static final String DepositionData_PATH_NAME = "DepositionData/";
    public static final String Report_PATH_NAME = "Report/";


    //删除前临时路径
    public static final String DELETE_TEMP_PATHNAME = ".DeleteTemp/";

    public static final String DOC_TEMPLATE_ZIP_NAME = "report_pipe.zip";
    public static final String DOC_TEMPLATE_XML_NAME = "document.xml";
    public static final String NEUTRAL_DEVICE_FILENAME = "device.txt"; //中立文件
    public static final String NEUTRAL_LOGO_FILENAME = "logo.png";

    //模板路径
    public static final String DOC_TEMPLATE_RFL_NAME = "documentNew2.rfl";
    public static final String DOC_TEMPLATE_RFL_NAME_EN = "documentEn2.rfl";
    public static final String DOC_TEMPLATE_RFL_NAME_TW = "document_Tw2.rfl";
    public static final String DOC_TEMPLATE_LOGO_NAME_ONE = "image1_one.jpeg";
    public static final String DOC_TEMPLATE_LOGO_NAME_MHC = "image1_mhc.jpeg";
    public static final String DOC_TEMPLATE_LOGO_NAME_PEEK2S = "image1_peek2s.jpeg";

}
