/*
 * Sends one blocking HTTP GET to a fixed ptz.cgi endpoint on a shared OkHttpClient, with user
 * name, password, action and camera id placed in the query string, and returns the response body
 * or an empty string.
 */
package com.alratia.robot.common;

import android.util.Log;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpUtil {

    private static final OkHttpClient client = new OkHttpClient();

    public static String sendManualControlRequest(String userName, String password, String action, int cameraId) {
        String apiUrl = "http://203.0.113.65/cgi-bin/ptz.cgi?userName=" + userName + "&password=" + password + "&action=" + action + "&zoom=1&cameraID=" + cameraId;
        String result = "";
        Request request = new Request.Builder()
                .url(apiUrl)
                .build();

        // execute() blocks the calling thread, so callers must run off the Android main thread;
        // try-with-resources closes the response, and a non-2xx code or any exception yields the
        // empty result.
        try (Response response = client.newCall(request).execute()) {
            Log.e("TAG", "ptzReset client: response code = "+ response.code() );
            if (response.isSuccessful()) {
                result = response.body().string();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String httpGetRequest(String userName, String password, String action, int cameraId){
       return sendManualControlRequest(userName, password, action, cameraId);
    }
}
