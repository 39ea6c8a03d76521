package com.alratia.robot.helpers;

import android.util.Log;

import com.alratia.robot.model.OutInterface;
import com.alratia.robot.utils.SharePreferenceUtils;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One OkHttp client shared by the update check and the camera CGI helpers. Get and post return
 * the body of a 2xx reply and null for any other status; a failed connection throws. The
 * sendRequest variants report that failure as null as well. The cameras' fixed address in the
 * helpers' URLs is reached where the camera host setting points, by default that address.
 */
public class HttpHelper {

    private static final String TAG = "HttpHelper";
    private static volatile HttpHelper instance;
    private final OkHttpClient client;

    private HttpHelper() {
        client = new OkHttpClient.Builder()
                .connectTimeout(3, TimeUnit.SECONDS)
                .readTimeout(3, TimeUnit.SECONDS)
                .writeTimeout(3, TimeUnit.SECONDS)
                .build();
    }

    public static HttpHelper getInstance() {
        if (instance == null) {
            synchronized (HttpHelper.class) {
                if (instance == null) {
                    instance = new HttpHelper();
                }
            }
        }
        return instance;
    }

    public String Get(String url, Map<String, String> headers) throws IOException {
        return execute(new Request.Builder().url(route(url)), headers);
    }

    /**
     * Posts params as a form body (application/x-www-form-urlencoded).
     */
    public String post(String url, Map<String, String> params, Map<String, String> headers) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                body.add(param.getKey(), param.getValue());
            }
        }
        return execute(new Request.Builder().url(route(url)).post(body.build()), headers);
    }

    public String sendRequest(String url, Map<String, String> headers) {
        try {
            return Get(url, headers);
        } catch (IOException e) {
            Log.e(TAG, "sendRequest " + url + ": " + e);
            return null;
        }
    }

    public String sendRequestByPost(String url, Map<String, String> headers, Map<String, String> params) {
        try {
            return post(url, params, headers);
        } catch (IOException e) {
            Log.e(TAG, "sendRequestByPost " + url + ": " + e);
            return null;
        }
    }

    private static String route(String url) {
        return url.replace("//" + OutInterface.PTZ_IP + "/", "//" + SharePreferenceUtils.getCameraHost() + "/");
    }

    private String execute(Request.Builder builder, Map<String, String> headers) throws IOException {
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
        }
        try (Response response = client.newCall(builder.build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                Log.e(TAG, "request " + response.request().url() + ": code " + response.code());
                return null;
            }
            return body.string();
        }
    }
}
