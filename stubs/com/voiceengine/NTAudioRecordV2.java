/*
 * Stand-in for the native publisher SDK's audio capture (com.voiceengine), which no registry
 * serves. It reads PCM16 from the microphone with android.media.AudioRecord on its own thread and
 * hands 10 ms frames, in a direct ByteBuffer, to every callback added.
 */
package com.voiceengine;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.CopyOnWriteArrayList;

public class NTAudioRecordV2 {
    private static final String TAG = "NTAudioRecordV2";

    private final Context context;
    private final CopyOnWriteArrayList<NTAudioRecordV2Callback> callbacks = new CopyOnWriteArrayList<>();
    private AudioRecord record;
    private Thread thread;
    private volatile boolean running;

    public NTAudioRecordV2(Context context) {
        this.context = context;
    }

    public void AddCallback(NTAudioRecordV2Callback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void RemoveCallback(NTAudioRecordV2Callback callback) {
        callbacks.remove(callback);
    }

    /**
     * Starts capture at sampleRate with 1 or 2 channels. Returns false when already running or
     * when the microphone can't be opened (no permission, format refused).
     */
    public synchronized boolean Start(final int sampleRate, final int channels) {
        if (running) {
            return false;
        }
        int channelConfig = channels == 2 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO;
        final int samplesPerFrame = sampleRate / 100;
        final int frameBytes = samplesPerFrame * channels * 2;
        int minSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
        if (minSize <= 0) {
            Log.e(TAG, "format refused: " + sampleRate + " Hz, " + channels + " ch");
            return false;
        }
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channelConfig,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(minSize, frameBytes * 4));
            if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                throw new IllegalStateException("AudioRecord not initialized");
            }
            record.startRecording();
        } catch (RuntimeException e) {
            Log.e(TAG, "can't open the microphone", e);
            releaseRecord();
            return false;
        }
        running = true;
        final AudioRecord rec = record;
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] pcm = new byte[frameBytes];
                ByteBuffer frame = ByteBuffer.allocateDirect(frameBytes).order(ByteOrder.LITTLE_ENDIAN);
                while (running) {
                    int got = 0;
                    while (running && got < frameBytes) {
                        int n = rec.read(pcm, got, frameBytes - got);
                        if (n < 0) {
                            Log.e(TAG, "read error " + n);
                            running = false;
                            break;
                        }
                        got += n;
                    }
                    if (got < frameBytes) {
                        break;
                    }
                    frame.clear();
                    frame.put(pcm);
                    for (NTAudioRecordV2Callback cb : callbacks) {
                        frame.rewind();
                        cb.onNTAudioRecordV2Frame(frame, frameBytes, sampleRate, channels, samplesPerFrame);
                    }
                }
            }
        }, "NTAudioRecordV2");
        thread.start();
        return true;
    }

    public synchronized void Stop() {
        running = false;
        if (thread != null) {
            try {
                thread.join(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            thread = null;
        }
        releaseRecord();
    }

    private void releaseRecord() {
        if (record != null) {
            try {
                record.stop();
            } catch (IllegalStateException e) {
                // never started
            }
            record.release();
            record = null;
        }
    }
}
