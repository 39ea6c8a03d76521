/*
 * An Application subclass that keeps itself in a static field once created, and reads and writes
 * the app's streaming settings (server port, stream id, broadcast address) in the default
 * SharedPreferences.
 */
package org.jalrinix.easyipcamera.activity;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class EasyApplication extends Application {
    private static EasyApplication mApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        // Until onCreate has run, getEasyApplication returns null.
        mApplication = this;
    }

    public static EasyApplication getEasyApplication() {
        return mApplication;
    }

    public void saveStringIntoPref(String key, String value) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putString(key, value);
        // commit writes synchronously, so the value is saved when this returns.
        editor.commit();
    }

    public String getPort() {
        // Falls back to "8554" when no port has been saved.
        return PreferenceManager.getDefaultSharedPreferences(this).getString("serverPort", "8554");
    }

    /**
     * Where the local IP is announced: "broadcastIp" when it is set, else the given address (the
     * subnet's broadcast address that the camera fragment works out).
     */
    public String getBroadcastIp(String subnetBroadcastIp) {
        return PreferenceManager.getDefaultSharedPreferences(this).getString("broadcastIp", subnetBroadcastIp);
    }

    public String getId() {
        String random = PreferenceManager.getDefaultSharedPreferences(this).getString("streamId", "1234");
        // Writes back the value just read, so the first call saves the default "1234" as the
        // stream id.
        saveStringIntoPref("streamId", random);
        return random;
    }
}
