/*
 * Persists device and app settings in the application's shared preferences store, one entry per
 * setting. Each setting has a key constant and usually a static setter/getter pair. The setter
 * opens an editor, puts one typed value and writes it. The getter reads the same key with a
 * default that is returned until the key has been written. A key must be written and read with the
 * same value type, since the store keeps one typed value per key. Keys built from
 * SharePreferenceUtils.class.getName() contain the fully qualified class name, so renaming or
 * moving the class changes them and leaves earlier stored values under the old keys.
 */
package com.alratia.robot.utils;

import com.alratia.robot.base.BaseApplication;
import com.alratia.robot.common.AppEngin;
import com.alratia.robot.model.CameraInfoLiveData;
import com.alratia.robot.model.OutInterface;

/**
 * Has only static members and caches nothing: every method fetches the store anew from
 * BaseApplication.getSharedPreferences() and reads or writes through it directly, so the store is
 * the single place where setting values live.
 */
public class SharePreferenceUtils {

    /**
     * Each BROADCAST_ value is spelled exactly like its constant name, with no class prefix.
     */
    public static final String BROADCAST_DEVICE_UPDATAE_SEND_COMMAND = "BROADCAST_DEVICE_UPDATAE_SEND_COMMAND";
    public static final String BROADCAST_DEVICE_UPDATAE_VERSION_SHOW = "BROADCAST_DEVICE_UPDATAE_VERSION_SHOW";
    public static final String BROADCAST_GET_INFO_FROM_FRAME_DEVICE = "BROADCAST_GET_INFO_FROM_FRAME_DEVICE";
    public static final String BROADCAST_JUST_IS_CONNECTING = "BROADCAST_JUST_IS_CONNECTING";
    /**
     * The stored text of this key lacks the word VERSION that appears in the constant name, so
     * code that uses it must refer to the constant rather than retyping the name as a literal.
     */
    public static final String KEY_MYDEVICE_UPDATE_VERSION_MAINFRAME_SHOW = "KEY_MYDEVICE_UPDATE_MAINFRAME_SHOW";
    /**
     * The KEY_RESULT_INFO_ values are plain literals equal to their names. Each _NULL or
     * _ZERO_NULL variant is a distinct string from its base constant, so a base and its variant
     * are two separate identifiers.
     */
    public static final String KEY_RESULT_INFO_GASINFO = "KEY_RESULT_INFO_GASINFO";
    public static final String KEY_RESULT_INFO_GASINFO_NULL = "KEY_RESULT_INFO_GASINFO_NULL";
    public static final String KEY_RESULT_INFO_PAXINGQI = "KEY_RESULT_INFO_PAXINGQI";
    public static final String KEY_RESULT_INFO_PAXINGQI_ZERO_NULL = "KEY_RESULT_INFO_PAXINGQI_ZERO_NULL";
    public static final String KEY_RESULT_INFO_XIANLANCHE = "KEY_RESULT_INFO_XIANLANCHE";
    public static final String KEY_RESULT_INFO_XIANLANCHE_ZERO_NULL = "KEY_RESULT_INFO_XIANLANCHE_ZERO_NULL";

    /**
     * Joining "SharePreferenceUtils" with a part that begins with a dot gives the fixed text
     * "SharePreferenceUtils.KEY_IS_AUTO_CONNECT_WIFI". Unlike the getName() keys further down,
     * this short-name style does not change when the class is renamed.
     */
    public static final String KEY_IS_AUTO_CONNECT_WIFI = "SharePreferenceUtils"
            + ".KEY_IS_AUTO_CONNECT_WIFI";
    /**
     * Dotted short-name key used only by setFileNameModel and getFileNameModel. It is private, so
     * other code reaches this entry through those two methods.
     */
    private static final String KEY_CHOOSE_DEFAULT_FILENAME_MODEL = "SharePreferenceUtils"
            + ".KEY_CHOOSE_DEFAULT_FILENAME_MODEL";

    /*camera 视频，图片名命名规则*/
    private static final String KEY_FILE_NAME_RULE = "KEY_FILE_NAME_RULE";
    /**
     * 爬虫车是否显示履带速度
     */
    private static final String KEY_IS_DISPLAY_CRAWLER_SPEED = "SharePreferenceUtils"
            + "KEY_IS_DISPLAY_CRAWLER_SPEED";
    /**
     * Plain literal key for the record file format int; getRecordFileFormat returns 0 until a
     * format is stored.
     */
    private static final String KEY_RECORDFILE_FORMAT = "KEY_RECORDFILE_FORMAT";

    /*camera 是否保存图像姿态到xml*/
    private static final String KEY_IS_SAVEHEADTOXML = "KEY_IS_SAVEHEADTOXML";

    /*电缆筒是否放线*/
    private static final String KEY_IS_REMIT_CABLE_WIRE = "SharePreferenceUtils"
            + ".KEY_IS_REMIT_CABLE_WIRE";

    /*电缆筒是否放线操作手动提示*/
    private static final String KEY_IS_NEED_WIREPUT_OPERATOR = "SharePreferenceUtils"
            + ".KEY_IS_NEED_WIREPUT_OPERATOR";

    /*是否开启航插预警*/
    private static final String KEY_IS_NEED_HANGCHA_WARNING = "SharePreferenceUtils"
            + ".KEY_IS_NEED_HANGCHA_WARNING";

    /*是否打开自动对焦*/
    public static final String KEY_IS_OPEN_AUTOFOCUSE = "KEY_IS_OPEN_AUTOFOCUSE";

    // 关于camera的信息
    private static final String KEY_EXPOSUREMODE = "KEY_EXPOSUREMODE";
    /**
     * These camera image keys, from exposure mode through 3D denoise, are plain literals. Their
     * getters return 0 while unset, except sharpness (150), saturation (128), brightness (128) and
     * 3D denoise (70).
     */
    private static final String KEY_MAXGAIN = "KEY_MAXGAIN";
    private static final String KEY_SHUTTERSPEED = "KEY_SHUTTERSPEED";
    private static final String KEY_WHITEBALANCE = "KEY_WHITEBALANCE";
    private static final String KEY_THROUGHFOG = "KEY_THROUGHFOG";
    private static final String KEY_BACKLIGHTCOMPENSATION = "KEY_BACKLIGHTCOMPENSATION";
    private static final String KEY_SHARPNESS = "KEY_SHARPNESS";
    /**
     * Keys are case-sensitive, so this mixed-case "KEY_Saturation" and an upper-case spelling
     * would be two different entries.
     */
    private static final String KEY_Saturation = "KEY_Saturation";
    private static final String KEY_Brightness = "KEY_Brightness";
    private static final String KEY_3DDENOISE = "KEY_3DDENOISE";
    // 视频录像文件名 后的编号
    private static final String KEY_VIDEO_FILE_COUNT = "KEY_VIDEO_FILE_COUNT";
    /**
     * The picture counter has its own key, separate from the video counter, so photo and recording
     * suffixes advance independently; both read 1 while unset.
     */
    private static final String KEY_PICTURE_FILE_COUNT = "KEY_PICTURE_FILE_COUNT";

