/*
 * Holds one shared scheduled executor, looked up by bean name when the class is first initialized,
 * and schedules tasks on it: execute runs a task after a fixed 10 ms and executeAfterTime after a
 * delay given by the caller; shutdown stops that executor for every caller.
 */
package com.gardanex.api.manager;

import com.gardanex.common.utils.Threads;
import com.gardanex.common.utils.spring.SpringUtils;

import java.util.TimerTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class AnalyzingXmlAsyncManager {
    private final int OPERATE_DELAY_TIME = 10;
    private ScheduledExecutorService executor = (ScheduledExecutorService) SpringUtils.getBean("analyzingXmlScheduledExecutorService");

    private AnalyzingXmlAsyncManager() {
    }

    private static AnalyzingXmlAsyncManager me = new AnalyzingXmlAsyncManager();

    public static AnalyzingXmlAsyncManager me() {
        return me;
    }

    public void execute(TimerTask task) {
        executor.schedule(task, OPERATE_DELAY_TIME, TimeUnit.MILLISECONDS);
    }

    /**
     * Delay is in seconds, unlike execute: a time of 5 runs the task 5 seconds later.
     */
    public void executeAfterTime(TimerTask task, long time) {
        executor.schedule(task, time, TimeUnit.SECONDS);
    }
    public void shutdown() {
        Threads.shutdownAndAwaitTermination(executor);
    }
}
