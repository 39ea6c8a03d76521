package com.alratia;

import com.alratia.robot.base.BaseApplication;
import com.alratia.robot.control.SerialControl.MiniPushControlHelper;
import com.alratia.robot.control.SerialControl.SerialHelper;
import com.alratia.robot.model.MiniPushInfoLiveData;
import com.alratia.robot.ui.activitys.MainActivity;
import com.alratia.robot.utils.SharePreferenceUtils;

import java.io.Closeable;
import java.io.File;
import java.lang.reflect.Field;

import baseboard.BaseBoard;

/**
 * The base board stand-in on a pseudo-terminal in dir, with the app's serial-probe setting
 * pointed at dir, and the state of a new app process: no serial helper yet, no distance offset.
 */
public final class BoardRig implements Closeable {
    public final BaseBoard board;

    public BoardRig(File dir) throws Exception {
        board = BaseBoard.start(dir);
        BaseApplication.getSharedPreferences().edit()
                .putString(SharePreferenceUtils.KEY_SERIAL_DEV_DIR, dir.getPath()).commit();
        releaseHelper();
        MainActivity.Companion.setDifferenceDistance(0f);
    }

    @Override
    public void close() {
        try {
            releaseHelper();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        board.close();
    }

    /**
     * Ends the helper singleton's threads and serial link and drops it, and gives the app a new
     * status LiveData, as the end of its process would: a post left pending when a test ended
     * would otherwise keep the static LiveData from ever notifying again.
     */
    private static void releaseHelper() throws ReflectiveOperationException {
        Field instance = MiniPushControlHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        Object helper = instance.get(null);
        if (helper != null) {
            Field stop = MiniPushControlHelper.class.getDeclaredField("mIsStop");
            stop.setAccessible(true);
            stop.set(helper, true);
            Field serial = MiniPushControlHelper.class.getDeclaredField("mSerialHelper");
            serial.setAccessible(true);
            ((SerialHelper) serial.get(helper)).release();
        }
        instance.set(null, null);
        Field info = MiniPushInfoLiveData.class.getDeclaredField("instance");
        info.setAccessible(true);
        info.set(null, null);
        MiniPushInfoLiveData.Companion.getInstance();
    }
}