    // 在视频终显示坡度角初始值  默认为0.0
    private static final String KEY_SLOPE_ZERO_NUM = "KEY_SLOPE_ZERO_NUM";
    // 侧翻初始值 默认为0.0
    private static final String KEY_ROLL_ANGLE_ZERO_NUM = "KEY_ROLL_ANGLE_ZERO_NUM";

    //云台对比度
    private static final String KEY_PTZ_CONTRAST_NUM = "KEY_PTZ_CONTRAST_NUM";
    /**
     * Plain literal equal to its name and public, so code elsewhere can address the same entry
     * directly.
     */
    public static final String KEY_WIRE_SPEED_AUTOSET = "KEY_WIRE_SPEED_AUTOSET";
    //爬虫车履带速度全开
    private static final String KEY_CRAWLER_SPEED_ALL_OPEN = "KEY_CRAWLER_SPEED_ALL_OPEN";
    //新增板头自动换行界面
    private static final String KEY_BANTOU_AutoChangeRow = "KEY_BANTOU_AutoChangeRow";
    //新增板头添加标签界面
    private static final String KEY_BANTOU_AddLabel = "KEY_BANTOU_AddLabel";
    //维护提醒次数
    private final static String KEY_MAINTAIN_REMIND_COUNT = SharePreferenceUtils.class.getName()
            + "KEY_MAINTAIN_REMIND_COUNT";
    //维护提醒时间
    private final static String KEY_MAINTAIN_REMIND_Time = SharePreferenceUtils.class.getName()
            + "KEY_MAINTAIN_REMIND_Time";
    //激光雷达
    private final static String KEY_LIDAR_USING = SharePreferenceUtils.class.getName()
            + "KEY_LIDAR_USING";
    //GasValue
    private final static String KEY_GAS_USING = SharePreferenceUtils.class.getName()
            + "KEY_GAS_USING";
    //livox
    private final static String KEY_LIVOX_USING = SharePreferenceUtils.class.getName()
            + "KEY_LIVOX_USING";
    //是否利用车辆移动进行自动聚焦
    private final static String KEY_CARMOVE_AUTO_FOCUSE = SharePreferenceUtils.class.getName()
            + "KEY_CARMOVE_AUTO_FOCUSE";
    /**
     * getName() gives the fully qualified name with no separator, so the stored key is
     * "com.alratia.robot.utils.SharePreferenceUtilsKEY_CARMOVE_PTZ_AUTO_RESET".
     */
    private final static String KEY_CARMOVE_PTZ_AUTO_RESET = SharePreferenceUtils.class.getName()
            + "KEY_CARMOVE_PTZ_AUTO_RESET";
    //最后一次查找资产的地址
    public final static String KEY_LAST_GPS = SharePreferenceUtils.class.getName()
            + "KEY_LAST_GPS";
    //当前页面重命名的
    public final static String KEY_FILE_SUB_DIR_RENAME = SharePreferenceUtils.class.getName()
            + "KEY_FILE_SUB_DIR_RENAME";
    // 标定界面型号显示
    public final static String KEY_OSD_MODEL = SharePreferenceUtils.class.getName()
            + "KEY_OSD_MODEL";
    // 视频中显示俯仰角
    public final static String KEY_SHOW_PITCHANGLE_ON_VIDEO = SharePreferenceUtils.class.getName()
            + "KEY_SHOW_PITCHANGLE_ON_VIDEO";
    // 上次找资产时间
    public final static String KEY_LAST_FIND_LOCATION_DEV_TIME = SharePreferenceUtils.class.getName()
            + "KEY_LAST_FIND_LOCATION_DEV_TIME";
    // 缓存Ptz
    public final static String KEY_PTZ_CACHE_TIME1 = SharePreferenceUtils.class.getName()
            + "KEY_PTZ_CACHE_TIME1";
    //是否在视频上显示时间信息
    public static final String KEY_IS_SHOW_OSD_TIME = "CameraOsdUtilKEY_IS_SHOW_OSD_TIME";

    //是否是调试模式
    public static final String KEY_IS_OPEN_TIAOSHI_MODEL = "CameraOsdUtilKEY_IS_OPEN_TIAOSHI_MODEL";
    //是否当前在线模式
    private static final String KEY_CLOUDE_ONLINE = SharePreferenceUtils.class.getName()
            + "KEY_CLOUDE_ONLINE";
    //是否将1.9的yuv，转换成6模式，6是普通的odm
    private static final String KEY_EasyPlayerYuv19ToModel6 = SharePreferenceUtils.class.getName()
            + "KEY_EasyPlayerYuv19ToModel6";
    //osd制式
    private static final String KEY_OSD_ConuntryStandard = SharePreferenceUtils.class.getName()
            + "KEY_OSD_ConuntryStandard";
    /**
     * Dotted style key, stored as "SharePreferenceUtils.KEY_OSD_SIZE_SETTING". Most short-name
     * keys after this one join the prefix and suffix with no dot, for example
     * "SharePreferenceUtilsKEY_LANGUGE_CHOOSE".
     */
    public static final String KEY_OSD_SIZE_SETTING = "SharePreferenceUtils"
            + ".KEY_OSD_SIZE_SETTING";
    // 系统设置 语言选择
    public static final String KEY_LANGUGE_CHOOSE = "SharePreferenceUtils"
            + "KEY_LANGUGE_CHOOSE";
    // 录像文件头显示时间
    public static final String KEY_RecordHeadShowTime = "SharePreferenceUtils"
            + "KEY_RecordHeadShowTime";
    // 录像文件尾显示时间
    public static final String KEY_RecordEndPageShowTime = "SharePreferenceUtils"
            + "KEY_RecordEndPageShowTime";
    // 二次测距默认值
    public static final String KEY_LaserDistance = "SharePreferenceUtils"
            + "KEY_LaserDistance";
    /**
     * The suffix differs from the constant name: the stored key is
     * "SharePreferenceUtilstheme_mode".
     */
    public static final String KEY_LMODE_PRIVATE = "SharePreferenceUtils"
            + "theme_mode";
    //探头设置
    public static final String KEY_PROBE_SET = "SharePreferenceUtils"
            + "KEY_ProbeSet";
    //存储设置
    public static final String KEY_Storage_SET = "SharePreferenceUtils"
            + "KEY_StorageSet";
    //日期显示格式
    public static final String KEY_DATE_TYPE_SET = "SharePreferenceUtils"
            + "KEY_DateTypeSet";
    //存储前缀
    public static final String KEY_FILE_PREFIX_SET = "SharePreferenceUtils"
            + "KEY_FilePrefixSet";
    //视频叠加
    public static final String KEY_VIDEO_OVERLAY_Position1 = "SharePreferenceUtils"
            + "KEY_Overlay_Position1";
    /**
     * Each overlay slot has its own key. Slots 1, 2 and 3 read 0, 1 and 2 while unset, so the
     * three slots start with distinct positions.
     */
    public static final String KEY_VIDEO_OVERLAY_Position2 = "SharePreferenceUtils"
            + "KEY_Overlay_Position2";
    public static final String KEY_VIDEO_OVERLAY_Position3 = "SharePreferenceUtils"
            + "KEY_Overlay_Position3";
    //视频叠加开关
    public static final String KEY_VIDEO_OVERLAY_ModeON_OFF = "SharePreferenceUtils"
            + "KEY_Overlay_modeON_off_int";
    //视频叠加字体颜色
    public static final String KEY_VIDEO_OVERLAY_FontColor = "SharePreferenceUtils"
            + "KEY_Overlay_FontColor_int";
    //视频叠加字体大小
    public static final String KEY_VIDEO_OVERLAY_FontSize = "SharePreferenceUtils"
            + "KEY_Overlay_FontSize_int";
    //视频叠加高亮
    public static final String KEY_VIDEO_OVERLAY_TextHighLighting = "SharePreferenceUtils"
            + "KEY_Overlay_TextHighLighting_int";
    //系统亮度
    public static final String KEY_SYSTEM_BRIGHTNESS = "SharePreferenceUtils"
            + "KEY_System_BrightnessSeekBar";
    //油缸显示
    public static final String KEY_SIDEBAR_TYPE = "SharePreferenceUtils"
            + "KEY_Sidebar_Type";
    //WLAN开关
    public static int WLAN_SWITCH_ON = 0;
    /**
     * WLAN_SWITCH_ON is 0 and WLAN_SWITCH_OFF is 1. Both are non-final public statics, and
     * getSwitchWLAN reads WLAN_SWITCH_OFF at call time as its default, so reassigning that field
     * changes what an unset switch reports.
     */
    public static int WLAN_SWITCH_OFF = 1;
    /**
     * The int stored under this key is meant to be compared with the two switch constants above.
     */
    public static final String KEY_WLAN_SWITCH = "SharePreferenceUtils"
            + "KEY_WLAN_SWITCH";
    //SSID显示
    private static final String KEY_WLAN_SSID = "SharePreferenceUtils"
            + "KEY_WLAN_SSID";
    //WLAN_ADDRESS显示
    private static final String KEY_WLAN_ADDRESS = "SharePreferenceUtils"
            + "KEY_WLAN_ADDRESS";

