/*
 * Downloads a file over HTTP into a local path, resuming from the size of any partial file already
 * there. Each downloadDate call sends the current local file length as the start of a Range
 * request, then writes the reply body into the file at that offset from an OkHttp background
 * thread. A listener is told the expected full size, a percentage after each chunk written, and
 * finally success or failure. If the server ignores the range and answers 200, the file is cut to
 * zero and rewritten from the start.
 */
package com.alratia.robot.utils.uiUtil;

import android.util.Log;

import com.alratia.robot.base.BaseActivity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

public class DownFileUtil {

    private String TAG = "DownFileUtil_FirstActivity";


    public String getFilePath() {
        return filePath;
    }

    /**
     * Built as folderPath plus fileName with no separator added, so folderPath must end with one;
     * its current length on disk is the resume point.
     */
    private String   filePath; //文件路径

    private OnFileDownListener onFileDownListener;


    /**
     * Creates the folder before any download so RandomAccessFile can create the file later; the
     * mkdirs result is not checked.
     */
    public DownFileUtil(String folderPath, String fileName, OnFileDownListener onFileDownListener) {
        File file = new File(folderPath);
        if (!file.exists()) {
            file.mkdirs();//如果文件夹不存在,先创建文件夹
        }

        this.filePath=folderPath+fileName;
        this.onFileDownListener=onFileDownListener;
    }

    public void downloadDate(String fileUrl){
        // The header asks for bytes from the current file length to the end, so a file of 1000
        // bytes requests "bytes=1000-", and a missing file requests "bytes=0-".
        Log.d(TAG, "update down start download file!  getStartPoit = " +getStartPoit() );
        // 使用request标识，指定请求的范围区间，下载文件时，已从断点下载
        Request request =  new Request.Builder().url(fileUrl).header("RANGE","bytes="+getStartPoit()+"-").build();

        /**
         * 设置addNetworkInterceptor为自定义的拦截器
         */
        Interceptor interceptor =new Interceptor() {
            // Replaces each network response body with a DownloadResponseBody, passing the file
            // length read again at the moment the response arrives.
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response originalResponse = chain.proceed(chain.request());
                return originalResponse.newBuilder().body(new DownloadResponseBody(originalResponse,getStartPoit(), onFileDownListener)).build();
            }
        };

