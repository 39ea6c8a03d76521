/*
 * Queues encoded H.264, H.265, AAC or G.711 frames for one channel and decodes them on a
 * background thread, using either an Android MediaCodec or native decoder methods. The caller must
 * call init first to check the format and parameters, then start to choose the decoder and launch
 * the thread; start returns -10 if init has not succeeded. InputDataBuf appends packets to a
 * shared, size-limited list guarded by dataListLock, and the decode thread takes packets from its
 * head. Decoded output reaches the DataCBListener in one of two ways: from the MediaCodec loops
 * directly, or through DataCallbackJNI. Release sets the volatile stop flag and empties the list,
 * and the thread then exits at its next loop pass.
 */
package com.torrovo;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.SystemClock;
import android.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.LinkedList;
import java.util.List;

/**
 * One instance serves one channel and one stream format; a single decode thread is owned through
 * decodeThread.
 */
public class ADecodeChannel {
    private static final String TAG = "ADecodeChannel";

    /**
     * Receives every decoded frame; it is read by the decode threads and by DataCallbackJNI, so it
     * should be set before start.
     */
    DataCBListener dataCBListener;

    ADecoderParam.VideoParam m_videoParam;
    ADecoderParam.AudioParam m_audioParam;
    int   m_frame_duration;
    int   m_streamNO;
    int   m_decode_mode;//解码模式 LAN/P2P
    /**
     * Holds 0 or 1 from init's isYuvComeBack flag; it is passed to initParam only on the software
     * video paths, and the audio path passes 0.
     */
    int   m_isYuvComeBack;

    /**
     * Only DECODE_MODE_P2P changes behaviour: the software video loops then pace decoding by how
     * many packets are queued.
     */
    public static final int DECODE_MODE_LAN = 0;
    public static final int DECODE_MODE_P2P = 1;

    //解码线程句柄
    Thread decodeThread = null;
    /**
     * Set only by a successful init and never cleared, so a second init on the same object returns
     * -11, even after Release.
     */
    boolean isInit = false;//是否已经初始化过
    /**
     * Volatile so that each decode thread sees Release's write without taking a lock; each loop
     * checks it once per pass.
     */
    volatile boolean isStop = false;

    //接收到的音视频数据列表(也就是缓存aac数据或h264数据)
    //这个列表需要设上上限
    final Object dataListLock = new Object();
    /**
     * FIFO shared by the producer (InputDataBuf) and the decode thread; every access holds
     * dataListLock, and the head is the next packet to decode.
     */
    List<FrameDataPacket> dataList = new LinkedList<FrameDataPacket>();
    /**
     * init overwrites this with half a frame interval in milliseconds; for example 25 fps gives
     * 1000 / 25 / 2 = 20.
     */
    int decDurationInMs = 10;//10毫秒
    long nowDecTime = 0;
    long lastDecTime = 0;

    /**
     * Counts every video packet offered to InputDataBuf, including the ones it rejects.
     */
    int mRecvFrameCount = 0;
    /**
     * While true, InputDataBuf rejects non-key video frames until a key frame arrives and clears
     * it.
     */
    boolean needThrowData = false;


    //运行期间的公共变量
    int m_chnIndex = -1;
    /**
     * Both are given at construction: m_chnIndex selects the native decoder slot in initParam,
     * decode and exitDecoder, and m_handle is passed back in every callback.
     */
    int m_handle = -1;
    /**
     * Format code from init: 1 and 2 are video, 161 to 163 are audio, and InputDataBuf treats any
     * value above 160 as audio.
     */
    int m_format = 1;
    int m_renderChnIndex = -1;
    int m_decLibType = 32;

    /**
     * Only stores the identifiers; nothing decodes until init and start succeed.
     */
    public ADecodeChannel(int handle, int chn) {
        m_chnIndex  = chn;
        m_handle = handle;
    }

    public void setDataCBListener(DataCBListener listener) {
        dataCBListener = listener;
    }