    //File Out SdCard
    public static final String KEY_FILE_SAVE_TO_SDCARDOUT = SharePreferenceUtils.class.getName()
            + "minipushFILE_IS_SAVE_SDCARD";

    /**
     * The stored key is
     * "com.alratia.robot.utils.SharePreferenceUtilsminipushKEY_AUTO_TIME_SYNC".
     */
    public static final String KEY_AUTO_TIME_SYNC = SharePreferenceUtils.class.getName()
            + "minipushKEY_AUTO_TIME_SYNC";

    //更新服务器 host:port (UpdateCheckUtil)
    public static final String KEY_UPDATE_SERVER = "SharePreferenceUtils.KEY_UPDATE_SERVER";

    /**
     * Stored under "SharePreferenceUtilsKEY_IS_DISPLAY_CRAWLER_SPEED", which has no dot between
     * prefix and name. commit() blocks the calling thread until the write finishes and returns a
     * success flag that is discarded here, so a failed write goes unnoticed by the caller.
     */
    public static void setIsShowCrawlerSpeed(boolean isShow) {
        BaseApplication.getSharedPreferences().edit()
                .putBoolean(KEY_IS_DISPLAY_CRAWLER_SPEED, isShow).commit();
    }

    /**
     * Returns false while the key has never been written.
     */
    public static boolean getIsShowCrawlerSpeed() {
        return BaseApplication.getSharedPreferences().getBoolean(
                KEY_IS_DISPLAY_CRAWLER_SPEED, false);
    }

    /**
     * KEY_IS_OPEN_AUTOFOCUSE is a public plain literal. Autofocus reads as off (false) until
     * setIsOpenAutoFocuse stores a value.
     */
    public static boolean getIsOpenAutoFocuse() {
        return BaseApplication.getSharedPreferences().getBoolean(KEY_IS_OPEN_AUTOFOCUSE, false);
    }

    /**
     * Writes the same key that getIsOpenAutoFocuse reads, using commit(), so the write has
     * finished when this returns.
     */
    public static void setIsOpenAutoFocuse(boolean isOpen) {
        BaseApplication.getSharedPreferences().edit()
                .putBoolean(KEY_IS_OPEN_AUTOFOCUSE, isOpen).commit();
    }

    /**
     * 新型号电缆轮
     */
    public static final String KEY_WIRE_WHEEL_CHOOSE = "KEY_WIRE_WHEEL_CHOOSE";

    /**
     * Stores the selected wheel as an int, and getWireWheelChoose returns 0 until one is stored.
     * The M2 pair below uses a separate key, so the two wheel selections never overwrite each
     * other.
     */
    public static void setWireWheelChoose(int wheel) {
        BaseApplication.getSharedPreferences().edit().putInt(KEY_WIRE_WHEEL_CHOOSE, wheel).commit();
    }

    public static int getWireWheelChoose() {
        return BaseApplication.getSharedPreferences().getInt(KEY_WIRE_WHEEL_CHOOSE, 0);
    }

    /**
     * 旧版本电缆轮
     */
    public static final String KEY_WIRE_WHEEL_M2_CHOOSE = "KEY_WIRE_WHEEL_M2_CHOOSE";

    /**
     * Separate key from the new-type wheel. Storing an M2 choice leaves getWireWheelChoose
     * unchanged.
     */
    public static void setM2WireWheelChoose(int wheel) {
        BaseApplication.getSharedPreferences().edit().putInt(KEY_WIRE_WHEEL_M2_CHOOSE, wheel).commit();
    }

    /**
     * Returns 0 while no M2 wheel has been stored.
     */
    public static int getM2WireWheelChoose() {
        return BaseApplication.getSharedPreferences().getInt(KEY_WIRE_WHEEL_M2_CHOOSE, 0);
    }

    /**
     * wifi自动连接
     */
    public static void setWifiAutoConn(boolean value) {
        BaseApplication.getSharedPreferences().edit().putBoolean(KEY_IS_AUTO_CONNECT_WIFI, value).commit();
    }

    /**
     * Defaults to true, so automatic connection is on until setWifiAutoConn(false) has been
     * stored.
     */
    public static boolean getWifiAutoConn() {
        return BaseApplication.getSharedPreferences().getBoolean(KEY_IS_AUTO_CONNECT_WIFI, true);
    }

    /**
     * 电缆轮放线速度自动设定
     */
    public static boolean mIsWireSpeedAutoSet = false;


    /**
     * isBig is stored as given. getOSDSize returns false while unset, which is the small-size
     * case.
     */
    public static void setOSDSize(boolean isBig) {
        BaseApplication.getSharedPreferences().edit().putBoolean(KEY_OSD_SIZE_SETTING, isBig).commit();
    }

