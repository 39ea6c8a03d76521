package com.alratia.robot.utils.singleThreadUtil;

import java.util.concurrent.atomic.AtomicLong;

/**
 * A task for an executor whose queue is a PriorityBlockingQueue (see WwaPtzHelper.sendData). The
 * smaller number runs first: 1 for OSD text, 2 for PTZ moves, up to 6 for status polls. Tasks of
 * the same priority run in the order they were made, so a clear command stays ahead of the text
 * sent after it. Use it with execute(): submit() wraps the task in a FutureTask, which the queue
 * cannot order.
 */
public abstract class RunnablePriority implements Runnable, Comparable<RunnablePriority> {

    private static final AtomicLong SEQUENCE = new AtomicLong();

    private final int priority;
    private final long sequence = SEQUENCE.getAndIncrement();

    public RunnablePriority(int priority) {
        this.priority = priority;
    }

    @Override
    public int compareTo(RunnablePriority other) {
        if (priority != other.priority) {
            return priority < other.priority ? -1 : 1;
        }
        return Long.compare(sequence, other.sequence);
    }
}
