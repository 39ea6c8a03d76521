/*
 * Controls a network camera over HTTP: zoom, focus and stop, setting and deleting presets,
 * exposure, the camera clock, and on-screen text overlays. Most commands pass through
 * sendCommandByOkhttp, which throttles and drops repeated URLs, then queues a job on MyHttpThread;
 * that thread runs jobs one at a time in insertion order and ignores a key that is already
 * waiting. Overlay text goes to a separate thread that keeps re-sending the newest URL about every
 * 1.1 s until a send finishes with no newer URL set. Preset jobs are queued directly and end by
 * calling ptzZoom(0), which queues a further job. Each request carries HTTP Basic authorization.
 */
package com.alratia.robot.helpers.ptzHelper;

import com.alratia.robot.helpers.HttpHelper;
import com.alratia.robot.model.osdRoom.OsdText;
import com.alratia.robot.utils.Debug;
import com.alratia.robot.utils.PullXmlParseUtil;
import com.alratia.robot.utils.ThreadUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ShHelper {

    /**
     * Read by MyHttpThread's loop. It is volatile so the worker sees the write made by release on
     * another thread.
     */
    private volatile boolean isStop;

    /**
     * Created in the constructor. sendCommandByOkhttp and both preset methods need it to be
     * non-null.
     */
    private MyHttpThread myHttpThread;//ptz与调焦的
    /**
     * Created on the first sendOsdShowByPost call, so release skips it if no text was ever sent.
     */
    private MySendTextHttpThreadByPost mySendTextHttpThreadByPost;//单独给字符叠加用
    private HttpHelper httpHelper = HttpHelper.getInstance();
    /**
     * Together with lastCommangUrl, this is throttle state for sendCommandByOkhttp. It is updated
     * only when a command is actually queued.
     */
    private long lastSendCommandTime;
    private String lastCommangUrl;

    /**
     * Code of the latest zoom or focus start. ptzStop reuses it to build the matching stop URL.
     */
    private String mLastPtzCommand;

    /**
     * Starts the queue thread at once, so commands can be queued right after construction.
     */
    public ShHelper( boolean isNeedSendText, boolean isNeedControlPtz) {
        if (myHttpThread==null) {
            myHttpThread = new MyHttpThread();
            myHttpThread.start();
        }
    }

    /**
     * The queue thread exits after its current job and its 100 ms pause. The text thread is also
     * interrupted.
     */
    public void release() {
        Debug.d("cgi release!!!!!!!");
        isStop = true;
        if (mySendTextHttpThreadByPost!=null) {
            mySendTextHttpThreadByPost.release();
        }
    }


    /**
     * osd设置，//没的就清空。单独处理距离
     */
    public void sendOsdShowByPost(List<OsdText> textList,OsdText distanceOsd,OsdText timeOsd) throws UnsupportedEncodingException {

        // The text of all five slots is appended to this base, joined by "|".
        String u = "http://203.0.113.65/cgi-bin/configManager.cgi?action=setConfig&VideoWidget[0].CustomTitle[1].Text=";

        // Slots without a list entry stay empty strings, so unused overlay slots are cleared on
        // the camera.
        int max = 5;
        for (int i = 0; i < max; i++) {
            String osd = "";
            int osdX = 0;
            int osdY = 0;
            if (textList!=null && textList.size()>i) {
                osd = textList.get(i).getTextContent();
                osdX = textList.get(i).getOsdX();
                osdY = textList.get(i).getOsdY();
            }
            byte[] bytes = osd.getBytes();
            // Drops whole code points from the end until the text is at most 30 bytes in the
            // platform default charset. In UTF-8, twelve 3-byte characters (36 bytes) lose two
            // characters.
            if (bytes != null && bytes.length > 30) {
                while (osd.getBytes().length > 30) {
                    osd = osd.substring(0, osd.offsetByCodePoints(osd.length(), -1));
                }
            }
            // This slot goes out in its own request and adds nothing to the joined list, so later
            // texts move one field left.
            if(osdX == 2 && osdY == 95){//坐标(2,95)的是距离，单独设置
                setDistanceShow(URLEncoder.encode(osd, "UTF-8").replace("+", "%20"));
                continue;
            }
            // URLEncoder turns spaces into "+", so they are rewritten as %20 for the query string.
            String encoded = URLEncoder.encode(osd, "UTF-8").replace("+", "%20");
            // Only the fifth slot has no trailing separator. Texts "A" and "B" give "A|B|||".
            if (i != max-1) {
                u = u + encoded + "|";
            }else {
                u = u + encoded;
            }
        }
        Debug.e("yyyyyyyy osd = " + u);
        // setUrl replaces any URL still pending, so only the newest overlay is sent.
        if (mySendTextHttpThreadByPost == null) {
            mySendTextHttpThreadByPost = new MySendTextHttpThreadByPost();
            mySendTextHttpThreadByPost.start();
        }
        mySendTextHttpThreadByPost.setUrl(u);
    }

    /**
     * 设置距离
     */
    private void setDistanceShow(String osd){
        // The caller has already URL-encoded osd.
        String url = "http://203.0.113.65/cgi-bin/configManager.cgi?action=setConfig&ChannelTitle[0].Name="+osd;
        sendCommandByOkhttp(url);
    }

    /**
     * 通用的CGI命令发送，限频并忽略重复url
     * @param url
     */
    private void sendCommandByOkhttp(final String url) {
        if (url == null) {
            return;
        }
        // A command within 100 ms of the last queued one is dropped unless it is a stop. After a
        // zoom at 0 ms, a focus at 60 ms is dropped, but a stop at 80 ms still passes.
        long h = System.currentTimeMillis() - lastSendCommandTime;
        if (!url.contains("command=0") && !url.contains("action=stop") && h < 100) {
            return;
        }
        // A URL equal to the last queued one is ignored at any interval. Two ptzZoom(0) calls in a
        // row queue one request.
        if (url.equals(lastCommangUrl)) {
            return;
        }
        lastSendCommandTime =System.currentTimeMillis();
        lastCommangUrl = url;
        // The URL is also the queue key, so an identical job that is still waiting is not added
        // twice.
        myHttpThread.addRunnable(() -> {
            Map<String, String> authoMap = new HashMap<>();
            String auth = Credentials.basic("admin", "PASSWORD_PLACEHOLDER");
            authoMap.put("Authorization", auth);
            String result = null;
            try {
                result = httpHelper.Get(url, authoMap);
                Debug.d("yyyyyyy result = " + result);
                // Retries once, after 50 ms, only when Get returns null. An IOException ends the
                // job with no retry.
                if (result == null) {
                    ThreadUtil.sleep(50);
                    Debug.d("yyyyyyy 第2次执行Cgi的url: " + url);
                    String result1 = httpHelper.Get(url, authoMap);
                    Debug.d("yyyyyyy result = " + result1);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }, url);
    }

    /**
     * 预置位的预置
     * @param index
     */
    public void setPresetNum(final int index) {
        // Runs on the queue thread in this order: exposure setting, preset POST, then zoom wide.
        // The key appends index, so presets for different indexes queue separately.
        myHttpThread.addRunnable(() -> {
            setDayNightColor();
            String url = "http://203.0.113.65/form/presetSet?_=1534295964253";
            String auth = Credentials.basic("admin", "PASSWORD_PLACEHOLDER");
            Map<String, String> headMap = new HashMap<>();
            headMap.put("Authorization", auth);
            Map<String, String> bodyMap = new HashMap<>();
            bodyMap.put("existFlag", "1");
            bodyMap.put("flag", "4");
            bodyMap.put("language", "cn");
            bodyMap.put("presetName", "");
            // The camera receives index minus one, so index 1 posts presetNum 0.
            bodyMap.put("presetNum", String.valueOf(index-1));
            String result = sendCommand_Preset(url, headMap, bodyMap);
            int times = 0;
            // Makes up to three more attempts, 500 ms apart, which gives at most four POSTs in
            // all.
            while (result == null) {
                result = sendCommand_Preset(url, headMap, bodyMap);
                if ((++times) >= 3) {
                    break;
                }
                ThreadUtil.sleep(500);
            }
            // Runs on the worker itself. The zoom job joins the same queue and runs after this job
            // finishes.
            ptzZoom(0);
        }, "http://203.0.113.65/form/presetSet?_=1534295964253" + index);
    }


    /**
     * Uses the same request as setPresetNum but with existFlag 0 and flag 5. It has no exposure
     * step and waits 100 ms between retries.
     */
    public void deletePresetNum(final int index) {
        myHttpThread.addRunnable(() -> {
            String url = "http://203.0.113.65/form/presetSet?_=1546481484543";
            String auth = Credentials.basic("admin", "PASSWORD_PLACEHOLDER");
            Map<String, String> headMap = new HashMap<>();
            headMap.put("Authorization", auth);
            Map<String, String> bodyMap = new HashMap<>();
            bodyMap.put("existFlag", "0");
            bodyMap.put("flag", "5");
            bodyMap.put("language", "cn");
            bodyMap.put("presetName", "");
            bodyMap.put("presetNum", String.valueOf(index-1));
            String result = sendCommand_Preset(url, headMap, bodyMap);
            int times = 0;
            while (result == null) {
                result = sendCommand_Preset(url, headMap, bodyMap);
                if ((++times) >= 3) {
                    break;
                }
                ThreadUtil.sleep(100);
            }
            ptzZoom(0);
        }, "http://203.0.113.65/form/presetSet?_=1546481484543" + index);
    }

    /**
     * 设置夜晚彩色
     */
    void setDayNightColor() {
        // Blocks the calling thread, which is the queue thread when called from setPresetNum. A
        // null result gets up to three more GETs 100 ms apart. An IOException stops all attempts.
        String auth = Credentials.basic("admin", "PASSWORD_PLACEHOLDER");
        Map<String, String> headMap = new HashMap<>();
        headMap.put("Authorization", auth);
        try {
            String result = httpHelper.Get("http://203.0.113.65/cgi/camera_set?Channel=1&Group=ExposureInfo&ICRSwitch=2", headMap);
            int times=0;
            while (result==null){
                result = httpHelper.Get("http://203.0.113.65/cgi/camera_set?Channel=1&Group=ExposureInfo&ICRSwitch=2", headMap);
                if ((++times)>=3){
                    break;
                }
                ThreadUtil.sleep(100);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns null on IOException or on a null post result. The preset loops treat null as a
     * failure and retry.
     */
    private String sendCommand_Preset(String url, Map<String, String> headerMap, Map<String, String> bodyMap) {
        try {
            String result = httpHelper.post(url, bodyMap, headerMap);
            Debug.d("sendCommand_Preset: result = " + result);
            return result;
        } catch (IOException e) {
            e.printStackTrace();
            Debug.e("sendCommand_Preset error: "+e.toString());
        }
        return null;
    }
    /**
     * 调焦：0缩小，1放大
     * @param what 0,缩小；1，放大
     */
    void ptzZoom(final int what) {
        String url;
        // Any value other than 0 zooms in.
        if(what==0)
        {
            mLastPtzCommand="ZoomWide";
            url = "http://203.0.113.65/cgi-bin/ptz.cgi?action=start&channel=0&code=ZoomWide&arg1=0&arg2=0&arg3=0";
        }else
        {
            mLastPtzCommand="ZoomTele";
            url = "http://203.0.113.65/cgi-bin/ptz.cgi?action=start&channel=0&code=ZoomTele&arg1=0&arg2=0&arg3=0";
        }
        sendCommandByOkhttp(url);
    }

    /**
     * 聚焦：0远，1近
     * @param what 0,远；1，近
     */
    void ptzFocuse(final int what) {
        String url;
        // Any value other than 1 focuses far.
        if(what==1)
        {
            mLastPtzCommand="FocusNear";
            url = "http://203.0.113.65/cgi-bin/ptz.cgi?action=start&channel=0&code=FocusNear&arg1=0&arg2=0&arg3=0";
        }else
        {
            mLastPtzCommand="FocusFar";
            url = "http://203.0.113.65/cgi-bin/ptz.cgi?action=start&channel=0&code=FocusFar&arg1=0&arg2=0&arg3=0";
        }
        sendCommandByOkhttp(url);
    }

    void ptzStop() {
        // action=stop gets past the 100 ms throttle. Before any start command, mLastPtzCommand is
        // null and the code parameter reads "null".
        String url = "http://203.0.113.65/cgi-bin/ptz.cgi?action=stop&channel=0&code="+mLastPtzCommand+"&arg1=1&arg2=1&arg3=0";
        sendCommandByOkhttp(url);

    }

    void setCameraTime(final long timestamp) {
        // Formats in the device's default time zone and joins date and time with an encoded space,
        // as yyyy-MM-dd%20HH:mm:ss.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat timeDateFormat = new SimpleDateFormat("HH:mm:ss");
        String dateStr = simpleDateFormat.format(new Date(timestamp));
        String timeStr = timeDateFormat.format(new Date(timestamp));

        String url = "http://203.0.113.65/cgi-bin/configManager.cgi?action=setCurrentTime&time=" + dateStr + "%20" + timeStr;
        sendCommandByOkhttp(url);
    }

    /**
     * Runs on the caller's thread, not the queue, and can block for up to the 5 s timeouts.
     * Returns 0 on IOException or when the tag is absent.
     */
    long getCameraTime() {
        long result = 0;
        try {
            result = getDataByOkhttp("http://203.0.113.65/cgi/GetCameraTime?_=1539598764876");
            Debug.d("response = " + result);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    private long getDataByOkhttp(String url) throws IOException {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .build();
        String auth = Credentials.basic("admin", "PASSWORD_PLACEHOLDER");
        Request request = new Request.Builder()
                .url(url)
                .addHeader("Authorization", auth)
                .build();
        //请求
        Call call = client.newCall(request);
        Response response = call.execute();
        String body = response.body().string();
        Debug.e("body = " + body);
        String str = PullXmlParseUtil.parseStringXmlByTag(body, "CameraTime", 1);
        // A non-numeric value throws NumberFormatException, which getCameraTime does not catch.
        long result = str == null ? 0 : Long.valueOf(str);
        return result;
    }

    /**
     * Polling thread that holds at most one overlay URL at a time.
     */
    private class MySendTextHttpThreadByPost extends Thread {

        /**
         * Set by setUrl and cleared when a send starts. If it is true again after the send, a
         * newer URL arrived, so isReadySend stays true for the next pass.
         */
        private boolean isNotNull;

        private String url;
        private volatile boolean isStop;
        /**
         * Starts true, but nothing is sent until setUrl provides a non-null url.
         */
        private boolean isReadySend = true;
        private Map<String, String> mapValues;
        private Map<String, String> mapHead;

        MySendTextHttpThreadByPost() {
            mapHead = new HashMap<>();
            String auth = Credentials.basic("admin", "PASSWORD_PLACEHOLDER");
            mapHead.put("Authorization", auth);
        }

        public String getUrl() {
            return url;
        }

        void setUrl(String s) {
            url = s;
            isReadySend = true;
            isNotNull = true;
        }


        /**
         * Sets the flag and interrupts the thread. The loop exits at its next check.
         */
        public void release() {
            isStop = true;
            interrupt();
        }

        @Override
        public void run() {
            super.run();
            while (!isStop) {
                if (isReadySend && url!=null) {
                    isNotNull = false;
                    try {
                        String result = httpHelper.Get(url, mapHead);
                        int index = 1;
                        // index starts at 1 and breaks at 3, giving at most three GETs with no
                        // delay between them.
                        while (result == null) {
                            Debug.e("第" + (++index) + "次执行字符叠加Cgi的url: " + url);
                            result = httpHelper.Get(url, mapHead);
                            if (index == 3) {
                                break;
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    if (!isNotNull) {
                        isReadySend = false;
                    }
                }
                // Pauses between passes, so overlay updates reach the camera at most about once
                // every 1.1 s.
                ThreadUtil.sleep(1100);
            }
        }
    }

    /**
     * First-in, first-out job queue. keyList keeps the order, and runnableMap dedupes by key.
     */
    private class MyHttpThread extends Thread {
        private Map<String, Runnable> runnableMap;
        private List<String> keyList;
        MyHttpThread() {
            runnableMap = new HashMap<>();
            keyList = new ArrayList<>();
        }

        /**
         * A key is dropped while it is waiting or running, because it leaves the map only after
         * its job finishes.
         */
        synchronized void addRunnable(Runnable runnable, String key){
            if (!runnableMap.containsKey(key)){
                runnableMap.put(key, runnable);
                keyList.add(key);
            }
        }
        @Override
        public void run() {
            super.run();
            while (!isStop){
                try {
                    String key = null;
                    Runnable runnable = null;
                    synchronized (this) {
                        if (runnableMap.size()!=0){
                            // Reads the head without removing it, so the key still blocks
                            // duplicates while its job runs.
                            key = keyList.get(0);
                            runnable = runnableMap.get(key);
                        }
                    }
                    if (key != null){
                        if (runnable!=null) {
                            // Runs outside the lock, so addRunnable callers, including the job
                            // itself, are not held up by its HTTP calls.
                            runnable.run();
                        }
                        synchronized (this) {
                            // Index 0 still holds this key, because only this thread removes
                            // entries and addRunnable only appends.
                            runnableMap.remove(key);
                            keyList.remove(0);
                        }
                    }
                    // Pauses 100 ms after each pass, which limits the worker to roughly ten jobs
                    // per second.
                    Thread.sleep(100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