    public static boolean getOSDSize() {
        return BaseApplication.getSharedPreferences().getBoolean(KEY_OSD_SIZE_SETTING, false);
    }

    /**
     * 电缆轮是否处于放线状态
     */
    public static void setIsRemitCableWire(boolean isRemitCableWire) {
        BaseApplication.getSharedPreferences().edit().putBoolean(KEY_IS_REMIT_CABLE_WIRE, isRemitCableWire).commit();
    }

    /**
     * Returns true while unset, so pay-out reads as active until false has been stored.
     */
    public static boolean getIsRemitCableWire() {
        return BaseApplication.getSharedPreferences().getBoolean(KEY_IS_REMIT_CABLE_WIRE, true);
    }

    /**
     * 电缆轮是否放线 操作手动提示您
     */
    public static void setIsNeedWireputOperator(boolean isNeedWireputOperator) {
        // Stores the manual-prompt flag with commit().
        BaseApplication.getSharedPreferences().edit().putBoolean(KEY_IS_NEED_WIREPUT_OPERATOR, isNeedWireputOperator).commit();
    }

    /**
     * Returns true while unset, so the manual prompt is on by default.
     */
    public static boolean getIsNeedWireputOperator() {
        return BaseApplication.getSharedPreferences().getBoolean(KEY_IS_NEED_WIREPUT_OPERATOR, true);
    }

    /**
     * 是否需要航插预警提示
     */
    public static void setIsNeedHangChaWarning(boolean isNeedHangChaWarning) {
        // Stores the warning flag with commit().
        BaseApplication.getSharedPreferences().edit().putBoolean(KEY_IS_NEED_HANGCHA_WARNING, isNeedHangChaWarning).commit();
    }

    /**
     * Returns true while unset, so the warning is on by default.
     */
    public static boolean getIsNeedHangChaWarning() {
        return BaseApplication.getSharedPreferences().getBoolean(KEY_IS_NEED_HANGCHA_WARNING, true);
    }

    /**
     * 设置视频 图片的默认 命名规则
     */
    public static void setFileNameModel(int model) {
        // Stored under the private dotted key
        // "SharePreferenceUtils.KEY_CHOOSE_DEFAULT_FILENAME_MODEL" as an int, with no range check
        // on model.
        BaseApplication.getSharedPreferences().edit().putInt(KEY_CHOOSE_DEFAULT_FILENAME_MODEL, model).commit();
    }

    /**
     * Returns 0 until a model has been stored.
     */
    public static int getFileNameModel() {
        return BaseApplication.getSharedPreferences().getInt(KEY_CHOOSE_DEFAULT_FILENAME_MODEL, 0);
    }

    /**
     * 设置曝光策略
     */
    public static void setExposureMode(int mode) {
        // Mode values are stored as raw ints with no range check. The camera setters from here
        // through set3DDenoise all follow this pattern and commit synchronously.
        BaseApplication.getSharedPreferences().edit().putInt(KEY_EXPOSUREMODE, mode).commit();
    }

    /**
     * Returns 0 while unset.
     */
    public static int getExposureMode() {
        return BaseApplication.getSharedPreferences().getInt(KEY_EXPOSUREMODE, 0);
    }

    public static void setMaxGain(int level) {
        BaseApplication.getSharedPreferences().edit().putInt(KEY_MAXGAIN, level).commit();
    }

    public static int getMaxGain() {
        return BaseApplication.getSharedPreferences().getInt(KEY_MAXGAIN, 0);
    }

    public static void setShutterSpeed(int speed) {
        BaseApplication.getSharedPreferences().edit().putInt(KEY_SHUTTERSPEED, speed).commit();
    }

    public static int getShutterSpeed() {
        return BaseApplication.getSharedPreferences().getInt(KEY_SHUTTERSPEED, 0);
    }

    public static void setWhiteBalance(int mode) {
        BaseApplication.getSharedPreferences().edit().putInt(KEY_WHITEBALANCE, mode).commit();
    }

    public static int getWhiteBalance() {
        return BaseApplication.getSharedPreferences().getInt(KEY_WHITEBALANCE, 0);
    }

    public static void setThroughFog(int mode) {
        BaseApplication.getSharedPreferences().edit().putInt(KEY_THROUGHFOG, mode).commit();
    }

    public static int getThroughFog() {
        return BaseApplication.getSharedPreferences().getInt(KEY_THROUGHFOG, 0);
    }

    public static void setBackLightCompensation(int mode) {
        BaseApplication.getSharedPreferences().edit().putInt(KEY_BACKLIGHTCOMPENSATION, mode)
                .commit();
    }

    public static int getBackLightCompensation() {
        return BaseApplication.getSharedPreferences().getInt(KEY_BACKLIGHTCOMPENSATION, 0);
    }

    public static void setSharpness(int mode) {
        BaseApplication.getSharedPreferences().edit().putInt(KEY_SHARPNESS, mode).commit();
    }

    /**
     * Returns 150 while unset, unlike the other camera getters, which mostly default to 0.
     */
    public static int getSharpness() {
        return BaseApplication.getSharedPreferences().getInt(KEY_SHARPNESS, 150);
    }

    public static void setSaturation(int mode) {
        BaseApplication.getSharedPreferences().edit().putInt(KEY_Saturation, mode).commit();
    }

    /**
     * Returns 128 while unset.
     */
    public static int getSaturation() {
        return BaseApplication.getSharedPreferences().getInt(KEY_Saturation, 128);
    }

    public static void setBrightness(int mode) {
        BaseApplication.getSharedPreferences().edit().putInt(KEY_Brightness, mode).commit();
    }

    /**
     * KEY_Brightness is a different entry from KEY_SYSTEM_BRIGHTNESS, which getBrightnessSeekBar
     * reads, so camera brightness and system brightness are stored independently. This getter
     * returns 128 while unset.
     */
    public static int getBrightness() {
        return BaseApplication.getSharedPreferences().getInt(KEY_Brightness, 128);
    }

    public static void set3DDenoise(int mode) {
        BaseApplication.getSharedPreferences().edit().putInt(KEY_3DDENOISE, mode).commit();
    }

    /**
     * Returns 70 while unset.
     */
    public static int get3DDenoise() {
        return BaseApplication.getSharedPreferences().getInt(KEY_3DDENOISE, 70);
    }

    /**
     * 获取下一个视频录像文件后缀编号
     */
    public static int getVideoFileNo() {
        // Returns 1 when no number has been stored. Reading does not advance the counter, so the
        // caller must store the next number itself. Example: the getter returns 1, the file is
        // named with 1, then setVideoFileNo(2) makes the next read return 2.
        return BaseApplication.getSharedPreferences().getInt(KEY_VIDEO_FILE_COUNT, 1);
    }

    /**
     * 获取下一个拍照文件后缀编号
     */
    public static int getPicFileNo() {
        // Works like getVideoFileNo on its own key: returns 1 while unset, and the caller advances
        // it with setPicFileNo.
        return BaseApplication.getSharedPreferences().getInt(KEY_PICTURE_FILE_COUNT, 1);
    }

