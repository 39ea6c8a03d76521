/*
 * A thread-safe FIFO of frame byte arrays. put appends non-null frames and drops the oldest once
 * more than five are held. take returns the oldest frame, or null when the queue is empty.
 */
package org.jalrinix.data;

import java.util.concurrent.ConcurrentLinkedQueue;

public class YUVQueue2 extends ConcurrentLinkedQueue<byte[]> {

    public static final int CAPACITY = 100;
    public static final int INITIAL_CAPACITY = 100;
    private static final String TAG = "YUVQueue2";

    @Override
    public int size() {
        return super.size();
    }

    @Override
    public void clear() {
        super.clear();
    }

    public void put(byte[] in) {

        if (in != null) {
            add(in);
        }
        // keep only the newest frames
        if (size() > 5) {
            // Example: with 5 frames held, add makes 6, so the head is polled and 5 remain. A null
            // input adds nothing.
            poll();
        }
    }

    public byte[] take() {
        byte[] data = null;
        // poll alone would also return null when empty; the size check just makes that case
        // explicit.
        if (size() > 0) {
            data = poll();
        } else {
            data = null;
        }
        return data;
    }
}
