package com.torrovo;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;

/**
 * Which formats the device can decode in hardware, looked up once from the codec list.
 * ADecodeChannel takes MediaCodec for a format only where its flag is set, and the software
 * decoder otherwise.
 */
public class ADDefines {

    public static boolean isH264HwDecodeSupport = hasHwDecoder(MediaFormat.MIMETYPE_VIDEO_AVC);
    public static boolean isH265HwDecodeSupport = hasHwDecoder(MediaFormat.MIMETYPE_VIDEO_HEVC);
    public static boolean isAACHwDecodeSupport = hasHwDecoder(MediaFormat.MIMETYPE_AUDIO_AAC);
    public static boolean isG711_MLAWHwDecodeSupport = hasHwDecoder(MediaFormat.MIMETYPE_AUDIO_G711_MLAW);
    public static boolean isG711_ALAWHwDecodeSupport = hasHwDecoder(MediaFormat.MIMETYPE_AUDIO_G711_ALAW);

    /**
     * True when a decoder for mimeType exists that is not one of the platform's software codecs
     * (named "OMX.google." or "c2.android.").
     */
    private static boolean hasHwDecoder(String mimeType) {
        try {
            for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
                if (info.isEncoder()) {
                    continue;
                }
                String name = info.getName();
                if (name.startsWith("OMX.google.") || name.startsWith("c2.android.")) {
                    continue;
                }
                for (String type : info.getSupportedTypes()) {
                    if (type.equalsIgnoreCase(mimeType)) {
                        return true;
                    }
                }
            }
        } catch (RuntimeException e) {
            return false;
        }
        return false;
    }
}