    /**
     * 自增编号 后缀
     */
    public static void setVideoFileNo(int no) {
        // Stores no exactly as given, with no check that it is larger than the current value.
        // Storing the same number twice makes the next files reuse a suffix.
        BaseApplication.getSharedPreferences().edit().putInt(KEY_VIDEO_FILE_COUNT, no).commit();
    }

    /**
     * Same rule as setVideoFileNo, on the picture counter key.
     */
    public static void setPicFileNo(int no) {
        BaseApplication.getSharedPreferences().edit().putInt(KEY_PICTURE_FILE_COUNT, no).commit();
    }

    /**
     * 设置文件命名的起止序号
     */
    public static void setFileRule(String rule) {
        // A null rule is ignored and the previous value stays in place, so null is never stored
        // under this key. Reads then return either the last non-null rule or the default.
        if (rule != null)
            BaseApplication.getSharedPreferences().edit().putString(KEY_FILE_NAME_RULE, rule).commit();
    }

    /**
     * Returns "135" until a non-null rule has been stored through setFileRule.
     */
    public static String getFileRule() {
        return BaseApplication.getSharedPreferences().getString(KEY_FILE_NAME_RULE, "135");
    }


    /**
     * 视频录像存储的格式
     */
    public static void setRecordFileFormat(int format) {
        // Stores the format int with no range check.
        BaseApplication.getSharedPreferences().edit().putInt(KEY_RECORDFILE_FORMAT, format).commit();
    }

    /**
     * Returns 0 while unset.
     */
    public static int getRecordFileFormat() {
        return BaseApplication.getSharedPreferences().getInt(KEY_RECORDFILE_FORMAT, 0);
    }

    /**
     * 图像姿态信息是否保存到xml内
     */
    public static void setIsSaveHeadToXml(boolean issave) {
        // Stores the flag with commit().
        BaseApplication.getSharedPreferences().edit().putBoolean(KEY_IS_SAVEHEADTOXML, issave).commit();
    }

    /**
     * Returns false while unset, so pose data is not saved to the xml by default.
     */
    public static boolean getIsSaveHeadToXml() {
        return BaseApplication.getSharedPreferences().getBoolean(KEY_IS_SAVEHEADTOXML, false);
    }

    /**
     * The offset is stored as a float through putFloat, so the key must always be written with
     * setSlopeZeroNum. Reading it with another type would fail. Returns 0.0f while unset.
     */
    public static float getSlopeZeroNum() {
        return BaseApplication.getSharedPreferences().getFloat(KEY_SLOPE_ZERO_NUM, 0.0f);
    }

    /**
     * The parameter named remit carries the slope zero value that is written.
     */
    public static void setSlopeZeroNum(float remit) {
        BaseApplication.getSharedPreferences().edit().putFloat(KEY_SLOPE_ZERO_NUM, remit).commit();
    }

    /**
     * Float entry like the slope offset, with its own key; returns 0.0f while unset.
     */
    public static float getRollAngleZeroNum() {
        return BaseApplication.getSharedPreferences().getFloat(KEY_ROLL_ANGLE_ZERO_NUM, 0.0f);
    }

    public static void setRollAngleZeroNum(float remit) {
        BaseApplication.getSharedPreferences().edit().putFloat(KEY_ROLL_ANGLE_ZERO_NUM, remit).commit();
    }

    /**
     * 云台对比度
     */
    public static int getPtzContrastNum() {
        // The default depends on state at call time. When the camera info's type number is 1 and
        // AppEngin.DEV_INFO has a cno containing "IPD-C34Y00" or "IPD-D53Y00", an unset contrast
        // reads 180; otherwise it reads 128. The && chain stops at the first false, so the null
        // checks on DEV_INFO and getCno() run before contains(). Example: type 1 with cno
        // "A-IPD-D53Y00" gives 180, and type 2 with the same cno gives 128.
        if (CameraInfoLiveData.Companion.getInstance().getValue().getTypeNum() == 1
                && AppEngin.DEV_INFO != null
                && AppEngin.DEV_INFO.getCno() != null
                && (AppEngin.DEV_INFO.getCno().contains("IPD-C34Y00")
                || AppEngin.DEV_INFO.getCno().contains("IPD-D53Y00"))) {
            // Once a contrast has been stored, this branch and the fallback both return the stored
            // value; the device check only picks which default applies.
            return BaseApplication.getSharedPreferences().getInt(KEY_PTZ_CONTRAST_NUM, 180);
        }
        return BaseApplication.getSharedPreferences().getInt(KEY_PTZ_CONTRAST_NUM, 128);
    }

    /**
     * Writes the value synchronously first, then logs it.
     */
    public static void setPtzContrastNum(int num) {
        BaseApplication.getSharedPreferences().edit().putInt(KEY_PTZ_CONTRAST_NUM, num).commit();
        // Runs after the commit, so the log line is written once the new contrast has been stored.
        // The log text carries the number that was set.
        LogThreadUtil.writeSetLog("对比度设置：" + num);
    }

    /**
     * 爬虫车全部控制速度全部转为高速
     */
    public static boolean getIsCrawlerHighSpeed() {
        // Returns false while unset, so crawler speed control keeps its normal range by default.
        return BaseApplication.getSharedPreferences().getBoolean(KEY_CRAWLER_SPEED_ALL_OPEN, false);
    }

    public static void setIsCrawlerHighSpeed(boolean isOpen) {
        BaseApplication.getSharedPreferences().edit().putBoolean(KEY_CRAWLER_SPEED_ALL_OPEN, isOpen).commit();
    }

    /**
     * Returns false while unset.
     */
    public static boolean getIsBantouAutoChangeRow() {
        return BaseApplication.getSharedPreferences().getBoolean(KEY_BANTOU_AutoChangeRow, false);
    }

    public static void setIsBantouAutoChangeRow(boolean isOpen) {
        BaseApplication.getSharedPreferences().edit().putBoolean(KEY_BANTOU_AutoChangeRow, isOpen).commit();
    }

    /**
     * Returns true while unset, unlike the auto-change-row flag next to it.
     */
    public static boolean getIsAddLabel() {
        return BaseApplication.getSharedPreferences().getBoolean(KEY_BANTOU_AddLabel, true);
    }

    public static void setIsAddLabel(boolean isOpen) {
        BaseApplication.getSharedPreferences().edit().putBoolean(KEY_BANTOU_AddLabel, isOpen).commit();
    }

    /**
     * Uses a getName()-based key, which depends on the class's full name. Returns 0 while unset.
     */
    public static int getMaintainCount() {
        return BaseApplication.getSharedPreferences().getInt(KEY_MAINTAIN_REMIND_COUNT, 0);
    }

    public static void setMaintainCount(int count) {
        BaseApplication.getSharedPreferences().edit().putInt(KEY_MAINTAIN_REMIND_COUNT, count).commit();
    }

