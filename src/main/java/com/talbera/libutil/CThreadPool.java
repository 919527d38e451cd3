/*
 * Runs submitted tasks on one shared cached pool: idle threads are reused, and a task that finds
 * none gets a new thread.
 */
package com.talbera.libutil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's shared pool for background work.
 */
public class CThreadPool {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    public static void runInPool(Runnable runnable) {
        POOL.execute(runnable);
    }
}
