/*
 * Lazily builds one process-wide helper that opens the OsdRoomDb and hands out its two DAOs. init
 * must run before the first getInstance, because the holder class reads gContext and gAppName only
 * once, when it is first touched; later init calls do not change the instance already built.
 */
package com.alratia.cameralibrary;

import android.content.Context;

public class MyOsdDbHelper {
    private OsdRoomDb logRoomDb;
    private static Context gContext;
    private static String gAppName;

    public static void init(Context context, String appName) {
        gContext = context;
        gAppName = appName;
    }

    public static MyOsdDbHelper getInstance() {
        return INSTALL.install;
    }

    private static class INSTALL {
        private static MyOsdDbHelper install = new MyOsdDbHelper(gContext, gAppName);
    }

    private MyOsdDbHelper(Context context, String appName) {
        logRoomDb = OsdRoomDb.getInstance(context, appName);

    }

    public OsdTextInfoDao getOsdDao() {
        return logRoomDb.getOsdTextDao();
    }

    public OsdContentInfoDao getOsdContentDao() {
        return logRoomDb.getOsdContentDao();
    }

}