    /**
     * Stored with putLong, so it must be read with getLong as done here. Returns 0 while no time
     * has been stored.
     */
    public static long getMaintainTime() {
        return BaseApplication.getSharedPreferences().getLong(KEY_MAINTAIN_REMIND_Time, 0);
    }

    /**
     * Writes the long under the same key that getMaintainTime reads.
     */
    public static void setMaintainTime(long time) {
        BaseApplication.getSharedPreferences().edit().putLong(KEY_MAINTAIN_REMIND_Time, time).commit();
    }

    /**
     * 激光雷达是否正在使用
     */
    public static boolean getIsLidarUsing() {
        // Returns false while unset.
        return BaseApplication.getSharedPreferences().getBoolean(KEY_LIDAR_USING, false);
    }

    public static void setIsLidarUsing(boolean isUse) {
        BaseApplication.getSharedPreferences().edit().putBoolean(KEY_LIDAR_USING, isUse).commit();
    }

    /**
     * 气体是否正在使用
     */
    public static boolean getGasUsing() {
        // Pairs with setKeyGasUsing below, which writes the same KEY_GAS_USING entry despite the
        // different method name.
        return BaseApplication.getSharedPreferences().getBoolean(KEY_GAS_USING, false);
    }

    /**
     * Writes the entry that getGasUsing reads.
     */
    public static void setKeyGasUsing(boolean isUse) {
        BaseApplication.getSharedPreferences().edit().putBoolean(KEY_GAS_USING, isUse).commit();
    }

    /**
     * Returns false while unset. Its key is separate from the lidar key, so the two flags are
     * independent.
     */
    public static boolean getLivoxUsing() {
        return BaseApplication.getSharedPreferences().getBoolean(KEY_LIVOX_USING, false);
    }

    /**
     * Writes the entry that getLivoxUsing reads.
     */
    public static void setKeyLivoxUsing(boolean isUse) {
        BaseApplication.getSharedPreferences().edit().putBoolean(KEY_LIVOX_USING, isUse).commit();
    }

    /**
     * 车动聚焦
     */
    public static boolean getIsAutoFocuseByCarMove() {
        // Returns true while unset, so focusing on vehicle movement is on by default.
        return BaseApplication.getSharedPreferences().getBoolean(KEY_CARMOVE_AUTO_FOCUSE, true);
    }

    public static void setIsAutoFocuseByCarMove(boolean isUse) {
        BaseApplication.getSharedPreferences().edit().putBoolean(KEY_CARMOVE_AUTO_FOCUSE, isUse).commit();
    }

    /**
     * 车动PTZ自动回中
     */
    public static boolean getIsPtzAutoResetByCarMove() {
        // Returns false while unset.
        return BaseApplication.getSharedPreferences().getBoolean(KEY_CARMOVE_PTZ_AUTO_RESET, false);
    }

    public static void setIsPtzAutoResetByCarMove(boolean isUse) {
        BaseApplication.getSharedPreferences().edit().putBoolean(KEY_CARMOVE_PTZ_AUTO_RESET, isUse).commit();
    }

    /**
     * 最后一次查找的地址
     */
    public static String getLasGps() {
        // Returns the empty string rather than null while no address has been stored.
        return BaseApplication.getSharedPreferences().getString(KEY_LAST_GPS, "");
    }

    /**
     * Stores gps as given, with no null check, unlike setFileRule and the WLAN string setters.
     */
    public static void setLastGps(String gps) {
        BaseApplication.getSharedPreferences().edit().putString(KEY_LAST_GPS, gps).commit();
    }

    /**
     * 存储过程子文件夹名称分类
     */
    public static int getFileSubDirNameType() {
        // Returns 0 while unset. The key is public and getName()-based.
        return BaseApplication.getSharedPreferences().getInt(KEY_FILE_SUB_DIR_RENAME, 0);
    }

    public static void setFileSubDirNameType(int vv) {
        BaseApplication.getSharedPreferences().edit().putInt(KEY_FILE_SUB_DIR_RENAME, vv).commit();
    }

    /**
     * 型号显示
     */
    public static int getOsdModel() {
        // Returns 0 while unset.
        return BaseApplication.getSharedPreferences().getInt(KEY_OSD_MODEL, 0);
    }

    public static void setOsdModel(int vv) {
        BaseApplication.getSharedPreferences().edit().putInt(KEY_OSD_MODEL, vv).commit();
    }

    /**
     * Returns false while unset, so the pitch angle is hidden by default.
     */
    public static boolean getIsShowPicthAngle() {
        return BaseApplication.getSharedPreferences().getBoolean(KEY_SHOW_PITCHANGLE_ON_VIDEO, false);
    }

    public static void setIsShowPicthAngle(boolean vv) {
        BaseApplication.getSharedPreferences().edit().putBoolean(KEY_SHOW_PITCHANGLE_ON_VIDEO, vv).commit();
    }

    /**
     * Stored as a long, like the maintenance time. Returns 0 while unset.
     */
    public static long getLastFindLocationDevTime() {
        return BaseApplication.getSharedPreferences().getLong(KEY_LAST_FIND_LOCATION_DEV_TIME, 0);
    }

    public static void setLastFindLocationDevTime(long time) {
        BaseApplication.getSharedPreferences().edit().putLong(KEY_LAST_FIND_LOCATION_DEV_TIME, time).commit();
    }

    /**
     * 获取保存Ptz的历史时间
     *
     * @return 秒
     */
    public static int getPtzCacheTime() {
        // Returns 3 until a value is stored. The setter's parameter is named pos, but it holds the
        // same cache time.
        return BaseApplication.getSharedPreferences().getInt(KEY_PTZ_CACHE_TIME1, 3);
    }

    public static void setPtzCacheTime(int pos) {
        BaseApplication.getSharedPreferences().edit().putInt(KEY_PTZ_CACHE_TIME1, pos).commit();
    }

    /**
     * 是否在视频上显示时间信息
     */
    public static boolean getIsVideoShowTime() {
        // The key is the fixed text "CameraOsdUtilKEY_IS_SHOW_OSD_TIME", whose prefix is not this
        // class's name. Returns true while unset, so the time is shown by default.
        return BaseApplication.getSharedPreferences().getBoolean(KEY_IS_SHOW_OSD_TIME, true);
    }

    public static void setIsVideoShowTime(boolean isShow) {
        BaseApplication.getSharedPreferences().edit().putBoolean(KEY_IS_SHOW_OSD_TIME, isShow).commit();
    }

    /**
     * 是否是调试模式
     */
    public static boolean getIsOpenTiaoshiModel() {
        // Uses the same fixed "CameraOsdUtil" prefix style. Returns false while unset.
        return BaseApplication.getSharedPreferences().getBoolean(KEY_IS_OPEN_TIAOSHI_MODEL, false);
    }

    public static void setIsOpenTiaoshiModel(boolean isShow) {
        BaseApplication.getSharedPreferences().edit().putBoolean(KEY_IS_OPEN_TIAOSHI_MODEL, isShow).commit();
    }