    boolean thow_data = false;
    /**
     * Returns 0 on success, -11 if already initialized, and -200 for an unknown format, a null
     * parameter object, or a video decLibType other than 32, 33, 34 or 37. decParam must be a
     * VideoParam for formats 1 and 2 and an AudioParam for 161 to 163; any other type throws
     * ClassCastException at the cast. No thread is started here.
     */
    public int init(int decLibType,
             int format,
             Object decParam,
             int rendChn,
             int streamNO,
             boolean isYuvComeBack,
             int decMode) {
        if (isInit) {
            return -11;
        }
        // These fields are written before validation, so a failed call still changes them, but
        // isInit stays false and init can be called again.
        m_format = format;
        m_renderChnIndex = rendChn;
        m_decLibType = decLibType;
        m_streamNO = streamNO;
        m_isYuvComeBack = isYuvComeBack ? 1 : 0;
        m_decode_mode = decMode;

        // 1: H264, 2: H265
        boolean isVideoStream = (format == 1
                || format == 2);
        if (isVideoStream) {
            ADecoderParam.VideoParam vp = (ADecoderParam.VideoParam) decParam;
            m_videoParam = vp;
            if (vp == null) {
                return -200;
            }

            // A framerate of zero or less is replaced by 40 in the caller's parameter object
            // itself, so the decode threads later read 40.
            if (m_videoParam.framerate <= 0) {
                m_videoParam.framerate = 40;
            }

            // Integer division: 40 fps gives 1000 / 40 = 25, then 25 / 2 = 12; any framerate above
            // 1000 gives 0.
            decDurationInMs = 1000 / m_videoParam.framerate / 2;

            // Later, only 37 can select a MediaCodec decoder; the other accepted values always go
            // to the native initParam path.
            if (m_decLibType != 32 && m_decLibType != 33 &&
                    m_decLibType != 34 && m_decLibType != 37) {
                Log.e(TAG, "decode lib type is not support. decLibType:" + m_decLibType);
                return -200;
            }
        } else {
            // Audio formats accept any decLibType here; StartAudioDecodeThread decides between
            // hardware and native decoding.
            switch (format) {
                case 161: // AAC
                case 162: // G711 mlaw
                case 163: // G711 alaw
                    ADecoderParam.AudioParam ap = (ADecoderParam.AudioParam) decParam;
                    m_audioParam = ap;
                    if (ap == null) {
                        return -200;
                    }
                    break;
                default:
                    return -200;
            }
        }
        // Reached only with a non-null parameter object of an accepted format.
        isInit = true;

        return 0;
    }

    /**
     * Each successful call creates and starts a new thread and overwrites decodeThread. The result
     * is 0 once a thread has started; MediaCodec creation or configure failures happen later
     * inside that thread and are only printed. It returns -200 when native initParam fails or the
     * format is unknown.
     */
    public int start() {
        if (!isInit)
            return -10;

        switch (m_format) {
            case 1:
                Log.d(TAG, "H264 hardware decode support:" + ADDefines.isH264HwDecodeSupport);
                return StartH264DecodeThread();
            case 2:
                Log.d(TAG, "H265 hardware decode support:" + ADDefines.isH265HwDecodeSupport);
                return StartH265DecodeThread();
            // Cases 161 and 162 have no break, so an audio format logs the support flags from its
            // own case onward, and all three audio formats reach StartAudioDecodeThread.
            case 161:
                Log.d(TAG, "aac hardware decode support:" + ADDefines.isAACHwDecodeSupport);
            case 162:
                Log.d(TAG, "g711_mlaw hardware decode support:" + ADDefines.isG711_MLAWHwDecodeSupport);
            case 163:
                Log.d(TAG, "g711_alaw hardware decode support:" + ADDefines.isG711_ALAWHwDecodeSupport);
                return StartAudioDecodeThread();
            default:
                Log.e(TAG, "can find decoder...");
                return -200;
        }
    }

    /**
     * Stops only through the flag and does not wait for the thread. The thread notices at its next
     * pass and then stops and releases the codec, or calls exitDecoder. Clearing under the lock
     * drops every packet still queued.
     */
    public void Release() {
        isStop = true;
        synchronized (dataListLock) {
            dataList.clear();
        }
    }

    /***yv12->I420****/
    private void swapYV12toI420(byte[] yv12bytes, byte[] i420bytes, int width,
                                       int height) {
        // Copies the Y plane unchanged and swaps the two quarter-size chroma planes. For 4x2, Y is
        // bytes 0-7; source bytes 10-11 go to 8-9 and source bytes 8-9 go to 10-11. Both arrays
        // need at least width * height * 3 / 2 bytes (12 here).
        System.arraycopy(yv12bytes, 0, i420bytes, 0, width * height);
        System.arraycopy(yv12bytes, width * height + width * height / 4,
                i420bytes, width * height, width * height / 4);
        System.arraycopy(yv12bytes, width * height, i420bytes, width * height
                + width * height / 4, width * height / 4);
    }


