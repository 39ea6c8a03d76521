/*
 * Stand-in for the native publisher SDK's audio capture callback (com.voiceengine), which no
 * registry serves. See NTAudioRecordV2.
 */
package com.voiceengine;

import java.nio.ByteBuffer;

public interface NTAudioRecordV2Callback {
    /** buffer holds size bytes of PCM16 (little-endian, interleaved channels). */
    void onNTAudioRecordV2Frame(ByteBuffer buffer, int size, int sampleRate, int channels, int perChannelSamples);
}