    /**
     * 当前是在线模式还是离线模式
     */
    public static void setCloudOnlineModel(boolean num) {
        // The boolean parameter is named num. It is stored under a getName()-based key.
        BaseApplication.getSharedPreferences().edit().putBoolean(KEY_CLOUDE_ONLINE, num).commit();
    }

    /**
     * Returns false while unset, which is the offline case.
     */
    public static boolean getCloudOnlineModel() {
        return BaseApplication.getSharedPreferences().getBoolean(KEY_CLOUDE_ONLINE, false);
    }

    /**
     * 将1.9的yuv，转换成6模式，6是普通的odm
     */
    public static void setEasyPlayerYuv19ToModel6(boolean num) {
        BaseApplication.getSharedPreferences().edit().putBoolean(KEY_EasyPlayerYuv19ToModel6, num).commit();
    }

    /**
     * Returns true while unset, so the conversion is on by default.
     */
    public static boolean getEasyPlayerYuv19ToModel6() {
        return BaseApplication.getSharedPreferences().getBoolean(KEY_EasyPlayerYuv19ToModel6, true);
    }

    /**
     * osd制式
     */

    public static void setOsdCountryStandard(int num) {
        // Stores the standard as an int under a getName()-based key, with no range check.
        BaseApplication.getSharedPreferences().edit().putInt(KEY_OSD_ConuntryStandard, num).commit();
    }

    /**
     * Returns 0 while unset.
     */
    public static int getOsdCountryStandard() {
        return BaseApplication.getSharedPreferences().getInt(KEY_OSD_ConuntryStandard, 0);
    }

    //系统设置-语言选择
    public static void setSysLanguage(int languageChoose) {
        BaseApplication.getSharedPreferences().edit().putInt(KEY_LANGUGE_CHOOSE, languageChoose).commit();
    }

    /**
     * Returns -1 while unset, so an unset language can be told apart from a stored 0.
     */
    public static int getSysLanguage() {
        return BaseApplication.getSharedPreferences().getInt(KEY_LANGUGE_CHOOSE, -1);
    }

    //系统设置-录像文件头显示时间
    public static void setRecordHeadShowTime(int state) {
        BaseApplication.getSharedPreferences().edit().putInt(KEY_RecordHeadShowTime, state).commit();
    }

    /**
     * Returns 9 while unset.
     */
    public static int getRecordHeadShowTime() {
        return BaseApplication.getSharedPreferences().getInt(KEY_RecordHeadShowTime, 9);
    }

    //系统设置-录像文件尾显示时间
    public static void setRecordEndPageShowTime(int state) {
        BaseApplication.getSharedPreferences().edit().putInt(KEY_RecordEndPageShowTime, state).commit();
    }

    /**
     * Returns 0 while unset, unlike the header time, which defaults to 9.
     */
    public static int getRecordEndPageShowTime() {
        return BaseApplication.getSharedPreferences().getInt(KEY_RecordEndPageShowTime, 0);
    }

    //系统设置-二次测距默认值
    public static void setLaserDistance(int state) {
        BaseApplication.getSharedPreferences().edit().putInt(KEY_LaserDistance, state).commit();
    }

    /**
     * Returns 63 while unset.
     */
    public static int getLaserDistance() {
        return BaseApplication.getSharedPreferences().getInt(KEY_LaserDistance, 63);
    }

    //系统设置-昼夜模式
    public static void saveThemeMode(int mode) {
        // apply() queues the disk write and returns without waiting, unlike the commit() setters
        // above. A read made right after still sees the new value through the store's in-memory
        // copy.
        BaseApplication.getSharedPreferences().edit().putInt(KEY_LMODE_PRIVATE, mode).apply();
    }

    public static int loadThemeMode() {
        //如果取不到，默认值为-1
        return BaseApplication.getSharedPreferences().getInt(KEY_LMODE_PRIVATE, -1);
    }

    //探头设置
    public static void setProbeSet(int probeSet) {
        // Written with apply(), like the other system settings from here through setSwitchWLAN.
        BaseApplication.getSharedPreferences().edit().putInt(KEY_PROBE_SET, probeSet).apply();
    }

    //探头设置--获取
    public static int getProbeSet() {
        // Returns 2 while unset.
        return BaseApplication.getSharedPreferences().getInt(KEY_PROBE_SET, 2);
    }

    //存储设置
    public static void setStorageSet(int probeSet) {
        // The parameter named probeSet holds the storage setting, which goes to KEY_Storage_SET
        // and not to the probe key.
        BaseApplication.getSharedPreferences().edit().putInt(KEY_Storage_SET, probeSet).apply();
    }

    /**
     * Returns 0 while unset.
     */
    public static int getStorageSet() {
        return BaseApplication.getSharedPreferences().getInt(KEY_Storage_SET, 0);
    }

    //日期类型
    public static void setDateTypeSet(int date_type) {
        BaseApplication.getSharedPreferences().edit().putInt(KEY_DATE_TYPE_SET, date_type).apply();
    }

    /**
     * Returns 0 while unset.
     */
    public static int getDateTypeSet() {
        return BaseApplication.getSharedPreferences().getInt(KEY_DATE_TYPE_SET, 0);
    }

    //存储前缀设置
    public static String getFilePrefix() {
        // Returns the empty string while no prefix has been stored.
        return BaseApplication.getSharedPreferences().getString(KEY_FILE_PREFIX_SET, "");
    }

    /**
     * Uses commit() while the neighbouring settings use apply(), so this call waits for the disk
     * write.
     */
    public static void setFilePrefix(String filePrefix) {
        BaseApplication.getSharedPreferences().edit().putString(KEY_FILE_PREFIX_SET, filePrefix).commit();
    }

    //视频叠加保存
    public static void setVideoOverlayPosition1(int position) {
        BaseApplication.getSharedPreferences().edit().putInt(KEY_VIDEO_OVERLAY_Position1, position).apply();
    }

    /**
     * Returns 0 while unset.
     */
    public static int getVideoOverlayPosition1() {
        return BaseApplication.getSharedPreferences().getInt(KEY_VIDEO_OVERLAY_Position1, 0);
    }

    public static void setVideoOverlayPosition2(int position) {
        BaseApplication.getSharedPreferences().edit().putInt(KEY_VIDEO_OVERLAY_Position2, position).apply();
    }

    /**
     * Returns 1 while unset.
     */
    public static int getVideoOverlayPosition2() {
        return BaseApplication.getSharedPreferences().getInt(KEY_VIDEO_OVERLAY_Position2, 1);
    }

    public static void setVideoOverlayPosition3(int position) {
        BaseApplication.getSharedPreferences().edit().putInt(KEY_VIDEO_OVERLAY_Position3, position).apply();
    }

    /**
     * Returns 2 while unset.
     */
    public static int getVideoOverlayPosition3() {
        return BaseApplication.getSharedPreferences().getInt(KEY_VIDEO_OVERLAY_Position3, 2);
    }

