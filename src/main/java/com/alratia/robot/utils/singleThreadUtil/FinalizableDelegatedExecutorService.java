package com.alratia.robot.utils.singleThreadUtil;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Wraps a pool so that only the ExecutorService methods are reachable: the caller cannot resize
 * it or swap its queue. This is what Executors.newSingleThreadExecutor() returns, here for a pool
 * the caller builds itself (WwaPtzHelper's single thread with a priority queue). The pool is shut
 * down when the wrapper is collected.
 */
public class FinalizableDelegatedExecutorService extends AbstractExecutorService {

    private final ExecutorService e;

    public FinalizableDelegatedExecutorService(ThreadPoolExecutor executor) {
        this.e = executor;
    }

    @Override
    public void execute(Runnable command) {
        e.execute(command);
    }

    @Override
    public void shutdown() {
        e.shutdown();
    }

    @Override
    public List<Runnable> shutdownNow() {
        return e.shutdownNow();
    }

    @Override
    public boolean isShutdown() {
        return e.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return e.isTerminated();
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return e.awaitTermination(timeout, unit);
    }

    @Override
    protected void finalize() throws Throwable {
        try {
            e.shutdown();
        } finally {
            super.finalize();
        }
    }
}
