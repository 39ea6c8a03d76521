package com.torrovo;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Decoder parameters of a stream, handed to ADecodeChannel.init and, as a byte record of 32-bit
 * ints in field order, to the native software decoder.
 */
public abstract class ADecoderParam {

    public abstract ByteBuffer objectToByteBuffer(ByteOrder order);

    public static class VideoParam extends ADecoderParam {
        public int width;
        public int height;
        public int framerate;

        public int getFramerate() {
            return framerate;
        }

        @Override
        public ByteBuffer objectToByteBuffer(ByteOrder order) {
            ByteBuffer buffer = ByteBuffer.allocate(12).order(order);
            buffer.putInt(width).putInt(height).putInt(framerate);
            buffer.rewind();
            return buffer;
        }
    }

    public static class AudioParam extends ADecoderParam {
        public int samplerate;
        public int channels;
        public int framerate;

        @Override
        public ByteBuffer objectToByteBuffer(ByteOrder order) {
            ByteBuffer buffer = ByteBuffer.allocate(12).order(order);
            buffer.putInt(samplerate).putInt(channels).putInt(framerate);
            buffer.rewind();
            return buffer;
        }
    }
}