    /**
     * The on/off state is stored as an int, not a boolean, so it must be written through
     * setVideoOverlay_ModeON_OFF. Returns 0 while unset.
     */
    public static int getVideoOverlay_ModeON_OFF() {
        return BaseApplication.getSharedPreferences().getInt(KEY_VIDEO_OVERLAY_ModeON_OFF, 0);
    }

    public static void setVideoOverlay_ModeON_OFF(int modeON_off) {
        BaseApplication.getSharedPreferences().edit().putInt(KEY_VIDEO_OVERLAY_ModeON_OFF, modeON_off).apply();
    }

    /**
     * Returns 0 while unset.
     */
    public static int getVideoOverlay_FontColor() {
        return BaseApplication.getSharedPreferences().getInt(KEY_VIDEO_OVERLAY_FontColor, 0);
    }

    public static void setVideoOverlay_FontColor(int FontColor) {
        BaseApplication.getSharedPreferences().edit().putInt(KEY_VIDEO_OVERLAY_FontColor, FontColor).apply();
    }

    /**
     * Returns 0 while unset.
     */
    public static int getVideoOverlay_FontSize() {
        return BaseApplication.getSharedPreferences().getInt(KEY_VIDEO_OVERLAY_FontSize, 0);
    }

    public static void setVideoOverlay_FontSize(int FontSize) {
        BaseApplication.getSharedPreferences().edit().putInt(KEY_VIDEO_OVERLAY_FontSize, FontSize).apply();
    }

    /**
     * Stored as an int; returns 0 while unset.
     */
    public static int getVideoOverlay_TextHighLighting() {
        return BaseApplication.getSharedPreferences().getInt(KEY_VIDEO_OVERLAY_TextHighLighting, 0);
    }

    /**
     * The parameter is named FontSize, but it holds the highlighting value and writes the
     * highlighting key.
     */
    public static void setVideoOverlay_TextHighLighting(int FontSize) {
        BaseApplication.getSharedPreferences().edit().putInt(KEY_VIDEO_OVERLAY_TextHighLighting, FontSize).apply();
    }

    //亮度
    public static void setBrightnessSeekBar(int progress) {
        // KEY_SYSTEM_BRIGHTNESS is separate from the camera's KEY_Brightness, so this seek bar
        // value never changes getBrightness.
        BaseApplication.getSharedPreferences().edit().putInt(KEY_SYSTEM_BRIGHTNESS, progress).apply();
    }

    /**
     * Returns 60 while unset.
     */
    public static int getBrightnessSeekBar() {
        return BaseApplication.getSharedPreferences().getInt(KEY_SYSTEM_BRIGHTNESS, 60);
    }

    //油缸显示
    public static void setSidebarType(int type) {
        BaseApplication.getSharedPreferences().edit().putInt(KEY_SIDEBAR_TYPE, type).apply();
    }

    /**
     * Returns 0 while unset.
     */
    public static int getSidebarType() {
        return BaseApplication.getSharedPreferences().getInt(KEY_SIDEBAR_TYPE, 0);
    }

    //WLAN开关
    public static void setSwitchWLAN(int type) {
        // Stores type as given, with no check that it equals WLAN_SWITCH_ON or WLAN_SWITCH_OFF.
        BaseApplication.getSharedPreferences().edit().putInt(KEY_WLAN_SWITCH, type).apply();
    }

    /**
     * Falls back to the current value of WLAN_SWITCH_OFF, so an unset switch reads as off.
     */
    public static int getSwitchWLAN() {
        return BaseApplication.getSharedPreferences().getInt(KEY_WLAN_SWITCH, WLAN_SWITCH_OFF);
    }

    //SSID显示
    public static void setWLAN_SSID(String rule) {
        // A null SSID is ignored and the previous value stays.
        if (rule != null)
            BaseApplication.getSharedPreferences().edit().putString(KEY_WLAN_SSID, rule).commit();
    }

    /**
     * Returns a fixed default string while nothing has been stored.
     */
    public static String getWLAN_SSID() {
        return BaseApplication.getSharedPreferences().getString(KEY_WLAN_SSID, "ONE_01");
    }

    //WLAN_ADDRESS显示
    public static void setWLAN_ADDRESS(String rule) {
        // A null value is ignored, as in setWLAN_SSID.
        if (rule != null)
            BaseApplication.getSharedPreferences().edit().putString(KEY_WLAN_ADDRESS, rule).commit();
    }

    /**
     * Returns a fixed default string while nothing has been stored.
     */
    public static String getWLAN_ADDRESS() {
        return BaseApplication.getSharedPreferences().getString(KEY_WLAN_ADDRESS, "12345678");
    }

    //更新服务器,默认 updates.example:8080
    public static String getUpdateServer() {
        // Returns the stored host:port text, or the fixed default while KEY_UPDATE_SERVER is
        // absent from the store.
        return BaseApplication.getSharedPreferences().getString(KEY_UPDATE_SERVER, "updates.example:8080");
    }

    /**
     * 设置是否强制将文件保存到外部sd卡
     */
    public static void setSaveFileToOutSdCard(boolean value) {
        // The key is getName() plus "minipushFILE_IS_SAVE_SDCARD", a suffix that differs from the
        // constant name. Written with commit().
        BaseApplication.getSharedPreferences().edit().putBoolean(KEY_FILE_SAVE_TO_SDCARDOUT, value).commit();
    }

    /**
     * Returns false while unset, so files are not forced onto the external card by default.
     */
    public static boolean getSaveFileToOutSdCard() {
        return BaseApplication.getSharedPreferences().getBoolean(KEY_FILE_SAVE_TO_SDCARDOUT, false);
    }


    //公共模块-时间同步
    //是否使用公共时间同步
    public static void setAutoTimeSyncEnabled(boolean value) {
        BaseApplication.getSharedPreferences().edit().putBoolean(KEY_AUTO_TIME_SYNC, value).commit();
    }

    /**
     * Returns false while unset, so time sync is off by default.
     */
    public static boolean getAutoTimeSyncEnabled() {
        return BaseApplication.getSharedPreferences().getBoolean(KEY_AUTO_TIME_SYNC, false);
    }

    //相机CGI地址 host[:port] (HttpHelper),默认代码中的固定地址
    public static final String KEY_CAMERA_HOST = "SharePreferenceUtils.KEY_CAMERA_HOST";

    /**
     * The default is OutInterface.PTZ_IP, read each time the key is absent. A stored host replaces
     * it entirely.
     */
    public static String getCameraHost() {
        return BaseApplication.getSharedPreferences().getString(KEY_CAMERA_HOST, OutInterface.PTZ_IP);
    }

    //串口设备目录: the serial probe tries the tty* entries of this folder
    public static final String KEY_SERIAL_DEV_DIR = "SharePreferenceUtils" + "KEY_SerialDevDir";

    /**
     * Returns "/dev" while unset. A stored value replaces the whole directory: storing
     * "/dev/custom" makes this return "/dev/custom" instead.
     */
    public static String getSerialDevDir() {
        return BaseApplication.getSharedPreferences().getString(KEY_SERIAL_DEV_DIR, "/dev");
    }

}
