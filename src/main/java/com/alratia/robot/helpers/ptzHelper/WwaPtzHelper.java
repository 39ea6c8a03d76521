/*
 * Singleton that drives a camera and on-screen display device over a SocketSimpleUsage connection
 * by building byte commands for overlay text, the time and title overlay, zoom, focus, presets and
 * the device clock. The constructor connects right away, and whichever connect or first UDP event
 * arrives first triggers one clearOsd. Every command passes through sendData, which copies the
 * bytes onto a one-thread priority executor that waits until at least 120 ms have passed since the
 * previous send. Clear, overlay-text and time/title sends also need both mIsAuthor and mIsOnresume
 * to be true. After release nulls the socket, the next command that calls checkTcpConnect creates
 * a new one.
 */
package com.alratia.robot.helpers.ptzHelper;

import android.text.TextUtils;

import com.torvatec.socketlibrary.SocketSimpleUsage;
import com.torvatec.socketlibrary.impl.OnSocketUsageResultListener;
import com.alratia.robot.base.BaseApplication;
import com.alratia.robot.model.WwaTimeSetInfo;
import com.alratia.robot.model.osdRoom.OsdText;
import com.alratia.robot.utils.Debug;
import com.alratia.robot.utils.SharePreferenceUtils;
import com.alratia.robot.utils.singleThreadUtil.FinalizableDelegatedExecutorService;
import com.alratia.robot.utils.singleThreadUtil.RunnablePriority;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class WwaPtzHelper {

    // region fields
    // 命令头
    private final byte[] headBytes = new byte[]{};
    /**
     * Not final because setFontSize writes the size code into index 3; both text-frame builders
     * copy this array straight after headBytes, so a size change affects the next text frame.
     */
    private byte[] secondHeadBytes = new byte[]{};
    //清屏指令
    private final byte[] commandClearOsd = new byte[]{};

    //时间及标题显示指令头
    private final byte[] commandTimeAndTitleHead = new byte[]{};
    //请求设备状态指令
    private final byte[] commandGetDeviceInfo = new byte[]{};

    //设置云台控制参数等指令
    private final byte[] commandPtzControls = new byte[]{};

    /**
     * 飞控ip地址
     */
    private final String sIp = "";
    //飞控端口号
    private final int sPort = 8100;
    /**
     * Null after release. checkTcpConnect rebuilds it on demand, and each queued send checks it
     * again when it runs, not when it was queued.
     */
    private SocketSimpleUsage socketSimpleUsage;

    //距离标题字段
    private String titleDistance = "";
    //地点标题
    private String titleLocate = "";

    /**
     * Never reset, including by release, so only the first connection of the instance's lifetime
     * clears the display.
     */
    private boolean isFirstConn = true;

    /**
     * Set when setFontSize switches between sizes 2 and 3, and cleared by the three-argument
     * sendOsdShowByPost when needUpdate is true.
     */
    private boolean mIsChangeOsdSize;

    //定时器发送获取设备状态
    private Timer mTimer;

    private TimerTask mTimerTask;

    //是否允许发送显示相关指令
    private boolean mIsAuthor = true;
    /**
     * Starts false, so no clear, overlay text or time/title is sent until setOnResume(true) has
     * been called.
     */
    private boolean mIsOnresume;

    /**
     * One worker thread and an unbounded PriorityBlockingQueue, so sends run one at a time. Tasks
     * that wait in the queue are ordered by how RunnablePriority compares them.
     */
    private ExecutorService singleThreadExecutor = new FinalizableDelegatedExecutorService(new ThreadPoolExecutor(1, 1,
            0L, TimeUnit.MILLISECONDS,
            new PriorityBlockingQueue<Runnable>()));

    //上次设置的字体大小
    private int mLastOsdSize = 2;

    // 记录上次发送时间 保证两次发送间隔不小于120ms
    private long mLastSendTime;
    // endregion fields

    private void runOnThreadPool(Runnable runnable) {
        // Runs work on the application-wide executor, off the caller's thread; the commands it
        // issues still go through the sendData queue.
        BaseApplication.MAIN_EXECUTOR.execute(runnable);
    }

    /**
     * Connecting here means the first getInstance call opens the sockets.
     */
    private WwaPtzHelper() {
        initData();
    }

    /**
     * 获取实例
     *
     * @return
     */
    public static WwaPtzHelper getInstance() {
        // The holder class is loaded, and so the instance created, only on first access; the JVM's
        // class initialization makes that creation thread-safe.
        return WwaPtzHelper.INSTANCE.instance;
    }

    /**
     * 清空所有显示
     */
    public void clearOsd() {
        // Without a socket nothing is done at all, not even the time/title or preset calls below.
        if (socketSimpleUsage == null) {
            return;
        }
        if (mIsAuthor && mIsOnresume) {
            sendData(commandClearOsd, 1);
        }
        // After clearing, the time overlay is rebuilt: time shown only if the stored preference
        // says so, title text flag set to 1.
        boolean showSate = SharePreferenceUtils.getIsVideoShowTime();
        setTimeAndTitle(new WwaTimeSetInfo(showSate ? 1 : 0, 0, 1,
                0, titleDistance, titleLocate,
                14, 13, 0));

        // Both branches call the same first preset; the second preset chosen depends on the
        // autofocus preference.
        if (SharePreferenceUtils.getIsOpenAutoFocuse()) {
            runOnThreadPool(new Runnable() {
                @Override
                public void run() {
                    callPresetNum(0x58, false);
                    callPresetNum(0x68, false);
                }
            });
        } else {
            runOnThreadPool(new Runnable() {
                @Override
                public void run() {
                    callPresetNum(0x58, false);
                    callPresetNum(0x67, false);
                }
            });

        }

    }

    /**
     * Example: size is 2 and isBig is true, so the change flag is set, byte 3 becomes 3 and the
     * last size becomes 3. A second isBig=true call rewrites the same values but does not set the
     * flag again.
     */
    public void setFontSize(boolean isBig) {
        if (isBig) {
            if (mLastOsdSize == 2) {
                mIsChangeOsdSize = true;
            }

            secondHeadBytes[3] = 3;
            mLastOsdSize = 3;
        } else {
            if (mLastOsdSize == 3) {
                mIsChangeOsdSize = true;
            }

            secondHeadBytes[3] = 2;
            mLastOsdSize = 2;
        }
    }

    public void setOnResume(boolean onResume) {
        mIsOnresume = onResume;
    }

    /**
     * 定期发送获取设备数据状态，保持心跳
     */
    private void initDeviceInfoTimer() {
        // First request goes out immediately and then every 18000 ms, queued with priority 6.
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                getDeviceInfo();
            }
        };
        mTimer.schedule(mTimerTask, 0, 18000);
    }

    private void getDeviceInfo() {
        if (socketSimpleUsage != null) {
            sendData(commandGetDeviceInfo, 6);
        }
    }

    /**
     * 停止发送显示相关指令
     */
    public void noAuthor() {
        // Blocks only clear, overlay text and time/title sends; zoom, focus, preset, clock and cbr
        // commands are still sent.
        mIsAuthor = false;
    }

    /**
     * 允许发送显示相关指令
     */
    public void hasAuthor() {
        mIsAuthor = true;
    }

    public boolean getAuthor() {
        return mIsAuthor;
    }

    public boolean isResume() {
        return mIsOnresume;
    }

    private void initData() {
        // Registers the listener and UDP receiver before connectSocket, so the first connect
        // callback reaches this listener.
        if (socketSimpleUsage == null) {
            socketSimpleUsage = new SocketSimpleUsage(sIp, sPort);
            socketSimpleUsage.setOnSocketUsageResultListener(new OnSocketUsageResultListener() {
                @Override
                public void tcpConnectSuccess() {
                    Debug.i("");
                    // TCP connect and the first UDP packet share this flag, so only one of them
                    // triggers clearOsd.
                    if (isFirstConn) {
                        isFirstConn = false;
                        clearOsd();
                    }
                }

                @Override
                public void tcpGetData(byte[] data) {

                }

                @Override
                public void udpGetData(byte[] data) {
                    if (isFirstConn) {
                        isFirstConn = false;
                        clearOsd();
                    }
                    if (data != null && data.length != 0) {
                        StringBuilder sb = new StringBuilder();
                        for (byte temp : data) {
                            final String hex = Integer.toHexString(temp & 0xFF);
                            sb.append(hex).append(" ");
                        }
                    }
                }

                @Override
                public void tcpSendDataException() {

                }

                @Override
                public void tcpGetDataOutofTime() {
                }
            });

            //开启udp接收
            socketSimpleUsage.initUdp(30, 20308);
            socketSimpleUsage.connectSocket();
            Debug.e("");
        }

    }

    /**
     * Only recreates the connection when release has nulled it; it does not check whether an
     * existing connection is alive.
     */
    private void checkTcpConnect() {
        if (socketSimpleUsage == null) {
            initData();
        }
    }

    /**
     * 每次有操作前清屏
     */
    public void updateOSdBefore() {
        // Only sends the clear; the time/title overlay is not redrawn here, unlike in clearOsd.
        if (mIsAuthor && mIsOnresume) {
            sendData(commandClearOsd, 1);
        }

    }

    /**
     * 根据后台取出的数据设置
     *
     * @param osdShowTextList
     */
    public void sendOsdShowByPost(List<OsdText> osdShowTextList, OsdText osdShowTime) {
        // Sends the time/title overlay first and then one full text frame of header bytes plus the
        // text entries.
        checkTcpConnect();
        // An empty or null list returns before the time/title overlay is touched.
        if (osdShowTextList == null || osdShowTextList.size() == 0) {
            //清空无需发送
            return;
        }
        //设置时间及titile
        if (osdShowTime == null) {
            // Null time entry hides both time and text flags; show state 0 shows the text with the
            // time hidden; any other state shows both.
            setTimeAndTitle(new WwaTimeSetInfo(0, 0, 0, 0, titleDistance, titleLocate, 14, 13, 0));
        } else if (osdShowTime.getShowState() == 0) {
            setTimeAndTitle(new WwaTimeSetInfo(0, 0, 1, 0, titleDistance, titleLocate, 14, 13, 0));
        } else {
            setTimeAndTitle(new WwaTimeSetInfo(1, 0, 1, 0, titleDistance, titleLocate, 14, 13, 0));
        }


        //收纳字节
        LinkedList<Byte> linkedList = new LinkedList<>();
        //添加头部字节
        for (int i = 0; i < headBytes.length; i++) {
            linkedList.add(headBytes[i]);
        }
        for (int i = 0; i < secondHeadBytes.length; i++) {
            linkedList.add(secondHeadBytes[i]);
        }
        //补足6个显示数据 头部和体部一起发送
        if (osdShowTextList.size() < 6) {
            // Pads the caller's own list in place: a list of 4 gets two blank OsdText entries and
            // stays at size 6 afterwards. Lists longer than 6 are sent whole.
            for (int i = osdShowTextList.size(); i < 6; i++) {
                osdShowTextList.add(new OsdText());
            }
        }

        // Each entry takes 4 bytes (state, x, y, zero) plus a 64-byte text field, so six entries
        // add 408 bytes after the headers.
        for (OsdText text : osdShowTextList) {
            int showState;
            showState = text.getShowState();
            //0-->0   1-->2
            if (showState == 1) {
                // Only state 1 is remapped; every other value is sent unchanged.
                showState = 2;
            }
            linkedList.add((byte) showState);
            //显示字体的位置
            linkedList.add((byte) text.getOsdX());
            linkedList.add((byte) text.getOsdY());
            // Reserved byte, always zero.
            linkedList.add((byte) 0);
            byte[] textTotal = null;
            String tempText = text.getTextContent();
            textTotal = new byte[64];
            // A null text leaves the field as 64 zero bytes.
            if (tempText != null) {
                try {
                    byte[] tempTextByte = tempText.getBytes("");
                    // Drops one character at a time until the encoded text is under 62 bytes,
                    // which keeps at least two zero bytes at the end of the 64-byte field.
                    // Example: text encoding to 70 bytes is shortened until it is 61 bytes or
                    // fewer.
                    while (!TextUtils.isEmpty(tempText) && tempTextByte.length >= 62) {
                        //循环判断转码后的大小
                        tempText = tempText.substring(0, tempText.length() - 1);
                        tempTextByte = tempText.getBytes("");
                    }
                    for (int i = 0; i < 64; i++) {
                        if (i < tempTextByte.length) {
                            textTotal[i] = tempTextByte[i];
                        } else {
                            textTotal[i] = 0;
                        }
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            for (int i = 0; i < 64; i++) {
                linkedList.add(textTotal[i]);
            }
        }

        int i = 0;
        // Unboxes the collected bytes in order into the array that is sent.
        byte[] total = new byte[linkedList.size()];
        for (Byte byteTemp : linkedList) {
            total[i] = byteTemp;
            i++;
        }
        // The time/title send above has its own gate; this one covers only the text frame.
        if (socketSimpleUsage != null && mIsAuthor && mIsOnresume) {
            sendData(total, 1);
        }
    }


    /**
     * 根据后台取出的数据设置
     *
     * @param osdShowTextList
     * @param needUpdate      是否清屏并重新发送文字
     */
    public void sendOsdShowByPost(List<OsdText> osdShowTextList, OsdText osdShowTime, boolean needUpdate) {
        // Same frame as the two-argument version, but the text frame is sent only when needUpdate
        // is true.
        checkTcpConnect();
        // Clears before the overlays are redrawn and resets the size-change flag, because the text
        // is about to be sent again.
        if (needUpdate) {
            if (mIsAuthor && mIsOnresume) {
                sendData(commandClearOsd, 1);
            }

            mIsChangeOsdSize = false;
        }
        if (osdShowTextList == null || osdShowTextList.size() == 0) {
            //清空无需发送
            return;
        }
        //设置时间及titile
        if (osdShowTime == null) {
            setTimeAndTitle(new WwaTimeSetInfo(0, 0, 0, 0, titleDistance, titleLocate, 14, 13, 0));
        } else if (osdShowTime.getShowState() == 0) {
            setTimeAndTitle(new WwaTimeSetInfo(0, 0, 1, 0, titleDistance, titleLocate, 14, 13, 0));
        } else {
            setTimeAndTitle(new WwaTimeSetInfo(1, 0, 1, 0, titleDistance, titleLocate, 14, 13, 0));
        }

        // Without needUpdate only the time/title overlay is refreshed and the existing text stays
        // on screen.
        if (!needUpdate) {
            return;
        }

        //收纳字节
        LinkedList<Byte> linkedList = new LinkedList<>();
        //添加头部字节
        for (int i = 0; i < headBytes.length; i++) {
            linkedList.add(headBytes[i]);
        }
        for (int i = 0; i < secondHeadBytes.length; i++) {
            linkedList.add(secondHeadBytes[i]);
        }
        //补足6个显示数据 头部和体部一起发送
        if (osdShowTextList.size() < 6) {
            // Pads the caller's list to six entries in place, as in the two-argument version.
            for (int i = osdShowTextList.size(); i < 6; i++) {
                osdShowTextList.add(new OsdText());
            }
        }

        for (OsdText text : osdShowTextList) {
            int showState;
            showState = text.getShowState();
            //0-->0   1-->2
            if (showState == 1) {
                showState = 2;
            }
            linkedList.add((byte) showState);
            //显示字体的位置
            linkedList.add((byte) text.getOsdX());
            linkedList.add((byte) text.getOsdY());
            linkedList.add((byte) 0);
            byte[] textTotal = null;
            String tempText = text.getTextContent();
            textTotal = new byte[64];
            if (tempText != null) {
                try {
                    byte[] tempTextByte = tempText.getBytes("");
                    // Same trimming rule: the encoded text must end up under 62 bytes.
                    while (!TextUtils.isEmpty(tempText) && tempTextByte.length >= 62) {
                        //循环判断转码后的大小
                        tempText = tempText.substring(0, tempText.length() - 1);
                        tempTextByte = tempText.getBytes("");
                    }
                    for (int i = 0; i < 64; i++) {
                        if (i < tempTextByte.length) {
                            textTotal[i] = tempTextByte[i];
                        } else {
                            textTotal[i] = 0;
                        }
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

            for (int i = 0; i < 64; i++) {
                linkedList.add(textTotal[i]);
            }
        }

        int i = 0;
        byte[] total = new byte[linkedList.size()];
        for (Byte byteTemp : linkedList) {
            total[i] = byteTemp;
            i++;
        }
        if (socketSimpleUsage != null && mIsAuthor && mIsOnresume) {
            sendData(total, 1);
        }
    }

    /**
     * 缩小
     *
     * @param isStop 是否停止
     * @param speed
     */
    public void zoomOut(boolean isStop, int speed) {
        // Shares commandPtzControls with zoomIn and the focus methods: byte 10 selects the
        // operation, byte 11 is 1 to stop and 0 to run, byte 12 is the speed. A speed outside 0 to
        // 8 leaves the speed from the previous call in place.
        checkTcpConnect();
        commandPtzControls[10] = 0x0b;
        if (speed >= 0 && speed <= 8) {
            commandPtzControls[12] = (byte) speed;
        }

        if (!isStop) {
            commandPtzControls[11] = (byte) 0;
        } else {
            commandPtzControls[11] = (byte) 1;
        }
        // sendData queues a copy, so the next control call can rewrite the shared array before
        // this one is sent.
        sendData(commandPtzControls, 2);
    }

    /**
     * 放大
     *
     * @param isStop
     * @param speed
     */
    public void zoomIn(boolean isStop, int speed) {
        checkTcpConnect();
        // Same layout as zoomOut, with a different operation code in byte 10.
        commandPtzControls[10] = 0x0c;
        if (speed >= 0 && speed <= 8) {
            commandPtzControls[12] = (byte) speed;
        }

        if (!isStop) {
            commandPtzControls[11] = (byte) 0;
        } else {
            commandPtzControls[11] = (byte) 1;
        }
        sendData(commandPtzControls, 2);
    }

    /**
     * 聚焦--
     *
     * @param isStop
     * @param speed
     */
    public void focuseOut(boolean isStop, int speed) {
        checkTcpConnect();
        // Same control layout as zoomOut.
        commandPtzControls[10] = 0x0d;
        if (speed >= 0 && speed <= 8) {
            commandPtzControls[12] = (byte) speed;
        }
        if (!isStop) {
            commandPtzControls[11] = (byte) 0;
        } else {
            commandPtzControls[11] = (byte) 1;
        }
        sendData(commandPtzControls, 2);
    }

    /**
     * 聚焦++
     *
     * @param isStop
     * @param speed
     */
    public void focuseIn(boolean isStop, int speed) {
        checkTcpConnect();
        // Same control layout as zoomOut.
        commandPtzControls[10] = 0x0e;
        if (speed >= 0 && speed <= 8) {
            commandPtzControls[12] = (byte) speed;
        }

        if (!isStop) {
            commandPtzControls[11] = (byte) 0;
        } else {
            commandPtzControls[11] = (byte) 1;
        }
        sendData(commandPtzControls, 2);
    }

    /**
     * 设置时间  系统时间戳转换之后发往飞控
     *
     * @param currentTimeMillis
     */
    public void setTime(long currentTimeMillis) {
        checkTcpConnect();

        // Fields come from the device's default time zone; Calendar.MONTH counts from 0, hence the
        // +1 below.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTimeMillis);
        //年
        int year = calendar.get(Calendar.YEAR);
        //月份 1--12
        int month = calendar.get(Calendar.MONTH) + 1;
        //日
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        //时
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        //分
        int minute = calendar.get(Calendar.MINUTE);
        //秒
        int second = calendar.get(Calendar.SECOND);
        //毫秒
        int ms = calendar.get(Calendar.MILLISECOND);
        // Body runs from seconds up to year, with the year sent as its offset from 1900; each
        // field is narrowed to one byte. The millisecond value is not included.
        byte[] commandSetTime = new byte[]{0x00, 0x00, 0x00, 0x00,
                0x00, 0x00, 0x11, (byte) 0x89, 0x00, 0x06,
                (byte) second, (byte) minute, (byte) hour, (byte) day, (byte) month, (byte) (year - 1900)};
        sendData(commandSetTime, 4);
    }


    /**
     * 设置预制位
     *
     * @param presetNum
     */
    public void setPresetNum(int presetNum) {
        // Queued at priority 4, like setTime and the other preset calls.
        checkTcpConnect();
        byte[] commandPresetNum = new byte[]{};
        sendData(commandPresetNum, 4);
    }

    /**
     * 删除预置位
     *
     * @param presetNum
     */
    public void deletePresetNum(int presetNum) {
        checkTcpConnect();
        byte[] commandPresetNum = new byte[]{};
        sendData(commandPresetNum, 4);

    }


    /**
     * 调用预置位
     *
     * @param presetNum 预制位数
     */
    public void callPresetNum(int presetNum, boolean isOnThread) {
        // Also called from clearOsd through the application executor.
        checkTcpConnect();
        byte[] commandPresetNum = new byte[]{};
        sendData(commandPresetNum, 4);
    }

    /**
     * 写字节
     *
     * @param info
     */
    public void setTimeAndTitle(WwaTimeSetInfo info) {
        // Frame layout: head, four flag bytes, two 32-byte text fields, then four position slots
        // of one byte plus three zero bytes, 84 bytes after the head.
        checkTcpConnect();

        LinkedList<Byte> linkedList = new LinkedList<>();
        int i = 0;
        for (byte temp : commandTimeAndTitleHead) {
            linkedList.add(temp);
        }
        linkedList.add((byte) info.getIsShowTime());
        linkedList.add((byte) info.getTimeModel());
        linkedList.add((byte) info.getIsShowText());
        linkedList.add((byte) info.getIsShowZoom());
        byte[] textString1Length;
        String stringText1 = info.getTextBytes1();
        textString1Length = new byte[32];
        i = 0;
        if (stringText1 != null) {
            try {
                byte[] tempText1byte = stringText1.getBytes("");
                // Text longer than 32 encoded bytes is cut at byte 32 with no character-based
                // trimming; a null text leaves the field as zeros.
                for (i = 0; i < 32; i++) {
                    if (i < tempText1byte.length) {
                        textString1Length[i] = tempText1byte[i];
                    } else {
                        textString1Length[i] = 0x00;
                    }
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        for (byte temp : textString1Length) {
            linkedList.add(temp);
        }
        byte[] textString2Length;
        String stringText2 = info.getTextBytes2();
        textString2Length = new byte[32];
        i = 0;
        if (stringText2 != null) {
            try {
                byte[] tempText2byte = stringText2.getBytes("");
                for (i = 0; i < 32; i++) {
                    if (i < tempText2byte.length) {
                        textString2Length[i] = tempText2byte[i];
                    } else {
                        textString2Length[i] = 0x00;
                    }
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        for (byte temp : textString2Length) {
            linkedList.add(temp);
        }
        // Each position byte is followed by three zero padding bytes.
        linkedList.add((byte) info.getTimePlace());
        linkedList.add((byte) 0x00);
        linkedList.add((byte) 0x00);
        linkedList.add((byte) 0x00);
        linkedList.add((byte) info.getText1Place());
        linkedList.add((byte) 0x00);
        linkedList.add((byte) 0x00);
        linkedList.add((byte) 0x00);
        linkedList.add((byte) info.getZoomPlace());
        linkedList.add((byte) 0x00);
        linkedList.add((byte) 0x00);
        linkedList.add((byte) 0x00);
        linkedList.add((byte) info.getText1Place());
        //收纳字节
        byte[] commandTimeAndTitle;

        commandTimeAndTitle = new byte[linkedList.size()];

        i = 0;
        StringBuilder sb = new StringBuilder();
        for (byte temp : linkedList) {
            commandTimeAndTitle[i] = temp;
            final String hex = Integer.toHexString(commandTimeAndTitle[i] & 0xFF);
            sb.append(hex).append(" ");
            i++;
        }

        // Sent at priority 3; callers such as the sendOsdShowByPost methods issue this before
        // their own priority-1 text frame.
        if (mIsAuthor && mIsOnresume) {
            sendData(commandTimeAndTitle, 3);
        }
    }

    /**
     * 仅更新时间部分
     *
     * @param osdShowTime
     * @param needClear
     */
    public void onlyUpdateTime(OsdText osdShowTime, boolean needClear) {
        // Unlike the other methods, this queues the clear at priority 3.
        checkTcpConnect();
        if (needClear) {
            if (mIsAuthor && mIsOnresume) {
                sendData(commandClearOsd, 3);
            }
        }
        if (osdShowTime == null) {
            setTimeAndTitle(new WwaTimeSetInfo(0, 0, 0, 0, titleDistance, titleLocate, 14, 13, 0));
        } else if (osdShowTime.getShowState() == 0) {
            setTimeAndTitle(new WwaTimeSetInfo(0, 0, 1, 0, titleDistance, titleLocate, 14, 13, 0));
        } else {
            setTimeAndTitle(new WwaTimeSetInfo(1, 0, 1, 0, titleDistance, titleLocate, 14, 13, 0));
        }
    }

    //集中化管理发送 按优先级排队 单线程依次发送
    private void sendData(final byte[] command, int priority) {

        // Commands are dropped with a log line once the executor has shut down; nothing is
        // retried.
        if (singleThreadExecutor == null || singleThreadExecutor.isShutdown()) {
            //已关闭无法执行直接丢弃
            Debug.e(" wwa send data failed! thread shutdown!");
            return;
        }
        // The queued send keeps its own copy: callers reuse their arrays (commandPtzControls) for
        // the next command before this one goes out.
        final byte[] queuedCommand = command.clone();
        //添加进任务队列
        singleThreadExecutor.execute(new RunnablePriority(priority) {

            @Override
            public void run() {

                // Polls in 10 ms steps until 120 ms have passed since the previous send. An
                // interrupt is printed and the wait continues. mLastSendTime is only read and
                // written on the single worker thread.
                while (System.currentTimeMillis() - mLastSendTime < 120) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                // If release has nulled the socket, the command is dropped, but the timestamp is
                // still updated, so the next send still waits.
                if (socketSimpleUsage != null) {
                    socketSimpleUsage.sendData(queuedCommand, false);
                }
                mLastSendTime = System.currentTimeMillis();
            }
        });
    }

    public String getTitleDistance() {
        return titleDistance;
    }

    /**
     * Used by every time/title frame built in this class; the new text appears only on the next
     * time/title update.
     */
    public void setTitleDistance(String titleDistance) {
        this.titleDistance = titleDistance;
    }

    public String getTitleLocate() {
        return titleLocate;
    }

    public void setTitleLocate(String titleLocate) {
        this.titleLocate = titleLocate;
    }

    /**
     * 发送cbr指令
     */
    public void setCbr() {
        // Does not call checkTcpConnect, so after release this command is dropped by the queued
        // null check.
        byte[] tempByte = new byte[]{};
        sendData(tempByte, 6);
    }

    /**
     * 释放资源
     */
    public void release() {
        // Stops the timer and the connection but leaves the executor running; a later command
        // recreates the socket through checkTcpConnect.
        releaseTimer();
        if (socketSimpleUsage != null) {
            socketSimpleUsage.stopConnect();
            socketSimpleUsage = null;
        }
    }

    private void releaseTimer() {
        // Cancels the Timer and the task, then nulls both so a repeat call does nothing.
        if (mTimer != null) {
            mTimer.cancel();
            if (mTimerTask != null) {
                mTimerTask.cancel();
            }
            mTimerTask = null;
            mTimer = null;
        }
    }

    /**
     * 实例对象
     */
    private static class INSTANCE {
        /**
         * Created when this holder is first loaded, which getInstance triggers.
         */
        private static WwaPtzHelper instance = new WwaPtzHelper();
    }
}