        // A new client is built for every call, each with 30-second connect, read and write
        // timeouts.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addNetworkInterceptor(interceptor)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (onFileDownListener!=null){
                    onFileDownListener.onFailed();
                }

                BaseActivity.log("h_blonFailure");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                InputStream ish = null;
                byte[] buf = new byte[64*1024];
                // The file length is read a third time here; it is the byte position where writing
                // will start.
                long offset = getStartPoit();
                // For a 206 reply this is only the remaining bytes, not the whole file, which is
                // why the full size is later computed as offset + totalLength.
                long totalLength = response.body().contentLength();
                Log.e(TAG, "update down totalLength = " + totalLength);
                long downLoadLength = 0 ;
                RandomAccessFile conn = null;
                // A range from the end of the local file (416) means it is already complete.
                if (response.code() == 416 && offset > 0) {
                    response.close();
                    if (onFileDownListener!=null) {
                        onFileDownListener.onSuccess(filePath);
                    }
                    return;
                }
                // This must come after the 416 check, because 416 is not a successful code and
                // would otherwise be reported as a failure.
                if (!response.isSuccessful()) {
                    response.close();
                    if (onFileDownListener!=null) {
                        onFileDownListener.onFailed();
                    }
                    Log.e(TAG, "update down failed, code = " + response.code());
                    return;
                }
                // A 200 reply carries the whole file, so writing must start at byte 0 rather than
                // after the existing bytes.
                if (response.code() != 206) {
                    offset = 0;
                }
                // An empty body, for example a 206 with nothing left to send, counts as a finished
                // download without touching the file.
                if (totalLength == 0){
                    response.close();
                    if (onFileDownListener!=null) {
                        onFileDownListener.onSuccess(filePath);
                    }
                    Log.d(TAG, "upadate down total length is 0,success!");
                    return;
                }
                if (onFileDownListener!=null) {
                    onFileDownListener.setFileMax(offset + totalLength);
                }
                try {
                    is = response.body().byteStream();
                    ish = new BufferedInputStream(is);
                    File file = new File(filePath );
                    // Mode "rwd" creates the file if needed and writes each content change
                    // straight to storage.
                    conn = new RandomAccessFile(file, "rwd");
                    if (offset == 0) {
                        // Truncation drops old bytes that a full rewrite might not cover, so no
                        // stale tail is left past the new end.
                        conn.setLength(0);
                    }
                    conn.seek(offset);
                    int temp;
                    while ((temp = ish.read(buf)) != -1) {
                        conn.write(buf, 0, temp);
                        downLoadLength += temp;
                        // Percent of the full file: with offset 1000, totalLength 3000 and 1500
                        // bytes written, (1000 + 1500) / 4000 * 100 = 62.5, cast to 62.
                        int progress = (int) ((offset + downLoadLength * 1.0f) / (offset + totalLength) * 100);
                        if (onFileDownListener!=null) {
                            onFileDownListener.onDownloading(progress);
                        }
                        if (temp < 0) {
                            Log.e(TAG, "update down is.available() <= 0");
                            break;
                        }
                    }
                   if (onFileDownListener!=null) {
                        onFileDownListener.onSuccess(filePath);
                    }
                    Log.d(TAG, "update down success:" + filePath);
                } catch (Exception e) {
                    if (onFileDownListener!=null) {
                        onFileDownListener.onFailed();
                    }
                    Log.e(TAG, "update down Exception: " + e.toString());
                }
                finally {
                    // Closes the buffered wrapper, the raw stream and the file; a failure here is
                    // only printed and does not change the result already sent to the listener.
                    try {
                        if (is != null)
                            is.close();
                        if (ish != null)
                            ish.close();
                        if (conn != null)
                            conn.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Returns the local file's length, or 0 when filePath is null or no file exists; the local
     * File variable hides the field of the same name.
     */
    private long getStartPoit() {
        if (null != filePath) {
            File filePath = new File(this.filePath);
            if (filePath.exists()) {
                return filePath.length();
            }
        }
        return 0l;
    }

    //创建进度UI更新监听
    public interface OnFileDownListener {
        /**
         * Receives the expected full file size in bytes, the resume offset plus the bytes still to
         * come.
         */
        void setFileMax(long max);

        /**
         * Receives an integer percentage of the full file written so far.
         */
        void onDownloading(int progress);

        void onSuccess(String filePath);

        void onFailed();
    }

    //自定义的DownloadResponseBody
    public class DownloadResponseBody extends ResponseBody {

        private Response originalResponse;
        private OnFileDownListener downloadListener;
        private long oldPoint;

        /**
         * Keeps the original response so content type and length are passed through unchanged.
         */
        public DownloadResponseBody(Response response, long startsPoint, OnFileDownListener downloadListener) {
            this.originalResponse = response;
            this.downloadListener = downloadListener;
            oldPoint = startsPoint;
        }

        @Override
        public MediaType contentType() {
            return originalResponse.body().contentType();
        }

        @Override
        public long contentLength() {
            return originalResponse.body().contentLength();
        }

        @Override
        public BufferedSource source() {
            // Wraps the original source so every read also adds to a running byte count.
            return Okio.buffer(new ForwardingSource(originalResponse.body().source()) {
                private long bytesReaded = 0;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    // End of stream returns -1, which is counted as zero so the total stays the
                    // number of bytes delivered.
                    bytesReaded += bytesRead == -1 ? 0 : bytesRead;
                    return bytesRead;
                }
            });
        }

    }
}