    /**
     * Uses MediaCodec only when decLibType is 37 and the platform flag reports H.264 support.
     * Otherwise it runs native initParam with format code 1 on the caller's thread and returns
     * -200, without creating a thread, if that fails.
     */
    private int StartH264DecodeThread() {
        //判断应该使用哪(软/硬)解码器
        if (m_decLibType == 37 && ADDefines.isH264HwDecodeSupport) {//走硬解码
            Log.d(TAG, "StartH264DecodeThread: use hardware decode..");

            decodeThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // If the decoder cannot be created, the thread prints the error and ends, but
                    // start has already returned 0.
                    MediaCodec codec = null;
                    try {
                        codec = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return;
                    }

                    // Width, height and frame rate come from the VideoParam after init has
                    // replaced a non-positive frame rate.
                    MediaFormat mediaFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, m_videoParam.width, m_videoParam.height);
                    mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, 19);
                    mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, m_videoParam.framerate);

                    try {
                        // Configured with no output surface and no crypto, so decoded frames are
                        // read back from output byte buffers and copied out.
                        codec.configure(mediaFormat, null, null, 0);
                        codec.start();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        codec.release();
                        return;
                    }

                    Log.i(TAG, "h264 hardware decoder enter main loop..");
                    Log.i(TAG, "h264 hardware decoder param:" + mediaFormat.toString());
                    int index = -1;
                    // A zero timeout means output polling never blocks, so each pass makes at most
                    // one input attempt and then drains whatever output is ready.
                    long timeoutUs = 0;
                    MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                    // Both arrays are fetched once; only the output array is refreshed, on
                    // INFO_OUTPUT_BUFFERS_CHANGED.
                    ByteBuffer[] inputBuffers = codec.getInputBuffers();
                    ByteBuffer[] outputBuffers = codec.getOutputBuffers();

                    // Each pass feeds at most one packet, sleeps 10 ms if the queue was empty, and
                    // then drains every ready output buffer.
                    while (!isStop) {
                        FrameDataPacket df = getData();
                        if (df != null) {
                            ByteBuffer buf = df.buf;
                            buf.rewind();
                            try {
                                // Timeout 0 means no wait. If no input buffer is free, this packet
                                // is put back at the head of the queue and tried again.
                                index = codec.dequeueInputBuffer(0);
                                if (index >= 0) {
                                    ByteBuffer single = inputBuffers[index];
                                    single.clear();
                                    buf.rewind();
                                    byte[] data = buf.array();
                                    // Copies buf_size bytes from the start of the packet's backing
                                    // array; if the input buffer is smaller, put throws and the
                                    // catch below ends the thread.
                                    single.put(data, 0, df.buf_size);
                                    // Every packet is queued with presentation time 0 and no
                                    // flags; the packet's own timestamp is not given to the codec.
                                    codec.queueInputBuffer(index, 0, df.buf_size, 0L, 0);
                                } else {
                                    synchronized (dataListLock) {
                                        // Putting the packet back at the head keeps frame order,
                                        // and it is tried again on the next pass after outputs
                                        // have been drained.
                                        dataList.add(0, df);
                                    }
                                }
                            } catch (Exception ex) {
                                // Any exception while feeding input releases the codec and ends
                                // the thread; packets queued later are no longer decoded.
                                ex.printStackTrace();
                                codec.release();
                                return;
                            }
                        } else {
                            try {
                                Thread.sleep(10);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        try {
                            index = codec.dequeueOutputBuffer(info, timeoutUs);
                            if (index >= 0) {
                                // Drains every output that is ready now; the repeat calls also use
                                // a zero timeout.
                                while (index >= 0) {
                                    ByteBuffer outbuf = outputBuffers[index];
                                    if (dataCBListener != null) {
                                        Log.d(TAG, "h264 hardware decoded buffer size " + info.size + " --" + m_videoParam.width + " " + m_videoParam.height);

                                        // The data is copied into a new array because
                                        // releaseOutputBuffer below hands outbuf back to the
                                        // codec, which may then overwrite it.
                                        byte[] data = new byte[info.size];
                                        outbuf.get(data, 0, info.size);
                                        ByteBuffer video_Buffer = ByteBuffer.wrap(data);

                                        // Runs on the decode thread, with the format code as type,
                                        // the decoded byte count, the configured width and height,
                                        // and no second buffer.
                                        dataCBListener.OnDataCallBack(m_handle,
                                                m_format, video_Buffer, info.size, m_videoParam.width, m_videoParam.height, m_renderChnIndex, null, 0);
                                    }
                                    // Released even when no listener is set; otherwise the codec
                                    // would run out of output buffers.
                                    codec.releaseOutputBuffer(index, false);
                                    index = codec.dequeueOutputBuffer(info, 0);
                                }
                            }
                            // After the drain loop, index holds the last negative status; only
                            // these two statuses are acted on, and any other negative value leaves
                            // nothing to do.
                            if (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                                outputBuffers = codec.getOutputBuffers();
                                Log.w(TAG, "[AudioDecoder]output buffers have changed.");
                            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                                // The new format is only logged; callbacks keep passing the width
                                // and height from VideoParam.
                                MediaFormat of = codec.getOutputFormat();
                                Log.w(TAG, "[AudioDecoder]output format has changed to " + of);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            codec.release();
                            return;
                        }
                    }
                    Log.i(TAG, "h264 hardware decoder exit main loop..");
                    // Reached only when isStop ends the loop; the exception paths above release
                    // the codec themselves and return.
                    codec.stop();
                    codec.release();
                }
            });
            decodeThread.start();
        } else {//软解码
            Log.d(TAG, "StartH264DecodeThread: use software decode.");
            // The video parameters are passed as the backing array of the buffer that
            // objectToByteBuffer returns in native byte order, together with format code 1 and the
            // YUV callback flag.
            byte[] decParamData = m_videoParam.objectToByteBuffer(ByteOrder.nativeOrder()).array();
            if (initParam(m_chnIndex, 1, m_decLibType, decParamData,m_isYuvComeBack) != 0) {
                Log.e(TAG, "initParam failed...");
                return -200;
            }

            decodeThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    Log.i(TAG, "H264 software Decoder enter main loop..");

                    // Clamped on its own: values of zero or less, and values above 40, become 25.
                    // So init's default of 40 is kept, while 60 becomes 25.
                    int fps = m_videoParam.getFramerate();
                    if (fps <= 0 || fps > 40)
                        fps = 25;
                    int fpsMs = 1000/fps;
                    // Example at 25 fps: fpsMs = 40, expCode = 41, and below maxTolerateNum = 2000
                    // / 25 = 80.
                    int expCode = fpsMs + 1;

                    int expectedWaitTime = 0;
                    int nRestData = 0;

                    long nowTs = 0;
                    // -9999 means no timestamp has been seen yet; the first decoded packet only
                    // records its timestamp and skips pacing.
                    long lastTs = -9999;


                    byte[] userExtraData = null;
                    int userExtraDataSize = 0;
                    long beginDecTime;

                    while (!isStop) {
                        // This count includes the packet about to be taken. The producer can
                        // change the list between this call and getData, so getData's null result
                        // is still checked.
                        nRestData = getDataListSize();
                        if (nRestData <= 0) {
                            SystemClock.sleep(10);
                            continue;
                        }

                        FrameDataPacket df = getData();
                        if (df == null) {
                            SystemClock.sleep(10);
                            continue;
                        }
                        ByteBuffer buf = df.buf;
                        beginDecTime = SystemClock.uptimeMillis();

                        // Extra data is passed with its buffer capacity, which equals the size
                        // requested in InputDataBuf.
                        if (df.userExtraBuf != null) {
                            userExtraData = df.userExtraBuf.array();
                            userExtraDataSize = df.userExtraBuf.capacity();
                        } else {
                            userExtraData = null;
                            userExtraDataSize = 0;
                        }

                        int ret = -1;
                        // The native decoder receives the whole backing array and the valid
                        // length; a negative result is only logged, and the loop moves to the next
                        // packet.
                        ret = decode(m_chnIndex, buf.array(), df.buf_size, userExtraData,userExtraDataSize);
                        if (ret < 0) {
                            Log.i(TAG, "H264 software decode failed...error code:" + ret);
                        }

                        long nowTime = SystemClock.uptimeMillis();
                        // The decode time is subtracted from the waits below, so time spent
                        // decoding counts toward the frame's pacing delay.
                        long decOnceTime = nowTime - beginDecTime;
                        if (lastTs == -9999) {
                            lastTs = df.timestamp;
                        } else {
                            nowTs = df.timestamp;
                            // Pacing applies only in P2P mode; in LAN mode the loop decodes as
                            // fast as packets arrive.
                            if (m_decode_mode == ADecodeChannel.DECODE_MODE_P2P) {
                                long maxTolerateNum = 2000 / fps;
                                // The packet count is compared with fpsMs. At 25 fps, fewer than
                                // 20 queued packets gives a wait of 123 - decOnceTime ms, and 20
                                // to 39 packets gives 82 - decOnceTime ms, which slows decoding
                                // while the queue is short.
                                if (nRestData < fpsMs) {
                                    if (nRestData < fpsMs / 2) {
                                        expectedWaitTime = (int) (expCode * 3 - decOnceTime);
                                    } else {
                                        expectedWaitTime = (int) (expCode * 2 - decOnceTime);
                                    }
                                    long waitTime = SystemClock.uptimeMillis();
                                    // The do-while always sleeps at least 1 ms, even when the
                                    // computed wait is zero or negative, then checks uptime every
                                    // millisecond until the wait has passed.
                                    do {
                                        SystemClock.sleep(1);
                                    } while (SystemClock.uptimeMillis() - waitTime < expectedWaitTime);
                                    // continue skips the lastTs update below, so lastTs advances
                                    // only on passes with no pacing wait.
                                    continue;
                                } else if (nRestData > maxTolerateNum) {
                                    if (nRestData > maxTolerateNum + 15) {
                                        expectedWaitTime = (int) (expCode / 3 - decOnceTime);
                                    } else {
                                        expectedWaitTime = (int) (expCode / 2 - decOnceTime);
                                    }
                                    long waitTime = SystemClock.uptimeMillis();
                                    do {
                                        SystemClock.sleep(1);
                                    } while (SystemClock.uptimeMillis() - waitTime < expectedWaitTime);
                                    continue;
                                }
                            }
                            // Reached outside P2P mode, or when the queue depth is between fpsMs
                            // and maxTolerateNum; the next packet is then decoded with no wait.
                            lastTs = nowTs;
                        }
                    }
                    Log.i(TAG, "exit local decoder..");
                    // Called only after the loop ends, so on this thread it never overlaps a
                    // decode call for the same channel.
                    exitDecoder(m_chnIndex);
                    Log.i(TAG, "H264 software Decoder exit main loop..");
                }
            });
            decodeThread.start();
        }
        return 0;
    }

    /**
     * Follows the same steps as StartH264DecodeThread, but with the HEVC MIME type, no frame-rate
     * key, and native format code 2.
     */
    private int StartH265DecodeThread() {
        //判断应该使用哪(软/硬)解码器
        if (m_decLibType == 37 && ADDefines.isH265HwDecodeSupport) {//走硬解码
            Log.d(TAG, "StartH265DecodeThread: use hardware decode..");

            decodeThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    MediaCodec codec = null;
                    try {
                        codec = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_HEVC);
                    } catch(Exception ex){
                        ex.printStackTrace();
                        return;
                    }

                    // Unlike the H.264 path, no KEY_FRAME_RATE is set on this format.
                    MediaFormat mediaFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_HEVC, m_videoParam.width, m_videoParam.height);
                    mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, 19);

                    try {
                        codec.configure(mediaFormat, null, null, 0);
                        codec.start();
                    } catch(Exception ex){
                        ex.printStackTrace();
                        codec.release();
                        return;
                    }

                    Log.i(TAG, "h265 hardware decoder enter main loop..");
                    Log.i(TAG, "h265 hardware decoder param:" + mediaFormat.toString());
                    int index = -1;
                    long timeoutUs = 0;
                    MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                    ByteBuffer[] inputBuffers = codec.getInputBuffers();
                    ByteBuffer[] outputBuffers = codec.getOutputBuffers();
                    while (!isStop) {
                        FrameDataPacket df = getData();
                        if (df != null) {
                            ByteBuffer buf = df.buf;
                            buf.rewind();
                            try {
                                index = codec.dequeueInputBuffer(0);
                                // When no input buffer is free, the packet goes back to the head
                                // of the queue and is tried again on the next pass.
                                if (index >= 0) {
                                    ByteBuffer single = inputBuffers[index];
                                    single.clear();
                                    buf.rewind();
                                    byte[] data = buf.array();
                                    single.put(data, 0, df.buf_size);
                                    codec.queueInputBuffer(index, 0, df.buf_size, 0L, 0);
                                } else {
                                    synchronized (dataListLock) {
                                        dataList.add(0, df);
                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                codec.release();
                                return;
                            }
                        } else {
                            try {
                                Thread.sleep(10);
                            } catch(Exception ex){
                                ex.printStackTrace();
                            }
                        }

                        try {
                            index = codec.dequeueOutputBuffer(info, timeoutUs);
                            if (index >= 0) {
                                while (index >= 0) {
                                    ByteBuffer outbuf = outputBuffers[index];
                                    if (dataCBListener != null) {
                                        Log.d(TAG, "h265 hardware decoded buffer size "+info.size + " --" + m_videoParam.width + " "+m_videoParam.height);

                                        // Copied before releaseOutputBuffer returns the buffer to
                                        // the codec.
                                        byte[] data = new byte[info.size];
                                        outbuf.get(data, 0, info.size);
                                        ByteBuffer video_Buffer = ByteBuffer.wrap(data);
                                        dataCBListener.OnDataCallBack(m_handle,
                                                m_format, video_Buffer, info.size, m_videoParam.width, m_videoParam.height, m_renderChnIndex, null, 0);
                                    }
                                    codec.releaseOutputBuffer(index, false);
                                    index = codec.dequeueOutputBuffer(info, 0);
                                }
                            }
                            if (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                                outputBuffers = codec.getOutputBuffers();
                                Log.w(TAG, "[AudioDecoder]output buffers have changed.");
                            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                                MediaFormat of = codec.getOutputFormat();
                                Log.w(TAG, "[AudioDecoder]output format has changed to " + of);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            codec.release();
                            return;
                        }
                    }
                    Log.i(TAG, "h265 hardware decoder exit main loop..");
                    codec.stop();
                    codec.release();
                }
            });
            decodeThread.start();
        } else{//软解码
            Log.d(TAG, "StartH265DecodeThread: use software decode.");

            byte[] decParamData = m_videoParam.objectToByteBuffer(ByteOrder.nativeOrder()).array();
            // Format code 2 tells initParam this channel is H.265; initParam runs on the caller's
            // thread, so a failure returns -200 before any thread exists.
            if (initParam(m_chnIndex, 2, m_decLibType, decParamData,m_isYuvComeBack) != 0) {
                Log.e(TAG, "initParam failed...");
                return -200;
            }

            decodeThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    Log.i(TAG, "H265 software Decoder enter main loop..");

                    int fps = m_videoParam.getFramerate();
                    if (fps <= 0 || fps > 40)
                        fps = 25;

                    // Example at 30 fps: fpsMs = 33, expCode = 34, and maxTolerateNum = 2000 / 30
                    // = 66.
                    int fpsMs = 1000/fps;
                    int expCode = fpsMs + 1;
                    int expectedWaitTime = 0;
                    int nRestData = 0;

                    long nowTs = 0;
                    long lastTs = -9999;

                    byte[] userExtraData = null;
                    int userExtraDataSize = 0;
                    long beginDecTime;

                    while (!isStop) {
                        nRestData = getDataListSize();
                        if (nRestData <= 0) {
                            SystemClock.sleep(10);
                            continue;
                        }

                        FrameDataPacket df = getData();
                        if (df == null) {
                            SystemClock.sleep(10);
                            continue;
                        }
                        ByteBuffer buf = df.buf;

                        if (df.userExtraBuf != null) {
                            userExtraData = df.userExtraBuf.array();
                            userExtraDataSize = df.userExtraBuf.capacity();
                        } else {
                            userExtraData = null;
                            userExtraDataSize = 0;
                        }

                        beginDecTime = SystemClock.uptimeMillis();
                        int ret = -1;
                        ret = decode(m_chnIndex, buf.array(), df.buf_size,
                                userExtraData, userExtraDataSize);
                        if (ret < 0) {
                            Log.i(TAG, "H265 software decode failed...error code:" + ret);
                        }

                        long nowTime = SystemClock.uptimeMillis();
                        long decOnceTime = nowTime - beginDecTime;
                        if (lastTs == -9999) {
                            lastTs = df.timestamp;
                        } else {
                            nowTs = df.timestamp;
                            if (m_decode_mode == ADecodeChannel.DECODE_MODE_P2P) {
                                long maxTolerateNum = 2000/fps;
                                //如果当前播放队列里的数据量 小于 一个帧间隔
                                if (nRestData < fpsMs) {//此时应该慢速解码，以防卡顿出现
                                    if (nRestData < fpsMs/2) {//更慢
                                        expectedWaitTime = (int)(expCode * 3 - decOnceTime);
                                    } else {
                                        expectedWaitTime = (int) (expCode * 2 - decOnceTime);
                                    }
                                    long waitTime = SystemClock.uptimeMillis();
                                    do {
                                        SystemClock.sleep(1);
                                    } while (SystemClock.uptimeMillis() - waitTime < expectedWaitTime);
                                    continue;
                                } else if (nRestData > maxTolerateNum) {
                                    if (nRestData > maxTolerateNum + 15) {
                                        expectedWaitTime = (int) (expCode / 3 - decOnceTime);
                                    } else {
                                        expectedWaitTime = (int) (expCode / 2 - decOnceTime);
                                    }
                                    long waitTime = SystemClock.uptimeMillis();
                                    do {
                                        SystemClock.sleep(1);
                                    } while (SystemClock.uptimeMillis() - waitTime < expectedWaitTime);
                                    continue;
                                }
                            }
                            // lastTs moves only when no pacing wait was taken, as in the H.264
                            // loop.
                            lastTs = nowTs;
                        }
                    }
                    Log.i(TAG, "exit local decoder..");
                    exitDecoder(m_chnIndex);
                    Log.i(TAG, "H265 software Decoder exit main loop..");
                }
            });
            decodeThread.start();
        }

        return 0;
    }

    private int  StartAudioDecodeThread() {
        // AAC is the default MIME type; the switch sets the MIME type and support flag, and any
        // other format leaves the flag false, which forces the native path.
        String codecStr = "audio/mp4a-latm";
        boolean m_bDecodeSuccess = false;
        switch (m_format) {
            case 162: // G711 mlaw
                codecStr = "audio/g711-mlaw";
                m_bDecodeSuccess = ADDefines.isG711_MLAWHwDecodeSupport;
                break;
            case 163: // G711 alaw
                codecStr = "audio/g711-alaw";
                m_bDecodeSuccess = ADDefines.isG711_ALAWHwDecodeSupport;
                break;
            case 161: // AAC
                codecStr = "audio/mp4a-latm";
                m_bDecodeSuccess = ADDefines.isAACHwDecodeSupport;
                break;
        }

        //判断应该使用哪(软/硬)解码器
        if (m_decLibType == 37 && m_bDecodeSuccess) {
            // A final copy so the anonymous Runnable can read the chosen MIME type.
            final String mimeTypeFinal = codecStr;
            Log.d(TAG, "audio: use hardware decode..");
            decodeThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    //初始化硬解码器
                    MediaCodec codec;
                    try {
                        codec = MediaCodec.createDecoderByType(mimeTypeFinal);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        return;
                    }

                    // Sample rate and channel count come from AudioParam, and its framerate is
                    // also set as KEY_FRAME_RATE.
                    MediaFormat mediaFormat = MediaFormat.createAudioFormat(mimeTypeFinal,
                            m_audioParam.samplerate, m_audioParam.channels);
                    mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, m_audioParam.framerate);
                    // If configure or start fails, the codec is released and the thread ends
                    // before the loop starts.
                    try {
                        codec.configure(mediaFormat, null, null, 0);
                        codec.start();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        codec.release();
                        return;
                    }

                    Log.i(TAG, "audio hardware decoder enter main loop..");
                    Log.i(TAG, "audio hardware decoder param:" + mediaFormat.toString());

                    MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                    ByteBuffer[] inputBuffers = codec.getInputBuffers();
                    ByteBuffer[] outputBuffers = codec.getOutputBuffers();

                    int timeoutUs = 0;
                    // Unlike the video loops, exceptions here are printed and the loop goes on
                    // with the same codec; only isStop ends it.
                    for (; ; ) {
                        if (isStop) {
                            break;
                        }

                        FrameDataPacket df = getData();
                        if (df != null) {
                            ByteBuffer buf = df.buf;
                            buf.rewind();
                            try {
                                //取不到可用的输入缓冲区时返回-1
                                int inputBufIndex = codec.dequeueInputBuffer(0);
                                if (inputBufIndex >= 0) {
                                    ByteBuffer inputBuf = inputBuffers[inputBufIndex];
                                    inputBuf.clear();

                                    buf.rewind();
                                    // put(buf) copies from the buffer's position to its limit; the
                                    // packet was wrapped with length size, so size bytes are
                                    // copied, and inputBuf.position() then equals size for
                                    // queueInputBuffer.
                                    inputBuf.put(buf);

                                    try {
                                        // A failure here is only printed; the packet is not put
                                        // back and is lost.
                                        codec.queueInputBuffer(inputBufIndex, 0, inputBuf.position(), 0L, 0);
                                        Log.d(TAG, "audio decoder: queueInputBuffer");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    synchronized (dataListLock) {
                                        // Put back at the head so it is retried first after the
                                        // output drain.
                                        dataList.add(0, df);
                                    }
                                }
                            } catch (Exception e1) {
                                // Includes an overflow when the packet is larger than the input
                                // buffer; that packet is dropped and the loop continues.
                                e1.printStackTrace();
                            }
                        } else {
                            try {
                                Thread.sleep(10);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        try {
                            int index = codec.dequeueOutputBuffer(info, timeoutUs);
                            if (index >= 0) {
                                while (index >= 0) {
                                    ByteBuffer outbuf = outputBuffers[index];

                                    if (dataCBListener != null) {
                                        byte[] data = new byte[info.size];
                                        // get(data) reads exactly info.size bytes, the array's
                                        // length, starting at outbuf's current position.
                                        outbuf.get(data);
                                        ByteBuffer audio_buffer = ByteBuffer.wrap(data, 0, info.size);//新的buffer一定要注意变量的作用域

                                        Log.d(TAG, "audio hardware decoder OnDecDataCB");
                                        // Width and height are 0 for audio callbacks.
                                        dataCBListener.OnDataCallBack(m_handle,
                                                m_format, audio_buffer, info.size, 0, 0, m_renderChnIndex, null, 0);
                                    }
                                    codec.releaseOutputBuffer(index, false);
                                    index = codec.dequeueOutputBuffer(info, 0);
                                }
                            }
                            if (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                                outputBuffers = codec.getOutputBuffers();
                                Log.w(TAG, "[AudioDecoder]output buffers have changed.");
                            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                                MediaFormat of = codec.getOutputFormat();
                                Log.w(TAG, "[AudioDecoder]output format has changed to " + of);
                            }
                        } catch (Exception ex) {
                            // Output errors are only printed; the next pass polls again.
                            ex.printStackTrace();
                        }
                    }

                    Log.i(TAG, "audio hardware decoder exit main loop..");
                    // Wrapped so that a failure in stop or release is only printed and the thread
                    // still ends.
                    try {
                        codec.stop();
                        codec.release();
                    }catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
            decodeThread.start();
        } else {
            Log.d(TAG, "audio: use software decode.");
            //初始化软解码器
            byte[] decParamData = m_audioParam.objectToByteBuffer(ByteOrder.nativeOrder()).array();
            if (initParam(m_chnIndex, m_format, m_decLibType, decParamData,0) != 0) {
                Log.e(TAG, "initParam failed...");
                return -200;
            }

            decodeThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    Log.i(TAG, "audio software Decoder enter main loop..");
                    // No pacing for audio: each packet is decoded as soon as it is taken, with a
                    // 10 ms sleep when the queue is empty.
                    while (true) {
                        if (isStop) {
                            break;
                        }

                        FrameDataPacket df = getData();
                        if (df == null) {
                            try {
                                Thread.sleep(10);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            continue;
                        }
                        ByteBuffer buf = df.buf;
                        buf.rewind();
                        byte[] userExtraData = null;
                        int userExtraDataSize = 0;
                        // Extra data is optional, and its size stays 0 when it is absent.
                        if (df.userExtraBuf != null) {
                            userExtraData = df.userExtraBuf.array();
                            userExtraDataSize = df.userExtraBuf.capacity();
                        }

                        int ret = -1;
                        ret = decode(m_chnIndex, buf.array(), df.buf_size,
                               userExtraData, userExtraDataSize);
                        if (ret < 0) {
                            Log.i(TAG, "audio software decode failed...error code:" + ret);
                        }
                    }
                    exitDecoder(m_chnIndex);
                    Log.i(TAG, "audio software Decoder exit main loop..");
                }
            });
            decodeThread.start();
        }

        return 0;
    }


    /**
     * Wraps the arrays without copying and passes them to the listener with this channel's handle,
     * format and render channel. The whole data array is wrapped whatever size is, and size is
     * passed along as given. The listener is called with no null check, so it must be set first.
     * Always returns 0; nothing is passed on once Release has set isStop.
     */
    public int DataCallbackJNI(byte[] data, int size, int width, int height,
                               byte[] data1, int size1) {
        if (!isStop) {
            ByteBuffer vbuf = ByteBuffer.wrap(data);
            ByteBuffer vbuf1 = null;
            if (data1 != null && size1 > 0) {
                vbuf1 = ByteBuffer.wrap(data1, 0, size1);
            }
            dataCBListener.OnDataCallBack(m_handle,
                    m_format, vbuf, size, width, height, m_renderChnIndex, vbuf1, size1);
        }
        return 0;
    }
    
    //从底部回调的数据
    public int InputDataBuf(byte[] data, int size,
                            boolean isKeyFrame, long timestamp,
                            byte[] userExtraData, int nUserExtraDataSize) {
        // Queues one encoded frame and returns 0 when it is accepted or data is null, and -203
        // when it is rejected because the queue is full or the channel is waiting for a key frame.
        int ret = 0;
        ByteBuffer userExtraBuf = null;
        if (data == null) {
            return 0;
        }

        synchronized (dataListLock) {
            // For audio, a full queue (61 or more packets) rejects the new packet and keeps the
            // queued ones.
            if (m_format > 160) {//音频流长度
                if (dataList.size() > 60) {
                    Log.v(TAG, "audio data list is full..-handle:" + m_handle + "-channel:" + m_chnIndex);
                    return  -203;
                }
            }
            else {//视频流长度
                mRecvFrameCount++;
                // For video, packets are removed from the head until a key frame is at the head.
                // If the head is already a key frame, nothing is removed, and the new packet is
                // still appended past the limit.
                if (dataList.size() > 60) {
                    Log.v(TAG, "video data list is full..-handle:" + m_handle + "-channel:" + m_chnIndex);
                    boolean foundKeyFrame = false;
                    while(!dataList.isEmpty()) {
                        if(dataList.get(0).isKeyFrame) {
                            foundKeyFrame = true;
                            break;
                        }
                        dataList.remove(0);
                    }

                    // The queue was emptied without finding a key frame, so later non-key frames
                    // are refused until a key frame comes.
                    if(!foundKeyFrame) {
                        needThrowData = true;
                    }
                }

                // A key frame clears the flag and is queued, so decoding restarts at a key frame
                // after a drop.
                if(needThrowData){
                    if(!isKeyFrame){
                        return -203;
                    }else{
                        needThrowData = false;
                    }
                }
            }

            // size is cut to the array length so wrap does not throw; a negative size still throws
            // from wrap and leaves this method.
            if(data.length < size) {
                size = data.length;
            }

            // wrap shares the caller's array rather than copying it, so the caller must not reuse
            // data until the packet has been decoded.
            ByteBuffer buf = ByteBuffer.wrap(data, 0, size);

            try{
                // A negative size throws IllegalArgumentException and leaves the packet with no
                // extra buffer; a size of 0 gives an empty buffer, so the decoders receive size 0.
                userExtraBuf = ByteBuffer.allocate(nUserExtraDataSize);
            }catch(Exception ex){
                userExtraBuf = null;
            }

            if (userExtraBuf != null) {
                // A null userExtraData throws here, and the packet then keeps a zero-filled buffer
                // of the requested size. A longer array is cut to that size.
                try{
                    userExtraBuf.put(userExtraData, 0, Math.min(userExtraData.length, nUserExtraDataSize));
                }catch(Exception ex){
                    // 附加数据为空时忽略
                }
            }
            // Appended at the tail; the decode thread takes packets from the head.
            dataList.add(new FrameDataPacket(buf, size, isKeyFrame, timestamp, userExtraBuf));
        }

        return ret;
    }

    //内部方法
    private int getDataListSize() {
        // Only a snapshot: the list can change as soon as the lock is released.
        int len = 0;
        synchronized (dataListLock) {
            len = dataList.size();
        }
        return len;
    }

    /**
     * Removes and returns the head under the lock, or null when the list is empty; the decode
     * loops are the only callers.
     */
    private FrameDataPacket getData() {
        FrameDataPacket df = null;
        synchronized (dataListLock) {
            if (dataList.size() > 0)
                df = dataList.remove(0);
        }
        return df;
    }

    /**
     * start treats any result other than 0 as failure and returns -200.
     */
    private native int initParam(int chn, int format, int decLibType, byte[] param,int isYuvCb);
    /**
     * A negative result is logged by the decode loops as a failed decode.
     */
    private native int decode(int chn, byte[] inbuf, int inbuflen, byte[] userExtraData, int userExtraDataSize);
    private native int exitDecoder(int chn);


    /**
     * Called on the decode thread for MediaCodec output and from DataCallbackJNI for native
     * output; shot is the number of valid bytes in buffer.
     */
    public interface DataCBListener {
        public abstract void OnDataCallBack(int handle, int type, ByteBuffer buffer, int shot,
                                   int width, int height, int channel,
                                   ByteBuffer data1, int size1);
    }

    /**
     * An inner (non-static) class; each packet is filled once in InputDataBuf and read by the
     * decode thread.
     */
    private class FrameDataPacket {
        ByteBuffer buf = null;//数据缓冲区
        /**
         * Can be smaller than the backing array, which the decoders receive whole together with
         * this length.
         */
        int buf_size = 0;//有效字节数
        boolean isKeyFrame = false;//是否关键帧
        long timestamp = 0;//帧的时间戳
        /**
         * Holds nUserExtraDataSize bytes; the software decoders pass its capacity as the extra
         * data length.
         */
        ByteBuffer userExtraBuf = null;

        public FrameDataPacket(ByteBuffer buf,
                               int size,
                               boolean isKeyFrame,
                               long timestamp,
                               ByteBuffer userExtraBuf) {
            this.buf = buf;
            this.buf_size = size;
            this.isKeyFrame = isKeyFrame;
            this.timestamp = timestamp;
            this.userExtraBuf = userExtraBuf;
        }
    }

}
