/*
 * A lazy-free singleton that passes Lucene work to a Spring-managed scheduled executor, with each
 * task run once after a fixed delay.
 */
package com.gardanex.lucene.manager;

import com.gardanex.common.utils.Threads;
import com.gardanex.common.utils.spring.SpringUtils;

import java.util.TimerTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class AsyncLuceneManager {

    private final int OPERATE_DELAY_TIME = 10;
    /**
     * Looked up by bean name only once, when the static instance below is built at class
     * initialization.
     */
    private ScheduledExecutorService executor = SpringUtils.getBean("scheduledExecutorService");

    // 单例模式
    private AsyncLuceneManager() {
    }

    private static AsyncLuceneManager me = new AsyncLuceneManager();

    public static AsyncLuceneManager me() {
        return me;
    }

    /**
     * The task runs once, OPERATE_DELAY_TIME (10) milliseconds later; the TimerTask is used here
     * only as a Runnable.
     */
    public void execute(TimerTask task) {
        executor.schedule(task, OPERATE_DELAY_TIME, TimeUnit.MILLISECONDS);
    }


    public void shutdown() {
        Threads.shutdownAndAwaitTermination(executor);
    }

}
